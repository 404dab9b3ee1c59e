/*
 * Stand-in for the Aliyun player SDK's player (com.aliyun.sdk.android:AliyunPlayer, not served by
 * the build's repositories). It draws nothing; it keeps the player's state and clock, so the app's
 * own playback logic (resume, next episode, breakpoints) runs for real:
 * - prepare() opens the source URL on a background thread (a GET for its first byte). An
 *   unreachable URL or an HTTP status of 400 or more ends in onError. The stream's duration, in
 *   milliseconds, is taken from the URL's "duration" query parameter or, when that is absent, from
 *   the response header "X-Media-Duration"; a stream with neither also ends in onError. Then
 *   onPrepared, and with auto-play on, playback starts at once.
 * - While playing, the position follows SystemClock.uptimeMillis() and is reported every 500 ms as
 *   InfoCode.CurrentPosition; at the duration it is reported once more and onCompletion follows
 *   (with loop on, it starts over instead).
 * - pause/start/seekTo move the clock as a player does; stop ends playback (prepare again to
 *   play); release ends everything.
 * Listeners are called on the main thread.
 */
package com.aliyun.player;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Surface;

import com.aliyun.player.bean.ErrorInfo;
import com.aliyun.player.bean.InfoBean;
import com.aliyun.player.bean.InfoCode;
import com.aliyun.player.source.UrlSource;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.HashMap;
import java.util.Map;

class StandInPlayer implements AliPlayer {
    static final long REPORT_INTERVAL_MS = 500;

    private static final int IDLE = 0, INITIALIZED = 1, PREPARING = 2, PREPARED = 3, STARTED = 4,
            PAUSED = 5, STOPPED = 6, COMPLETION = 7, ERROR = 8, RELEASED = 9;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Map<Integer, Integer> options = new HashMap<>();
    private final Runnable tick = this::onTick;

    private int state = IDLE;
    /** Bumped by every new source, prepare, stop and release, so a late open result is dropped. */
    private int generation;
    private String uri;
    private long duration;
    /** Position when the clock last started, or the position itself while not playing. */
    private long basePosition;
    private long startedAt;
    private boolean autoPlay;
    private boolean loop;
    private ScaleMode scaleMode = ScaleMode.SCALE_ASPECT_FIT;
    private Surface surface;

    private OnPreparedListener preparedListener;
    private OnCompletionListener completionListener;
    private OnInfoListener infoListener;
    private OnErrorListener errorListener;

    @Override
    public void setDataSource(UrlSource source) {
        if (state == RELEASED) {
            return;
        }
        handler.removeCallbacks(tick);
        generation++;
        uri = source == null ? null : source.getUri();
        duration = 0;
        basePosition = 0;
        state = INITIALIZED;
    }

    @Override
    public void prepare() {
        if (state == RELEASED || uri == null) {
            return;
        }
        handler.removeCallbacks(tick);
        final int gen = ++generation;
        final String url = uri;
        duration = 0;
        basePosition = 0;
        state = PREPARING;
        new Thread(() -> {
            long length = -1;
            String error = null;
            try {
                length = open(url);
            } catch (IOException | RuntimeException e) {
                error = e.toString();
            }
            final long found = length;
            final String failure = error;
            handler.post(() -> onOpened(gen, found, failure));
        }, "StandInPlayer-open").start();
    }

    /** Connects to the stream and returns its duration in milliseconds. */
    private static long open(String url) throws IOException {
        URLConnection connection = new URL(url).openConnection();
        connection.setConnectTimeout(10000);
        connection.setReadTimeout(10000);
        connection.setRequestProperty("Range", "bytes=0-0");
        String header;
        try {
            connection.connect();
            if (connection instanceof HttpURLConnection) {
                int code = ((HttpURLConnection) connection).getResponseCode();
                if (code >= 400) {
                    throw new IOException("HTTP " + code + " for " + url);
                }
            }
            header = connection.getHeaderField("X-Media-Duration");
        } finally {
            if (connection instanceof HttpURLConnection) {
                ((HttpURLConnection) connection).disconnect();
            }
        }
        String value = Uri.parse(url).getQueryParameter("duration");
        if (value == null) {
            value = header;
        }
        if (value == null) {
            throw new IOException("no duration for " + url);
        }
        long length = Long.parseLong(value.trim());
        if (length <= 0) {
            throw new IOException("bad duration " + value + " for " + url);
        }
        return length;
    }

