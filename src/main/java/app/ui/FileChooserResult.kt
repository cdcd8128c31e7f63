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
     * Delivers the created file when the camera reports a saved picture, else null.
     * Always dismisses.
     */
    override fun invoke(saved: Boolean) {
        fileRef.element?.takeIf { saved }?.let { file ->
            callback?.onReceiveValue(arrayOf(Uri.fromFile(file)))
        } ?: callback?.onReceiveValue(null)
        onDismiss()
    }
}
