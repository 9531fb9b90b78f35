package com.obsatro.sdk.asset.roadshield

import com.obsatro.sdk.asset.R
import dev.icerock.moko.resources.AssetResource
import dev.icerock.moko.resources.ColorResource
import dev.icerock.moko.resources.FileResource
import dev.icerock.moko.resources.FontResource
import dev.icerock.moko.resources.ImageResource
import dev.icerock.moko.resources.ResourceContainer

// Resource holder for the road shield assets, colours, files, fonts and images.
public object MR {
    /**
     * This container and the three below declare no entries, so any lookup through them has
     * nothing to return; road shields are supplied only as images.
     */
    public object assets : ResourceContainer<AssetResource>

    public object colors : ResourceContainer<ColorResource>

    public object files : ResourceContainer<FileResource>

    public object fonts : ResourceContainer<FontResource>

    /**
     * Every entry wraps an Android drawable id from com.obsatro.sdk.asset.R. Because that id is
     * resolved at compile time, renaming or removing a drawable file breaks this file's build
     * rather than failing at run time. Renaming or removing a val here breaks callers that use
     * MR.images.<name>, since each val is public API.
     */
    public object images : ResourceContainer<ImageResource> {
        /**
         * Entries are listed in alphabetical order, and nothing depends on that order: each val is
         * built on its own when the images object is first touched. Names follow the pattern
         * <prefix>_<digit>_<day|night>_<colour>, and most come in pairs that differ only in the
         * day/night segment. For example, argentina__360_2_day_black and
         * argentina__360_2_night_black share every other segment. When adding a shield, keep the
         * pair together and keep the same final segment on both halves, so that swapping day and
         * night in a name still finds a declared entry.
         */
        public val argentina__360_2_day_black: ImageResource =
                ImageResource(R.drawable.argentina__360_2_day_black)

        public val argentina__360_2_night_black: ImageResource =
                ImageResource(R.drawable.argentina__360_2_night_black)

        public val argentina__360_3_day_black: ImageResource =
                ImageResource(R.drawable.argentina__360_3_day_black)

        public val argentina__360_3_night_black: ImageResource =
                ImageResource(R.drawable.argentina__360_3_night_black)

        public val argentina__360_4_day_black: ImageResource =
                ImageResource(R.drawable.argentina__360_4_day_black)

        public val argentina__360_4_night_black: ImageResource =
                ImageResource(R.drawable.argentina__360_4_night_black)

        /**
         * The double underscore after a country name marks an empty segment where the canada_ab
         * style names carry a two-letter part. For example, australia__420 and canada_ab_1040 both
         * split into four parts when split on "_" before the digit.
         */
        public val australia__420_2_day_black: ImageResource =
                ImageResource(R.drawable.australia__420_2_day_black)

        public val australia__420_2_night_black: ImageResource =
                ImageResource(R.drawable.australia__420_2_night_black)

        public val canada__1000_2_day_black: ImageResource =
                ImageResource(R.drawable.canada__1000_2_day_black)

        public val canada__1000_2_night_black: ImageResource =
                ImageResource(R.drawable.canada__1000_2_night_black)

        public val canada__1000_3_day_black: ImageResource =
                ImageResource(R.drawable.canada__1000_3_day_black)

        public val canada__1000_3_night_black: ImageResource =
                ImageResource(R.drawable.canada__1000_3_night_black)

        public val canada_ab_1040_2_day_black: ImageResource =
                ImageResource(R.drawable.canada_ab_1040_2_day_black)

        public val canada_ab_1040_2_night_black: ImageResource =
                ImageResource(R.drawable.canada_ab_1040_2_night_black)

        /**
         * This pair is the only one with 1 in the digit position; every other country-prefixed
         * entry uses 2 or 3. Code that derives a name from that digit has to allow for it.
         */
        public val canada_ab_1045_1_day_white: ImageResource =
                ImageResource(R.drawable.canada_ab_1045_1_day_white)

        public val canada_ab_1045_1_night_white: ImageResource =
                ImageResource(R.drawable.canada_ab_1045_1_night_white)

        public val canada_ab_1050_2_day_black: ImageResource =
                ImageResource(R.drawable.canada_ab_1050_2_day_black)

