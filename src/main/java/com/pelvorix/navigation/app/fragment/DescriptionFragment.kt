/*
 * Reuses the login layout to collect a device description for the license. initGUI relabels the
 * login text, hint and icon, hides the QR button, and fills the field with the description the
 * license manager already holds. On "next", the entered text goes to checkLicense, whose callbacks
 * lead to LoginParent's loginSuccessful or loginFailed.
 */
package com.pelvorix.navigation.app.fragment

import android.text.Editable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.pelvorix.navigation.app.R
import com.pelvorix.navigation.app.databinding.FragmentLoginBinding
import timber.log.Timber

/**
 * Description input fragment
 */
class DescriptionFragment : LoginParent() {

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentLoginBinding
        get() = FragmentLoginBinding::inflate

    override fun initGUI() {
        Timber.d("initGUI")
        super.initGUI()
        binding.dlgLoginText.text = getString(R.string.device_desc)
        // No QR scanning is offered here; only typed text is accepted.
        binding.dlgLoginButtonQr.visibility = View.GONE
        binding.dlgLoginDescriptionText.text = getString(R.string.provide_desc)
        binding.explainIcon.setImageResource(R.drawable.ic_circular_info)
        binding.dlgLoginLicenseKeyLayout.hint = getString(R.string.key_description_dialog_title)
        // The field takes an Editable, so the stored description is wrapped through
        // Editable.Factory.
        binding.dlgLoginLicenseKey.text =
            Editable.Factory.getInstance()
                .newEditable(mainViewModel.licenseManager.getLicenseKeyDescription())
    }

    override fun onNextButtonPressed() {
        val description = binding.dlgLoginLicenseKey.text.toString()
        // The success callback switches to the UI thread and checks isAdded before navigating,
        // while the fail callback calls loginFailed directly on whatever thread invokes it.
        mainViewModel.licenseManager.checkLicense(
            desc = description,
            successCallback = {
                activity?.runOnUiThread { if (isAdded) loginSuccessful() }
            },
            failCallback = { loginFailed() }
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared after the base teardown so this fragment stops holding views after the view is
        // destroyed.
        _binding = null
    }
}
