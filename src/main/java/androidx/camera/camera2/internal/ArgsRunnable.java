/*
 * Carries three untyped arguments to one of two static calls that run later on an executor, with
 * kind choosing the call.
 */
package androidx.camera.camera2.internal;

import androidx.camera.core.impl.CameraCaptureCallback;

import java.util.concurrent.Executor;

public final class ArgsRunnable
implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * kind comes last in this constructor, unlike most of the sibling adapters.
     */
    public ArgsRunnable(Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            default: {
                Camera2CameraControlImpl.registerCaptureCallback((Camera2CameraControlImpl)this.first, (Executor)this.second, (CameraCaptureCallback)this.third);
                return;
            }
            // Kind 0 leaves the switch for completeWithName, which takes third before second. Any
            // other kind registers a capture callback, using second as its Executor.
            case 0: 
        }
        Camera2CameraImpl.completeWithName((Camera2CameraImpl)this.first, (String)this.third, (y.b_2.a_2)this.second);
    }
}
