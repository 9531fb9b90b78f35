// Stand-in for io.ticofab.androidgpxparser.parser.domain.TrackSegment (android-gpx-parser, served by
// no registry): a small working replacement holding a GPX trkseg element.
package io.ticofab.androidgpxparser.parser.domain;

import java.util.List;

/** A GPX track segment: its points. */
public final class TrackSegment {
    private final List<TrackPoint> trackPoints;

    public TrackSegment(List<TrackPoint> trackPoints) {
        this.trackPoints = trackPoints;
    }

    public List<TrackPoint> getTrackPoints() {
        return trackPoints;
    }
}
