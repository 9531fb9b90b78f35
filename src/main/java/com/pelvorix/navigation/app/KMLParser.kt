/*
 * Parses a KML stream into a small tree of nested data classes: a Document with a name and its
 * Placemark entries, each holding an optional name, Point and LineString. parse takes the stream,
 * sets up a pull parser with namespace processing off, and hands off to readKML. readKML descends
 * through readDocument, readPlaceMark and readPoint or readLineString. Each reader checks for its
 * own start tag, loops over child start tags until its matching end tag, and passes unrecognised
 * elements to skip. The parser is kept in a field, created on the first parse if none was
 * supplied, and reused by later calls.
 */
package com.pelvorix.navigation.app

import android.util.Xml
import com.obsatro.sdk.location.GeoPoint
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException
import timber.log.Timber
import java.io.IOException
import java.io.InputStream

class KMLParser {

    /**
     * Holds the parser given to the constructor, or null; when null, parse creates one with
     * Xml.newPullParser and stores it here.
     */
    private var parser: XmlPullParser? = null

    @JvmOverloads
    constructor(parser: XmlPullParser? = null) {
        this.parser = parser
    }

    @Throws(XmlPullParserException::class, IOException::class)
    fun parse(inputStream: InputStream): Document? {

        // use closes the stream whether parsing returns or throws; the result is null when the
        // root element holds no Document child.
        return inputStream.use { inputStream ->

            if (parser == null) {
                parser = Xml.newPullParser()
            }
            val xmlPullParser = parser ?: return@use null

            xmlPullParser.apply {
                setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, false)
                setInput(inputStream, null)
                // nextTag moves to the root start tag so that readKML's require on "kml" can
                // match; any other root name throws XmlPullParserException.
                nextTag()
            }

            readKML(xmlPullParser)
        }
    }

    @Throws(XmlPullParserException::class, IOException::class)
    private fun readKML(parser: XmlPullParser): Document? {

        var document: Document? = null
        parser.require(
            XmlPullParser.START_TAG,
            null,
            "kml"
        )

        // Every child START_TAG is fully consumed by a reader or by skip, so the first END_TAG
        // that next() returns at this level is this element's own closing tag.
        while (parser.next() != XmlPullParser.END_TAG) {

            if (parser.eventType != XmlPullParser.START_TAG) {
                continue
            }

            if (parser.name == "Document") {
                // If several Document elements appear, only the last one is returned.
                document = readDocument(parser)
            }
            else {
                skip(parser)
            }
        }

        return document
    }

    @Throws(XmlPullParserException::class, IOException::class)
    private fun readDocument(parser: XmlPullParser): Document {

        var documentName: String? = null
        val placemarks = mutableListOf<PlaceMark>()
        parser.require(
            XmlPullParser.START_TAG,
            null,
            "Document"
        )

        while (parser.next() != XmlPullParser.END_TAG) {

            if (parser.eventType != XmlPullParser.START_TAG) {
                continue
            }

            Timber.e("PARSERNAME: ${parser.name}")

            // A repeated name child overwrites the earlier value.
            when (parser.name) {
                "name" -> {
                    documentName = readName(parser)
                }
                "Placemark" -> {
                    // Placemarks keep the order they have in the document.
                    placemarks.add(readPlaceMark(parser))
                }
                else -> {
                    skip(parser)
                }
            }
        }

        return Document(
            documentName,
            placemarks
        )
    }

    @Throws(XmlPullParserException::class, IOException::class)
    private fun readPlaceMark(parser: XmlPullParser): PlaceMark {

        var placemarkName: String? = null
        var point: Point? = null
        var lineString: LineString? = null
        parser.require(
            XmlPullParser.START_TAG,
            null,
            "Placemark"
        )

        while (parser.next() != XmlPullParser.END_TAG) {

            if (parser.eventType != XmlPullParser.START_TAG) {
                continue
            }

            Timber.e("PARSERNAME2: ${parser.name}")

            // A repeated Point or LineString child replaces the earlier one, so each PlaceMark
            // holds at most one of each.
            when (parser.name) {
                "name" -> {
                    placemarkName = readName(parser)
                }
                "Point" -> {
                    point = readPoint(parser)
                }
                "LineString" -> {
                    lineString = readLineString(parser)
                }
                else -> {
                    skip(parser)
                }
            }
        }

        return PlaceMark(
            placemarkName,
            point,
            lineString
        )
    }

    @Throws(XmlPullParserException::class, IOException::class)
    private fun readName(parser: XmlPullParser): String {

        parser.require(
            XmlPullParser.START_TAG,
            null,
            "name"
        )
        // readText leaves the parser on the closing tag, which the following require checks.
        val name = readText(parser)
        parser.require(
            XmlPullParser.END_TAG,
            null,
            "name"
        )

        return name
    }

    @Throws(XmlPullParserException::class, IOException::class)
    private fun readPoint(parser: XmlPullParser): Point {

        var coordinates: List<Coordinate> = emptyList()
        parser.require(
            XmlPullParser.START_TAG,
            null,
            "Point"
        )

        while (parser.next() != XmlPullParser.END_TAG) {

            if (parser.eventType != XmlPullParser.START_TAG) {
                continue
            }

            Timber.e("PARSERNAME3: ${parser.name}")

            when (parser.name) {
                "coordinates" -> {
                    coordinates = readCoordinates(parser)
                }
                else -> {
                    skip(parser)
                }
            }
        }

        // Only the first coordinate is kept; if there is no coordinates child, or its text yields
        // no two- or three-part tuple, the list is empty and this index throws
        // IndexOutOfBoundsException.
        return Point(coordinates[0].geoPoint)
    }

    @Throws(XmlPullParserException::class, IOException::class)
    private fun readLineString(parser: XmlPullParser): LineString {
        var coordinates: List<Coordinate> = emptyList()
        parser.require(
            XmlPullParser.START_TAG,
            null,
            "LineString"
        )

        while (parser.next() != XmlPullParser.END_TAG) {

            if (parser.eventType != XmlPullParser.START_TAG) {
                continue
            }

            Timber.e("PARSERNAME3: ${parser.name}")

            when (parser.name) {
                "coordinates" -> {
                    coordinates = readCoordinates(parser)
                }
                else -> {
                    skip(parser)
                }
            }
        }

        // The list is empty when the LineString has no coordinates child.
        return LineString(coordinates)
    }

    @Throws(IOException::class, XmlPullParserException::class)
    private fun readText(parser: XmlPullParser): String {

        // With text content, the text is returned and nextTag moves to the end tag; for an empty
        // element such as <name></name>, next() already lands on END_TAG and "" is returned
        // without moving further.
        return if (parser.next() == XmlPullParser.TEXT) {
            val text = parser.text
            parser.nextTag()
            text

        } else {
            ""
        }
    }

    @Throws(XmlPullParserException::class, IOException::class)
    private fun readCoordinates(parser: XmlPullParser): List<Coordinate> {

        parser.require(
            XmlPullParser.START_TAG,
            null,
            "coordinates"
        )
        val coordinatesText = readText(parser)
        val coordinates = mutableListOf<Coordinate>()
        // Example: " 10.5,20.1,0  11,21 " trims and splits into ["10.5,20.1,0", "11,21"]; empty
        // text gives [""], a one-part tuple that is dropped below.
        val coordinatesList = coordinatesText.trim().split(Regex("\\s+"))

        // Each whitespace-separated tuple is "first,second" or "first,second,altitude"; other tuples are ignored
        coordinatesList.forEach {
            val coordinate = it.split(",")
            val coordinateObject = when (coordinate.size) {
                2 -> {
                    // The first and second numbers go into GeoPoint in that order; two-part tuples
                    // get altitude 0.0.
                    Coordinate(
                        GeoPoint(
                            coordinate[0].toDouble(),
                            coordinate[1].toDouble()
                        ),
                        0.0
                    )
                }
                3 -> {
                    Coordinate(
                        GeoPoint(
                            coordinate[0].toDouble(),
                            coordinate[1].toDouble()
                        ),
                        coordinate[2].toDouble()
                    )
                }
                else -> {
                    null
                }
            }

            coordinateObject?.let { coordinatesObject ->
                coordinates.add(coordinatesObject)
            }
        }

        parser.require(
            XmlPullParser.END_TAG,
            null,
            "coordinates"
        )

        return coordinates
    }

    @Throws(XmlPullParserException::class, IOException::class)
    private fun skip(parser: XmlPullParser) {

        // skip must start on a START_TAG. depth counts open elements, so it stops right after the
        // matching END_TAG and discards nested text and elements. Example: for <a><b/></a>, depth
        // goes 1, then 2 at <b>, 1 at </b>, and 0 at </a>.
        if (parser.eventType != XmlPullParser.START_TAG) {
            throw IllegalStateException()
        }

        var depth = 1
        while (depth != 0) {
            when (parser.next()) {
                XmlPullParser.END_TAG -> depth--
                XmlPullParser.START_TAG -> depth++
            }
        }
    }

    /**
     * name is null when the Document has no name child; placeMarks is never null when built by
     * readDocument.
     */
    data class Document(
        val name: String?,
        val placeMarks: MutableList<PlaceMark>?
    )

    data class PlaceMark(
        val name: String?,
        val point: Point?,
        val lineString: LineString?
    )

    data class Point(
        val geoPoint: GeoPoint
    )

    data class Coordinate(
        val geoPoint: GeoPoint,
        val altitude: Double
    )

    data class LineString(
        val coordinates: List<Coordinate>
    )
}
