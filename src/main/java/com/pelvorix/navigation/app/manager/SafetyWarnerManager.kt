/*
 * Decides which speed cameras and safety zones on the horizon path ahead are reported to the
 * driver, and tracks the warning for the one currently shown. Safety location elements are read
 * from a HorizonPath and dropped if their type is switched off in settings or if they overlap a
 * forbidden country element. The rest are either reduced to the nearest one or sorted by start
 * offset and cached as the route list. checkShowSafetyWarnerSign is called repeatedly with a
 * distance and steps a small state machine kept in currentShownElement, currentElementClosed and
 * secondTimeWarned, while settings stay current through the preference listener registered in
 * init.
 */
package com.pelvorix.navigation.app.manager

import android.content.Context
import android.content.SharedPreferences
import androidx.preference.PreferenceManager
import com.pelvorix.navigation.app.PreferenceKeys
import com.pelvorix.navigation.app.R
import com.pelvorix.navigation.app.getBooleanPTV
import com.pelvorix.navigation.app.getStringPTV
import com.pelvorix.navigation.app.viewmodel.MainViewModel
import com.obsatro.sdk.navigation.horizon.HorizonPath
import com.obsatro.sdk.navigation.horizon.elements.countryinformation.CountryInformationElement
import com.obsatro.sdk.navigation.horizon.elements.countryinformation.CountryInformationElementType
import com.obsatro.sdk.navigation.horizon.elements.safetylocation.SafetyLocationElement
import com.obsatro.sdk.navigation.horizon.elements.safetylocation.SafetyLocationElementType
import com.obsatro.sdk.safetylocations.model.SafetyLocationType

/**
 * Holds the context for string and raw resource lookups and the view model for its sound and
 * localization managers.
 */
class SafetyWarnerManager(val context: Context, val mainViewModel: MainViewModel): SharedPreferences.OnSharedPreferenceChangeListener {
    private val preferences = PreferenceManager.getDefaultSharedPreferences(context)
    /**
     * Read once here and then kept in step by onSharedPreferenceChanged; switching it off also
     * clears all warning state through reset.
     */
    var isEnabled: Boolean = preferences.getBooleanPTV(PreferenceKeys.SETTINGS_ASSISTANT_SAFETY_WARNER_ON_OFF)

    var isActivated: Boolean = preferences.getBooleanPTV(PreferenceKeys.SETTINGS_ASSISTANT_SAFETY_WARNER_ACTIVATED)

    private var playSound = preferences.getBooleanPTV(PreferenceKeys.SETTINGS_ASSISTANT_SAFETY_WARNER_PLAY_SOUND)

    /**
     * Public so callers can mark the shown element as dismissed; while true,
     * checkShowSafetyWarnerSign answers InButClosed for that element until it leaves the 0..500
     * range or another element is passed in.
     */
    var currentElementClosed: Boolean = false
    /**
     * Ensures the inner 0..100 warning fires once per element; it is cleared only when a different
     * element becomes current or on reset.
     */
    private var secondTimeWarned: Boolean = false

    private var currentShownElement: SafetyLocationElement? = null
    /**
     * Filled only by updateCurrentElementsList and read by getNumElementsOnPath, so it reflects
     * the path and filters as of the last update.
     */
    private var currentSafetyWarnerElementsOnRoute: List<SafetyLocationElement> = emptyList()

    enum class SafetyWarnerState {
        Out,
        InFirstTimeWarn,
        InSecondTimeWarn,
        InDoNotWarn,
        InButClosed
    }

    /**
     * Used when the feature is switched off; it clears both the per-element warning state and the
     * cached route list.
     */
    fun reset() {
        currentElementClosed = false
        secondTimeWarned = false
        currentShownElement = null
        currentSafetyWarnerElementsOnRoute = emptyList()
    }

    /**
     * Returns null when no element survives the filters; ties on the whole-metre offset keep the
     * first element met.
     */
    fun getNearestElement(mainPath: HorizonPath): SafetyLocationElement? {
        val forbiddenCountryInformationElements = retrieveForbiddenCountryInformationElements(mainPath)

        return retrieveLegalSafetyLocationElements(retrieveSafetyLocationElements(mainPath), forbiddenCountryInformationElements).minByOrNull { it.startOffset.inMeters().toInt() }
    }

