/*
 * Declares an abstract, raw-typed Iterator base that adds no members.
 */
package org.openjdk.renmeto.sjavac.options;

import java.util.Iterator;

public abstract class OptionIterator implements Iterator {
}
