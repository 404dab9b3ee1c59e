package app.callback;

/**
 * The answer to a request made of the speech engine, such as starting to listen.
 */
public interface ActionCallback {
    void onSuccess();

    void onFailure();
}
