/*
 * Adapts one target to two function interfaces. apply continues a ProcessingCaptureSession after a
 * step that yields no value. attachCompleter, keyed by kind, passes the completer to either a
 * ScreenFlashTask or a FocusMeteringControl.
 */
package androidx.camera.camera2.internal;

public final class SessionFuture
implements y.b_2.c_2,
o.a_2 {
    public final int kind;
    public final Object target;

    public SessionFuture(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object apply(Object value) {
        return ProcessingCaptureSession.afterSessionStep((ProcessingCaptureSession)this.target, (Void)value);
    }

    @Override
    public final Object attachCompleter(y.b_2.a_2 completer) {
        switch (this.kind) {
            default: {
                return FocusMeteringControl.attachMeteringCompleter((FocusMeteringControl)this.target, completer);
            }
            // Kind 0 leaves the switch to attach a ScreenFlashTask completer; any other kind uses
            // the metering completer.
            case 0: 
        }
        return Camera2CapturePipeline.ScreenFlashTask.attachTaskCompleter((Camera2CapturePipeline.ScreenFlashTask)this.target, completer);
    }
}
