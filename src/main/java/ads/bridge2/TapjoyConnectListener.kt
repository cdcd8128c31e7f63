package ads.bridge2

import android.util.Log
import com.tapjoy.TJConnectListener
import com.tapjoy.Tapjoy

// Tapjoy modules
class TapjoyConnectListener : TJConnectListener() {
    override fun onConnectSuccess() {
        // when Tapjoy successfully connects with all services required
        TapjoyOfferWall.connected = true
        Tapjoy.getPlacement("OFW", TapjoyOfferWall.placementListener).requestContent()
        Log.i("TAPJOY", "SUCCESS: Everything went alright")
    }

    /**
     * Failure clears the flag and requests no content.
     */
    override fun onConnectFailure(code: Int, message: String) {
        // when Tapjoy failed to connect with all services required
        TapjoyOfferWall.connected = false
        Log.i("TAPJOY", "ERROR: " + message)
    }

    /**
     * A warning still counts as connected and requests the "OFW" placement just as a full success
     * does.
     */
    override fun onConnectWarning(code: Int, message: String) {
        // when Tapjoy succeeded to connect with some of the services required
        TapjoyOfferWall.connected = true
        Tapjoy.getPlacement("OFW", TapjoyOfferWall.placementListener).requestContent()
        Log.i("TAPJOY", "WARNING: " + message)
    }
}
