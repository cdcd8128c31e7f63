/*
 * When Compose disposes the effect, this launches LeaveSurveyCoroutine with reason "closed" in
 * viewModelScope, so the request outlives the composition but is cancelled with the view model.
 */
package effects

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.viewModelScope
import calnovex.offerwall.LeaveSurveyCoroutine
import calnovex.offerwall.OfferwallViewModel
import kotlinx.coroutines.launch

/**
 * The offer-wall screen's dispose effect: leaving the screen leaves the survey.
 */
class ViewModelDisposeResult(private val viewModel: OfferwallViewModel, private val kind: Int) : DisposableEffectResult {
    override fun dispose() {
        viewModel.viewModelScope.launch(block = LeaveSurveyCoroutine(viewModel, "closed"))
    }
}
