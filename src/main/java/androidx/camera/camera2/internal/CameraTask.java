/*
 * Packs one of five static camera callbacks into a Runnable so it can be handed to an executor.
 * The constructor stores a selector and two untyped arguments, and run() casts them to the types
 * the chosen callback expects. A kind that does not match its arguments fails only when run()
 * executes, with a ClassCastException.
 */
package androidx.camera.camera2.internal;

import androidx.camera.core.impl.SessionConfig;

public final class CameraTask implements Runnable {

    public final int kind;

    public final Object first;

    public final Object second;

    public CameraTask(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        // Kinds 1, 2 and 3 each pick one call. Kind 0 and every other value go elsewhere; for
        // example, kind 7 lands in default and forwards a session callback.
        switch (this.kind) {
            default: {
                SynchronizedCaptureSessionBaseImpl.forwardSessionCallback((SynchronizedCaptureSessionBaseImpl)this.first, (SynchronizedCaptureSession)this.second);
                return;
            }
            case 3: {
                FocusMeteringControl.completeFocusOperation((FocusMeteringControl)this.first, (y.b_2.a_2)this.second);
                return;
            }
            case 2: {
                Camera2CapturePipeline.registerResultListener((Camera2CameraControlImpl)this.first, (Camera2CapturePipeline.ResultListener)this.second);
                return;
            }
            case 1: {
                Camera2CameraImpl.completeOnCameraExecutor((Camera2CameraImpl)this.first, (y.b_2.a_2)this.second);
                return;
            }
            // Kind 0 has no body, so it leaves the switch and reaches the error-listener report
            // below, the only path that gets there.
            case 0: 
        }
        Camera2CameraImpl.reportSessionConfigError((SessionConfig.ErrorListener)this.first, (SessionConfig)this.second);
    }
}
