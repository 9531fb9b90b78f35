/*
 * Declares the moko-resources MR object for this module, a set of typed ResourceContainer objects,
 * one per kind of resource, of which only images holds entries. Each image entry is a public val
 * that wraps one Android drawable id in an ImageResource, so code reaches a drawable as
 * MR.images.<name> and passes the ImageResource on to whatever loads it. The nested objects share
 * no state and need no setup call. A Kotlin nested object is initialised on first access, so the
 * first read of any MR.images member builds every ImageResource in it at once, while the empty
 * containers build nothing. Image names are listed in ASCII order. Apart from three exit entries
 * and one name ending in _1, they come in day and night pairs that differ only in that segment.
 */
package com.obsatro.sdk.asset.roadshield

import com.obsatro.sdk.asset.R
import dev.icerock.moko.resources.AssetResource
import dev.icerock.moko.resources.ColorResource
import dev.icerock.moko.resources.FileResource
import dev.icerock.moko.resources.FontResource
import dev.icerock.moko.resources.ImageResource
import dev.icerock.moko.resources.PluralsResource
import dev.icerock.moko.resources.ResourceContainer
import dev.icerock.moko.resources.StringResource

// Resource holder for the road shield assets, colours, files, fonts and images.
public object MR {
    /**
     * Has no body, so MR.assets exposes no AssetResource values. It is still a distinct object
     * type, and naming any member on it fails at compile time rather than at run time.
     */
    public object assets : ResourceContainer<AssetResource>

    /**
     * Declares no ColorResource. Words such as black, white, blue2 or indigo that end the image
     * names below are only parts of drawable names and have no matching entry here.
     */
    public object colors : ResourceContainer<ColorResource>

    /**
     * Declares no FileResource, so no raw file is reachable through MR; the drawables in images
     * are the only resources it exposes.
     */
    public object files : ResourceContainer<FileResource>

    /**
     * Declares no FontResource. Like the other empty containers, it can still be passed wherever a
     * ResourceContainer<FontResource> is expected, because the object itself implements that
     * interface.
     */
    public object fonts : ResourceContainer<FontResource>

    /**
     * Every entry wraps an Android drawable id from com.obsatro.sdk.asset.R. Because that id is
     * resolved at compile time, renaming or removing a drawable file breaks this file's build
     * rather than failing at run time. Renaming or removing a val here breaks callers that use
     * MR.images.<name>, since each val is public API.
     */
    public object images : ResourceContainer<ImageResource> {
        /**
         * First entry of a list kept in ASCII order of name. Each name is built from a prefix, a
         * digit, day or night, and a trailing colour: argentina__360_3_night_black is prefix
         * argentina__360, digit 3, night, black. This group has digits 2, 3 and 4, each as a day
         * entry followed by its night entry, all ending in black. There is no digit 5 val, so code
         * naming argentina__360_5_day_black does not compile.
         */
        public val argentina__360_2_day_black: ImageResource =
                ImageResource(R.drawable.argentina__360_2_day_black)

        /**
         * Night half of the pair above: same prefix, digit and trailing colour, with only day
         * replaced by night. If one half of a pair is removed, code that chooses between the two
         * loses a val and stops compiling.
         */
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
         * australia__420 has only digit 2, as one day and one night entry in black. It is the only
         * group under this prefix, so no digit 3 val exists here.
         */
        public val australia__420_2_day_black: ImageResource =
                ImageResource(R.drawable.australia__420_2_day_black)

        public val australia__420_2_night_black: ImageResource =
                ImageResource(R.drawable.australia__420_2_night_black)

        /**
         * canada__1000 has two underscores and no two-letter part. Because an underscore sorts
         * before a lowercase letter, it comes ahead of every canada_xx group. It offers digits 2
         * and 3, ending in black.
         */
        public val canada__1000_2_day_black: ImageResource =
                ImageResource(R.drawable.canada__1000_2_day_black)

        public val canada__1000_2_night_black: ImageResource =
                ImageResource(R.drawable.canada__1000_2_night_black)

        public val canada__1000_3_day_black: ImageResource =
                ImageResource(R.drawable.canada__1000_3_day_black)

        public val canada__1000_3_night_black: ImageResource =
                ImageResource(R.drawable.canada__1000_3_night_black)

        /**
         * Start of the canada_ab groups. canada_ab_1040 has digit 2 only and ends in black; the
         * next group changes both the number and the trailing colour.
         */
        public val canada_ab_1040_2_day_black: ImageResource =
                ImageResource(R.drawable.canada_ab_1040_2_day_black)

        public val canada_ab_1040_2_night_black: ImageResource =
                ImageResource(R.drawable.canada_ab_1040_2_night_black)

        /**
         * canada_ab_1045 is one of only two groups with a digit 1 entry; japan_1751 is the other.
         * It ends in white, while every other canada_ab group ends in black, and it has no digit 2
         * or 3 entry.
         */
        public val canada_ab_1045_1_day_white: ImageResource =
                ImageResource(R.drawable.canada_ab_1045_1_day_white)

        public val canada_ab_1045_1_night_white: ImageResource =
                ImageResource(R.drawable.canada_ab_1045_1_night_white)

        /**
         * canada_ab_1050 has digits 2 and 3, giving four entries in day, night, day, night order.
         */
        public val canada_ab_1050_2_day_black: ImageResource =
                ImageResource(R.drawable.canada_ab_1050_2_day_black)

        public val canada_ab_1050_2_night_black: ImageResource =
                ImageResource(R.drawable.canada_ab_1050_2_night_black)

        public val canada_ab_1050_3_day_black: ImageResource =
                ImageResource(R.drawable.canada_ab_1050_3_day_black)

        public val canada_ab_1050_3_night_black: ImageResource =
                ImageResource(R.drawable.canada_ab_1050_3_night_black)

        /**
         * canada_ab_1055 has the same layout as canada_ab_1050: digits 2 and 3, ending in black.
         */
        public val canada_ab_1055_2_day_black: ImageResource =
                ImageResource(R.drawable.canada_ab_1055_2_day_black)

        public val canada_ab_1055_2_night_black: ImageResource =
                ImageResource(R.drawable.canada_ab_1055_2_night_black)

        public val canada_ab_1055_3_day_black: ImageResource =
                ImageResource(R.drawable.canada_ab_1055_3_day_black)

        public val canada_ab_1055_3_night_black: ImageResource =
                ImageResource(R.drawable.canada_ab_1055_3_night_black)

        /**
         * canada_ab_1060 has digit 2 only. A digit 3 pair would go directly after its night entry
         * to keep the ASCII order.
         */
        public val canada_ab_1060_2_day_black: ImageResource =
                ImageResource(R.drawable.canada_ab_1060_2_day_black)

        public val canada_ab_1060_2_night_black: ImageResource =
                ImageResource(R.drawable.canada_ab_1060_2_night_black)

        /**
         * canada_ab_1065 has digit 2 only, ending in black.
         */
        public val canada_ab_1065_2_day_black: ImageResource =
                ImageResource(R.drawable.canada_ab_1065_2_day_black)

        public val canada_ab_1065_2_night_black: ImageResource =
                ImageResource(R.drawable.canada_ab_1065_2_night_black)

        /**
         * canada_ab_1651 has digit 2 only and closes the canada_ab run. The entries after it
         * switch to the canada_bc prefix and to a blue2 trailing colour.
         */
        public val canada_ab_1651_2_day_black: ImageResource =
                ImageResource(R.drawable.canada_ab_1651_2_day_black)

        public val canada_ab_1651_2_night_black: ImageResource =
                ImageResource(R.drawable.canada_ab_1651_2_night_black)

        /**
         * canada_bc_1105 is the only canada group ending in blue2 rather than black, white or
         * green2. It has digits 2 and 3.
         */
        public val canada_bc_1105_2_day_blue2: ImageResource =
                ImageResource(R.drawable.canada_bc_1105_2_day_blue2)

        public val canada_bc_1105_2_night_blue2: ImageResource =
                ImageResource(R.drawable.canada_bc_1105_2_night_blue2)

        public val canada_bc_1105_3_day_blue2: ImageResource =
                ImageResource(R.drawable.canada_bc_1105_3_day_blue2)

        public val canada_bc_1105_3_night_blue2: ImageResource =
                ImageResource(R.drawable.canada_bc_1105_3_night_blue2)

        /**
         * canada_mb_1150 has digits 2 and 3 in black. canada_mb_1620 below has the same layout, so
         * a caller has to give the number segment to pick between the two.
         */
        public val canada_mb_1150_2_day_black: ImageResource =
                ImageResource(R.drawable.canada_mb_1150_2_day_black)

        public val canada_mb_1150_2_night_black: ImageResource =
                ImageResource(R.drawable.canada_mb_1150_2_night_black)

        public val canada_mb_1150_3_day_black: ImageResource =
                ImageResource(R.drawable.canada_mb_1150_3_day_black)

        public val canada_mb_1150_3_night_black: ImageResource =
                ImageResource(R.drawable.canada_mb_1150_3_night_black)

        /**
         * canada_mb_1620 has digits 2 and 3, ending in black.
         */
        public val canada_mb_1620_2_day_black: ImageResource =
                ImageResource(R.drawable.canada_mb_1620_2_day_black)

        public val canada_mb_1620_2_night_black: ImageResource =
                ImageResource(R.drawable.canada_mb_1620_2_night_black)

        public val canada_mb_1620_3_day_black: ImageResource =
                ImageResource(R.drawable.canada_mb_1620_3_day_black)

        public val canada_mb_1620_3_night_black: ImageResource =
                ImageResource(R.drawable.canada_mb_1620_3_night_black)

        /**
         * canada_nb_1200 holds a single pair, at digit 2.
         */
        public val canada_nb_1200_2_day_black: ImageResource =
                ImageResource(R.drawable.canada_nb_1200_2_day_black)

        public val canada_nb_1200_2_night_black: ImageResource =
                ImageResource(R.drawable.canada_nb_1200_2_night_black)

        /**
         * canada_nl_1250 has digits 2 and 3, ending in black.
         */
        public val canada_nl_1250_2_day_black: ImageResource =
                ImageResource(R.drawable.canada_nl_1250_2_day_black)

        public val canada_nl_1250_2_night_black: ImageResource =
                ImageResource(R.drawable.canada_nl_1250_2_night_black)

        public val canada_nl_1250_3_day_black: ImageResource =
                ImageResource(R.drawable.canada_nl_1250_3_day_black)

        public val canada_nl_1250_3_night_black: ImageResource =
                ImageResource(R.drawable.canada_nl_1250_3_night_black)

        /**
         * canada_ns_1255 ends in white at both digits 2 and 3, unlike the black groups around it.
         */
        public val canada_ns_1255_2_day_white: ImageResource =
                ImageResource(R.drawable.canada_ns_1255_2_day_white)

        public val canada_ns_1255_2_night_white: ImageResource =
                ImageResource(R.drawable.canada_ns_1255_2_night_white)

        public val canada_ns_1255_3_day_white: ImageResource =
                ImageResource(R.drawable.canada_ns_1255_3_day_white)

        public val canada_ns_1255_3_night_white: ImageResource =
                ImageResource(R.drawable.canada_ns_1255_3_night_white)

        /**
         * canada_nt_1300 has one pair, at digit 2, ending in white.
         */
        public val canada_nt_1300_2_day_white: ImageResource =
                ImageResource(R.drawable.canada_nt_1300_2_day_white)

        public val canada_nt_1300_2_night_white: ImageResource =
                ImageResource(R.drawable.canada_nt_1300_2_night_white)

        /**
         * First of five canada_on groups. canada_on_1010 has digits 2 and 3.
         */
        public val canada_on_1010_2_day_black: ImageResource =
                ImageResource(R.drawable.canada_on_1010_2_day_black)

        public val canada_on_1010_2_night_black: ImageResource =
                ImageResource(R.drawable.canada_on_1010_2_night_black)

        public val canada_on_1010_3_day_black: ImageResource =
                ImageResource(R.drawable.canada_on_1010_3_day_black)

        public val canada_on_1010_3_night_black: ImageResource =
                ImageResource(R.drawable.canada_on_1010_3_night_black)

        /**
         * canada_on_1350 starts at digit 3 with no digit 2 pair, as do canada_on_1355 and
         * canada_on_1360 just below. A digit 2 name under any of these three prefixes refers to no
         * val.
         */
        public val canada_on_1350_3_day_black: ImageResource =
                ImageResource(R.drawable.canada_on_1350_3_day_black)

        public val canada_on_1350_3_night_black: ImageResource =
                ImageResource(R.drawable.canada_on_1350_3_night_black)

        /**
         * canada_on_1355 has digit 3 only.
         */
        public val canada_on_1355_3_day_black: ImageResource =
                ImageResource(R.drawable.canada_on_1355_3_day_black)

        public val canada_on_1355_3_night_black: ImageResource =
                ImageResource(R.drawable.canada_on_1355_3_night_black)

        /**
         * canada_on_1360 has digit 3 only.
         */
        public val canada_on_1360_3_day_black: ImageResource =
                ImageResource(R.drawable.canada_on_1360_3_day_black)

        public val canada_on_1360_3_night_black: ImageResource =
                ImageResource(R.drawable.canada_on_1360_3_night_black)

        /**
         * canada_on_1600 goes back to digits 2 and 3.
         */
        public val canada_on_1600_2_day_black: ImageResource =
                ImageResource(R.drawable.canada_on_1600_2_day_black)

        public val canada_on_1600_2_night_black: ImageResource =
                ImageResource(R.drawable.canada_on_1600_2_night_black)

        public val canada_on_1600_3_day_black: ImageResource =
                ImageResource(R.drawable.canada_on_1600_3_day_black)

        public val canada_on_1600_3_night_black: ImageResource =
                ImageResource(R.drawable.canada_on_1600_3_night_black)

        /**
         * canada_pe_1400 has digits 2 and 3, ending in black.
         */
        public val canada_pe_1400_2_day_black: ImageResource =
                ImageResource(R.drawable.canada_pe_1400_2_day_black)

