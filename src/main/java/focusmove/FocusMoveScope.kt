/*
 * One focus move's direction code and a mutable cancel flag; FocusDirections numbers the six
 * directions 1 to 6.
 */
package focusmove

/**
 * A focus move in the host: its direction (a FocusDirections value); setting cancelled stops it.
 */
class FocusMoveScope(val direction: Int) {
    var cancelled = false
}

object FocusDirections {
    const val Next = 1
    const val Previous = 2
    const val Left = 3
    const val Right = 4
    const val Up = 5
    const val Down = 6
}
