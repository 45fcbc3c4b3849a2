/*
 * Orders Size objects by delegating to MeteringRepeatingSession.compareSizes; any element that is
 * not a Size throws a ClassCastException.
 */
package androidx.camera.camera2.internal;

import android.util.Size;

import java.util.Comparator;

public final class SizeComparator
implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        return MeteringRepeatingSession.compareSizes((Size)first, (Size)second);
    }
}
