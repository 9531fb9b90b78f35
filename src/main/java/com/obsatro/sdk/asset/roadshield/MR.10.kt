package com.obsatro.sdk.asset.roadshield

import dev.icerock.moko.resources.ImageResource
import dev.icerock.moko.resources.ResourceContainer

/**
 * Holds references to drawables only; no image data is read here. The nested object is created the
 * first time any of its members is used, and Kotlin object initialization then builds every
 * property below at once. A drawable that cannot be resolved at that point fails the whole
 * container, not just the one getter.
 */
object MR {
    /**
     * Images container holding road shield images
     */
    object images : ResourceContainer<ImageResource> {
        /**
         * Each property wraps a compile-time drawable id from com.obsatro.sdk.asset.R, which lives
         * in a different package from this file. Renaming or deleting a drawable in that module
         * breaks compilation here, not at runtime. The property name, the drawable name and the
         * matching getter name are kept identical. Renaming one of them means renaming all three,
         * or lookups by name stop lining up.
         */
        private val usa__8225_2_day_black: ImageResource = ImageResource(com.obsatro.sdk.asset.R.drawable.usa__8225_2_day_black)
        /**
         * Entries come in day and night pairs that share everything before "day" or "night". Keep
         * the pairs adjacent when adding one, so a missing partner is easy to see.
         */
        private val usa__8225_2_night_black: ImageResource = ImageResource(com.obsatro.sdk.asset.R.drawable.usa__8225_2_night_black)
        /**
         * The two-letter part after "usa_" is used as written in the drawable file name. Treat it
         * as an opaque key and do not rewrite its case or spelling.
         */
        private val usa_ak_5550_2_day_black: ImageResource = ImageResource(com.obsatro.sdk.asset.R.drawable.usa_ak_5550_2_day_black)
        private val usa_ak_5550_2_night_black: ImageResource = ImageResource(com.obsatro.sdk.asset.R.drawable.usa_ak_5550_2_night_black)
        private val usa_al_5500_2_day_black: ImageResource = ImageResource(com.obsatro.sdk.asset.R.drawable.usa_al_5500_2_day_black)
        private val usa_al_5500_2_night_black: ImageResource = ImageResource(com.obsatro.sdk.asset.R.drawable.usa_al_5500_2_night_black)
        /**
         * A name that differs from another only by the number before day or night refers to a
         * separate drawable. For example, usa_al_5500_2_day_black and usa_al_5500_3_day_black are
         * two files, and one does not stand in for the other.
         */
        private val usa_al_5500_3_day_black: ImageResource = ImageResource(com.obsatro.sdk.asset.R.drawable.usa_al_5500_3_day_black)
        private val usa_al_5500_3_night_black: ImageResource = ImageResource(com.obsatro.sdk.asset.R.drawable.usa_al_5500_3_night_black)
        private val usa_ar_5650_2_day_black: ImageResource = ImageResource(com.obsatro.sdk.asset.R.drawable.usa_ar_5650_2_day_black)
        private val usa_ar_5650_2_night_black: ImageResource = ImageResource(com.obsatro.sdk.asset.R.drawable.usa_ar_5650_2_night_black)
        private val usa_ar_5650_3_day_black: ImageResource = ImageResource(com.obsatro.sdk.asset.R.drawable.usa_ar_5650_3_day_black)
        private val usa_ar_5650_3_night_black: ImageResource = ImageResource(com.obsatro.sdk.asset.R.drawable.usa_ar_5650_3_night_black)
        /**
         * The "arbus" entries are separate drawables from the "ar" entries above, with their own
         * number and names. Nothing in this container maps one group onto the other.
         */
        private val usa_arbus_5660_2_day_black: ImageResource = ImageResource(com.obsatro.sdk.asset.R.drawable.usa_arbus_5660_2_day_black)
        private val usa_arbus_5660_2_night_black: ImageResource = ImageResource(com.obsatro.sdk.asset.R.drawable.usa_arbus_5660_2_night_black)
        private val usa_arbus_5660_3_day_black: ImageResource = ImageResource(com.obsatro.sdk.asset.R.drawable.usa_arbus_5660_3_day_black)
        private val usa_arbus_5660_3_night_black: ImageResource = ImageResource(com.obsatro.sdk.asset.R.drawable.usa_arbus_5660_3_night_black)
        /**
         * This group has a variant ending in _4 as well as _2 and _3. Not every group here has all
         * three, so code that builds a name from parts must handle a variant that is absent.
         */
        private val usa_arbus_5660_4_day_black: ImageResource = ImageResource(com.obsatro.sdk.asset.R.drawable.usa_arbus_5660_4_day_black)
        private val usa_arbus_5660_4_night_black: ImageResource = ImageResource(com.obsatro.sdk.asset.R.drawable.usa_arbus_5660_4_night_black)
        private val usa_az_5600_2_day_black: ImageResource = ImageResource(com.obsatro.sdk.asset.R.drawable.usa_az_5600_2_day_black)
        private val usa_az_5600_2_night_black: ImageResource = ImageResource(com.obsatro.sdk.asset.R.drawable.usa_az_5600_2_night_black)
        private val usa_az_5600_3_day_black: ImageResource = ImageResource(com.obsatro.sdk.asset.R.drawable.usa_az_5600_3_day_black)
        /**
         * This is a drawable of its own, distinct from usa_az_5600_3_day_black just above, and
         * only its own getter reaches it. Among these properties it has no night entry with the
         * same _1 suffix. Code that swaps "day" for "night" in a name to find the partner gets no
         * match for it.
         */
        private val usa_az_5600_3_day_black_1: ImageResource = ImageResource(com.obsatro.sdk.asset.R.drawable.usa_az_5600_3_day_black_1)
        private val usa_az_5600_3_night_black: ImageResource = ImageResource(com.obsatro.sdk.asset.R.drawable.usa_az_5600_3_night_black)
        private val usa_az_5600_4_day_black: ImageResource = ImageResource(com.obsatro.sdk.asset.R.drawable.usa_az_5600_4_day_black)
        private val usa_az_5600_4_night_black: ImageResource = ImageResource(com.obsatro.sdk.asset.R.drawable.usa_az_5600_4_night_black)
        /**
         * These entries end in "white" rather than "black". The colour word is part of the
         * drawable name and must match the resource file exactly, or the R reference does not
         * compile.
         */
        private val usa_ca_5700_2_day_white: ImageResource = ImageResource(com.obsatro.sdk.asset.R.drawable.usa_ca_5700_2_day_white)
        private val usa_ca_5700_2_night_white: ImageResource = ImageResource(com.obsatro.sdk.asset.R.drawable.usa_ca_5700_2_night_white)
        private val usa_ca_5700_3_day_white: ImageResource = ImageResource(com.obsatro.sdk.asset.R.drawable.usa_ca_5700_3_day_white)
        private val usa_ca_5700_3_night_white: ImageResource = ImageResource(com.obsatro.sdk.asset.R.drawable.usa_ca_5700_3_night_white)
        private val usa_co_5750_2_day_black: ImageResource = ImageResource(com.obsatro.sdk.asset.R.drawable.usa_co_5750_2_day_black)
        private val usa_co_5750_2_night_black: ImageResource = ImageResource(com.obsatro.sdk.asset.R.drawable.usa_co_5750_2_night_black)
        private val usa_co_5750_3_day_black: ImageResource = ImageResource(com.obsatro.sdk.asset.R.drawable.usa_co_5750_3_day_black)
        private val usa_co_5750_3_night_black: ImageResource = ImageResource(com.obsatro.sdk.asset.R.drawable.usa_co_5750_3_night_black)
        /**
         * These entries end in "yellow2", including the digit. Like every other suffix here, it is
         * copied verbatim from the drawable file name and is not parsed anywhere in this
         * container.
         */
        private val usa_county_8200_2_day_yellow2: ImageResource = ImageResource(com.obsatro.sdk.asset.R.drawable.usa_county_8200_2_day_yellow2)
        private val usa_county_8200_2_night_yellow2: ImageResource = ImageResource(com.obsatro.sdk.asset.R.drawable.usa_county_8200_2_night_yellow2)
        private val usa_county_8200_3_day_yellow2: ImageResource = ImageResource(com.obsatro.sdk.asset.R.drawable.usa_county_8200_3_day_yellow2)
        /**
         * The last property is followed only by getters. Each getter is a one-line accessor with
         * no lookup, caching or fallback, so a wrong id shows up only when the image is drawn.
         */
        private val usa_county_8200_3_night_yellow2: ImageResource = ImageResource(com.obsatro.sdk.asset.R.drawable.usa_county_8200_3_night_yellow2)

