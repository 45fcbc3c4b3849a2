/*
 * Holds the session config handed to it and the config that its repeating request runs.
 */
package androidx.camera.camera2.internal;

import androidx.camera.core.impl.SessionConfig;

public final class CaptureSession implements SynchronizedCaptureSession.StateCallback {
    SessionConfig sessionConfig;
    SessionConfig repeatingConfig;

    // The repeating request starts running the handed config.
    static void handleSessionTask(CaptureSession session) {
        session.repeatingConfig = session.sessionConfig;
    }

    @Override
    public void onConfigured(SynchronizedCaptureSession session) {
        handleSessionTask(this);
    }
}
