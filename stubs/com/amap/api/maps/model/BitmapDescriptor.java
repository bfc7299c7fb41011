// Stand-in for AMap's BitmapDescriptor (a marker icon; nothing is drawn).
package com.amap.api.maps.model;

public final class BitmapDescriptor {

    BitmapDescriptor() {
    }
}
