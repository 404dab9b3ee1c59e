package com.lorvevia.ddtx.view.player;

/**
 * Player settings shared by the player screens.
 */
public class GlobalPlayerConfig {

    public static class PlayConfig {
        /**
         * Whether playback goes on while the screen is in the background or the rest time stops
         * audio and video. Off by default: leaving the screen stops the player.
         */
        public static boolean backgroundPlay = false;
    }
}
