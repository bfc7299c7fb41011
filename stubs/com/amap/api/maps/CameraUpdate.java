// Stand-in for AMap's CameraUpdate: a new target and/or zoom for the camera.
package com.amap.api.maps;

import com.amap.api.maps.model.LatLng;

public final class CameraUpdate {

    // null: keep the target; NaN: keep the zoom.
    final LatLng target;
    final float zoom;

    CameraUpdate(LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }
}
