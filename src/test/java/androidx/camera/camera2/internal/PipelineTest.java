/*
 * Exercises the capture pipeline and the small controls through the same queue-backed executor.
 * Waits hand their listener to a queued step, drain runs that step, and results fed to
 * onCaptureResult then decide which futures complete. Other tests cover the screen-flash
 * completers and post-capture, focus cancel, zoom, the checkers on an empty result, ordering sizes
 * by area, building surface combination lists and the string helpers. Results are built with
 * Robolectric's TotalCaptureResultBuilder and hold a single key.
 */
package androidx.camera.camera2.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static java.util.concurrent.TimeUnit.SECONDS;
import static org.junit.Assert.assertTrue;

import android.hardware.camera2.CaptureResult;
import android.hardware.camera2.TotalCaptureResult;
import android.util.Log;
import android.util.Size;

import androidx.camera.core.ZoomState;
import androidx.camera.core.impl.SessionConfig;
import androidx.camera.core.impl.SurfaceCombination;
import androidx.camera.core.impl.SurfaceConfig;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.TotalCaptureResultBuilder;

@RunWith(RobolectricTestRunner.class)
public class PipelineTest {
    final ArrayDeque<Runnable> queue = new ArrayDeque<>();
    /**
     * The control's camera uses the queue as its executor, so listener registration waits for
     * drain.
     */
    final Camera2CameraControlImpl control = new Camera2CameraControlImpl(new Camera2CameraImpl(queue::add, new CaptureSession()), new SessionConfig());
    final Camera2CapturePipeline.ScreenFlashTask task = new Camera2CapturePipeline.ScreenFlashTask(control);

    void drain() {
        while (!queue.isEmpty()) {
            queue.poll().run();
        }
    }

    /**
     * The result holds a single key, so a checker that reads any other key sees null.
     */
    static <T> TotalCaptureResult result(CaptureResult.Key<T> key, T value) {
        return TotalCaptureResultBuilder.newBuilder().set(key, value).build();
    }

    @Test
    public void torchWaitEndsWithTheTorchOn() throws Exception {
        Future<Object> torch = y.b_2.getFuture(new SurfaceResetFuture(3, new Camera2CapturePipeline.TorchTask(control)));
        // The drain must come first, because the waiting listener is handed over in a queued step;
        // results sent before the drain would find no listener.
        drain();
        control.onCaptureResult(result(CaptureResult.FLASH_MODE, CaptureResult.FLASH_MODE_OFF));
        // FLASH_MODE_OFF fails the torch check, so the listener keeps waiting.
        assertFalse(torch.isDone());
        TotalCaptureResult on = result(CaptureResult.FLASH_MODE, CaptureResult.FLASH_MODE_TORCH);
        control.onCaptureResult(on);
        assertSame(on, torch.get(1, SECONDS));
        // The matched listener was removed, which leaves the list empty.
        assertTrue(control.resultListeners.isEmpty());
    }

    @Test
    public void screenFlashNextStepWaitsForConvergedExposure() throws Exception {
        c5.a_2 next = new PipelineFuture(0, task).apply(null);
        drain();
        control.onCaptureResult(result(CaptureResult.CONTROL_AE_STATE, CaptureResult.CONTROL_AE_STATE_SEARCHING));
        assertFalse(next.isDone());
        TotalCaptureResult converged = result(CaptureResult.CONTROL_AE_STATE, CaptureResult.CONTROL_AE_STATE_CONVERGED);
        control.onCaptureResult(converged);
        assertSame(converged, next.get(1, SECONDS));
        assertEquals(CaptureResult.CONTROL_AE_STATE_CONVERGED, new ResultMapper().apply(converged));
    }

    @Test
    public void screenFlashEndsAtPostCaptureOrWhenTheScreenIsLit() {
        Camera2CapturePipeline.Pipeline pipeline = new Camera2CapturePipeline.Pipeline();
        pipeline.tasks.add(task);
        // This stays pending until a post-capture completes the task's completer.
        c5.a_2 last = new SurfaceResetFuture(0, task).apply(null);
        assertFalse(last.isDone());
        new ScheduleRunnable(2, pipeline).run();
        assertTrue(last.isDone());

        AtomicReference<y.b_2.a_2> reference = new AtomicReference<>();
        Future<Object> lit = y.b_2.getFuture(new SurfaceResetFuture(2, reference));
        // Completing through the reference, as the lit screen would, ends the wait without any
        // post-capture.
        reference.get().set(null);
        assertTrue(lit.isDone());

        // The completer is now held by both the task and the reference; nothing here sets it
        // through the reference, so only the post-capture below can end it.
        Future<Object> unreported = y.b_2.getFuture(new ListFuture(1, task, reference));
        assertNotNull(reference.get());
        new ScheduleRunnable(2, pipeline).run();
        assertTrue(unreported.isDone());
    }