        public val canada_pe_1400_2_night_black: ImageResource =
                ImageResource(R.drawable.canada_pe_1400_2_night_black)

        public val canada_pe_1400_3_day_black: ImageResource =
                ImageResource(R.drawable.canada_pe_1400_3_day_black)

        public val canada_pe_1400_3_night_black: ImageResource =
                ImageResource(R.drawable.canada_pe_1400_3_night_black)

        /**
         * canada_qc_1455 has a single pair, at digit 3, ending in white.
         */
        public val canada_qc_1455_3_day_white: ImageResource =
                ImageResource(R.drawable.canada_qc_1455_3_day_white)

        public val canada_qc_1455_3_night_white: ImageResource =
                ImageResource(R.drawable.canada_qc_1455_3_night_white)

        /**
         * canada_sk_1500 ends in white at digits 2 and 3, while canada_sk_1505 below ends in black
         * for the same digits. Between these neighbours, both the number segment and the trailing
         * colour change.
         */
        public val canada_sk_1500_2_day_white: ImageResource =
                ImageResource(R.drawable.canada_sk_1500_2_day_white)

        public val canada_sk_1500_2_night_white: ImageResource =
                ImageResource(R.drawable.canada_sk_1500_2_night_white)

        public val canada_sk_1500_3_day_white: ImageResource =
                ImageResource(R.drawable.canada_sk_1500_3_day_white)

        public val canada_sk_1500_3_night_white: ImageResource =
                ImageResource(R.drawable.canada_sk_1500_3_night_white)

        /**
         * canada_sk_1505 has digits 2 and 3, ending in black.
         */
        public val canada_sk_1505_2_day_black: ImageResource =
                ImageResource(R.drawable.canada_sk_1505_2_day_black)

        public val canada_sk_1505_2_night_black: ImageResource =
                ImageResource(R.drawable.canada_sk_1505_2_night_black)

        public val canada_sk_1505_3_day_black: ImageResource =
                ImageResource(R.drawable.canada_sk_1505_3_day_black)

        public val canada_sk_1505_3_night_black: ImageResource =
                ImageResource(R.drawable.canada_sk_1505_3_night_black)

        /**
         * canada_sk_1510 is the last canada group. It has only digit 3 and ends in green2.
         */
        public val canada_sk_1510_3_day_green2: ImageResource =
                ImageResource(R.drawable.canada_sk_1510_3_day_green2)

        public val canada_sk_1510_3_night_green2: ImageResource =
                ImageResource(R.drawable.canada_sk_1510_3_night_green2)

        /**
         * circle_blue2_white has digits 2 to 4. Here the trailing colour repeats the second colour
         * word, white. That holds for many groups named word_colour_colour but not all; see the
         * octagon groups below.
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

        /**
         * circle_green2_white matches circle_blue2_white with green2 as the first colour word:
         * digits 2 to 4, ending in white.
         */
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

        /**
         * colombia__16 has one pair, at digit 2. Its number segment has two digits, while others
         * have three or four, so name segments have no fixed width.
         */
        public val colombia__16_2_day_black: ImageResource =
                ImageResource(R.drawable.colombia__16_2_day_black)

        public val colombia__16_2_night_black: ImageResource =
                ImageResource(R.drawable.colombia__16_2_night_black)

        /**
         * cuba__10 and cuba__11 below each have a single digit 2 pair, ending in black.
         */
        public val cuba__10_2_day_black: ImageResource =
                ImageResource(R.drawable.cuba__10_2_day_black)

        public val cuba__10_2_night_black: ImageResource =
                ImageResource(R.drawable.cuba__10_2_night_black)

        /**
         * cuba__11 sorts after cuba__10 both as text and by value, because the two numbers have
         * the same length.
         */
        public val cuba__11_2_day_black: ImageResource =
                ImageResource(R.drawable.cuba__11_2_day_black)

        public val cuba__11_2_night_black: ImageResource =
                ImageResource(R.drawable.cuba__11_2_night_black)

        /**
         * diamond_green3_white has digits 2 and 3, ending in white.
         */
        public val diamond_green3_white_2_day_white: ImageResource =
                ImageResource(R.drawable.diamond_green3_white_2_day_white)

        public val diamond_green3_white_2_night_white: ImageResource =
                ImageResource(R.drawable.diamond_green3_white_2_night_white)

        public val diamond_green3_white_3_day_white: ImageResource =
                ImageResource(R.drawable.diamond_green3_white_3_day_white)

        public val diamond_green3_white_3_night_white: ImageResource =
                ImageResource(R.drawable.diamond_green3_white_3_night_white)

        /**
         * exit_jp_left and the two entries after it have no digit, no day or night and no trailing
         * colour. They are the only images with a single variant each, so code that picks a night
         * version of these names has nothing to pick.
         */
        public val exit_jp_left: ImageResource = ImageResource(R.drawable.exit_jp_left)
        /**
         * exit_left sorts after exit_jp_left because j comes before l.
         */
        public val exit_left: ImageResource = ImageResource(R.drawable.exit_left)
        /**
         * exit_right is the last single-variant entry; the paired naming resumes on the next line.
         */
        public val exit_right: ImageResource = ImageResource(R.drawable.exit_right)
        /**
         * hexagon2_blue2_white comes before every hexagon_ group because the character 2 sorts
         * before an underscore. It wraps a separate drawable from hexagon_blue2_white and has
         * digits 2 to 4.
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

        /**
         * hexagon_blue2_white has digits 2 to 4, ending in white. Its name differs from the group
         * above only by the missing 2 after hexagon, so a dropped character silently selects the
         * other drawable.
         */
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

        /**
         * hexagon_green2_white runs from digit 2 to digit 6, a wider range than
         * hexagon_blue2_white.
         */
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

        public val hexagon_green2_white_5_day_white: ImageResource =
                ImageResource(R.drawable.hexagon_green2_white_5_day_white)

        public val hexagon_green2_white_5_night_white: ImageResource =
                ImageResource(R.drawable.hexagon_green2_white_5_night_white)

        public val hexagon_green2_white_6_day_white: ImageResource =
                ImageResource(R.drawable.hexagon_green2_white_6_day_white)

        public val hexagon_green2_white_6_night_white: ImageResource =
                ImageResource(R.drawable.hexagon_green2_white_6_night_white)

        /**
         * hexagon_green3_yellow2 ends in yellow2, repeating its second colour word. It has digits
         * 2 to 4.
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

        /**
         * hexagon_orange_black has digits 2 to 6, ending in black.
         */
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

        /**
         * hexagon_red_white has digits 2 to 4, ending in white.
         */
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

        /**
         * hexagon_yellow2_black has digits 2 to 6 and is the last hexagon group.
         */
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

        public val hexagon_yellow2_black_6_night_black: ImageResource =
                ImageResource(R.drawable.hexagon_yellow2_black_6_night_black)

        /**
         * india__110 has digits 2 to 4, ending in black.
         */
        public val india__110_2_day_black: ImageResource =
                ImageResource(R.drawable.india__110_2_day_black)

        public val india__110_2_night_black: ImageResource =
                ImageResource(R.drawable.india__110_2_night_black)

        public val india__110_3_day_black: ImageResource =
                ImageResource(R.drawable.india__110_3_day_black)

        public val india__110_3_night_black: ImageResource =
                ImageResource(R.drawable.india__110_3_night_black)

        public val india__110_4_day_black: ImageResource =
                ImageResource(R.drawable.india__110_4_day_black)

        public val india__110_4_night_black: ImageResource =
                ImageResource(R.drawable.india__110_4_night_black)

        /**
         * india__115 has the same digits and colour as india__110; the two groups differ only in
         * the number segment.
         */
        public val india__115_2_day_black: ImageResource =
                ImageResource(R.drawable.india__115_2_day_black)

        public val india__115_2_night_black: ImageResource =
                ImageResource(R.drawable.india__115_2_night_black)

        public val india__115_3_day_black: ImageResource =
                ImageResource(R.drawable.india__115_3_day_black)

        public val india__115_3_night_black: ImageResource =
                ImageResource(R.drawable.india__115_3_night_black)

        public val india__115_4_day_black: ImageResource =
                ImageResource(R.drawable.india__115_4_day_black)

        public val india__115_4_night_black: ImageResource =
                ImageResource(R.drawable.india__115_4_night_black)

        /**
         * indonesia_550 has one underscore before its number, while indonesia__555 further down
         * has two. The sorted order is therefore 550, 565, then 555: at the tenth character, any
         * digit sorts before an underscore. Code must use the exact number of underscores, because
         * indonesia_555 refers to no val.
         */
        public val indonesia_550_2_day_black: ImageResource =
                ImageResource(R.drawable.indonesia_550_2_day_black)

        public val indonesia_550_2_night_black: ImageResource =
                ImageResource(R.drawable.indonesia_550_2_night_black)

        /**
         * indonesia_565 has digit 2 only and a single underscore, like indonesia_550.
         */
        public val indonesia_565_2_day_black: ImageResource =
                ImageResource(R.drawable.indonesia_565_2_day_black)

        public val indonesia_565_2_night_black: ImageResource =
                ImageResource(R.drawable.indonesia_565_2_night_black)

        /**
         * indonesia__555 is the double-underscore name, with one digit 2 pair in black.
         */
        public val indonesia__555_2_day_black: ImageResource =
                ImageResource(R.drawable.indonesia__555_2_day_black)

        public val indonesia__555_2_night_black: ImageResource =
                ImageResource(R.drawable.indonesia__555_2_night_black)

        /**
         * japan_1751 covers digits 1, 2 and 3, all ending in white. Together with canada_ab_1045,
         * it is one of only two groups with a digit 1 entry.
         */
        public val japan_1751_1_day_white: ImageResource =
                ImageResource(R.drawable.japan_1751_1_day_white)

        public val japan_1751_1_night_white: ImageResource =
                ImageResource(R.drawable.japan_1751_1_night_white)

        public val japan_1751_2_day_white: ImageResource =
                ImageResource(R.drawable.japan_1751_2_day_white)

        public val japan_1751_2_night_white: ImageResource =
                ImageResource(R.drawable.japan_1751_2_night_white)

        public val japan_1751_3_day_white: ImageResource =
                ImageResource(R.drawable.japan_1751_3_day_white)

        public val japan_1751_3_night_white: ImageResource =
                ImageResource(R.drawable.japan_1751_3_night_white)

        /**
         * korea__3300 ends in white for digits 2 to 4, while korea__3305 below ends in black for
         * the same digits.
         */
        public val korea__3300_2_day_white: ImageResource =
                ImageResource(R.drawable.korea__3300_2_day_white)

        public val korea__3300_2_night_white: ImageResource =
                ImageResource(R.drawable.korea__3300_2_night_white)

        public val korea__3300_3_day_white: ImageResource =
                ImageResource(R.drawable.korea__3300_3_day_white)

        public val korea__3300_3_night_white: ImageResource =
                ImageResource(R.drawable.korea__3300_3_night_white)

        public val korea__3300_4_day_white: ImageResource =
                ImageResource(R.drawable.korea__3300_4_day_white)

        public val korea__3300_4_night_white: ImageResource =
                ImageResource(R.drawable.korea__3300_4_night_white)

        /**
         * korea__3305 has digits 2 to 4, ending in black.
         */
        public val korea__3305_2_day_black: ImageResource =
                ImageResource(R.drawable.korea__3305_2_day_black)

        public val korea__3305_2_night_black: ImageResource =
                ImageResource(R.drawable.korea__3305_2_night_black)

        public val korea__3305_3_day_black: ImageResource =
                ImageResource(R.drawable.korea__3305_3_day_black)

        public val korea__3305_3_night_black: ImageResource =
                ImageResource(R.drawable.korea__3305_3_night_black)

        public val korea__3305_4_day_black: ImageResource =
                ImageResource(R.drawable.korea__3305_4_day_black)

        public val korea__3305_4_night_black: ImageResource =
                ImageResource(R.drawable.korea__3305_4_night_black)

        /**
         * mexico__3650 has digits 2 to 4, ending in black.
         */
        public val mexico__3650_2_day_black: ImageResource =
                ImageResource(R.drawable.mexico__3650_2_day_black)

        public val mexico__3650_2_night_black: ImageResource =
                ImageResource(R.drawable.mexico__3650_2_night_black)

        public val mexico__3650_3_day_black: ImageResource =
                ImageResource(R.drawable.mexico__3650_3_day_black)

        public val mexico__3650_3_night_black: ImageResource =
                ImageResource(R.drawable.mexico__3650_3_night_black)

        public val mexico__3650_4_day_black: ImageResource =
                ImageResource(R.drawable.mexico__3650_4_day_black)

        public val mexico__3650_4_night_black: ImageResource =
                ImageResource(R.drawable.mexico__3650_4_night_black)

        /**
         * octagon_blue2_white ends in blue2, its first colour word, not white. The circle and
         * hexagon groups end in their second colour word, so the trailing segment cannot be
         * derived from the colour words in the name. It has digits 2 to 4.
         */
        public val octagon_blue2_white_2_day_blue2: ImageResource =
                ImageResource(R.drawable.octagon_blue2_white_2_day_blue2)

        public val octagon_blue2_white_2_night_blue2: ImageResource =
                ImageResource(R.drawable.octagon_blue2_white_2_night_blue2)

        public val octagon_blue2_white_3_day_blue2: ImageResource =
                ImageResource(R.drawable.octagon_blue2_white_3_day_blue2)

        public val octagon_blue2_white_3_night_blue2: ImageResource =
                ImageResource(R.drawable.octagon_blue2_white_3_night_blue2)

        public val octagon_blue2_white_4_day_blue2: ImageResource =
                ImageResource(R.drawable.octagon_blue2_white_4_day_blue2)

        public val octagon_blue2_white_4_night_blue2: ImageResource =
                ImageResource(R.drawable.octagon_blue2_white_4_night_blue2)