    private void onOpened(int gen, long length, String failure) {
        if (gen != generation || state != PREPARING) {
            return;
        }
        if (failure != null) {
            state = ERROR;
            if (errorListener != null) {
                ErrorInfo info = new ErrorInfo();
                info.setMsg(failure);
                errorListener.onError(info);
            }
            return;
        }
        duration = length;
        state = PREPARED;
        if (preparedListener != null) {
            preparedListener.onPrepared();
        }
        if (autoPlay && state == PREPARED && gen == generation) {
            start();
        }
    }

    @Override
    public void start() {
        if (state == COMPLETION) {
            basePosition = 0;
        } else if (state != PREPARED && state != PAUSED) {
            return;
        }
        state = STARTED;
        startedAt = SystemClock.uptimeMillis();
        schedule();
    }

    @Override
    public void pause() {
        if (state != STARTED) {
            return;
        }
        basePosition = position();
        handler.removeCallbacks(tick);
        state = PAUSED;
    }

    @Override
    public void stop() {
        if (state == IDLE || state == RELEASED || state == INITIALIZED) {
            return;
        }
        generation++;
        handler.removeCallbacks(tick);
        basePosition = 0;
        state = STOPPED;
    }

    @Override
    public void release() {
        generation++;
        handler.removeCallbacks(tick);
        state = RELEASED;
        preparedListener = null;
        completionListener = null;
        infoListener = null;
        errorListener = null;
        surface = null;
    }

    @Override
    public void seekTo(long position, SeekMode mode) {
        if (state != PREPARED && state != STARTED && state != PAUSED && state != COMPLETION) {
            return;
        }
        basePosition = Math.max(0, Math.min(position, duration));
        if (state == STARTED) {
            startedAt = SystemClock.uptimeMillis();
            schedule();
        } else if (state == COMPLETION) {
            state = PAUSED;
        }
    }

    @Override
    public long getDuration() {
        return duration;
    }

    private long position() {
        if (state != STARTED) {
            return basePosition;
        }
        return Math.min(duration, basePosition + SystemClock.uptimeMillis() - startedAt);
    }

    /** The next report comes after the interval, or at the end of the stream if that is sooner. */
    private void schedule() {
        handler.removeCallbacks(tick);
        long left = duration - position();
        handler.postDelayed(tick, Math.max(0, Math.min(REPORT_INTERVAL_MS, left)));
    }

    private void onTick() {
        if (state != STARTED) {
            return;
        }
        long now = position();
        report(now);
        if (state != STARTED) {
            return;
        }
        if (now < duration) {
            schedule();
        } else if (loop) {
            basePosition = 0;
            startedAt = SystemClock.uptimeMillis();
            schedule();
        } else {
            basePosition = duration;
            state = COMPLETION;
            if (completionListener != null) {
                completionListener.onCompletion();
            }
        }
    }

    private void report(long position) {
        if (infoListener != null) {
            InfoBean bean = new InfoBean();
            bean.setCode(InfoCode.CurrentPosition);
            bean.setExtraValue(position);
            infoListener.onInfo(bean);
        }
    }

    @Override
    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
    }

    @Override
    public void setLoop(boolean loop) {
        this.loop = loop;
    }

    @Override
    public void setScaleMode(ScaleMode scaleMode) {
        this.scaleMode = scaleMode;
    }

    @Override
    public void setSurface(Surface surface) {
        this.surface = surface;
    }

    /** Nothing is drawn, so there is nothing to clear. */
    @Override
    public void clearScreen() {
    }

    @Override
    public int setOption(int key, int value) {
        options.put(key, value);
        return 0;
    }

    @Override
    public void setOnPreparedListener(OnPreparedListener listener) {
        preparedListener = listener;
    }

    @Override
    public void setOnCompletionListener(OnCompletionListener listener) {
        completionListener = listener;
    }

    @Override
    public void setOnInfoListener(OnInfoListener listener) {
        infoListener = listener;
    }

    @Override
    public void setOnErrorListener(OnErrorListener listener) {
        errorListener = listener;
    }
}
