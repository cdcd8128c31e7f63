/*
 * Connects Tapjoy placement callbacks to a single pending Flutter method-channel reply. A caller
 * stores result and activity before requesting content. When content becomes ready, the listener
 * shows it if a reply is pending, and otherwise keeps the placement in placement. A request
 * failure or a dismissal goes through answer, which restores the saved system UI flags and replies
 * once.
 */
package ads.bridge2

import android.app.Activity
import android.util.Log
import channel.ResultSender
import com.tapjoy.TJError
import com.tapjoy.TJPlacement
import com.tapjoy.TJPlacementListener
import io.flutter.plugin.common.MethodChannel

/**
 * The Tapjoy offer wall's state: the caller waiting for an answer, the activity whose UI flags
 * are restored when the wall closes, and the placement kept while nobody waits.
 */
object TapjoyOfferWall {
    var result: MethodChannel.Result? = null
    var activity: Activity? = null
    /**
     * Written back to the decor view by answer; if it is left at 0, that write clears every system
     * UI flag.
     */
    var previousUiVisibility = 0
    var connected = false
    var placement: TJPlacement? = null

    val placementListener = object : TJPlacementListener {
        override fun onRequestSuccess(placement: TJPlacement) {
            Log.i("TAPJOY", "Request success: ${placement.name}")
        }

        override fun onRequestFailure(placement: TJPlacement, error: TJError) {
            answer { ResultSender.error("fail", error.message, it) }
        }

        override fun onContentReady(placement: TJPlacement) {
            // With no reply pending, the ready placement is kept instead of shown; the object name
            // is needed because the parameter shadows the field.
            if (result != null) placement.showContent() else TapjoyOfferWall.placement = placement
        }

        override fun onContentShow(placement: TJPlacement) {
            Log.i("TAPJOY", "Content shown: ${placement.name}")
        }

        override fun onContentDismiss(placement: TJPlacement) {
            answer { ResultSender.success(it, "didComplete") }
        }
    }

    // Restores the flags saved before going immersive and answers the waiting caller once.
    private fun answer(reply: (MethodChannel.Result) -> Unit) {
        // Safe calls make this step do nothing when no activity was stored.
        activity?.window?.decorView?.systemUiVisibility = previousUiVisibility
        result?.let(reply)
        // Clearing result turns a later failure or dismissal callback into a no-op, so this code
        // never answers the same Result twice.
        result = null
    }
}
