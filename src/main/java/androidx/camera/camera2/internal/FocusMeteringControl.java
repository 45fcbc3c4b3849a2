/*
 * Runs focus and metering, and cancels a pending run on its executor.
 */
package androidx.camera.camera2.internal;

import java.util.concurrent.Executor;

public final class FocusMeteringControl {
    final Executor executor;
    y.b_2.a_2 meteringCompleter;

    public FocusMeteringControl(Executor executor) {
        this.executor = executor;
    }

    static Object attachMeteringCompleter(FocusMeteringControl control, y.b_2.a_2 completer) {
        control.meteringCompleter = completer;
        return "startFocusAndMetering";
    }

    static Object attachFocusCompleter(FocusMeteringControl control, y.b_2.a_2 completer) {
        control.executor.execute(new CameraTask(3, control, completer));
        return "cancelFocusAndMetering";
    }

    // Ends a pending run as not focused; the completer tells whether there was one.
    static void completeFocusOperation(FocusMeteringControl control, y.b_2.a_2 completer) {
        boolean pending = control.meteringCompleter != null;
        if (pending) {
            control.meteringCompleter.set(false);
            control.meteringCompleter = null;
        }
        completer.set(pending);
    }
}
