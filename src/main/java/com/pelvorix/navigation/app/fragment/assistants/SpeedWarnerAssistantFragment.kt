/*
 * Shows the speed-warner settings screen, where one slider edits either a velocity threshold or a
 * percent threshold, depending on the chosen threshold type. The slider stores its value under its
 * own key. saveSliderValue copies that value into the threshold key for the current type, and
 * updateSlider loads the new type's stored threshold back into the slider along with its range and
 * summary. A shared-preference listener is registered in onViewCreated and removed in
 * onDestroyView. It enables or disables the dependent settings when the on/off switch changes, and
 * plays a sound sample when the sound choice changes.
 */
package com.pelvorix.navigation.app.fragment.assistants

import android.content.SharedPreferences
import android.os.Bundle
import android.view.View
import androidx.preference.Preference
import androidx.preference.PreferenceManager
import androidx.preference.SeekBarPreference
import androidx.preference.SwitchPreferenceCompat
import com.pelvorix.navigation.app.PreferenceKeys
import com.pelvorix.navigation.app.R
import com.pelvorix.navigation.app.fragment.PTVPreferenceFragmentCompat
import com.pelvorix.navigation.app.getBooleanPTV
import com.pelvorix.navigation.app.getIntPTV
import com.pelvorix.navigation.app.getStringPTV
import com.pelvorix.navigation.app.putIntPTV
import com.pelvorix.navigation.app.ui.PTVListPreference
import com.pelvorix.navigation.app.ui.PTVListPreferenceDialogFragment

