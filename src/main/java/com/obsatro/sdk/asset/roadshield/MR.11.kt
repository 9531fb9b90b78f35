package com.obsatro.sdk.asset.roadshield

import com.obsatro.sdk.asset.R
import dev.icerock.moko.resources.ImageResource
import dev.icerock.moko.resources.PluralsResource
import dev.icerock.moko.resources.ResourceContainer
import dev.icerock.moko.resources.StringResource

/**
 * MR groups resources by kind, so shared code works with ImageResource, PluralsResource and
 * StringResource values instead of raw Android R ids.
 */
object MR {


    /**
     * Each entry wraps an Android drawable id from R.drawable, and the property name matches the
     * drawable name exactly. The id is a compile-time constant, so a drawable removed from
     * resources fails the build here rather than at runtime.
     */
    object images : ResourceContainer<ImageResource> {
        val usa_mobus_6755_4_night_black: ImageResource = ImageResource(R.drawable.usa_mobus_6755_4_night_black)

        /**
         * Day and night variants of a shield differ only in that segment of the name. A
         * theme-based choice therefore swaps just that part.
         */
        val usa_mt_6800_2_day_black: ImageResource = ImageResource(R.drawable.usa_mt_6800_2_day_black)

        val usa_mt_6800_2_night_black: ImageResource = ImageResource(R.drawable.usa_mt_6800_2_night_black)

        val usa_mt_6800_3_day_black: ImageResource = ImageResource(R.drawable.usa_mt_6800_3_day_black)

        val usa_mt_6800_3_night_black: ImageResource = ImageResource(R.drawable.usa_mt_6800_3_night_black)

        val usa_mt_6800_4_day_black: ImageResource = ImageResource(R.drawable.usa_mt_6800_4_day_black)

        val usa_mt_6800_4_night_black: ImageResource = ImageResource(R.drawable.usa_mt_6800_4_night_black)

        val usa_mt_6806_3_day_black: ImageResource = ImageResource(R.drawable.usa_mt_6806_3_day_black)

        val usa_mt_6806_3_night_black: ImageResource = ImageResource(R.drawable.usa_mt_6806_3_night_black)

        val usa_nc_7150_2_day_black: ImageResource = ImageResource(R.drawable.usa_nc_7150_2_day_black)

        val usa_nc_7150_2_night_black: ImageResource = ImageResource(R.drawable.usa_nc_7150_2_night_black)

        val usa_nc_7150_3_day_black: ImageResource = ImageResource(R.drawable.usa_nc_7150_3_day_black)

        val usa_nc_7150_3_night_black: ImageResource = ImageResource(R.drawable.usa_nc_7150_3_night_black)

        val usa_nd_7200_2_day_black: ImageResource = ImageResource(R.drawable.usa_nd_7200_2_day_black)

        val usa_nd_7200_2_night_black: ImageResource = ImageResource(R.drawable.usa_nd_7200_2_night_black)

        val usa_nd_7200_3_day_black: ImageResource = ImageResource(R.drawable.usa_nd_7200_3_day_black)

        val usa_nd_7200_3_night_black: ImageResource = ImageResource(R.drawable.usa_nd_7200_3_night_black)

        val usa_nd_7200_4_day_black: ImageResource = ImageResource(R.drawable.usa_nd_7200_4_day_black)

        val usa_nd_7200_4_night_black: ImageResource = ImageResource(R.drawable.usa_nd_7200_4_night_black)

        val usa_ne_6850_2_day_black: ImageResource = ImageResource(R.drawable.usa_ne_6850_2_day_black)

        val usa_ne_6850_2_night_black: ImageResource = ImageResource(R.drawable.usa_ne_6850_2_night_black)

        val usa_ne_6850_3_day_black: ImageResource = ImageResource(R.drawable.usa_ne_6850_3_day_black)

        val usa_ne_6850_3_night_black: ImageResource = ImageResource(R.drawable.usa_ne_6850_3_night_black)

        val usa_nh_6950_2_day_black: ImageResource = ImageResource(R.drawable.usa_nh_6950_2_day_black)

        val usa_nh_6950_2_night_black: ImageResource = ImageResource(R.drawable.usa_nh_6950_2_night_black)

        val usa_nh_6950_3_day_black: ImageResource = ImageResource(R.drawable.usa_nh_6950_3_day_black)

        val usa_nh_6950_3_night_black: ImageResource = ImageResource(R.drawable.usa_nh_6950_3_night_black)

        val usa_nh_6950_4_day_black: ImageResource = ImageResource(R.drawable.usa_nh_6950_4_day_black)

        val usa_nh_6950_4_night_black: ImageResource = ImageResource(R.drawable.usa_nh_6950_4_night_black)

        val usa_njbus_7010_2_day_black: ImageResource = ImageResource(R.drawable.usa_njbus_7010_2_day_black)

        val usa_njbus_7010_2_night_black: ImageResource = ImageResource(R.drawable.usa_njbus_7010_2_night_black)

        val usa_njbus_7010_3_day_black: ImageResource = ImageResource(R.drawable.usa_njbus_7010_3_day_black)

        val usa_njbus_7010_3_night_black: ImageResource = ImageResource(R.drawable.usa_njbus_7010_3_night_black)

        val usa_njbus_7010_4_day_black: ImageResource = ImageResource(R.drawable.usa_njbus_7010_4_day_black)

        val usa_njbus_7010_4_night_black: ImageResource = ImageResource(R.drawable.usa_njbus_7010_4_night_black)

        val usa_nm_7050_2_day_black: ImageResource = ImageResource(R.drawable.usa_nm_7050_2_day_black)

        val usa_nm_7050_2_night_black: ImageResource = ImageResource(R.drawable.usa_nm_7050_2_night_black)
    }
    /**
     * Empty containers. This module declares no plural or string resources, but MR still exposes
     * all three kinds, so callers can refer to each kind the same way.
     */
    object plurals : ResourceContainer<PluralsResource>
    object strings : ResourceContainer<StringResource>
}
