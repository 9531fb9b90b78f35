package com.obsatro.sdk.routing.online.internal

import com.obsatro.sdk.location.GeoPoint
import kotlin.math.pow
import kotlin.math.roundToLong

// Number of bits per encoded chunk.
private const val _chunkSize = 5
// Number of decimal places to store in value.
private const val _decimalDigits = 7

/**
 * Codec class for encoding and decoding polylines.
 */
internal object PolylineCodec {

    /**
     * Encode a sequence of GeoPoints as a polyline with a precision of seven decimal digits.
     *
     * @param polyline Points to be encoded.
     */
    fun encode(polyline: List<GeoPoint>): String {
        // 10^7 turns degrees into integers; for example, latitude 52.3456789 becomes 523456789.
        // encode always writes seven digits, so reading its output back needs decode with
        // precision 7.
        val multiplier = 10.0.pow(_decimalDigits.toDouble()).toInt()

        // Deltas start from 0, so the first point is written as its full scaled value. Each point
        // writes latitude before longitude, which is the order decode reads them in.
        var prevValLat: Long = 0
        var prevValLon: Long = 0

        val stringBuilder = StringBuilder()
        polyline.forEach { point ->
            val ilat = (point.latitude * multiplier).roundToLong()
            val ilon = (point.longitude * multiplier).roundToLong()

            // delta encoding.
            stringBuilder.append(
                encodeSignedValue(ilat - prevValLat),
            )
            stringBuilder.append(
                encodeSignedValue(ilon - prevValLon),
            )

            prevValLat = ilat
            prevValLon = ilon
        }
        return stringBuilder.toString()
    }

    /**
     * Decode a string into a pair of signed value and offset.
     *
     * @param index encoded string offset.
     * @param encoded encoded string.
     *
     * @return Signed value and ending offset or new index.
     */
    private fun decodeSignedValue(
        index: Int,
        encoded: String,
    ): Pair<Long, Int> {
        var shift = 0
        var result = 0L
        var i = index
        while (i < encoded.length) {
            // The character check in decode keeps chunk within 0..63. Bit 0x20 means another chunk
            // follows, and the low five bits carry the data.
            val chunk = encoded[i++].code - 63

            result = result or ((chunk and 0x1f).toLong() shl shift)
            shift += _chunkSize

            if (chunk < 0x20) {
                // Bit 0 holds the sign. For example, a value of 1 (char '@') decodes to -1, and a
                // value of 2 (char 'A') decodes to 1.
                return if ((1L and result) != 0L) {
                    Pair((result ushr 1).inv(), i)
                } else {
                    Pair((result ushr 1), i)
                }
            }
        }
        // Reached when the string ends while the last chunk still has its continuation bit set.
        throw IllegalArgumentException("Invalid encoded polyline.")
    }

    /**
     * Encode a signed value to a unicode string corresponding to an unsigned value.
     *
     * @param value a signed value to be encoded.
     *
     * @return An encoded string.
     */
    private fun encodeSignedValue(
        value: Long,
    ): String {
        // Shifting left and inverting negatives puts the sign into bit 0: -1 becomes 1, 1 becomes
        // 2, and 0 stays 0 (char '?').
        val sgnValue = (if (value < 0) (value shl 1).inv() else (value shl 1)).toULong()
        var shiftedValue = sgnValue

        val stringBuilder = StringBuilder()
        while (shiftedValue >= 0x20u) {
            stringBuilder.append(
                ((0x20uL or (shiftedValue and 0x1fu)) + 63u).toInt().toChar(),
            )
            shiftedValue = shiftedValue shr _chunkSize
        }
        stringBuilder.append(
            (shiftedValue + 63u).toInt().toChar(),
        )
        return stringBuilder.toString()
    }

    /**
     * Decode a string into a sequence of GeoPoints with the given precision in decimal digits.
     *
     * @param precision Precision in decimal digits.
     * @param encodedPolyline an encoded polyline string.
     *
     * @return A sequence of GeoPoints.
     */
    fun decode(
        precision: Int,
        encodedPolyline: String,
    ): ArrayList<GeoPoint> {
        // Only precisions 5 to 7 are accepted. With 8, 180 * multiplier would exceed the Int
        // range.
        if (precision < 5 || precision >= 8) {
            throw IllegalArgumentException(
                "Invalid precision for polyline, precision=$precision",
            )
        }

        encodedPolyline.forEach { c ->
            if (c.code < 63 || c.code > 126) {
                throw IllegalArgumentException(
                    "Invalid encoded polyline, invalid character:$c, asciiCode:${c.code}",
                )
            }
        }

        val multiplier = 10.0.pow(precision.toDouble()).toInt()

        // With 7 digits these are 900000000 and 1800000000, both within Int.
        val latMax = 90 * multiplier
        val lonMax = 180 * multiplier

        val polyline = arrayListOf<GeoPoint>()
        var index = 0

        var latitude = 0L
        var longitude = 0L
        // An empty string gives an empty list. A latitude with no longitude after it makes the
        // second decodeSignedValue throw.
        while (index < encodedPolyline.length) {
            val (latChunk, latIndexEnd) = decodeSignedValue(index, encodedPolyline)
            index = latIndexEnd
            val (lonChunk, lonIndexEnd) = decodeSignedValue(index, encodedPolyline)
            index = lonIndexEnd

            latitude += latChunk
            require(latitude in (-latMax..latMax)) {
                "Latitude not in range. $latitude not in [-$latMax,$latMax]"
            }
            longitude += lonChunk
            require(longitude in (-lonMax..lonMax)) {
                "Longitude not in range. $longitude not in [-$lonMax,$lonMax]"
            }
            polyline += GeoPoint(latitude / multiplier.toDouble(), longitude / multiplier.toDouble())
        }
        return polyline
    }
}
