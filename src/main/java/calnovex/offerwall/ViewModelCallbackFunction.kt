/*
 * Adapts the view model into one-argument callbacks picked by kind: 0 forces lazyFirst and adds a
 * Double to progress, 1 stores the search query with null becoming empty, and any other kind
 * returns a dispose result.
 */
package calnovex.offerwall

import androidx.compose.runtime.DisposableEffectScope
import effects.ViewModelDisposeResult

class ViewModelCallbackFunction(
    private val viewModel: OfferwallViewModel,
    private val kind: Int,
) : (Any?) -> Any {
    override fun invoke(o: Any?): Any = when (kind) {
        0 -> {
            val progress = o as Double
            viewModel.lazyFirst.value
            viewModel.progress += progress
            Unit
        }
        1 -> {
            viewModel.searchQuery = (o as String?) ?: ""
            Unit
        }
        else -> {
            o as DisposableEffectScope
            ViewModelDisposeResult(viewModel, 2)
        }
    }
}
