/*
 * Runs during a Compose focus move to hand focus between the Compose host and an embedded Android
 * view. On entry it asks the embedded view to take focus, using the direction and the focused
 * area. On exit it either moves focus to another view inside the embedded view or gives it back to
 * the host view. Cancelling the move keeps Compose from moving focus on its own.
 */
package app.focus

import android.view.FocusFinder
import android.view.View
import android.view.ViewGroup
import focusmove.FocusMoveScope
import focusmove.ViewFocus
import node.NodeOwners
import platform.ComposeHostView

// mode 0 handles focus entering the embedded view, any other mode handles focus leaving it
public class FocusAction(val host: FocusHostNode, val mode: Int) : (FocusMoveScope) -> Unit {
    override fun invoke(focusMove: FocusMoveScope) {
        if(mode == 0) {
            val embeddedView = FocusInterop.embeddedView(this.host)
            // Entry does nothing when focus is already on or inside the embedded view.
            if (!embeddedView.isFocused && !embeddedView.hasFocus()) {
                val focusOwner = (NodeOwners.requireOwner(this.host) as ComposeHostView).focusOwner
                val hostView = NodeOwners.requireView(host)
                if (!ViewFocus.requestViewFocus(
                        embeddedView,
                        ViewFocus.toViewDirection(focusMove.direction),
                        FocusInterop.focusedRect(focusOwner, hostView, embeddedView),
                    )
                ) {
                    // The embedded view refused focus, so the Compose move stops rather than
                    // landing nowhere.
                    focusMove.cancelled = true
                }
            }
        } else {
            val embeddedView = FocusInterop.embeddedView(this.host)
            // Exit is handled only while the embedded view holds focus; otherwise the move goes on
            // untouched.
            if (embeddedView.hasFocus()) {
                val focusOwner = (NodeOwners.requireOwner(this.host) as ComposeHostView).focusOwner
                val hostView = NodeOwners.requireView(host)
                // A plain view has no children to move focus between, so focus goes straight back
                // to the host view.
                if (embeddedView !is ViewGroup) {
                    if (!hostView.requestFocus()) {
                        throw IllegalStateException("host view did not take focus")
                    }
                } else {
                    val focusedRect = FocusInterop.focusedRect(focusOwner, hostView, embeddedView)
                    // With no matching View direction, the search goes downward.
                    val direction = ViewFocus.toViewDirection(focusMove.direction) ?: View.FOCUS_DOWN
                    val focusFinder = FocusFinder.getInstance()
                    val focusedChild = host.focusedChild
                    // The search starts from the host's focused child if there is one, else from
                    // the focused rectangle.
                    val nextFocus = if (focusedChild != null) {
                        focusFinder.findNextFocus(hostView, focusedChild, direction)
                    } else {
                        focusFinder.findNextFocusFromRect(hostView, focusedRect, direction)
                    }
                    // A target still inside the embedded view takes focus there and the Compose
                    // move is cancelled. Otherwise the host must take focus, or this throws.
                    if (nextFocus != null && FocusInterop.containsDescendant(embeddedView, nextFocus)) {
                        nextFocus.requestFocus(direction, focusedRect)
                        focusMove.cancelled = true
                    } else if (!hostView.requestFocus()) {
                        throw IllegalStateException("host view did not take focus")
                    }
                }
            }
        }
    }
}