        /**
         * octagon_green2_white ends in white, unlike the octagon groups before and after it, which
         * end in their first colour word.
         */
        public val octagon_green2_white_2_day_white: ImageResource =
                ImageResource(R.drawable.octagon_green2_white_2_day_white)

        public val octagon_green2_white_2_night_white: ImageResource =
                ImageResource(R.drawable.octagon_green2_white_2_night_white)

        public val octagon_green2_white_3_day_white: ImageResource =
                ImageResource(R.drawable.octagon_green2_white_3_day_white)

        public val octagon_green2_white_3_night_white: ImageResource =
                ImageResource(R.drawable.octagon_green2_white_3_night_white)

        public val octagon_green2_white_4_day_white: ImageResource =
                ImageResource(R.drawable.octagon_green2_white_4_day_white)

        public val octagon_green2_white_4_night_white: ImageResource =
                ImageResource(R.drawable.octagon_green2_white_4_night_white)

        /**
         * octagon_green3_white ends in green3 and has digits 2 to 4.
         */
        public val octagon_green3_white_2_day_green3: ImageResource =
                ImageResource(R.drawable.octagon_green3_white_2_day_green3)

        public val octagon_green3_white_2_night_green3: ImageResource =
                ImageResource(R.drawable.octagon_green3_white_2_night_green3)

        public val octagon_green3_white_3_day_green3: ImageResource =
                ImageResource(R.drawable.octagon_green3_white_3_day_green3)

        public val octagon_green3_white_3_night_green3: ImageResource =
                ImageResource(R.drawable.octagon_green3_white_3_night_green3)

        public val octagon_green3_white_4_day_green3: ImageResource =
                ImageResource(R.drawable.octagon_green3_white_4_day_green3)

        public val octagon_green3_white_4_night_green3: ImageResource =
                ImageResource(R.drawable.octagon_green3_white_4_night_green3)

        /**
         * octagon_red_white ends in red and has digits 2 to 4. It is the last octagon group.
         */
        public val octagon_red_white_2_day_red: ImageResource =
                ImageResource(R.drawable.octagon_red_white_2_day_red)

        public val octagon_red_white_2_night_red: ImageResource =
                ImageResource(R.drawable.octagon_red_white_2_night_red)

        public val octagon_red_white_3_day_red: ImageResource =
                ImageResource(R.drawable.octagon_red_white_3_day_red)

        public val octagon_red_white_3_night_red: ImageResource =
                ImageResource(R.drawable.octagon_red_white_3_night_red)

        public val octagon_red_white_4_day_red: ImageResource =
                ImageResource(R.drawable.octagon_red_white_4_day_red)

        public val octagon_red_white_4_night_red: ImageResource =
                ImageResource(R.drawable.octagon_red_white_4_night_red)

        /**
         * oval_blue2_white has digits 2 to 4, ending in white.
         */
        public val oval_blue2_white_2_day_white: ImageResource =
                ImageResource(R.drawable.oval_blue2_white_2_day_white)

        public val oval_blue2_white_2_night_white: ImageResource =
                ImageResource(R.drawable.oval_blue2_white_2_night_white)

        public val oval_blue2_white_3_day_white: ImageResource =
                ImageResource(R.drawable.oval_blue2_white_3_day_white)

        public val oval_blue2_white_3_night_white: ImageResource =
                ImageResource(R.drawable.oval_blue2_white_3_night_white)

        public val oval_blue2_white_4_day_white: ImageResource =
                ImageResource(R.drawable.oval_blue2_white_4_day_white)

        public val oval_blue2_white_4_night_white: ImageResource =
                ImageResource(R.drawable.oval_blue2_white_4_night_white)

        /**
         * pentagon_blue2_white has only digit 2.
         */
        public val pentagon_blue2_white_2_day_white: ImageResource =
                ImageResource(R.drawable.pentagon_blue2_white_2_day_white)

        public val pentagon_blue2_white_2_night_white: ImageResource =
                ImageResource(R.drawable.pentagon_blue2_white_2_night_white)

        /**
         * pentagon_brown1_white has digits 2 and 3. brown1 appears only here, while
         * rectangle_brown2_white uses brown2.
         */
        public val pentagon_brown1_white_2_day_white: ImageResource =
                ImageResource(R.drawable.pentagon_brown1_white_2_day_white)

        public val pentagon_brown1_white_2_night_white: ImageResource =
                ImageResource(R.drawable.pentagon_brown1_white_2_night_white)

        public val pentagon_brown1_white_3_day_white: ImageResource =
                ImageResource(R.drawable.pentagon_brown1_white_3_day_white)

        public val pentagon_brown1_white_3_night_white: ImageResource =
                ImageResource(R.drawable.pentagon_brown1_white_3_night_white)

        /**
         * pentagon_green3_white has digit 2 only and ends in white, whereas octagon_green3_white
         * ends in green3.
         */
        public val pentagon_green3_white_2_day_white: ImageResource =
                ImageResource(R.drawable.pentagon_green3_white_2_day_white)

        public val pentagon_green3_white_2_night_white: ImageResource =
                ImageResource(R.drawable.pentagon_green3_white_2_night_white)

        /**
         * pentagon_white_black has digits 2 to 4, ending in black.
         */
        public val pentagon_white_black_2_day_black: ImageResource =
                ImageResource(R.drawable.pentagon_white_black_2_day_black)

        public val pentagon_white_black_2_night_black: ImageResource =
                ImageResource(R.drawable.pentagon_white_black_2_night_black)

        public val pentagon_white_black_3_day_black: ImageResource =
                ImageResource(R.drawable.pentagon_white_black_3_day_black)

        public val pentagon_white_black_3_night_black: ImageResource =
                ImageResource(R.drawable.pentagon_white_black_3_night_black)

        public val pentagon_white_black_4_day_black: ImageResource =
                ImageResource(R.drawable.pentagon_white_black_4_day_black)

        public val pentagon_white_black_4_night_black: ImageResource =
                ImageResource(R.drawable.pentagon_white_black_4_night_black)

        /**
         * peru__8850 has a single digit 2 pair.
         */
        public val peru__8850_2_day_black: ImageResource =
                ImageResource(R.drawable.peru__8850_2_day_black)

        public val peru__8850_2_night_black: ImageResource =
                ImageResource(R.drawable.peru__8850_2_night_black)

        /**
         * pill_white_black runs from digit 2 to digit 6, ending in black.
         */
        public val pill_white_black_2_day_black: ImageResource =
                ImageResource(R.drawable.pill_white_black_2_day_black)

        public val pill_white_black_2_night_black: ImageResource =
                ImageResource(R.drawable.pill_white_black_2_night_black)

        public val pill_white_black_3_day_black: ImageResource =
                ImageResource(R.drawable.pill_white_black_3_day_black)

        public val pill_white_black_3_night_black: ImageResource =
                ImageResource(R.drawable.pill_white_black_3_night_black)

        public val pill_white_black_4_day_black: ImageResource =
                ImageResource(R.drawable.pill_white_black_4_day_black)

        public val pill_white_black_4_night_black: ImageResource =
                ImageResource(R.drawable.pill_white_black_4_night_black)

        public val pill_white_black_5_day_black: ImageResource =
                ImageResource(R.drawable.pill_white_black_5_day_black)

        public val pill_white_black_5_night_black: ImageResource =
                ImageResource(R.drawable.pill_white_black_5_night_black)

        public val pill_white_black_6_day_black: ImageResource =
                ImageResource(R.drawable.pill_white_black_6_day_black)

        public val pill_white_black_6_night_black: ImageResource =
                ImageResource(R.drawable.pill_white_black_6_night_black)

        /**
         * rectangle_blue1_white has digits 2 to 6. blue1 appears in no other group.
         */
        public val rectangle_blue1_white_2_day_white: ImageResource =
                ImageResource(R.drawable.rectangle_blue1_white_2_day_white)

        public val rectangle_blue1_white_2_night_white: ImageResource =
                ImageResource(R.drawable.rectangle_blue1_white_2_night_white)

        public val rectangle_blue1_white_3_day_white: ImageResource =
                ImageResource(R.drawable.rectangle_blue1_white_3_day_white)

        public val rectangle_blue1_white_3_night_white: ImageResource =
                ImageResource(R.drawable.rectangle_blue1_white_3_night_white)

        public val rectangle_blue1_white_4_day_white: ImageResource =
                ImageResource(R.drawable.rectangle_blue1_white_4_day_white)

        public val rectangle_blue1_white_4_night_white: ImageResource =
                ImageResource(R.drawable.rectangle_blue1_white_4_night_white)

        public val rectangle_blue1_white_5_day_white: ImageResource =
                ImageResource(R.drawable.rectangle_blue1_white_5_day_white)

        public val rectangle_blue1_white_5_night_white: ImageResource =
                ImageResource(R.drawable.rectangle_blue1_white_5_night_white)

        public val rectangle_blue1_white_6_day_white: ImageResource =
                ImageResource(R.drawable.rectangle_blue1_white_6_day_white)

        public val rectangle_blue1_white_6_night_white: ImageResource =
                ImageResource(R.drawable.rectangle_blue1_white_6_night_white)

        /**
         * rectangle_blue2_white has digits 2 to 6, ending in white.
         */
        public val rectangle_blue2_white_2_day_white: ImageResource =
                ImageResource(R.drawable.rectangle_blue2_white_2_day_white)

        public val rectangle_blue2_white_2_night_white: ImageResource =
                ImageResource(R.drawable.rectangle_blue2_white_2_night_white)

        public val rectangle_blue2_white_3_day_white: ImageResource =
                ImageResource(R.drawable.rectangle_blue2_white_3_day_white)

        public val rectangle_blue2_white_3_night_white: ImageResource =
                ImageResource(R.drawable.rectangle_blue2_white_3_night_white)

        public val rectangle_blue2_white_4_day_white: ImageResource =
                ImageResource(R.drawable.rectangle_blue2_white_4_day_white)

        public val rectangle_blue2_white_4_night_white: ImageResource =
                ImageResource(R.drawable.rectangle_blue2_white_4_night_white)

        public val rectangle_blue2_white_5_day_white: ImageResource =
                ImageResource(R.drawable.rectangle_blue2_white_5_day_white)

        public val rectangle_blue2_white_5_night_white: ImageResource =
                ImageResource(R.drawable.rectangle_blue2_white_5_night_white)

        public val rectangle_blue2_white_6_day_white: ImageResource =
                ImageResource(R.drawable.rectangle_blue2_white_6_day_white)

        public val rectangle_blue2_white_6_night_white: ImageResource =
                ImageResource(R.drawable.rectangle_blue2_white_6_night_white)

        /**
         * rectangle_blue2_yellow2 sorts after rectangle_blue2_white because y follows w. It has
         * digits 2 to 4 and ends in yellow2.
         */
        public val rectangle_blue2_yellow2_2_day_yellow2: ImageResource =
                ImageResource(R.drawable.rectangle_blue2_yellow2_2_day_yellow2)

        public val rectangle_blue2_yellow2_2_night_yellow2: ImageResource =
                ImageResource(R.drawable.rectangle_blue2_yellow2_2_night_yellow2)

        public val rectangle_blue2_yellow2_3_day_yellow2: ImageResource =
                ImageResource(R.drawable.rectangle_blue2_yellow2_3_day_yellow2)

        public val rectangle_blue2_yellow2_3_night_yellow2: ImageResource =
                ImageResource(R.drawable.rectangle_blue2_yellow2_3_night_yellow2)

        public val rectangle_blue2_yellow2_4_day_yellow2: ImageResource =
                ImageResource(R.drawable.rectangle_blue2_yellow2_4_day_yellow2)

        public val rectangle_blue2_yellow2_4_night_yellow2: ImageResource =
                ImageResource(R.drawable.rectangle_blue2_yellow2_4_night_yellow2)

        /**
         * rectangle_blue3_white runs from digit 2 up to digit 7. Only one other group reaches 7:
         * rectangle_white_black.
         */
        public val rectangle_blue3_white_2_day_white: ImageResource =
                ImageResource(R.drawable.rectangle_blue3_white_2_day_white)

        public val rectangle_blue3_white_2_night_white: ImageResource =
                ImageResource(R.drawable.rectangle_blue3_white_2_night_white)

        public val rectangle_blue3_white_3_day_white: ImageResource =
                ImageResource(R.drawable.rectangle_blue3_white_3_day_white)

        public val rectangle_blue3_white_3_night_white: ImageResource =
                ImageResource(R.drawable.rectangle_blue3_white_3_night_white)

        public val rectangle_blue3_white_4_day_white: ImageResource =
                ImageResource(R.drawable.rectangle_blue3_white_4_day_white)

        public val rectangle_blue3_white_4_night_white: ImageResource =
                ImageResource(R.drawable.rectangle_blue3_white_4_night_white)

        public val rectangle_blue3_white_5_day_white: ImageResource =
                ImageResource(R.drawable.rectangle_blue3_white_5_day_white)

        public val rectangle_blue3_white_5_night_white: ImageResource =
                ImageResource(R.drawable.rectangle_blue3_white_5_night_white)

        public val rectangle_blue3_white_6_day_white: ImageResource =
                ImageResource(R.drawable.rectangle_blue3_white_6_day_white)

        public val rectangle_blue3_white_6_night_white: ImageResource =
                ImageResource(R.drawable.rectangle_blue3_white_6_night_white)

        public val rectangle_blue3_white_7_day_white: ImageResource =
                ImageResource(R.drawable.rectangle_blue3_white_7_day_white)

        public val rectangle_blue3_white_7_night_white: ImageResource =
                ImageResource(R.drawable.rectangle_blue3_white_7_night_white)

        /**
         * rectangle_brown2_white has a single pair at digit 3 and none at digit 2.
         */
        public val rectangle_brown2_white_3_day_white: ImageResource =
                ImageResource(R.drawable.rectangle_brown2_white_3_day_white)

        public val rectangle_brown2_white_3_night_white: ImageResource =
                ImageResource(R.drawable.rectangle_brown2_white_3_night_white)

