/*
 * Packs a web view, its context and the can-go-back and loading states into a no-argument callback
 * that forwards them to webView.onBackPressed.
 */
package calnovex.offerwall

import android.content.Context
import android.webkit.WebView
import androidx.compose.runtime.MutableState

internal class OnBackPressedReference(
    private val webView: WebView,
    private val context: Context,
    private val canGoBackState: MutableState<Boolean>,
    private val loadingState: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() =
        webView.onBackPressed(context, canGoBackState, loadingState)
}
