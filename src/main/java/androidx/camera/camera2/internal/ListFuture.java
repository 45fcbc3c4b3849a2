/*
 * Holds two captured arguments for either an async surface-list step or a completer attachment.
 * apply combines the stored session and list with the list it receives and returns the resulting
 * future. attachCompleter reads the same two fields differently depending on kind, so first and
 * second must have the types the chosen branch casts to.
 */
package androidx.camera.camera2.internal;

import androidx.camera.core.impl.utils.futures.AsyncFunction;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

public final class ListFuture
implements y.b_2.c_2,
AsyncFunction {
    public final int kind;
    public final Object first;
    public final Object second;

    public ListFuture(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final c5.a_2 apply(Object collection) {
        return SynchronizedCaptureSessionBaseImpl.processSurfaceLists((SynchronizedCaptureSessionBaseImpl)this.first, (List)this.second, (List)collection);
    }

    @Override
    public final Object attachCompleter(y.b_2.a_2 completer) {
        switch (this.kind) {
            default: {
                return Camera2CapturePipeline.ScreenFlashTask.attachTaskReferenceCompleter((Camera2CapturePipeline.ScreenFlashTask)this.first, (AtomicReference)this.second, completer);
            }
            // Kind 0 reads the pair as a camera and a String; any other kind reads it as a
            // ScreenFlashTask and an AtomicReference.
            case 0: 
        }
        return Camera2CameraImpl.attachNamedCompleter((Camera2CameraImpl)this.first, (String)this.second, completer);
    }
}