        /**
         * usa__8225_2_day_black Drawable resource.
         */
        public fun getUsa__8225_2_day_black(): ImageResource = usa__8225_2_day_black

        /**
         * usa__8225_2_night_black Drawable resource.
         */
        public fun getUsa__8225_2_night_black(): ImageResource = usa__8225_2_night_black

        /**
         * usa_ak_5550_2_day_black Drawable resource.
         */
        public fun getUsa_ak_5550_2_day_black(): ImageResource = usa_ak_5550_2_day_black

        /**
         * usa_ak_5550_2_night_black Drawable resource.
         */
        public fun getUsa_ak_5550_2_night_black(): ImageResource = usa_ak_5550_2_night_black

        /**
         * usa_al_5500_2_day_black Drawable resource.
         */
        public fun getUsa_al_5500_2_day_black(): ImageResource = usa_al_5500_2_day_black

        /**
         * usa_al_5500_2_night_black Drawable resource.
         */
        public fun getUsa_al_5500_2_night_black(): ImageResource = usa_al_5500_2_night_black

        /**
         * usa_al_5500_3_day_black Drawable resource.
         */
        public fun getUsa_al_5500_3_day_black(): ImageResource = usa_al_5500_3_day_black

        /**
         * usa_al_5500_3_night_black Drawable resource.
         */
        public fun getUsa_al_5500_3_night_black(): ImageResource = usa_al_5500_3_night_black

