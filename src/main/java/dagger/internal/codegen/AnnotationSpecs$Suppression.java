package dagger.internal.codegen;

import com.google.common.base.Ascii;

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
        return Ascii.toLowerCase(name());
    }
}
