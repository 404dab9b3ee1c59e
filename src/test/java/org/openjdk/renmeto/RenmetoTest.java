/*
 * Tests helpers from a javac-based tool package. It checks that SetUtils.union leaves its inputs
 * alone, that PrimitiveTypeDesc gives its text in any locale and refuses non-primitive kinds, and
 * that JavahTask's option table and BadArgs behave. find scans the option table by alias.
 */
package org.openjdk.renmeto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.openjdk.renmeto.javah.JavahTask;
import org.openjdk.renmeto.sjavac.SetUtils;
import org.openjdk.renmeto.sjavac.pubapi.PrimitiveTypeDesc;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

import javax.lang.model.type.TypeKind;

public class RenmetoTest {

    @Test
    public void unionKeepsItsInputs() {
        Set<String> some = new HashSet<>(Arrays.asList("a", "b"));
        Set<String> more = new HashSet<>(Arrays.asList("b", "c"));
        // The union holds all three names while each input keeps its two, so the result is a new
        // set.
        assertEquals(new HashSet<>(Arrays.asList("a", "b", "c")), SetUtils.union(some, more));
        assertEquals(2, some.size());
        assertEquals(2, more.size());
    }

    /** The text is the lower-cased kind whatever the default locale (a Turkish one lower-cases I to ı). */
    @Test
    public void primitiveDescriptorText() {
        Locale saved = Locale.getDefault();
        // Turkish locale; the finally block puts the old default back so later tests are
        // unaffected.
        Locale.setDefault(new Locale("tr", "TR"));
        try {
            assertEquals("int", new PrimitiveTypeDesc(TypeKind.INT).toString());
            assertEquals("void", new PrimitiveTypeDesc(TypeKind.VOID).toString());
        } finally {
            Locale.setDefault(saved);
        }
    }

    @Test(expected = IllegalArgumentException.class)
    public void primitiveDescriptorRefusesDeclaredTypes() {
        // DECLARED is not a primitive kind, so the constructor throws.
        new PrimitiveTypeDesc(TypeKind.DECLARED);
    }

    @Test
    public void javahOptionsAndBadArgs() {
        // -? and --help find the same spec object; -d takes a value and -td is a valued spec.
        JavahTask.OptionSpec help = find("-?");
        assertSame(help, find("--help"));
        assertFalse(help.takesValue);
        assertTrue(find("-d").takesValue);
        assertTrue(find("-td") instanceof JavahTask.ValuedOptionSpec);

        // An anonymous subclass is needed to get an instance, since BadArgs is an inner class tied
        // to a task.
        JavahTask task = new JavahTask() {
            @Override
            public Object call() {
                return null;
            }
        };
        JavahTask.BadArgs bad = task.new BadArgs("err.unknown.option", "-x");
        // The message is the key and its argument joined by a space.
        assertEquals("err.unknown.option -x", bad.getMessage());
        // showUsage returns the same object, so it can be chained.
        assertSame(bad, bad.showUsage(true));
    }

    private static JavahTask.OptionSpec find(String alias) {
        // Linear scan over all specs; the first one whose aliases hold the name wins, and null
        // means no match.
        for (JavahTask.OptionSpec spec : JavahTask.OPTIONS) {
            if (Arrays.asList(spec.aliases).contains(alias)) {
                return spec;
            }
        }
        return null;
    }
}
