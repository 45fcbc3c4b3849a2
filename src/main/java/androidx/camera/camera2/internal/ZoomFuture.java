/*
 * Reuses the same two fields for unrelated purposes. attachCompleter reads them as a ZoomControl
 * and a ZoomState, while apply reads them as a ScreenFlashTask and a y.b_2.d_2. There is no kind
 * field, so an instance works only through the method whose casts match what it was built with.
 */
package androidx.camera.camera2.internal;

import androidx.camera.core.ZoomState;
import androidx.camera.core.impl.utils.futures.AsyncFunction;

public final class ZoomFuture
implements AsyncFunction,
y.b_2.c_2 {
    public final Object first;
    public final Object second;

    public ZoomFuture(Object first, Object second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public final c5.a_2 apply(Object value) {
        return Camera2CapturePipeline.ScreenFlashTask.continueWithFuture((Camera2CapturePipeline.ScreenFlashTask)this.first, (y.b_2.d_2)this.second, value);
    }

    @Override
    public final Object attachCompleter(y.b_2.a_2 completer) {
        return ZoomControl.attachZoomCompleter((ZoomControl)this.first, (ZoomState)this.second, completer);
    }
}
