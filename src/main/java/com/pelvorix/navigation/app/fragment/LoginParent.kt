/*
 * Shared base for login screens built on FragmentLoginBinding. It wires the OK button to
 * onNextButtonPressed, which locks the button and rotation while an attempt runs. loginFailed and
 * loginSuccessful then restore the button, and setErrorText shows the result of the last license
 * check. Subclasses override onNextButtonPressed and loginSuccessful and call super.
 */
package com.pelvorix.navigation.app.fragment

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.activityViewModels
import com.pelvorix.navigation.app.databinding.FragmentLoginBinding
import com.pelvorix.navigation.app.manager.LicenseManager
import com.pelvorix.navigation.app.viewmodel.LoginViewModel

abstract class LoginParent : BaseFragment<FragmentLoginBinding>(), OnBackPressed {

    override val bindingInflater: (inflater: LayoutInflater, container: ViewGroup?, attachToParent: Boolean) -> FragmentLoginBinding get() {
        return FragmentLoginBinding::inflate
    }

    override fun backPressed(onBackPressedCallback: OnBackPressedCallback): Boolean {
        // Returns true on every call, whatever the callback.
        return true
    }

    //Use viewmodel scoped to the activity.
    val viewModel: LoginViewModel by activityViewModels()

    /**
     * Posted to the UI thread because failure callbacks may arrive on another thread; it undoes
     * the button and rotation locks set in onNextButtonPressed.
     */
    protected fun loginFailed() {
        mainActivity.runOnUiThread {
            setErrorText()

            if (_binding != null) binding.dlgLoginButtonOk.isEnabled = true
            mainActivity.allowRotation()
        }
    }

    /**
     * Hands off to onAppStart, then re-enables OK only if the view still exists.
     */
    open fun loginSuccessful() {
        mainViewModel.onAppStart(mainActivity)

        if (_binding != null) binding.dlgLoginButtonOk.isEnabled = true
    }

    open fun onNextButtonPressed() {
        mainActivity.blockRotation()
        // The button stays disabled until loginFailed or loginSuccessful re-enables it, which
        // blocks duplicate submissions.
        binding.dlgLoginButtonOk.isEnabled = false
        mainActivity.hideKeyboard()
    }

    override fun initGUI() {
        binding.dlgLoginButtonOk.setOnClickListener { onNextButtonPressed() }
    }

    protected fun setErrorText() {
        if (_binding == null) return

        // Hidden for NO_ERROR and LICENSE_NOT_CHECKED_YET and shown for any other type; INVISIBLE
        // keeps the label's layout space.
        binding.dlgLoginErrorText.visibility =
            if (mainViewModel.licenseManager.errorLastCheck == LicenseManager.LicenseErrorType.NO_ERROR ||
                mainViewModel.licenseManager.errorLastCheck == LicenseManager.LicenseErrorType.LICENSE_NOT_CHECKED_YET
            )
                View.INVISIBLE else View.VISIBLE
        // The text is set in every case, even while the label is hidden.
        binding.dlgLoginErrorText.text = mainViewModel.licenseManager.getErrorText(mainViewModel.licenseManager.errorLastCheck, false)
    }
}
