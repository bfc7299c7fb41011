// Stand-in for AMap's Marker: a plain object in its map's list of markers.
package com.amap.api.maps.model;

import com.amap.api.maps.model.animation.Animation;

import java.util.List;

public class Marker {

    private final List<Marker> markers;
    private Object object;
    private boolean infoWindowShown;

    public Marker(List<Marker> markers, MarkerOptions options) {
        this.markers = markers;
    }

    /**
     * The position is dropped; the SDK moves the marker to it.
     */
    public void setPosition(LatLng position) {
    }

    // Pins the marker to a screen pixel.
    public void setPositionByPixels(int x, int y) {
    }

    public void setRotateAngle(float angle) {
    }

    public void setObject(Object object) {
        this.object = object;
    }

    public Object getObject() {
        return object;
    }

    public void setAnimation(Animation animation) {
    }

    /**
     * Reports true although no animation runs.
     */
    public boolean startAnimation() {
        return true;
    }

    public void showInfoWindow() {
        infoWindowShown = true;
    }

    public void hideInfoWindow() {
        infoWindowShown = false;
    }

    public boolean isInfoWindowShown() {
        return infoWindowShown;
    }

    public void remove() {
        markers.remove(this);
    }
}
