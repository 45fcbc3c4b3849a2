/*
 * Lets one stored target serve three callback interfaces, with kind deciding how target is read.
 * apply runs a ScreenFlashTask's final step, and onSurfaceReset passes target to the camera's
 * surface-reset handler. attachCompleter dispatches on kind. apply and onSurfaceReset cast without
 * looking at kind, so each instance must be built for the interface it will be used through.
 */
package androidx.camera.camera2.internal;

import androidx.camera.core.impl.utils.futures.AsyncFunction;

import java.util.concurrent.atomic.AtomicReference;

public final class SurfaceResetFuture
implements MeteringRepeatingSession.SurfaceResetCallback,
AsyncFunction,
y.b_2.c_2 {
    public final int kind;
    public final Object target;

    public SurfaceResetFuture(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final c5.a_2 apply(Object value) {
        return Camera2CapturePipeline.ScreenFlashTask.runFinalStep((Camera2CapturePipeline.ScreenFlashTask)this.target, (Void)value);
    }

    @Override
    public final Object attachCompleter(y.b_2.a_2 completer) {
        // Kind 2 reads target as an AtomicReference and kind 3 reads it as a TorchTask. Every
        // other value, including 0 and 1, falls to the focus-metering branch. Each branch returns,
        // so nothing follows the switch.
        switch (this.kind) {
            default: {
                return FocusMeteringControl.attachFocusCompleter((FocusMeteringControl)this.target, completer);
            }
            case 2: {
                return Camera2CapturePipeline.ScreenFlashTask.attachReferenceCompleter((AtomicReference)this.target, completer);
            }
            case 3: {
                return Camera2CapturePipeline.TorchTask.attachTorchCompleter((Camera2CapturePipeline.TorchTask)this.target, completer);
            }
        }
    }

    @Override
    public final void onSurfaceReset() {
        Camera2CameraImpl.handleSurfaceReset((Camera2CameraImpl)this.target);
    }
}
