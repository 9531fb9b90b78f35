package com.pelvorix.navigation.app.manager

import android.content.Context
import android.text.Spanned.SPAN_INCLUSIVE_EXCLUSIVE
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import androidx.core.content.ContextCompat
import com.pelvorix.navigation.app.PTVApplication
import com.pelvorix.navigation.app.R
import com.pelvorix.navigation.app.viewmodel.MainViewModel
import com.obsatro.quantity.Distance
import com.obsatro.sdk.routing.route.section.traffic.MagnitudeOfDelay
import com.obsatro.sdk.routing.route.section.traffic.SimpleCategory
import com.obsatro.sdk.routing.route.section.traffic.Tec
import com.obsatro.sdk.routing.route.section.traffic.TrafficSection
import kotlin.math.ceil
import kotlin.math.max
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration

class HorizonManager(
    private val context: Context,
    private val mainViewModel: MainViewModel
) {
    fun getTrafficIcon(trafficSection: TrafficSection): Int {
        // The when has no else branch, so it must stay exhaustive over SimpleCategory.
        return when (trafficSection.simpleCategory) {
            // An unrecognised or missing magnitude for a jam falls back to the slow icon. The
            // other categories fall back to a no-delay variant.
            SimpleCategory.JAM -> when (trafficSection.magnitudeOfDelay) {
                MagnitudeOfDelay.SLOW -> R.drawable.traffic_slow_bg_base
                MagnitudeOfDelay.QUEUING -> R.drawable.traffic_queueing_bg_base
                MagnitudeOfDelay.STATIONARY -> R.drawable.traffic_stationary_bg_base
                else -> R.drawable.traffic_slow_bg_base
            }
            SimpleCategory.ROAD_WORK -> when (trafficSection.magnitudeOfDelay) {
                MagnitudeOfDelay.SLOW -> R.drawable.traffic_slow_roadworks
                MagnitudeOfDelay.QUEUING -> R.drawable.traffic_queueing_roadworks
                MagnitudeOfDelay.STATIONARY -> R.drawable.traffic_stationary_roadworks
                else -> R.drawable.traffic_no_delay_roadworks
            }
            // Closures use one icon whatever the magnitude of delay.
            SimpleCategory.ROAD_CLOSURE -> R.drawable.traffic_road_closed
            SimpleCategory.OTHER -> when (trafficSection.magnitudeOfDelay) {
                MagnitudeOfDelay.SLOW -> R.drawable.traffic_slow_info
                MagnitudeOfDelay.QUEUING -> R.drawable.traffic_queueing_info
                MagnitudeOfDelay.STATIONARY -> R.drawable.traffic_stationary_info
                else -> R.drawable.traffic_no_delay_info
            }
        }
    }

    /**
     * Cause lines come before the effect line. Every line starts with "- " and ends with "\n", so
     * the result is either empty or ends in a newline.
     */
    fun getTrafficCauseAndEffectString(trafficSection: TrafficSection): String {
        return getTrafficCauseString(trafficSection) + getTrafficEffectString(trafficSection)
    }

    private fun getTrafficEffectString(trafficSection: TrafficSection): String {
        var effectString = ""
        if (trafficSection.tec != null) {
            // Only effect codes 2 to 8 produce a line. Every other code, including 1, adds
            // nothing.
            effectString = when (trafficSection.tec!!.effectCode) {
                2 -> "- " + PTVApplication.context().getString(R.string.traffic_flow_2) + "\n"
                3 -> "- " + PTVApplication.context().getString(R.string.traffic_flow_3) + "\n"
                4 -> "- " + PTVApplication.context().getString(R.string.traffic_flow_4) + "\n"
                5 -> "- " + PTVApplication.context().getString(R.string.traffic_flow_5) + "\n"
                6 -> "- " + PTVApplication.context().getString(R.string.traffic_flow_6) + "\n"
                7 -> "- " + PTVApplication.context().getString(R.string.traffic_flow_7) + "\n"
                8 -> "- " + PTVApplication.context().getString(R.string.traffic_flow_8) + "\n"
                else -> ""
            }
        }
        return effectString
    }

    private fun getTrafficCauseString(trafficSection: TrafficSection): String {
        var causeString = ""
        // A missing Tec or an empty cause list yields an empty string.
        if (trafficSection.tec != null) {
            if (trafficSection.tec!!.causes.size > 0) {
                // Each cause adds one line, in list order, so repeated cause codes give repeated
                // lines. Codes outside 1 to 31 and 100 are skipped silently.
                for (cause in trafficSection.tec!!.causes) {
                    causeString += when (cause.mainCauseCode) {
                        1 -> "- " + PTVApplication.context().getString(R.string.traffic_cause_01) + "\n"
                        2 -> "- " + PTVApplication.context().getString(R.string.traffic_cause_02) + "\n"
                        3 -> "- " + PTVApplication.context().getString(R.string.traffic_cause_03) + "\n"
                        4 -> "- " + PTVApplication.context().getString(R.string.traffic_cause_04) + "\n"
                        5 -> "- " + PTVApplication.context().getString(R.string.traffic_cause_05) + "\n"
                        6 -> "- " + PTVApplication.context().getString(R.string.traffic_cause_06) + "\n"
                        7 -> "- " + PTVApplication.context().getString(R.string.traffic_cause_07) + "\n"
                        8 -> "- " + PTVApplication.context().getString(R.string.traffic_cause_08) + "\n"
                        9 -> "- " + PTVApplication.context().getString(R.string.traffic_cause_09) + "\n"
                        10 -> "- " + PTVApplication.context().getString(R.string.traffic_cause_10) + "\n"
                        11 -> "- " + PTVApplication.context().getString(R.string.traffic_cause_11) + "\n"
                        12 -> "- " + PTVApplication.context().getString(R.string.traffic_cause_12) + "\n"
                        13 -> "- " + PTVApplication.context().getString(R.string.traffic_cause_13) + "\n"
                        14 -> "- " + PTVApplication.context().getString(R.string.traffic_cause_14) + "\n"
                        15 -> "- " + PTVApplication.context().getString(R.string.traffic_cause_15) + "\n"
                        16 -> "- " + PTVApplication.context().getString(R.string.traffic_cause_16) + "\n"
                        17 -> "- " + PTVApplication.context().getString(R.string.traffic_cause_17) + "\n"
                        18 -> "- " + PTVApplication.context().getString(R.string.traffic_cause_18) + "\n"
                        19 -> "- " + PTVApplication.context().getString(R.string.traffic_cause_19) + "\n"
                        20 -> "- " + PTVApplication.context().getString(R.string.traffic_cause_20) + "\n"
                        21 -> "- " + PTVApplication.context().getString(R.string.traffic_cause_21) + "\n"
                        22 -> "- " + PTVApplication.context().getString(R.string.traffic_cause_22) + "\n"
                        23 -> "- " + PTVApplication.context().getString(R.string.traffic_cause_23) + "\n"
                        24 -> "- " + PTVApplication.context().getString(R.string.traffic_cause_24) + "\n"
                        25 -> "- " + PTVApplication.context().getString(R.string.traffic_cause_25) + "\n"
                        26 -> "- " + PTVApplication.context().getString(R.string.traffic_cause_26) + "\n"
                        27 -> "- " + PTVApplication.context().getString(R.string.traffic_cause_27) + "\n"
                        28 -> "- " + PTVApplication.context().getString(R.string.traffic_cause_28) + "\n"
                        29 -> "- " + PTVApplication.context().getString(R.string.traffic_cause_29) + "\n"
                        30 -> "- " + PTVApplication.context().getString(R.string.traffic_cause_30) + "\n"
                        31 -> "- " + PTVApplication.context().getString(R.string.traffic_cause_31) + "\n"
                        100 -> "- " + PTVApplication.context().getString(R.string.traffic_cause_100) + "\n"
                        else -> ""
                    }
                }
            }
        }
        return causeString
    }

    fun getTrafficCategoryString(trafficSection: TrafficSection): String {
        var categoryString = ""
        categoryString = when (trafficSection.simpleCategory) {
            SimpleCategory.JAM -> PTVApplication.context().getString(R.string.traffic_category_jam)
            SimpleCategory.ROAD_WORK -> PTVApplication.context().getString(R.string.traffic_category_road_work)
            SimpleCategory.ROAD_CLOSURE -> PTVApplication.context().getString(R.string.traffic_category_road_closure)
            SimpleCategory.OTHER -> PTVApplication.context().getString(R.string.traffic_category_other)
        }
        return categoryString
    }

    fun getTrafficDelayCeilInMinutes(trafficSection: TrafficSection): String {
        // Sub-second parts are dropped before rounding up. 90 s gives 1.5 and then 2, 120 s gives
        // 2, 60.9 s counts as 60 and gives 1, and zero gives "0".
        return ceil(trafficSection.delay.inWholeSeconds / 60.0).toInt().toString()
    }

    fun getTrafficMeasuresString(trafficSection: TrafficSection, distanceToTrafficSection: Distance): String {
        val localizationManager = mainViewModel.localizationManager
        val distanceString: String
        // This is an exact comparison, so any nonzero distance, however small, gets the formatted
        // "in ..." text instead of "now".
        distanceString = if (distanceToTrafficSection == Distance.ZERO) {
            PTVApplication.context().getString(R.string.traffic_distance_now)
        } else {
            PTVApplication.context().getString(R.string.traffic_distance_in_xxx_km) + " " +
                    localizationManager.setCorrectDecimalSeperator(
                        localizationManager.getFormattedDistance(distanceToTrafficSection.inMeters(), LocalizationManager.UnitClass.MIXED_UNIT, true).toString()
                    )
        }
        val trafficLenghtString = localizationManager.setCorrectDecimalSeperator(
            localizationManager.getFormattedDistance(trafficSection.length.inMeters(), LocalizationManager.UnitClass.MIXED_UNIT, true).toString()
        )
        // There are three tiers. Zero delay shows the no-delay text. Under 60 s the seconds go to
        // the localization formatter. From 60 s up, whole minutes are rounded up, so 61 s shows
        // "+2" with the short minute unit.
        var timeDelayString: String = if (trafficSection.delay == Duration.ZERO) {
            PTVApplication.context().getString(R.string.traffic_no_delay)
        } else if (trafficSection.delay.inWholeSeconds < 60) {
            "+" + localizationManager.getTimeSpanInMinutesAndHoursOrSecondsWithUnit(trafficSection.delay.inWholeSeconds)
        } else {
            "+" + getTrafficDelayCeilInMinutes(trafficSection) + " " +
        context.getString(R.string.general_minutes_short)
        }
        // The threshold is inclusive: exactly 180 s already takes the spanned branch below, while
        // 179 s returns the plain joined string.
        if (trafficSection.delay < 3.toDuration(DurationUnit.MINUTES)) {
            return "$distanceString | $timeDelayString | $trafficLenghtString"
        }
        // Delays of three minutes or more get the error color
        val redSpan = ContextCompat.getColor(context, R.color.alert_error_basic)
        // The colour span covers only the delay text. The distance, the separators and the length
        // are left unstyled.
        val fullTitle = SpannableStringBuilder()
            .append(distanceString)
            .append(" | ")
            .append(timeDelayString, ForegroundColorSpan(redSpan), SPAN_INCLUSIVE_EXCLUSIVE)
            .append(" | ")
            .append(trafficLenghtString)
        return fullTitle.toString()
    }

    /**
     * Position, length, category, speed, delay and id all come from ts1 alone, so ts2's delay and
     * length are not added. Only the magnitude of delay and the Tec combine both sections.
     */
    private fun mergeTraffic(ts1: TrafficSection, ts2: TrafficSection): TrafficSection {
        val sectionLocation = ts1.sectionLocation
        val routeOffset = ts1.routeOffset
        val lenght = ts1.length
        val category = ts1.simpleCategory
        val effectiveSpeed = ts1.effectiveSpeed
        val mergeMod = mergeMagnitudeOfDelay(ts1.magnitudeOfDelay, ts2.magnitudeOfDelay)
        val mergeTec = mergeTec(ts1.tec, ts2.tec)
        val id = ts1.id
        val delay = ts1.delay
        return TrafficSection(sectionLocation, routeOffset, lenght, category, effectiveSpeed, delay, mergeMod, mergeTec, id)
    }

    /**
     * The result is null only when both inputs are null. Otherwise a single present value is kept
     * as it is.
     */
    private fun mergeMagnitudeOfDelay(mod1: MagnitudeOfDelay?, mod2: MagnitudeOfDelay?): MagnitudeOfDelay? {
        if (mod1 == null) {
            return mod2
        }
        if (mod2 == null) {
            return mod1
        }
        // Whichever compares greater wins. On a tie mod2 is returned, which is equal to mod1.
        return if (mod1.compareTo(mod2) > 0) {
            mod1
        } else mod2
    }

    /**
     * A missing Tec on one side keeps the other unchanged. When both exist, the higher effect code
     * is kept and the causes are combined by mergeCauses.
     */
    private fun mergeTec(tec1: Tec?, tec2: Tec?): Tec? {
        if (tec1 == null) {
            return tec2
        }
        if (tec2 == null) {
            return tec1
        }
        val effectCode = max(tec1.effectCode, tec2.effectCode)
        val causes = mergeCauses(tec1, tec2)
        return Tec(effectCode, causes)
    }
}
