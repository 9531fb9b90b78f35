// Stand-in for io.ticofab.androidgpxparser.parser.domain.RoutePoint (android-gpx-parser, served by
// no registry): a small working replacement holding a GPX rtept element.
package io.ticofab.androidgpxparser.parser.domain;

/** A GPX route point: its position and its name (null if none). */
public final class RoutePoint {
    private final Double latitude;
    private final Double longitude;
    private final String name;

    public RoutePoint(Double latitude, Double longitude, String name) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.name = name;
    }

    public Double getLatitude() {
        return latitude;
    }

    public Double getLongitude() {
        return longitude;
    }

    public String getName() {
        return name;
    }
}
