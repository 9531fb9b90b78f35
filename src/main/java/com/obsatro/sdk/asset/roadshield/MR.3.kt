package com.obsatro.sdk.asset.roadshield

import com.obsatro.sdk.asset.R
import dev.icerock.moko.resources.ImageResource
import dev.icerock.moko.resources.ResourceContainer

// The nested images container declares the road shield image resources.
public object MR {
    /**
     * Every val wraps a drawable id from com.obsatro.sdk.asset.R whose field has the same name.
     * Renaming or deleting a drawable stops this file compiling until the matching val changes
     * too. Each val is public, so renaming one also breaks callers. Callers that pick an entry by
     * its name must match the text exactly, including the double underscore in the saudiarabia
     * entries.
     */
    public object images : ResourceContainer<ImageResource> {
        /**
         * As a Kotlin object, images builds all of its vals together the first time any member is
         * read, in declaration order. No val reads another, so reordering them changes no value.
         * The JVM runs this initialization once under its class-initialization lock, so threads
         * racing on first access still see every val assigned.
         */
        public val rectangle_orange_black_6_night_black: ImageResource = ImageResource(R.drawable.rectangle_orange_black_6_night_black)

        /**
         * Within a family, names differ only in the number segment and in day or night. For each
         * number, the day entry comes directly before the night entry. Replacing "_day_" with
         * "_night_" in one of these names gives its pair.
         */
        public val rectangle_red_white_2_day_white: ImageResource = ImageResource(R.drawable.rectangle_red_white_2_day_white)

        public val rectangle_red_white_2_night_white: ImageResource = ImageResource(R.drawable.rectangle_red_white_2_night_white)

        public val rectangle_red_white_3_day_white: ImageResource = ImageResource(R.drawable.rectangle_red_white_3_day_white)

        public val rectangle_red_white_3_night_white: ImageResource = ImageResource(R.drawable.rectangle_red_white_3_night_white)

        public val rectangle_red_white_4_day_white: ImageResource = ImageResource(R.drawable.rectangle_red_white_4_day_white)

        public val rectangle_red_white_4_night_white: ImageResource = ImageResource(R.drawable.rectangle_red_white_4_night_white)

        public val rectangle_red_white_5_day_white: ImageResource = ImageResource(R.drawable.rectangle_red_white_5_day_white)

        public val rectangle_red_white_5_night_white: ImageResource = ImageResource(R.drawable.rectangle_red_white_5_night_white)

        public val rectangle_red_white_6_day_white: ImageResource = ImageResource(R.drawable.rectangle_red_white_6_day_white)

        public val rectangle_red_white_6_night_white: ImageResource = ImageResource(R.drawable.rectangle_red_white_6_night_white)

        /**
         * The white_black rectangle family runs from 2 to 7, one step beyond any other family
         * here. A caller that computes the number segment needs a fallback for values outside the
         * range declared for the chosen family, because no val exists for them.
         */
        public val rectangle_white_black_2_day_black: ImageResource = ImageResource(R.drawable.rectangle_white_black_2_day_black)

        public val rectangle_white_black_2_night_black: ImageResource = ImageResource(R.drawable.rectangle_white_black_2_night_black)

        public val rectangle_white_black_3_day_black: ImageResource = ImageResource(R.drawable.rectangle_white_black_3_day_black)

        public val rectangle_white_black_3_night_black: ImageResource = ImageResource(R.drawable.rectangle_white_black_3_night_black)

        public val rectangle_white_black_4_day_black: ImageResource = ImageResource(R.drawable.rectangle_white_black_4_day_black)

        public val rectangle_white_black_4_night_black: ImageResource = ImageResource(R.drawable.rectangle_white_black_4_night_black)

        public val rectangle_white_black_5_day_black: ImageResource = ImageResource(R.drawable.rectangle_white_black_5_day_black)

        public val rectangle_white_black_5_night_black: ImageResource = ImageResource(R.drawable.rectangle_white_black_5_night_black)

        public val rectangle_white_black_6_day_black: ImageResource = ImageResource(R.drawable.rectangle_white_black_6_day_black)

        public val rectangle_white_black_6_night_black: ImageResource = ImageResource(R.drawable.rectangle_white_black_6_night_black)

        /**
         * 7 is declared only for the white_black rectangle family. Asking for a 7 in any other
         * family finds no entry.
         */
        public val rectangle_white_black_7_day_black: ImageResource = ImageResource(R.drawable.rectangle_white_black_7_day_black)

