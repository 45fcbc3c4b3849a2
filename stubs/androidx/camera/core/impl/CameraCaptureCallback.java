/*
 * Stand-in for the outside capture callback that callers create and register.
 */
package androidx.camera.core.impl;

public class CameraCaptureCallback {
}
