// Stand-in for Google Maps' Marker (see GoogleMap): the options it was added with, its position,
// anchor and rotation, until it is removed from its map.
package com.google.android.gms.maps.model;

import com.google.android.gms.maps.GoogleMap;

public final class Marker {
    private final GoogleMap map;
    private final String title, snippet;
    private LatLng position;
    private float anchorU, anchorV, rotation;

    public Marker(GoogleMap map, MarkerOptions options) {
        this.map = map;
        title = options.getTitle();
        snippet = options.getSnippet();
        position = options.getPosition();
        anchorU = options.getAnchorU();
        anchorV = options.getAnchorV();
        rotation = options.getRotation();
    }

    public LatLng getPosition() {
        return position;
    }

    public void setPosition(LatLng latLng) {
        position = latLng;
    }

    public String getTitle() {
        return title;
    }

    public String getSnippet() {
        return snippet;
    }

    public void setAnchor(float u, float v) {
        anchorU = u;
        anchorV = v;
    }

    public float getRotation() {
        return rotation;
    }

    public void setRotation(float degrees) {
        rotation = degrees;
    }

    public void remove() {
        map.markers.remove(this);
    }
}
