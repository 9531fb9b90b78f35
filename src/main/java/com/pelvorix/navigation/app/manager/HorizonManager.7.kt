package com.pelvorix.navigation.app.manager

import com.pelvorix.navigation.app.PTVApplication.Companion.context
import com.pelvorix.navigation.app.R
import com.pelvorix.navigation.app.Stop
import com.pelvorix.navigation.app.viewmodel.MainViewModel
import com.obsatro.sdk.routing.route.RouteStop
import com.obsatro.sdk.safetylocations.model.SafetyLocation
import com.obsatro.sdk.safetylocations.model.SafetyLocationType
import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneId

class HorizonManager(private val mainViewModel: MainViewModel) {

    /**
     * Any type not listed falls back to the general safety warner label.
     */
    private fun getSafetyLocationTypeText(safetyLocation: SafetyLocation): String {
        return when {
            safetyLocation.type == SafetyLocationType.FixedSpeedCamera ->
                context().getString(R.string.safety_warner_fixed_speed_cam)
            safetyLocation.type == SafetyLocationType.MobileSpeedCamera ->
                context().getString(R.string.safety_warner_mobile_speed_cam)
            safetyLocation.type == SafetyLocationType.RedLightCamera ->
                context().getString(R.string.safety_warner_red_light_cam)
            safetyLocation.type == SafetyLocationType.RedLightSpeedCamera ->
                context().getString(R.string.safety_warner_red_light_speed_cam)
            safetyLocation.type == SafetyLocationType.RestrictionCamera ->
                context().getString(R.string.safety_warner_restriction_cam)
            safetyLocation.type == SafetyLocationType.AverageSpeedZone ->
                context().getString(R.string.safety_warner_average_speed_zone)
            safetyLocation.type == SafetyLocationType.DangerZone ->
                context().getString(R.string.safety_warner_danger_zone)
            safetyLocation.type == SafetyLocationType.LikelyMobileZone ->
                context().getString(R.string.safety_warner_likely_mobile_zone)
            safetyLocation.type == SafetyLocationType.RiskZone ->
                context().getString(R.string.safety_warner_risk_zone)
            safetyLocation.type == SafetyLocationType.SpeedEnforcementZone ->
                context().getString(R.string.safety_warner_speed_enforcement_zone)
            else -> context().getString(R.string.settings_assistants_safety_warner)
        }
    }

    /**
     * Returns an empty string when the time is null, so callers can append the result without a
     * check. Otherwise the text starts with " | ", then the arrival clock time, then the remaining
     * travel time.
     */
    private fun getEtaAndTravelTimeText(timeToDestinationInSeconds: Long?): String {
        return if (timeToDestinationInSeconds == null) ""
        else {
            // Arrival is the current instant plus the remaining seconds, read in the device's
            // default zone. Only hour and minute are used, so the date is dropped. For example,
            // 23:50 plus 1200 seconds gives 00:10.
            val etaText = LocalDateTime.ofInstant(
                Instant.now().plusSeconds(timeToDestinationInSeconds),
                ZoneId.systemDefault()
            ).run {
                " | " + mainViewModel.localizationManager.getTimeString(hour, minute) + " | " +
                        mainViewModel.localizationManager.getTimeSpanInHoursWithUnit(timeToDestinationInSeconds)
            }
            etaText
        }
    }

    fun getNoTrafficIcon(): Int = R.drawable.ic_traffic_notraffic

    enum class BindPayload {
        None,
        OnlyUpdateDistance,
    }

    data class HorizonManagerWayPoint(
        val stop: Stop,
        val routeStop: RouteStop,
        val index: Int,
    )

}
