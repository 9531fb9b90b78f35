package com.obsatro.sdk.maps.traffic

import com.obsatro.sdk.common.nativelibraryloader.NativeLibraryLoader

/**
 * Class that enables traffic tile generation and bounding box calculation.
 */
public class TrafficTileGenerator private constructor() {
    public companion object {
        /**
         * This runs once, when the companion object is first initialized. That happens before any
         * of the external functions below can run, so their native symbols are already bound. If
         * the library is not loaded, each call fails with UnsatisfiedLinkError.
         */
        init {
            NativeLibraryLoader.load("tomtom-navsdk")
        }

        /**
         * Generate a tile with traffic events for a given zoom level and location.
         *
         * @param events            the traffic events to be added to the tile.
         * @param zoomLevel         the zoom level at which the traffic event is to be added.
         * @param tileX             the x coordinate of the tile.
         * @param tileY             the y coordinate of the tile.
         * @param fontNames         optional array of font file names.
         * @param format             the tile format to use (TileType.GENESIS by default)
         *
         * @return a tile encoded as a byte array in the given format.
         */
        @JvmStatic
        public external fun getTile(
          events: Array<TrafficEvent>,
          zoomLevel: Int,
          tileX: Int,
          tileY: Int,
          fontNames: Array<String> = arrayOf(),
          format: TileType = TileType.GENESIS,
        ): ByteArray
        /**
         * Decode the pre-generated traffic tile from raw bytes.
         * @param tile               the tile to be decoded.
         * @param pretty whether the output is pretty-printed.
         * @return the decoded tile as text.
         */
        @JvmStatic
        public external fun decodeTile(tile: ByteArray, pretty: Boolean = false):
          String
        /**
         * Get the bounding box defining a tile area.
         *
         * @param level the tile zoom level.
         * @param x     the tile along X axis.
         * @param y     the tile along Y axis.
         *
         * @return the tile bounding box as a BoundingBox object.
         */
        @JvmStatic
        public external fun getBoundingBox(
          level: Int,
          x: Int,
          y: Int,
        ): BoundingBox
    }
}