        /**
         * usa_ar_5650_2_day_black Drawable resource.
         */
        public fun getUsa_ar_5650_2_day_black(): ImageResource = usa_ar_5650_2_day_black

        /**
         * usa_ar_5650_2_night_black Drawable resource.
         */
        public fun getUsa_ar_5650_2_night_black(): ImageResource = usa_ar_5650_2_night_black

        /**
         * usa_ar_5650_3_day_black Drawable resource.
         */
        public fun getUsa_ar_5650_3_day_black(): ImageResource = usa_ar_5650_3_day_black

        /**
         * usa_ar_5650_3_night_black Drawable resource.
         */
        public fun getUsa_ar_5650_3_night_black(): ImageResource = usa_ar_5650_3_night_black

        /**
         * usa_arbus_5660_2_day_black Drawable resource.
         */
        public fun getUsa_arbus_5660_2_day_black(): ImageResource = usa_arbus_5660_2_day_black

        /**
         * usa_arbus_5660_2_night_black Drawable resource.
         */
        public fun getUsa_arbus_5660_2_night_black(): ImageResource = usa_arbus_5660_2_night_black

        /**
         * usa_arbus_5660_3_day_black Drawable resource.
         */
        public fun getUsa_arbus_5660_3_day_black(): ImageResource = usa_arbus_5660_3_day_black

        /**
         * usa_arbus_5660_3_night_black Drawable resource.
         */
        public fun getUsa_arbus_5660_3_night_black(): ImageResource = usa_arbus_5660_3_night_black

        /**
         * usa_arbus_5660_4_day_black Drawable resource.
         */
        public fun getUsa_arbus_5660_4_day_black(): ImageResource = usa_arbus_5660_4_day_black

        /**
         * usa_arbus_5660_4_night_black Drawable resource.
         */
        public fun getUsa_arbus_5660_4_night_black(): ImageResource = usa_arbus_5660_4_night_black

        /**
         * usa_az_5600_2_day_black Drawable resource.
         */
        public fun getUsa_az_5600_2_day_black(): ImageResource = usa_az_5600_2_day_black

        /**
         * usa_az_5600_2_night_black Drawable resource.
         */
        public fun getUsa_az_5600_2_night_black(): ImageResource = usa_az_5600_2_night_black

        /**
         * usa_az_5600_3_day_black Drawable resource.
         */
        public fun getUsa_az_5600_3_day_black(): ImageResource = usa_az_5600_3_day_black

        /**
         * usa_az_5600_3_day_black_1 Drawable resource.
         */
        public fun getUsa_az_5600_3_day_black_1(): ImageResource = usa_az_5600_3_day_black_1

        /**
         * usa_az_5600_3_night_black Drawable resource.
         */
        public fun getUsa_az_5600_3_night_black(): ImageResource = usa_az_5600_3_night_black

        /**
         * usa_az_5600_4_day_black Drawable resource.
         */
        public fun getUsa_az_5600_4_day_black(): ImageResource = usa_az_5600_4_day_black

        /**
         * usa_az_5600_4_night_black Drawable resource.
         */
        public fun getUsa_az_5600_4_night_black(): ImageResource = usa_az_5600_4_night_black

        /**
         * usa_ca_5700_2_day_white Drawable resource.
         */
        public fun getUsa_ca_5700_2_day_white(): ImageResource = usa_ca_5700_2_day_white