        public val canada_ab_1050_2_night_black: ImageResource =
                ImageResource(R.drawable.canada_ab_1050_2_night_black)

        public val canada_ab_1050_3_day_black: ImageResource =
                ImageResource(R.drawable.canada_ab_1050_3_day_black)

        public val canada_ab_1050_3_night_black: ImageResource =
                ImageResource(R.drawable.canada_ab_1050_3_night_black)

        public val canada_ab_1055_2_day_black: ImageResource =
                ImageResource(R.drawable.canada_ab_1055_2_day_black)

        public val canada_ab_1055_2_night_black: ImageResource =
                ImageResource(R.drawable.canada_ab_1055_2_night_black)

        public val canada_ab_1055_3_day_black: ImageResource =
                ImageResource(R.drawable.canada_ab_1055_3_day_black)

        public val canada_ab_1055_3_night_black: ImageResource =
                ImageResource(R.drawable.canada_ab_1055_3_night_black)

        public val canada_ab_1060_2_day_black: ImageResource =
                ImageResource(R.drawable.canada_ab_1060_2_day_black)

        public val canada_ab_1060_2_night_black: ImageResource =
                ImageResource(R.drawable.canada_ab_1060_2_night_black)

        public val canada_ab_1065_2_day_black: ImageResource =
                ImageResource(R.drawable.canada_ab_1065_2_day_black)

        public val canada_ab_1065_2_night_black: ImageResource =
                ImageResource(R.drawable.canada_ab_1065_2_night_black)

        public val canada_ab_1651_2_day_black: ImageResource =
                ImageResource(R.drawable.canada_ab_1651_2_day_black)

        public val canada_ab_1651_2_night_black: ImageResource =
                ImageResource(R.drawable.canada_ab_1651_2_night_black)

        /**
         * The final segment is blue2 here rather than black or white. It matches the same segment
         * in the paired night entry, not a fixed palette, so it cannot be assumed from the country
         * prefix.
         */
        public val canada_bc_1105_2_day_blue2: ImageResource =
                ImageResource(R.drawable.canada_bc_1105_2_day_blue2)

        public val canada_bc_1105_2_night_blue2: ImageResource =
                ImageResource(R.drawable.canada_bc_1105_2_night_blue2)

        public val canada_bc_1105_3_day_blue2: ImageResource =
                ImageResource(R.drawable.canada_bc_1105_3_day_blue2)

        public val canada_bc_1105_3_night_blue2: ImageResource =
                ImageResource(R.drawable.canada_bc_1105_3_night_blue2)

        public val canada_mb_1150_2_day_black: ImageResource =
                ImageResource(R.drawable.canada_mb_1150_2_day_black)

        public val canada_mb_1150_2_night_black: ImageResource =
                ImageResource(R.drawable.canada_mb_1150_2_night_black)

        public val canada_mb_1150_3_day_black: ImageResource =
                ImageResource(R.drawable.canada_mb_1150_3_day_black)

        public val canada_mb_1150_3_night_black: ImageResource =
                ImageResource(R.drawable.canada_mb_1150_3_night_black)

        public val canada_mb_1620_2_day_black: ImageResource =
                ImageResource(R.drawable.canada_mb_1620_2_day_black)

        public val canada_mb_1620_2_night_black: ImageResource =
                ImageResource(R.drawable.canada_mb_1620_2_night_black)

        public val canada_mb_1620_3_day_black: ImageResource =
                ImageResource(R.drawable.canada_mb_1620_3_day_black)

        public val canada_mb_1620_3_night_black: ImageResource =
                ImageResource(R.drawable.canada_mb_1620_3_night_black)

        public val canada_nb_1200_2_day_black: ImageResource =
                ImageResource(R.drawable.canada_nb_1200_2_day_black)

        public val canada_nb_1200_2_night_black: ImageResource =
                ImageResource(R.drawable.canada_nb_1200_2_night_black)

        public val canada_nl_1250_2_day_black: ImageResource =
                ImageResource(R.drawable.canada_nl_1250_2_day_black)

        public val canada_nl_1250_2_night_black: ImageResource =
                ImageResource(R.drawable.canada_nl_1250_2_night_black)

        public val canada_nl_1250_3_day_black: ImageResource =
                ImageResource(R.drawable.canada_nl_1250_3_day_black)

