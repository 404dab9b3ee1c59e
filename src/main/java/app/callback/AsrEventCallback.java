package app.callback;

/**
 * Messages of the recognition engine: the message type (1001 started, 1204 final result, 1002
 * stopped, 1003 error, ...) and its text.
 */
public interface AsrEventCallback {
    void onEvent(int type, String data);
}
