/*
 * A FrameLayout that owns one AliPlayer, made in the constructor, and forwards playback calls to
 * it. setSurfaceType must run before anything shows: it puts a TextureView or SurfaceView child
 * behind the other children and gives it a callback that hands each new surface to the player and
 * clears the player's surface when that surface is destroyed. The two inner renderers turn their
 * platform surface callbacks into that one callback.
 */
package com.lorvevia.ddtx.view.player;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.TextureView;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.aliyun.player.AliPlayer;
import com.aliyun.player.AliPlayerFactory;
import com.aliyun.player.IPlayer;
import com.aliyun.player.source.UrlSource;

/**
 * Player view: a FrameLayout holding one AliPlayer and the surface it draws on. The surface is a
 * TextureView or a SurfaceView child, chosen by setSurfaceType, and handed to the player whenever
 * it becomes available.
 */
public class AliyunRenderView extends FrameLayout {

    public enum SurfaceType {
        TEXTURE_VIEW,
        SURFACE_VIEW
    }

    /**
     * The single player every forwarding method below calls into.
     */
    public AliPlayer aliPlayer;
    /**
     * Null until setSurfaceType runs; until then there is no surface child and the player has
     * nothing to draw on.
     */
    public PlayerController renderView;

    public AliyunRenderView(@NonNull Context context) {
        this(context, null);
    }

