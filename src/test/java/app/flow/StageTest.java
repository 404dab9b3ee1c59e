/*
 * Checks Stage.next and Stage.covers on chosen pairs. next moves a SINGLE stage to the DOUBLE of
 * its level and leaves HIGH_DOUBLE unchanged. covers holds one way only: LOW_DOUBLE covers
 * MID_SINGLE, but not the other way round. Equal stages differ too: MID_DOUBLE does not cover
 * itself, while MAX_DOUBLE does.
 */
package app.flow;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class StageTest {

    @Test
    public void nextAndCovers() {
        assertSame(Stage.MID_DOUBLE, Stage.MID_SINGLE.next());
        assertSame(Stage.TOP_DOUBLE, Stage.TOP_SINGLE.next());
        assertSame(Stage.HIGH_DOUBLE, Stage.HIGH_DOUBLE.next());

        assertTrue(Stage.LOW_DOUBLE.covers(Stage.MID_SINGLE));
        assertFalse(Stage.MID_SINGLE.covers(Stage.LOW_DOUBLE));
        assertTrue(Stage.TOP_SINGLE.covers(Stage.TOP_DOUBLE));
        assertFalse(Stage.TOP_DOUBLE.covers(Stage.TOP_SINGLE));
        assertFalse(Stage.MID_DOUBLE.covers(Stage.MID_DOUBLE));
        assertTrue(Stage.MAX_DOUBLE.covers(Stage.MAX_DOUBLE));
    }
}
