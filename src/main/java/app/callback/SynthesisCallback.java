package app.callback;

/**
 * Messages of the synthesis (TTS) engine: the message type (1401 playback started, 1402 playback
 * finished, 1407 audio ready, 1002 stopped, 1003 error, ...), its raw bytes and their length.
 */
public interface SynthesisCallback {
    void onMessage(int type, byte[] data, int len);
}
