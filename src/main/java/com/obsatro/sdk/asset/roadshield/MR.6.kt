package com.obsatro.sdk.asset.roadshield

import com.obsatro.sdk.asset.R
import dev.icerock.moko.resources.ImageResource
import dev.icerock.moko.resources.ResourceContainer

/**
 * Each property wraps a drawable id from the module's R class, so renaming or removing a drawable
 * breaks compilation here rather than failing at runtime.
 */
object MR {

    /**
     * Implements ResourceContainer<ImageResource> so moko-resources code can handle these entries
     * as one set. Each property name equals its drawable name, so any lookup by name depends on
     * the two staying identical.
     */
    object images : ResourceContainer<ImageResource> {
        /**
         * Shield entries come in day/night pairs whose names differ only in that word. A caller
         * that builds one name from the other by swapping the word finds no property if only one
         * half of a pair is added.
         */
        val argentina__360_2_day_black = ImageResource(R.drawable.argentina__360_2_day_black)

        val argentina__360_2_night_black = ImageResource(R.drawable.argentina__360_2_night_black)

        val argentina__360_3_day_black = ImageResource(R.drawable.argentina__360_3_day_black)

        val argentina__360_3_night_black = ImageResource(R.drawable.argentina__360_3_night_black)

        val argentina__360_4_day_black = ImageResource(R.drawable.argentina__360_4_day_black)

        val argentina__360_4_night_black = ImageResource(R.drawable.argentina__360_4_night_black)

        val australia__420_2_day_black = ImageResource(R.drawable.australia__420_2_day_black)

        val australia__420_2_night_black = ImageResource(R.drawable.australia__420_2_night_black)

        val canada__1000_2_day_black = ImageResource(R.drawable.canada__1000_2_day_black)

        val canada__1000_2_night_black = ImageResource(R.drawable.canada__1000_2_night_black)

        val canada__1000_3_day_black = ImageResource(R.drawable.canada__1000_3_day_black)

        val canada__1000_3_night_black = ImageResource(R.drawable.canada__1000_3_night_black)

        val canada_ab_1040_2_day_black = ImageResource(R.drawable.canada_ab_1040_2_day_black)

        val canada_ab_1040_2_night_black = ImageResource(R.drawable.canada_ab_1040_2_night_black)

        val canada_ab_1045_1_day_white = ImageResource(R.drawable.canada_ab_1045_1_day_white)

        val canada_ab_1045_1_night_white = ImageResource(R.drawable.canada_ab_1045_1_night_white)

        val canada_ab_1050_2_day_black = ImageResource(R.drawable.canada_ab_1050_2_day_black)

        val canada_ab_1050_2_night_black = ImageResource(R.drawable.canada_ab_1050_2_night_black)

        val canada_ab_1050_3_day_black = ImageResource(R.drawable.canada_ab_1050_3_day_black)

        val canada_ab_1050_3_night_black = ImageResource(R.drawable.canada_ab_1050_3_night_black)

        val canada_ab_1055_2_day_black = ImageResource(R.drawable.canada_ab_1055_2_day_black)

        val canada_ab_1055_2_night_black = ImageResource(R.drawable.canada_ab_1055_2_night_black)

        val canada_ab_1055_3_day_black = ImageResource(R.drawable.canada_ab_1055_3_day_black)

        val canada_ab_1055_3_night_black = ImageResource(R.drawable.canada_ab_1055_3_night_black)

        val canada_ab_1060_2_day_black = ImageResource(R.drawable.canada_ab_1060_2_day_black)

        val canada_ab_1060_2_night_black = ImageResource(R.drawable.canada_ab_1060_2_night_black)

        val canada_ab_1065_2_day_black = ImageResource(R.drawable.canada_ab_1065_2_day_black)

        val canada_ab_1065_2_night_black = ImageResource(R.drawable.canada_ab_1065_2_night_black)

        val canada_ab_1651_2_day_black = ImageResource(R.drawable.canada_ab_1651_2_day_black)

        val canada_ab_1651_2_night_black = ImageResource(R.drawable.canada_ab_1651_2_night_black)

        val canada_bc_1105_2_day_blue2 = ImageResource(R.drawable.canada_bc_1105_2_day_blue2)

        val canada_bc_1105_2_night_blue2 = ImageResource(R.drawable.canada_bc_1105_2_night_blue2)

        val canada_bc_1105_3_day_blue2 = ImageResource(R.drawable.canada_bc_1105_3_day_blue2)

        val canada_bc_1105_3_night_blue2 = ImageResource(R.drawable.canada_bc_1105_3_night_blue2)

        val canada_mb_1150_2_day_black = ImageResource(R.drawable.canada_mb_1150_2_day_black)

        val canada_mb_1150_2_night_black = ImageResource(R.drawable.canada_mb_1150_2_night_black)

        val canada_mb_1150_3_day_black = ImageResource(R.drawable.canada_mb_1150_3_day_black)

        val canada_mb_1150_3_night_black = ImageResource(R.drawable.canada_mb_1150_3_night_black)

        /**
         * This name has no day or night word, so the same image serves both themes.
         */
        val exit_left = ImageResource(R.drawable.exit_left)

        /**
         * Only the night variant of this shield is declared here, so swapping the word to day
         * gives a name with no matching property.
         */
        val usa_vt_7750_4_night_green2 = ImageResource(R.drawable.usa_vt_7750_4_night_green2)

        val usa_wa_7850_2_day_black = ImageResource(R.drawable.usa_wa_7850_2_day_black)

        val usa_wa_7850_2_night_black = ImageResource(R.drawable.usa_wa_7850_2_night_black)

        val usa_wa_7850_3_day_black = ImageResource(R.drawable.usa_wa_7850_3_day_black)

        val usa_wa_7850_3_night_black = ImageResource(R.drawable.usa_wa_7850_3_night_black)

        val usa_wi_7950_2_day_black = ImageResource(R.drawable.usa_wi_7950_2_day_black)

        val usa_wi_7950_2_night_black = ImageResource(R.drawable.usa_wi_7950_2_night_black)

        val usa_wi_7950_3_day_black = ImageResource(R.drawable.usa_wi_7950_3_day_black)

        val usa_wi_7950_3_night_black = ImageResource(R.drawable.usa_wi_7950_3_night_black)

        val usa_wy_8000_2_day_black = ImageResource(R.drawable.usa_wy_8000_2_day_black)

        val usa_wy_8000_2_night_black = ImageResource(R.drawable.usa_wy_8000_2_night_black)

        val usa_wy_8000_3_day_black = ImageResource(R.drawable.usa_wy_8000_3_day_black)

        val usa_wy_8000_3_night_black = ImageResource(R.drawable.usa_wy_8000_3_night_black)

        val venezuela__961_2_day_black = ImageResource(R.drawable.venezuela__961_2_day_black)

        val venezuela__961_2_night_black = ImageResource(R.drawable.venezuela__961_2_night_black)

        val venezuela__961_3_day_black = ImageResource(R.drawable.venezuela__961_3_day_black)

        val venezuela__961_3_night_black = ImageResource(R.drawable.venezuela__961_3_night_black)

        val venezuela__961_4_day_black = ImageResource(R.drawable.venezuela__961_4_day_black)

        val venezuela__961_4_night_black = ImageResource(R.drawable.venezuela__961_4_night_black)
    }
}
