/*
 * Declares an abstract class that has no fields or methods.
 */
package org.openjdk.renmeto.sjavac.pubapi;

public abstract class TypeVarDesc {
}
