/*
 * Drives the camera and its session through an executor backed by a queue: each test sets up
 * state, calls helpers that only queue work, drains the queue and then checks names, configs and
 * completed futures. JUnit builds a new instance for each test, so every test gets its own queue,
 * session, camera and config. The camera's executor is the queue's add method, so nothing queued
 * runs until drain. Tests that need Android objects, such as a camera device or a surface, rely on
 * Robolectric shadows and its main looper.
 */
package androidx.camera.camera2.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static java.util.concurrent.TimeUnit.SECONDS;
import static org.junit.Assert.assertTrue;

import android.graphics.SurfaceTexture;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.view.Surface;

import androidx.camera.core.impl.CameraCaptureCallback;
import androidx.camera.core.impl.SessionConfig;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class CameraTest {
    /**
     * In this FIFO queue, drain runs tasks in the order they were queued.
     */
    final ArrayDeque<Runnable> queue = new ArrayDeque<>();
    final CaptureSession session = new CaptureSession();
    final Camera2CameraImpl camera = new Camera2CameraImpl(queue::add, session);
    final SessionConfig config = new SessionConfig();

    /**
     * Polling continues until the queue is empty, so steps queued by other steps also run before
     * the test checks its results.
     */
    void drain() {
        while (!queue.isEmpty()) {
            queue.poll().run();
        }
    }

    @Test
    public void namedCompleterTellsWhetherANameIsAttached() throws Exception {
        new SurfaceRunnable(1, camera, new ArrayList<>(List.of("a", "b"))).run();
        Future<Object> attached = y.b_2.getFuture(new ListFuture(0, camera, "a"));
        Future<Object> other = y.b_2.getFuture(new ListFuture(0, camera, "c"));
        // Neither future is done before the drain, which shows that the lookup waits on the camera
        // executor.
        assertFalse(attached.isDone());
        drain();
        assertEquals(true, attached.get(1, SECONDS));
        assertEquals(false, other.get(1, SECONDS));
    }

    @Test
    public void stateCompleterReadsAttachedNames() throws Exception {
        new SurfaceRunnable(1, camera, new ArrayList<>(List.of("a"))).run();
        // Comparing with List.of works because List equality goes by elements, not by list type.
        Future<Object> names = y.b_2.getFuture(new CameraCompleter(camera, 0));
        drain();
        assertEquals(List.of("a"), names.get(1, SECONDS));
    }

    @Test
    public void closeClearsNamesAndStopsRepeating() {
        new SurfaceRunnable(1, camera, new ArrayList<>(List.of("a"))).run();
        // Both configs are set so that the test can show the close nulling repeatingConfig.
        session.sessionConfig = session.repeatingConfig = config;
        Future<Object> closed = y.b_2.getFuture(new CameraCompleter(camera, 1));
        drain();
        assertTrue(camera.attachedNames.isEmpty());
        assertNull(session.repeatingConfig);
        assertTrue(closed.isDone());
    }

    @Test
    public void reopenRunsTheCameraConfigAgain() {
        camera.sessionConfig = config;
        // The camera's config is set first so the reopen has a config to push; after the drain the
        // session must repeat that exact object.
        new ScheduleRunnable(1, new Camera2CameraImpl.ErrorTimeoutReopenScheduler.ScheduleNode(camera)).run();
        drain();
        assertSame(config, session.repeatingConfig);
    }

    @Test
    public void controlUpdateMakesItsConfigRepeating() throws Exception {
        // The future is expected to hold the control's own config, the same instance that the
        // session then repeats.
        Future<Object> updated = y.b_2.getFuture(new PipelineFuture(1, new Camera2CameraControlImpl(camera, config)));
        drain();
        assertSame(config, updated.get(1, SECONDS));
        assertSame(config, session.repeatingConfig);
    }

    @Test
    public void surfaceResetHandsTheConfigOnAgain() {
        camera.sessionConfig = config;
        new SurfaceResetFuture(0, camera).onSurfaceReset();
        drain();
        assertSame(config, session.repeatingConfig);
    }

    @Test
    public void sessionConfigErrorReachesItsListener() {
        SessionConfig[] heard = new SessionConfig[1];
        // The cast gives the lambda its target type, and the one-slot array lets the lambda record
        // what it hears, because a lambda can only capture effectively final locals.
        new CameraTask(0, (SessionConfig.ErrorListener) sessionConfig -> heard[0] = sessionConfig, config).run();
        assertSame(config, heard[0]);
    }

    @Test
    public void releaseInvalidatesTheSurface() {
        SurfaceTexture texture = new SurfaceTexture(0);
        Surface surface = new Surface(texture);
        new SurfaceRunnable(0, surface, texture).run();
        // After release, Surface.isValid reports false.
        assertFalse(surface.isValid());
    }

    @Test
    public void cameraDeviceIsClosed() throws Exception {
        CameraManager manager = RuntimeEnvironment.getApplication().getSystemService(CameraManager.class);
        // A camera with id "0" is registered on the shadow manager so that openCamera can succeed.
        Shadows.shadowOf(manager).addCamera("0", ShadowCameraCharacteristics.newCameraCharacteristics());
        CameraDevice[] device = new CameraDevice[1];
        boolean[] closed = new boolean[1];
        // A null handler sends the callbacks to the current thread's looper, which is why the main
        // looper is idled afterwards.
        manager.openCamera("0", new CameraDevice.StateCallback() {
            public void onOpened(CameraDevice cameraDevice) {
                device[0] = cameraDevice;
            }

            public void onClosed(CameraDevice cameraDevice) {
                closed[0] = true;
            }

            public void onDisconnected(CameraDevice cameraDevice) {
            }

            public void onError(CameraDevice cameraDevice, int error) {
            }
        }, null);
        // Idling runs the pending onOpened, so device[0] is set before the close step uses it.
        ShadowLooper.idleMainLooper();
        new SessionRunnable(2, device[0]).run();
        // A second idle delivers onClosed.
        ShadowLooper.idleMainLooper();
        assertTrue(closed[0]);
    }

    @Test
    public void captureCallbackIsRegisteredWithItsExecutor() {
        Camera2CameraControlImpl control = new Camera2CameraControlImpl(camera, config);
        CameraCaptureCallback callback = new CameraCaptureCallback();
        // The camera's executor is reused as the callback executor, and the map lookup by callback
        // must return that same instance.
        new ArgsRunnable(control, camera.executor, callback, 1).run();
        assertSame(camera.executor, control.captureCallbacks.get(callback));
    }

    @Test
    public void processingStepRunsTheSessionUnderneath() {
        session.sessionConfig = config;
        // The step returns null and only queues work, so repeatingConfig stays null until the
        // drain runs the session task.
        assertNull(new SessionFuture(0, new ProcessingCaptureSession(queue::add, session)).apply(null));
        assertNull(session.repeatingConfig);
        drain();
        assertSame(config, session.repeatingConfig);
    }

    @Test
    public void synchronizedSessionGivesSurfacesAndForwardsConfigured() throws Exception {
        // The test's CaptureSession serves as the state callback, so a forwarded onConfigured
        // updates its repeating config.
        SynchronizedCaptureSessionBaseImpl impl = new SynchronizedCaptureSessionBaseImpl(session);
        List<String> outputs = List.of("preview", "capture");
        List<String> surfaces = List.of("surface0", "surface1");
        // With no null surface, the future completes with the very same list instance.
        assertSame(surfaces, new ListFuture(0, impl, outputs).apply(surfaces).get(1, SECONDS));
        session.sessionConfig = config;
        new CameraTask(4, impl, impl).run();
        assertSame(config, session.repeatingConfig);
    }

    @Test
    public void nullSurfaceFailsNamingItsOutput() throws Exception {
        SynchronizedCaptureSessionBaseImpl impl = new SynchronizedCaptureSessionBaseImpl(session);
        try {
            // The second surface is null, so the failure must name its output, capture; get wraps
            // that cause in an ExecutionException.
            new ListFuture(0, impl, List.of("preview", "capture")).apply(Arrays.asList("surface0", null)).get(1, SECONDS);
        } catch (ExecutionException e) {
            assertTrue(e.getCause().getMessage().contains("capture"));
            return;
        }
        // This is reached only if no exception was thrown.
        throw new AssertionError("no failure");
    }
}
