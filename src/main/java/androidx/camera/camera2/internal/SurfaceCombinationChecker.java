/*
 * Checks capture results for the screen-flash pipeline and carries two static helpers for building
 * lists of surface combinations.
 */
package androidx.camera.camera2.internal;

import android.hardware.camera2.TotalCaptureResult;

import androidx.camera.core.impl.SurfaceCombination;
import androidx.camera.core.impl.SurfaceConfig;

import java.util.ArrayList;

public final class SurfaceCombinationChecker
implements Camera2CapturePipeline.ResultListener.Checker {
    // Adds a config to the current combination, stores the finished one and starts a new combination.
    public static SurfaceCombination addConfigAndCollect(SurfaceConfig.ConfigType type, SurfaceConfig.ConfigSize size,
            SurfaceCombination combination, ArrayList list, SurfaceCombination finished) {
        // The config goes into combination, but the list receives finished, which can be a
        // different object. The caller replaces its current combination with the empty one
        // returned.
        combination.addSurfaceConfig(SurfaceConfig.create(type, size));
        list.add(finished);
        return new SurfaceCombination();
    }

    public static String concatenate(String first, String second, String third) {
        // Example: "a", "b" and "c" give "abc".
        return new StringBuilder(first).append(second).append(third).toString();
    }

    @Override
    public final boolean check(TotalCaptureResult totalCaptureResult) {
        return Camera2CapturePipeline.ScreenFlashTask.checkCaptureResult(totalCaptureResult);
    }
}
