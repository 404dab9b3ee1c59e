package permission;

/**
 * The answer to one requested permission.
 */
public class PermissionResult {
    public final String name;
    public final boolean granted;
    /** Denied, and the system would show a rationale: asking again is allowed. */
    public final boolean shouldShowRationale;
    /** Denied with "don't ask again": only the settings screen can grant it. */
    public final boolean neverAsk;

    public PermissionResult(String name, boolean granted, boolean shouldShowRationale) {
        this.name = name;
        this.granted = granted;
        this.shouldShowRationale = shouldShowRationale;
        this.neverAsk = !granted && !shouldShowRationale;
    }
}
