package app.ui

import android.net.Uri
import android.webkit.ValueCallback
import java.io.File
import kotlin.jvm.internal.Ref

class FileChooserResult(
    private val fileRef: Ref.ObjectRef<File?>,
    private val callback: ValueCallback<Array<Uri>?>?,
    private val onDismiss: () -> Unit
) : Function1<Boolean, Unit> {

    /**
     * Delivers the created file whatever the camera reports; null only when no file was set.
     * Always dismisses.
     */
    override fun invoke(granted: Boolean) {
        fileRef.element?.let { file ->
            callback?.onReceiveValue(arrayOf(Uri.fromFile(file)))
        } ?: callback?.onReceiveValue(null)
        onDismiss()
    }
}
