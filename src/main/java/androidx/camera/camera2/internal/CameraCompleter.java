/*
 * Binds a Camera2CameraImpl to one of two completer attachments, chosen by kind.
 */
package androidx.camera.camera2.internal;

public final class CameraCompleter
implements y.b_2.c_2 {
    public final int kind;
    public final Camera2CameraImpl camera;

    /**
     * Arguments come camera first, then kind, reversed from the sibling adapters.
     */
    public CameraCompleter(Camera2CameraImpl camera, int kind) {
        this.kind = kind;
        this.camera = camera;
    }

    @Override
    public final Object attachCompleter(y.b_2.a_2 completer) {
        switch (this.kind) {
            default: {
                return Camera2CameraImpl.attachCloseCompleter(this.camera, completer);
            }
            // Kind 0 attaches the state completer; any other value attaches the close completer.
            case 0: 
        }
        return Camera2CameraImpl.attachStateCompleter(this.camera, completer);
    }
}
