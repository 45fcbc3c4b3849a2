/*
 * One camera: runs its work on the camera executor and keeps the names attached to it, the session
 * config that it runs and a pending close.
 */
package androidx.camera.camera2.internal;

import android.graphics.SurfaceTexture;
import android.view.Surface;

import androidx.camera.core.impl.SessionConfig;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

public final class Camera2CameraImpl {
    /**
     * The static helpers in this class never run queued work themselves; they only hand runnables
     * to this executor.
     */
    final Executor executor;
    final CaptureSession captureSession;
    /**
     * Duplicates are kept because processItems uses addAll, and the deferred close clears the
     * whole list.
     */
    final List<String> attachedNames = new ArrayList<>();
    SessionConfig sessionConfig;
    /**
     * attachCloseCompleter sets this and runDeferredTask completes it with null; it must be set
     * before runDeferredTask runs, because set is called on it without a null check.
     */
    y.b_2.a_2 closeCompleter;

    public Camera2CameraImpl(Executor executor, CaptureSession captureSession) {
        this.executor = executor;
        this.captureSession = captureSession;
    }

    static void processItems(Camera2CameraImpl camera, ArrayList items) {
        camera.attachedNames.addAll(items);
    }

    /**
     * This method never sets the completer itself, so the answer reflects the names as they stand
     * when the queued step runs on the camera executor.
     */
    static Object attachNamedCompleter(Camera2CameraImpl camera, String name, y.b_2.a_2 completer) {
        camera.executor.execute(new ArgsRunnable(camera, completer, name, 0));
        return "isAttached";
    }

    /**
     * Only an exact equals match gives true: with a and b attached, a gives true and c gives
     * false.
     */
    static void completeWithName(Camera2CameraImpl camera, String name, y.b_2.a_2 completer) {
        completer.set(camera.attachedNames.contains(name));
    }

    static Object attachStateCompleter(Camera2CameraImpl camera, y.b_2.a_2 completer) {
        camera.executor.execute(new CameraTask(1, camera, completer));
        return "getAttachedNames";
    }

    static void completeOnCameraExecutor(Camera2CameraImpl camera, y.b_2.a_2 completer) {
        // The completer gets a copy, so later changes to attachedNames do not show in the list
        // handed out.
        completer.set(new ArrayList<>(camera.attachedNames));
    }

    /**
     * The completer is stored first, so it is in place whenever the queued close step runs.
     */
    static Object attachCloseCompleter(Camera2CameraImpl camera, y.b_2.a_2 completer) {
        camera.closeCompleter = completer;
        camera.executor.execute(new CaptureRunnable(0, camera));
        return "close";
    }

    // The deferred close: detaches everything and stops the repeating request.
    static void runDeferredTask(Camera2CameraImpl camera) {
        // The order matters: the session config is nulled before handleSessionTask copies it,
        // which leaves the repeating config null, and the completer is set only after that stop.
        camera.attachedNames.clear();
        camera.captureSession.sessionConfig = null;
        CaptureSession.handleSessionTask(camera.captureSession);
        camera.closeCompleter.set(null);
    }

    /**
     * Only sessionConfig is written here; repeatingConfig is left to the step queued on the camera
     * executor.
     */
    static void updateCaptureSessionConfig(Camera2CameraImpl camera) {
        camera.captureSession.sessionConfig = camera.sessionConfig;
        camera.executor.execute(new CaptureRunnable(1, camera.captureSession));
    }

    // The scheduled reopen.
    static void runScheduledTask(Camera2CameraImpl camera) {
        updateCaptureSessionConfig(camera);
    }

    /**
     * Nothing changes synchronously; the reset is handled only when the queued step runs.
     */
    static void handleSurfaceReset(Camera2CameraImpl camera) {
        camera.executor.execute(new SessionRunnable(0, camera));
    }

    static void reportSessionConfigError(SessionConfig.ErrorListener listener, SessionConfig sessionConfig) {
        listener.onError(sessionConfig);
    }

    static void releaseSurface(Surface surface, SurfaceTexture surfaceTexture) {
        surface.release();
        surfaceTexture.release();
    }

    public static final class ErrorTimeoutReopenScheduler {
        public static final class ScheduleNode {
            final Camera2CameraImpl camera;

            public ScheduleNode(Camera2CameraImpl camera) {
                this.camera = camera;
            }

            /**
             * The step goes onto the node's camera executor rather than running here, so a reopen
             * never runs inside the caller.
             */
            static void runNode(ScheduleNode node) {
                node.camera.executor.execute(new ScheduleRunnable(0, node.camera));
            }
        }
    }
}
