package com.obsatro.sdk.asset.roadshield

import com.obsatro.sdk.asset.R
import dev.icerock.moko.resources.ImageResource
import dev.icerock.moko.resources.ResourceContainer

/**
 * Although the members below are declared public, this object is internal, so they can be reached
 * only from inside this module.
 */
internal object MR {
  /**
   * Implementing ResourceContainer lets moko-resources code treat these images as one group of
   * ImageResource values. Every property here must stay an ImageResource.
   */
  public object images : ResourceContainer<ImageResource> {
    /**
     * Each property has the same name as the drawable it wraps in com.obsatro.sdk.asset.R. Renaming
     * or deleting a drawable file breaks compilation here, so keep both names in step. All
     * properties are set when images is first accessed, as with any Kotlin object.
     */
    public val rectangle_blue2_white_5_day_white: ImageResource =
        ImageResource(R.drawable.rectangle_blue2_white_5_day_white)

    public val rectangle_blue2_white_5_night_white: ImageResource =
        ImageResource(R.drawable.rectangle_blue2_white_5_night_white)

    public val rectangle_blue2_white_6_day_white: ImageResource =
        ImageResource(R.drawable.rectangle_blue2_white_6_day_white)

    public val rectangle_blue2_white_6_night_white: ImageResource =
        ImageResource(R.drawable.rectangle_blue2_white_6_night_white)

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

    public val rectangle_brown2_white_3_day_white: ImageResource =
        ImageResource(R.drawable.rectangle_brown2_white_3_day_white)

    public val rectangle_brown2_white_3_night_white: ImageResource =
        ImageResource(R.drawable.rectangle_brown2_white_3_night_white)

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

    /**
     * Unlike the entries above, this name has no matching night entry in this object. Code that
     * builds a night name from a day name finds nothing for this one.
     */
    public val rectangle_green2_white_6_day_white: ImageResource =
        ImageResource(R.drawable.rectangle_green2_white_6_day_white)

    /**
     * This name uses a shield02 prefix, while every other entry here starts with rectangle.
     */
    public val shield02_white_black_2_day_black: ImageResource =
        ImageResource(R.drawable.shield02_white_black_2_day_black)
  }
}
