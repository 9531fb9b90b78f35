package com.obsatro.sdk.asset.roadshield

import com.obsatro.sdk.asset.R
import dev.icerock.moko.resources.ImageResource
import dev.icerock.moko.resources.ResourceContainer

// The nested images holder wraps the road shield image resources that are
// referenced from the R drawables.
public object MR {
    /**
     * Moko's container type for images: each member is a read-only handle built from an Android
     * drawable id. Because images is a Kotlin object, every handle below is created together,
     * once, on first access to images, and JVM class initialisation makes that first access
     * thread-safe. Each entry needs a drawable with exactly the same name in the resources of
     * com.obsatro.sdk.asset, which is where this R comes from. R.drawable fields are generated from
     * resource file names, so a missing or renamed file fails the build rather than failing at run
     * time.
     */
    public object images : ResourceContainer<ImageResource> {
        /**
         * Entries follow one naming pattern: a family, two colour names, a number, day or night,
         * and a trailing colour. Day and night entries come in pairs that differ only in that
         * word, for example shield12_blue2_white_3_day_white and
         * shield12_blue2_white_3_night_white. The property name always matches the drawable name,
         * so either can be found from the other by a text search.
         */
        public val shield12_blue2_white_3_day_white: ImageResource =
            ImageResource(R.drawable.shield12_blue2_white_3_day_white)

        public val shield12_blue2_white_3_night_white: ImageResource =
            ImageResource(R.drawable.shield12_blue2_white_3_night_white)

        public val shield12_blue2_white_4_day_white: ImageResource =
            ImageResource(R.drawable.shield12_blue2_white_4_day_white)

        public val shield12_blue2_white_4_night_white: ImageResource =
            ImageResource(R.drawable.shield12_blue2_white_4_night_white)

        /**
         * A double underscore marks an empty segment where other families carry a colour pair. The
         * empty part belongs to the drawable file name and must be kept as it is, or the
         * R.drawable reference no longer resolves.
         */
        public val southafrica__9510_2_day_yellow1: ImageResource =
            ImageResource(R.drawable.southafrica__9510_2_day_yellow1)

        public val southafrica__9510_2_night_yellow1: ImageResource =
            ImageResource(R.drawable.southafrica__9510_2_night_yellow1)

        /**
         * The specialNN families also vary the number segment: special03 runs from 2 to 6, while
         * special01, special02 and special04 stop at 4.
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
         * special02 appears with two colour prefixes, white_green3 and yellow2_green3. Both sets
         * share the green3 trailing colour and the 2 to 4 range, so the prefix is the only part of
         * the name that tells them apart.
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

        public val taiwan__5300_2_day_black: ImageResource =
            ImageResource(R.drawable.taiwan__5300_2_day_black)

        public val taiwan__5300_2_night_black: ImageResource =
            ImageResource(R.drawable.taiwan__5300_2_night_black)

        public val taiwan__5305_2_day_white: ImageResource =
            ImageResource(R.drawable.taiwan__5305_2_day_white)

        public val taiwan__5305_2_night_white: ImageResource =
            ImageResource(R.drawable.taiwan__5305_2_night_white)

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
         * Families differ in how many number variants they have, so no shared range can be
         * assumed. usa__8225 and usa_ak_5550 have only 2, usa_al_5500 has 2 and 3, and
         * usa_arbus_5660 has 2 to 4.
         */
        public val usa__8225_2_day_black: ImageResource =
            ImageResource(R.drawable.usa__8225_2_day_black)

        public val usa__8225_2_night_black: ImageResource =
            ImageResource(R.drawable.usa__8225_2_night_black)

        public val usa_ak_5550_2_day_black: ImageResource =
            ImageResource(R.drawable.usa_ak_5550_2_day_black)

        public val usa_ak_5550_2_night_black: ImageResource =
            ImageResource(R.drawable.usa_ak_5550_2_night_black)

        public val usa_al_5500_2_day_black: ImageResource =
            ImageResource(R.drawable.usa_al_5500_2_day_black)

        public val usa_al_5500_2_night_black: ImageResource =
            ImageResource(R.drawable.usa_al_5500_2_night_black)

        public val usa_al_5500_3_day_black: ImageResource =
            ImageResource(R.drawable.usa_al_5500_3_day_black)

        public val usa_al_5500_3_night_black: ImageResource =
            ImageResource(R.drawable.usa_al_5500_3_night_black)

        public val usa_ar_5650_2_day_black: ImageResource =
            ImageResource(R.drawable.usa_ar_5650_2_day_black)

        public val usa_ar_5650_2_night_black: ImageResource =
            ImageResource(R.drawable.usa_ar_5650_2_night_black)

        public val usa_ar_5650_3_day_black: ImageResource =
            ImageResource(R.drawable.usa_ar_5650_3_day_black)

        public val usa_ar_5650_3_night_black: ImageResource =
            ImageResource(R.drawable.usa_ar_5650_3_night_black)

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

        public val usa_az_5600_2_day_black: ImageResource =
            ImageResource(R.drawable.usa_az_5600_2_day_black)

