/*
 * Keeps the routing optimization setting in the default SharedPreferences under
 * PreferenceKeys.ROUTING_OPTIMIZATION, stored as the toString form of an Optimization value. When
 * the view is created, the fragment reads the stored value, checks the matching radio button, and
 * only then registers itself as the group's listener. From then on, each check change writes the
 * chosen value back, in the same string form that is read at startup.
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
import com.pelvorix.navigation.app.databinding.FragmentChooseOptimizationOptionBinding
import com.pelvorix.navigation.app.getStringPTV
import com.pelvorix.navigation.app.putStringPTV
import com.pelvorix.navigation.app.ui.PTVRadioButton
import com.pelvorix.navigation.app.ui.RadioGroupCheckChangedListener

/**
 * Choose optimization option setting.
 */
class ChooseOptimizationOptionFragment :
    BaseSettingFragment<FragmentChooseOptimizationOptionBinding>(), RadioGroupCheckChangedListener {
    /**
     * Assigned in onViewCreated. Both setValuesFromPreferences and onCheckChanged read it, so
     * calling either before that point throws UninitializedPropertyAccessException.
     */
    lateinit var prefs: SharedPreferences

    override val toolbarTitle: String
        get() = getString(R.string.settings_optimization)

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentChooseOptimizationOptionBinding =
        FragmentChooseOptimizationOptionBinding::inflate

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Uses the application context, so every screen that reads the default preferences sees
        // the same store.
        prefs = PreferenceManager.getDefaultSharedPreferences(PTVApplication.context())
        setValuesFromPreferences()
        binding.radioGroupStatus.setOnCheckChangedListener(this)
    }

    private fun setValuesFromPreferences() {
        // A missing value, or one that matches none of the three options, leaves every button
        // unchecked.
        val value: String? = prefs.getStringPTV(PreferenceKeys.ROUTING_OPTIMIZATION)
        if (value == Optimization.Fast.toString()) {
            binding.radioFast.isChecked = true
        } else if (value == Optimization.Short.toString()) {
            binding.radioShort.isChecked = true
        } else if (value == Optimization.Efficient.toString()) {
            binding.radioEfficient.isChecked = true
        }
    }

    /**
     * Compares the button instance with each bound radio button and translates it into an
     * Optimization.
     */
    override fun onCheckChanged(id: PTVRadioButton) {
        val selectedOption = when (id) {
            binding.radioFast -> {
                Optimization.Fast
            }
            binding.radioShort -> {
                Optimization.Short
            }
            binding.radioEfficient -> {
                Optimization.Efficient
            }
            else -> {
                // A button outside the three known ones returns without writing anything.
                return
            }
        }

        // The value is saved through apply(), which updates the in-memory preferences at once and
        // writes to disk in the background.
        prefs.edit().putStringPTV(PreferenceKeys.ROUTING_OPTIMIZATION, selectedOption.toString()).apply()
    }
}