    /**
     * Works on the cached list, so it returns elements in start-offset order, for example a
     * request of 5 against 3 cached elements yields all 3, and a request of 0 or less yields an
     * empty list.
     */
    fun getNumElementsOnPath(numElementsReq: Int): List<SafetyLocationElement> {
        return if (numElementsReq <= 0) {
            emptyList()
        }
        else {
            val numElements = Math.min(numElementsReq, currentSafetyWarnerElementsOnRoute.size)
            // subList returns a view onto the cached list rather than a new list.
            currentSafetyWarnerElementsOnRoute.subList(0, numElements)
        }
    }

    private fun getAllElementsOnPath(mainPath: HorizonPath): List<SafetyLocationElement> {
        val forbiddenCountryInformationElements = retrieveForbiddenCountryInformationElements(mainPath)
        return retrieveLegalSafetyLocationElements(retrieveSafetyLocationElements(mainPath), forbiddenCountryInformationElements).sortedBy { it.startOffset.inMeters() }
    }

    private fun retrieveLegalSafetyLocationElements(safetyLocationElements: List<SafetyLocationElement>, forbiddenCountryInformationElements: List<CountryInformationElement>) =
        safetyLocationElements.filter { safetyLocationElement ->
            forbiddenCountryInformationElements.none { countryInformationElement -> isInCountry(safetyLocationElement, countryInformationElement) }
        }

    /**
     * Counts as inside when the element starts in the half-open range [start, end) of the country
     * element or ends in (start, end], both on the same pathId; e.g. a country span of 100..300 m
     * matches an element from 250 to 400 m through its start.
     */
    private fun isInCountry(element: SafetyLocationElement, countryInformationElement: CountryInformationElement) =
        element.pathId == countryInformationElement.pathId &&
                ((element.startOffset >= countryInformationElement.startOffset &&
                        element.startOffset < countryInformationElement.endOffset) ||
                (element.endOffset > countryInformationElement.startOffset &&
                        element.endOffset <= countryInformationElement.endOffset))


    /**
     * Declared before the init block because Kotlin runs property initializers and init blocks in
     * source order; updateFilterList in init needs this list to exist already.
     */
    private val filterList: MutableList<SafetyLocationType> = mutableListOf()

    init {
        // From here on, settings changes reach onSharedPreferenceChanged, which refreshes the
        // flags and rebuilds filterList.
        preferences.registerOnSharedPreferenceChangeListener(this)
        updateFilterList()
    }

    /**
     * Builds a list of excluded types: each category whose enabled setting is false is added, so
     * an empty list means every listed type is reported.
     */
    private fun updateFilterList() {
        filterList.clear()

        if (!preferences.getBooleanPTV(PreferenceKeys.SETTINGS_ASSISTANT_SAFETY_WARNER_FIXED_SPEED_CAM_ENABLED))
            filterList.add(SafetyLocationType.FixedSpeedCamera)

        if (!preferences.getBooleanPTV(PreferenceKeys.SETTINGS_ASSISTANT_SAFETY_WARNER_MOBILE_SPEED_CAM_ENABLED))
            filterList.add(SafetyLocationType.MobileSpeedCamera)

        if (!preferences.getBooleanPTV(PreferenceKeys.SETTINGS_ASSISTANT_SAFETY_WARNER_RED_LIGHT_CAM_ENABLED))
            filterList.add(SafetyLocationType.RedLightCamera)

        if (!preferences.getBooleanPTV(PreferenceKeys.SETTINGS_ASSISTANT_SAFETY_WARNER_RED_LIGHT_SPEED_CAM_ENABLED))
            filterList.add(SafetyLocationType.RedLightSpeedCamera)

        if (!preferences.getBooleanPTV(PreferenceKeys.SETTINGS_ASSISTANT_SAFETY_WARNER_RESTRICTION_CAM_ENABLED))
            filterList.add(SafetyLocationType.RestrictionCamera)

        if (!preferences.getBooleanPTV(PreferenceKeys.SETTINGS_ASSISTANT_SAFETY_WARNER_AVERAGE_SPEED_ZONE_ENABLED))
            filterList.add(SafetyLocationType.AverageSpeedZone)

        if (!preferences.getBooleanPTV(PreferenceKeys.SETTINGS_ASSISTANT_SAFETY_WARNER_DANGER_ZONE_ENABLED))
            filterList.add(SafetyLocationType.DangerZone)

        if (!preferences.getBooleanPTV(PreferenceKeys.SETTINGS_ASSISTANT_SAFETY_WARNER_LIKELY_MOBILE_ZONE_ENABLED))
            filterList.add(SafetyLocationType.LikelyMobileZone)

        if (!preferences.getBooleanPTV(PreferenceKeys.SETTINGS_ASSISTANT_SAFETY_WARNER_RISK_ZONE_ENABLED))
            filterList.add(SafetyLocationType.RiskZone)

        if (!preferences.getBooleanPTV(PreferenceKeys.SETTINGS_ASSISTANT_SAFETY_WARNER_SPEED_ENFORCEMENT_ZONE_ENABLED))
            filterList.add(SafetyLocationType.SpeedEnforcementZone)
    }

