/*
 * Reads the system bar heights from the platform's own dimension resources, and converts pixels to
 * dp with the system display density.
 */
package helpers

import android.content.res.Resources

object InsetsHelper {
    /** The status bar's and the navigation bar's heights, in pixels. */
    fun currentInsets(): IntArray = intArrayOf(dimension("status_bar_height"), dimension("navigation_bar_height"))

    /**
     * For example, 63 px at density 2.625 gives 24.0 dp.
     */
    fun toDp(px: Int): Double = px / Resources.getSystem().displayMetrics.density.toDouble()

    private fun dimension(name: String): Int = Resources.getSystem().run {
        val id = getIdentifier(name, "dimen", "android")
        // A dimension the platform does not have gets id 0 and is reported as height 0.
        if (id == 0) 0 else getDimensionPixelSize(id)
    }
}
