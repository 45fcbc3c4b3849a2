/*
 * Orders metering sizes and lets its surface tell of a reset.
 */
package androidx.camera.camera2.internal;

import android.util.Size;

public final class MeteringRepeatingSession {
    public interface SurfaceResetCallback {
        void onSurfaceReset();
    }

    // Orders by area.
    static int compareSizes(Size first, Size second) {
        return Long.compare((long) first.getWidth() * first.getHeight(), (long) second.getWidth() * second.getHeight());
    }
}
