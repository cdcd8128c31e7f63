/*
 * Wraps one FrameLayout as a Flutter platform view; getView always returns the same container and
 * dispose leaves it as it is.
 */
package banner

import android.content.Context
import android.widget.FrameLayout
import io.flutter.plugin.platform.PlatformView

/**
 * Holds the container that banners are placed in; it is also the platform view that shows it.
 */
class BannerAdManager(context: Context) : PlatformView {
    val container = FrameLayout(context)

    override fun getView() = container

    override fun dispose() = Unit
}
