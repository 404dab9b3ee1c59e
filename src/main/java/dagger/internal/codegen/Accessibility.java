package dagger.internal.codegen;

import javax.lang.model.element.Element;
import javax.lang.model.element.ElementKind;
import javax.lang.model.element.Modifier;
import javax.lang.model.type.ArrayType;
import javax.lang.model.type.DeclaredType;
import javax.lang.model.type.TypeKind;
import javax.lang.model.type.TypeMirror;

/**
 * Whether generated code in another package can name a type.
 */
final class Accessibility {

    /**
     * True when the raw type of {@code type} can be named from any package: primitives and void,
     * arrays of such types, and declared types that are public together with every class they are
     * nested in. Type arguments are not looked at. Type variables, wildcards and error types are
     * not publicly accessible.
     */
    static boolean isRawTypePubliclyAccessible(TypeMirror type) {
        TypeKind kind = type.getKind();
        if (kind.isPrimitive() || kind == TypeKind.VOID) {
            return true;
        }
        if (kind == TypeKind.ARRAY) {
            return isRawTypePubliclyAccessible(((ArrayType) type).getComponentType());
        }
        if (kind != TypeKind.DECLARED) {
            return false;
        }
        for (Element element = ((DeclaredType) type).asElement();
                element != null && element.getKind() != ElementKind.PACKAGE;
                element = element.getEnclosingElement()) {
            if (!element.getModifiers().contains(Modifier.PUBLIC)) {
                return false;
            }
        }
        return true;
    }
}
