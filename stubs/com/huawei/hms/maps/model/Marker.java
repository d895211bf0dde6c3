// Stand-in for Huawei Map Kit (com.huawei.hms:maps, which no registry serves): only the members the app calls; it draws nothing.
package com.huawei.hms.maps.model;

import java.util.List;

public final class Marker {
    private final String id;
    private final List<Marker> owner;
    private final MarkerOptions options;
    private Object tag;
    private LatLng position;
    private boolean visible = true;

    public Marker(String id, MarkerOptions options, List<Marker> owner) {
        this.id = id;
        this.options = options;
        this.owner = owner;
        this.position = options.getPosition();
    }

    public String getId() {
        return id;
    }

    /**
     * Alpha and rotation stay fixed at 1 and 0, as nothing here sets them; a Map Kit marker
     * reports what was set.
     */
    public float getAlpha() {
        return 1f;
    }

    public float getRotation() {
        return 0f;
    }

    public LatLng getPosition() {
        return position;
    }

    public void setPosition(LatLng position) {
        this.position = position;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public String getTitle() {
        return options.getTitle();
    }

    public String getSnippet() {
        return null;
    }

    public Object getTag() {
        return tag;
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }

    public void remove() {
        owner.remove(this);
    }
}