class SpeedWarnerAssistantFragment : PTVPreferenceFragmentCompat(),
    SharedPreferences.OnSharedPreferenceChangeListener {

    /**
     * Default shared preferences, assigned in onCreatePreferences; onViewCreated, onDestroyView
     * and every helper read it, so they depend on onCreatePreferences having run first.
     */
    private lateinit var preferences: SharedPreferences

    enum class SliderType {
        Velocity, Percent
    }

    companion object {
        /**
         * Lower bound of the slider in velocity mode, for both unit systems.
         */
        const val MIN_VELOCITY: Int = 1

        /**
         * Slider range in percent mode: 1 to 15.
         */
        const val MIN_PERCENT: Int = 1
        const val MAX_PERCENT: Int = 15

        /**
         * Upper bound of the velocity slider: 20 when km/h is used, 15 when mph is used, chosen by
         * the imperial setting in updateSlider.
         */
        const val MAX_VELOCITY_KMH: Int = 20
        const val MAX_VELOCITY_MPH: Int = 15
    }

    override fun getToolbarTitle(): String {
        return getString(R.string.settings_assistants_speedwarner)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        preferences.registerOnSharedPreferenceChangeListener(this)
    }

    override fun onDestroyView() {
        // Saves before unregistering, so the last slider position is written into the threshold
        // key for the current type when the screen goes away.
        saveSliderValue()

        preferences.unregisterOnSharedPreferenceChangeListener(this)

        super.onDestroyView()
    }

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        setPreferencesFromResource(R.xml.preferences_assistant_speedwarner, rootKey)

        preferences = PreferenceManager.getDefaultSharedPreferences(requireContext())

        // This key holds only the slider's own value; the real thresholds live under the per-type
        // keys that saveSliderValue writes.
        val sliderPreference = findPreference<SeekBarPreference>("settings_assistants_speedwarner_slider")
        sliderPreference?.apply {
            val type =
                preferences.getStringPTV(PreferenceKeys.SETTINGS_ASSISTANT_SPEEDWARNER_THRESHOLD_TYPE, "velocity")

            // Any other stored type leaves the slider with the range and value from the XML
            // resource.
            if (type == "velocity") {
                updateSlider(SliderType.Velocity, this)
            } else if (type == "percent") {
                updateSlider(SliderType.Percent, this)
            }

            // Returning true lets the slider keep the new value under its own key; the summary
            // only changes text, so a value of 5 becomes "5 " followed by the unit for the current
            // type.
            setOnPreferenceChangeListener { pref, o ->
                val type =
                    preferences.getStringPTV(PreferenceKeys.SETTINGS_ASSISTANT_SPEEDWARNER_THRESHOLD_TYPE, "velocity")

                // The type is read again on each change, because the type list can switch it while
                // the screen is open.
                val unit = when (type) {
                    "velocity" -> this@SpeedWarnerAssistantFragment.mainViewModel.localizationManager.getLocalizedSpeedUnit()
                    "percent" -> getString(R.string.settings_assistants_speedwarner_threshold_percent_sign)
                    else -> ""
                }

                pref.summary = "$o $unit"

                true
            }
        }

        findPreference<PTVListPreference>("settings_assistant_speedwarner_threshold_type")?.apply {
            // This runs before the new type is stored, so saveSliderValue still sees the old type.
            // For example, with type velocity and the slider at 12, picking percent first writes
            // 12 to the velocity key and then loads the stored percent value into a 1 to 15
            // slider. Picking the same type again saves and then reloads the same value.
            setOnPreferenceChangeListener { _, o ->
                when (o) {
                    "velocity" -> {
                        saveSliderValue()
                        updateSlider(
                            SliderType.Velocity,
                            sliderPreference
                        )
                    }
                    "percent" -> {
                        saveSliderValue()

                        updateSlider(
                            SliderType.Percent,
                            sliderPreference
                        )
                    }
                }

                true
            }
        }

        // Sets the initial enabled state from the on/off switch, treating a missing value as off.
        activateElements(
            preferences.getBooleanPTV(
                PreferenceKeys.SETTINGS_ASSISTANT_SPEEDWARNER_ON_OFF,
                false
            )
        )
    }

    /**
     * Loads the threshold for the given type into the slider and sets its range and summary. The
     * velocity case reads the mph or km/h key depending on the imperial setting.
     */
    private fun updateSlider(type: SliderType, seekBar: SeekBarPreference?) {
        var value = 0
        var unit = ""

        when (type) {
            SliderType.Velocity -> {
                value =
                    if (this@SpeedWarnerAssistantFragment.mainViewModel.localizationManager.isImperial)
                        preferences.getIntPTV(
                            PreferenceKeys.SETTINGS_ASSISTANT_SPEEDWARNER_THRESHOLD_VELOCITY_MPH
                        )
                    else preferences.getIntPTV(
                        PreferenceKeys.SETTINGS_ASSISTANT_SPEEDWARNER_THRESHOLD_VELOCITY_KMH
                    )
                unit = this@SpeedWarnerAssistantFragment.mainViewModel.localizationManager.getLocalizedSpeedUnit()
                seekBar?.min = MIN_VELOCITY
                seekBar?.max =
                    if (this@SpeedWarnerAssistantFragment.mainViewModel.localizationManager.isImperial) MAX_VELOCITY_MPH else MAX_VELOCITY_KMH
            }
            SliderType.Percent -> {
                value = preferences.getIntPTV(
                    PreferenceKeys.SETTINGS_ASSISTANT_SPEEDWARNER_THRESHOLD_PERCENT
                )
                unit = getString(R.string.settings_assistants_speedwarner_threshold_percent_sign)
                seekBar?.min = MIN_PERCENT
                seekBar?.max = MAX_PERCENT
            }
        }

        // The min and max are set before this line so the new value is checked against the range
        // for the new type, not the range for the previous one.
        seekBar?.value = value
        seekBar?.summary = "$value $unit"
    }

    private fun saveSliderValue() {
        // Reads the slider's raw key directly; 1 is used if nothing has been stored yet, which
        // matches both lower bounds.
        val value = preferences.getInt("settings_assistants_speedwarner_slider", 1)

        val type =
            preferences.getStringPTV(PreferenceKeys.SETTINGS_ASSISTANT_SPEEDWARNER_THRESHOLD_TYPE)
        // The imperial setting decides which velocity key is written, so mph and km/h thresholds
        // are kept apart. Any type other than velocity or percent saves nothing.
        if (type == "velocity") {
            if (this@SpeedWarnerAssistantFragment.mainViewModel.localizationManager.isImperial) {
                preferences.edit().putIntPTV(
                    PreferenceKeys.SETTINGS_ASSISTANT_SPEEDWARNER_THRESHOLD_VELOCITY_MPH,
                    value
                ).apply()
            } else {
                preferences.edit().putIntPTV(
                    PreferenceKeys.SETTINGS_ASSISTANT_SPEEDWARNER_THRESHOLD_VELOCITY_KMH,
                    value
                ).apply()
            }
        } else if (type == "percent") {
            preferences.edit().putIntPTV(
                PreferenceKeys.SETTINGS_ASSISTANT_SPEEDWARNER_THRESHOLD_PERCENT,
                value
            ).apply()
        }
    }

    override fun onDisplayPreferenceDialog(preference: Preference) {
        // List preferences open the custom dialog instead of the default one; every other
        // preference type falls through to the base class.
        if (preference is PTVListPreference) {
            val key = preference.key
            val title = "${preference.title}"
            val entries = preference.getEntries()
            val entryValues = preference.getEntryValues()

            val listPreferenceDialogFragment =
                PTVListPreferenceDialogFragment.newInstance(key, title, entries, entryValues)
            // Sets this fragment as the dialog's target so the dialog can pass the chosen entry
            // back to this screen.
            listPreferenceDialogFragment.setTargetFragment(this, 0)

            listPreferenceDialogFragment.show(
                parentFragmentManager,
                "PTVListPreferenceDialogFragment"
            )
        } else {
            super.onDisplayPreferenceDialog(preference)
        }
    }

    /**
     * Called for every preference write while the listener is registered, including the fragment's
     * own slider saves. Only the on/off key and the sound key lead to any action.
     */
    override fun onSharedPreferenceChanged(prefs: SharedPreferences?, key: String?) {
        if (prefs != null) {
            when (key) {
                PreferenceKeys.SETTINGS_ASSISTANT_SPEEDWARNER_ON_OFF.keyName -> {
                    activateElements(
                        prefs.getBooleanPTV(
                            PreferenceKeys.SETTINGS_ASSISTANT_SPEEDWARNER_ON_OFF,
                            false
                        )
                    )
                }
                // Any change to the sound choice plays a sample right away, so the user hears the
                // selection.
                PreferenceKeys.SETTINGS_ASSISTANT_SPEEDWARNER_SOUND.keyName -> {
                    // play sound sample
                    mainViewModel.speedWarnerManager.playSound(false)
                }
            }
        }
    }

    /**
     * Turns the threshold-type, slider, play-sound and sound-type settings on or off together. Any
     * of these that is not found in the loaded XML is simply skipped.
     */
    private fun activateElements(activate: Boolean) {
        val thresholdTypePreference =
            findPreference<PTVListPreference>("settings_assistant_speedwarner_threshold_type")
        val thresholdValuePreference =
            findPreference<SeekBarPreference>("settings_assistants_speedwarner_slider")

        val playSoundPreference =
            findPreference<SwitchPreferenceCompat>("settings_assistant_speedwarner_play_sound")
        val soundTypePreference =
            findPreference<PTVListPreference>("settings_assistant_speedwarner_sound")

        thresholdTypePreference?.isEnabled = activate
        thresholdValuePreference?.isEnabled = activate
        playSoundPreference?.isEnabled = activate
        soundTypePreference?.isEnabled = activate
    }
}
