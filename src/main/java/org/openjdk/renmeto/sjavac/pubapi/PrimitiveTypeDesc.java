/*
 * Describes a primitive or void type by its TypeKind and prints it as the kind name passed through
 * StringUtils.toLowerCase.
 */
package org.openjdk.renmeto.sjavac.pubapi;

import javax.lang.model.type.TypeKind;
import org.openjdk.renmeto.javac.util.StringUtils;

public class PrimitiveTypeDesc extends TypeDesc {

    private static final long serialVersionUID = 6051065543149129106L;

    public PrimitiveTypeDesc(TypeKind tk) {
        super(tk);
        // VOID is allowed along with the primitive kinds; any other kind, such as DECLARED, throws
        // IllegalArgumentException.
        if (!tk.isPrimitive() && tk != TypeKind.VOID)
            throw new IllegalArgumentException("Only primitives or void accepted");
    }

    @Override
    public String toString() {
        return StringUtils.toLowerCase(typeKind.toString());
    }
}
