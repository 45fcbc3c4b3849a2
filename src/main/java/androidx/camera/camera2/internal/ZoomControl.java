/*
 * Holds the camera's zoom state.
 */
package androidx.camera.camera2.internal;

import androidx.camera.core.ZoomState;

public final class ZoomControl {
    ZoomState zoomState;

    /**
     * The state is stored and the completer is set at once on the calling thread with the ratio; a
     * state of 2.5 gives 2.5f.
     */
    static Object attachZoomCompleter(ZoomControl control, ZoomState zoomState, y.b_2.a_2 completer) {
        control.zoomState = zoomState;
        completer.set(zoomState.getZoomRatio());
        return "setZoomRatio";
    }
}
