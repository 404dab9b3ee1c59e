package callback;

/**
 * The answer of the one-key login's pre-login: whether the carrier number can be used.
 */
public interface PreLoginCallback {
    void onPreLoginResult(boolean success);
}