        public val rectangle_white_black_7_night_black: ImageResource = ImageResource(R.drawable.rectangle_white_black_7_night_black)

        /**
         * The white_green2 and white_red rectangle families stop at 5, one below the red_white and
         * yellow2 families, which reach 6.
         */
        public val rectangle_white_green2_2_day_green2: ImageResource = ImageResource(R.drawable.rectangle_white_green2_2_day_green2)

        public val rectangle_white_green2_2_night_green2: ImageResource = ImageResource(R.drawable.rectangle_white_green2_2_night_green2)

        public val rectangle_white_green2_3_day_green2: ImageResource = ImageResource(R.drawable.rectangle_white_green2_3_day_green2)

        public val rectangle_white_green2_3_night_green2: ImageResource = ImageResource(R.drawable.rectangle_white_green2_3_night_green2)

        public val rectangle_white_green2_4_day_green2: ImageResource = ImageResource(R.drawable.rectangle_white_green2_4_day_green2)

        public val rectangle_white_green2_4_night_green2: ImageResource = ImageResource(R.drawable.rectangle_white_green2_4_night_green2)

        public val rectangle_white_green2_5_day_green2: ImageResource = ImageResource(R.drawable.rectangle_white_green2_5_day_green2)

        public val rectangle_white_green2_5_night_green2: ImageResource = ImageResource(R.drawable.rectangle_white_green2_5_night_green2)

        public val rectangle_white_red_2_day_red: ImageResource = ImageResource(R.drawable.rectangle_white_red_2_day_red)

        public val rectangle_white_red_2_night_red: ImageResource = ImageResource(R.drawable.rectangle_white_red_2_night_red)

        public val rectangle_white_red_3_day_red: ImageResource = ImageResource(R.drawable.rectangle_white_red_3_day_red)

        public val rectangle_white_red_3_night_red: ImageResource = ImageResource(R.drawable.rectangle_white_red_3_night_red)

        public val rectangle_white_red_4_day_red: ImageResource = ImageResource(R.drawable.rectangle_white_red_4_day_red)

        public val rectangle_white_red_4_night_red: ImageResource = ImageResource(R.drawable.rectangle_white_red_4_night_red)

        public val rectangle_white_red_5_day_red: ImageResource = ImageResource(R.drawable.rectangle_white_red_5_day_red)

        public val rectangle_white_red_5_night_red: ImageResource = ImageResource(R.drawable.rectangle_white_red_5_night_red)

        /**
         * These declarations wrap onto a second line only because the names are longer. The
         * wrapping has no effect on the value.
         */
        public val rectangle_yellow2_black_2_day_black: ImageResource =
                ImageResource(R.drawable.rectangle_yellow2_black_2_day_black)

        public val rectangle_yellow2_black_2_night_black: ImageResource =
                ImageResource(R.drawable.rectangle_yellow2_black_2_night_black)

        public val rectangle_yellow2_black_3_day_black: ImageResource =
                ImageResource(R.drawable.rectangle_yellow2_black_3_day_black)

        public val rectangle_yellow2_black_3_night_black: ImageResource =
                ImageResource(R.drawable.rectangle_yellow2_black_3_night_black)

        public val rectangle_yellow2_black_4_day_black: ImageResource =
                ImageResource(R.drawable.rectangle_yellow2_black_4_day_black)

        public val rectangle_yellow2_black_4_night_black: ImageResource =
                ImageResource(R.drawable.rectangle_yellow2_black_4_night_black)

        public val rectangle_yellow2_black_5_day_black: ImageResource =
                ImageResource(R.drawable.rectangle_yellow2_black_5_day_black)

        public val rectangle_yellow2_black_5_night_black: ImageResource =
                ImageResource(R.drawable.rectangle_yellow2_black_5_night_black)

        public val rectangle_yellow2_black_6_day_black: ImageResource =
                ImageResource(R.drawable.rectangle_yellow2_black_6_day_black)

        public val rectangle_yellow2_black_6_night_black: ImageResource =
                ImageResource(R.drawable.rectangle_yellow2_black_6_night_black)

        /**
         * The final segment here is indigo, not the second colour segment white. So the last part
         * of a name cannot be derived from the colour part in front of it. The
         * shield07_green3_black family shows the same thing, since its names end in yellow2.
         */
        public val rectangle_yellow2_white_2_day_indigo: ImageResource =
                ImageResource(R.drawable.rectangle_yellow2_white_2_day_indigo)