    @Test
    public void screenFlashContinuesWithTheGivenFutureAndLogsTheStep() {
        y.b_2.d_2 given = new y.b_2.d_2();
        assertSame(given, new ZoomFuture(task, given).apply(null));
        // No log before the drain shows that the step was queued, not run.
        assertTrue(ShadowLog.getLogsForTag("ScreenFlashTask").isEmpty());
        drain();
        assertEquals(Log.DEBUG, ShadowLog.getLogsForTag("ScreenFlashTask").get(0).type);
    }

    @Test
    public void cancelEndsThePendingFocusRun() throws Exception {
        FocusMeteringControl focus = new FocusMeteringControl(queue::add);
        Future<Object> run = y.b_2.getFuture(new SessionFuture(1, focus));
        Future<Object> cancel = y.b_2.getFuture(new SurfaceResetFuture(0, focus));
        assertFalse(cancel.isDone());
        // The drain lets the cancel end the pending run with false and report true, because a run
        // was pending.
        drain();
        assertEquals(false, run.get(1, SECONDS));
        assertEquals(true, cancel.get(1, SECONDS));
        // With no run pending, a second cancel reports false.
        Future<Object> idleCancel = y.b_2.getFuture(new SurfaceResetFuture(1, focus));
        drain();
        assertEquals(false, idleCancel.get(1, SECONDS));
    }

    @Test
    public void zoomHoldsTheStateAndGivesItsRatio() throws Exception {
        ZoomControl zoom = new ZoomControl();
        ZoomState state = new ZoomState(2.5f);
        // Zoom completes synchronously, so get returns without any drain.
        assertEquals(2.5f, y.b_2.getFuture(new ZoomFuture(zoom, state)).get(1, SECONDS));
        assertSame(state, zoom.zoomState);
    }

    @Test
    public void resultWithoutTheKeyPassesNeitherChecker() {
        TotalCaptureResult empty = TotalCaptureResultBuilder.newBuilder().build();
        assertFalse(new TorchChecker().check(empty));
        assertFalse(new SurfaceCombinationChecker().check(empty));
    }

    @Test
    public void sizesAreOrderedByArea() {
        // 50000 x 50000 is 2,500,000,000, which is past Integer.MAX_VALUE, so this size sorts last
        // only if areas are compared as longs, as compareSizes does.
        List<Size> sizes = Arrays.asList(new Size(50000, 50000), new Size(1920, 1080), new Size(640, 480));
        sizes.sort(new SizeComparator());
        assertEquals(List.of(new Size(640, 480), new Size(1920, 1080), new Size(50000, 50000)), sizes);
        // 2x3 and 3x2 both have area 6, so they compare equal although they are different sizes.
        assertEquals(0, new SizeComparator().compare(new Size(2, 3), new Size(3, 2)));
    }

    @Test
    public void surfaceCombinationListsAreBuilt() {
        ArrayList<SurfaceCombination> list = new ArrayList<>();
        SurfaceCombination current = new SurfaceCombination();
        SurfaceCombination finished = new SurfaceCombination();
        // The assertions below expect YUV at MAXIMUM to be appended to current and a new empty
        // combination to be returned.
        SurfaceCombination next = SurfaceCombinationChecker.addConfigAndCollect(SurfaceConfig.ConfigType.YUV, SurfaceConfig.ConfigSize.MAXIMUM, current, list, finished);
        SurfaceConfig added = current.getSurfaceConfigList().get(0);
        assertEquals(SurfaceConfig.ConfigType.YUV, added.getConfigType());
        assertEquals(SurfaceConfig.ConfigSize.MAXIMUM, added.getConfigSize());
        assertTrue(next.getSurfaceConfigList().isEmpty());
        // The list must end up holding finished and then next, and the returned combination must
        // be a new object distinct from next.
        SurfaceCombination after = TorchChecker.collectAndStartNew(list, next);
        assertEquals(List.of(finished, next), list);
        assertNotSame(next, after);
    }

    @Test
    public void stringHelpersJoinTheirParts() {
        // The number 3 lands between the prefix and the suffix.
        assertEquals("id=3;", ResultMapper.joinWithNumber(3, "id=", ";"));
        assertEquals("abc", SurfaceCombinationChecker.concatenate("a", "b", "c"));
    }
}
