// Stand-in for Huawei Map Kit (com.huawei.hms:maps, which no registry serves): only the members the app calls; it draws nothing.
package com.huawei.hms.maps;

import com.huawei.hms.maps.model.VisibleRegion;

public final class Projection {
    private final VisibleRegion visibleRegion;

    Projection(VisibleRegion visibleRegion) {
        this.visibleRegion = visibleRegion;
    }

    public VisibleRegion getVisibleRegion() {
        return visibleRegion;
    }
}
