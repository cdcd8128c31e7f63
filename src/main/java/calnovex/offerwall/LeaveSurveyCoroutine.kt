/*
 * Coroutine body that asks the view model's repository to leave the survey for the current search
 * query with the given reason, logging on success and never rethrowing.
 */
package calnovex.offerwall

import android.util.Log
import kotlinx.coroutines.CoroutineScope
import reporting.Reporter

class LeaveSurveyCoroutine(
    private val viewModel: OfferwallViewModel,
    private val reason: String,
): suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        try {
            viewModel.repository.leaveSurvey(viewModel.searchQuery, reason)
            Log.d("Example.Offerwall", "Survey left with reason: $reason")
        } catch (e: Exception) {
            // Any failure is wrapped so the message names the operation, then reported with the
            // view model's token and uid and logged.
            Exception("LeaveSurvey Failed: ${e.message}").also {
                Reporter.report(viewModel.token, viewModel.uid, it)
                Log.e("Example.Offerwall", it.message, it)
            }
        }
    }
}