        public val usa_az_5600_2_night_black: ImageResource =
            ImageResource(R.drawable.usa_az_5600_2_night_black)

        public val usa_az_5600_3_day_black: ImageResource =
            ImageResource(R.drawable.usa_az_5600_3_day_black)

        /**
         * This is the only entry without a night partner. The _1 suffix makes it a separate
         * drawable from usa_az_5600_3_day_black above. Swapping day for night in this name gives
         * usa_az_5600_3_night_black_1, which has no entry here, so pairing by name does not hold
         * for it.
         */
        public val usa_az_5600_3_day_black_1: ImageResource =
            ImageResource(R.drawable.usa_az_5600_3_day_black_1)

        public val usa_az_5600_3_night_black: ImageResource =
            ImageResource(R.drawable.usa_az_5600_3_night_black)

        public val usa_az_5600_4_day_black: ImageResource =
            ImageResource(R.drawable.usa_az_5600_4_day_black)

        public val usa_az_5600_4_night_black: ImageResource =
            ImageResource(R.drawable.usa_az_5600_4_night_black)

        public val usa_ca_5700_2_day_white: ImageResource =
            ImageResource(R.drawable.usa_ca_5700_2_day_white)

        public val usa_ca_5700_2_night_white: ImageResource =
            ImageResource(R.drawable.usa_ca_5700_2_night_white)

        public val usa_ca_5700_3_day_white: ImageResource =
            ImageResource(R.drawable.usa_ca_5700_3_day_white)

        public val usa_ca_5700_3_night_white: ImageResource =
            ImageResource(R.drawable.usa_ca_5700_3_night_white)

        public val usa_co_5750_2_day_black: ImageResource =
            ImageResource(R.drawable.usa_co_5750_2_day_black)

        public val usa_co_5750_2_night_black: ImageResource =
            ImageResource(R.drawable.usa_co_5750_2_night_black)

        public val usa_co_5750_3_day_black: ImageResource =
            ImageResource(R.drawable.usa_co_5750_3_day_black)

        public val usa_co_5750_3_night_black: ImageResource =
            ImageResource(R.drawable.usa_co_5750_3_night_black)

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

        public val usa_dc_5900_2_day_black: ImageResource =
            ImageResource(R.drawable.usa_dc_5900_2_day_black)

        public val usa_dc_5900_2_night_black: ImageResource =
            ImageResource(R.drawable.usa_dc_5900_2_night_black)

        public val usa_dc_5900_3_day_black: ImageResource =
            ImageResource(R.drawable.usa_dc_5900_3_day_black)

        public val usa_dc_5900_3_night_black: ImageResource =
            ImageResource(R.drawable.usa_dc_5900_3_night_black)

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

        public val usa_highway_5450_2_day_black: ImageResource =
            ImageResource(R.drawable.usa_highway_5450_2_day_black)

        public val usa_highway_5450_2_night_black: ImageResource =
            ImageResource(R.drawable.usa_highway_5450_2_night_black)

        public val usa_highway_5450_3_day_black: ImageResource =
            ImageResource(R.drawable.usa_highway_5450_3_day_black)

        public val usa_highway_5450_3_night_black: ImageResource =
            ImageResource(R.drawable.usa_highway_5450_3_night_black)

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

        public val usa_id_6100_2_day_white: ImageResource =
            ImageResource(R.drawable.usa_id_6100_2_day_white)

        public val usa_id_6100_2_night_white: ImageResource =
            ImageResource(R.drawable.usa_id_6100_2_night_white)

        public val usa_id_6100_3_day_white: ImageResource =
            ImageResource(R.drawable.usa_id_6100_3_day_white)

        public val usa_id_6100_3_night_white: ImageResource =
            ImageResource(R.drawable.usa_id_6100_3_night_white)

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

        public val usa_in_6200_2_day_black: ImageResource =
            ImageResource(R.drawable.usa_in_6200_2_day_black)

        public val usa_in_6200_2_night_black: ImageResource =
            ImageResource(R.drawable.usa_in_6200_2_night_black)

        public val usa_in_6200_3_day_black: ImageResource =
            ImageResource(R.drawable.usa_in_6200_3_day_black)

        public val usa_in_6200_3_night_black: ImageResource =
            ImageResource(R.drawable.usa_in_6200_3_night_black)

        /**
         * usa_interbus appears under three numbers: 5405, 5410 and 5415. The first two cover 2 to
         * 4 in day and night, while 5415 stops at 3.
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

        public val usa_interbus_5415_2_day_white: ImageResource =
            ImageResource(R.drawable.usa_interbus_5415_2_day_white)

        public val usa_interbus_5415_2_night_white: ImageResource =
            ImageResource(R.drawable.usa_interbus_5415_2_night_white)

        public val usa_interbus_5415_3_day_white: ImageResource =
            ImageResource(R.drawable.usa_interbus_5415_3_day_white)

        public val usa_interbus_5415_3_night_white: ImageResource =
            ImageResource(R.drawable.usa_interbus_5415_3_night_white)
    }
}
