/*
 * Forwards to WindowCompat; passing false lets content draw behind the system bars.
 */
package ui

import android.view.Window
import androidx.core.view.WindowCompat

object WindowUtils {
    fun setDecorFitsSystemWindows(window: Window, decorFitsSystemWindows: Boolean) =
        WindowCompat.setDecorFitsSystemWindows(window, decorFitsSystemWindows)
}
