/*
 * Checks that ParseError prints as line, column, "error:" and message with the column raised by
 * one, prints only "error:" and message without a position, and that create rejects a negative
 * line or column or a null message.
 */
package x3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import org.junit.Test;

public class ParseErrorTest {

    @Test
    public void textPrintsTheColumnOneBased() {
        assertEquals("3:5: error: bad token", ParseError.create(3, 4, "bad token").toString());
        assertEquals("error: no input", ParseError.ofMessage("no input").toString());
    }

    @Test
    public void createChecksItsArguments() {
        expect(IllegalArgumentException.class, () -> ParseError.create(-1, 0, "m"));
        expect(IllegalArgumentException.class, () -> ParseError.create(0, -1, "m"));
        expect(NullPointerException.class, () -> ParseError.create(0, 0, null));
    }

    /**
     * Passes only when the call throws exactly this class, since a subclass fails the equality
     * check. fail's AssertionError is an Error, not an Exception, so it escapes the catch.
     */
    private static void expect(Class<? extends Exception> type, Runnable call) {
        try {
            call.run();
            fail("expected " + type.getSimpleName());
        } catch (Exception e) {
            assertEquals(type, e.getClass());
        }
    }
}
