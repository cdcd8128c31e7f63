/*
 * Maps the host's direction codes to View focus constants, then requests focus with or without a
 * direction.
 */
package focusmove

import android.graphics.Rect
import android.view.View

object ViewFocus {
    /**
     * Codes outside 1 to 6 give null.
     */
    fun toViewDirection(direction: Int): Int? = when (direction) {
        FocusDirections.Next -> View.FOCUS_FORWARD
        FocusDirections.Previous -> View.FOCUS_BACKWARD
        FocusDirections.Left -> View.FOCUS_LEFT
        FocusDirections.Right -> View.FOCUS_RIGHT
        FocusDirections.Up -> View.FOCUS_UP
        FocusDirections.Down -> View.FOCUS_DOWN
        else -> null
    }

    /**
     * A null direction falls back to plain requestFocus. Otherwise rect, which may be null, hints
     * at where focus is coming from.
     */
    fun requestViewFocus(view: View, direction: Int?, rect: Rect?): Boolean =
        if (direction == null) view.requestFocus() else view.requestFocus(direction, rect)
}
