// Stand-in for Huawei Map Kit (com.huawei.hms:maps, which no registry serves): only the members the app calls; it draws nothing.
package com.huawei.hms.maps.model;

public final class CircleOptions {
    private double radius;
    private LatLng center;
    private int fillColor;
    private int strokeColor;
    private float strokeWidth;

    public CircleOptions radius(double radius) {
        this.radius = radius;
        return this;
    }

    public CircleOptions center(LatLng center) {
        this.center = center;
        return this;
    }

    public CircleOptions fillColor(int fillColor) {
        this.fillColor = fillColor;
        return this;
    }

    public CircleOptions strokeColor(int strokeColor) {
        this.strokeColor = strokeColor;
        return this;
    }

    public CircleOptions strokeWidth(float strokeWidth) {
        this.strokeWidth = strokeWidth;
        return this;
    }

    public double getRadius() {
        return radius;
    }

    public LatLng getCenter() {
        return center;
    }
}