    private fun retrieveSafetyLocationElements(mainPath: HorizonPath): List<SafetyLocationElement> {
        // Elements whose type is in filterList are removed here, before the country check and any
        // sorting.
        return mainPath.getElements(SafetyLocationElementType).map { it as SafetyLocationElement }.filter { !filterList.contains(it.safetyLocation.type) }
    }

    /**
     * The country information elements of countries that forbid warning of speed controls
     * (Switzerland, Germany). Any safety location overlapping one of them is dropped.
     */
    private fun retrieveForbiddenCountryInformationElements(mainPath: HorizonPath): List<CountryInformationElement> {
        return mainPath.getElements(CountryInformationElementType).map { it as CountryInformationElement }.filter { it.countryCodeIso3 in setOf("CHE", "DEU") }
    }

    /**
     * Expects the distance to the element in metres and is meant to be called on each update for
     * the same element. Trace for one element: 450 gives InFirstTimeWarn, 300 gives InDoNotWarn,
     * 80 gives InSecondTimeWarn, 60 gives InDoNotWarn, and 600 gives Out and forgets the element.
     */
    fun checkShowSafetyWarnerSign(distance: Double, safetyLocationElement: SafetyLocationElement): SafetyWarnerState {
        // toInt truncates toward zero, so 500.9 still counts as inside and -0.5 becomes 0.
        return if (distance.toInt() in 0..500)
        {
            // Compared with equals, so a different element instance that is equal is treated as
            // the same element and does not restart the warning.
            if (currentShownElement != safetyLocationElement)
            {
                currentShownElement = safetyLocationElement
                currentElementClosed = false
                secondTimeWarned = false
                SafetyWarnerState.InFirstTimeWarn
            }
            else {
                if (!currentElementClosed)
                {
                    if (distance.toInt() in 0..100)
                    {
                        if (!secondTimeWarned)
                        {
                            secondTimeWarned = true
                            SafetyWarnerState.InSecondTimeWarn
                        }
                        else
                            SafetyWarnerState.InDoNotWarn
                    }
                    else {
                        SafetyWarnerState.InDoNotWarn
                    }
                }
                else {
                    SafetyWarnerState.InButClosed
                }
            }
        } else {
            // Leaving the range clears the dismissal and the current element, so re-entering with
            // the same element counts as a new first warning.
            currentElementClosed = false
            currentShownElement = null
            SafetyWarnerState.Out
        }
    }

    fun getCurrentSafetyLocationType(): SafetyLocationType? {
        return currentShownElement?.safetyLocation?.type
    }

    /**
     * Returns an empty string when no element is shown; types not named here fall back to the
     * danger zone text.
     */
    fun getCurrentLocationTypeAsString(): String {
        return currentShownElement?.safetyLocation?.type?.let {
            when (it) {
                SafetyLocationType.RiskZone -> context.getString(R.string.safety_warner_risk_zone)
                SafetyLocationType.DangerZone -> context.getString(R.string.safety_warner_danger_zone)
                SafetyLocationType.RedLightCamera -> context.getString(R.string.safety_warner_red_light_cam)
                SafetyLocationType.AverageSpeedZone -> context.getString(R.string.safety_warner_average_speed_zone)
                SafetyLocationType.FixedSpeedCamera -> context.getString(R.string.safety_warner_fixed_speed_cam)
                SafetyLocationType.LikelyMobileZone -> context.getString(R.string.safety_warner_likely_mobile_zone)
                SafetyLocationType.MobileSpeedCamera -> context.getString(R.string.safety_warner_mobile_speed_cam)
                SafetyLocationType.RedLightSpeedCamera -> context.getString(R.string.safety_warner_red_light_speed_cam)
                SafetyLocationType.RestrictionCamera -> context.getString(R.string.safety_warner_restriction_cam)
                SafetyLocationType.SpeedEnforcementZone -> context.getString(R.string.safety_warner_speed_enforcement_zone)
                else -> context.getString(R.string.safety_warner_danger_zone)
            }
        } ?: ""
    }

