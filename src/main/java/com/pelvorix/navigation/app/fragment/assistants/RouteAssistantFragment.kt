/*
 * Shows the route assistant settings for points of interest along the route and for traffic
 * incidents, and passes any changes to the horizon manager when the screen closes.
 * onCreatePreferences builds the screen and sets `preferences`. onViewCreated then records the
 * current stored values and starts listening for changes. While the screen is open, the POI enable
 * switch greys out the other POI controls and the seek bar summaries follow their values.
 * onDestroyView compares the recorded values with what is stored now and refreshes POIs or traffic
 * on the side sheet only for the groups that changed.
 */
package com.pelvorix.navigation.app.fragment.assistants

import android.content.SharedPreferences
import android.os.Bundle
import android.view.View
import androidx.preference.Preference
import androidx.preference.PreferenceGroup
import androidx.preference.PreferenceManager
import androidx.preference.SeekBarPreference
import com.pelvorix.navigation.app.PreferenceKeys
import com.pelvorix.navigation.app.R
import com.pelvorix.navigation.app.Utils
import com.pelvorix.navigation.app.fragment.PTVPreferenceFragmentCompat
import com.pelvorix.navigation.app.getBooleanPTV
import com.pelvorix.navigation.app.getIntPTV
import com.pelvorix.navigation.app.getStringSetPTV
import com.pelvorix.navigation.app.ui.PTVListPreference
import com.pelvorix.navigation.app.ui.PTVListPreferenceDialogFragment
import com.pelvorix.navigation.app.ui.PTVMultiSelectListPreference
import com.pelvorix.navigation.app.ui.PTVMultiSelectListPreferenceDialogFragment