        /**
         * usa_ca_5700_2_night_white Drawable resource.
         */
        public fun getUsa_ca_5700_2_night_white(): ImageResource = usa_ca_5700_2_night_white

        /**
         * usa_ca_5700_3_day_white Drawable resource.
         */
        public fun getUsa_ca_5700_3_day_white(): ImageResource = usa_ca_5700_3_day_white

        /**
         * usa_ca_5700_3_night_white Drawable resource.
         */
        public fun getUsa_ca_5700_3_night_white(): ImageResource = usa_ca_5700_3_night_white

        /**
         * usa_co_5750_2_day_black Drawable resource.
         */
        public fun getUsa_co_5750_2_day_black(): ImageResource = usa_co_5750_2_day_black

        /**
         * usa_co_5750_2_night_black Drawable resource.
         */
        public fun getUsa_co_5750_2_night_black(): ImageResource = usa_co_5750_2_night_black

        /**
         * usa_co_5750_3_day_black Drawable resource.
         */
        public fun getUsa_co_5750_3_day_black(): ImageResource = usa_co_5750_3_day_black

        /**
         * usa_co_5750_3_night_black Drawable resource.
         */
        public fun getUsa_co_5750_3_night_black(): ImageResource = usa_co_5750_3_night_black

        /**
         * usa_county_8200_2_day_yellow2 Drawable resource.
         */
        public fun getUsa_county_8200_2_day_yellow2(): ImageResource = usa_county_8200_2_day_yellow2

        /**
         * usa_county_8200_2_night_yellow2 Drawable resource.
         */
        public fun getUsa_county_8200_2_night_yellow2(): ImageResource = usa_county_8200_2_night_yellow2

        /**
         * usa_county_8200_3_day_yellow2 Drawable resource.
         */
        public fun getUsa_county_8200_3_day_yellow2(): ImageResource = usa_county_8200_3_day_yellow2

        /**
         * usa_county_8200_3_night_yellow2 Drawable resource.
         */
        public fun getUsa_county_8200_3_night_yellow2(): ImageResource = usa_county_8200_3_night_yellow2

        /**
         * usa_county_8200_4_day_yellow2 Drawable resource.
         */
        public fun getUsa_county_8200_4_day_yellow2(): ImageResource = usa_county_8200_4_day_yellow2

        /**
         * usa_county_8200_4_night_yellow2 Drawable resource.
         */
        public fun getUsa_county_8200_4_night_yellow2(): ImageResource = usa_county_8200_4_night_yellow2

        /**
         * usa_dc_5900_2_day_black Drawable resource.
         */
        public fun getUsa_dc_5900_2_day_black(): ImageResource = usa_dc_5900_2_day_black

        /**
         * usa_dc_5900_2_night_black Drawable resource.
         */
        public fun getUsa_dc_5900_2_night_black(): ImageResource = usa_dc_5900_2_night_black

        /**
         * usa_dc_5900_3_day_black Drawable resource.
         */
        public fun getUsa_dc_5900_3_day_black(): ImageResource = usa_dc_5900_3_day_black

        /**
         * usa_dc_5900_3_night_black Drawable resource.
         */
        public fun getUsa_dc_5900_3_night_black(): ImageResource = usa_dc_5900_3_night_black

        /**
         * usa_fl_5950_2_day_black Drawable resource.
         */
        public fun getUsa_fl_5950_2_day_black(): ImageResource = usa_fl_5950_2_day_black

        /**
         * usa_fl_5950_2_night_black Drawable resource.
         */
        public fun getUsa_fl_5950_2_night_black(): ImageResource = usa_fl_5950_2_night_black

        /**
         * usa_fl_5950_3_day_black Drawable resource.
         */
        public fun getUsa_fl_5950_3_day_black(): ImageResource = usa_fl_5950_3_day_black

        /**
         * usa_fl_5950_3_night_black Drawable resource.
         */
        public fun getUsa_fl_5950_3_night_black(): ImageResource = usa_fl_5950_3_night_black

        /**
         * usa_fl_5950_4_day_black Drawable resource.
         */
        public fun getUsa_fl_5950_4_day_black(): ImageResource = usa_fl_5950_4_day_black

        /**
         * usa_fl_5950_4_night_black Drawable resource.
         */
        public fun getUsa_fl_5950_4_night_black(): ImageResource = usa_fl_5950_4_night_black

        /**
         * usa_ga_6000_2_day_black Drawable resource.
         */
        public fun getUsa_ga_6000_2_day_black(): ImageResource = usa_ga_6000_2_day_black

