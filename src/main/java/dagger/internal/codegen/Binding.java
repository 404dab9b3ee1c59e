package dagger.internal.codegen;

/**
 * A binding: how an instance for a key is provided. Only named as a parameter type here.
 */
abstract class Binding {
}
