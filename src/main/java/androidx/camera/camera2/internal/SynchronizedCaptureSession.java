/*
 * A capture session whose state changes reach a StateCallback.
 */
package androidx.camera.camera2.internal;

public interface SynchronizedCaptureSession {
    interface StateCallback {
        void onConfigured(SynchronizedCaptureSession session);
    }
}