        /**
         * usa_ga_6000_2_night_black Drawable resource.
         */
        public fun getUsa_ga_6000_2_night_black(): ImageResource = usa_ga_6000_2_night_black

        /**
         * usa_ga_6000_3_day_black Drawable resource.
         */
        public fun getUsa_ga_6000_3_day_black(): ImageResource = usa_ga_6000_3_day_black

        /**
         * usa_ga_6000_3_night_black Drawable resource.
         */
        public fun getUsa_ga_6000_3_night_black(): ImageResource = usa_ga_6000_3_night_black

        /**
         * usa_ga_6000_4_day_black Drawable resource.
         */
        public fun getUsa_ga_6000_4_day_black(): ImageResource = usa_ga_6000_4_day_black

        /**
         * usa_ga_6000_4_night_black Drawable resource.
         */
        public fun getUsa_ga_6000_4_night_black(): ImageResource = usa_ga_6000_4_night_black

        /**
         * usa_hi_6050_2_day_black Drawable resource.
         */
        public fun getUsa_hi_6050_2_day_black(): ImageResource = usa_hi_6050_2_day_black

        /**
         * usa_hi_6050_2_night_black Drawable resource.
         */
        public fun getUsa_hi_6050_2_night_black(): ImageResource = usa_hi_6050_2_night_black

        /**
         * usa_hi_6050_3_day_black Drawable resource.
         */
        public fun getUsa_hi_6050_3_day_black(): ImageResource = usa_hi_6050_3_day_black

        /**
         * usa_hi_6050_3_night_black Drawable resource.
         */
        public fun getUsa_hi_6050_3_night_black(): ImageResource = usa_hi_6050_3_night_black

        /**
         * usa_hi_6050_4_day_black Drawable resource.
         */
        public fun getUsa_hi_6050_4_day_black(): ImageResource = usa_hi_6050_4_day_black

        /**
         * usa_hi_6050_4_night_black Drawable resource.
         */
        public fun getUsa_hi_6050_4_night_black(): ImageResource = usa_hi_6050_4_night_black

        /**
         * usa_highway_5450_2_day_black Drawable resource.
         */
        public fun getUsa_highway_5450_2_day_black(): ImageResource = usa_highway_5450_2_day_black

        /**
         * usa_highway_5450_2_night_black Drawable resource.
         */
        public fun getUsa_highway_5450_2_night_black(): ImageResource = usa_highway_5450_2_night_black

        /**
         * usa_highway_5450_3_day_black Drawable resource.
         */
        public fun getUsa_highway_5450_3_day_black(): ImageResource = usa_highway_5450_3_day_black

        /**
         * usa_highway_5450_3_night_black Drawable resource.
         */
        public fun getUsa_highway_5450_3_night_black(): ImageResource = usa_highway_5450_3_night_black

        /**
         * usa_highwaybus_5460_2_day_black Drawable resource.
         */
        public fun getUsa_highwaybus_5460_2_day_black(): ImageResource = usa_highwaybus_5460_2_day_black

        /**
         * usa_highwaybus_5460_2_night_black Drawable resource.
         */
        public fun getUsa_highwaybus_5460_2_night_black(): ImageResource = usa_highwaybus_5460_2_night_black

        /**
         * usa_highwaybus_5460_3_day_black Drawable resource.
         */
        public fun getUsa_highwaybus_5460_3_day_black(): ImageResource = usa_highwaybus_5460_3_day_black

        /**
         * usa_highwaybus_5460_3_night_black Drawable resource.
         */
        public fun getUsa_highwaybus_5460_3_night_black(): ImageResource = usa_highwaybus_5460_3_night_black

        /**
         * usa_highwaybus_5460_4_day_black Drawable resource.
         */
        public fun getUsa_highwaybus_5460_4_day_black(): ImageResource = usa_highwaybus_5460_4_day_black

        /**
         * usa_highwaybus_5460_4_night_black Drawable resource.
         */
        public fun getUsa_highwaybus_5460_4_night_black(): ImageResource = usa_highwaybus_5460_4_night_black

        /**
         * usa_id_6100_2_day_white Drawable resource.
         */
        public fun getUsa_id_6100_2_day_white(): ImageResource = usa_id_6100_2_day_white

        /**
         * usa_id_6100_2_night_white Drawable resource.
         */
        public fun getUsa_id_6100_2_night_white(): ImageResource = usa_id_6100_2_night_white

        /**
         * usa_id_6100_3_day_white Drawable resource.
         */
        public fun getUsa_id_6100_3_day_white(): ImageResource = usa_id_6100_3_day_white

