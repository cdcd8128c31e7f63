/*
 * Turns one MutableState into a setter callback whose kind fixes the expected value type: 0 takes
 * an OfferwallState, 1 a ValueCallback, and any other kind a Boolean.
 */
package calnovex.offerwall

import android.webkit.ValueCallback
import androidx.compose.runtime.MutableState
import model.OfferwallState

class StateSetterFunction(
    private val state: MutableState<Any?>,
    private val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(o: Any?) {
        when (kind) {
            0 -> {
                state.value = o as OfferwallState
            }
            1 -> {
                state.value = o as ValueCallback<*>
            }
            else -> {
                state.value = o as Boolean
            }
        }
    }
}
