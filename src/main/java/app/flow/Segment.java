/*
 * Five fixed segment descriptors, each pairing a position with two flags, kept in VALUES in index
 * order.
 */
package app.flow;

public class Segment {
    public final static Segment     FIRST  = new Segment(0, true, false);
    public final static Segment     SECOND = new Segment(1, true, true);
    public final static Segment     THIRD  = new Segment(2, false, false);
    public final static Segment     FOURTH = new Segment(3, true, false);
    public final static Segment     FIFTH  = new Segment(4, true, false);
    /**
     * The position in this array equals each constant's index, for 0 through 4; THIRD alone has
     * primary false, and SECOND alone has secondary true.
     */
    public final static Segment[]   VALUES = new Segment[]{
            FIRST, SECOND, THIRD, FOURTH, FIFTH
    };
    public final int     index;
    public final boolean primary;
    public final boolean secondary;

    /**
     * @param index     索引
     * @param primary   值判定1
     * @param secondary 值判定2
     */
    public Segment(int index, boolean primary, boolean secondary) {
        this.index = index;
        this.primary = primary;
        this.secondary = secondary;
    }
}
