package com.obsatro.sdk.asset.roadshield

import com.obsatro.sdk.asset.R
import dev.icerock.moko.resources.ImageResource
import dev.icerock.moko.resources.ResourceContainer

/**
 * Image accessors for road shields. Each entry wraps an Android drawable id from the module's R
 * class, so renaming or removing a drawable under res breaks compilation here rather than failing
 * at runtime.
 */
object MR {

    /**
     * Kotlin initializes this object on first access, which builds every ImageResource below in
     * one go. Property names repeat the drawable names exactly: a shape, two colors, a digit, day
     * or night, and a color. A name assembled from those parts resolves only if that exact
     * combination is listed here.
     */
    object images : ResourceContainer<ImageResource> {
        /**
         * Only the night variant is listed for this shield, so a day lookup has no entry here.
         */
        val hexagon_green2_white_5_night_white:
                ImageResource = ImageResource(R.drawable.hexagon_green2_white_5_night_white)
        /**
         * From here on entries come in day and night pairs that share the same prefix, except the
         * last one.
         */
        val hexagon_green2_white_6_day_white:
                ImageResource = ImageResource(R.drawable.hexagon_green2_white_6_day_white)
        val hexagon_green2_white_6_night_white:
                ImageResource = ImageResource(R.drawable.hexagon_green2_white_6_night_white)
        val hexagon_green3_yellow2_2_day_yellow2:
                ImageResource = ImageResource(R.drawable.hexagon_green3_yellow2_2_day_yellow2)
        val hexagon_green3_yellow2_2_night_yellow2:
                ImageResource = ImageResource(R.drawable.hexagon_green3_yellow2_2_night_yellow2)
        val hexagon_green3_yellow2_3_day_yellow2:
                ImageResource = ImageResource(R.drawable.hexagon_green3_yellow2_3_day_yellow2)
        val hexagon_green3_yellow2_3_night_yellow2:
                ImageResource = ImageResource(R.drawable.hexagon_green3_yellow2_3_night_yellow2)
        val hexagon_green3_yellow2_4_day_yellow2:
                ImageResource = ImageResource(R.drawable.hexagon_green3_yellow2_4_day_yellow2)
        val hexagon_green3_yellow2_4_night_yellow2:
                ImageResource = ImageResource(R.drawable.hexagon_green3_yellow2_4_night_yellow2)
        val hexagon_orange_black_2_day_black:
                ImageResource = ImageResource(R.drawable.hexagon_orange_black_2_day_black)
        val hexagon_orange_black_2_night_black:
                ImageResource = ImageResource(R.drawable.hexagon_orange_black_2_night_black)
        val hexagon_orange_black_3_day_black:
                ImageResource = ImageResource(R.drawable.hexagon_orange_black_3_day_black)
        val hexagon_orange_black_3_night_black:
                ImageResource = ImageResource(R.drawable.hexagon_orange_black_3_night_black)
        val hexagon_orange_black_4_day_black:
                ImageResource = ImageResource(R.drawable.hexagon_orange_black_4_day_black)
        val hexagon_orange_black_4_night_black:
                ImageResource = ImageResource(R.drawable.hexagon_orange_black_4_night_black)
        val hexagon_orange_black_5_day_black:
                ImageResource = ImageResource(R.drawable.hexagon_orange_black_5_day_black)
        val hexagon_orange_black_5_night_black:
                ImageResource = ImageResource(R.drawable.hexagon_orange_black_5_night_black)
        val hexagon_orange_black_6_day_black:
                ImageResource = ImageResource(R.drawable.hexagon_orange_black_6_day_black)
        val hexagon_orange_black_6_night_black:
                ImageResource = ImageResource(R.drawable.hexagon_orange_black_6_night_black)
        val hexagon_red_white_2_day_white:
                ImageResource = ImageResource(R.drawable.hexagon_red_white_2_day_white)
        val hexagon_red_white_2_night_white:
                ImageResource = ImageResource(R.drawable.hexagon_red_white_2_night_white)
        val hexagon_red_white_3_day_white:
                ImageResource = ImageResource(R.drawable.hexagon_red_white_3_day_white)
        val hexagon_red_white_3_night_white:
                ImageResource = ImageResource(R.drawable.hexagon_red_white_3_night_white)
        val hexagon_red_white_4_day_white:
                ImageResource = ImageResource(R.drawable.hexagon_red_white_4_day_white)
        val hexagon_red_white_4_night_white:
                ImageResource = ImageResource(R.drawable.hexagon_red_white_4_night_white)
        val hexagon_yellow2_black_2_day_black:
                ImageResource = ImageResource(R.drawable.hexagon_yellow2_black_2_day_black)
        val hexagon_yellow2_black_2_night_black:
                ImageResource = ImageResource(R.drawable.hexagon_yellow2_black_2_night_black)
        val hexagon_yellow2_black_3_day_black:
                ImageResource = ImageResource(R.drawable.hexagon_yellow2_black_3_day_black)
        val hexagon_yellow2_black_3_night_black:
                ImageResource = ImageResource(R.drawable.hexagon_yellow2_black_3_night_black)
        val hexagon_yellow2_black_4_day_black:
                ImageResource = ImageResource(R.drawable.hexagon_yellow2_black_4_day_black)
        val hexagon_yellow2_black_4_night_black:
                ImageResource = ImageResource(R.drawable.hexagon_yellow2_black_4_night_black)
        val hexagon_yellow2_black_5_day_black:
                ImageResource = ImageResource(R.drawable.hexagon_yellow2_black_5_day_black)
        val hexagon_yellow2_black_5_night_black:
                ImageResource = ImageResource(R.drawable.hexagon_yellow2_black_5_night_black)
        /**
         * Only the day variant is listed for this shield, so there is no night counterpart in this
         * container.
         */
        val hexagon_yellow2_black_6_day_black:
                ImageResource = ImageResource(R.drawable.hexagon_yellow2_black_6_day_black)
    }
}