        /**
         * rectangle_green2_white has digits 2 to 6, ending in white.
         */
        public val rectangle_green2_white_2_day_white: ImageResource =
                ImageResource(R.drawable.rectangle_green2_white_2_day_white)

        public val rectangle_green2_white_2_night_white: ImageResource =
                ImageResource(R.drawable.rectangle_green2_white_2_night_white)

        public val rectangle_green2_white_3_day_white: ImageResource =
                ImageResource(R.drawable.rectangle_green2_white_3_day_white)

        public val rectangle_green2_white_3_night_white: ImageResource =
                ImageResource(R.drawable.rectangle_green2_white_3_night_white)

        public val rectangle_green2_white_4_day_white: ImageResource =
                ImageResource(R.drawable.rectangle_green2_white_4_day_white)

        public val rectangle_green2_white_4_night_white: ImageResource =
                ImageResource(R.drawable.rectangle_green2_white_4_night_white)

        public val rectangle_green2_white_5_day_white: ImageResource =
                ImageResource(R.drawable.rectangle_green2_white_5_day_white)

        public val rectangle_green2_white_5_night_white: ImageResource =
                ImageResource(R.drawable.rectangle_green2_white_5_night_white)

        public val rectangle_green2_white_6_day_white: ImageResource =
                ImageResource(R.drawable.rectangle_green2_white_6_day_white)

        public val rectangle_green2_white_6_night_white: ImageResource =
                ImageResource(R.drawable.rectangle_green2_white_6_night_white)

        /**
         * rectangle_green3_white ends in yellow2, a colour word that is not in its own name, for
         * digits 2 to 6.
         */
        public val rectangle_green3_white_2_day_yellow2: ImageResource =
                ImageResource(R.drawable.rectangle_green3_white_2_day_yellow2)

        public val rectangle_green3_white_2_night_yellow2: ImageResource =
                ImageResource(R.drawable.rectangle_green3_white_2_night_yellow2)

        public val rectangle_green3_white_3_day_yellow2: ImageResource =
                ImageResource(R.drawable.rectangle_green3_white_3_day_yellow2)

        public val rectangle_green3_white_3_night_yellow2: ImageResource =
                ImageResource(R.drawable.rectangle_green3_white_3_night_yellow2)

        public val rectangle_green3_white_4_day_yellow2: ImageResource =
                ImageResource(R.drawable.rectangle_green3_white_4_day_yellow2)

        public val rectangle_green3_white_4_night_yellow2: ImageResource =
                ImageResource(R.drawable.rectangle_green3_white_4_night_yellow2)

        public val rectangle_green3_white_5_day_yellow2: ImageResource =
                ImageResource(R.drawable.rectangle_green3_white_5_day_yellow2)

        public val rectangle_green3_white_5_night_yellow2: ImageResource =
                ImageResource(R.drawable.rectangle_green3_white_5_night_yellow2)

        public val rectangle_green3_white_6_day_yellow2: ImageResource =
                ImageResource(R.drawable.rectangle_green3_white_6_day_yellow2)

        public val rectangle_green3_white_6_night_yellow2: ImageResource =
                ImageResource(R.drawable.rectangle_green3_white_6_night_yellow2)

        /**
         * rectangle_orange_black has digits 2 to 6, ending in black.
         */
        public val rectangle_orange_black_2_day_black: ImageResource =
                ImageResource(R.drawable.rectangle_orange_black_2_day_black)

        public val rectangle_orange_black_2_night_black: ImageResource =
                ImageResource(R.drawable.rectangle_orange_black_2_night_black)

        public val rectangle_orange_black_3_day_black: ImageResource =
                ImageResource(R.drawable.rectangle_orange_black_3_day_black)

        public val rectangle_orange_black_3_night_black: ImageResource =
                ImageResource(R.drawable.rectangle_orange_black_3_night_black)

        public val rectangle_orange_black_4_day_black: ImageResource =
                ImageResource(R.drawable.rectangle_orange_black_4_day_black)

        public val rectangle_orange_black_4_night_black: ImageResource =
                ImageResource(R.drawable.rectangle_orange_black_4_night_black)

        public val rectangle_orange_black_5_day_black: ImageResource =
                ImageResource(R.drawable.rectangle_orange_black_5_day_black)

        public val rectangle_orange_black_5_night_black: ImageResource =
                ImageResource(R.drawable.rectangle_orange_black_5_night_black)

        public val rectangle_orange_black_6_day_black: ImageResource =
                ImageResource(R.drawable.rectangle_orange_black_6_day_black)

        public val rectangle_orange_black_6_night_black: ImageResource =
                ImageResource(R.drawable.rectangle_orange_black_6_night_black)

        /**
         * rectangle_red_white ends in white for digits 2 to 6, whereas octagon_red_white ends in
         * red.
         */
        public val rectangle_red_white_2_day_white: ImageResource =
                ImageResource(R.drawable.rectangle_red_white_2_day_white)

        public val rectangle_red_white_2_night_white: ImageResource =
                ImageResource(R.drawable.rectangle_red_white_2_night_white)

        public val rectangle_red_white_3_day_white: ImageResource =
                ImageResource(R.drawable.rectangle_red_white_3_day_white)

        public val rectangle_red_white_3_night_white: ImageResource =
                ImageResource(R.drawable.rectangle_red_white_3_night_white)

        public val rectangle_red_white_4_day_white: ImageResource =
                ImageResource(R.drawable.rectangle_red_white_4_day_white)

        public val rectangle_red_white_4_night_white: ImageResource =
                ImageResource(R.drawable.rectangle_red_white_4_night_white)

        public val rectangle_red_white_5_day_white: ImageResource =
                ImageResource(R.drawable.rectangle_red_white_5_day_white)

        public val rectangle_red_white_5_night_white: ImageResource =
                ImageResource(R.drawable.rectangle_red_white_5_night_white)

        public val rectangle_red_white_6_day_white: ImageResource =
                ImageResource(R.drawable.rectangle_red_white_6_day_white)

        public val rectangle_red_white_6_night_white: ImageResource =
                ImageResource(R.drawable.rectangle_red_white_6_night_white)

        /**
         * rectangle_white_black spans digits 2 to 7.
         */
        public val rectangle_white_black_2_day_black: ImageResource =
                ImageResource(R.drawable.rectangle_white_black_2_day_black)

        public val rectangle_white_black_2_night_black: ImageResource =
                ImageResource(R.drawable.rectangle_white_black_2_night_black)

        public val rectangle_white_black_3_day_black: ImageResource =
                ImageResource(R.drawable.rectangle_white_black_3_day_black)

        public val rectangle_white_black_3_night_black: ImageResource =
                ImageResource(R.drawable.rectangle_white_black_3_night_black)

        public val rectangle_white_black_4_day_black: ImageResource =
                ImageResource(R.drawable.rectangle_white_black_4_day_black)

        public val rectangle_white_black_4_night_black: ImageResource =
                ImageResource(R.drawable.rectangle_white_black_4_night_black)

        public val rectangle_white_black_5_day_black: ImageResource =
                ImageResource(R.drawable.rectangle_white_black_5_day_black)

        public val rectangle_white_black_5_night_black: ImageResource =
                ImageResource(R.drawable.rectangle_white_black_5_night_black)

        public val rectangle_white_black_6_day_black: ImageResource =
                ImageResource(R.drawable.rectangle_white_black_6_day_black)

        public val rectangle_white_black_6_night_black: ImageResource =
                ImageResource(R.drawable.rectangle_white_black_6_night_black)

        public val rectangle_white_black_7_day_black: ImageResource =
                ImageResource(R.drawable.rectangle_white_black_7_day_black)

        public val rectangle_white_black_7_night_black: ImageResource =
                ImageResource(R.drawable.rectangle_white_black_7_night_black)

        /**
         * rectangle_white_green2 ends in green2, its second colour word, for digits 2 to 5.
         */
        public val rectangle_white_green2_2_day_green2: ImageResource =
                ImageResource(R.drawable.rectangle_white_green2_2_day_green2)

        public val rectangle_white_green2_2_night_green2: ImageResource =
                ImageResource(R.drawable.rectangle_white_green2_2_night_green2)

        public val rectangle_white_green2_3_day_green2: ImageResource =
                ImageResource(R.drawable.rectangle_white_green2_3_day_green2)

        public val rectangle_white_green2_3_night_green2: ImageResource =
                ImageResource(R.drawable.rectangle_white_green2_3_night_green2)

        public val rectangle_white_green2_4_day_green2: ImageResource =
                ImageResource(R.drawable.rectangle_white_green2_4_day_green2)

        public val rectangle_white_green2_4_night_green2: ImageResource =
                ImageResource(R.drawable.rectangle_white_green2_4_night_green2)

        public val rectangle_white_green2_5_day_green2: ImageResource =
                ImageResource(R.drawable.rectangle_white_green2_5_day_green2)

        public val rectangle_white_green2_5_night_green2: ImageResource =
                ImageResource(R.drawable.rectangle_white_green2_5_night_green2)

        /**
         * rectangle_white_red has digits 2 to 5, ending in red.
         */
        public val rectangle_white_red_2_day_red: ImageResource =
                ImageResource(R.drawable.rectangle_white_red_2_day_red)

        public val rectangle_white_red_2_night_red: ImageResource =
                ImageResource(R.drawable.rectangle_white_red_2_night_red)

        public val rectangle_white_red_3_day_red: ImageResource =
                ImageResource(R.drawable.rectangle_white_red_3_day_red)

        public val rectangle_white_red_3_night_red: ImageResource =
                ImageResource(R.drawable.rectangle_white_red_3_night_red)

        public val rectangle_white_red_4_day_red: ImageResource =
                ImageResource(R.drawable.rectangle_white_red_4_day_red)

        public val rectangle_white_red_4_night_red: ImageResource =
                ImageResource(R.drawable.rectangle_white_red_4_night_red)

        public val rectangle_white_red_5_day_red: ImageResource =
                ImageResource(R.drawable.rectangle_white_red_5_day_red)

        public val rectangle_white_red_5_night_red: ImageResource =
                ImageResource(R.drawable.rectangle_white_red_5_night_red)

        /**
         * rectangle_yellow2_black has digits 2 to 6, ending in black.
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
         * rectangle_yellow2_white ends in indigo, for digits 2 to 6. No other name here contains
         * indigo.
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
         * saudiarabia__4755 has only digit 2, while saudiarabia__4760 below adds digit 3.
         */
        public val saudiarabia__4755_2_day_black: ImageResource =
                ImageResource(R.drawable.saudiarabia__4755_2_day_black)

        public val saudiarabia__4755_2_night_black: ImageResource =
                ImageResource(R.drawable.saudiarabia__4755_2_night_black)

        /**
         * saudiarabia__4760 has digits 2 and 3, ending in black.
         */
        public val saudiarabia__4760_2_day_black: ImageResource =
                ImageResource(R.drawable.saudiarabia__4760_2_day_black)

        public val saudiarabia__4760_2_night_black: ImageResource =
                ImageResource(R.drawable.saudiarabia__4760_2_night_black)

        public val saudiarabia__4760_3_day_black: ImageResource =
                ImageResource(R.drawable.saudiarabia__4760_3_day_black)

        public val saudiarabia__4760_3_night_black: ImageResource =
                ImageResource(R.drawable.saudiarabia__4760_3_night_black)

        /**
         * shield01_blue2_white starts the numbered shield groups. They run from shield01 to
         * shield12 and sort by their two-digit numbers, so shield10 to shield12 follow shield09.
         * This group has digits 2 to 4.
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

        /**
         * shield02_white_black has digits 2 to 4, ending in black.
         */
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
         * shield03 has two colour variants, blue2_white here and green2_white below, each with
         * digits 2 to 4.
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

        /**
         * shield03_green2_white has digits 2 to 4, ending in white.
         */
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

        /**
         * shield04_white_black has digits 2 to 4, ending in black.
         */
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

        /**
         * shield05_red_white has digits 2 to 4 and ends in white.
         */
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

        /**
         * shield06_blue2_white and shield06_green2_white below use the same two colour variants as
         * shield03, with digits 2 to 4 each.
         */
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

        /**
         * shield06_green2_white has digits 2 to 4, ending in white.
         */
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
         * shield07 has four colour variants. This one, green3_black, ends in yellow2 rather than
         * black.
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
         * shield07_green3_yellow2 ends in yellow2, its second colour word, so two shield07 groups
         * share a trailing colour while their names differ.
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

        /**
         * shield07_white_black has digits 2 to 4, ending in black.
         */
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

        /**
         * shield07_yellow2_black has digits 2 to 4 and is the last shield07 variant.
         */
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
         * shield08_green2_white has only digit 2.
         */
        public val shield08_green2_white_2_day_white: ImageResource =
                ImageResource(R.drawable.shield08_green2_white_2_day_white)

        public val shield08_green2_white_2_night_white: ImageResource =
                ImageResource(R.drawable.shield08_green2_white_2_night_white)

        /**
         * shield09_blue2_white has only digit 2, while shield09_green3_white below adds digit 3.
         */
        public val shield09_blue2_white_2_day_white: ImageResource =
                ImageResource(R.drawable.shield09_blue2_white_2_day_white)

        public val shield09_blue2_white_2_night_white: ImageResource =
                ImageResource(R.drawable.shield09_blue2_white_2_night_white)

        /**
         * shield09_green3_white has digits 2 and 3, ending in white.
         */
        public val shield09_green3_white_2_day_white: ImageResource =
                ImageResource(R.drawable.shield09_green3_white_2_day_white)

        public val shield09_green3_white_2_night_white: ImageResource =
                ImageResource(R.drawable.shield09_green3_white_2_night_white)

        public val shield09_green3_white_3_day_white: ImageResource =
                ImageResource(R.drawable.shield09_green3_white_3_day_white)

        public val shield09_green3_white_3_night_white: ImageResource =
                ImageResource(R.drawable.shield09_green3_white_3_night_white)