    fun getCurrentSafetyLocationSpeedLimit(): String {
        // When there is no shown element or no speed limit, toString on the null result yields the
        // text "null"; otherwise it is whole km/h, truncated.
        return currentShownElement?.safetyLocation?.speedLimit?.inKilometersPerHour()?.toInt().toString()
    }

    /**
     * Does nothing when the play-sound setting is off; otherwise the sound name stored in settings
     * is looked up as a raw resource in this package.
     */
    fun playSound() {
        if (!playSound)
            return

        val sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)
        val soundName = sharedPreferences.getStringPTV(PreferenceKeys.SETTINGS_ASSISTANT_SAFETY_WARNER_SOUND)
        // getIdentifier returns 0 when no raw resource has that name.
        val resId = context.resources.getIdentifier(soundName, "raw", context.packageName)
        mainViewModel.soundManager.playSound(resId)
    }


    fun getLocalizedWarningText(distance: Double): String {
        // Formats in the small unit without decimals and joins number and unit with a space.
        val result = mainViewModel.localizationManager.getFormattedDistance(distance, LocalizationManager.UnitClass.SMALL_UNIT_NO_DIGIT, true)
        return "${result.distance} ${result.unit}"
    }

    fun clearCurrentElementsList() {
        currentSafetyWarnerElementsOnRoute = emptyList()
    }

    /**
     * Must be called again after the path or the type filters change, because the cached list is
     * not rebuilt on its own.
     */
    fun updateCurrentElementsList(mainPath: HorizonPath) {
        currentSafetyWarnerElementsOnRoute = getAllElementsOnPath(mainPath)
    }

    override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences?, key: String?) {
        // Keys not listed below are ignored, as is a null key.
        sharedPreferences?.let {
            when (key)
            {
                PreferenceKeys.SETTINGS_ASSISTANT_SAFETY_WARNER_ON_OFF.keyName -> {
                    isEnabled = it.getBooleanPTV(PreferenceKeys.SETTINGS_ASSISTANT_SAFETY_WARNER_ON_OFF)
                    if (!isEnabled)
                        reset()
                }
                PreferenceKeys.SETTINGS_ASSISTANT_SAFETY_WARNER_PLAY_SOUND.keyName -> {
                    playSound = it.getBooleanPTV(PreferenceKeys.SETTINGS_ASSISTANT_SAFETY_WARNER_PLAY_SOUND)
                }
                PreferenceKeys.SETTINGS_ASSISTANT_SAFETY_WARNER_ACTIVATED.keyName -> {
                    isActivated = it.getBooleanPTV(PreferenceKeys.SETTINGS_ASSISTANT_SAFETY_WARNER_ACTIVATED)
                }
                PreferenceKeys.SETTINGS_ASSISTANT_SAFETY_WARNER_FIXED_SPEED_CAM_ENABLED.keyName,
                PreferenceKeys.SETTINGS_ASSISTANT_SAFETY_WARNER_MOBILE_SPEED_CAM_ENABLED.keyName,
                PreferenceKeys.SETTINGS_ASSISTANT_SAFETY_WARNER_RED_LIGHT_CAM_ENABLED.keyName,
                PreferenceKeys.SETTINGS_ASSISTANT_SAFETY_WARNER_RED_LIGHT_SPEED_CAM_ENABLED.keyName,
                PreferenceKeys.SETTINGS_ASSISTANT_SAFETY_WARNER_RESTRICTION_CAM_ENABLED.keyName,
                PreferenceKeys.SETTINGS_ASSISTANT_SAFETY_WARNER_AVERAGE_SPEED_ZONE_ENABLED.keyName,
                PreferenceKeys.SETTINGS_ASSISTANT_SAFETY_WARNER_DANGER_ZONE_ENABLED.keyName,
                PreferenceKeys.SETTINGS_ASSISTANT_SAFETY_WARNER_LIKELY_MOBILE_ZONE_ENABLED.keyName,
                PreferenceKeys.SETTINGS_ASSISTANT_SAFETY_WARNER_RISK_ZONE_ENABLED.keyName,
                PreferenceKeys.SETTINGS_ASSISTANT_SAFETY_WARNER_SPEED_ENFORCEMENT_ZONE_ENABLED.keyName -> {
                    // Only the filter is rebuilt; the cached route list keeps its old content
                    // until updateCurrentElementsList runs.
                    updateFilterList()
                }
            }
        }
    }
}
