package compose.lifecycle

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.lifecycle.LifecycleOwner

object LocalLifecycleOwnerHolder {
    // Uses the platform's local when it can be loaded and is not deprecated, else one that fails on read
    val lifecycleOwnerLocal: ProvidableCompositionLocal<LifecycleOwner> =
        runCatching {
            // Any failure to load the class, find the getter or invoke it is caught here and leads
            // to the static fallback.
            val clazz = LifecycleOwner::class.java.classLoader!!
                .loadClass("androidx.compose.ui.platform.AndroidCompositionLocals_androidKt")

            val getLocalLifecycleOwnerMethod = clazz.getMethod("getLocalLifecycleOwner")
            // A getter carrying Deprecated gives null, so the fallback local is used.
            val isDeprecated = getLocalLifecycleOwnerMethod.annotations.any { it is Deprecated }
            if (isDeprecated) {
                null
            } else {
                getLocalLifecycleOwnerMethod.invoke(null)
            }
        }.getOrNull() as? ProvidableCompositionLocal<LifecycleOwner>
            ?: staticCompositionLocalOf(MissingLifecycleOwner)
}
