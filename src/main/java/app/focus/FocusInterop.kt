/*
 * Helpers for moving focus between a host and an embedded view: the focused area mapped into host
 * coordinates, and an ancestry check.
 */
package app.focus

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup

object FocusInterop {
    fun embeddedView(node: FocusHostNode): View = node.embeddedView

    /** The focused view's bounds in the host view's coordinates, or null when nothing is focused. */
    fun focusedRect(focusOwner: View?, hostView: ViewGroup, embeddedView: View): Rect? {
        if (focusOwner == null) return null
        val rect = Rect()
        focusOwner.getFocusedRect(rect)
        // getFocusedRect fills the rect in the owner's own coordinates. It is shifted into the
        // host's coordinates unless the owner is the host itself, and the owner must be a
        // descendant of the host.
        if (focusOwner !== hostView) hostView.offsetDescendantRectToMyCoords(focusOwner, rect)
        return rect
    }

    /**
     * True when other is view or has view as an ancestor; the walk stops at a parent that is not a
     * View, such as the view root.
     */
    fun containsDescendant(view: View, other: View): Boolean {
        var current: View? = other
        while (current != null) {
            if (current === view) return true
            current = current.parent as? View
        }
        return false
    }
}