        /**
         * shield10 comes in blue2_white and red_white variants, with digits 2 to 4 each.
         */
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
         * shield10_red_white has digits 2 to 4, ending in white.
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
         * shield11_white_black and shield11_yellow2_black below each have only digit 2, ending in
         * black.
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
         * shield12_blue2_white has digits 2 to 4 and is the last shield group.
         */
        public val shield12_blue2_white_2_day_white: ImageResource =
                ImageResource(R.drawable.shield12_blue2_white_2_day_white)

        public val shield12_blue2_white_2_night_white: ImageResource =
                ImageResource(R.drawable.shield12_blue2_white_2_night_white)

        public val shield12_blue2_white_3_day_white: ImageResource =
                ImageResource(R.drawable.shield12_blue2_white_3_day_white)

        public val shield12_blue2_white_3_night_white: ImageResource =
                ImageResource(R.drawable.shield12_blue2_white_3_night_white)

        public val shield12_blue2_white_4_day_white: ImageResource =
                ImageResource(R.drawable.shield12_blue2_white_4_day_white)

        public val shield12_blue2_white_4_night_white: ImageResource =
                ImageResource(R.drawable.shield12_blue2_white_4_night_white)

        /**
         * southafrica__9510 has one digit 2 pair and ends in yellow1. The only other name ending
         * in yellow1 is uae__305.
         */
        public val southafrica__9510_2_day_yellow1: ImageResource =
                ImageResource(R.drawable.southafrica__9510_2_day_yellow1)

        public val southafrica__9510_2_night_yellow1: ImageResource =
                ImageResource(R.drawable.southafrica__9510_2_night_yellow1)

        /**
         * special01_white_blue2 ends in blue2 and has digits 2 to 4.
         */
        public val special01_white_blue2_2_day_blue2: ImageResource =
                ImageResource(R.drawable.special01_white_blue2_2_day_blue2)

        public val special01_white_blue2_2_night_blue2: ImageResource =
                ImageResource(R.drawable.special01_white_blue2_2_night_blue2)

        public val special01_white_blue2_3_day_blue2: ImageResource =
                ImageResource(R.drawable.special01_white_blue2_3_day_blue2)

        public val special01_white_blue2_3_night_blue2: ImageResource =
                ImageResource(R.drawable.special01_white_blue2_3_night_blue2)

        public val special01_white_blue2_4_day_blue2: ImageResource =
                ImageResource(R.drawable.special01_white_blue2_4_day_blue2)

        public val special01_white_blue2_4_night_blue2: ImageResource =
                ImageResource(R.drawable.special01_white_blue2_4_night_blue2)

        /**
         * special02 has white_green3 and yellow2_green3 variants, both ending in green3 with
         * digits 2 to 4.
         */
        public val special02_white_green3_2_day_green3: ImageResource =
                ImageResource(R.drawable.special02_white_green3_2_day_green3)

        public val special02_white_green3_2_night_green3: ImageResource =
                ImageResource(R.drawable.special02_white_green3_2_night_green3)

        public val special02_white_green3_3_day_green3: ImageResource =
                ImageResource(R.drawable.special02_white_green3_3_day_green3)

        public val special02_white_green3_3_night_green3: ImageResource =
                ImageResource(R.drawable.special02_white_green3_3_night_green3)

        public val special02_white_green3_4_day_green3: ImageResource =
                ImageResource(R.drawable.special02_white_green3_4_day_green3)

        public val special02_white_green3_4_night_green3: ImageResource =
                ImageResource(R.drawable.special02_white_green3_4_night_green3)

        /**
         * special02_yellow2_green3 has digits 2 to 4 and sorts after the white variant because y
         * follows w.
         */
        public val special02_yellow2_green3_2_day_green3: ImageResource =
                ImageResource(R.drawable.special02_yellow2_green3_2_day_green3)

        public val special02_yellow2_green3_2_night_green3: ImageResource =
                ImageResource(R.drawable.special02_yellow2_green3_2_night_green3)

        public val special02_yellow2_green3_3_day_green3: ImageResource =
                ImageResource(R.drawable.special02_yellow2_green3_3_day_green3)

        public val special02_yellow2_green3_3_night_green3: ImageResource =
                ImageResource(R.drawable.special02_yellow2_green3_3_night_green3)

        public val special02_yellow2_green3_4_day_green3: ImageResource =
                ImageResource(R.drawable.special02_yellow2_green3_4_day_green3)

        public val special02_yellow2_green3_4_night_green3: ImageResource =
                ImageResource(R.drawable.special02_yellow2_green3_4_night_green3)

        /**
         * special03_green2_white has digits 2 to 6, ending in white.
         */
        public val special03_green2_white_2_day_white: ImageResource =
                ImageResource(R.drawable.special03_green2_white_2_day_white)

        public val special03_green2_white_2_night_white: ImageResource =
                ImageResource(R.drawable.special03_green2_white_2_night_white)

        public val special03_green2_white_3_day_white: ImageResource =
                ImageResource(R.drawable.special03_green2_white_3_day_white)

        public val special03_green2_white_3_night_white: ImageResource =
                ImageResource(R.drawable.special03_green2_white_3_night_white)

        public val special03_green2_white_4_day_white: ImageResource =
                ImageResource(R.drawable.special03_green2_white_4_day_white)

        public val special03_green2_white_4_night_white: ImageResource =
                ImageResource(R.drawable.special03_green2_white_4_night_white)

        public val special03_green2_white_5_day_white: ImageResource =
                ImageResource(R.drawable.special03_green2_white_5_day_white)

        public val special03_green2_white_5_night_white: ImageResource =
                ImageResource(R.drawable.special03_green2_white_5_night_white)

        public val special03_green2_white_6_day_white: ImageResource =
                ImageResource(R.drawable.special03_green2_white_6_day_white)

        public val special03_green2_white_6_night_white: ImageResource =
                ImageResource(R.drawable.special03_green2_white_6_night_white)

        /**
         * special04_green2_white has digits 2 to 4, ending in white.
         */
        public val special04_green2_white_2_day_white: ImageResource =
                ImageResource(R.drawable.special04_green2_white_2_day_white)

        public val special04_green2_white_2_night_white: ImageResource =
                ImageResource(R.drawable.special04_green2_white_2_night_white)

        public val special04_green2_white_3_day_white: ImageResource =
                ImageResource(R.drawable.special04_green2_white_3_day_white)

        public val special04_green2_white_3_night_white: ImageResource =
                ImageResource(R.drawable.special04_green2_white_3_night_white)

        public val special04_green2_white_4_day_white: ImageResource =
                ImageResource(R.drawable.special04_green2_white_4_day_white)

        public val special04_green2_white_4_night_white: ImageResource =
                ImageResource(R.drawable.special04_green2_white_4_night_white)

        /**
         * taiwan__5300 ends in black and taiwan__5305 below ends in white, with one digit 2 pair
         * each.
         */
        public val taiwan__5300_2_day_black: ImageResource =
                ImageResource(R.drawable.taiwan__5300_2_day_black)

        public val taiwan__5300_2_night_black: ImageResource =
                ImageResource(R.drawable.taiwan__5300_2_night_black)

        public val taiwan__5305_2_day_white: ImageResource =
                ImageResource(R.drawable.taiwan__5305_2_day_white)

        public val taiwan__5305_2_night_white: ImageResource =
                ImageResource(R.drawable.taiwan__5305_2_night_white)

        /**
         * uae__300 has digits 2 and 3 and ends in yellow3, which appears nowhere else. uae__305
         * below has digit 2 only and ends in yellow1.
         */
        public val uae__300_2_day_yellow3: ImageResource =
                ImageResource(R.drawable.uae__300_2_day_yellow3)

        public val uae__300_2_night_yellow3: ImageResource =
                ImageResource(R.drawable.uae__300_2_night_yellow3)

        public val uae__300_3_day_yellow3: ImageResource =
                ImageResource(R.drawable.uae__300_3_day_yellow3)

        public val uae__300_3_night_yellow3: ImageResource =
                ImageResource(R.drawable.uae__300_3_night_yellow3)

        public val uae__305_2_day_yellow1: ImageResource =
                ImageResource(R.drawable.uae__305_2_day_yellow1)

        public val uae__305_2_night_yellow1: ImageResource =
                ImageResource(R.drawable.uae__305_2_night_yellow1)

        /**
         * us1_white_black, us2_white_black and us3_blue2_white sort before every usa_ name because
         * a digit sorts before the letter a. Each has digits 2 to 4.
         */
        public val us1_white_black_2_day_black: ImageResource =
                ImageResource(R.drawable.us1_white_black_2_day_black)

        public val us1_white_black_2_night_black: ImageResource =
                ImageResource(R.drawable.us1_white_black_2_night_black)

        public val us1_white_black_3_day_black: ImageResource =
                ImageResource(R.drawable.us1_white_black_3_day_black)

        public val us1_white_black_3_night_black: ImageResource =
                ImageResource(R.drawable.us1_white_black_3_night_black)

        public val us1_white_black_4_day_black: ImageResource =
                ImageResource(R.drawable.us1_white_black_4_day_black)

        public val us1_white_black_4_night_black: ImageResource =
                ImageResource(R.drawable.us1_white_black_4_night_black)

        /**
         * us2_white_black has the same digits and colours as us1_white_black.
         */
        public val us2_white_black_2_day_black: ImageResource =
                ImageResource(R.drawable.us2_white_black_2_day_black)

        public val us2_white_black_2_night_black: ImageResource =
                ImageResource(R.drawable.us2_white_black_2_night_black)

        public val us2_white_black_3_day_black: ImageResource =
                ImageResource(R.drawable.us2_white_black_3_day_black)

        public val us2_white_black_3_night_black: ImageResource =
                ImageResource(R.drawable.us2_white_black_3_night_black)

        public val us2_white_black_4_day_black: ImageResource =
                ImageResource(R.drawable.us2_white_black_4_day_black)

        public val us2_white_black_4_night_black: ImageResource =
                ImageResource(R.drawable.us2_white_black_4_night_black)

        /**
         * us3_blue2_white has digits 2 to 4 and ends in white.
         */
        public val us3_blue2_white_2_day_white: ImageResource =
                ImageResource(R.drawable.us3_blue2_white_2_day_white)

        public val us3_blue2_white_2_night_white: ImageResource =
                ImageResource(R.drawable.us3_blue2_white_2_night_white)

        public val us3_blue2_white_3_day_white: ImageResource =
                ImageResource(R.drawable.us3_blue2_white_3_day_white)

        public val us3_blue2_white_3_night_white: ImageResource =
                ImageResource(R.drawable.us3_blue2_white_3_night_white)

        public val us3_blue2_white_4_day_white: ImageResource =
                ImageResource(R.drawable.us3_blue2_white_4_day_white)

        public val us3_blue2_white_4_night_white: ImageResource =
                ImageResource(R.drawable.us3_blue2_white_4_night_white)

        /**
         * usa__8225 has only digit 2. Because of its double underscore, it sorts before the usa_
         * groups that have letters after the first underscore.
         */
        public val usa__8225_2_day_black: ImageResource =
                ImageResource(R.drawable.usa__8225_2_day_black)

        public val usa__8225_2_night_black: ImageResource =
                ImageResource(R.drawable.usa__8225_2_night_black)

        /**
         * usa_ak_5550 has digit 2 only.
         */
        public val usa_ak_5550_2_day_black: ImageResource =
                ImageResource(R.drawable.usa_ak_5550_2_day_black)

        public val usa_ak_5550_2_night_black: ImageResource =
                ImageResource(R.drawable.usa_ak_5550_2_night_black)

        /**
         * usa_al_5500 has digits 2 and 3.
         */
        public val usa_al_5500_2_day_black: ImageResource =
                ImageResource(R.drawable.usa_al_5500_2_day_black)

        public val usa_al_5500_2_night_black: ImageResource =
                ImageResource(R.drawable.usa_al_5500_2_night_black)

        public val usa_al_5500_3_day_black: ImageResource =
                ImageResource(R.drawable.usa_al_5500_3_day_black)

        public val usa_al_5500_3_night_black: ImageResource =
                ImageResource(R.drawable.usa_al_5500_3_night_black)

        /**
         * usa_ar_5650 is followed by usa_arbus_5660. The shared ar does not make them one group:
         * each is reached only by its full name, and they wrap different drawables.
         */
        public val usa_ar_5650_2_day_black: ImageResource =
                ImageResource(R.drawable.usa_ar_5650_2_day_black)

        public val usa_ar_5650_2_night_black: ImageResource =
                ImageResource(R.drawable.usa_ar_5650_2_night_black)

        public val usa_ar_5650_3_day_black: ImageResource =
                ImageResource(R.drawable.usa_ar_5650_3_day_black)

        public val usa_ar_5650_3_night_black: ImageResource =
                ImageResource(R.drawable.usa_ar_5650_3_night_black)

        /**
         * usa_arbus_5660 has digits 2 to 4, one digit more than usa_ar_5650.
         */
        public val usa_arbus_5660_2_day_black: ImageResource =
                ImageResource(R.drawable.usa_arbus_5660_2_day_black)

        public val usa_arbus_5660_2_night_black: ImageResource =
                ImageResource(R.drawable.usa_arbus_5660_2_night_black)

        public val usa_arbus_5660_3_day_black: ImageResource =
                ImageResource(R.drawable.usa_arbus_5660_3_day_black)

        public val usa_arbus_5660_3_night_black: ImageResource =
                ImageResource(R.drawable.usa_arbus_5660_3_night_black)

        public val usa_arbus_5660_4_day_black: ImageResource =
                ImageResource(R.drawable.usa_arbus_5660_4_day_black)

        public val usa_arbus_5660_4_night_black: ImageResource =
                ImageResource(R.drawable.usa_arbus_5660_4_night_black)

        /**
         * usa_az_5600 has digits 2 to 4, plus an extra digit 3 day entry two lines below.
         */
        public val usa_az_5600_2_day_black: ImageResource =
                ImageResource(R.drawable.usa_az_5600_2_day_black)

