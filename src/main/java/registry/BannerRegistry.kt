/*
 * Process-wide slots; reading either before it is assigned throws
 * UninitializedPropertyAccessException.
 */
package registry

import banner.BannerAdManager
import banner.BannerViewFactory

object BannerRegistry {
    lateinit var bannerAdManager: BannerAdManager
    lateinit var bannerFactory: BannerViewFactory
}
