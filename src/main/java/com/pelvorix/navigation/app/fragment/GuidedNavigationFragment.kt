/*
 * Settings screen that keeps two switches and a three-way profile choice in step with shared
 * preferences. After the view is created, it registers itself as listener on the trace switch, the
 * warning switch and the radio group. It then copies the stored values into those controls. Each
 * later toggle or selection is written straight back under its own preference key with an
 * asynchronous apply. Reads go through mainViewModel.sharedPreferences, while writes go through
 * the default preferences of the application context.
 */
package com.pelvorix.navigation.app.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.preference.PreferenceManager
import com.pelvorix.navigation.app.PTVApplication
import com.pelvorix.navigation.app.PreferenceKeys
import com.pelvorix.navigation.app.R
import com.pelvorix.navigation.app.databinding.FragmentGuidedNavigationBinding
import com.pelvorix.navigation.app.getBooleanPTV
import com.pelvorix.navigation.app.getStringPTV
import com.pelvorix.navigation.app.putBooleanPTV
import com.pelvorix.navigation.app.putStringPTV
import com.pelvorix.navigation.app.ui.OnCheckChangedListener
import com.pelvorix.navigation.app.ui.PTVRadioButton
import com.pelvorix.navigation.app.ui.RadioGroupCheckChangedListener
import com.pelvorix.navigation.app.ui.Switch

class GuidedNavigationFragment :
    BaseSettingFragment<FragmentGuidedNavigationBinding>(),
    OnCheckChangedListener, RadioGroupCheckChangedListener {
    override val toolbarTitle: String
        get() = getString(R.string.title_guided_navigation)
    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentGuidedNavigationBinding =
        FragmentGuidedNavigationBinding::inflate

    override fun initGUI() {
        super.initGUI()
    }

    /**
     * Each constant carries a string resource id for its label. The stored preference holds the
     * constant's name from toString, such as "IgnoreWeight", so renaming a constant stops saved
     * values from matching.
     */
    enum class GuidedProfileType(val stringSource: Int) {
        Original(R.string.settings_guided_navigation_profile_original),
        Car(R.string.settings_guided_navigation_profile_car),
        IgnoreWeight(R.string.settings_guided_navigation_profile_ignore_weight),
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.showTrace.setOnCheckChangedListener(this)
        binding.radioGroupStatus.setOnCheckChangedListener(this)
        binding.guidedWarning.setOnCheckChangedListener(this)
        setValuesFromPreferences()
    }

    /**
     * Handles both switches. The value saved is read from the switch's isChecked rather than from
     * the checked argument, and a switch other than these two leaves the edit empty before apply.
     */
    override fun onCheckChanged(view: Switch, checked: Boolean) {
        val sharedPref = PreferenceManager.getDefaultSharedPreferences(PTVApplication.context())
        val editor = sharedPref.edit()
        when (view) {
            binding.showTrace -> editor.putBooleanPTV(
                PreferenceKeys.SETTINGS_GUIDED_NAVIGATION_SHOW_TRACE,
                binding.showTrace.isChecked
            )

            binding.guidedWarning -> editor.putBooleanPTV(
                PreferenceKeys.SETTINGS_GUIDED_NAVIGATION_SHOW_WARNING,
                binding.guidedWarning.isChecked
            )
        }
        editor.apply()
    }

    private fun setValuesFromPreferences() {
        val sharedPref = mainViewModel.sharedPreferences

        binding.showTrace.isChecked =
            sharedPref.getBooleanPTV(PreferenceKeys.SETTINGS_GUIDED_NAVIGATION_SHOW_TRACE)
        // The stored name is compared against each constant's toString. A value matching none of
        // the three leaves every radio button as the layout set it.
        when (sharedPref.getStringPTV(PreferenceKeys.SETTINGS_GUIDED_NAVIGATION_PROFILE_TYPE)) {
            GuidedProfileType.Original.toString() -> {
                binding.radioOriginal.isChecked = true
            }
            GuidedProfileType.Car.toString() -> {
                binding.radioCar.isChecked = true
            }
            GuidedProfileType.IgnoreWeight.toString() -> {
                binding.radioIgnoreWeight.isChecked = true
            }
        }

        binding.guidedWarning.isChecked =
            sharedPref.getBooleanPTV(PreferenceKeys.SETTINGS_GUIDED_NAVIGATION_SHOW_WARNING)
    }

    /**
     * Maps the selected button to its profile type. A button that matches none of the three leaves
     * type null, so nothing is written.
     */
    override fun onCheckChanged(id: PTVRadioButton) {
        var type: GuidedProfileType? = null
        val sharedPref = PreferenceManager.getDefaultSharedPreferences(PTVApplication.context())
        when (id) {
            binding.radioOriginal -> type = GuidedProfileType.Original
            binding.radioCar -> type = GuidedProfileType.Car
            binding.radioIgnoreWeight -> type = GuidedProfileType.IgnoreWeight
        }

        type?.let {
            val editor = sharedPref.edit()
            editor.putStringPTV(PreferenceKeys.SETTINGS_GUIDED_NAVIGATION_PROFILE_TYPE, it.toString())
            editor.apply()
        }
    }
}
