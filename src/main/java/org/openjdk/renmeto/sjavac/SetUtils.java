/*
 * Builds a new HashSet holding every element of both sets, without changing either input.
 */
package org.openjdk.renmeto.sjavac;

import java.util.HashSet;
import java.util.Set;

/**
 * Useful utlities for Set
 */
public abstract class SetUtils {
    public static Set union(Set some, Set more) {
        Set union = new HashSet();
        union.addAll(some);
        union.addAll(more);
        return union;
    }
}