        public val rectangle_yellow2_white_2_night_indigo: ImageResource =
                ImageResource(R.drawable.rectangle_yellow2_white_2_night_indigo)

        public val rectangle_yellow2_white_3_day_indigo: ImageResource =
                ImageResource(R.drawable.rectangle_yellow2_white_3_day_indigo)

        public val rectangle_yellow2_white_3_night_indigo: ImageResource =
                ImageResource(R.drawable.rectangle_yellow2_white_3_night_indigo)

        public val rectangle_yellow2_white_4_day_indigo: ImageResource =
                ImageResource(R.drawable.rectangle_yellow2_white_4_day_indigo)

        public val rectangle_yellow2_white_4_night_indigo: ImageResource =
                ImageResource(R.drawable.rectangle_yellow2_white_4_night_indigo)

        public val rectangle_yellow2_white_5_day_indigo: ImageResource =
                ImageResource(R.drawable.rectangle_yellow2_white_5_day_indigo)

        public val rectangle_yellow2_white_5_night_indigo: ImageResource =
                ImageResource(R.drawable.rectangle_yellow2_white_5_night_indigo)

        public val rectangle_yellow2_white_6_day_indigo: ImageResource =
                ImageResource(R.drawable.rectangle_yellow2_white_6_day_indigo)

        public val rectangle_yellow2_white_6_night_indigo: ImageResource =
                ImageResource(R.drawable.rectangle_yellow2_white_6_night_indigo)

        /**
         * The saudiarabia entries do not follow the rectangle and shield pattern. After the double
         * underscore comes a bare number, kept as it stands, in place of the colour segments. 4755
         * has only a 2 form, while 4760 has both 2 and 3.
         */
        public val saudiarabia__4755_2_day_black: ImageResource =
                ImageResource(R.drawable.saudiarabia__4755_2_day_black)

        public val saudiarabia__4755_2_night_black: ImageResource =
                ImageResource(R.drawable.saudiarabia__4755_2_night_black)

        public val saudiarabia__4760_2_day_black: ImageResource =
                ImageResource(R.drawable.saudiarabia__4760_2_day_black)

        public val saudiarabia__4760_2_night_black: ImageResource =
                ImageResource(R.drawable.saudiarabia__4760_2_night_black)

        public val saudiarabia__4760_3_day_black: ImageResource =
                ImageResource(R.drawable.saudiarabia__4760_3_day_black)

        public val saudiarabia__4760_3_night_black: ImageResource =
                ImageResource(R.drawable.saudiarabia__4760_3_night_black)

        /**
         * The shield prefixes use two digits, so shield01 to shield12 sort here in numeric order.
         * Most shield families run from 2 to 4; the ones that stop earlier are noted at their
         * first entry.
         */
        public val shield01_blue2_white_2_day_white: ImageResource =
                ImageResource(R.drawable.shield01_blue2_white_2_day_white)

        public val shield01_blue2_white_2_night_white: ImageResource =
                ImageResource(R.drawable.shield01_blue2_white_2_night_white)

        public val shield01_blue2_white_3_day_white: ImageResource =
                ImageResource(R.drawable.shield01_blue2_white_3_day_white)

        public val shield01_blue2_white_3_night_white: ImageResource =
                ImageResource(R.drawable.shield01_blue2_white_3_night_white)

        public val shield01_blue2_white_4_day_white: ImageResource =
                ImageResource(R.drawable.shield01_blue2_white_4_day_white)

        public val shield01_blue2_white_4_night_white: ImageResource =
                ImageResource(R.drawable.shield01_blue2_white_4_night_white)

        public val shield02_white_black_2_day_black: ImageResource =
                ImageResource(R.drawable.shield02_white_black_2_day_black)

        public val shield02_white_black_2_night_black: ImageResource =
                ImageResource(R.drawable.shield02_white_black_2_night_black)

        public val shield02_white_black_3_day_black: ImageResource =
                ImageResource(R.drawable.shield02_white_black_3_day_black)

        public val shield02_white_black_3_night_black: ImageResource =
                ImageResource(R.drawable.shield02_white_black_3_night_black)

        public val shield02_white_black_4_day_black: ImageResource =
                ImageResource(R.drawable.shield02_white_black_4_day_black)

