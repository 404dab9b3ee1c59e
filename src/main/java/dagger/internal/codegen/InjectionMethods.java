package dagger.internal.codegen;

import javax.lang.model.type.TypeMirror;

/**
 * Utilities for methods used to inject members of generated objects.
 */
public abstract class InjectionMethods {
    /**
     * Returns the {@code TypeName} of the {@code type} when used as a parameter {@code TypeName}
     * in an injection method. If it's not public, it's returned as {@code Object}.
     */
    public static i6.g_2 parameterTypeFor(TypeMirror type) {
        // This is a plain delegate; the same b.a(type) test decides here and in castReceiverFor.
        return parameterTypeIfNotPublic(type);
    }

    /**
     * Casts {@code receiver} to {@code type} if {@code type} is not public; otherwise returns
     * {@code receiver} unchanged.
     */
    public static i6.c_2 castReceiverFor(i6.c_2 receiver, TypeMirror type) {
        return castReceiverIfNotPublic(receiver, type);
    }

    /**
     * Allows injection methods to choose per-method whether to cast receivers or ignore
     * casting and delegate that responsibility to the user of the method.
     */
    public enum ReceiverAccessibility {
        /**
         * Uses the checked helpers, so the parameter type and the receiver cast follow the same
         * b.a(type) result.
         */
        CAST_IF_NOT_PUBLIC {
            @Override public i6.g_2 parameterType(TypeMirror type) {
                return InjectionMethods.parameterTypeFor(type);
            }

            @Override public i6.c_2 potentiallyCast(i6.c_2 receiver, TypeMirror type) {
                return InjectionMethods.castReceiverFor(receiver, type);
            }
        },
        /**
         * Never casts and always uses g_2.e(type), the same value the non-cast branch returns.
         */
        IGNORE {
            @Override public i6.g_2 parameterType(TypeMirror type) {
                return i6.g_2.e(type);
            }

            @Override public i6.c_2 potentiallyCast(i6.c_2 receiver, TypeMirror type) {
                return receiver;
            }
        }
        ;

        public abstract i6.g_2 parameterType(TypeMirror type);

        public abstract i6.c_2 potentiallyCast(i6.c_2 receiver, TypeMirror type);
    }

    /**
     * Returns the {@code TypeName} of the {@code type} when used as a parameter {@code TypeName}
     * in an injection method. If it's not public, it's returned as {@code Object}.
     */
    public static i6.g_2 parameterTypeIfNotPublic(TypeMirror type) {
        // This and castReceiverIfNotPublic test b.a(type) in opposite senses. Change both together
        // so a replaced parameter type always comes with a receiver cast.
        return b.a(type) ? i6.g_2.e(type) : i6.g_2.m;
    }

    /**
     * Casts {@code receiver} to {@code type} if {@code type} is not public; otherwise returns
     * {@code receiver} unchanged.
     */
    public static i6.c_2 castReceiverIfNotPublic(i6.c_2 receiver, TypeMirror type) {
        // The outer parentheses let the cast result be followed directly by a member access.
        return !b.a(type) ? i6.c_2.a("(($T) $L)", type, receiver) : receiver;
    }
}
