package dagger.internal.codegen;

/**
 * Annotation values for warnings that can be suppressed via {@link SuppressWarnings}.
 */
enum AnnotationSpecs$Suppression {
    RAWTYPES,
    UNCHECKED,
    ;

    /**
     * The string form is derived from name(), so renaming a constant changes it.
     */
    @Override
    public String toString() {
        return com.google.common.base.a_2.c(name());
    }
}
