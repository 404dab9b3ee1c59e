package dagger.internal.codegen;

/**
 * The key a binding is requested by. Only named as a parameter type here.
 */
abstract class Key {
}
