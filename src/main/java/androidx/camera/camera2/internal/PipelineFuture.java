/*
 * Serves two roles for one stored target. As an AsyncFunction, apply always advances a
 * ScreenFlashTask to its next step, whatever kind holds. attachCompleter uses kind to choose
 * between a ResultListener and a Camera2CameraControlImpl.
 */
package androidx.camera.camera2.internal;

import androidx.camera.core.impl.utils.futures.AsyncFunction;

public final class PipelineFuture
implements y.b_2.c_2,
AsyncFunction {
    /**
     * kind is read only by attachCompleter, and target must have the type that kind's branch casts
     * to.
     */
    public final int kind;
    public final Object target;

    public PipelineFuture(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final c5.a_2 apply(Object value) {
        return Camera2CapturePipeline.ScreenFlashTask.runNextStep((Camera2CapturePipeline.ScreenFlashTask)this.target, (Void)value);
    }

    @Override
    public final Object attachCompleter(y.b_2.a_2 completer) {
        switch (this.kind) {
            default: {
                return Camera2CameraControlImpl.attachControlCompleter((Camera2CameraControlImpl)this.target, completer);
            }
            // Kind 0 drops out of the switch to the ResultListener call; any other kind takes the
            // control branch.
            case 0: 
        }
        return Camera2CapturePipeline.ResultListener.attachListenerCompleter((Camera2CapturePipeline.ResultListener)this.target, completer);
    }
}
