/*
 * What a caller of this module does, each result printed: mvn test -Dtest=Example. It asserts nothing.
 */
package androidx.camera.camera2.internal;

import android.hardware.camera2.CaptureResult;
import android.hardware.camera2.TotalCaptureResult;

import androidx.camera.core.impl.SessionConfig;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Future;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.TotalCaptureResultBuilder;

/**
 * Walks one caller's flow in order: attach names, query them, wait for the torch and then close,
 * printing each result.
 */
@RunWith(RobolectricTestRunner.class)
public class Example {
    @Test
    public void run() throws Exception {
        ArrayDeque<Runnable> cameraExecutor = new ArrayDeque<>();
        Camera2CameraImpl camera = new Camera2CameraImpl(cameraExecutor::add, new CaptureSession());
        // The names are attached at once, while the two queries and the torch wait only queue work
        // until the loop below runs it.
        new SurfaceRunnable(1, camera, new ArrayList<>(List.of("preview", "capture"))).run();
        Future<Object> attached = y.b_2.getFuture(new ListFuture(0, camera, "preview"));
        Future<Object> names = y.b_2.getFuture(new CameraCompleter(camera, 0));
        Camera2CameraControlImpl control = new Camera2CameraControlImpl(camera, new SessionConfig());
        Future<Object> torch = y.b_2.getFuture(new SurfaceResetFuture(3, new Camera2CapturePipeline.TorchTask(control)));
        // Draining before any result is fed matters, because the torch listener is handed over in
        // a queued step.
        while (!cameraExecutor.isEmpty()) {
            cameraExecutor.poll().run();
        }
        System.out.println("preview attached: " + attached.get());
        System.out.println("attached names: " + names.get());
        // A result with the torch on completes the torch wait at once, on this thread.
        control.onCaptureResult(TotalCaptureResultBuilder.newBuilder().set(CaptureResult.FLASH_MODE, CaptureResult.FLASH_MODE_TORCH).build());
        TotalCaptureResult torchResult = (TotalCaptureResult) torch.get();
        System.out.println("torch on: " + (torchResult.get(CaptureResult.FLASH_MODE) == CaptureResult.FLASH_MODE_TORCH));
        // The close is expected to be the only step queued after the earlier drain, so a single
        // poll runs it.
        Future<Object> closed = y.b_2.getFuture(new CameraCompleter(camera, 1));
        cameraExecutor.poll().run();
        System.out.println("closed: " + closed.isDone() + ", attached names: " + camera.attachedNames);
    }
}
