/*
 * Maps a capture result through the ScreenFlashTask mapping so it can serve as an o.a_2 function,
 * and offers a string helper.
 */
package androidx.camera.camera2.internal;

import android.hardware.camera2.TotalCaptureResult;

public final class ResultMapper
implements o.a_2 {
    // Builds prefix + number + suffix.
    public static String joinWithNumber(int number, String prefix, String suffix) {
        // Example: number 3 with prefix "id=" and suffix ";" gives "id=3;".
        return new StringBuilder(prefix).append(number).append(suffix).toString();
    }

    @Override
    public final Object apply(Object totalCaptureResult) {
        return Camera2CapturePipeline.ScreenFlashTask.mapCaptureResult((TotalCaptureResult)totalCaptureResult);
    }
}
