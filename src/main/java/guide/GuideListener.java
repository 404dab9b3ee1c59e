package guide;

/**
 * Hears a first-run guide move from step to step and finish.
 */
public interface GuideListener {
    void onStep(int step);

    void onFinish();
}
