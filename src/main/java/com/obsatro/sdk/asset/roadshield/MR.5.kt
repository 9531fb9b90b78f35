package com.obsatro.sdk.asset.roadshield

import com.obsatro.sdk.asset.R
import dev.icerock.moko.resources.ImageResource
import dev.icerock.moko.resources.ResourceContainer

/**
 * MR declares no members of its own. Callers go through the nested object, as MR.images.<name>, so
 * the outer class never needs an instance.
 */
public class MR {
  /**
   * A Kotlin object has a single instance, initialized on first access to any member. That first
   * access builds every ImageResource below in one go, and JVM class initialization makes this
   * happen once even if several threads touch it. The ids come from com.obsatro.sdk.asset.R, not an
   * R in this package, so every drawable named here must belong to that module's resources.
   */
  public object images : ResourceContainer<ImageResource> {
    /**
     * Each property name is exactly the name of its drawable. Renaming a drawable without renaming
     * the property breaks compilation at the R.drawable reference. Renaming only the property
     * changes the public name that callers compile against. Names follow
     * usa_<segment>_<number>_<digit>_<day|night>_<suffix>, for example
     * usa_interbus_5415_4_day_white.
     */
    public val usa_interbus_5415_4_day_white: ImageResource =
        ImageResource(R.drawable.usa_interbus_5415_4_day_white)

    /**
     * Day and night entries come in pairs that differ only in that one segment. Code that swaps
     * between them by rewriting the name depends on both members of the pair being declared.
     */
    public val usa_interbus_5415_4_night_white: ImageResource =
        ImageResource(R.drawable.usa_interbus_5415_4_night_white)

    /**
     * Not every set has the same digits. This set has only 2 and 3, while the next set has 2, 3
     * and 4. A name assembled from a digit that is not declared matches no property.
     */
    public val usa_ks_6300_2_day_black: ImageResource =
        ImageResource(R.drawable.usa_ks_6300_2_day_black)

    public val usa_ks_6300_2_night_black: ImageResource =
        ImageResource(R.drawable.usa_ks_6300_2_night_black)

    public val usa_ks_6300_3_day_black: ImageResource =
        ImageResource(R.drawable.usa_ks_6300_3_day_black)

    public val usa_ks_6300_3_night_black: ImageResource =
        ImageResource(R.drawable.usa_ks_6300_3_night_black)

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

    public val usa_md_6500_2_day_black: ImageResource =
        ImageResource(R.drawable.usa_md_6500_2_day_black)

    public val usa_md_6500_2_night_black: ImageResource =
        ImageResource(R.drawable.usa_md_6500_2_night_black)

    public val usa_md_6500_3_day_black: ImageResource =
        ImageResource(R.drawable.usa_md_6500_3_day_black)

    public val usa_md_6500_3_night_black: ImageResource =
        ImageResource(R.drawable.usa_md_6500_3_night_black)

    public val usa_mi_6600_2_day_black: ImageResource =
        ImageResource(R.drawable.usa_mi_6600_2_day_black)

    public val usa_mi_6600_2_night_black: ImageResource =
        ImageResource(R.drawable.usa_mi_6600_2_night_black)

    public val usa_mi_6600_3_day_black: ImageResource =
        ImageResource(R.drawable.usa_mi_6600_3_day_black)

    public val usa_mi_6600_3_night_black: ImageResource =
        ImageResource(R.drawable.usa_mi_6600_3_night_black)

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
     * The final segment changes between sets: this set ends in white, not black. The suffix is
     * part of the name, so a lookup built from the other segments must carry it as well.
     */
    public val usa_mn_6650_2_day_white: ImageResource =
        ImageResource(R.drawable.usa_mn_6650_2_day_white)

    public val usa_mn_6650_2_night_white: ImageResource =
        ImageResource(R.drawable.usa_mn_6650_2_night_white)

    public val usa_mn_6650_3_day_white: ImageResource =
        ImageResource(R.drawable.usa_mn_6650_3_day_white)

    public val usa_mn_6650_3_night_white: ImageResource =
        ImageResource(R.drawable.usa_mn_6650_3_night_white)

    public val usa_mo_6750_2_day_black: ImageResource =
        ImageResource(R.drawable.usa_mo_6750_2_day_black)

    public val usa_mo_6750_2_night_black: ImageResource =
        ImageResource(R.drawable.usa_mo_6750_2_night_black)

    public val usa_mo_6750_3_day_black: ImageResource =
        ImageResource(R.drawable.usa_mo_6750_3_day_black)

