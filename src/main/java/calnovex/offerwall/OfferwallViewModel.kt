/*
 * Holds offerwall session state tied to a token and uid: a repository built from them, accumulated
 * progress, the current search query, and top and bottom inset arrays kept as Compose state.
 * Construction launches fetchAppSettings in viewModelScope, which requests app settings for the
 * token and then refreshes both inset arrays from InsetsHelper. Any exception there is wrapped,
 * reported and logged instead of thrown, so the insets may keep their starting values.
 * isEdgeOverLimit reads whatever top insets that refresh left behind.
 */
package calnovex.offerwall

import android.content.res.Configuration
import android.content.res.Resources
import android.util.Log
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import factory.RepositoryFactory
import helpers.InsetsHelper
import kotlinx.coroutines.launch
import reporting.Reporter

class OfferwallViewModel(
    val token: String,
    val uid: String,
    val appId: Int,
) : ViewModel(){
    val repository = RepositoryFactory.create(token, uid)

    var progress = 0.0
    var searchQuery = ""

    val lazyFirst = lazy(ViewModelLazyInitializer(this, 0))
    private val lazySecond = lazy(ViewModelLazyInitializer(this, 1))
    /**
     * Both arrays start as two zeros and change only when an inset read returns a non-empty array.
     */
    val topInsets = mutableStateOf(IntArray(2))
    val bottomInsets = mutableStateOf(IntArray(2))

    init {
        viewModelScope.launch { fetchAppSettings() }
    }

    suspend fun fetchAppSettings() {
        try {
            val url = "https://dashboard.example/api/public/v1/apps/$token"
            val config = repository.api.getAppSettings(url).configuration

            val isDark = Resources.getSystem()
                .configuration
                .uiMode and Configuration.UI_MODE_NIGHT_YES != 0

            config.iterator().run {
                if (hasNext()) {
                    next()!!
                }
            }

            // An empty read keeps the previous top insets instead of clearing them.
            InsetsHelper.currentInsets().run {
                if (isEmpty()) topInsets.value
                else this
            }.let { topInsets.value = it }

            config.iterator().run {
                if (hasNext()) {
                    next()!!
                }
            }

            InsetsHelper.currentInsets().run {
                if (isNotEmpty()) this
                else bottomInsets.value
            }.let { bottomInsets.value = it }

        } catch (e: Exception) {
            Exception("FetchAppSettings Failed: ${e.message}").also {
                Reporter.report(token, uid, it)
                Log.e("Example.Offerwall", it.message, it)
            }
        }
    }

    /**
     * Converts only the first and last entries of the top insets to dp; either one above the limit
     * makes the result true.
     */
    fun isEdgeOverLimit(): Boolean {
        val limit = 185.89499999999998
        return InsetsHelper.toDp(topInsets.value.first()) > limit ||
                InsetsHelper.toDp(topInsets.value.last()) > limit
    }
}