        public val canada_nl_1250_3_night_black: ImageResource =
                ImageResource(R.drawable.canada_nl_1250_3_night_black)

        public val canada_ns_1255_2_day_white: ImageResource =
                ImageResource(R.drawable.canada_ns_1255_2_day_white)

        public val canada_ns_1255_2_night_white: ImageResource =
                ImageResource(R.drawable.canada_ns_1255_2_night_white)

        public val canada_ns_1255_3_day_white: ImageResource =
                ImageResource(R.drawable.canada_ns_1255_3_day_white)

        public val canada_ns_1255_3_night_white: ImageResource =
                ImageResource(R.drawable.canada_ns_1255_3_night_white)

        public val canada_nt_1300_2_day_white: ImageResource =
                ImageResource(R.drawable.canada_nt_1300_2_day_white)

        public val canada_nt_1300_2_night_white: ImageResource =
                ImageResource(R.drawable.canada_nt_1300_2_night_white)

        public val canada_on_1010_2_day_black: ImageResource =
                ImageResource(R.drawable.canada_on_1010_2_day_black)

        public val canada_on_1010_2_night_black: ImageResource =
                ImageResource(R.drawable.canada_on_1010_2_night_black)

        public val canada_on_1010_3_day_black: ImageResource =
                ImageResource(R.drawable.canada_on_1010_3_day_black)

        public val canada_on_1010_3_night_black: ImageResource =
                ImageResource(R.drawable.canada_on_1010_3_night_black)

        public val canada_on_1350_3_day_black: ImageResource =
                ImageResource(R.drawable.canada_on_1350_3_day_black)

        public val canada_on_1350_3_night_black: ImageResource =
                ImageResource(R.drawable.canada_on_1350_3_night_black)

        public val canada_on_1355_3_day_black: ImageResource =
                ImageResource(R.drawable.canada_on_1355_3_day_black)

        public val canada_on_1355_3_night_black: ImageResource =
                ImageResource(R.drawable.canada_on_1355_3_night_black)

        public val canada_on_1360_3_day_black: ImageResource =
                ImageResource(R.drawable.canada_on_1360_3_day_black)

        public val canada_on_1360_3_night_black: ImageResource =
                ImageResource(R.drawable.canada_on_1360_3_night_black)

        public val canada_on_1600_2_day_black: ImageResource =
                ImageResource(R.drawable.canada_on_1600_2_day_black)

        public val canada_on_1600_2_night_black: ImageResource =
                ImageResource(R.drawable.canada_on_1600_2_night_black)

        public val canada_on_1600_3_day_black: ImageResource =
                ImageResource(R.drawable.canada_on_1600_3_day_black)

        public val canada_on_1600_3_night_black: ImageResource =
                ImageResource(R.drawable.canada_on_1600_3_night_black)

        public val canada_pe_1400_2_day_black: ImageResource =
                ImageResource(R.drawable.canada_pe_1400_2_day_black)

        public val canada_pe_1400_2_night_black: ImageResource =
                ImageResource(R.drawable.canada_pe_1400_2_night_black)

        public val canada_pe_1400_3_day_black: ImageResource =
                ImageResource(R.drawable.canada_pe_1400_3_day_black)

        public val canada_pe_1400_3_night_black: ImageResource =
                ImageResource(R.drawable.canada_pe_1400_3_night_black)

        public val canada_qc_1455_3_day_white: ImageResource =
                ImageResource(R.drawable.canada_qc_1455_3_day_white)

        public val canada_qc_1455_3_night_white: ImageResource =
                ImageResource(R.drawable.canada_qc_1455_3_night_white)

        public val canada_sk_1500_2_day_white: ImageResource =
                ImageResource(R.drawable.canada_sk_1500_2_day_white)

        public val canada_sk_1500_2_night_white: ImageResource =
                ImageResource(R.drawable.canada_sk_1500_2_night_white)

        public val canada_sk_1500_3_day_white: ImageResource =
                ImageResource(R.drawable.canada_sk_1500_3_day_white)

        public val canada_sk_1500_3_night_white: ImageResource =
                ImageResource(R.drawable.canada_sk_1500_3_night_white)

        public val canada_sk_1505_2_day_black: ImageResource =
                ImageResource(R.drawable.canada_sk_1505_2_day_black)

