/*
 * Every create call returns the same manager, whatever viewId and args are, so every view of this
 * type is one container.
 */
package banner

import android.content.Context
import io.flutter.plugin.platform.PlatformViewFactory

/**
 * Makes the `native-banner-view` platform view: the manager's banner container.
 */
class BannerViewFactory(private val manager: BannerAdManager) : PlatformViewFactory() {
    override fun create(context: Context, viewId: Int, args: Any?) = manager
}
