/*
 * Shows a settings screen of switches, each tied to one boolean routing-avoidance preference. When
 * the view is created, the default shared preferences are loaded and every switch is set from its
 * key. Only then is the fragment registered as the switches' check listener, so the stored values
 * are in place before any change is handled. A toggle maps the switch back to its key and writes
 * the new value. The unpaved-roads switch gets a listener only when a separate preference allows
 * it; otherwise it is disabled but still shows its stored value.
 */
package com.pelvorix.navigation.app.fragment

import android.content.SharedPreferences
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.preference.PreferenceManager

import com.pelvorix.navigation.app.PTVApplication
import com.pelvorix.navigation.app.PreferenceKeys
import com.pelvorix.navigation.app.R
import com.pelvorix.navigation.app.databinding.FragmentChooseAvoidOptionsBinding
import com.pelvorix.navigation.app.getBooleanPTV
import com.pelvorix.navigation.app.putBooleanPTV
import com.pelvorix.navigation.app.ui.OnCheckChangedListener
import com.pelvorix.navigation.app.ui.Switch

class ChooseAvoidOptionsFragment : BaseSettingFragment<FragmentChooseAvoidOptionsBinding>(),
    OnCheckChangedListener {

    /**
     * Assigned in onViewCreated; any access before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var prefs: SharedPreferences

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentChooseAvoidOptionsBinding =
        FragmentChooseAvoidOptionsBinding::inflate

    /**
     * Resolved on every access through getString, which needs the fragment to be attached to a
     * context.
     */
    override val toolbarTitle: String get() {
        return getString(R.string.settings_avoid_strategy)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Goes through the application context, so this screen reads and writes the same default
        // preference file as the rest of the app.
        prefs = PreferenceManager.getDefaultSharedPreferences(PTVApplication.context())
        // Must come after prefs is assigned, and before the listeners below are attached.
        setValuesFromPreferences()

        binding.switchFerries.setOnCheckChangedListener(this)
        binding.switchMotorWay.setOnCheckChangedListener(this)
        binding.switchToll.setOnCheckChangedListener(this)
        binding.switchBorders.setOnCheckChangedListener(this)
        binding.switchTunnels.setOnCheckChangedListener(this)
        binding.switchLowEmissionZones.setOnCheckChangedListener(this)

        // Unpaved roads can only be toggled when switching is allowed
        if (prefs.getBooleanPTV(PreferenceKeys.ROUTING_ALLOW_SWITCHING_AVOID_UNPAVED_ROADS)) {
            binding.switchUnpavedRoads.setOnCheckChangedListener(this)
        } else {
            binding.switchUnpavedRoads.setEnabled(false)
        }
    }

    /**
     * Each switch mirrors exactly one key; onCheckChanged must use the same switch-to-key pairs so
     * that a toggle writes back to the key it was read from.
     */
    private fun setValuesFromPreferences() {
        binding.switchFerries.isChecked = prefs.getBooleanPTV(PreferenceKeys.ROUTING_AVOID_FERRY)
        binding.switchMotorWay.isChecked = prefs.getBooleanPTV(PreferenceKeys.ROUTING_AVOID_MOTORWAYS)
        binding.switchToll.isChecked = prefs.getBooleanPTV(PreferenceKeys.ROUTING_AVOID_TOLL_ROADS)
        binding.switchBorders.isChecked = prefs.getBooleanPTV(PreferenceKeys.ROUTING_AVOID_BORDER_CROSSINGS)
        binding.switchTunnels.isChecked = prefs.getBooleanPTV(PreferenceKeys.ROUTING_AVOID_TUNNELS)
        binding.switchUnpavedRoads.isChecked = prefs.getBooleanPTV(PreferenceKeys.ROUTING_AVOID_UNPAVED_ROADS)
        binding.switchLowEmissionZones.isChecked = prefs.getBooleanPTV(PreferenceKeys.ROUTING_AVOID_LOW_EMISSION_ZONES)
    }

    override fun onCheckChanged(view: Switch, checked: Boolean) {
        // Matches the switch by equality against the bound views. A switch not in this list
        // returns early and writes nothing.
        val key = when (view) {
            binding.switchFerries -> PreferenceKeys.ROUTING_AVOID_FERRY
            binding.switchMotorWay -> PreferenceKeys.ROUTING_AVOID_MOTORWAYS
            binding.switchToll -> PreferenceKeys.ROUTING_AVOID_TOLL_ROADS
            binding.switchBorders -> PreferenceKeys.ROUTING_AVOID_BORDER_CROSSINGS
            binding.switchTunnels -> PreferenceKeys.ROUTING_AVOID_TUNNELS
            binding.switchUnpavedRoads -> PreferenceKeys.ROUTING_AVOID_UNPAVED_ROADS
            binding.switchLowEmissionZones -> PreferenceKeys.ROUTING_AVOID_LOW_EMISSION_ZONES
            else -> return
        }

        // apply updates the in-memory values at once and writes to disk in the background, so the
        // UI thread is not blocked.
        val editor = prefs.edit()
        editor.putBooleanPTV(key, checked)
        editor.apply()
    }

}