        /**
         * usa_id_6100_3_night_white Drawable resource.
         */
        public fun getUsa_id_6100_3_night_white(): ImageResource = usa_id_6100_3_night_white

        /**
         * usa_il_6150_2_day_black Drawable resource.
         */
        public fun getUsa_il_6150_2_day_black(): ImageResource = usa_il_6150_2_day_black

        /**
         * usa_il_6150_2_night_black Drawable resource.
         */
        public fun getUsa_il_6150_2_night_black(): ImageResource = usa_il_6150_2_night_black

        /**
         * usa_il_6150_3_day_black Drawable resource.
         */
        public fun getUsa_il_6150_3_day_black(): ImageResource = usa_il_6150_3_day_black

        /**
         * usa_il_6150_3_night_black Drawable resource.
         */
        public fun getUsa_il_6150_3_night_black(): ImageResource = usa_il_6150_3_night_black

        /**
         * usa_il_6150_4_day_black Drawable resource.
         */
        public fun getUsa_il_6150_4_day_black(): ImageResource = usa_il_6150_4_day_black

        /**
         * usa_il_6150_4_night_black Drawable resource.
         */
        public fun getUsa_il_6150_4_night_black(): ImageResource = usa_il_6150_4_night_black

        /**
         * usa_in_6200_2_day_black Drawable resource.
         */
        public fun getUsa_in_6200_2_day_black(): ImageResource = usa_in_6200_2_day_black

        /**
         * usa_in_6200_2_night_black Drawable resource.
         */
        public fun getUsa_in_6200_2_night_black(): ImageResource = usa_in_6200_2_night_black

        /**
         * usa_in_6200_3_day_black Drawable resource.
         */
        public fun getUsa_in_6200_3_day_black(): ImageResource = usa_in_6200_3_day_black

        /**
         * usa_in_6200_3_night_black Drawable resource.
         */
        public fun getUsa_in_6200_3_night_black(): ImageResource = usa_in_6200_3_night_black

        /**
         * usa_interbus_5405_2_day_white Drawable resource.
         */
        public fun getUsa_interbus_5405_2_day_white(): ImageResource = usa_interbus_5405_2_day_white

        /**
         * usa_interbus_5405_2_night_white Drawable resource.
         */
        public fun getUsa_interbus_5405_2_night_white(): ImageResource = usa_interbus_5405_2_night_white

        /**
         * usa_interbus_5405_3_day_white Drawable resource.
         */
        public fun getUsa_interbus_5405_3_day_white(): ImageResource = usa_interbus_5405_3_day_white

        /**
         * usa_interbus_5405_3_night_white Drawable resource.
         */
        public fun getUsa_interbus_5405_3_night_white(): ImageResource = usa_interbus_5405_3_night_white

        /**
         * usa_interbus_5405_4_day_white Drawable resource.
         */
        public fun getUsa_interbus_5405_4_day_white(): ImageResource = usa_interbus_5405_4_day_white

        /**
         * usa_interbus_5405_4_night_white Drawable resource.
         */
        public fun getUsa_interbus_5405_4_night_white(): ImageResource = usa_interbus_5405_4_night_white

        /**
         * usa_interbus_5410_2_day_white Drawable resource.
         */
        public fun getUsa_interbus_5410_2_day_white(): ImageResource = usa_interbus_5410_2_day_white

        /**
         * usa_interbus_5410_2_night_white Drawable resource.
         */
        public fun getUsa_interbus_5410_2_night_white(): ImageResource = usa_interbus_5410_2_night_white

        /**
         * usa_interbus_5410_3_day_white Drawable resource.
         */
        public fun getUsa_interbus_5410_3_day_white(): ImageResource = usa_interbus_5410_3_day_white

        /**
         * usa_interbus_5410_3_night_white Drawable resource.
         */
        public fun getUsa_interbus_5410_3_night_white(): ImageResource = usa_interbus_5410_3_night_white

        /**
         * usa_interbus_5410_4_day_white Drawable resource.
         */
        public fun getUsa_interbus_5410_4_day_white(): ImageResource = usa_interbus_5410_4_day_white

        /**
         * usa_interbus_5410_4_night_white Drawable resource.
         */
        public fun getUsa_interbus_5410_4_night_white(): ImageResource = usa_interbus_5410_4_night_white

        /**
         * usa_interbus_5415_2_day_white Drawable resource.
         */
        public fun getUsa_interbus_5415_2_day_white(): ImageResource = usa_interbus_5415_2_day_white

