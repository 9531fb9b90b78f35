package com.obsatro.sdk.common.morton

import com.obsatro.sdk.location.GeoBoundingBox
import com.obsatro.sdk.location.GeoPoint
import kotlin.math.floor

/**
 * A tile of the Morton (Z-order) tiling of the world.
 *
 * At level `n` the world is split into 2^(n+1) columns of longitude and 2^n rows of latitude,
 * so every tile covers 180 / 2^n degrees in both directions. Column and row are counted from
 * -180 degrees longitude and -90 degrees latitude. The [id] interleaves their bits, the column
 * bits at the even positions and the row bits at the odd positions, so tiles that are close to
 * each other mostly have close ids.
 *
 * @property id The Morton code of the tile within its level.
 * @property level The tile level.
 */
data class MortonTile(
    val id: Long,
    val level: Int,
) {
    companion object {
        /**
         * @return The tile of level [level] that contains [coordinates]. Points on the east edge
         * (180 degrees) and the north pole belong to the last column and row.
         */
        fun fromCoordinates(coordinates: GeoPoint, level: Int): MortonTile =
            MortonTile(mortonCode(column(coordinates.longitude, level), row(coordinates.latitude, level)), level)

        /**
         * @return The tiles of level [tileLevel] that overlap [boundingBox], west to east and
         * south to north. A box that crosses the antimeridian (its west edge east of its east
         * edge) takes the tiles on both sides.
         */
        fun fromBoundingBox(boundingBox: GeoBoundingBox, tileLevel: Int): List<MortonTile> {
            val westColumn = column(boundingBox.topLeft.longitude, tileLevel)
            val eastColumn = column(boundingBox.bottomRight.longitude, tileLevel)
            val southRow = row(boundingBox.bottomRight.latitude, tileLevel)
            val northRow = row(boundingBox.topLeft.latitude, tileLevel)
            val columns = if (westColumn <= eastColumn) {
                (westColumn..eastColumn).toList()
            } else {
                (westColumn until (2L shl tileLevel)).toList() + (0L..eastColumn).toList()
            }
            return (minOf(southRow, northRow)..maxOf(southRow, northRow)).flatMap { row ->
                columns.map { column -> MortonTile(mortonCode(column, row), tileLevel) }
            }
        }

        private fun tileSizeDegrees(level: Int): Double = 180.0 / (1L shl level)

        private fun column(longitude: Double, level: Int): Long =
            floor((longitude + 180.0) / tileSizeDegrees(level)).toLong().coerceIn(0L, (2L shl level) - 1)

        private fun row(latitude: Double, level: Int): Long =
            floor((latitude + 90.0) / tileSizeDegrees(level)).toLong().coerceIn(0L, (1L shl level) - 1)

        private fun mortonCode(column: Long, row: Long): Long {
            var code = 0L
            for (bit in 0 until 31) {
                code = code or (((column shr bit) and 1L) shl (2 * bit))
                code = code or (((row shr bit) and 1L) shl (2 * bit + 1))
            }
            return code
        }
    }
}
