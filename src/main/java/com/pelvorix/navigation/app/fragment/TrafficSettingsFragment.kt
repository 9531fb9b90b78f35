/*
 * Builds the traffic settings screen from preferences_traffic and keeps its enabled states in step
 * with shared preferences. Two allow-switching flags decide, at creation, whether the
 * consider-traffic and show-incidents switches can be toggled at all. The consider-traffic value
 * then enables or disables the delay slider and the better-route suggestion. While the view
 * exists, the fragment listens for preference changes: it re-applies that dependency and refreshes
 * traffic incidents in the horizon side sheet when the sheet is showing.
 */
package com.pelvorix.navigation.app.fragment

import android.content.SharedPreferences
import android.os.Bundle
import android.view.View
import androidx.preference.Preference
import androidx.preference.PreferenceManager
import androidx.preference.SeekBarPreference
import androidx.preference.SwitchPreferenceCompat
import com.pelvorix.navigation.app.PTVApplication
import com.pelvorix.navigation.app.PreferenceKeys
import com.pelvorix.navigation.app.R
import com.pelvorix.navigation.app.getBooleanPTV

class TrafficSettingsFragment : PTVPreferenceFragmentCompat(), SharedPreferences.OnSharedPreferenceChangeListener {
    override fun getToolbarTitle() = getString(R.string.settings_traffic)

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        setPreferencesFromResource(R.xml.preferences_traffic, rootKey)

        // The summary shows the slider value with a minute suffix, e.g. 15 becomes "15 min". The
        // listener updates the summary before the value is stored, and returning true lets the
        // change be saved.
        findPreference<SeekBarPreference>("navigation_traffic_delay")?.apply {
            summary = "$value min"
            onPreferenceChangeListener = Preference.OnPreferenceChangeListener { preference, newValue ->
                preference.summary = "$newValue min"
                true
            }
        }

        // Lets a long title wrap instead of being cut to one line.
        findPreference<SeekBarPreference>("navigation_traffic_delay")?.isSingleLineTitle = false
        val sharedPrefs = PreferenceManager.getDefaultSharedPreferences(PTVApplication.context())
        val isConsiderTrafficEnabled = sharedPrefs.getBooleanPTV(PreferenceKeys.ROUTING_ALLOW_SWITCHING_CONSIDER_TRAFFIC)
        val isShowTrafficIncidentsEnabled = sharedPrefs.getBooleanPTV(PreferenceKeys.MAP_ALLOW_SWITCHING_SHOW_TRAFFIC_INCIDENTS)
        // The allow-switching flags are read only here, so a later change to them does not affect
        // these switches until the screen is rebuilt.
        findPreference<SwitchPreferenceCompat>("routing_consider_traffic")?.apply {
            isEnabled = isConsiderTrafficEnabled
        }
        findPreference<SwitchPreferenceCompat>("map_show_traffic_incidents")?.apply {
            isEnabled = isShowTrafficIncidentsEnabled
        }

        // Applies the dependent enabled states once at creation; later changes arrive through
        // onSharedPreferenceChanged.
        enableConsiderTrafficSettings()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registered here and removed in onDestroyView, so callbacks reach the fragment only while
        // its view exists.
        PreferenceManager.getDefaultSharedPreferences(PTVApplication.context()).registerOnSharedPreferenceChangeListener(this)
    }

    override fun onDestroyView() {
        PreferenceManager.getDefaultSharedPreferences(PTVApplication.context()).unregisterOnSharedPreferenceChangeListener(this)
        super.onDestroyView()
    }

    override fun onSharedPreferenceChanged(prefs: SharedPreferences?, key: String?) {
        when(key){
            PreferenceKeys.ROUTING_CONSIDER_TRAFFIC.keyName -> {
                enableConsiderTrafficSettings()
            }
            PreferenceKeys.MAP_SHOW_TRAFFIC_INCIDENTS.keyName -> {
                val horizonManager = mainViewModel.horizonManager
                // Update immediately if horizon drawer is visible
                if (horizonManager.isSideSheetVisible) {
                    horizonManager.setTrafficIncidents(true)
                }
            }
        }
    }

    /**
     * Reads consider-traffic fresh from the default shared preferences on each call, so it sees
     * the value already written when the change callback fires. Preferences that are not found are
     * skipped by the ?. calls.
     */
    fun enableConsiderTrafficSettings() {
        val sharedPrefs = PreferenceManager.getDefaultSharedPreferences(PTVApplication.context())
        val shouldConsiderTraffic = sharedPrefs.getBooleanPTV(PreferenceKeys.ROUTING_CONSIDER_TRAFFIC)
        findPreference<SeekBarPreference>("navigation_traffic_delay")?.apply {
            isEnabled = shouldConsiderTraffic
        }
        findPreference<SwitchPreferenceCompat>("navigation_suggest_better_route")?.apply {
            isEnabled = shouldConsiderTraffic
        }
    }
}