        /**
         * usa_interbus_5415_2_night_white Drawable resource.
         */
        public fun getUsa_interbus_5415_2_night_white(): ImageResource = usa_interbus_5415_2_night_white

        /**
         * usa_interbus_5415_3_day_white Drawable resource.
         */
        public fun getUsa_interbus_5415_3_day_white(): ImageResource = usa_interbus_5415_3_day_white

        /**
         * usa_interbus_5415_3_night_white Drawable resource.
         */
        public fun getUsa_interbus_5415_3_night_white(): ImageResource = usa_interbus_5415_3_night_white

        /**
         * usa_interbus_5415_4_day_white Drawable resource.
         */
        public fun getUsa_interbus_5415_4_day_white(): ImageResource = usa_interbus_5415_4_day_white

        /**
         * usa_interbus_5415_4_night_white Drawable resource.
         */
        public fun getUsa_interbus_5415_4_night_white(): ImageResource = usa_interbus_5415_4_night_white

        /**
         * usa_ks_6300_2_day_black Drawable resource.
         */
        public fun getUsa_ks_6300_2_day_black(): ImageResource = usa_ks_6300_2_day_black

        /**
         * usa_ks_6300_2_night_black Drawable resource.
         */
        public fun getUsa_ks_6300_2_night_black(): ImageResource = usa_ks_6300_2_night_black

        /**
         * usa_ks_6300_3_day_black Drawable resource.
         */
        public fun getUsa_ks_6300_3_day_black(): ImageResource = usa_ks_6300_3_day_black

        /**
         * usa_ks_6300_3_night_black Drawable resource.
         */
        public fun getUsa_ks_6300_3_night_black(): ImageResource = usa_ks_6300_3_night_black

        /**
         * usa_la_6400_2_day_black Drawable resource.
         */
        public fun getUsa_la_6400_2_day_black(): ImageResource = usa_la_6400_2_day_black

        /**
         * usa_la_6400_2_night_black Drawable resource.
         */
        public fun getUsa_la_6400_2_night_black(): ImageResource = usa_la_6400_2_night_black

        /**
         * usa_la_6400_3_day_black Drawable resource.
         */
        public fun getUsa_la_6400_3_day_black(): ImageResource = usa_la_6400_3_day_black

        /**
         * usa_la_6400_3_night_black Drawable resource.
         */
        public fun getUsa_la_6400_3_night_black(): ImageResource = usa_la_6400_3_night_black

        /**
         * usa_la_6400_4_day_black Drawable resource.
         */
        public fun getUsa_la_6400_4_day_black(): ImageResource = usa_la_6400_4_day_black

        /**
         * usa_la_6400_4_night_black Drawable resource.
         */
        public fun getUsa_la_6400_4_night_black(): ImageResource = usa_la_6400_4_night_black

        /**
         * usa_mainebus_6455_2_day_black Drawable resource.
         */
        public fun getUsa_mainebus_6455_2_day_black(): ImageResource = usa_mainebus_6455_2_day_black

        /**
         * usa_mainebus_6455_2_night_black Drawable resource.
         */
        public fun getUsa_mainebus_6455_2_night_black(): ImageResource = usa_mainebus_6455_2_night_black

        /**
         * usa_mainebus_6455_3_day_black Drawable resource.
         */
        public fun getUsa_mainebus_6455_3_day_black(): ImageResource = usa_mainebus_6455_3_day_black

        /**
         * usa_mainebus_6455_3_night_black Drawable resource.
         */
        public fun getUsa_mainebus_6455_3_night_black(): ImageResource = usa_mainebus_6455_3_night_black

        /**
         * usa_mainebus_6455_4_day_black Drawable resource.
         */
        public fun getUsa_mainebus_6455_4_day_black(): ImageResource = usa_mainebus_6455_4_day_black

        /**
         * usa_mainebus_6455_4_night_black Drawable resource.
         */
        public fun getUsa_mainebus_6455_4_night_black(): ImageResource = usa_mainebus_6455_4_night_black

        /**
         * usa_md_6500_2_day_black Drawable resource.
         */
        public fun getUsa_md_6500_2_day_black(): ImageResource = usa_md_6500_2_day_black

        /**
         * usa_md_6500_2_night_black Drawable resource.
         */
        public fun getUsa_md_6500_2_night_black(): ImageResource = usa_md_6500_2_night_black

        /**
         * usa_md_6500_3_day_black Drawable resource.
         */
        public fun getUsa_md_6500_3_day_black(): ImageResource = usa_md_6500_3_day_black

