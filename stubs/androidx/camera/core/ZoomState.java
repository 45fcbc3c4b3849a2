/*
 * Stand-in for the outside zoom state: a zoom ratio.
 */
package androidx.camera.core;

public final class ZoomState {
    final float zoomRatio;

    public ZoomState(float zoomRatio) {
        this.zoomRatio = zoomRatio;
    }

    public float getZoomRatio() {
        return zoomRatio;
    }
}
