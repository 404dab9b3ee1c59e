package dagger.internal.codegen;

/**
 * The initialization state of a field in a component.
 */
enum FrameworkFieldInitializer$InitializationState {
    /**
     * The field is uninitialized.
     */
    UNINITIALIZED,

    /**
     * The field is being initialized.
     */
    INITIALIZING,

    /**
     * The field has been linked to another field, but has not been initialized itself.
     */
    DELEGATED,

    /**
     * The field is initialized.
     */
    INITIALIZED,
}
