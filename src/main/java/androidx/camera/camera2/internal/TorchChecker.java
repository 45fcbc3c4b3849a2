/*
 * Checks capture results for torch state through TorchTask, and provides a helper that closes off
 * a surface combination.
 */
package androidx.camera.camera2.internal;

import android.hardware.camera2.TotalCaptureResult;

import androidx.camera.core.impl.SurfaceCombination;

import java.util.ArrayList;

public final class TorchChecker
implements Camera2CapturePipeline.ResultListener.Checker {
    // Stores the finished combination and starts a new one.
    public static SurfaceCombination collectAndStartNew(ArrayList list, SurfaceCombination combination) {
        // The list keeps the passed combination. Callers continue with the empty one returned, so
        // later adds do not change the stored entry.
        list.add(combination);
        return new SurfaceCombination();
    }

    @Override
    public final boolean check(TotalCaptureResult totalCaptureResult) {
        return Camera2CapturePipeline.TorchTask.checkTorchResult(totalCaptureResult);
    }
}
