/*
 * Stand-in for the outside surface combination: a list of surface configs.
 */
package androidx.camera.core.impl;

import java.util.ArrayList;
import java.util.List;

public final class SurfaceCombination {
    final List<SurfaceConfig> configs = new ArrayList<>();

    public boolean addSurfaceConfig(SurfaceConfig surfaceConfig) {
        return configs.add(surfaceConfig);
    }

    public List<SurfaceConfig> getSurfaceConfigList() {
        return configs;
    }
}
