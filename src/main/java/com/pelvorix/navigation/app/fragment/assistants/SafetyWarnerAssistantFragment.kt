/*
 * Safety warner settings screen: it inflates its preferences from an XML resource, reads the
 * on/off switch from the default shared preferences and enables or disables the dependent items to
 * match. Change listening is tied to the view's lifetime, and a switch change re-applies that
 * enabling. A change to the sound key plays the sound through the safety warner manager. Custom
 * list preferences open their own dialog instead of the default one.
 */
package com.pelvorix.navigation.app.fragment.assistants

import android.content.SharedPreferences
import android.os.Bundle
import android.view.View
import androidx.preference.Preference
import androidx.preference.PreferenceCategory
import androidx.preference.PreferenceManager
import androidx.preference.SwitchPreferenceCompat
import com.pelvorix.navigation.app.PreferenceKeys
import com.pelvorix.navigation.app.R
import com.pelvorix.navigation.app.fragment.PTVPreferenceFragmentCompat
import com.pelvorix.navigation.app.getBooleanPTV
import com.pelvorix.navigation.app.ui.PTVListPreference
import com.pelvorix.navigation.app.ui.PTVListPreferenceDialogFragment

class SafetyWarnerAssistantFragment :
        PTVPreferenceFragmentCompat(),
        SharedPreferences.OnSharedPreferenceChangeListener {

    /**
     * Set in onCreatePreferences, which must run before onViewCreated or registering the listener
     * fails on an uninitialized property.
     */
    private lateinit var preferences: SharedPreferences

    override fun getToolbarTitle() =
            getString(R.string.settings_assistants_safety_warner)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        preferences.registerOnSharedPreferenceChangeListener(this)
    }

    override fun onDestroyView() {
        // Unregistered before the view is torn down, pairing with onViewCreated, so no change
        // callback touches preferences that are no longer shown.
        preferences.unregisterOnSharedPreferenceChangeListener(this)
        super.onDestroyView()
    }

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        setPreferencesFromResource(R.xml.preferences_assistant_safety_warner, rootKey)

        preferences = PreferenceManager.getDefaultSharedPreferences(requireContext())
        // A missing on/off value counts as false, so the dependent items start disabled.
        activateElements(preferences.getBooleanPTV(PreferenceKeys.SETTINGS_ASSISTANT_SAFETY_WARNER_ON_OFF, false))
    }

    override fun onDisplayPreferenceDialog(preference: Preference) {
        if (preference is PTVListPreference) {
            val fragment = PTVListPreferenceDialogFragment.newInstance(preference.key,preference.title.toString(), preference.entries, preference.entryValues)
            fragment.setTargetFragment(this, 0)
            fragment.show(parentFragmentManager, "PTVListPreferenceDialogFragment")
        } else
            super.onDisplayPreferenceDialog(preference)
    }

    /**
     * A null prefs is ignored, as is any key other than the on/off switch and the sound choice.
     */
    override fun onSharedPreferenceChanged(prefs: SharedPreferences?, key: String?) {
        if (prefs != null) {
            if (key == PreferenceKeys.SETTINGS_ASSISTANT_SAFETY_WARNER_ON_OFF.keyName) {
                activateElements(prefs.getBooleanPTV(PreferenceKeys.SETTINGS_ASSISTANT_SAFETY_WARNER_ON_OFF, false))
            } else if (key == PreferenceKeys.SETTINGS_ASSISTANT_SAFETY_WARNER_SOUND.keyName){
                mainViewModel.safetyWarnerManager.playSound()
            }
        }
    }

    /**
     * Looks items up by literal key; any not found is null and skipped by the safe calls.
     */
    private fun activateElements(activate:Boolean) {
        val play: SwitchPreferenceCompat? = findPreference("settings_assistant_safety_warner_play_sound")
        val sounds: PTVListPreference? = findPreference("settings_assistant_safety_warner_sound")
        val category: PreferenceCategory? = findPreference("settings_assistant_type_category")
        play?.isEnabled = activate
        sounds?.isEnabled = activate
        category?.isEnabled = activate
    }
}
