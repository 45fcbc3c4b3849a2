/*
 * Opens a synchronized session on a list of surfaces and forwards its state to a StateCallback.
 */
package androidx.camera.camera2.internal;

import java.util.List;

public final class SynchronizedCaptureSessionBaseImpl implements SynchronizedCaptureSession {
    final SynchronizedCaptureSession.StateCallback stateCallback;

    public SynchronizedCaptureSessionBaseImpl(SynchronizedCaptureSession.StateCallback stateCallback) {
        this.stateCallback = stateCallback;
    }

    static void forwardSessionCallback(SynchronizedCaptureSessionBaseImpl impl, SynchronizedCaptureSession session) {
        impl.stateCallback.onConfigured(session);
    }

    // Gives the surfaces, or fails where a surface is null because its output is gone.
    static c5.a_2 processSurfaceLists(SynchronizedCaptureSessionBaseImpl impl, List outputs, List surfaces) {
        y.b_2.d_2 future = new y.b_2.d_2();
        for (int i = 0; i < surfaces.size(); i++) {
            if (surfaces.get(i) == null) {
                future.completeExceptionally(new IllegalArgumentException("Surface closed: " + outputs.get(i)));
                return future;
            }
        }
        future.complete(surfaces);
        return future;
    }
}
