package com.obsatro.sdk.navigation.horizon.elements.countryinformation

import com.obsatro.quantity.Distance
import com.obsatro.quantity.Speed
import com.obsatro.sdk.location.DrivingSide
import com.obsatro.sdk.navigation.horizon.elements.HorizonElement
import java.util.TimeZone

/**
 * Information about the country and region the path runs through.
 *
 * @property countryCodeIso3 The ISO 3166-1 alpha-3 code of the country.
 * @property regionCode The code of the region.
 * @property drivingSide The driving side in the country.
 * @property timezone The time zone, if known.
 * @property speedUnit The unit speeds are signposted in.
 * @property regionalSpeedLimits The default speed limits of the region.
 * @property country The name of the country, if known.
 * @property region The name of the region, if known.
 */
public data class CountryInformationElement(
    override val id: Int,
    override val pathId: Int,
    override val startOffset: Distance,
    override val endOffset: Distance,
    public val countryCodeIso3: String,
    public val regionCode: String,
    public val drivingSide: DrivingSide,
    public val timezone: TimeZone?,
    public val speedUnit: Speed.Unit,
    public val regionalSpeedLimits: List<RegionalSpeedLimit>,
    public val country: String?,
    public val region: String?,
) : HorizonElement
