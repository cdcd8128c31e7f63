/*
 * Builds an OfferwallViewModel from the stored token, uid and appId for every request, casting it
 * to the requested type.
 */
package calnovex.offerwall

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

internal class OfferwallViewModelFactory(
    private val token: String,
    private val uid: String,
    private val appId: Int,
): ViewModelProvider.NewInstanceFactory() {
    override fun <T: ViewModel> create(modelClass: Class<T>): T =
        OfferwallViewModel(token, uid, appId) as T
}