    public val usa_mo_6750_3_night_black: ImageResource =
        ImageResource(R.drawable.usa_mo_6750_3_night_black)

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
     * This shares its two-letter segment with the 6800 entries above but has a different number
     * and only the digit 3. The two-letter segment alone does not identify one set.
     */
    public val usa_mt_6806_3_day_black: ImageResource =
        ImageResource(R.drawable.usa_mt_6806_3_day_black)

    public val usa_mt_6806_3_night_black: ImageResource =
        ImageResource(R.drawable.usa_mt_6806_3_night_black)

    public val usa_nc_7150_2_day_black: ImageResource =
        ImageResource(R.drawable.usa_nc_7150_2_day_black)

    public val usa_nc_7150_2_night_black: ImageResource =
        ImageResource(R.drawable.usa_nc_7150_2_night_black)

    public val usa_nc_7150_3_day_black: ImageResource =
        ImageResource(R.drawable.usa_nc_7150_3_day_black)

    public val usa_nc_7150_3_night_black: ImageResource =
        ImageResource(R.drawable.usa_nc_7150_3_night_black)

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

    public val usa_ne_6850_2_day_black: ImageResource =
        ImageResource(R.drawable.usa_ne_6850_2_day_black)

    public val usa_ne_6850_2_night_black: ImageResource =
        ImageResource(R.drawable.usa_ne_6850_2_night_black)

    public val usa_ne_6850_3_day_black: ImageResource =
        ImageResource(R.drawable.usa_ne_6850_3_day_black)

    public val usa_ne_6850_3_night_black: ImageResource =
        ImageResource(R.drawable.usa_ne_6850_3_night_black)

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

    public val usa_nv_6900_2_day_black: ImageResource =
        ImageResource(R.drawable.usa_nv_6900_2_day_black)

    public val usa_nv_6900_2_night_black: ImageResource =
        ImageResource(R.drawable.usa_nv_6900_2_night_black)

    public val usa_nv_6900_3_day_black: ImageResource =
        ImageResource(R.drawable.usa_nv_6900_3_day_black)

    public val usa_nv_6900_3_night_black: ImageResource =
        ImageResource(R.drawable.usa_nv_6900_3_night_black)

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

    public val usa_oh_7250_2_day_black: ImageResource =
        ImageResource(R.drawable.usa_oh_7250_2_day_black)

    public val usa_oh_7250_2_night_black: ImageResource =
        ImageResource(R.drawable.usa_oh_7250_2_night_black)

    public val usa_oh_7250_3_day_black: ImageResource =
        ImageResource(R.drawable.usa_oh_7250_3_day_black)

    public val usa_oh_7250_3_night_black: ImageResource =
        ImageResource(R.drawable.usa_oh_7250_3_night_black)

    public val usa_ok_7300_2_day_black: ImageResource =
        ImageResource(R.drawable.usa_ok_7300_2_day_black)

    public val usa_ok_7300_2_night_black: ImageResource =
        ImageResource(R.drawable.usa_ok_7300_2_night_black)

    public val usa_ok_7300_3_day_black: ImageResource =
        ImageResource(R.drawable.usa_ok_7300_3_day_black)

    public val usa_ok_7300_3_night_black: ImageResource =
        ImageResource(R.drawable.usa_ok_7300_3_night_black)

    public val usa_or_7350_2_day_black: ImageResource =
        ImageResource(R.drawable.usa_or_7350_2_day_black)

    public val usa_or_7350_2_night_black: ImageResource =
        ImageResource(R.drawable.usa_or_7350_2_night_black)

    public val usa_or_7350_3_day_black: ImageResource =
        ImageResource(R.drawable.usa_or_7350_3_day_black)

    public val usa_or_7350_3_night_black: ImageResource =
        ImageResource(R.drawable.usa_or_7350_3_night_black)

    public val usa_pa_7400_2_day_black: ImageResource =
        ImageResource(R.drawable.usa_pa_7400_2_day_black)

    public val usa_pa_7400_2_night_black: ImageResource =
        ImageResource(R.drawable.usa_pa_7400_2_night_black)

    public val usa_pa_7400_3_day_black: ImageResource =
        ImageResource(R.drawable.usa_pa_7400_3_day_black)

    public val usa_pa_7400_3_night_black: ImageResource =
        ImageResource(R.drawable.usa_pa_7400_3_night_black)

    /**
     * The same two-letter segment as the 7400 entries, but with a different number, a different
     * suffix (white instead of black), and only the digit 2.
     */
    public val usa_pa_7446_2_day_white: ImageResource =
        ImageResource(R.drawable.usa_pa_7446_2_day_white)

