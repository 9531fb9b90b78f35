// Stand-in for io.ticofab.androidgpxparser.parser.domain.TrackPoint (android-gpx-parser, served by
// no registry): a small working replacement holding a GPX trkpt element.
package io.ticofab.androidgpxparser.parser.domain;

/** A GPX track point: its position. */
public final class TrackPoint {
    private final Double latitude;
    private final Double longitude;

    public TrackPoint(Double latitude, Double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public Double getLatitude() {
        return latitude;
    }

    public Double getLongitude() {
        return longitude;
    }
}
