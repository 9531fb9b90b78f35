/*
 * Builds the map and design settings screen from an XML preference resource and sends theme
 * changes to the shared view model. While the view exists, the fragment listens on the default
 * shared preferences. Only a change to the theme key reaches setDayMode. List preferences of the
 * custom PTV type open a custom dialog fragment instead of the library's dialog. Tapping the FAB
 * buttons entry opens its own settings screen.
 */
package com.pelvorix.navigation.app.fragment

import android.content.SharedPreferences
import android.content.SharedPreferences.OnSharedPreferenceChangeListener
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.preference.Preference
import androidx.preference.PreferenceManager
import androidx.preference.SwitchPreferenceCompat
import com.pelvorix.navigation.app.PTVApplication
import com.pelvorix.navigation.app.PreferenceKeys
import com.pelvorix.navigation.app.R
import com.pelvorix.navigation.app.getBooleanPTV
import com.pelvorix.navigation.app.getStringPTV
import com.pelvorix.navigation.app.ui.PTVListPreference
import com.pelvorix.navigation.app.ui.PTVListPreferenceDialogFragment
import com.obsatro.sdk.vehicle.VehicleType

class MapAndDesignSettingsFragment : PTVPreferenceFragmentCompat(), OnSharedPreferenceChangeListener {

    override fun getToolbarTitle(): String {
        return getString(R.string.settings_map)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val preferences = PreferenceManager.getDefaultSharedPreferences(
            PTVApplication.context()
        )
        // The listener is registered here and removed in onDestroyView, so theme changes are only
        // forwarded while this fragment's view exists.
        preferences.registerOnSharedPreferenceChangeListener(this)
        
        handleLayerPreferences()
    }

    override fun onDestroyView() {
        val preferences = PreferenceManager.getDefaultSharedPreferences(
            PTVApplication.context()
        )
        // The listener is removed before super tears down the view, so no callback can arrive on a
        // fragment whose view is already gone.
        preferences.unregisterOnSharedPreferenceChangeListener(this)

        super.onDestroyView()
    }

    override fun onSharedPreferenceChanged(prefs: SharedPreferences?, key: String?) {

        // A null prefs object or a key other than the theme key does nothing; the theme value is
        // read back as a string and passed as is to setDayMode.
        prefs?.let {

            if (key == PreferenceKeys.SETTINGS_THEME.keyName) {
                mainViewModel.setDayMode(prefs.getStringPTV(PreferenceKeys.SETTINGS_THEME))
            }
        }
    }

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        setPreferencesFromResource(R.xml.preferences_map_and_design, rootKey)
    }

    /**
     * Only PTVListPreference gets the custom dialog; every other preference type goes to the
     * library's default dialog handling in the else branch.
     */
    override fun onDisplayPreferenceDialog(preference: Preference) {
        if (preference is PTVListPreference) {
            // The dialog receives the key, title, entries and entry values as plain arguments,
            // taken from the preference at the moment it is opened.
            val dialogFragment = PTVListPreferenceDialogFragment.newInstance(
                preference.key,
                preference.title.toString(),
                preference.getEntries(),
                preference.entryValues
            )
            dialogFragment.setTargetFragment(this, 0)
            // The tag is a fixed string, so each dialog shown from here is registered in the
            // parent fragment manager under the same name.
            dialogFragment.show(parentFragmentManager, "PTVListPreferenceDialogFragment")
        } else {
            super.onDisplayPreferenceDialog(preference)
        }
    }
    
    /**
     * Runs once from onViewCreated after the preferences have been inflated; before that,
     * findPreference would return null.
     */
    private fun handleLayerPreferences() {
        val preferences = PreferenceManager.getDefaultSharedPreferences(PTVApplication.context())
        
        val showTruckRestrictions = preferences.getBooleanPTV(PreferenceKeys.MAP_SHOW_TRUCK_RESTRICTIONS)
        val showHillShading = preferences.getBooleanPTV(PreferenceKeys.MAP_SHOW_HILL_SHADING)
        
        val currentVehicle = mainViewModel.profileManager.currentProfile.first.buildVehicle()
        
        val truckRestrictionsPreference = findPreference<SwitchPreferenceCompat>("map_show_truck_restrictions")
        val hillShadingPreference = findPreference<SwitchPreferenceCompat>("map_show_hill_shading")

        val isTruckVehicle = currentVehicle.type == VehicleType.Truck

        val fabButtonsPreference = findPreference<Preference>("control_fab_buttons")
        // The listener returns true to mark the click as handled. If "control_fab_buttons" is
        // missing from the XML, the safe call skips wiring it.
        fabButtonsPreference?.setOnPreferenceClickListener {
            findNavController().navigate(R.id.action_mapAndDesignSettingsFragment_to_fabButtonsSettingsFragment)
            true
        }
    }
}
