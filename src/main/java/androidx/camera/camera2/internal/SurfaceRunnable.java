/*
 * Defers either a surface release or a batch of camera work to an executor, chosen by kind.
 */
package androidx.camera.camera2.internal;

import android.graphics.SurfaceTexture;
import android.view.Surface;

import java.util.ArrayList;

public final class SurfaceRunnable
implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;

    public SurfaceRunnable(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            default: {
                Camera2CameraImpl.processItems((Camera2CameraImpl)this.first, (ArrayList)this.second);
                return;
            }
            // Kind 0 releases first as a Surface together with second as its SurfaceTexture. Any
            // other kind passes the camera and its ArrayList to processItems.
            case 0: 
        }
        Camera2CameraImpl.releaseSurface((Surface)this.first, (SurfaceTexture)this.second);
    }
}
