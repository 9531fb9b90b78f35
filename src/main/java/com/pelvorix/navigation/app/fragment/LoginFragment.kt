/*
 * Lets the user enter or scan a license key, checks it first locally and then through the license
 * manager, and on success fetches remote configuration before moving on. initGUI fills the texts,
 * seeds the key field from the stored license and stops the license check loop. The parent's OK
 * button calls onNextButtonPressed, whose callbacks lead to loginSuccessful or loginFailed. The
 * key field and viewModel.licenseKeyText are fed from three sources: the stored key, a scanned QR
 * code delivered through the activity-scoped view model, and changes to the LICENSE_KEY
 * preference. Work started from callbacks is posted to the UI thread and guarded by isAdded or
 * _binding, because the view may be gone by then.
 */
package com.pelvorix.navigation.app.fragment

import android.content.SharedPreferences
import android.os.Bundle
import android.text.Editable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.preference.PreferenceManager
import com.pelvorix.navigation.app.PTVApplication
import com.pelvorix.navigation.app.PreferenceKeys
import com.pelvorix.navigation.app.R
import com.pelvorix.navigation.app.databinding.FragmentLoginBinding
import com.pelvorix.navigation.app.getStringPTV
import com.pelvorix.navigation.app.manager.RemoteConfigManager
import com.pelvorix.navigation.app.putBooleanPTV

class LoginFragment : LoginParent(), SharedPreferences.OnSharedPreferenceChangeListener {

    override val bindingInflater: (inflater: LayoutInflater, container: ViewGroup?, attachToParent: Boolean) -> FragmentLoginBinding get() {
        return FragmentLoginBinding::inflate
    }

    override fun initGUI() {
        super.initGUI()

        binding.dlgLoginText.text = getString(R.string.dlg_login_login)
        binding.dlgLoginDescriptionText.text = getString(R.string.dlg_login_enter_license_key)
        binding.explainIcon.setImageResource(R.drawable.key)
        binding.dlgLoginLicenseKeyLayout.hint = getString(R.string.dlg_login_hint_license_key)

        binding.dlgLoginButtonQr.setOnClickListener {
            mainActivity.hideKeyboard()
            // autoExit is set on the shared view model before leaving; the scanned value comes
            // back through the qrCode observer in onViewCreated.
            viewModel.autoExit = true
            findNavController().navigate(R.id.action_loginFragment_to_barcodeFragment)
        }

        viewModel.licenseKeyText = mainViewModel.licenseManager.getLicenseKey()

        binding.dlgLoginLicenseKey.text = Editable.Factory.getInstance().newEditable(viewModel.licenseKeyText)

        // The check loop is stopped while this screen is shown, so only the checks started from
        // this screen run here.
        mainViewModel.licenseManager.stopLicenseCheckLoop()
    }

    override fun onResume() {
        super.onResume()
        // Refreshed on every resume so the label matches errorLastCheck, for example after
        // returning from the barcode screen.
        setErrorText()
    }

    override fun onNextButtonPressed() {
        val licenseKey = binding.dlgLoginLicenseKey.text.toString()
        val preDelivrance = PTVApplication.appInstance().licenseManager.preCheckLicense(licenseKey)

        // A failed pre-check ends the attempt before the key is stored or checked remotely.
        if (!preDelivrance) {
            loginFailed()
            return
        }

        // The key is stored before checkLicense, which takes no key argument of its own.
        mainViewModel.licenseManager.changeLicenseKey(licenseKey)

        // Success is posted to the UI thread and dropped if the fragment is detached; loginFailed
        // posts itself.
        mainViewModel.licenseManager.checkLicense(successCallback = { activity?.runOnUiThread { if (isAdded) loginSuccessful() } }, failCallback = { loginFailed() })
    }

    override fun loginSuccessful() {
        mainViewModel.remoteManager.getAllConfigurations { result ->
            val editor = mainViewModel.sharedPreferences.edit()
            // The fetch flag is cleared whatever the result, before any UI work.
            editor.putBooleanPTV(PreferenceKeys.FETCH_REMOTE_CONFIG, false)
            editor.apply()

            activity?.runOnUiThread {
                if (!isAdded) return@runOnUiThread
                // Only DESCRIPTION_NEEDED leads to the description screen; any other result,
                // errors included, continues with the parent's success path.
                if (result == RemoteConfigManager.RemoteConfigErrorType.DESCRIPTION_NEEDED) {
                    mainActivity.showWaitAnimation(false)
                    findNavController().navigate(R.id.action_loginFragment_to_descriptionFragment)
                } else {
                    super.loginSuccessful()
                }
            }
        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // fill in the license key from the qr code
        viewModel.qrCode.observe(
            viewLifecycleOwner,
            Observer<String> {
                // LiveData hands its latest value to each new observer, so after recreation this
                // check keeps the restored field text from being overwritten.
                if (savedInstanceState == null) {
                    binding.dlgLoginLicenseKey.setText(it)
                    viewModel.licenseKeyText = it!!
                }
            })
        PreferenceManager.getDefaultSharedPreferences(requireContext())
            .registerOnSharedPreferenceChangeListener(this)
    }

    override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences?, key: String?) {
        if (key == PreferenceKeys.LICENSE_KEY.keyName) {
            // A missing value falls back to "", and a null preferences object gives null, which
            // the view model stores as "".
            val newText = sharedPreferences?.getStringPTV(PreferenceKeys.LICENSE_KEY, "")
            // The listener can fire after the view is destroyed, when _binding is null.
            if (_binding != null) binding.dlgLoginLicenseKey.setText(newText)
            viewModel.licenseKeyText = newText ?: ""
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so that later callbacks see a null binding and skip view updates.
        _binding = null
    }

}