        /**
         * usa_md_6500_3_night_black Drawable resource.
         */
        public fun getUsa_md_6500_3_night_black(): ImageResource = usa_md_6500_3_night_black

        /**
         * usa_mi_6600_2_day_black Drawable resource.
         */
        public fun getUsa_mi_6600_2_day_black(): ImageResource = usa_mi_6600_2_day_black

        /**
         * usa_mi_6600_2_night_black Drawable resource.
         */
        public fun getUsa_mi_6600_2_night_black(): ImageResource = usa_mi_6600_2_night_black

        /**
         * usa_mi_6600_3_day_black Drawable resource.
         */
        public fun getUsa_mi_6600_3_day_black(): ImageResource = usa_mi_6600_3_day_black

        /**
         * usa_mi_6600_3_night_black Drawable resource.
         */
        public fun getUsa_mi_6600_3_night_black(): ImageResource = usa_mi_6600_3_night_black

        /**
         * usa_mibus_6605_2_day_black Drawable resource.
         */
        public fun getUsa_mibus_6605_2_day_black(): ImageResource = usa_mibus_6605_2_day_black

        /**
         * usa_mibus_6605_2_night_black Drawable resource.
         */
        public fun getUsa_mibus_6605_2_night_black(): ImageResource = usa_mibus_6605_2_night_black

        /**
         * usa_mibus_6605_3_day_black Drawable resource.
         */
        public fun getUsa_mibus_6605_3_day_black(): ImageResource = usa_mibus_6605_3_day_black

        /**
         * usa_mibus_6605_3_night_black Drawable resource.
         */
        public fun getUsa_mibus_6605_3_night_black(): ImageResource = usa_mibus_6605_3_night_black

        /**
         * usa_mibus_6605_4_day_black Drawable resource.
         */
        public fun getUsa_mibus_6605_4_day_black(): ImageResource = usa_mibus_6605_4_day_black

        /**
         * usa_mibus_6605_4_night_black Drawable resource.
         */
        public fun getUsa_mibus_6605_4_night_black(): ImageResource = usa_mibus_6605_4_night_black

        /**
         * usa_mn_6650_2_day_white Drawable resource.
         */
        public fun getUsa_mn_6650_2_day_white(): ImageResource = usa_mn_6650_2_day_white

        /**
         * usa_mn_6650_2_night_white Drawable resource.
         */
        public fun getUsa_mn_6650_2_night_white(): ImageResource = usa_mn_6650_2_night_white

        /**
         * usa_mn_6650_3_day_white Drawable resource.
         */
        public fun getUsa_mn_6650_3_day_white(): ImageResource = usa_mn_6650_3_day_white

        /**
         * usa_mn_6650_3_night_white Drawable resource.
         */
        public fun getUsa_mn_6650_3_night_white(): ImageResource = usa_mn_6650_3_night_white

        /**
         * usa_mo_6750_2_day_black Drawable resource.
         */
        public fun getUsa_mo_6750_2_day_black(): ImageResource = usa_mo_6750_2_day_black

        /**
         * usa_mo_6750_2_night_black Drawable resource.
         */
        public fun getUsa_mo_6750_2_night_black(): ImageResource = usa_mo_6750_2_night_black

        /**
         * usa_mo_6750_3_day_black Drawable resource.
         */
        public fun getUsa_mo_6750_3_day_black(): ImageResource = usa_mo_6750_3_day_black

        /**
         * usa_mo_6750_3_night_black Drawable resource.
         */
        public fun getUsa_mo_6750_3_night_black(): ImageResource = usa_mo_6750_3_night_black

        /**
         * usa_mobus_6755_2_day_black Drawable resource.
         */
        public fun getUsa_mobus_6755_2_day_black(): ImageResource = usa_mobus_6755_2_day_black

        /**
         * usa_mobus_6755_2_night_black Drawable resource.
         */
        public fun getUsa_mobus_6755_2_night_black(): ImageResource = usa_mobus_6755_2_night_black

        /**
         * usa_mobus_6755_3_day_black Drawable resource.
         */
        public fun getUsa_mobus_6755_3_day_black(): ImageResource = usa_mobus_6755_3_day_black

        /**
         * usa_mobus_6755_3_night_black Drawable resource.
         */
        public fun getUsa_mobus_6755_3_night_black(): ImageResource = usa_mobus_6755_3_night_black

        /**
         * usa_mobus_6755_4_day_black Drawable resource.
         */
        public fun getUsa_mobus_6755_4_day_black(): ImageResource = usa_mobus_6755_4_day_black

    }

}
