package dagger.internal.codegen;

/**
 * Only THROW rejects an unset module; NEW fills it in and ALLOW keeps null.
 */
enum ComponentRequirement$NullPolicy {
    /**
     * Create the module if not set.
     */
    NEW,

    /**
     * Throw a {@link NullPointerException} if the module is not set.
     */
    THROW,

    /**
     * Allow the module to be {@code null}.
     */
    ALLOW,;
}