        public val canada_sk_1505_2_night_black: ImageResource =
                ImageResource(R.drawable.canada_sk_1505_2_night_black)

        public val canada_sk_1505_3_day_black: ImageResource =
                ImageResource(R.drawable.canada_sk_1505_3_day_black)

        public val canada_sk_1505_3_night_black: ImageResource =
                ImageResource(R.drawable.canada_sk_1505_3_night_black)

        /**
         * The final segment here is green2, which differs from the black and white of the other
         * canada_sk entries. A lookup that builds names for this prefix cannot hard-code the last
         * segment.
         */
        public val canada_sk_1510_3_day_green2: ImageResource =
                ImageResource(R.drawable.canada_sk_1510_3_day_green2)

        public val canada_sk_1510_3_night_green2: ImageResource =
                ImageResource(R.drawable.canada_sk_1510_3_night_green2)

        /**
         * From here on, most entries are named by shape and two colours instead of a country, in
         * the form <shape>_<colour>_<colour>_<digit>_<day|night>_<colour>. In the entries shown,
         * the final segment always repeats the second colour. For example,
         * circle_blue2_white_2_day_white ends in white because white is the second colour.
         */
        public val circle_blue2_white_2_day_white: ImageResource =
                ImageResource(R.drawable.circle_blue2_white_2_day_white)

        public val circle_blue2_white_2_night_white: ImageResource =
                ImageResource(R.drawable.circle_blue2_white_2_night_white)

        public val circle_blue2_white_3_day_white: ImageResource =
                ImageResource(R.drawable.circle_blue2_white_3_day_white)

        public val circle_blue2_white_3_night_white: ImageResource =
                ImageResource(R.drawable.circle_blue2_white_3_night_white)

        public val circle_blue2_white_4_day_white: ImageResource =
                ImageResource(R.drawable.circle_blue2_white_4_day_white)

        public val circle_blue2_white_4_night_white: ImageResource =
                ImageResource(R.drawable.circle_blue2_white_4_night_white)

        public val circle_green2_white_2_day_white: ImageResource =
                ImageResource(R.drawable.circle_green2_white_2_day_white)

        public val circle_green2_white_2_night_white: ImageResource =
                ImageResource(R.drawable.circle_green2_white_2_night_white)

        public val circle_green2_white_3_day_white: ImageResource =
                ImageResource(R.drawable.circle_green2_white_3_day_white)

        public val circle_green2_white_3_night_white: ImageResource =
                ImageResource(R.drawable.circle_green2_white_3_night_white)

        public val circle_green2_white_4_day_white: ImageResource =
                ImageResource(R.drawable.circle_green2_white_4_day_white)

        public val circle_green2_white_4_night_white: ImageResource =
                ImageResource(R.drawable.circle_green2_white_4_night_white)

        public val colombia__16_2_day_black: ImageResource =
                ImageResource(R.drawable.colombia__16_2_day_black)

        public val colombia__16_2_night_black: ImageResource =
                ImageResource(R.drawable.colombia__16_2_night_black)

        public val cuba__10_2_day_black: ImageResource =
                ImageResource(R.drawable.cuba__10_2_day_black)

        public val cuba__10_2_night_black: ImageResource =
                ImageResource(R.drawable.cuba__10_2_night_black)

        public val cuba__11_2_day_black: ImageResource =
                ImageResource(R.drawable.cuba__11_2_day_black)

        public val cuba__11_2_night_black: ImageResource =
                ImageResource(R.drawable.cuba__11_2_night_black)

        public val diamond_green3_white_2_day_white: ImageResource =
                ImageResource(R.drawable.diamond_green3_white_2_day_white)

        public val diamond_green3_white_2_night_white: ImageResource =
                ImageResource(R.drawable.diamond_green3_white_2_night_white)

        public val diamond_green3_white_3_day_white: ImageResource =
                ImageResource(R.drawable.diamond_green3_white_3_day_white)

        public val diamond_green3_white_3_night_white: ImageResource =
                ImageResource(R.drawable.diamond_green3_white_3_night_white)

        /**
         * These three entries are the only ones with no day/night or colour segment. Any
         * name-building logic that appends those segments will not reach them, so they have to be
         * referenced by their exact names.
         */
        public val exit_jp_left: ImageResource = ImageResource(R.drawable.exit_jp_left)

