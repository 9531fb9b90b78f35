// Stand-in for io.ticofab.androidgpxparser.parser.domain.Gpx (android-gpx-parser, served by no
// registry): a small working replacement holding what GPXParser read.
package io.ticofab.androidgpxparser.parser.domain;

import java.util.List;

/** A GPX document: its routes and tracks, in file order. */
public final class Gpx {
    private final List<Route> routes;
    private final List<Track> tracks;

    public Gpx(List<Route> routes, List<Track> tracks) {
        this.routes = routes;
        this.tracks = tracks;
    }

    public List<Route> getRoutes() {
        return routes;
    }

    public List<Track> getTracks() {
        return tracks;
    }
}
