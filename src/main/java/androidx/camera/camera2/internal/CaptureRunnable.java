/*
 * Runs one of three session or camera tasks on an executor, with kind selecting the target's type.
 */
package androidx.camera.camera2.internal;

public final class CaptureRunnable
implements Runnable {
    public final int kind;
    public final Object target;

    public CaptureRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 1: {
                CaptureSession.handleSessionTask((CaptureSession)this.target);
                return;
            }
            default: {
                ProcessingCaptureSession.runSessionTask((ProcessingCaptureSession)this.target);
                return;
            }
            // Kind 1 handles a CaptureSession and kind 0 runs the camera's deferred task. Any
            // other value, for example 2, runs a ProcessingCaptureSession task.
            case 0: 
        }
        Camera2CameraImpl.runDeferredTask((Camera2CameraImpl)this.target);
    }
}
