package dagger.internal.codegen;

/**
 * Exactly three kinds exist; code switching over them must handle each one.
 */
enum ComponentRequirement$Kind {
    /**
     * A component dependency.
     */
    DEPENDENCY,

    /**
     * A module instance.
     */
    MODULE,

    /**
     * A bound instance.
     */
    BINDING,;
}
