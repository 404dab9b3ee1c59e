/*
 * Contract for a player widget. It exposes its backing View and accepts one SurfaceCallback, which
 * is told when a Surface becomes available, changes size or is destroyed.
 */
package com.lorvevia.ddtx.view.player;

import android.view.Surface;
import android.view.View;

public interface PlayerController {

    View getView();

    void setSurfaceCallback(SurfaceCallback callback);

    interface SurfaceCallback {

        void onSurfaceAvailable(Surface surface);

        void onSurfaceSizeChanged(int width, int height);

        void onSurfaceDestroyed();
    }
}
