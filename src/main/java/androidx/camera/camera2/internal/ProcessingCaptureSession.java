/*
 * Runs its steps on an executor over the capture session underneath.
 */
package androidx.camera.camera2.internal;

import java.util.concurrent.Executor;

public final class ProcessingCaptureSession {
    final Executor executor;
    final CaptureSession captureSession;

    public ProcessingCaptureSession(Executor executor, CaptureSession captureSession) {
        this.executor = executor;
        this.captureSession = captureSession;
    }

    /**
     * The underlying session starts repeating its handed config at once, on the calling thread.
     */
    static void runSessionTask(ProcessingCaptureSession session) {
        CaptureSession.handleSessionTask(session.captureSession);
    }

    /**
     * This method does no work itself: it queues the step on the session executor and returns
     * null, so repeatingConfig stays as it was until that executor runs.
     */
    static Object afterSessionStep(ProcessingCaptureSession session, Void value) {
        session.executor.execute(new CaptureRunnable(2, session));
        return null;
    }
}
