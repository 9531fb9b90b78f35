package com.obsatro.sdk.asset.roadshield

import com.obsatro.sdk.asset.R
import dev.icerock.moko.resources.ImageResource
import dev.icerock.moko.resources.ResourceContainer

/**
 * Holds this package's road shield images under MR.images. The R class is imported from
 * com.obsatro.sdk.asset, not from this package, so every drawable named below has to exist as a
 * field of that R class. A name that is not there fails the build, not a lookup at runtime.
 */
object MR {

    /**
     * As a ResourceContainer<ImageResource>, this object groups ImageResource values only. Because
     * it is a Kotlin object, its properties are created once, on first access to MR.images, and
     * every caller then shares the same ImageResource instances. Every entry is internal, so code
     * outside this module cannot reach these images through this object.
     */
    object images :
        ResourceContainer<ImageResource> {

        /**
         * Each property name is identical to the drawable name it wraps, and the two have to stay
         * identical. Renaming a drawable means renaming both the R.drawable reference and this
         * property, or the property name stops matching the image it returns. Initialising the
         * property only stores the Int id from R.drawable.
         */
        internal val hexagon_yellow2_black_6_night_black =
            ImageResource(R.drawable.hexagon_yellow2_black_6_night_black)

        /**
         * Names with a double underscore, such as india__110_2_day_black, are copied exactly as
         * the drawables are named. Collapsing the double underscore to one would refer to a
         * different R.drawable field, and the build would fail if no such field exists.
         */
        internal val india__110_2_day_black =
            ImageResource(R.drawable.india__110_2_day_black)

        /**
         * Entries come in pairs that differ only by the word day or night, e.g.
         * india__110_2_day_black and india__110_2_night_black. Code that picks a variant by
         * swapping that one word expects both members of a pair to be listed here.
         */
        internal val india__110_2_night_black =
            ImageResource(R.drawable.india__110_2_night_black)

        internal val india__110_3_day_black =
            ImageResource(R.drawable.india__110_3_day_black)

        internal val india__110_3_night_black =
            ImageResource(R.drawable.india__110_3_night_black)

        internal val india__110_4_day_black =
            ImageResource(R.drawable.india__110_4_day_black)

        internal val india__110_4_night_black =
            ImageResource(R.drawable.india__110_4_night_black)

        internal val india__115_2_day_black =
            ImageResource(R.drawable.india__115_2_day_black)

        internal val india__115_2_night_black =
            ImageResource(R.drawable.india__115_2_night_black)

        internal val india__115_3_day_black =
            ImageResource(R.drawable.india__115_3_day_black)

        internal val india__115_3_night_black =
            ImageResource(R.drawable.india__115_3_night_black)

        internal val india__115_4_day_black =
            ImageResource(R.drawable.india__115_4_day_black)

        internal val india__115_4_night_black =
            ImageResource(R.drawable.india__115_4_night_black)

        /**
         * Entries are kept in ASCII order of their names. Because '5' sorts before '_',
         * indonesia_550 and indonesia_565 come before indonesia__555. The order has no effect at
         * runtime, but keeping it makes a duplicate easy to spot. Two properties with the same
         * name would not compile.
         */
        internal val indonesia_550_2_day_black =
            ImageResource(R.drawable.indonesia_550_2_day_black)

        internal val indonesia_550_2_night_black =
            ImageResource(R.drawable.indonesia_550_2_night_black)

        internal val indonesia_565_2_day_black =
            ImageResource(R.drawable.indonesia_565_2_day_black)

        internal val indonesia_565_2_night_black =
            ImageResource(R.drawable.indonesia_565_2_night_black)

        internal val indonesia__555_2_day_black =
            ImageResource(R.drawable.indonesia__555_2_day_black)

        internal val indonesia__555_2_night_black =
            ImageResource(R.drawable.indonesia__555_2_night_black)

        /**
         * The last word of each name is not the same across families. The japan_1751 entries end
         * in white, while the india__110 entries end in black. This suffix is part of the drawable
         * name and is not derived from anything else here, so it has to be copied exactly when an
         * entry is added.
         */
        internal val japan_1751_1_day_white =
            ImageResource(R.drawable.japan_1751_1_day_white)

        internal val japan_1751_1_night_white =
            ImageResource(R.drawable.japan_1751_1_night_white)

        internal val japan_1751_2_day_white =
            ImageResource(R.drawable.japan_1751_2_day_white)

        internal val japan_1751_2_night_white =
            ImageResource(R.drawable.japan_1751_2_night_white)

        internal val japan_1751_3_day_white =
            ImageResource(R.drawable.japan_1751_3_day_white)

        internal val japan_1751_3_night_white =
            ImageResource(R.drawable.japan_1751_3_night_white)

        internal val korea__3300_2_day_white =
            ImageResource(R.drawable.korea__3300_2_day_white)

        internal val korea__3300_2_night_white =
            ImageResource(R.drawable.korea__3300_2_night_white)

        internal val korea__3300_3_day_white =
            ImageResource(R.drawable.korea__3300_3_day_white)

        internal val korea__3300_3_night_white =
            ImageResource(R.drawable.korea__3300_3_night_white)

        internal val korea__3300_4_day_white =
            ImageResource(R.drawable.korea__3300_4_day_white)

        internal val korea__3300_4_night_white =
            ImageResource(R.drawable.korea__3300_4_night_white)

        internal val korea__3305_2_day_black =
            ImageResource(R.drawable.korea__3305_2_day_black)

        internal val korea__3305_2_night_black =
            ImageResource(R.drawable.korea__3305_2_night_black)

        internal val korea__3305_3_day_black =
            ImageResource(R.drawable.korea__3305_3_day_black)

        internal val korea__3305_3_night_black =
            ImageResource(R.drawable.korea__3305_3_night_black)

        internal val korea__3305_4_day_black =
            ImageResource(R.drawable.korea__3305_4_day_black)

        internal val korea__3305_4_night_black =
            ImageResource(R.drawable.korea__3305_4_night_black)

        internal val mexico__3650_2_day_black =
            ImageResource(R.drawable.mexico__3650_2_day_black)

        internal val mexico__3650_2_night_black =
            ImageResource(R.drawable.mexico__3650_2_night_black)

        internal val mexico__3650_3_day_black =
            ImageResource(R.drawable.mexico__3650_3_day_black)

        internal val mexico__3650_3_night_black =
            ImageResource(R.drawable.mexico__3650_3_night_black)

        internal val mexico__3650_4_day_black =
            ImageResource(R.drawable.mexico__3650_4_day_black)

        internal val mexico__3650_4_night_black =
            ImageResource(R.drawable.mexico__3650_4_night_black)

        /**
         * Some names repeat a word, as in octagon_blue2_white_2_day_blue2. The second blue2 is
         * part of the drawable name and cannot be dropped.
         */
        internal val octagon_blue2_white_2_day_blue2 =
            ImageResource(R.drawable.octagon_blue2_white_2_day_blue2)

        internal val octagon_blue2_white_2_night_blue2 =
            ImageResource(R.drawable.octagon_blue2_white_2_night_blue2)

        internal val octagon_blue2_white_3_day_blue2 =
            ImageResource(R.drawable.octagon_blue2_white_3_day_blue2)

        internal val octagon_blue2_white_3_night_blue2 =
            ImageResource(R.drawable.octagon_blue2_white_3_night_blue2)

        internal val octagon_blue2_white_4_day_blue2 =
            ImageResource(R.drawable.octagon_blue2_white_4_day_blue2)

        internal val octagon_blue2_white_4_night_blue2 =
            ImageResource(R.drawable.octagon_blue2_white_4_night_blue2)

        /**
         * Families that share a leading word do not share the last word. octagon_green2_white
         * entries end in white, while octagon_green3_white entries end in green3. Check each entry
         * against its own drawable name rather than copying the pattern of the entry above it.
         */
        internal val octagon_green2_white_2_day_white =
            ImageResource(R.drawable.octagon_green2_white_2_day_white)

        internal val octagon_green2_white_2_night_white =
            ImageResource(R.drawable.octagon_green2_white_2_night_white)

        internal val octagon_green2_white_3_day_white =
            ImageResource(R.drawable.octagon_green2_white_3_day_white)

        internal val octagon_green2_white_3_night_white =
            ImageResource(R.drawable.octagon_green2_white_3_night_white)

        internal val octagon_green2_white_4_day_white =
            ImageResource(R.drawable.octagon_green2_white_4_day_white)

        internal val octagon_green2_white_4_night_white =
            ImageResource(R.drawable.octagon_green2_white_4_night_white)

        internal val octagon_green3_white_2_day_green3 =
            ImageResource(R.drawable.octagon_green3_white_2_day_green3)

        internal val octagon_green3_white_2_night_green3 =
            ImageResource(R.drawable.octagon_green3_white_2_night_green3)

        internal val octagon_green3_white_3_day_green3 =
            ImageResource(R.drawable.octagon_green3_white_3_day_green3)

        internal val octagon_green3_white_3_night_green3 =
            ImageResource(R.drawable.octagon_green3_white_3_night_green3)

        internal val octagon_green3_white_4_day_green3 =
            ImageResource(R.drawable.octagon_green3_white_4_day_green3)

        internal val octagon_green3_white_4_night_green3 =
            ImageResource(R.drawable.octagon_green3_white_4_night_green3)

        internal val octagon_red_white_2_day_red =
            ImageResource(R.drawable.octagon_red_white_2_day_red)

        internal val octagon_red_white_2_night_red =
            ImageResource(R.drawable.octagon_red_white_2_night_red)

        internal val octagon_red_white_3_day_red =
            ImageResource(R.drawable.octagon_red_white_3_day_red)

        internal val octagon_red_white_3_night_red =
            ImageResource(R.drawable.octagon_red_white_3_night_red)

        internal val octagon_red_white_4_day_red =
            ImageResource(R.drawable.octagon_red_white_4_day_red)

        internal val octagon_red_white_4_night_red =
            ImageResource(R.drawable.octagon_red_white_4_night_red)

        internal val oval_blue2_white_2_day_white =
            ImageResource(R.drawable.oval_blue2_white_2_day_white)

        internal val oval_blue2_white_2_night_white =
            ImageResource(R.drawable.oval_blue2_white_2_night_white)

        internal val oval_blue2_white_3_day_white =
            ImageResource(R.drawable.oval_blue2_white_3_day_white)

        internal val oval_blue2_white_3_night_white =
            ImageResource(R.drawable.oval_blue2_white_3_night_white)

        internal val oval_blue2_white_4_day_white =
            ImageResource(R.drawable.oval_blue2_white_4_day_white)

        internal val oval_blue2_white_4_night_white =
            ImageResource(R.drawable.oval_blue2_white_4_night_white)

        internal val pentagon_blue2_white_2_day_white =
            ImageResource(R.drawable.pentagon_blue2_white_2_day_white)

        internal val pentagon_blue2_white_2_night_white =
            ImageResource(R.drawable.pentagon_blue2_white_2_night_white)

        internal val pentagon_brown1_white_2_day_white =
            ImageResource(R.drawable.pentagon_brown1_white_2_day_white)

        internal val pentagon_brown1_white_2_night_white =
            ImageResource(R.drawable.pentagon_brown1_white_2_night_white)

        internal val pentagon_brown1_white_3_day_white =
            ImageResource(R.drawable.pentagon_brown1_white_3_day_white)

        internal val pentagon_brown1_white_3_night_white =
            ImageResource(R.drawable.pentagon_brown1_white_3_night_white)

        /**
         * The numbered part does not cover the same set in every family. pentagon_green3_white has
         * only 2, while pentagon_brown1_white has 2 and 3. Code that builds a property name from a
         * family and a number finds nothing for pairs not listed here, e.g.
         * pentagon_green3_white_3.
         */
        internal val pentagon_green3_white_2_day_white =
            ImageResource(R.drawable.pentagon_green3_white_2_day_white)

        internal val pentagon_green3_white_2_night_white =
            ImageResource(R.drawable.pentagon_green3_white_2_night_white)

        internal val pentagon_white_black_2_day_black =
            ImageResource(R.drawable.pentagon_white_black_2_day_black)

        internal val pentagon_white_black_2_night_black =
            ImageResource(R.drawable.pentagon_white_black_2_night_black)

        internal val pentagon_white_black_3_day_black =
            ImageResource(R.drawable.pentagon_white_black_3_day_black)

        internal val pentagon_white_black_3_night_black =
            ImageResource(R.drawable.pentagon_white_black_3_night_black)

        internal val pentagon_white_black_4_day_black =
            ImageResource(R.drawable.pentagon_white_black_4_day_black)

        internal val pentagon_white_black_4_night_black =
            ImageResource(R.drawable.pentagon_white_black_4_night_black)

        internal val peru__8850_2_day_black =
            ImageResource(R.drawable.peru__8850_2_day_black)

        internal val peru__8850_2_night_black =
            ImageResource(R.drawable.peru__8850_2_night_black)

        /**
         * pill_white_black runs from 2 to 6, one of the longer sequences in this object. Each
         * number appears once with day and once with night, giving ten entries.
         */
        internal val pill_white_black_2_day_black =
            ImageResource(R.drawable.pill_white_black_2_day_black)

        internal val pill_white_black_2_night_black =
            ImageResource(R.drawable.pill_white_black_2_night_black)

        internal val pill_white_black_3_day_black =
            ImageResource(R.drawable.pill_white_black_3_day_black)

        internal val pill_white_black_3_night_black =
            ImageResource(R.drawable.pill_white_black_3_night_black)

        internal val pill_white_black_4_day_black =
            ImageResource(R.drawable.pill_white_black_4_day_black)

        internal val pill_white_black_4_night_black =
            ImageResource(R.drawable.pill_white_black_4_night_black)

        internal val pill_white_black_5_day_black =
            ImageResource(R.drawable.pill_white_black_5_day_black)

        internal val pill_white_black_5_night_black =
            ImageResource(R.drawable.pill_white_black_5_night_black)

        internal val pill_white_black_6_day_black =
            ImageResource(R.drawable.pill_white_black_6_day_black)

        internal val pill_white_black_6_night_black =
            ImageResource(R.drawable.pill_white_black_6_night_black)

        internal val rectangle_blue1_white_2_day_white =
            ImageResource(R.drawable.rectangle_blue1_white_2_day_white)

        internal val rectangle_blue1_white_2_night_white =
            ImageResource(R.drawable.rectangle_blue1_white_2_night_white)

        internal val rectangle_blue1_white_3_day_white =
            ImageResource(R.drawable.rectangle_blue1_white_3_day_white)

        internal val rectangle_blue1_white_3_night_white =
            ImageResource(R.drawable.rectangle_blue1_white_3_night_white)

        internal val rectangle_blue1_white_4_day_white =
            ImageResource(R.drawable.rectangle_blue1_white_4_day_white)

        internal val rectangle_blue1_white_4_night_white =
            ImageResource(R.drawable.rectangle_blue1_white_4_night_white)

        internal val rectangle_blue1_white_5_day_white =
            ImageResource(R.drawable.rectangle_blue1_white_5_day_white)

        internal val rectangle_blue1_white_5_night_white =
            ImageResource(R.drawable.rectangle_blue1_white_5_night_white)

        internal val rectangle_blue1_white_6_day_white =
            ImageResource(R.drawable.rectangle_blue1_white_6_day_white)

        internal val rectangle_blue1_white_6_night_white =
            ImageResource(R.drawable.rectangle_blue1_white_6_night_white)

        internal val rectangle_blue2_white_2_day_white =
            ImageResource(R.drawable.rectangle_blue2_white_2_day_white)

        internal val rectangle_blue2_white_2_night_white =
            ImageResource(R.drawable.rectangle_blue2_white_2_night_white)

        internal val rectangle_blue2_white_3_day_white =
            ImageResource(R.drawable.rectangle_blue2_white_3_day_white)

        internal val rectangle_blue2_white_3_night_white =
            ImageResource(R.drawable.rectangle_blue2_white_3_night_white)

        internal val rectangle_blue2_white_4_day_white =
            ImageResource(R.drawable.rectangle_blue2_white_4_day_white)

        internal val rectangle_blue2_white_4_night_white =
            ImageResource(R.drawable.rectangle_blue2_white_4_night_white)

        internal val rectangle_blue2_white_5_day_white =
            ImageResource(R.drawable.rectangle_blue2_white_5_day_white)

        internal val rectangle_blue2_white_5_night_white =
            ImageResource(R.drawable.rectangle_blue2_white_5_night_white)

        internal val rectangle_blue2_white_6_day_white =
            ImageResource(R.drawable.rectangle_blue2_white_6_day_white)

        internal val rectangle_blue2_white_6_night_white =
            ImageResource(R.drawable.rectangle_blue2_white_6_night_white)

        internal val rectangle_blue2_yellow2_2_day_yellow2 =
            ImageResource(R.drawable.rectangle_blue2_yellow2_2_day_yellow2)

        internal val rectangle_blue2_yellow2_2_night_yellow2 =
            ImageResource(R.drawable.rectangle_blue2_yellow2_2_night_yellow2)

        internal val rectangle_blue2_yellow2_3_day_yellow2 =
            ImageResource(R.drawable.rectangle_blue2_yellow2_3_day_yellow2)

        internal val rectangle_blue2_yellow2_3_night_yellow2 =
            ImageResource(R.drawable.rectangle_blue2_yellow2_3_night_yellow2)

        internal val rectangle_blue2_yellow2_4_day_yellow2 =
            ImageResource(R.drawable.rectangle_blue2_yellow2_4_day_yellow2)

        internal val rectangle_blue2_yellow2_4_night_yellow2 =
            ImageResource(R.drawable.rectangle_blue2_yellow2_4_night_yellow2)

        /**
         * rectangle_blue3_white reaches 7, the highest number in this object. Other rectangle
         * families stop at 4, 5 or 6, so a range that is valid for one family cannot be assumed
         * for another.
         */
        internal val rectangle_blue3_white_2_day_white =
            ImageResource(R.drawable.rectangle_blue3_white_2_day_white)

        internal val rectangle_blue3_white_2_night_white =
            ImageResource(R.drawable.rectangle_blue3_white_2_night_white)

        internal val rectangle_blue3_white_3_day_white =
            ImageResource(R.drawable.rectangle_blue3_white_3_day_white)

        internal val rectangle_blue3_white_3_night_white =
            ImageResource(R.drawable.rectangle_blue3_white_3_night_white)

        internal val rectangle_blue3_white_4_day_white =
            ImageResource(R.drawable.rectangle_blue3_white_4_day_white)

        internal val rectangle_blue3_white_4_night_white =
            ImageResource(R.drawable.rectangle_blue3_white_4_night_white)

        internal val rectangle_blue3_white_5_day_white =
            ImageResource(R.drawable.rectangle_blue3_white_5_day_white)

        internal val rectangle_blue3_white_5_night_white =
            ImageResource(R.drawable.rectangle_blue3_white_5_night_white)

        internal val rectangle_blue3_white_6_day_white =
            ImageResource(R.drawable.rectangle_blue3_white_6_day_white)

        internal val rectangle_blue3_white_6_night_white =
            ImageResource(R.drawable.rectangle_blue3_white_6_night_white)

        internal val rectangle_blue3_white_7_day_white =
            ImageResource(R.drawable.rectangle_blue3_white_7_day_white)

        internal val rectangle_blue3_white_7_night_white =
            ImageResource(R.drawable.rectangle_blue3_white_7_night_white)

        /**
         * rectangle_brown2_white is listed with the number 3 only, without the 2 that every other
         * rectangle family starts from.
         */
        internal val rectangle_brown2_white_3_day_white =
            ImageResource(R.drawable.rectangle_brown2_white_3_day_white)

        internal val rectangle_brown2_white_3_night_white =
            ImageResource(R.drawable.rectangle_brown2_white_3_night_white)

        internal val rectangle_green2_white_2_day_white =
            ImageResource(R.drawable.rectangle_green2_white_2_day_white)

        internal val rectangle_green2_white_2_night_white =
            ImageResource(R.drawable.rectangle_green2_white_2_night_white)

        internal val rectangle_green2_white_3_day_white =
            ImageResource(R.drawable.rectangle_green2_white_3_day_white)

        internal val rectangle_green2_white_3_night_white =
            ImageResource(R.drawable.rectangle_green2_white_3_night_white)

        internal val rectangle_green2_white_4_day_white =
            ImageResource(R.drawable.rectangle_green2_white_4_day_white)

        internal val rectangle_green2_white_4_night_white =
            ImageResource(R.drawable.rectangle_green2_white_4_night_white)

        internal val rectangle_green2_white_5_day_white =
            ImageResource(R.drawable.rectangle_green2_white_5_day_white)

        internal val rectangle_green2_white_5_night_white =
            ImageResource(R.drawable.rectangle_green2_white_5_night_white)

        internal val rectangle_green2_white_6_day_white =
            ImageResource(R.drawable.rectangle_green2_white_6_day_white)

        internal val rectangle_green2_white_6_night_white =
            ImageResource(R.drawable.rectangle_green2_white_6_night_white)

        /**
         * rectangle_green3_white entries end in yellow2, while rectangle_green2_white entries end
         * in white. Names in this object are not derived from their neighbours by any rule.
         */
        internal val rectangle_green3_white_2_day_yellow2 =
            ImageResource(R.drawable.rectangle_green3_white_2_day_yellow2)

        internal val rectangle_green3_white_2_night_yellow2 =
            ImageResource(R.drawable.rectangle_green3_white_2_night_yellow2)

        internal val rectangle_green3_white_3_day_yellow2 =
            ImageResource(R.drawable.rectangle_green3_white_3_day_yellow2)

        internal val rectangle_green3_white_3_night_yellow2 =
            ImageResource(R.drawable.rectangle_green3_white_3_night_yellow2)

        internal val rectangle_green3_white_4_day_yellow2 =
            ImageResource(R.drawable.rectangle_green3_white_4_day_yellow2)

        internal val rectangle_green3_white_4_night_yellow2 =
            ImageResource(R.drawable.rectangle_green3_white_4_night_yellow2)

        internal val rectangle_green3_white_5_day_yellow2 =
            ImageResource(R.drawable.rectangle_green3_white_5_day_yellow2)

        internal val rectangle_green3_white_5_night_yellow2 =
            ImageResource(R.drawable.rectangle_green3_white_5_night_yellow2)

        internal val rectangle_green3_white_6_day_yellow2 =
            ImageResource(R.drawable.rectangle_green3_white_6_day_yellow2)

        internal val rectangle_green3_white_6_night_yellow2 =
            ImageResource(R.drawable.rectangle_green3_white_6_night_yellow2)

        /**
         * rectangle_orange_black entries end in black, as do the pill_white_black and
         * pentagon_white_black entries. The final word follows the drawable name, not the position
         * of an entry in the list.
         */
        internal val rectangle_orange_black_2_day_black =
            ImageResource(R.drawable.rectangle_orange_black_2_day_black)

        internal val rectangle_orange_black_2_night_black =
            ImageResource(R.drawable.rectangle_orange_black_2_night_black)

        internal val rectangle_orange_black_3_day_black =
            ImageResource(R.drawable.rectangle_orange_black_3_day_black)

        internal val rectangle_orange_black_3_night_black =
            ImageResource(R.drawable.rectangle_orange_black_3_night_black)

        internal val rectangle_orange_black_4_day_black =
            ImageResource(R.drawable.rectangle_orange_black_4_day_black)

        internal val rectangle_orange_black_4_night_black =
            ImageResource(R.drawable.rectangle_orange_black_4_night_black)

        internal val rectangle_orange_black_5_day_black =
            ImageResource(R.drawable.rectangle_orange_black_5_day_black)

        internal val rectangle_orange_black_5_night_black =
            ImageResource(R.drawable.rectangle_orange_black_5_night_black)

        internal val rectangle_orange_black_6_day_black =
            ImageResource(R.drawable.rectangle_orange_black_6_day_black)
    }
}
