/*
 * Each constant carries its channel method name, which is spelled exactly like the constant.
 */
package channel

/**
 * The methods that the Dart side calls on the app's channel; names are matched ignoring case.
 */
enum class AdsMethod(val method: String) {
    Banner("Banner"),
    BannerApply("BannerApply"),
    InterstitialVideo("InterstitialVideo"),
    Admin("Admin"),
    TapOffer("TapOffer"),
    OfferWall("OfferWall"),
    GameOfferWall("GameOfferWall"),
}