        public val exit_left: ImageResource = ImageResource(R.drawable.exit_left)

        public val exit_right: ImageResource = ImageResource(R.drawable.exit_right)

        /**
         * hexagon2 and hexagon are separate prefixes, not a numbered variant of one name. A prefix
         * match on "hexagon" also picks up these entries.
         */
        public val hexagon2_blue2_white_2_day_white: ImageResource =
                ImageResource(R.drawable.hexagon2_blue2_white_2_day_white)

        public val hexagon2_blue2_white_2_night_white: ImageResource =
                ImageResource(R.drawable.hexagon2_blue2_white_2_night_white)

        public val hexagon2_blue2_white_3_day_white: ImageResource =
                ImageResource(R.drawable.hexagon2_blue2_white_3_day_white)

        public val hexagon2_blue2_white_3_night_white: ImageResource =
                ImageResource(R.drawable.hexagon2_blue2_white_3_night_white)

        public val hexagon2_blue2_white_4_day_white: ImageResource =
                ImageResource(R.drawable.hexagon2_blue2_white_4_day_white)

        public val hexagon2_blue2_white_4_night_white: ImageResource =
                ImageResource(R.drawable.hexagon2_blue2_white_4_night_white)

        public val hexagon_blue2_white_2_day_white: ImageResource =
                ImageResource(R.drawable.hexagon_blue2_white_2_day_white)

        public val hexagon_blue2_white_2_night_white: ImageResource =
                ImageResource(R.drawable.hexagon_blue2_white_2_night_white)

        public val hexagon_blue2_white_3_day_white: ImageResource =
                ImageResource(R.drawable.hexagon_blue2_white_3_day_white)

        public val hexagon_blue2_white_3_night_white: ImageResource =
                ImageResource(R.drawable.hexagon_blue2_white_3_night_white)

        public val hexagon_blue2_white_4_day_white: ImageResource =
                ImageResource(R.drawable.hexagon_blue2_white_4_day_white)

        public val hexagon_blue2_white_4_night_white: ImageResource =
                ImageResource(R.drawable.hexagon_blue2_white_4_night_white)

        public val hexagon_green2_white_2_day_white: ImageResource =
                ImageResource(R.drawable.hexagon_green2_white_2_day_white)

        public val hexagon_green2_white_2_night_white: ImageResource =
                ImageResource(R.drawable.hexagon_green2_white_2_night_white)

        public val hexagon_green2_white_3_day_white: ImageResource =
                ImageResource(R.drawable.hexagon_green2_white_3_day_white)

        public val hexagon_green2_white_3_night_white: ImageResource =
                ImageResource(R.drawable.hexagon_green2_white_3_night_white)

        public val hexagon_green2_white_4_day_white: ImageResource =
                ImageResource(R.drawable.hexagon_green2_white_4_day_white)

        public val hexagon_green2_white_4_night_white: ImageResource =
                ImageResource(R.drawable.hexagon_green2_white_4_night_white)

        /**
         * The green2/white hexagon goes up to 6 in the digit position, while the blue2/white
         * hexagon stops at 4. The range of that digit differs from one shape and colour
         * combination to another, so it cannot be assumed to be the same across the set.
         */
        public val hexagon_green2_white_5_day_white: ImageResource =
                ImageResource(R.drawable.hexagon_green2_white_5_day_white)

        public val hexagon_green2_white_5_night_white: ImageResource =
                ImageResource(R.drawable.hexagon_green2_white_5_night_white)

        public val hexagon_green2_white_6_day_white: ImageResource =
                ImageResource(R.drawable.hexagon_green2_white_6_day_white)

        public val hexagon_green2_white_6_night_white: ImageResource =
                ImageResource(R.drawable.hexagon_green2_white_6_night_white)

        /**
         * The final segment here is yellow2, which repeats the second colour as in the other shape
         * entries. A fixed black or white suffix would not match these names.
         */
        public val hexagon_green3_yellow2_2_day_yellow2: ImageResource =
                ImageResource(R.drawable.hexagon_green3_yellow2_2_day_yellow2)

        public val hexagon_green3_yellow2_2_night_yellow2: ImageResource =
                ImageResource(R.drawable.hexagon_green3_yellow2_2_night_yellow2)

