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
    public final Object zoomControl;
    public final Object zoomState;

    public ZoomFuture(Object object, Object object2) {
        this.zoomControl = object;
        this.zoomState = object2;
    }

    @Override
    public final c5.a_2 apply(Object object) {
        return Camera2CapturePipeline.ScreenFlashTask.continueWithFuture((Camera2CapturePipeline.ScreenFlashTask)this.zoomControl, (y.b_2.d_2)this.zoomState, object);
    }

    @Override
    public final Object attachCompleter(y.b_2.a_2 completer) {
        ZoomControl zoomControl = (ZoomControl)this.zoomControl;
        ZoomState zoomState = (ZoomState)this.zoomState;
        return ZoomControl.attachZoomCompleter(zoomControl, zoomState, completer);
    }
}
