/*
 * Controls one camera: its session config, the capture callbacks registered with it and the
 * listeners that wait for its capture results.
 */
package androidx.camera.camera2.internal;

import android.hardware.camera2.TotalCaptureResult;

import androidx.camera.core.impl.CameraCaptureCallback;
import androidx.camera.core.impl.SessionConfig;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;

public final class Camera2CameraControlImpl {
    final Camera2CameraImpl camera;
    final SessionConfig sessionConfig;
    /**
     * Each callback maps to the executor it was registered with; registering the same callback
     * again replaces its executor, because HashMap.put overwrites the old value.
     */
    final Map<CameraCaptureCallback, Executor> captureCallbacks = new HashMap<>();
    /**
     * Listeners wait here in registration order, and onCaptureResult removes each one as soon as a
     * result passes its checker, so the loop completes a listener at most once.
     */
    final List<Camera2CapturePipeline.ResultListener> resultListeners = new ArrayList<>();
    /**
     * attachControlCompleter sets this and updateSessionConfigSynchronous clears it, so only the
     * first update after attaching completes it.
     */
    y.b_2.a_2 updateCompleter;

    public Camera2CameraControlImpl(Camera2CameraImpl camera, SessionConfig sessionConfig) {
        this.camera = camera;
        this.sessionConfig = sessionConfig;
    }

    static void registerCaptureCallback(Camera2CameraControlImpl control, Executor executor, CameraCaptureCallback callback) {
        control.captureCallbacks.put(callback, executor);
    }

    /**
     * The completer is stored before the step is queued, so a step that runs at once on a direct
     * executor still finds it; the returned string is a fixed label.
     */
    static Object attachControlCompleter(Camera2CameraControlImpl control, y.b_2.a_2 completer) {
        control.updateCompleter = completer;
        control.camera.executor.execute(new SessionRunnable(1, control));
        return "updateSessionConfig";
    }

    /**
     * This control's config goes to the camera, which writes it into the capture session and
     * queues the repeating update on the camera executor; any completer gets the config and is
     * then cleared, so a later update does not complete it again.
     */
    void updateSessionConfigSynchronous() {
        camera.sessionConfig = sessionConfig;
        Camera2CameraImpl.updateCaptureSessionConfig(camera);
        if (updateCompleter != null) {
            updateCompleter.set(sessionConfig);
            updateCompleter = null;
        }
    }

    // Where the camera's capture results arrive: each listener that they pass completes and leaves.
    public void onCaptureResult(TotalCaptureResult totalCaptureResult) {
        // The explicit iterator lets matched listeners be removed during the loop; removing
        // through the list itself would throw ConcurrentModificationException.
        Iterator<Camera2CapturePipeline.ResultListener> listeners = resultListeners.iterator();
        while (listeners.hasNext()) {
            Camera2CapturePipeline.ResultListener listener = listeners.next();
            // One result can satisfy several listeners, and each listener whose checker accepts it
            // completes with that same result.
            if (listener.checker.check(totalCaptureResult)) {
                listener.completer.set(totalCaptureResult);
                listeners.remove();
            }
        }
    }
}
