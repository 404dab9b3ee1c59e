package callback;

/**
 * Answer of OneKeyLoginInit.checkPreLogin: whether a one-key (GeYan) pre-login is available, so the
 * quick-login page can be offered.
 */
public interface PreLoginCallback {
    void onPreLoginResult(boolean success);
}
