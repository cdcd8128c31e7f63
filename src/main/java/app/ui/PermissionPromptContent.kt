/*
 * Renders the camera permission prompt as a white rounded card with a title and two tappable rows.
 * The first row asks the system for CAMERA through requestLauncher, and FileChooserScreen handles
 * the answer. The second row opens the application settings list through settingsLauncher, and its
 * result closes the chooser with null.
 */
package app.ui

import android.Manifest
import android.content.Intent
import android.provider.Settings
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import theme.AppTextStyles
import widgets.DialogText

@Composable
fun PermissionPromptContent(
    requestLauncher: ActivityResultLauncher<String>,
    settingsLauncher: ActivityResultLauncher<Intent>
) {
    // Because background comes before padding, the white card also covers the 16dp padded area.
    Column(
        modifier = Modifier
            .background(Color.White, RoundedCornerShape(16.dp))
            .padding(16.dp)
    ) {
        DialogText(
            text = stringResource(R.string.content_text_allow_camera_access),
            style = AppTextStyles.title
        )

        Spacer(modifier = Modifier.height(16.dp))

        // Each tap launches a new permission request. After repeated denials, Android may return
        // denied without showing its dialog.
        DialogText(
            text = stringResource(R.string.content_button_try_again),
            height = 48.dp,
            onClick = {
                requestLauncher.launch(Manifest.permission.CAMERA)
            },
            style = AppTextStyles.body
        )

        Spacer(modifier = Modifier.height(16.dp))

        DialogText(
            text = stringResource(R.string.content_button_open_settings),
            height = 48.dp,
            onClick = {
                settingsLauncher.launch(Intent(Settings.ACTION_APPLICATION_SETTINGS))
            },
            style = AppTextStyles.body
        )
    }
}
