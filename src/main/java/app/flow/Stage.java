/*
 * Twelve ordered stages, each a rank plus a single or double flag: covers compares two stages and
 * next steps a single stage to its double partner.
 */
package app.flow;

public class Stage {

    public final static Stage     LOW_SINGLE = new Stage(0, false);
    public final static Stage     LOW_DOUBLE = new Stage(1, true);
    public final static Stage     MID_SINGLE = new Stage(2, false);
    public final static Stage     MID_DOUBLE = new Stage(3, true);
    public final static Stage    HIGH_SINGLE = new Stage(4, false);
    public final static Stage    HIGH_DOUBLE = new Stage(5, true);
    public final static Stage   ULTRA_SINGLE = new Stage(6, false);
    public final static Stage   ULTRA_DOUBLE = new Stage(7, true);
    public final static Stage     MAX_SINGLE = new Stage(8, false);
    public final static Stage     MAX_DOUBLE = new Stage(9, true);
    public final static Stage     TOP_SINGLE = new Stage(10, false);
    /**
     * TOP_SINGLE and TOP_DOUBLE share rank 10, the only rank held by two constants; for ranks 0 to
     * 9 the rank equals the constant's position in VALUES.
     */
    public final static Stage     TOP_DOUBLE = new Stage(10, true);
    public final static Stage[]      VALUES  = new Stage[]{
            LOW_SINGLE, LOW_DOUBLE,
            MID_SINGLE, MID_DOUBLE,
            HIGH_SINGLE, HIGH_DOUBLE,
            ULTRA_SINGLE, ULTRA_DOUBLE,
            MAX_SINGLE, MAX_DOUBLE,
            TOP_SINGLE, TOP_DOUBLE
    };

    public final int rank;
    public final boolean paired;

    /**
     * 关卡信息
     *
     * @param rank   级别
     * @param paired 单数还是双数
     */
    public Stage(int rank, boolean paired) {
        this.rank = rank;
        this.paired = paired;
    }

    /**
     * 判定能否超越关卡
     *
     * @param stage 目标关卡
     * @return
     */
    public boolean covers(Stage stage) {
        // True when this rank is lower, or when the ranks match and this is single or is the
        // MAX_DOUBLE instance itself (an identity test); e.g. TOP_SINGLE covers TOP_DOUBLE, but
        // LOW_DOUBLE does not cover itself.
        return rank < stage.rank ||
                (!paired || MAX_DOUBLE == this) && rank == stage.rank;
    }

    /**
     * 下一关
     *
     * @return
     */
    public Stage next() {
        // A double stage returns itself; a single stage returns VALUES[rank + 1], e.g. HIGH_SINGLE
        // (rank 4) gives VALUES[5], which is HIGH_DOUBLE.
        return paired ? this : VALUES[rank + 1];
    }
}
