package compose.lifecycle

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.w_2
import stdlib.ObsoleteMarker

object LocalLifecycleOwnerHolder {
    // Uses the platform's local when it can be loaded and is not marked, else one that fails on read
    val lifecycleOwnerLocal: ProvidableCompositionLocal<LifecycleOwner> =
        runCatching {
            // Any failure to load the class, find the getter or invoke it is caught here and leads
            // to the static fallback.
            val clazz = w_2::class.java.classLoader!!
                .loadClass("androidx.compose.ui.platform.AndroidCompositionLocals_androidKt")

            val getLocalLifecycleOwnerMethod = clazz.getMethod("getLocalLifecycleOwner")
            // A getter carrying ObsoleteMarker gives null, so the fallback local is used.
            val useDynamic = getLocalLifecycleOwnerMethod.annotations.any { it is ObsoleteMarker }
            if (useDynamic) {
                null
            } else {
                getLocalLifecycleOwnerMethod.invoke(null)
            }
        }.getOrNull() as? ProvidableCompositionLocal<LifecycleOwner>
            ?: staticCompositionLocalOf(MissingLifecycleOwner)
}
