package app.focus

import android.view.View
import platform.ComposeHostView

/**
 * The host's node of an embedded Android view: the host that owns it, the view, and the child of
 * the view that last had focus, if any.
 */
class FocusHostNode(val owner: ComposeHostView, val embeddedView: View) {
    val focusedChild: View?
        get() = (embeddedView as? android.view.ViewGroup)?.focusedChild
}
