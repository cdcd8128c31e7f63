/*
 * Renders the static rationale card shown after camera permission is denied. It holds a title, a
 * line pointing the user to app settings, and an OK row tinted with the black color resource.
 */
package app.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import theme.AppTextStyles
import widgets.DialogText

@Composable
fun PermissionRationaleContent() {
    Column(
        modifier = Modifier
            .background(Color.White, RoundedCornerShape(16.dp))
            .padding(16.dp)
    ) {
        // Unlike the prompt card, these texts are literal strings rather than string resources, so
        // they are not localized.
        DialogText(
            text = "Permission Required",
            style = AppTextStyles.title
        )

        Spacer(modifier = Modifier.height(16.dp))

        DialogText(
            text = "Camera permission is required to take a photo. Please enable it in the app settings.",
            height = 48.dp,
            style = AppTextStyles.body
        )

        Spacer(modifier = Modifier.height(16.dp))

        // The button style keeps AppTextStyles.button and overrides only its color.
        val tint = colorResource(R.color.black)

        DialogText(
            text = "OK",
            height = 48.dp,
            onClick = {},
            style = AppTextStyles.button.copy(color = tint)
        )
    }
}
