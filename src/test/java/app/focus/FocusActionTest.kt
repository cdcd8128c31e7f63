/*
 * Robolectric tests for FocusAction on a host that holds a vertical LinearLayout with two buttons.
 * The host is laid out at 400 by 800 and focused first. move runs one FocusAction call on a new
 * FocusMoveScope and returns it, so the cancelled flag can be checked. Mode 0 is checked as
 * entering the embedded view and mode 1 as leaving it.
 */
package app.focus

import android.app.Activity
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import focusmove.FocusDirections
import focusmove.FocusMoveScope
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import platform.ComposeHostView

@RunWith(RobolectricTestRunner::class)
class FocusActionTest {
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    private val host = ComposeHostView(activity)
    private val embedded = LinearLayout(activity).apply { orientation = LinearLayout.VERTICAL }
    private val first = Button(activity)
    private val last = Button(activity)
    private val node = FocusHostNode(host, embedded)

    init {
        embedded.addView(first)
        embedded.addView(last)
        host.addView(embedded)
        activity.setContentView(host)
        // Measuring and laying out give the buttons real bounds, which directional focus search
        // needs to find the next view.
        host.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY))
        host.layout(0, 0, 400, 800)
        // The host starts with focus itself, which it can hold because ComposeHostView is
        // focusable.
        host.requestFocus()
    }

    /**
     * FocusAction is built with the node and the mode, then invoked with the scope.
     */
    private fun move(mode: Int, direction: Int) = FocusMoveScope(direction).also { FocusAction(node, mode)(it) }

    @Test
    fun enteringGivesTheEmbeddedViewFocusOrCancels() {
        // Entering downward is not cancelled and lands on the first button.
        assertFalse(move(0, FocusDirections.Down).cancelled)
        assertTrue(first.isFocused)

        // With no focusable child left, entering must cancel and leave focus on the host.
        first.isFocusable = false
        last.isFocusable = false
        host.requestFocus()
        assertTrue(move(0, FocusDirections.Down).cancelled)
        assertTrue(host.isFocused)
    }

    @Test
    fun leavingMovesInsideOrBackToTheHost() {
        first.requestFocus()
        // From the first button, a downward leave that can still move inside the view cancels the
        // leave and focuses the last button.
        assertTrue(move(1, FocusDirections.Down).cancelled)
        assertTrue(last.isFocused)

        // From the last button nothing lies below, so the move goes ahead and focus returns to the
        // host.
        assertFalse(move(1, FocusDirections.Down).cancelled)
        assertTrue(host.isFocused)
    }
}
