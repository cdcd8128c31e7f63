package platform

import registry.BannerRegistry

/** The banner platform view, whose container the banners go into. */
val bannerView get() = BannerRegistry.bannerAdManager