        public val shield02_white_black_4_night_black: ImageResource =
                ImageResource(R.drawable.shield02_white_black_4_night_black)

        /**
         * shield03 carries two colour families, blue2_white and green2_white, both running from 2
         * to 4. The same two families appear again under shield06.
         */
        public val shield03_blue2_white_2_day_white: ImageResource =
                ImageResource(R.drawable.shield03_blue2_white_2_day_white)

        public val shield03_blue2_white_2_night_white: ImageResource =
                ImageResource(R.drawable.shield03_blue2_white_2_night_white)

        public val shield03_blue2_white_3_day_white: ImageResource =
                ImageResource(R.drawable.shield03_blue2_white_3_day_white)

        public val shield03_blue2_white_3_night_white: ImageResource =
                ImageResource(R.drawable.shield03_blue2_white_3_night_white)

        public val shield03_blue2_white_4_day_white: ImageResource =
                ImageResource(R.drawable.shield03_blue2_white_4_day_white)

        public val shield03_blue2_white_4_night_white: ImageResource =
                ImageResource(R.drawable.shield03_blue2_white_4_night_white)

        public val shield03_green2_white_2_day_white: ImageResource =
                ImageResource(R.drawable.shield03_green2_white_2_day_white)

        public val shield03_green2_white_2_night_white: ImageResource =
                ImageResource(R.drawable.shield03_green2_white_2_night_white)

        public val shield03_green2_white_3_day_white: ImageResource =
                ImageResource(R.drawable.shield03_green2_white_3_day_white)

        public val shield03_green2_white_3_night_white: ImageResource =
                ImageResource(R.drawable.shield03_green2_white_3_night_white)

        public val shield03_green2_white_4_day_white: ImageResource =
                ImageResource(R.drawable.shield03_green2_white_4_day_white)

        public val shield03_green2_white_4_night_white: ImageResource =
                ImageResource(R.drawable.shield03_green2_white_4_night_white)

        public val shield04_white_black_2_day_black: ImageResource =
                ImageResource(R.drawable.shield04_white_black_2_day_black)

        public val shield04_white_black_2_night_black: ImageResource =
                ImageResource(R.drawable.shield04_white_black_2_night_black)

        public val shield04_white_black_3_day_black: ImageResource =
                ImageResource(R.drawable.shield04_white_black_3_day_black)

        public val shield04_white_black_3_night_black: ImageResource =
                ImageResource(R.drawable.shield04_white_black_3_night_black)

        public val shield04_white_black_4_day_black: ImageResource =
                ImageResource(R.drawable.shield04_white_black_4_day_black)

        public val shield04_white_black_4_night_black: ImageResource =
                ImageResource(R.drawable.shield04_white_black_4_night_black)

        public val shield05_red_white_2_day_white: ImageResource =
                ImageResource(R.drawable.shield05_red_white_2_day_white)

        public val shield05_red_white_2_night_white: ImageResource =
                ImageResource(R.drawable.shield05_red_white_2_night_white)

        public val shield05_red_white_3_day_white: ImageResource =
                ImageResource(R.drawable.shield05_red_white_3_day_white)

        public val shield05_red_white_3_night_white: ImageResource =
                ImageResource(R.drawable.shield05_red_white_3_night_white)

        public val shield05_red_white_4_day_white: ImageResource =
                ImageResource(R.drawable.shield05_red_white_4_day_white)

        public val shield05_red_white_4_night_white: ImageResource =
                ImageResource(R.drawable.shield05_red_white_4_night_white)

        public val shield06_blue2_white_2_day_white: ImageResource =
                ImageResource(R.drawable.shield06_blue2_white_2_day_white)

        public val shield06_blue2_white_2_night_white: ImageResource =
                ImageResource(R.drawable.shield06_blue2_white_2_night_white)

        public val shield06_blue2_white_3_day_white: ImageResource =
                ImageResource(R.drawable.shield06_blue2_white_3_day_white)

        public val shield06_blue2_white_3_night_white: ImageResource =
                ImageResource(R.drawable.shield06_blue2_white_3_night_white)

        public val shield06_blue2_white_4_day_white: ImageResource =
                ImageResource(R.drawable.shield06_blue2_white_4_day_white)

        public val shield06_blue2_white_4_night_white: ImageResource =
                ImageResource(R.drawable.shield06_blue2_white_4_night_white)

        public val shield06_green2_white_2_day_white: ImageResource =
                ImageResource(R.drawable.shield06_green2_white_2_day_white)

