package stdlib

/** Marks a platform getter that must not be used; LocalLifecycleOwnerHolder then falls back. */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FUNCTION, AnnotationTarget.PROPERTY_GETTER)
annotation class ObsoleteMarker
