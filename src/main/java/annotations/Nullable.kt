package annotations

/**
 * Marks a field that the project file may leave out: NullableTypeAdapterFactory drops it from the
 * written JSON when it is null, while the other fields are written even when null.
 */
@Target(AnnotationTarget.FIELD)
@Retention(AnnotationRetention.RUNTIME)
annotation class Nullable
