/*
 * Three fixed text styles in sp, so their sizes follow the user's font scale.
 */
package theme

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

object AppTextStyles {
    val title = TextStyle(color = Color.Black, fontSize = 20.sp, fontWeight = FontWeight.Bold)
    val body = TextStyle(color = Color.DarkGray, fontSize = 16.sp)
    val button = TextStyle(color = Color.Blue, fontSize = 16.sp, fontWeight = FontWeight.Medium)
}
