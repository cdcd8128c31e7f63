/*
 * Pairs a host view with one embedded view, and reads the embedded view's focus each time it is
 * asked.
 */
package app.focus

import android.view.View
import android.view.ViewGroup
import platform.ComposeHostView

/**
 * The host's node of an embedded Android view: the host that owns it, the view, and the child of
 * the view that holds focus now, if any.
 */
class FocusHostNode(val owner: ComposeHostView, val embeddedView: View) {
    /**
     * The direct child that has or contains focus; null when the embedded view is not a ViewGroup
     * or no child has focus.
     */
    val focusedChild: View?
        get() = (embeddedView as? ViewGroup)?.focusedChild
}