        public val usa_az_5600_2_night_black: ImageResource =
                ImageResource(R.drawable.usa_az_5600_2_night_black)

        public val usa_az_5600_3_day_black: ImageResource =
                ImageResource(R.drawable.usa_az_5600_3_day_black)

        /**
         * The only name ending in _1. It differs from usa_az_5600_3_day_black by that suffix
         * alone, wraps its own drawable and has no night counterpart, so the day and night pairing
         * does not hold for it.
         */
        public val usa_az_5600_3_day_black_1: ImageResource =
                ImageResource(R.drawable.usa_az_5600_3_day_black_1)

        /**
         * Night entry for the unsuffixed usa_az_5600_3_day_black, two entries up. It sorts after
         * the _1 entry because night follows day.
         */
        public val usa_az_5600_3_night_black: ImageResource =
                ImageResource(R.drawable.usa_az_5600_3_night_black)

        public val usa_az_5600_4_day_black: ImageResource =
                ImageResource(R.drawable.usa_az_5600_4_day_black)

        public val usa_az_5600_4_night_black: ImageResource =
                ImageResource(R.drawable.usa_az_5600_4_night_black)

        /**
         * usa_ca_5700 has digits 2 and 3 and ends in white.
         */
        public val usa_ca_5700_2_day_white: ImageResource =
                ImageResource(R.drawable.usa_ca_5700_2_day_white)

        public val usa_ca_5700_2_night_white: ImageResource =
                ImageResource(R.drawable.usa_ca_5700_2_night_white)

        public val usa_ca_5700_3_day_white: ImageResource =
                ImageResource(R.drawable.usa_ca_5700_3_day_white)

        public val usa_ca_5700_3_night_white: ImageResource =
                ImageResource(R.drawable.usa_ca_5700_3_night_white)

        /**
         * usa_co_5750 has digits 2 and 3. usa_county_8200 follows it because the underscore after
         * co sorts before u.
         */
        public val usa_co_5750_2_day_black: ImageResource =
                ImageResource(R.drawable.usa_co_5750_2_day_black)

        public val usa_co_5750_2_night_black: ImageResource =
                ImageResource(R.drawable.usa_co_5750_2_night_black)

        public val usa_co_5750_3_day_black: ImageResource =
                ImageResource(R.drawable.usa_co_5750_3_day_black)

        public val usa_co_5750_3_night_black: ImageResource =
                ImageResource(R.drawable.usa_co_5750_3_night_black)

        /**
         * usa_county_8200 has digits 2 to 4 and ends in yellow2.
         */
        public val usa_county_8200_2_day_yellow2: ImageResource =
                ImageResource(R.drawable.usa_county_8200_2_day_yellow2)

        public val usa_county_8200_2_night_yellow2: ImageResource =
                ImageResource(R.drawable.usa_county_8200_2_night_yellow2)

        public val usa_county_8200_3_day_yellow2: ImageResource =
                ImageResource(R.drawable.usa_county_8200_3_day_yellow2)

        public val usa_county_8200_3_night_yellow2: ImageResource =
                ImageResource(R.drawable.usa_county_8200_3_night_yellow2)

        public val usa_county_8200_4_day_yellow2: ImageResource =
                ImageResource(R.drawable.usa_county_8200_4_day_yellow2)

        public val usa_county_8200_4_night_yellow2: ImageResource =
                ImageResource(R.drawable.usa_county_8200_4_night_yellow2)

        /**
         * usa_dc_5900 has digits 2 and 3.
         */
        public val usa_dc_5900_2_day_black: ImageResource =
                ImageResource(R.drawable.usa_dc_5900_2_day_black)

        public val usa_dc_5900_2_night_black: ImageResource =
                ImageResource(R.drawable.usa_dc_5900_2_night_black)

        public val usa_dc_5900_3_day_black: ImageResource =
                ImageResource(R.drawable.usa_dc_5900_3_day_black)

        public val usa_dc_5900_3_night_black: ImageResource =
                ImageResource(R.drawable.usa_dc_5900_3_night_black)

        /**
         * usa_fl_5950 has digits 2 to 4.
         */
        public val usa_fl_5950_2_day_black: ImageResource =
                ImageResource(R.drawable.usa_fl_5950_2_day_black)

        public val usa_fl_5950_2_night_black: ImageResource =
                ImageResource(R.drawable.usa_fl_5950_2_night_black)

        public val usa_fl_5950_3_day_black: ImageResource =
                ImageResource(R.drawable.usa_fl_5950_3_day_black)

        public val usa_fl_5950_3_night_black: ImageResource =
                ImageResource(R.drawable.usa_fl_5950_3_night_black)

        public val usa_fl_5950_4_day_black: ImageResource =
                ImageResource(R.drawable.usa_fl_5950_4_day_black)

        public val usa_fl_5950_4_night_black: ImageResource =
                ImageResource(R.drawable.usa_fl_5950_4_night_black)

        /**
         * usa_ga_6000 has digits 2 to 4.
         */
        public val usa_ga_6000_2_day_black: ImageResource =
                ImageResource(R.drawable.usa_ga_6000_2_day_black)

        public val usa_ga_6000_2_night_black: ImageResource =
                ImageResource(R.drawable.usa_ga_6000_2_night_black)

        public val usa_ga_6000_3_day_black: ImageResource =
                ImageResource(R.drawable.usa_ga_6000_3_day_black)

        public val usa_ga_6000_3_night_black: ImageResource =
                ImageResource(R.drawable.usa_ga_6000_3_night_black)

        public val usa_ga_6000_4_day_black: ImageResource =
                ImageResource(R.drawable.usa_ga_6000_4_day_black)

        public val usa_ga_6000_4_night_black: ImageResource =
                ImageResource(R.drawable.usa_ga_6000_4_night_black)

        /**
         * usa_hi_6050 has digits 2 to 4. It sorts before usa_highway_5450 because its underscore
         * directly follows hi, and an underscore sorts before g.
         */
        public val usa_hi_6050_2_day_black: ImageResource =
                ImageResource(R.drawable.usa_hi_6050_2_day_black)

        public val usa_hi_6050_2_night_black: ImageResource =
                ImageResource(R.drawable.usa_hi_6050_2_night_black)

        public val usa_hi_6050_3_day_black: ImageResource =
                ImageResource(R.drawable.usa_hi_6050_3_day_black)

        public val usa_hi_6050_3_night_black: ImageResource =
                ImageResource(R.drawable.usa_hi_6050_3_night_black)

        public val usa_hi_6050_4_day_black: ImageResource =
                ImageResource(R.drawable.usa_hi_6050_4_day_black)

        public val usa_hi_6050_4_night_black: ImageResource =
                ImageResource(R.drawable.usa_hi_6050_4_night_black)

        /**
         * usa_highway_5450 has digits 2 and 3, while usa_highwaybus_5460 below reaches 4.
         */
        public val usa_highway_5450_2_day_black: ImageResource =
                ImageResource(R.drawable.usa_highway_5450_2_day_black)

        public val usa_highway_5450_2_night_black: ImageResource =
                ImageResource(R.drawable.usa_highway_5450_2_night_black)

        public val usa_highway_5450_3_day_black: ImageResource =
                ImageResource(R.drawable.usa_highway_5450_3_day_black)

        public val usa_highway_5450_3_night_black: ImageResource =
                ImageResource(R.drawable.usa_highway_5450_3_night_black)

        /**
         * usa_highwaybus_5460 has digits 2 to 4.
         */
        public val usa_highwaybus_5460_2_day_black: ImageResource =
                ImageResource(R.drawable.usa_highwaybus_5460_2_day_black)

        public val usa_highwaybus_5460_2_night_black: ImageResource =
                ImageResource(R.drawable.usa_highwaybus_5460_2_night_black)

        public val usa_highwaybus_5460_3_day_black: ImageResource =
                ImageResource(R.drawable.usa_highwaybus_5460_3_day_black)

        public val usa_highwaybus_5460_3_night_black: ImageResource =
                ImageResource(R.drawable.usa_highwaybus_5460_3_night_black)

        public val usa_highwaybus_5460_4_day_black: ImageResource =
                ImageResource(R.drawable.usa_highwaybus_5460_4_day_black)

        public val usa_highwaybus_5460_4_night_black: ImageResource =
                ImageResource(R.drawable.usa_highwaybus_5460_4_night_black)

        /**
         * usa_id_6100 has digits 2 and 3 and ends in white.
         */
        public val usa_id_6100_2_day_white: ImageResource =
                ImageResource(R.drawable.usa_id_6100_2_day_white)

        public val usa_id_6100_2_night_white: ImageResource =
                ImageResource(R.drawable.usa_id_6100_2_night_white)

        public val usa_id_6100_3_day_white: ImageResource =
                ImageResource(R.drawable.usa_id_6100_3_day_white)

        public val usa_id_6100_3_night_white: ImageResource =
                ImageResource(R.drawable.usa_id_6100_3_night_white)

        /**
         * usa_il_6150 has digits 2 to 4.
         */
        public val usa_il_6150_2_day_black: ImageResource =
                ImageResource(R.drawable.usa_il_6150_2_day_black)

        public val usa_il_6150_2_night_black: ImageResource =
                ImageResource(R.drawable.usa_il_6150_2_night_black)

        public val usa_il_6150_3_day_black: ImageResource =
                ImageResource(R.drawable.usa_il_6150_3_day_black)

        public val usa_il_6150_3_night_black: ImageResource =
                ImageResource(R.drawable.usa_il_6150_3_night_black)

        public val usa_il_6150_4_day_black: ImageResource =
                ImageResource(R.drawable.usa_il_6150_4_day_black)

        public val usa_il_6150_4_night_black: ImageResource =
                ImageResource(R.drawable.usa_il_6150_4_night_black)

        /**
         * usa_in_6200 has digits 2 and 3. It sorts before the usa_interbus groups because an
         * underscore sorts before t.
         */
        public val usa_in_6200_2_day_black: ImageResource =
                ImageResource(R.drawable.usa_in_6200_2_day_black)

        public val usa_in_6200_2_night_black: ImageResource =
                ImageResource(R.drawable.usa_in_6200_2_night_black)

        public val usa_in_6200_3_day_black: ImageResource =
                ImageResource(R.drawable.usa_in_6200_3_day_black)

        public val usa_in_6200_3_night_black: ImageResource =
                ImageResource(R.drawable.usa_in_6200_3_night_black)

        /**
         * This is the first of three usa_interbus groups: 5405, 5410 and 5415. Each ends in white
         * and has digits 2 to 4.
         */
        public val usa_interbus_5405_2_day_white: ImageResource =
                ImageResource(R.drawable.usa_interbus_5405_2_day_white)

        public val usa_interbus_5405_2_night_white: ImageResource =
                ImageResource(R.drawable.usa_interbus_5405_2_night_white)

        public val usa_interbus_5405_3_day_white: ImageResource =
                ImageResource(R.drawable.usa_interbus_5405_3_day_white)

        public val usa_interbus_5405_3_night_white: ImageResource =
                ImageResource(R.drawable.usa_interbus_5405_3_night_white)

        public val usa_interbus_5405_4_day_white: ImageResource =
                ImageResource(R.drawable.usa_interbus_5405_4_day_white)

        public val usa_interbus_5405_4_night_white: ImageResource =
                ImageResource(R.drawable.usa_interbus_5405_4_night_white)

        /**
         * usa_interbus_5410 has the same layout as usa_interbus_5405.
         */
        public val usa_interbus_5410_2_day_white: ImageResource =
                ImageResource(R.drawable.usa_interbus_5410_2_day_white)

        public val usa_interbus_5410_2_night_white: ImageResource =
                ImageResource(R.drawable.usa_interbus_5410_2_night_white)

        public val usa_interbus_5410_3_day_white: ImageResource =
                ImageResource(R.drawable.usa_interbus_5410_3_day_white)

        public val usa_interbus_5410_3_night_white: ImageResource =
                ImageResource(R.drawable.usa_interbus_5410_3_night_white)

        public val usa_interbus_5410_4_day_white: ImageResource =
                ImageResource(R.drawable.usa_interbus_5410_4_day_white)

        public val usa_interbus_5410_4_night_white: ImageResource =
                ImageResource(R.drawable.usa_interbus_5410_4_night_white)

        /**
         * usa_interbus_5415 is the last usa_interbus group, again with digits 2 to 4.
         */
        public val usa_interbus_5415_2_day_white: ImageResource =
                ImageResource(R.drawable.usa_interbus_5415_2_day_white)

        public val usa_interbus_5415_2_night_white: ImageResource =
                ImageResource(R.drawable.usa_interbus_5415_2_night_white)

        public val usa_interbus_5415_3_day_white: ImageResource =
                ImageResource(R.drawable.usa_interbus_5415_3_day_white)

        public val usa_interbus_5415_3_night_white: ImageResource =
                ImageResource(R.drawable.usa_interbus_5415_3_night_white)

        public val usa_interbus_5415_4_day_white: ImageResource =
                ImageResource(R.drawable.usa_interbus_5415_4_day_white)

        public val usa_interbus_5415_4_night_white: ImageResource =
                ImageResource(R.drawable.usa_interbus_5415_4_night_white)

        /**
         * usa_ks_6300 has digits 2 and 3.
         */
        public val usa_ks_6300_2_day_black: ImageResource =
                ImageResource(R.drawable.usa_ks_6300_2_day_black)

        public val usa_ks_6300_2_night_black: ImageResource =
                ImageResource(R.drawable.usa_ks_6300_2_night_black)

        public val usa_ks_6300_3_day_black: ImageResource =
                ImageResource(R.drawable.usa_ks_6300_3_day_black)

        public val usa_ks_6300_3_night_black: ImageResource =
                ImageResource(R.drawable.usa_ks_6300_3_night_black)