        public val shield06_green2_white_2_night_white: ImageResource =
                ImageResource(R.drawable.shield06_green2_white_2_night_white)

        public val shield06_green2_white_3_day_white: ImageResource =
                ImageResource(R.drawable.shield06_green2_white_3_day_white)

        public val shield06_green2_white_3_night_white: ImageResource =
                ImageResource(R.drawable.shield06_green2_white_3_night_white)

        public val shield06_green2_white_4_day_white: ImageResource =
                ImageResource(R.drawable.shield06_green2_white_4_day_white)

        public val shield06_green2_white_4_night_white: ImageResource =
                ImageResource(R.drawable.shield06_green2_white_4_night_white)

        /**
         * shield07 has four colour families, more than any other prefix: green3_black,
         * green3_yellow2, white_black and yellow2_black. The prefix and the number alone do not
         * pick one image; the colour segments are needed as well.
         */
        public val shield07_green3_black_2_day_yellow2: ImageResource =
                ImageResource(R.drawable.shield07_green3_black_2_day_yellow2)

        public val shield07_green3_black_2_night_yellow2: ImageResource =
                ImageResource(R.drawable.shield07_green3_black_2_night_yellow2)

        public val shield07_green3_black_3_day_yellow2: ImageResource =
                ImageResource(R.drawable.shield07_green3_black_3_day_yellow2)

        public val shield07_green3_black_3_night_yellow2: ImageResource =
                ImageResource(R.drawable.shield07_green3_black_3_night_yellow2)

        public val shield07_green3_black_4_day_yellow2: ImageResource =
                ImageResource(R.drawable.shield07_green3_black_4_day_yellow2)

        public val shield07_green3_black_4_night_yellow2: ImageResource =
                ImageResource(R.drawable.shield07_green3_black_4_night_yellow2)

        /**
         * In this family both the second colour segment and the final segment are yellow2. In
         * green3_black just above, the final segment is also yellow2, even though the second
         * segment there is black.
         */
        public val shield07_green3_yellow2_2_day_yellow2: ImageResource =
                ImageResource(R.drawable.shield07_green3_yellow2_2_day_yellow2)

        public val shield07_green3_yellow2_2_night_yellow2: ImageResource =
                ImageResource(R.drawable.shield07_green3_yellow2_2_night_yellow2)

        public val shield07_green3_yellow2_3_day_yellow2: ImageResource =
                ImageResource(R.drawable.shield07_green3_yellow2_3_day_yellow2)

        public val shield07_green3_yellow2_3_night_yellow2: ImageResource =
                ImageResource(R.drawable.shield07_green3_yellow2_3_night_yellow2)

        public val shield07_green3_yellow2_4_day_yellow2: ImageResource =
                ImageResource(R.drawable.shield07_green3_yellow2_4_day_yellow2)

        public val shield07_green3_yellow2_4_night_yellow2: ImageResource =
                ImageResource(R.drawable.shield07_green3_yellow2_4_night_yellow2)

        public val shield07_white_black_2_day_black: ImageResource =
                ImageResource(R.drawable.shield07_white_black_2_day_black)

        public val shield07_white_black_2_night_black: ImageResource =
                ImageResource(R.drawable.shield07_white_black_2_night_black)

        public val shield07_white_black_3_day_black: ImageResource =
                ImageResource(R.drawable.shield07_white_black_3_day_black)

        public val shield07_white_black_3_night_black: ImageResource =
                ImageResource(R.drawable.shield07_white_black_3_night_black)

        public val shield07_white_black_4_day_black: ImageResource =
                ImageResource(R.drawable.shield07_white_black_4_day_black)

        public val shield07_white_black_4_night_black: ImageResource =
                ImageResource(R.drawable.shield07_white_black_4_night_black)

        public val shield07_yellow2_black_2_day_black: ImageResource =
                ImageResource(R.drawable.shield07_yellow2_black_2_day_black)

        public val shield07_yellow2_black_2_night_black: ImageResource =
                ImageResource(R.drawable.shield07_yellow2_black_2_night_black)

        public val shield07_yellow2_black_3_day_black: ImageResource =
                ImageResource(R.drawable.shield07_yellow2_black_3_day_black)

        public val shield07_yellow2_black_3_night_black: ImageResource =
                ImageResource(R.drawable.shield07_yellow2_black_3_night_black)

