/*
 * Wraps the stateless ScreenFlashTask step-finished notification as a Runnable for executors.
 */
package androidx.camera.camera2.internal;

public final class FlashTaskRunnable
implements Runnable {
    @Override
    public final void run() {
        Camera2CapturePipeline.ScreenFlashTask.onStepFinished();
    }
}