        /**
         * usa_la_6400 has digits 2 to 4.
         */
        public val usa_la_6400_2_day_black: ImageResource =
                ImageResource(R.drawable.usa_la_6400_2_day_black)

        public val usa_la_6400_2_night_black: ImageResource =
                ImageResource(R.drawable.usa_la_6400_2_night_black)

        public val usa_la_6400_3_day_black: ImageResource =
                ImageResource(R.drawable.usa_la_6400_3_day_black)

        public val usa_la_6400_3_night_black: ImageResource =
                ImageResource(R.drawable.usa_la_6400_3_night_black)

        public val usa_la_6400_4_day_black: ImageResource =
                ImageResource(R.drawable.usa_la_6400_4_day_black)

        public val usa_la_6400_4_night_black: ImageResource =
                ImageResource(R.drawable.usa_la_6400_4_night_black)

        /**
         * usa_mainebus_6455 has digits 2 to 4.
         */
        public val usa_mainebus_6455_2_day_black: ImageResource =
                ImageResource(R.drawable.usa_mainebus_6455_2_day_black)

        public val usa_mainebus_6455_2_night_black: ImageResource =
                ImageResource(R.drawable.usa_mainebus_6455_2_night_black)

        public val usa_mainebus_6455_3_day_black: ImageResource =
                ImageResource(R.drawable.usa_mainebus_6455_3_day_black)

        public val usa_mainebus_6455_3_night_black: ImageResource =
                ImageResource(R.drawable.usa_mainebus_6455_3_night_black)

        public val usa_mainebus_6455_4_day_black: ImageResource =
                ImageResource(R.drawable.usa_mainebus_6455_4_day_black)

        public val usa_mainebus_6455_4_night_black: ImageResource =
                ImageResource(R.drawable.usa_mainebus_6455_4_night_black)

        /**
         * usa_md_6500 has digits 2 and 3.
         */
        public val usa_md_6500_2_day_black: ImageResource =
                ImageResource(R.drawable.usa_md_6500_2_day_black)

        public val usa_md_6500_2_night_black: ImageResource =
                ImageResource(R.drawable.usa_md_6500_2_night_black)

        public val usa_md_6500_3_day_black: ImageResource =
                ImageResource(R.drawable.usa_md_6500_3_day_black)

        public val usa_md_6500_3_night_black: ImageResource =
                ImageResource(R.drawable.usa_md_6500_3_night_black)

        /**
         * usa_mi_6600 has digits 2 and 3, while usa_mibus_6605 below has digits 2 to 4.
         */
        public val usa_mi_6600_2_day_black: ImageResource =
                ImageResource(R.drawable.usa_mi_6600_2_day_black)

        public val usa_mi_6600_2_night_black: ImageResource =
                ImageResource(R.drawable.usa_mi_6600_2_night_black)

        public val usa_mi_6600_3_day_black: ImageResource =
                ImageResource(R.drawable.usa_mi_6600_3_day_black)

        public val usa_mi_6600_3_night_black: ImageResource =
                ImageResource(R.drawable.usa_mi_6600_3_night_black)

        /**
         * usa_mibus_6605 has digits 2 to 4, ending in black.
         */
        public val usa_mibus_6605_2_day_black: ImageResource =
                ImageResource(R.drawable.usa_mibus_6605_2_day_black)

        public val usa_mibus_6605_2_night_black: ImageResource =
                ImageResource(R.drawable.usa_mibus_6605_2_night_black)

        public val usa_mibus_6605_3_day_black: ImageResource =
                ImageResource(R.drawable.usa_mibus_6605_3_day_black)

        public val usa_mibus_6605_3_night_black: ImageResource =
                ImageResource(R.drawable.usa_mibus_6605_3_night_black)

        public val usa_mibus_6605_4_day_black: ImageResource =
                ImageResource(R.drawable.usa_mibus_6605_4_day_black)

        public val usa_mibus_6605_4_night_black: ImageResource =
                ImageResource(R.drawable.usa_mibus_6605_4_night_black)

        /**
         * usa_mn_6650 has digits 2 and 3 and ends in white.
         */
        public val usa_mn_6650_2_day_white: ImageResource =
                ImageResource(R.drawable.usa_mn_6650_2_day_white)

        public val usa_mn_6650_2_night_white: ImageResource =
                ImageResource(R.drawable.usa_mn_6650_2_night_white)

        public val usa_mn_6650_3_day_white: ImageResource =
                ImageResource(R.drawable.usa_mn_6650_3_day_white)

        public val usa_mn_6650_3_night_white: ImageResource =
                ImageResource(R.drawable.usa_mn_6650_3_night_white)

        /**
         * usa_mo_6750 and usa_mobus_6755 split the same way as mi and mibus: the bus group adds
         * digit 4.
         */
        public val usa_mo_6750_2_day_black: ImageResource =
                ImageResource(R.drawable.usa_mo_6750_2_day_black)

        public val usa_mo_6750_2_night_black: ImageResource =
                ImageResource(R.drawable.usa_mo_6750_2_night_black)

        public val usa_mo_6750_3_day_black: ImageResource =
                ImageResource(R.drawable.usa_mo_6750_3_day_black)

        public val usa_mo_6750_3_night_black: ImageResource =
                ImageResource(R.drawable.usa_mo_6750_3_night_black)

        /**
         * usa_mobus_6755 has digits 2 to 4.
         */
        public val usa_mobus_6755_2_day_black: ImageResource =
                ImageResource(R.drawable.usa_mobus_6755_2_day_black)

        public val usa_mobus_6755_2_night_black: ImageResource =
                ImageResource(R.drawable.usa_mobus_6755_2_night_black)

        public val usa_mobus_6755_3_day_black: ImageResource =
                ImageResource(R.drawable.usa_mobus_6755_3_day_black)

        public val usa_mobus_6755_3_night_black: ImageResource =
                ImageResource(R.drawable.usa_mobus_6755_3_night_black)

        public val usa_mobus_6755_4_day_black: ImageResource =
                ImageResource(R.drawable.usa_mobus_6755_4_day_black)

        public val usa_mobus_6755_4_night_black: ImageResource =
                ImageResource(R.drawable.usa_mobus_6755_4_night_black)

        /**
         * usa_mt_6800 has digits 2 to 4.
         */
        public val usa_mt_6800_2_day_black: ImageResource =
                ImageResource(R.drawable.usa_mt_6800_2_day_black)

        public val usa_mt_6800_2_night_black: ImageResource =
                ImageResource(R.drawable.usa_mt_6800_2_night_black)

        public val usa_mt_6800_3_day_black: ImageResource =
                ImageResource(R.drawable.usa_mt_6800_3_day_black)

        public val usa_mt_6800_3_night_black: ImageResource =
                ImageResource(R.drawable.usa_mt_6800_3_night_black)

        public val usa_mt_6800_4_day_black: ImageResource =
                ImageResource(R.drawable.usa_mt_6800_4_day_black)

        public val usa_mt_6800_4_night_black: ImageResource =
                ImageResource(R.drawable.usa_mt_6800_4_night_black)

        /**
         * usa_mt_6806 has only digit 3.
         */
        public val usa_mt_6806_3_day_black: ImageResource =
                ImageResource(R.drawable.usa_mt_6806_3_day_black)

        public val usa_mt_6806_3_night_black: ImageResource =
                ImageResource(R.drawable.usa_mt_6806_3_night_black)

        /**
         * usa_nc_7150 has digits 2 and 3.
         */
        public val usa_nc_7150_2_day_black: ImageResource =
                ImageResource(R.drawable.usa_nc_7150_2_day_black)

        public val usa_nc_7150_2_night_black: ImageResource =
                ImageResource(R.drawable.usa_nc_7150_2_night_black)

        public val usa_nc_7150_3_day_black: ImageResource =
                ImageResource(R.drawable.usa_nc_7150_3_day_black)

        public val usa_nc_7150_3_night_black: ImageResource =
                ImageResource(R.drawable.usa_nc_7150_3_night_black)

        /**
         * usa_nd_7200 has digits 2 to 4.
         */
        public val usa_nd_7200_2_day_black: ImageResource =
                ImageResource(R.drawable.usa_nd_7200_2_day_black)

        public val usa_nd_7200_2_night_black: ImageResource =
                ImageResource(R.drawable.usa_nd_7200_2_night_black)

        public val usa_nd_7200_3_day_black: ImageResource =
                ImageResource(R.drawable.usa_nd_7200_3_day_black)

        public val usa_nd_7200_3_night_black: ImageResource =
                ImageResource(R.drawable.usa_nd_7200_3_night_black)

        public val usa_nd_7200_4_day_black: ImageResource =
                ImageResource(R.drawable.usa_nd_7200_4_day_black)

        public val usa_nd_7200_4_night_black: ImageResource =
                ImageResource(R.drawable.usa_nd_7200_4_night_black)

        /**
         * usa_ne_6850 has digits 2 and 3. Names sort as text, so ne follows nd even though its
         * number is smaller.
         */
        public val usa_ne_6850_2_day_black: ImageResource =
                ImageResource(R.drawable.usa_ne_6850_2_day_black)

        public val usa_ne_6850_2_night_black: ImageResource =
                ImageResource(R.drawable.usa_ne_6850_2_night_black)

        public val usa_ne_6850_3_day_black: ImageResource =
                ImageResource(R.drawable.usa_ne_6850_3_day_black)

        public val usa_ne_6850_3_night_black: ImageResource =
                ImageResource(R.drawable.usa_ne_6850_3_night_black)

        /**
         * usa_nh_6950 has digits 2 to 4.
         */
        public val usa_nh_6950_2_day_black: ImageResource =
                ImageResource(R.drawable.usa_nh_6950_2_day_black)

        public val usa_nh_6950_2_night_black: ImageResource =
                ImageResource(R.drawable.usa_nh_6950_2_night_black)

        public val usa_nh_6950_3_day_black: ImageResource =
                ImageResource(R.drawable.usa_nh_6950_3_day_black)

        public val usa_nh_6950_3_night_black: ImageResource =
                ImageResource(R.drawable.usa_nh_6950_3_night_black)

        public val usa_nh_6950_4_day_black: ImageResource =
                ImageResource(R.drawable.usa_nh_6950_4_day_black)

        public val usa_nh_6950_4_night_black: ImageResource =
                ImageResource(R.drawable.usa_nh_6950_4_night_black)

        /**
         * usa_njbus_7010 has digits 2 to 4.
         */
        public val usa_njbus_7010_2_day_black: ImageResource =
                ImageResource(R.drawable.usa_njbus_7010_2_day_black)

        public val usa_njbus_7010_2_night_black: ImageResource =
                ImageResource(R.drawable.usa_njbus_7010_2_night_black)

        public val usa_njbus_7010_3_day_black: ImageResource =
                ImageResource(R.drawable.usa_njbus_7010_3_day_black)

        public val usa_njbus_7010_3_night_black: ImageResource =
                ImageResource(R.drawable.usa_njbus_7010_3_night_black)

        public val usa_njbus_7010_4_day_black: ImageResource =
                ImageResource(R.drawable.usa_njbus_7010_4_day_black)

        public val usa_njbus_7010_4_night_black: ImageResource =
                ImageResource(R.drawable.usa_njbus_7010_4_night_black)

        /**
         * usa_nm_7050 has digits 2 to 4.
         */
        public val usa_nm_7050_2_day_black: ImageResource =
                ImageResource(R.drawable.usa_nm_7050_2_day_black)

        public val usa_nm_7050_2_night_black: ImageResource =
                ImageResource(R.drawable.usa_nm_7050_2_night_black)

        public val usa_nm_7050_3_day_black: ImageResource =
                ImageResource(R.drawable.usa_nm_7050_3_day_black)

        public val usa_nm_7050_3_night_black: ImageResource =
                ImageResource(R.drawable.usa_nm_7050_3_night_black)

        public val usa_nm_7050_4_day_black: ImageResource =
                ImageResource(R.drawable.usa_nm_7050_4_day_black)

        public val usa_nm_7050_4_night_black: ImageResource =
                ImageResource(R.drawable.usa_nm_7050_4_night_black)

        /**
         * usa_nv_6900 has digits 2 and 3.
         */
        public val usa_nv_6900_2_day_black: ImageResource =
                ImageResource(R.drawable.usa_nv_6900_2_day_black)

        public val usa_nv_6900_2_night_black: ImageResource =
                ImageResource(R.drawable.usa_nv_6900_2_night_black)

        public val usa_nv_6900_3_day_black: ImageResource =
                ImageResource(R.drawable.usa_nv_6900_3_day_black)

        public val usa_nv_6900_3_night_black: ImageResource =
                ImageResource(R.drawable.usa_nv_6900_3_night_black)

        /**
         * usa_ny_7100 has digits 2 to 4.
         */
        public val usa_ny_7100_2_day_black: ImageResource =
                ImageResource(R.drawable.usa_ny_7100_2_day_black)

        public val usa_ny_7100_2_night_black: ImageResource =
                ImageResource(R.drawable.usa_ny_7100_2_night_black)

        public val usa_ny_7100_3_day_black: ImageResource =
                ImageResource(R.drawable.usa_ny_7100_3_day_black)

        public val usa_ny_7100_3_night_black: ImageResource =
                ImageResource(R.drawable.usa_ny_7100_3_night_black)

        public val usa_ny_7100_4_day_black: ImageResource =
                ImageResource(R.drawable.usa_ny_7100_4_day_black)

        public val usa_ny_7100_4_night_black: ImageResource =
                ImageResource(R.drawable.usa_ny_7100_4_night_black)

        /**
         * usa_oh_7250 has digits 2 and 3.
         */
        public val usa_oh_7250_2_day_black: ImageResource =
                ImageResource(R.drawable.usa_oh_7250_2_day_black)

        public val usa_oh_7250_2_night_black: ImageResource =
                ImageResource(R.drawable.usa_oh_7250_2_night_black)

        public val usa_oh_7250_3_day_black: ImageResource =
                ImageResource(R.drawable.usa_oh_7250_3_day_black)

