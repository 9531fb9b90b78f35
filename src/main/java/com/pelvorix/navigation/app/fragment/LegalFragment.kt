/*
 * Gates legal acceptance. The start button stays disabled and faded until the checkbox is checked.
 * Pressing the button stores STATUS_LEGAL_ACCEPTED as true in the default shared preferences and
 * then navigates to the intro. The intro reads the same key when its view is created and sends the
 * user back here while the key is false. Tapping the checkbox text opens the data privacy
 * statement screen.
 */
package com.pelvorix.navigation.app.fragment

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.activity.OnBackPressedCallback
import androidx.navigation.fragment.findNavController
import androidx.preference.PreferenceManager
import com.pelvorix.navigation.app.PTVApplication
import com.pelvorix.navigation.app.PreferenceKeys
import com.pelvorix.navigation.app.R
import com.pelvorix.navigation.app.databinding.FragmentLegalBinding
import com.pelvorix.navigation.app.putBooleanPTV

/**
 * this dialog displays the permission entries, a link to the data privacy statement
 * and a button "Start", which is only enabled after the checkbox has been checked.
 */
class LegalFragment : BaseFragment<FragmentLegalBinding>(), OnBackPressed {
    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentLegalBinding
        get() = FragmentLegalBinding::inflate

    override fun initGUI() {
        // The checkbox is reset each time initGUI runs, so acceptance must be given again whenever
        // the view is built. The button state is synced from the checkbox before the listener is
        // attached.
        binding.checkBoxDlgLegal.isChecked = false
        setStartButton((binding.checkBoxDlgLegal.isChecked))
        // The listener reads isChecked from the binding instead of using its Boolean argument;
        // both reflect the new state.
        binding.checkBoxDlgLegal.setOnCheckedChangeListener { _: CompoundButton, _: Boolean ->
            setStartButton(binding.checkBoxDlgLegal.isChecked)
        }

        binding.permissionEntry1.permissionIcon.setImageResource(R.drawable.ic_barcode)
        binding.permissionEntry2.permissionIcon.setImageResource(R.drawable.poi_cat_general)
        binding.permissionEntry4.permissionIcon.setImageResource(R.drawable.ic_disc)

        binding.permissionEntry1.permissionText.setText(R.string.fragment_legal_permission1)
        binding.permissionEntry2.permissionText.setText(R.string.fragment_legal_permission2)
        binding.permissionEntry4.permissionText.setText(R.string.fragment_legal_permission4)
        binding.checkBoxDlgLegalText.setOnClickListener { showDataPrivacyDialog() }
        binding.buttonStart.setOnClickListener { goBackToIntroFragment() }
    }

    private fun setStartButton(enable: Boolean) {
        binding.buttonStart.isClickable = enable
        binding.buttonStart.isEnabled = enable
        // An alpha of 0.2 fades the disabled button. Both isClickable and isEnabled are set so the
        // button neither reacts nor looks active.
        binding.buttonStart.alpha = if (enable) 1.0f else 0.2f
    }

    private fun showDataPrivacyDialog() {
        findNavController().navigate(
            R.id.action_legalFragment_to_dataPrivacyStatementFragment
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clears the base class's binding reference once the view is gone, as IntroFragment does.
        _binding = null
    }

    private fun goBackToIntroFragment() {
        // The application context is used, so the write does not depend on this fragment still
        // being attached.
        val editor = PreferenceManager.getDefaultSharedPreferences(
            PTVApplication.context()
        ).edit()
        // apply writes to disk in the background but updates the in-memory preferences at once.
        // The intro's read after this navigation therefore already sees true.
        editor.putBooleanPTV(PreferenceKeys.STATUS_LEGAL_ACCEPTED, true).apply()
        findNavController().navigate(
            R.id.action_legalFragment_to_introFragment
        )
    }

    fun enableCheckBox() {
        binding.checkBoxDlgLegal.isEnabled = true
    }

    override fun backPressed(onBackPressedCallback: OnBackPressedCallback): Boolean {
        return false
    }
}
