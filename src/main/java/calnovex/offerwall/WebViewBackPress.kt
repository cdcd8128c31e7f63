/*
 * Back press for a WebView screen whose Compose state tracks back navigation and loading.
 */
package calnovex.offerwall

import android.app.Activity
import android.content.Context
import android.webkit.WebView
import androidx.compose.runtime.MutableState

/**
 * Goes back in the WebView's history while it can; otherwise the back press closes the activity.
 */
internal fun WebView.onBackPressed(
    context: Context,
    canGoBackState: MutableState<Boolean>,
    loadingState: MutableState<Boolean>,
) {
    // Both checks must hold, because the state can be stale. If either fails, a context that is
    // not an Activity makes the press do nothing.
    if (canGoBackState.value && canGoBack()) {
        loadingState.value = true
        goBack()
        // Read again after goBack, so the press after the last history entry falls through to
        // finish.
        canGoBackState.value = canGoBack()
    } else {
        (context as? Activity)?.finish()
    }
}
