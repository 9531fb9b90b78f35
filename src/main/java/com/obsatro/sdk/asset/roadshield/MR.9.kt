package com.obsatro.sdk.asset.roadshield

import com.obsatro.sdk.asset.R
import dev.icerock.moko.resources.ImageResource
import dev.icerock.moko.resources.ResourceContainer

// Road shield image resources, each backed by its drawable.
object MR {

    /**
     * Kotlin sets up all these properties together the first time any member of images is used.
     * Each one only wraps an integer drawable id, so no image is loaded at that point.
     */
    object images : ResourceContainer<ImageResource> {
        /**
         * Each property is named exactly like its R.drawable entry. Renaming or deleting a
         * drawable therefore breaks compilation here rather than failing at runtime. Names that
         * differ only in day or night point to separate drawables, and this object never picks
         * between them; the caller does.
         */
        val shield03_green2_white_3_night_white: ImageResource = ImageResource(R.drawable.shield03_green2_white_3_night_white)

        val shield03_green2_white_4_day_white: ImageResource = ImageResource(R.drawable.shield03_green2_white_4_day_white)

        val shield03_green2_white_4_night_white: ImageResource = ImageResource(R.drawable.shield03_green2_white_4_night_white)

        val shield04_white_black_2_day_black: ImageResource = ImageResource(R.drawable.shield04_white_black_2_day_black)

        val shield04_white_black_2_night_black: ImageResource = ImageResource(R.drawable.shield04_white_black_2_night_black)

        val shield04_white_black_3_day_black: ImageResource = ImageResource(R.drawable.shield04_white_black_3_day_black)

        val shield04_white_black_3_night_black: ImageResource = ImageResource(R.drawable.shield04_white_black_3_night_black)

        val shield04_white_black_4_day_black: ImageResource = ImageResource(R.drawable.shield04_white_black_4_day_black)

        val shield04_white_black_4_night_black: ImageResource = ImageResource(R.drawable.shield04_white_black_4_night_black)

        val shield05_red_white_2_day_white: ImageResource = ImageResource(R.drawable.shield05_red_white_2_day_white)

        val shield05_red_white_2_night_white: ImageResource = ImageResource(R.drawable.shield05_red_white_2_night_white)

        val shield05_red_white_3_day_white: ImageResource = ImageResource(R.drawable.shield05_red_white_3_day_white)

        val shield05_red_white_3_night_white: ImageResource = ImageResource(R.drawable.shield05_red_white_3_night_white)

        val shield05_red_white_4_day_white: ImageResource = ImageResource(R.drawable.shield05_red_white_4_day_white)

        val shield05_red_white_4_night_white: ImageResource = ImageResource(R.drawable.shield05_red_white_4_night_white)

        val shield06_blue2_white_2_day_white: ImageResource = ImageResource(R.drawable.shield06_blue2_white_2_day_white)

        val shield06_blue2_white_2_night_white: ImageResource = ImageResource(R.drawable.shield06_blue2_white_2_night_white)

        val shield06_blue2_white_3_day_white: ImageResource = ImageResource(R.drawable.shield06_blue2_white_3_day_white)

        val shield06_blue2_white_3_night_white: ImageResource = ImageResource(R.drawable.shield06_blue2_white_3_night_white)

        val shield06_blue2_white_4_day_white: ImageResource = ImageResource(R.drawable.shield06_blue2_white_4_day_white)

        val shield06_blue2_white_4_night_white: ImageResource = ImageResource(R.drawable.shield06_blue2_white_4_night_white)

        val shield06_green2_white_2_day_white: ImageResource = ImageResource(R.drawable.shield06_green2_white_2_day_white)

        val shield06_green2_white_2_night_white: ImageResource = ImageResource(R.drawable.shield06_green2_white_2_night_white)

        val shield06_green2_white_3_day_white: ImageResource = ImageResource(R.drawable.shield06_green2_white_3_day_white)

        val shield06_green2_white_3_night_white: ImageResource = ImageResource(R.drawable.shield06_green2_white_3_night_white)

        val shield06_green2_white_4_day_white: ImageResource = ImageResource(R.drawable.shield06_green2_white_4_day_white)

        val shield06_green2_white_4_night_white: ImageResource = ImageResource(R.drawable.shield06_green2_white_4_night_white)

        /**
         * From here the last segment (yellow2) no longer matches the third segment (black). Names
         * that share the green3 prefix also differ in their third segment, so a name built from
         * parts must set every segment explicitly.
         */
        val shield07_green3_black_2_day_yellow2: ImageResource = ImageResource(R.drawable.shield07_green3_black_2_day_yellow2)

        val shield07_green3_black_2_night_yellow2: ImageResource = ImageResource(R.drawable.shield07_green3_black_2_night_yellow2)

        val shield07_green3_black_3_day_yellow2: ImageResource = ImageResource(R.drawable.shield07_green3_black_3_day_yellow2)

        val shield07_green3_black_3_night_yellow2: ImageResource = ImageResource(R.drawable.shield07_green3_black_3_night_yellow2)

        val shield07_green3_black_4_day_yellow2: ImageResource = ImageResource(R.drawable.shield07_green3_black_4_day_yellow2)

        val shield07_green3_black_4_night_yellow2: ImageResource = ImageResource(R.drawable.shield07_green3_black_4_night_yellow2)

        val shield07_green3_yellow2_2_day_yellow2: ImageResource = ImageResource(R.drawable.shield07_green3_yellow2_2_day_yellow2)

        val shield07_green3_yellow2_2_night_yellow2: ImageResource = ImageResource(R.drawable.shield07_green3_yellow2_2_night_yellow2)

        val shield07_green3_yellow2_3_day_yellow2: ImageResource = ImageResource(R.drawable.shield07_green3_yellow2_3_day_yellow2)

    }
}
