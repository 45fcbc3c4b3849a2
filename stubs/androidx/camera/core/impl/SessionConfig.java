/*
 * Stand-in for the outside session config, with the listener that hears of its errors.
 */
package androidx.camera.core.impl;

public final class SessionConfig {
    public interface ErrorListener {
        void onError(SessionConfig sessionConfig);
    }
}
