/*
 * Defines the table of command-line options and the exception raised for bad arguments. Each
 * option records its aliases and whether it takes a value. BadArgs keeps the message key and
 * arguments and builds its message through localize. That method joins the key and arguments with
 * spaces.
 */
package org.openjdk.renmeto.javah;

import java.util.concurrent.Callable;

/**
 * Main class for javah
 */
public abstract class JavahTask implements Callable {

    public abstract static class OptionSpec {
        public final boolean takesValue;
        public final String[] aliases;

        public OptionSpec(boolean takesValue, String... aliases) {
            this.takesValue = takesValue;
            this.aliases = aliases;
        }
    }

    public abstract static class ValuedOptionSpec extends OptionSpec {
        public ValuedOptionSpec(boolean takesValue, String... aliases) {
            super(takesValue, aliases);
        }
    }

    /**
     * Both spec classes are abstract, so each entry is an empty anonymous subclass; the last entry
     * gives no aliases, so its aliases array is empty.
     */
    public static final OptionSpec[] OPTIONS = {
        new OptionSpec(true, "-o") { },
        new OptionSpec(true, "-d") { },
        new ValuedOptionSpec(true, "-td") { },
        new OptionSpec(false, "-v", "-verbose") { },
        new OptionSpec(false, "-h", "-help", "--help", "-?") { },
        new ValuedOptionSpec(false, "-trace") { },
        new OptionSpec(false, "-version") { },
        new ValuedOptionSpec(false, "-fullversion") { },
        new OptionSpec(false, "-jni") { },
        new OptionSpec(false, "-force") { },
        new ValuedOptionSpec(false, "-Xnew") { },
        new ValuedOptionSpec(false, "-llni", "-Xllni") { },
        new ValuedOptionSpec(false, "-llnidouble") { },
        new ValuedOptionSpec(false) { }
    };

    /**
     * BadArgs is an inner class, so it can only be created with an enclosing JavahTask; that
     * instance is passed to localize as JavahTask.this.
     */
    public class BadArgs extends Exception {

        private static final long serialVersionUID = 1479361270874789045L;
        boolean showUsage;
        final String key;
        final Object[] args;

        public BadArgs(String key, Object... args) {
            super(localize(JavahTask.this, key, args));
            this.key = key;
            this.args = args;
        }

        /**
         * Returning this lets a caller set the flag and throw in one expression, as in throw new
         * BadArgs(key).showUsage(true).
         */
        public BadArgs showUsage(boolean b) {
            showUsage = b;
            return this;
        }
    }

    /**
     * No message bundle comes with this copy, so a message is its key followed by the arguments,
     * each after a space.
     */
    public static String localize(JavahTask task, String key, Object[] args) {
        StringBuilder message = new StringBuilder(key);
        // For example, key "k" with arguments {1, "a"} gives "k 1 a"; null or empty arguments give
        // the key alone.
        if (args != null) {
            for (Object arg : args) {
                message.append(' ').append(arg);
            }
        }
        return message.toString();
    }

}