class RouteAssistantFragment : PTVPreferenceFragmentCompat(),
    SharedPreferences.OnSharedPreferenceChangeListener {

    private lateinit var preferences: SharedPreferences

    /**
     * These fields record the values as they were when the view was created, so onDestroyView can
     * tell whether the user changed anything.
     */
    private var poiEnabled = false
    /**
     * These starting values are replaced in onViewCreated before anything compares them.
     */
    private var poiCategories: Set<String> = setOf("")
    private var poiMaxEntries = 0
    private var poiMaxSearchDistance = 0
    private var poiMaxDetourDuration = 0

    private var trafficEnabled = false

    override fun getToolbarTitle() = getString(R.string.route_assistant)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registering here lets changes to the POI enable switch update the controls while the
        // screen is open. The matching unregister is the first step of onDestroyView.
        preferences.registerOnSharedPreferenceChangeListener(this)
        trafficEnabled =
            preferences.getBooleanPTV(PreferenceKeys.MAP_SHOW_TRAFFIC_INCIDENTS)
        poiEnabled =
            preferences.getBooleanPTV(PreferenceKeys.SETTINGS_ASSISTANT_POI_ENABLE)
        poiCategories =
            preferences.getStringSetPTV(PreferenceKeys.SETTINGS_ASSISTANT_POI_CATEGORIES)
        poiMaxEntries =
            preferences.getIntPTV(PreferenceKeys.SETTINGS_ASSISTANT_POI_MAX_ENTRIES)
        poiMaxSearchDistance =
            preferences.getIntPTV(PreferenceKeys.SETTINGS_ASSISTANT_POI_MAX_SEARCH_DISTANCE)
        poiMaxDetourDuration =
            preferences.getIntPTV(PreferenceKeys.SETTINGS_ASSISTANT_POI_MAX_DETOUR_DURATION_IN_MINUTES)
    }

    override fun onDestroyView() {
        preferences.unregisterOnSharedPreferenceChangeListener(this)
        // A refresh happens only while the side sheet is showing, and only for a group whose
        // stored values differ from the recorded ones. For example, if traffic is switched on and
        // then off again, the values match and no traffic refresh happens.
        mainViewModel.horizonManager.apply {
            if (isSideSheetVisible) {
                if (hasPoiPreferencesChanged()) {
                    setPoisAlongRoute()
                }
                if (hasTrafficPreferencesChanged()) {
                    setTrafficIncidents(true)
                }
            }
        }
        // The superclass call comes last, after the listener is removed and the comparisons are
        // done.
        super.onDestroyView()
    }

    private fun hasPoiPreferencesChanged(): Boolean {
        // Kotlin compares sets by their contents, so adding a category and then removing it again
        // does not count as a change.
        return (poiEnabled != preferences.getBooleanPTV(PreferenceKeys.SETTINGS_ASSISTANT_POI_ENABLE) ||
                poiCategories != preferences.getStringSetPTV(PreferenceKeys.SETTINGS_ASSISTANT_POI_CATEGORIES) ||
                poiMaxEntries != preferences.getIntPTV(PreferenceKeys.SETTINGS_ASSISTANT_POI_MAX_ENTRIES) ||
                poiMaxSearchDistance != preferences.getIntPTV(PreferenceKeys.SETTINGS_ASSISTANT_POI_MAX_SEARCH_DISTANCE) ||
                poiMaxDetourDuration != preferences.getIntPTV(PreferenceKeys.SETTINGS_ASSISTANT_POI_MAX_DETOUR_DURATION_IN_MINUTES))
    }

    private fun hasTrafficPreferencesChanged(): Boolean {
        return trafficEnabled != preferences.getBooleanPTV(PreferenceKeys.MAP_SHOW_TRAFFIC_INCIDENTS)
    }

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        setPreferencesFromResource(R.xml.preferences_assistant_route, rootKey)
        // onCreatePreferences runs during onCreate, before onViewCreated, so this lateinit field
        // is set before onViewCreated reads it.
        preferences = PreferenceManager.getDefaultSharedPreferences(requireContext())

        // The POI controls start enabled or disabled to match the stored switch value; true is
        // passed as the fallback.
        activatePoiELements(
            preferences.getBooleanPTV(PreferenceKeys.SETTINGS_ASSISTANT_POI_ENABLE, true)
        )

        // SeekBarPoiMaxDetourDuration
        findPreference<SeekBarPreference>("settings_assistant_poi_max_detour_duration_in_minutes")?.apply {
            // This listener runs before the new value is stored, so the summary is built from
            // newValue rather than from the preference. Returning true lets the change be saved.
            onPreferenceChangeListener =
                Preference.OnPreferenceChangeListener { pref, newValue ->
                    setSeekBarPoiMaxDetourDurationSummary(pref, newValue!!)
                    true
                }
            // This sets the summary for the current value when the screen opens.
            setSeekBarPoiMaxDetourDurationSummary(this, this.value)
        }

        // SeekBarPoIMaxEntries
        findPreference<SeekBarPreference>("settings_assistant_poi_max_entries")?.apply {
            onPreferenceChangeListener =
                Preference.OnPreferenceChangeListener { pref, newValue ->
                    setSeekBarPoiMaxEntriesSummary(pref, newValue!!)
                    true
                }
            setSeekBarPoiMaxEntriesSummary(this, this.value)
        }

        // SeekBarPoiMaxSearchDistance
        val searchDistancePreference =
            findPreference<SeekBarPreference>("settings_assistant_poi_max_search_distance")?.apply {
                onPreferenceChangeListener =
                    Preference.OnPreferenceChangeListener { pref, newValue ->
                        setSeekBarPoiMaxSearchDistanceSummary(pref, newValue!!)
                        true
                    }
                setSeekBarPoiMaxSearchDistanceSummary(this, this.value)
            }

        // hide search distance for production mode
        if (!Utils.isDeveloperMode(mainViewModel.sharedPreferences)) {
            findPreference<PreferenceGroup>("poi_assistant_category")?.apply {
                searchDistancePreference?.let {
                    this.removePreference(it)
                }
            }
        }
    }

    /**
     * The custom list preferences open their own dialog fragments, with this fragment as the
     * target. Every other preference uses the default dialog.
     */
    override fun onDisplayPreferenceDialog(preference: Preference) {
        if (preference is PTVListPreference) {
            PTVListPreferenceDialogFragment.newInstance(
                preference.key, "${(preference).title}",
                preference.entries, preference.entryValues
            ).apply {
                setTargetFragment(this@RouteAssistantFragment, 0)
                show(this@RouteAssistantFragment.parentFragmentManager, "PTVListPreferenceDialogFragment")
            }
        } else if (preference is PTVMultiSelectListPreference) {
            PTVMultiSelectListPreferenceDialogFragment.newInstance(
                preference.key, "${(preference).title}",
                preference.entries, preference.entryValues
            ).apply {
                setTargetFragment(this@RouteAssistantFragment, 0)
                show(this@RouteAssistantFragment.parentFragmentManager, "PTVMultiSelectListPreferenceDialogFragment")
            }
        } else {
            super.onDisplayPreferenceDialog(preference)
        }
    }

    override fun onSharedPreferenceChanged(prefs: SharedPreferences?, key: String?) {
        // A null prefs argument is ignored.
        prefs ?: return
        when (key) {
            // Only the POI enable key is handled here, and the recorded fields are left as they
            // were so onDestroyView still compares against the values from when the view opened.
            PreferenceKeys.SETTINGS_ASSISTANT_POI_ENABLE.keyName -> {
                activatePoiELements(
                    prefs.getBooleanPTV(PreferenceKeys.SETTINGS_ASSISTANT_POI_ENABLE, true)
                )
            }
        }
    }

    /**
     * This enables or disables the four POI controls together; any control not found on the screen
     * is skipped.
     */
    private fun activatePoiELements(activate: Boolean) {
        findPreference<PTVMultiSelectListPreference>("settings_assistant_poi_categories")?.apply {
            this.isEnabled = activate
        }
        findPreference<SeekBarPreference>("settings_assistant_poi_max_detour_duration_in_minutes")?.apply {
            this.isEnabled = activate
        }
        findPreference<SeekBarPreference>("settings_assistant_poi_max_entries")?.apply {
            this.isEnabled = activate
        }
        findPreference<SeekBarPreference>("settings_assistant_poi_max_search_distance")?.apply {
            this.isEnabled = activate
        }
    }

    /**
     * For example, a value of 15 is shown as 15 followed by the short minutes string.
     */
    private fun setSeekBarPoiMaxDetourDurationSummary(preference: Preference, newValue: Any) {
        preference.summary =
            "$newValue ${requireContext().getString(R.string.general_minutes_short)}"
    }

    private fun setSeekBarPoiMaxEntriesSummary(preference: Preference, newValue: Any) {
        preference.summary = "$newValue"
    }

    // rounds the distance to the nearest multiple of ten
    private fun setSeekBarPoiMaxSearchDistanceSummary(preference: Preference, newValue: Any?) {
        val unit = requireContext().getString(R.string.general_kilometers_short)
        preference.summary = "${
            Math.round(
                (newValue as Number).toDouble() / 10
            ).toInt() * 10
        } $unit"
    }
}
