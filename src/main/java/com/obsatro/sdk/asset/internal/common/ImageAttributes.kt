/*
 * Holds an image as a row-major array of packed pixel ints along with its size, and crops away its
 * fully transparent outer rows and columns. removeTransparentBorder scans every row for the
 * outermost non-zero pixels, then getTrimmedPixels copies that box into a new array for a new
 * instance.
 */
package com.obsatro.sdk.asset.internal.common

/**
 * Represents the attributes of an image for processing.
 */
internal data class ImageAttributes(
    val pixels: IntArray,
    val width: Int,
    val height: Int,
) {

    /**
     * Copies the inclusive box xStart..xEnd by yStart..yEnd row by row, so the bounds must lie
     * inside the image.
     */
    private fun getTrimmedPixels(
        xStart: Int,
        xEnd: Int,
        yStart: Int,
        yEnd: Int,
    ): IntArray {
        val trimmedPixels = IntArray((yEnd - yStart + 1) * (xEnd - xStart + 1))

        var index = 0

        for (y in yStart..yEnd) {
            for (x in xStart..xEnd) {
                // Row-major index, e.g. width 4, x 1, y 2 gives 9.
                trimmedPixels[index++] = pixels[y * width + x]
            }
        }

        return trimmedPixels
    }

    /**
     * Removes transparent borders from the image.
     */
    fun removeTransparentBorder(): ImageAttributes {
        var xStart: Int? = null
        var xEnd: Int? = null
        var yStart: Int? = null
        var yEnd: Int? = null

        for (y in 0 until height) {
            for (x in 0 until width) {
                // Only the value 0 counts as transparent; zero alpha with non-zero colour bits is
                // kept.
                if (pixels[y * width + x] != TRANSPARENT) {
                    // xStart keeps the smallest first opaque column over all rows, and xEnd the
                    // largest last one.
                    xStart = if (xStart == null) x else minOf(xStart, x)
                    if (yStart == null) {
                        yStart = y
                    }
                    yEnd = y
                    break
                }
            }

            for (x in width - 1 downTo 0) {
                if (pixels[y * width + x] != TRANSPARENT) {
                    xEnd = if (xEnd == null) x else maxOf(xEnd, x)
                    break
                }
            }
        }
        // With no non-zero pixel all bounds stay null and the full image is kept.
        val xBound = xStart ?: 0
        val xLimit = xEnd ?: (width - 1)
        val yBound = yStart ?: 0
        val yLimit = yEnd ?: (height - 1)

        return ImageAttributes(
            getTrimmedPixels(
                xStart = xBound,
                yStart = yBound,
                xEnd = xLimit,
                yEnd = yLimit,
            ),
            xLimit - xBound + 1,
            yLimit - yBound + 1,
        )
    }

    companion object {

        const val TRANSPARENT: Int = 0
    }
}
