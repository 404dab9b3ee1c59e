package com.lorvevia.track.api;

/**
 * Outcome of an ApiRequest: the body of a 200 answer, or a code (the HTTP status, or -1) and a
 * message.
 */
public interface ApiResponse {
    void onSuccess(String response);

    void onError(int code, String message);
}
