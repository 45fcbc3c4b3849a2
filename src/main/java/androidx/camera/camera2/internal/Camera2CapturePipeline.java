/*
 * The capture pipeline: listeners that wait for a capture result, the torch and screen-flash tasks
 * and the post-capture that ends them.
 */
package androidx.camera.camera2.internal;

import android.hardware.camera2.CaptureResult;
import android.hardware.camera2.TotalCaptureResult;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

public final class Camera2CapturePipeline {
    /**
     * The listener goes to the end of the control's list and stays there until onCaptureResult
     * sees a result that its checker accepts.
     */
    static void registerResultListener(Camera2CameraControlImpl control, ResultListener listener) {
        control.resultListeners.add(listener);
    }

    public static final class ResultListener {
        public interface Checker {
            boolean check(TotalCaptureResult totalCaptureResult);
        }

        final Checker checker;
        /**
         * This must be set through attachListenerCompleter before the listener is registered,
         * because onCaptureResult calls set on it without a null check.
         */
        y.b_2.a_2 completer;

        public ResultListener(Checker checker) {
            this.checker = checker;
        }

        /**
         * This only stores the completer; registering the listener with a control is a separate
         * step.
         */
        static Object attachListenerCompleter(ResultListener listener, y.b_2.a_2 completer) {
            listener.completer = completer;
            return "waitForResult";
        }
    }

    public static final class TorchTask {
        final Camera2CameraControlImpl control;

        public TorchTask(Camera2CameraControlImpl control) {
            this.control = control;
        }

        /**
         * The constant is boxed so that equals also handles a result without FLASH_MODE: get then
         * returns null and the check is false.
         */
        static boolean checkTorchResult(TotalCaptureResult totalCaptureResult) {
            return Integer.valueOf(CaptureResult.FLASH_MODE_TORCH).equals(totalCaptureResult.get(CaptureResult.FLASH_MODE));
        }

        // Completes with the first result that shows the torch on.
        static Object attachTorchCompleter(TorchTask task, y.b_2.a_2 completer) {
            // The completer is attached before the listener is handed to the queued step, so the
            // listener is ready whenever that step runs.
            ResultListener listener = new ResultListener(new TorchChecker());
            ResultListener.attachListenerCompleter(listener, completer);
            task.control.camera.executor.execute(new CameraTask(2, task.control, listener));
            return "waitForTorch";
        }
    }

    public static final class ScreenFlashTask {
        final Camera2CameraControlImpl control;
        /**
         * attachTaskCompleter sets this and Pipeline.executePostCapture completes it with null; it
         * must be set before the post-capture runs.
         */
        y.b_2.a_2 completer;

        public ScreenFlashTask(Camera2CameraControlImpl control) {
            this.control = control;
        }

        static void onStepFinished() {
            Log.d("ScreenFlashTask", "Screen flash step finished");
        }

        /**
         * This is null when the result carries no CONTROL_AE_STATE.
         */
        static Object mapCaptureResult(TotalCaptureResult totalCaptureResult) {
            return totalCaptureResult.get(CaptureResult.CONTROL_AE_STATE);
        }

        /**
         * Only CONVERGED passes; SEARCHING fails, and so does a missing key, which maps to null.
         */
        static boolean checkCaptureResult(TotalCaptureResult totalCaptureResult) {
            return Integer.valueOf(CaptureResult.CONTROL_AE_STATE_CONVERGED).equals(mapCaptureResult(totalCaptureResult));
        }

        // Whoever lights the screen completes the completer in the reference.
        static Object attachReferenceCompleter(AtomicReference reference, y.b_2.a_2 completer) {
            reference.set(completer);
            return "screenFlashApplied";
        }

        // The task keeps the completer too, so that the post-capture ends it if the screen never reports.
        static Object attachTaskReferenceCompleter(ScreenFlashTask task, AtomicReference reference, y.b_2.a_2 completer) {
            attachTaskCompleter(task, completer);
            return attachReferenceCompleter(reference, completer);
        }

        static Object attachTaskCompleter(ScreenFlashTask task, y.b_2.a_2 completer) {
            task.completer = completer;
            return "screenFlashPostCapture";
        }

        // Waits for the first result whose exposure has converged.
        static c5.a_2 runNextStep(ScreenFlashTask task, Void value) {
            ResultListener listener = new ResultListener(new SurfaceCombinationChecker());
            task.control.camera.executor.execute(new CameraTask(2, task.control, listener));
            // The listener was queued for registration just above, and the returned future is
            // built around that same listener.
            return y.b_2.getFuture(new PipelineFuture(0, listener));
        }

        // Completes at the pipeline's post-capture.
        static c5.a_2 runFinalStep(ScreenFlashTask task, Void value) {
            return y.b_2.getFuture(new SessionFuture(0, task));
        }

        static c5.a_2 continueWithFuture(ScreenFlashTask task, y.b_2.d_2 future, Object value) {
            // The step is queued and the given future comes back unchanged, so the chain continues
            // with that future whatever value arrived.
            task.control.camera.executor.execute(new FlashTaskRunnable());
            return future;
        }
    }

    public static final class Pipeline {
        final List<ScreenFlashTask> tasks = new ArrayList<>();

        /**
         * Each task's completer gets null in list order; every task in the list must have had
         * attachTaskCompleter called, because set is called without a null check.
         */
        void executePostCapture() {
            for (ScreenFlashTask task : tasks) {
                task.completer.set(null);
            }
        }
    }
}
