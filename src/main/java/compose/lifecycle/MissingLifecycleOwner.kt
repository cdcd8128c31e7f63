/*
 * Fallback default for the lifecycle-owner local: reading it with no provider throws
 * IllegalStateException.
 */
package compose.lifecycle

object MissingLifecycleOwner : () -> Nothing {
    override fun invoke(): Nothing =
        error("CompositionLocal LocalLifecycleOwner not present")
}
