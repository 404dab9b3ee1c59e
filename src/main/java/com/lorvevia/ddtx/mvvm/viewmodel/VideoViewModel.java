/*
 * Holds the bound state of a video player view (title, times, quality, panel, play and orientation
 * flags) and turns taps into SingleLiveEvents for the view to act on. All handlers except
 * togglePanel first drop a tap that FastClickUtil.isFastClick flags. No model calls are made;
 * playback itself is left to whoever observes the events.
 */
package com.lorvevia.ddtx.mvvm.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import app.model.DefaultModel;

import com.lorvevia.lib_common.event.SingleLiveEvent;
import com.lorvevia.lib_common.mvvm.viewmodel.BaseViewModel;
import com.lorvevia.lib_common.util.FastClickUtil;

public class VideoViewModel extends BaseViewModel<DefaultModel> {
    public ObservableField title = new ObservableField<>();
    public ObservableField totalTime = new ObservableField<>();
    public ObservableField currentTime = new ObservableField<>();
    public ObservableField quality = new ObservableField<>();
    /**
     * These raw Boolean flags start false and are unboxed on read, so none of them may be set to
     * null.
     */
    public ObservableField isPanelShown = new ObservableField<>(false);
    public ObservableField isPlaying = new ObservableField<>(false);
    public ObservableField isLandscape = new ObservableField<>(false);
    public ObservableField isPaused = new ObservableField<>(false);
    /**
     * playMode starts at 0. onPlayPauseClick casts it to int, so it must never be set to null.
     */
    public ObservableField<Integer> playMode = new ObservableField<>(0);

    /**
     * Event fields start null and are filled by their getters through createLiveData, so handlers
     * always go through the getters.
     */
    public SingleLiveEvent episodeEvent;
    public SingleLiveEvent qualityEvent;
    public SingleLiveEvent nextVideoEvent;
    public SingleLiveEvent<Boolean> landscapeEvent;
    public SingleLiveEvent playPauseEvent;

    public VideoViewModel(@NonNull Application application, DefaultModel model) {
        super(application, model);
    }

    public SingleLiveEvent<Boolean> getLandscapeEvent() {
        landscapeEvent = createLiveData(landscapeEvent);
        return landscapeEvent;
    }

    public SingleLiveEvent getNextVideoEvent() {
        nextVideoEvent = createLiveData(nextVideoEvent);
        return nextVideoEvent;
    }

    public SingleLiveEvent getPlayPauseEvent() {
        playPauseEvent = createLiveData(playPauseEvent);
        return playPauseEvent;
    }

    public SingleLiveEvent getEpisodeEvent() {
        episodeEvent = createLiveData(episodeEvent);
        return episodeEvent;
    }

    public SingleLiveEvent getQualityEvent() {
        qualityEvent = createLiveData(qualityEvent);
        return qualityEvent;
    }


    public void enterLandscape() {
        if (FastClickUtil.isFastClick()) {
            return;
        }
        // The event fires before the flags change. Entering landscape also hides the panel.
        getLandscapeEvent().setValue(true);
        isPanelShown.set(false);
        isLandscape.set(true);
    }

    public void exitLandscape() {
        if (FastClickUtil.isFastClick()) {
            return;
        }
        // Fires false and clears isPaused but leaves isLandscape as it is. togglePanel stays a
        // no-op until something sets isLandscape back to false.
        getLandscapeEvent().setValue(false);
        isPaused.set(false);
    }

    public void onNextVideoClick() {
        if (FastClickUtil.isFastClick()) {
            return;
        }
        getNextVideoEvent().call();
    }

    public void onPlayPauseClick() {
        if (FastClickUtil.isFastClick()) {
            return;
        }
        // When playMode is 4, a tap is swallowed silently and no play/pause event fires.
        if ((int) playMode.get() == 4) {
            return;
        }
        getPlayPauseEvent().call();
    }

    public void togglePanel() {
        // In landscape the tap is ignored, and the panel keeps its current state.
        if ((boolean) isLandscape.get()) {
            return;
        }
        // Flips the panel flag by unboxing the current value and storing its negation.
        isPanelShown.set(!(boolean) isPanelShown.get());
    }

    public void onEpisodeClick() {
        if (FastClickUtil.isFastClick()) {
            return;
        }
        getEpisodeEvent().call();
        // The panel is closed after the event fires; onQualityClick does the same.
        isPanelShown.set(false);
    }

    public void onQualityClick() {
        if (FastClickUtil.isFastClick()) {
            return;
        }
        getQualityEvent().call();
        isPanelShown.set(false);
    }

}
