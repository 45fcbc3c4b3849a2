/*
 * Runs a scheduled reopen node, a camera's scheduled task, or a pipeline's post-capture step,
 * chosen by kind.
 */
package androidx.camera.camera2.internal;

public final class ScheduleRunnable
implements Runnable {
    public final int kind;
    public final Object target;

    public ScheduleRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        // Kinds 1 and 0 return from their cases. Any other value falls out of the switch, treats
        // target as a Pipeline and runs its post-capture step.
        switch (this.kind) {
            case 1: {
                Camera2CameraImpl.ErrorTimeoutReopenScheduler.ScheduleNode.runNode((Camera2CameraImpl.ErrorTimeoutReopenScheduler.ScheduleNode)this.target);
                return;
            }
            case 0: {
                Camera2CameraImpl.runScheduledTask((Camera2CameraImpl)this.target);
                return;
            }
        }
        ((Camera2CapturePipeline.Pipeline)this.target).executePostCapture();
    }
}
