/*
 * A FrameLayout made focusable so that it can hold focus itself.
 */
package platform

import android.content.Context
import android.view.View
import android.widget.FrameLayout

/**
 * The host view that holds embedded Android views; its focus owner is the view that has focus in it.
 */
class ComposeHostView(context: Context) : FrameLayout(context) {
    init {
        isFocusable = true
    }

    /**
     * Searched on every read: this view, a focused descendant, or null.
     */
    val focusOwner: View?
        get() = findFocus()
}
