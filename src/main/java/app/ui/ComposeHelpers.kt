/*
 * Asks for camera permission on behalf of a web file chooser and, once permission is granted,
 * takes a photo into a temporary cache file. A grant stores the file in fileRef before launching
 * the camera, because FileChooserResult reads that same fileRef to answer the callback. A denial
 * sets showRationale, which stacks a second dialog over the prompt.
 */
package app.ui

import android.net.Uri
import android.webkit.ValueCallback
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.window.Dialog
import androidx.core.content.FileProvider
import java.io.File
import kotlin.jvm.internal.Ref

@Composable
fun ShowDismissableContent(onDismiss: () -> Unit) {
    Dialog(onDismissRequest = onDismiss) {
        PermissionRationaleContent()
    }
}

@Composable
fun FileChooserScreen(
    callback: ValueCallback<Array<Uri>?>?,
    onDismiss: () -> Unit,
    token: String,
    uid: String
) {
    // File the camera writes the photo into
    val fileRef = Ref.ObjectRef<File?>()

    val context = LocalContext.current

    // Whether the permission rationale dialog is shown
    val showRationale = remember { mutableStateOf(false) }

    // Whatever the settings screen returns, the chooser receives null and closes, so the user must
    // reopen it after granting permission there.
    val settingsLauncher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.StartActivityForResult()
    ) {
        callback?.onReceiveValue(null)
        onDismiss()
    }

    val takePictureLauncher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.TakePicture(),
        onResult = FileChooserResult(fileRef, callback, onDismiss)
    )

    val requestLauncher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.RequestPermission()
    ) { isGranted ->
        if (isGranted) {
            val file = File.createTempFile("IMG_", ".jpg", context.cacheDir)
            fileRef.element = file
            // The authority must match a FileProvider declared by the app, or getUriForFile
            // throws.
            takePictureLauncher.launch(
                FileProvider.getUriForFile(context, context.packageName + ".fileprovider", file)
            )
        } else {
            showRationale.value = true
        }
    }

    // Dismissing the prompt answers null, so the web page is not left waiting for a result.
    Dialog(
        onDismissRequest = {
            callback?.onReceiveValue(null)
            onDismiss()
        }
    ) {
        PermissionPromptContent(requestLauncher, settingsLauncher)
    }

    // Closing the rationale only clears this flag, and the prompt and callback stay pending.
    if (showRationale.value) {
        ShowDismissableContent(onDismiss = { showRationale.value = false })
    }
}
