/*
 * Stand-in for the outside surface config: a surface's type and size.
 */
package androidx.camera.core.impl;

/**
 * Unlike CameraX, two configs with the same type and size are not equal here.
 */
public final class SurfaceConfig {
    public enum ConfigType { PRIV, YUV, JPEG }

    public enum ConfigSize { PREVIEW, RECORD, MAXIMUM }

    final ConfigType type;
    final ConfigSize size;

    SurfaceConfig(ConfigType type, ConfigSize size) {
        this.type = type;
        this.size = size;
    }

    public static SurfaceConfig create(ConfigType type, ConfigSize size) {
        return new SurfaceConfig(type, size);
    }

    public ConfigType getConfigType() {
        return type;
    }

    public ConfigSize getConfigSize() {
        return size;
    }
}
