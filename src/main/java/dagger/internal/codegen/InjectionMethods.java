package dagger.internal.codegen;

import com.squareup.javapoet.CodeBlock;
import com.squareup.javapoet.TypeName;

import javax.lang.model.type.TypeMirror;

/**
 * Utilities for methods used to inject members of generated objects.
 */
public abstract class InjectionMethods {
    /**
     * Returns the {@code TypeName} of the {@code type} when used as a parameter {@code TypeName}
     * in an injection method. If it's not public, it's returned as {@code Object}.
     */
    public static TypeName parameterTypeFor(TypeMirror type) {
        // This is a plain delegate; the same accessibility test decides here and in castReceiverFor.
        return parameterTypeIfNotPublic(type);
    }

    /**
     * Casts {@code receiver} to {@code type} if {@code type} is not public; otherwise returns
     * {@code receiver} unchanged.
     */
    public static CodeBlock castReceiverFor(CodeBlock receiver, TypeMirror type) {
        return castReceiverIfNotPublic(receiver, type);
    }

    /**
     * Allows injection methods to choose per-method whether to cast receivers or ignore
     * casting and delegate that responsibility to the user of the method.
     */
    public enum ReceiverAccessibility {
        /**
         * Uses the checked helpers, so the parameter type and the receiver cast follow the same
         * accessibility result.
         */
        CAST_IF_NOT_PUBLIC {
            @Override public TypeName parameterType(TypeMirror type) {
                return InjectionMethods.parameterTypeFor(type);
            }

            @Override public CodeBlock potentiallyCast(CodeBlock receiver, TypeMirror type) {
                return InjectionMethods.castReceiverFor(receiver, type);
            }
        },
        /**
         * Never casts and always uses TypeName.get(type), the same value the non-cast branch returns.
         */
        IGNORE {
            @Override public TypeName parameterType(TypeMirror type) {
                return TypeName.get(type);
            }

            @Override public CodeBlock potentiallyCast(CodeBlock receiver, TypeMirror type) {
                return receiver;
            }
        }
        ;

        public abstract TypeName parameterType(TypeMirror type);

        public abstract CodeBlock potentiallyCast(CodeBlock receiver, TypeMirror type);
    }

    /**
     * Returns the {@code TypeName} of the {@code type} when used as a parameter {@code TypeName}
     * in an injection method. If it's not public, it's returned as {@code Object}.
     */
    public static TypeName parameterTypeIfNotPublic(TypeMirror type) {
        // This and castReceiverIfNotPublic test accessibility in opposite senses. Change both together
        // so a replaced parameter type always comes with a receiver cast.
        return Accessibility.isRawTypePubliclyAccessible(type) ? TypeName.get(type) : TypeName.OBJECT;
    }

    /**
     * Casts {@code receiver} to {@code type} if {@code type} is not public; otherwise returns
     * {@code receiver} unchanged.
     */
    public static CodeBlock castReceiverIfNotPublic(CodeBlock receiver, TypeMirror type) {
        // The outer parentheses let the cast result be followed directly by a member access.
        return !Accessibility.isRawTypePubliclyAccessible(type) ? CodeBlock.of("(($T) $L)", type, receiver) : receiver;
    }
}
