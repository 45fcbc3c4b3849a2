/*
 * Defers session-config updates, or closing a CameraDevice, to an executor.
 */
package androidx.camera.camera2.internal;

import android.hardware.camera2.CameraDevice;

public final class SessionRunnable
implements Runnable {
    public final int kind;
    public final Object target;

    public SessionRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        // Kind 0 updates the camera's capture-session config, kind 1 makes the control apply its
        // session config synchronously, and any other value closes target as a CameraDevice.
        switch (this.kind) {
            case 0: {
                Camera2CameraImpl.updateCaptureSessionConfig((Camera2CameraImpl)this.target);
                return;
            }
            case 1: {
                ((Camera2CameraControlImpl)this.target).updateSessionConfigSynchronous();
                return;
            }
            default: {
                ((CameraDevice)this.target).close();
                return;
            }
        }
    }
}
