/*
 * A function object that builds a new Compose state on each invoke; any kind other than 0 starts
 * the state at null.
 */
package calnovex.offerwall

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import model.OfferwallState

/**
 * Kind 0 makes the screen's state, starting at Loading; kind 1 the file chooser's pending callback.
 */
class ViewModelLazyInitializer(
    private val viewModel: OfferwallViewModel,
    private val kind: Int,
) : () -> MutableState<Any?> {
    override fun invoke(): MutableState<Any?> = mutableStateOf(if (kind == 0) OfferwallState.Loading else null)
}