        public val usa_oh_7250_3_night_black: ImageResource =
                ImageResource(R.drawable.usa_oh_7250_3_night_black)

        /**
         * usa_ok_7300 has digits 2 and 3.
         */
        public val usa_ok_7300_2_day_black: ImageResource =
                ImageResource(R.drawable.usa_ok_7300_2_day_black)

        public val usa_ok_7300_2_night_black: ImageResource =
                ImageResource(R.drawable.usa_ok_7300_2_night_black)

        public val usa_ok_7300_3_day_black: ImageResource =
                ImageResource(R.drawable.usa_ok_7300_3_day_black)

        public val usa_ok_7300_3_night_black: ImageResource =
                ImageResource(R.drawable.usa_ok_7300_3_night_black)

        /**
         * usa_or_7350 has digits 2 and 3.
         */
        public val usa_or_7350_2_day_black: ImageResource =
                ImageResource(R.drawable.usa_or_7350_2_day_black)

        public val usa_or_7350_2_night_black: ImageResource =
                ImageResource(R.drawable.usa_or_7350_2_night_black)

        public val usa_or_7350_3_day_black: ImageResource =
                ImageResource(R.drawable.usa_or_7350_3_day_black)

        public val usa_or_7350_3_night_black: ImageResource =
                ImageResource(R.drawable.usa_or_7350_3_night_black)

        /**
         * usa_pa_7400 has digits 2 and 3 and ends in black, while usa_pa_7446 below ends in white
         * and has digit 2 only.
         */
        public val usa_pa_7400_2_day_black: ImageResource =
                ImageResource(R.drawable.usa_pa_7400_2_day_black)

        public val usa_pa_7400_2_night_black: ImageResource =
                ImageResource(R.drawable.usa_pa_7400_2_night_black)

        public val usa_pa_7400_3_day_black: ImageResource =
                ImageResource(R.drawable.usa_pa_7400_3_day_black)

        public val usa_pa_7400_3_night_black: ImageResource =
                ImageResource(R.drawable.usa_pa_7400_3_night_black)

        public val usa_pa_7446_2_day_white: ImageResource =
                ImageResource(R.drawable.usa_pa_7446_2_day_white)

        public val usa_pa_7446_2_night_white: ImageResource =
                ImageResource(R.drawable.usa_pa_7446_2_night_white)

        /**
         * usa_ri_7450 has digits 2 and 3.
         */
        public val usa_ri_7450_2_day_black: ImageResource =
                ImageResource(R.drawable.usa_ri_7450_2_day_black)

        public val usa_ri_7450_2_night_black: ImageResource =
                ImageResource(R.drawable.usa_ri_7450_2_night_black)

        public val usa_ri_7450_3_day_black: ImageResource =
                ImageResource(R.drawable.usa_ri_7450_3_day_black)

        public val usa_ri_7450_3_night_black: ImageResource =
                ImageResource(R.drawable.usa_ri_7450_3_night_black)

        /**
         * usa_sc_7500 has digits 2 and 3 and ends in blue2.
         */
        public val usa_sc_7500_2_day_blue2: ImageResource =
                ImageResource(R.drawable.usa_sc_7500_2_day_blue2)

        public val usa_sc_7500_2_night_blue2: ImageResource =
                ImageResource(R.drawable.usa_sc_7500_2_night_blue2)

        public val usa_sc_7500_3_day_blue2: ImageResource =
                ImageResource(R.drawable.usa_sc_7500_3_day_blue2)

        public val usa_sc_7500_3_night_blue2: ImageResource =
                ImageResource(R.drawable.usa_sc_7500_3_night_blue2)

        /**
         * usa_sd_7550 has digits 2 to 4.
         */
        public val usa_sd_7550_2_day_black: ImageResource =
                ImageResource(R.drawable.usa_sd_7550_2_day_black)

        public val usa_sd_7550_2_night_black: ImageResource =
                ImageResource(R.drawable.usa_sd_7550_2_night_black)

        public val usa_sd_7550_3_day_black: ImageResource =
                ImageResource(R.drawable.usa_sd_7550_3_day_black)

        public val usa_sd_7550_3_night_black: ImageResource =
                ImageResource(R.drawable.usa_sd_7550_3_night_black)

        public val usa_sd_7550_4_day_black: ImageResource =
                ImageResource(R.drawable.usa_sd_7550_4_day_black)

        public val usa_sd_7550_4_night_black: ImageResource =
                ImageResource(R.drawable.usa_sd_7550_4_night_black)

        /**
         * usa_tn_7600 and usa_tn_7610 below each have digits 2 and 3.
         */
        public val usa_tn_7600_2_day_black: ImageResource =
                ImageResource(R.drawable.usa_tn_7600_2_day_black)

        public val usa_tn_7600_2_night_black: ImageResource =
                ImageResource(R.drawable.usa_tn_7600_2_night_black)

        public val usa_tn_7600_3_day_black: ImageResource =
                ImageResource(R.drawable.usa_tn_7600_3_day_black)

        public val usa_tn_7600_3_night_black: ImageResource =
                ImageResource(R.drawable.usa_tn_7600_3_night_black)

        public val usa_tn_7610_2_day_black: ImageResource =
                ImageResource(R.drawable.usa_tn_7610_2_day_black)

        public val usa_tn_7610_2_night_black: ImageResource =
                ImageResource(R.drawable.usa_tn_7610_2_night_black)

        public val usa_tn_7610_3_day_black: ImageResource =
                ImageResource(R.drawable.usa_tn_7610_3_day_black)

        public val usa_tn_7610_3_night_black: ImageResource =
                ImageResource(R.drawable.usa_tn_7610_3_night_black)

        /**
         * usa_tx_7650 is the first of three usa_tx groups and has digits 2 and 3.
         */
        public val usa_tx_7650_2_day_black: ImageResource =
                ImageResource(R.drawable.usa_tx_7650_2_day_black)

        public val usa_tx_7650_2_night_black: ImageResource =
                ImageResource(R.drawable.usa_tx_7650_2_night_black)

        public val usa_tx_7650_3_day_black: ImageResource =
                ImageResource(R.drawable.usa_tx_7650_3_day_black)

        public val usa_tx_7650_3_night_black: ImageResource =
                ImageResource(R.drawable.usa_tx_7650_3_night_black)

        /**
         * usa_tx_8300 has digits 2 to 4, while usa_tx_8303 below stops at digit 3.
         */
        public val usa_tx_8300_2_day_black: ImageResource =
                ImageResource(R.drawable.usa_tx_8300_2_day_black)

        public val usa_tx_8300_2_night_black: ImageResource =
                ImageResource(R.drawable.usa_tx_8300_2_night_black)

        public val usa_tx_8300_3_day_black: ImageResource =
                ImageResource(R.drawable.usa_tx_8300_3_day_black)

        public val usa_tx_8300_3_night_black: ImageResource =
                ImageResource(R.drawable.usa_tx_8300_3_night_black)

        public val usa_tx_8300_4_day_black: ImageResource =
                ImageResource(R.drawable.usa_tx_8300_4_day_black)

        public val usa_tx_8300_4_night_black: ImageResource =
                ImageResource(R.drawable.usa_tx_8300_4_night_black)

        public val usa_tx_8303_2_day_black: ImageResource =
                ImageResource(R.drawable.usa_tx_8303_2_day_black)

        public val usa_tx_8303_2_night_black: ImageResource =
                ImageResource(R.drawable.usa_tx_8303_2_night_black)

        public val usa_tx_8303_3_day_black: ImageResource =
                ImageResource(R.drawable.usa_tx_8303_3_day_black)

        public val usa_tx_8303_3_night_black: ImageResource =
                ImageResource(R.drawable.usa_tx_8303_3_night_black)

        /**
         * usa_txbus_7660 has digits 2 to 4. It sorts after every usa_tx_ group because an
         * underscore sorts before b.
         */
        public val usa_txbus_7660_2_day_black: ImageResource =
                ImageResource(R.drawable.usa_txbus_7660_2_day_black)

        public val usa_txbus_7660_2_night_black: ImageResource =
                ImageResource(R.drawable.usa_txbus_7660_2_night_black)

        public val usa_txbus_7660_3_day_black: ImageResource =
                ImageResource(R.drawable.usa_txbus_7660_3_day_black)

        public val usa_txbus_7660_3_night_black: ImageResource =
                ImageResource(R.drawable.usa_txbus_7660_3_night_black)

        public val usa_txbus_7660_4_day_black: ImageResource =
                ImageResource(R.drawable.usa_txbus_7660_4_day_black)

        public val usa_txbus_7660_4_night_black: ImageResource =
                ImageResource(R.drawable.usa_txbus_7660_4_night_black)

        /**
         * usa_ut_7700 has digits 2 and 3.
         */
        public val usa_ut_7700_2_day_black: ImageResource =
                ImageResource(R.drawable.usa_ut_7700_2_day_black)

        public val usa_ut_7700_2_night_black: ImageResource =
                ImageResource(R.drawable.usa_ut_7700_2_night_black)

        public val usa_ut_7700_3_day_black: ImageResource =
                ImageResource(R.drawable.usa_ut_7700_3_day_black)

        public val usa_ut_7700_3_night_black: ImageResource =
                ImageResource(R.drawable.usa_ut_7700_3_night_black)

        /**
         * usa_va_7800 has digits 2 and 3.
         */
        public val usa_va_7800_2_day_black: ImageResource =
                ImageResource(R.drawable.usa_va_7800_2_day_black)

        public val usa_va_7800_2_night_black: ImageResource =
                ImageResource(R.drawable.usa_va_7800_2_night_black)

        public val usa_va_7800_3_day_black: ImageResource =
                ImageResource(R.drawable.usa_va_7800_3_day_black)

        public val usa_va_7800_3_night_black: ImageResource =
                ImageResource(R.drawable.usa_va_7800_3_night_black)

        /**
         * usa_vt_7750 has digits 2 to 4 and ends in green2. vt follows va as text even though its
         * number is smaller.
         */
        public val usa_vt_7750_2_day_green2: ImageResource =
                ImageResource(R.drawable.usa_vt_7750_2_day_green2)

        public val usa_vt_7750_2_night_green2: ImageResource =
                ImageResource(R.drawable.usa_vt_7750_2_night_green2)

        public val usa_vt_7750_3_day_green2: ImageResource =
                ImageResource(R.drawable.usa_vt_7750_3_day_green2)

        public val usa_vt_7750_3_night_green2: ImageResource =
                ImageResource(R.drawable.usa_vt_7750_3_night_green2)

        public val usa_vt_7750_4_day_green2: ImageResource =
                ImageResource(R.drawable.usa_vt_7750_4_day_green2)

        public val usa_vt_7750_4_night_green2: ImageResource =
                ImageResource(R.drawable.usa_vt_7750_4_night_green2)

        /**
         * usa_wa_7850 has digits 2 and 3.
         */
        public val usa_wa_7850_2_day_black: ImageResource =
                ImageResource(R.drawable.usa_wa_7850_2_day_black)

        public val usa_wa_7850_2_night_black: ImageResource =
                ImageResource(R.drawable.usa_wa_7850_2_night_black)

        public val usa_wa_7850_3_day_black: ImageResource =
                ImageResource(R.drawable.usa_wa_7850_3_day_black)

        public val usa_wa_7850_3_night_black: ImageResource =
                ImageResource(R.drawable.usa_wa_7850_3_night_black)

        /**
         * usa_wi_7950 has digits 2 and 3.
         */
        public val usa_wi_7950_2_day_black: ImageResource =
                ImageResource(R.drawable.usa_wi_7950_2_day_black)

        public val usa_wi_7950_2_night_black: ImageResource =
                ImageResource(R.drawable.usa_wi_7950_2_night_black)

        public val usa_wi_7950_3_day_black: ImageResource =
                ImageResource(R.drawable.usa_wi_7950_3_day_black)

        public val usa_wi_7950_3_night_black: ImageResource =
                ImageResource(R.drawable.usa_wi_7950_3_night_black)

        /**
         * usa_wy_8000 has digits 2 and 3 and is the last usa_ group.
         */
        public val usa_wy_8000_2_day_black: ImageResource =
                ImageResource(R.drawable.usa_wy_8000_2_day_black)

        public val usa_wy_8000_2_night_black: ImageResource =
                ImageResource(R.drawable.usa_wy_8000_2_night_black)

        public val usa_wy_8000_3_day_black: ImageResource =
                ImageResource(R.drawable.usa_wy_8000_3_day_black)

        public val usa_wy_8000_3_night_black: ImageResource =
                ImageResource(R.drawable.usa_wy_8000_3_night_black)

        /**
         * venezuela__961 is the final group, with digits 2 to 4. An entry whose name sorts after
         * venezuela goes below its last night entry.
         */
        public val venezuela__961_2_day_black: ImageResource =
                ImageResource(R.drawable.venezuela__961_2_day_black)

        public val venezuela__961_2_night_black: ImageResource =
                ImageResource(R.drawable.venezuela__961_2_night_black)

        public val venezuela__961_3_day_black: ImageResource =
                ImageResource(R.drawable.venezuela__961_3_day_black)

        public val venezuela__961_3_night_black: ImageResource =
                ImageResource(R.drawable.venezuela__961_3_night_black)

        public val venezuela__961_4_day_black: ImageResource =
                ImageResource(R.drawable.venezuela__961_4_day_black)

        /**
         * Last val in images. The object's initialiser ends here, so an entry added below it is
         * still built together with all the others on first access.
         */
        public val venezuela__961_4_night_black: ImageResource =
                ImageResource(R.drawable.venezuela__961_4_night_black)

    }

    /**
     * Empty containers: no plural or string resources are declared, but MR exposes every kind of
     * resource container, so callers can refer to each kind the same way.
     */
    public object plurals : ResourceContainer<PluralsResource>

    /**
     * As with plurals, this object has no body, so MR.strings has no members. Any reference to a
     * named string under it fails to compile.
     */
    public object strings : ResourceContainer<StringResource>
}