    public AliyunRenderView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AliyunRenderView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Built from the application context, not the view's context, and never replaced
        // afterwards.
        aliPlayer = AliPlayerFactory.createAliPlayer(context.getApplicationContext());
    }

    public AliPlayer getAliPlayer() {
        return aliPlayer;
    }

    /**
     * Replaces the surface child; a surface already handed to the player is withdrawn first.
     */
    public void setSurfaceType(SurfaceType surfaceType) {
        // Removes the old surface child and clears the player's surface so it is not left pointing
        // at the surface of the view just taken away.
        if (renderView != null) {
            removeView(renderView.getView());
            aliPlayer.setSurface(null);
        }
        // Any value other than TEXTURE_VIEW, null included, yields a SurfaceRender.
        renderView = surfaceType == SurfaceType.TEXTURE_VIEW ? new TextureRender(getContext()) : new SurfaceRender(getContext());
        renderView.setSurfaceCallback(new PlayerController.SurfaceCallback() {
            @Override
            public void onSurfaceAvailable(Surface surface) {
                // Runs each time the surface is created anew, such as after the view is
                // reattached, so the player always draws on the current surface.
                aliPlayer.setSurface(surface);
            }

            // Size changes are not passed on; how video fits the surface is set through
            // setScaleModel.
            @Override
            public void onSurfaceSizeChanged(int width, int height) {
            }

            @Override
            public void onSurfaceDestroyed() {
                aliPlayer.setSurface(null);
            }
        });
        // Index 0 puts the surface beneath any other children, stretched to fill this layout.
        addView(renderView.getView(), 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
    }

    /**
     * These methods only forward to aliPlayer; how each behaves, and in what order they must be
     * called, is up to the player.
     */
    public void setDataSource(UrlSource source) {
        aliPlayer.setDataSource(source);
    }

    public void prepare() {
        aliPlayer.prepare();
    }

    public void start() {
        aliPlayer.start();
    }

    public void pause() {
        aliPlayer.pause();
    }

    public void stop() {
        aliPlayer.stop();
    }

    public void release() {
        aliPlayer.release();
    }

    public void seekTo(long position, IPlayer.SeekMode seekMode) {
        aliPlayer.seekTo(position, seekMode);
    }

    /**
     * In milliseconds; 0 until the source is prepared.
     */
    public long getDuration() {
        // Forwarded to the player unchanged.
        return aliPlayer.getDuration();
    }

    public void setAutoPlay(boolean autoPlay) {
        aliPlayer.setAutoPlay(autoPlay);
    }

    public void setLoop(boolean loop) {
        aliPlayer.setLoop(loop);
    }

    /**
     * The method name differs from the forwarded call, setScaleMode.
     */
    public void setScaleModel(IPlayer.ScaleMode scaleMode) {
        aliPlayer.setScaleMode(scaleMode);
    }

    public void setOnPreparedListener(IPlayer.OnPreparedListener listener) {
        aliPlayer.setOnPreparedListener(listener);
    }

    public void setOnInfoListener(IPlayer.OnInfoListener listener) {
        aliPlayer.setOnInfoListener(listener);
    }

    public void setOnCompletionListener(IPlayer.OnCompletionListener listener) {
        aliPlayer.setOnCompletionListener(listener);
    }

    public void setOnErrorListener(IPlayer.OnErrorListener listener) {
        aliPlayer.setOnErrorListener(listener);
    }

    /**
     * Wraps the TextureView's SurfaceTexture in a Surface that this class creates and releases
     * itself.
     */
    static class TextureRender extends TextureView implements PlayerController, TextureView.SurfaceTextureListener {
        public SurfaceCallback callback;
        public Surface surface;

        TextureRender(Context context) {
            super(context);
            setSurfaceTextureListener(this);
        }

        @Override
        public View getView() {
            return this;
        }

        @Override
        public void setSurfaceCallback(SurfaceCallback callback) {
            this.callback = callback;
        }

        @Override
        public void onSurfaceTextureAvailable(@NonNull SurfaceTexture surfaceTexture, int width, int height) {
            // A new Surface is made on each availability; the one from the previous cycle was
            // already released in onSurfaceTextureDestroyed.
            surface = new Surface(surfaceTexture);
            // With no callback yet the surface is kept but not passed on, and setting a callback
            // later does not resend it; setSurfaceType sets the callback before the view is added,
            // so it is in place in time.
            if (callback != null) {
                callback.onSurfaceAvailable(surface);
            }
        }

        @Override
        public void onSurfaceTextureSizeChanged(@NonNull SurfaceTexture surfaceTexture, int width, int height) {
            if (callback != null) {
                callback.onSurfaceSizeChanged(width, height);
            }
        }

        @Override
        public boolean onSurfaceTextureDestroyed(@NonNull SurfaceTexture surfaceTexture) {
            // The player is told first, so it drops the surface before the Surface is released
            // just below.
            if (callback != null) {
                callback.onSurfaceDestroyed();
            }
            if (surface != null) {
                surface.release();
                surface = null;
            }
            // Returning true lets TextureView release the SurfaceTexture itself.
            return true;
        }

        @Override
        public void onSurfaceTextureUpdated(@NonNull SurfaceTexture surfaceTexture) {
        }
    }

    /**
     * Uses the SurfaceHolder's own surface, which the holder creates and frees, so this class
     * releases nothing.
     */
    static class SurfaceRender extends SurfaceView implements PlayerController, SurfaceHolder.Callback {
        public SurfaceCallback callback;

        SurfaceRender(Context context) {
            super(context);
            getHolder().addCallback(this);
        }

        @Override
        public View getView() {
            return this;
        }

        @Override
        public void setSurfaceCallback(SurfaceCallback callback) {
            this.callback = callback;
        }

        @Override
        public void surfaceCreated(@NonNull SurfaceHolder holder) {
            if (callback != null) {
                // Called each time the holder creates its surface, so the player gets the current
                // one.
                callback.onSurfaceAvailable(holder.getSurface());
            }
        }

        @Override
        public void surfaceChanged(@NonNull SurfaceHolder holder, int format, int width, int height) {
            if (callback != null) {
                callback.onSurfaceSizeChanged(width, height);
            }
        }

        @Override
        public void surfaceDestroyed(@NonNull SurfaceHolder holder) {
            // The holder's surface becomes unusable after this returns, so the player's surface is
            // cleared now.
            if (callback != null) {
                callback.onSurfaceDestroyed();
            }
        }
    }
}
