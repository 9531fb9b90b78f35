// Stand-in for io.ticofab.androidgpxparser.parser.domain.Track (android-gpx-parser, served by no
// registry): a small working replacement holding a GPX trk element.
package io.ticofab.androidgpxparser.parser.domain;

import java.util.List;

/** A GPX track: its name (null if none) and its segments. */
public final class Track {
    private final String trackName;
    private final List<TrackSegment> trackSegments;

    public Track(String trackName, List<TrackSegment> trackSegments) {
        this.trackName = trackName;
        this.trackSegments = trackSegments;
    }

    public String getTrackName() {
        return trackName;
    }

    public List<TrackSegment> getTrackSegments() {
        return trackSegments;
    }
}
