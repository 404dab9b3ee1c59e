package app.base;

import com.lorvevia.api.entity.ai.ChatCartoonsModel;
import com.trello.rxlifecycle4.components.support.RxAppCompatActivity;

/**
 * What a voice screen asks of its speech controller, whatever engine sits behind it: which
 * character speaks, whether the recogniser is listening, whether a reply is being played, and
 * stopping that reply. The engine side (listening, the character's model, stopping the voice) is
 * the subclass's.
 */
public abstract class BaseChatController {

    /**
     * Set by the screen from the voice's messages: true once a reply's audio plays, false when it
     * ends, fails or is stopped.
     */
    public boolean playing;

    public BaseChatController(RxAppCompatActivity activity) {
    }

    public abstract boolean isActive();

    public abstract void setChatModel(ChatCartoonsModel model);

    public abstract void stopTts();

    public void setCartoon(ChatCartoonsModel cartoon) {
        setChatModel(cartoon);
    }

    public boolean isListening() {
        return isActive();
    }

    public boolean isPlaying() {
        return playing;
    }

    public void setPlaying(boolean playing) {
        this.playing = playing;
    }

    public boolean isSpeaking() {
        return isPlaying();
    }

    /**
     * Stops the reply being spoken.
     */
    public void stop() {
        stopTts();
        playing = false;
    }
}