        public val hexagon_green3_yellow2_3_day_yellow2: ImageResource =
                ImageResource(R.drawable.hexagon_green3_yellow2_3_day_yellow2)

        public val hexagon_green3_yellow2_3_night_yellow2: ImageResource =
                ImageResource(R.drawable.hexagon_green3_yellow2_3_night_yellow2)

        public val hexagon_green3_yellow2_4_day_yellow2: ImageResource =
                ImageResource(R.drawable.hexagon_green3_yellow2_4_day_yellow2)

        public val hexagon_green3_yellow2_4_night_yellow2: ImageResource =
                ImageResource(R.drawable.hexagon_green3_yellow2_4_night_yellow2)

        public val hexagon_orange_black_2_day_black: ImageResource =
                ImageResource(R.drawable.hexagon_orange_black_2_day_black)

        public val hexagon_orange_black_2_night_black: ImageResource =
                ImageResource(R.drawable.hexagon_orange_black_2_night_black)

        public val hexagon_orange_black_3_day_black: ImageResource =
                ImageResource(R.drawable.hexagon_orange_black_3_day_black)

        public val hexagon_orange_black_3_night_black: ImageResource =
                ImageResource(R.drawable.hexagon_orange_black_3_night_black)

        public val hexagon_orange_black_4_day_black: ImageResource =
                ImageResource(R.drawable.hexagon_orange_black_4_day_black)

        public val hexagon_orange_black_4_night_black: ImageResource =
                ImageResource(R.drawable.hexagon_orange_black_4_night_black)

        public val hexagon_orange_black_5_day_black: ImageResource =
                ImageResource(R.drawable.hexagon_orange_black_5_day_black)

        public val hexagon_orange_black_5_night_black: ImageResource =
                ImageResource(R.drawable.hexagon_orange_black_5_night_black)

        public val hexagon_orange_black_6_day_black: ImageResource =
                ImageResource(R.drawable.hexagon_orange_black_6_day_black)

        public val hexagon_orange_black_6_night_black: ImageResource =
                ImageResource(R.drawable.hexagon_orange_black_6_night_black)

        public val hexagon_red_white_2_day_white: ImageResource =
                ImageResource(R.drawable.hexagon_red_white_2_day_white)

        public val hexagon_red_white_2_night_white: ImageResource =
                ImageResource(R.drawable.hexagon_red_white_2_night_white)

        public val hexagon_red_white_3_day_white: ImageResource =
                ImageResource(R.drawable.hexagon_red_white_3_day_white)

        public val hexagon_red_white_3_night_white: ImageResource =
                ImageResource(R.drawable.hexagon_red_white_3_night_white)

        public val hexagon_red_white_4_day_white: ImageResource =
                ImageResource(R.drawable.hexagon_red_white_4_day_white)

        public val hexagon_red_white_4_night_white: ImageResource =
                ImageResource(R.drawable.hexagon_red_white_4_night_white)

        public val hexagon_yellow2_black_2_day_black: ImageResource =
                ImageResource(R.drawable.hexagon_yellow2_black_2_day_black)

        public val hexagon_yellow2_black_2_night_black: ImageResource =
                ImageResource(R.drawable.hexagon_yellow2_black_2_night_black)

        public val hexagon_yellow2_black_3_day_black: ImageResource =
                ImageResource(R.drawable.hexagon_yellow2_black_3_day_black)

        public val hexagon_yellow2_black_3_night_black: ImageResource =
                ImageResource(R.drawable.hexagon_yellow2_black_3_night_black)

        public val hexagon_yellow2_black_4_day_black: ImageResource =
                ImageResource(R.drawable.hexagon_yellow2_black_4_day_black)

        public val hexagon_yellow2_black_4_night_black: ImageResource =
                ImageResource(R.drawable.hexagon_yellow2_black_4_night_black)

        public val hexagon_yellow2_black_5_day_black: ImageResource =
                ImageResource(R.drawable.hexagon_yellow2_black_5_day_black)

        public val hexagon_yellow2_black_5_night_black: ImageResource =
                ImageResource(R.drawable.hexagon_yellow2_black_5_night_black)

        public val hexagon_yellow2_black_6_day_black: ImageResource =
                ImageResource(R.drawable.hexagon_yellow2_black_6_day_black)

    }
}
