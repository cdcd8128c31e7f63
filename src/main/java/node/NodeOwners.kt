/*
 * Both functions return the node's host view, typed either as Any or as the ViewGroup that
 * ComposeHostView extends.
 */
package node

import android.view.ViewGroup
import app.focus.FocusHostNode

object NodeOwners {
    fun requireOwner(node: FocusHostNode): Any = node.owner

    fun requireView(node: FocusHostNode): ViewGroup = node.owner
}
