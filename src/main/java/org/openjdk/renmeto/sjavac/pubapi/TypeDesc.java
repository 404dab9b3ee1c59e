package org.openjdk.renmeto.sjavac.pubapi;

import java.io.Serializable;

import javax.lang.model.type.TypeKind;

/**
 * Base of the type descriptors: the kind of the type described.
 */
public abstract class TypeDesc implements Serializable {

    private static final long serialVersionUID = 1L;

    public final TypeKind typeKind;

    public TypeDesc(TypeKind typeKind) {
        this.typeKind = typeKind;
    }
}