        public val shield07_yellow2_black_4_day_black: ImageResource =
                ImageResource(R.drawable.shield07_yellow2_black_4_day_black)

        public val shield07_yellow2_black_4_night_black: ImageResource =
                ImageResource(R.drawable.shield07_yellow2_black_4_night_black)

        /**
         * shield08 declares only the 2 form, and so do shield09_blue2_white, both shield11
         * families and shield12. shield09_green3_white reaches 3.
         */
        public val shield08_green2_white_2_day_white: ImageResource =
                ImageResource(R.drawable.shield08_green2_white_2_day_white)

        public val shield08_green2_white_2_night_white: ImageResource =
                ImageResource(R.drawable.shield08_green2_white_2_night_white)

        public val shield09_blue2_white_2_day_white: ImageResource =
                ImageResource(R.drawable.shield09_blue2_white_2_day_white)

        public val shield09_blue2_white_2_night_white: ImageResource =
                ImageResource(R.drawable.shield09_blue2_white_2_night_white)

        public val shield09_green3_white_2_day_white: ImageResource =
                ImageResource(R.drawable.shield09_green3_white_2_day_white)

        public val shield09_green3_white_2_night_white: ImageResource =
                ImageResource(R.drawable.shield09_green3_white_2_night_white)

        public val shield09_green3_white_3_day_white: ImageResource =
                ImageResource(R.drawable.shield09_green3_white_3_day_white)

        public val shield09_green3_white_3_night_white: ImageResource =
                ImageResource(R.drawable.shield09_green3_white_3_night_white)

        public val shield10_blue2_white_2_day_white: ImageResource =
                ImageResource(R.drawable.shield10_blue2_white_2_day_white)

        public val shield10_blue2_white_2_night_white: ImageResource =
                ImageResource(R.drawable.shield10_blue2_white_2_night_white)

        public val shield10_blue2_white_3_day_white: ImageResource =
                ImageResource(R.drawable.shield10_blue2_white_3_day_white)

        public val shield10_blue2_white_3_night_white: ImageResource =
                ImageResource(R.drawable.shield10_blue2_white_3_night_white)

        public val shield10_blue2_white_4_day_white: ImageResource =
                ImageResource(R.drawable.shield10_blue2_white_4_day_white)

        public val shield10_blue2_white_4_night_white: ImageResource =
                ImageResource(R.drawable.shield10_blue2_white_4_night_white)

        /**
         * shield10 also has two colour families, blue2_white and red_white, each from 2 to 4. The
         * colour segments, not just the prefix, decide which image a name points to.
         */
        public val shield10_red_white_2_day_white: ImageResource =
                ImageResource(R.drawable.shield10_red_white_2_day_white)

        public val shield10_red_white_2_night_white: ImageResource =
                ImageResource(R.drawable.shield10_red_white_2_night_white)

        public val shield10_red_white_3_day_white: ImageResource =
                ImageResource(R.drawable.shield10_red_white_3_day_white)

        public val shield10_red_white_3_night_white: ImageResource =
                ImageResource(R.drawable.shield10_red_white_3_night_white)

        public val shield10_red_white_4_day_white: ImageResource =
                ImageResource(R.drawable.shield10_red_white_4_day_white)

        public val shield10_red_white_4_night_white: ImageResource =
                ImageResource(R.drawable.shield10_red_white_4_night_white)

        /**
         * shield11 pairs white_black with yellow2_black, and each has only the 2 form.
         */
        public val shield11_white_black_2_day_black: ImageResource =
                ImageResource(R.drawable.shield11_white_black_2_day_black)

        public val shield11_white_black_2_night_black: ImageResource =
                ImageResource(R.drawable.shield11_white_black_2_night_black)

        public val shield11_yellow2_black_2_day_black: ImageResource =
                ImageResource(R.drawable.shield11_yellow2_black_2_day_black)

        public val shield11_yellow2_black_2_night_black: ImageResource =
                ImageResource(R.drawable.shield11_yellow2_black_2_night_black)

        /**
         * shield12 is the highest prefix declared. A name built with a higher prefix has no
         * matching entry.
         */
        public val shield12_blue2_white_2_day_white: ImageResource =
                ImageResource(R.drawable.shield12_blue2_white_2_day_white)

        public val shield12_blue2_white_2_night_white: ImageResource =
                ImageResource(R.drawable.shield12_blue2_white_2_night_white)
    }
}
