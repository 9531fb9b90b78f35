// Stand-in for io.ticofab.androidgpxparser.parser.GPXParser (android-gpx-parser, served by no
// registry): a small working replacement that reads routes and tracks from GPX text with
// XmlPullParser.
package io.ticofab.androidgpxparser.parser;

import android.util.Xml;

import io.ticofab.androidgpxparser.parser.domain.Gpx;
import io.ticofab.androidgpxparser.parser.domain.Route;
import io.ticofab.androidgpxparser.parser.domain.RoutePoint;
import io.ticofab.androidgpxparser.parser.domain.Track;
import io.ticofab.androidgpxparser.parser.domain.TrackPoint;
import io.ticofab.androidgpxparser.parser.domain.TrackSegment;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads the rte (name, rtept with lat, lon and name) and trk (name, trkseg, trkpt with lat and lon)
 * elements of a GPX document; other elements are skipped. Element names are matched without their
 * namespace.
 */
public final class GPXParser {

    /** Parses the GPX document in {@code in} and closes it. */
    public Gpx parse(InputStream in) throws XmlPullParserException, IOException {
        try {
            XmlPullParser parser = Xml.newPullParser();
            parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, true);
            parser.setInput(in, null);
            parser.nextTag();
            parser.require(XmlPullParser.START_TAG, null, "gpx");
            List<Route> routes = new ArrayList<>();
            List<Track> tracks = new ArrayList<>();
            while (nextChild(parser)) {
                switch (parser.getName()) {
                    case "rte":
                        routes.add(readRoute(parser));
                        break;
                    case "trk":
                        tracks.add(readTrack(parser));
                        break;
                    default:
                        skip(parser);
                }
            }
            return new Gpx(routes, tracks);
        } finally {
            in.close();
        }
    }

    private Route readRoute(XmlPullParser parser) throws XmlPullParserException, IOException {
        String name = null;
        List<RoutePoint> points = new ArrayList<>();
        while (nextChild(parser)) {
            switch (parser.getName()) {
                case "name":
                    name = readText(parser);
                    break;
                case "rtept":
                    points.add(readRoutePoint(parser));
                    break;
                default:
                    skip(parser);
            }
        }
        return new Route(name, points);
    }

    private RoutePoint readRoutePoint(XmlPullParser parser) throws XmlPullParserException, IOException {
        Double latitude = readCoordinate(parser, "lat");
        Double longitude = readCoordinate(parser, "lon");
        String name = null;
        while (nextChild(parser)) {
            if (parser.getName().equals("name")) {
                name = readText(parser);
            } else {
                skip(parser);
            }
        }
        return new RoutePoint(latitude, longitude, name);
    }

    private Track readTrack(XmlPullParser parser) throws XmlPullParserException, IOException {
        String name = null;
        List<TrackSegment> segments = new ArrayList<>();
        while (nextChild(parser)) {
            switch (parser.getName()) {
                case "name":
                    name = readText(parser);
                    break;
                case "trkseg":
                    segments.add(readTrackSegment(parser));
                    break;
                default:
                    skip(parser);
            }
        }
        return new Track(name, segments);
    }

    private TrackSegment readTrackSegment(XmlPullParser parser) throws XmlPullParserException, IOException {
        List<TrackPoint> points = new ArrayList<>();
        while (nextChild(parser)) {
            if (parser.getName().equals("trkpt")) {
                Double latitude = readCoordinate(parser, "lat");
                Double longitude = readCoordinate(parser, "lon");
                skip(parser);
                points.add(new TrackPoint(latitude, longitude));
            } else {
                skip(parser);
            }
        }
        return new TrackSegment(points);
    }

    /** The attribute as a number; a point without it is no valid GPX and fails the parse. */
    private Double readCoordinate(XmlPullParser parser, String attribute) throws XmlPullParserException {
        String value = parser.getAttributeValue(null, attribute);
        if (value == null) {
            throw new XmlPullParserException("missing " + attribute, parser, null);
        }
        try {
            return Double.valueOf(value.trim());
        } catch (NumberFormatException e) {
            throw new XmlPullParserException("bad " + attribute + ": " + value, parser, e);
        }
    }

    /** Moves to the next child element of the current one; false once the current one ends. */
    private boolean nextChild(XmlPullParser parser) throws XmlPullParserException, IOException {
        int event;
        do {
            event = parser.next();
            if (event == XmlPullParser.END_DOCUMENT) {
                throw new XmlPullParserException("unexpected end of document", parser, null);
            }
        } while (event != XmlPullParser.START_TAG && event != XmlPullParser.END_TAG);
        return event == XmlPullParser.START_TAG;
    }

    /** The element's text, trimmed; leaves the parser on its end tag. */
    private String readText(XmlPullParser parser) throws XmlPullParserException, IOException {
        return parser.nextText().trim();
    }

    /** Skips the current element with everything inside it; leaves the parser on its end tag. */
    private void skip(XmlPullParser parser) throws XmlPullParserException, IOException {
        int depth = 1;
        while (depth > 0) {
            switch (parser.next()) {
                case XmlPullParser.START_TAG:
                    depth++;
                    break;
                case XmlPullParser.END_TAG:
                    depth--;
                    break;
                case XmlPullParser.END_DOCUMENT:
                    throw new XmlPullParserException("unexpected end of document", parser, null);
                default:
            }
        }
    }
}
