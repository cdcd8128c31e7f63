/*
 * One flag held in a process-wide object, shared by every caller; nothing in this code resets it
 * to false.
 */
package ads.bridge2

/**
 * Set once the offer wall has shown, so that it is started only once.
 */
object OfferWallSession {
    var started = false
}
