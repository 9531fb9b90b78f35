/*
 * Feeds KML text to KMLParser under Robolectric and checks the parsed document: its name, its
 * placemarks in file order, and each placemark's Point or LineString coordinates. A coordinate's
 * first two values become the GeoPoint's two arguments in the same order. A missing third value
 * gives altitude 0.0, and a token that is not a tuple yields no point. A file without a Document
 * element gives null, while a Point without coordinates throws.
 */
package com.pelvorix.navigation.app

import com.obsatro.sdk.location.GeoPoint
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A tour imported from a KML file: the parser gives the document's placemarks. */
@RunWith(RobolectricTestRunner::class)
class KMLParserTest {

    /**
     * The parser reads a stream, so the string is turned into bytes; the result is nullable, hence
     * the !! in the tests.
     */
    private fun parse(kml: String) = KMLParser().parse(kml.byteInputStream())

    @Test
    fun readsPointAndLineStringPlacemarks() {
        val document = parse(
            """
            <?xml version="1.0" encoding="UTF-8"?>
            <kml xmlns="http://www.opengis.net/kml/2.2"><Document>
              <name>Delivery</name>
              <Style id="s"><IconStyle/></Style>
              <Placemark><name>Depot</name><Point><coordinates>49.01,8.40,115</coordinates></Point></Placemark>
              <Placemark><name>Track</name><LineString><coordinates>
                49.0,8.4
                49.1,8.5,120
                junk
              </coordinates></LineString></Placemark>
            </Document></kml>
            """.trimIndent()
        )!!

        assertEquals("Delivery", document.name)
        assertEquals(listOf("Depot", "Track"), document.placeMarks!!.map { it.name })
        // "49.01,8.40,115" keeps 49.01 and 8.40 in that order.
        assertEquals(GeoPoint(49.01, 8.40), document.placeMarks!![0].point!!.geoPoint)
        assertNull(document.placeMarks!![0].lineString)
        // A placemark gets only the geometry it declares: Depot has a point and no line, and Track
        // has a line.
        val track = document.placeMarks!![1].lineString!!.coordinates
        // Three lines in the text but two points: the "junk" line is skipped.
        assertEquals(listOf(GeoPoint(49.0, 8.4), GeoPoint(49.1, 8.5)), track.map { it.geoPoint })
        // "49.0,8.4" has no third value, so its altitude is 0.0, while "49.1,8.5,120" gives 120.0.
        assertEquals(listOf(0.0, 120.0), track.map { it.altitude })
    }

    @Test
    fun readsLineStringTuplesOnOneLine() {
        val document = parse(
            """
            <kml><Document><Placemark><name>Track</name><LineString>
              <coordinates>49.0,8.4,0 49.1,8.5,120 49.2,8.6</coordinates>
            </LineString></Placemark></Document></kml>
            """.trimIndent()
        )!!

        val track = document.placeMarks!![0].lineString!!.coordinates
        // Space-separated tuples on one line split like line breaks do, whether or not a tuple has
        // an altitude.
        assertEquals(listOf(GeoPoint(49.0, 8.4), GeoPoint(49.1, 8.5), GeoPoint(49.2, 8.6)), track.map { it.geoPoint })
    }

    @Test
    fun kmlWithoutDocumentGivesNull() {
        // A Folder in place of a Document gives no document at all.
        assertNull(parse("<kml><Folder><name>x</name></Folder></kml>"))
    }

    @Test(expected = IndexOutOfBoundsException::class)
    fun pointWithoutCoordinatesFails() {
        // An empty Point throws instead of yielding a placemark without a position.
        parse("<kml><Document><Placemark><Point></Point></Placemark></Document></kml>")
    }
}