    public val usa_pa_7446_2_night_white: ImageResource =
        ImageResource(R.drawable.usa_pa_7446_2_night_white)

    public val usa_ri_7450_2_day_black: ImageResource =
        ImageResource(R.drawable.usa_ri_7450_2_day_black)

    public val usa_ri_7450_2_night_black: ImageResource =
        ImageResource(R.drawable.usa_ri_7450_2_night_black)

    public val usa_ri_7450_3_day_black: ImageResource =
        ImageResource(R.drawable.usa_ri_7450_3_day_black)

    public val usa_ri_7450_3_night_black: ImageResource =
        ImageResource(R.drawable.usa_ri_7450_3_night_black)

    /**
     * The suffix here is blue2, with the trailing digit kept as part of the name, so blue alone
     * matches no property.
     */
    public val usa_sc_7500_2_day_blue2: ImageResource =
        ImageResource(R.drawable.usa_sc_7500_2_day_blue2)

    public val usa_sc_7500_2_night_blue2: ImageResource =
        ImageResource(R.drawable.usa_sc_7500_2_night_blue2)

    public val usa_sc_7500_3_day_blue2: ImageResource =
        ImageResource(R.drawable.usa_sc_7500_3_day_blue2)

    public val usa_sc_7500_3_night_blue2: ImageResource =
        ImageResource(R.drawable.usa_sc_7500_3_night_blue2)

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

    public val usa_tn_7600_2_day_black: ImageResource =
        ImageResource(R.drawable.usa_tn_7600_2_day_black)

    public val usa_tn_7600_2_night_black: ImageResource =
        ImageResource(R.drawable.usa_tn_7600_2_night_black)

    public val usa_tn_7600_3_day_black: ImageResource =
        ImageResource(R.drawable.usa_tn_7600_3_day_black)

    public val usa_tn_7600_3_night_black: ImageResource =
        ImageResource(R.drawable.usa_tn_7600_3_night_black)

    /**
     * A second number under the same two-letter segment as 7600. Both sets are declared in full
     * for digits 2 and 3.
     */
    public val usa_tn_7610_2_day_black: ImageResource =
        ImageResource(R.drawable.usa_tn_7610_2_day_black)

    public val usa_tn_7610_2_night_black: ImageResource =
        ImageResource(R.drawable.usa_tn_7610_2_night_black)

    public val usa_tn_7610_3_day_black: ImageResource =
        ImageResource(R.drawable.usa_tn_7610_3_day_black)

    public val usa_tn_7610_3_night_black: ImageResource =
        ImageResource(R.drawable.usa_tn_7610_3_night_black)

    public val usa_tx_7650_2_day_black: ImageResource =
        ImageResource(R.drawable.usa_tx_7650_2_day_black)

    public val usa_tx_7650_2_night_black: ImageResource =
        ImageResource(R.drawable.usa_tx_7650_2_night_black)

    public val usa_tx_7650_3_day_black: ImageResource =
        ImageResource(R.drawable.usa_tx_7650_3_day_black)

    public val usa_tx_7650_3_night_black: ImageResource =
        ImageResource(R.drawable.usa_tx_7650_3_night_black)

    /**
     * Three numbers appear under this two-letter segment: 7650, 8300 and 8303. Their digit ranges
     * differ, 2 to 4 for 8300 and 2 to 3 for the other two.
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
     * A segment ending in bus has its own number, 7660, separate from the 7650 entries that share
     * the same leading letters.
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

    public val usa_ut_7700_2_day_black: ImageResource =
        ImageResource(R.drawable.usa_ut_7700_2_day_black)

    public val usa_ut_7700_2_night_black: ImageResource =
        ImageResource(R.drawable.usa_ut_7700_2_night_black)

    public val usa_ut_7700_3_day_black: ImageResource =
        ImageResource(R.drawable.usa_ut_7700_3_day_black)

    public val usa_ut_7700_3_night_black: ImageResource =
        ImageResource(R.drawable.usa_ut_7700_3_night_black)

    public val usa_va_7800_2_day_black: ImageResource =
        ImageResource(R.drawable.usa_va_7800_2_day_black)

    public val usa_va_7800_2_night_black: ImageResource =
        ImageResource(R.drawable.usa_va_7800_2_night_black)

    public val usa_va_7800_3_day_black: ImageResource =
        ImageResource(R.drawable.usa_va_7800_3_day_black)

    public val usa_va_7800_3_night_black: ImageResource =
        ImageResource(R.drawable.usa_va_7800_3_night_black)

    /**
     * The suffix here is green2, kept whole as part of the name, in the same way as blue2 above.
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

  }

}
