/*
 * Shows the result of the last license check, with a retry button and, for some error types, a
 * logout button. Retry starts a new check whose callbacks lead into loginSuccessful or
 * loginFailed. A result that arrives while the fragment is detached is kept in pendingErrorType,
 * and initGUI replays it the next time the screen is built. Attached results are applied through
 * runOnUiThread, and isAdded is checked again there.
 */
package com.pelvorix.navigation.app.fragment

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.navigation.fragment.findNavController
import androidx.preference.PreferenceManager
import com.pelvorix.navigation.app.PreferenceKeys
import com.pelvorix.navigation.app.R
import com.pelvorix.navigation.app.databinding.FragmentLicenseErrorBinding
import com.pelvorix.navigation.app.getBooleanPTV
import com.pelvorix.navigation.app.manager.LicenseManager

class LicenseErrorFragment: BaseFragment<FragmentLicenseErrorBinding>(), OnBackPressed {
    /**
     * Holds a check result that arrived while the fragment was detached, where null means there is
     * nothing to replay; NO_ERROR stands for a successful check.
     */
    private var pendingErrorType: LicenseManager.LicenseErrorType? = null

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentLicenseErrorBinding
        get() = FragmentLicenseErrorBinding::inflate

    /**
     * Always true, so LicenseFragment.backPressed returns true without navigating up; the user
     * leaves only through retry or logout.
     */
    override fun backPressed(onBackPressedCallback: OnBackPressedCallback): Boolean = true
    override fun initGUI() {
        val errorType = mainViewModel.licenseManager.errorLastCheck

        binding.dlgLicenseErrorRetryButton.setOnClickListener{ retryButtonPressed() }

        // Visibility follows the error from the last check and is not updated when loginFailed
        // later shows a different error.
        if (doShowLogoutButton(errorType))
            binding.dlgLicenseErrorLogoutButton.visibility = View.VISIBLE
        else
            binding.dlgLicenseErrorLogoutButton.visibility = View.GONE
        binding.dlgLicenseErrorLogoutButton.setOnClickListener{ logoutButtonPressed() }

        binding.dlgLicenseErrorText.setText(mainViewModel.licenseManager.getErrorText(errorType, true))
        mainActivity.showWaitAnimation(false)

        // Replay a license check result that arrived while the fragment was not attached
        when {
            pendingErrorType != null -> {
                // A stored NO_ERROR replays the success path, and any other value re-renders the
                // error text through loginFailed.
                if (pendingErrorType!! == LicenseManager.LicenseErrorType.NO_ERROR) loginSuccessful() else loginFailed(
                    pendingErrorType!!
                )
                pendingErrorType = null
            }
        }
    }

    private fun doShowLogoutButton(errorType: LicenseManager.LicenseErrorType): Boolean {
        return when (errorType) {
            LicenseManager.LicenseErrorType.LICENSE_UNKNOWN -> true
            LicenseManager.LicenseErrorType.NO_INTERNET -> false
            LicenseManager.LicenseErrorType.LICENSE_NOT_CHECKED_YET -> false
            LicenseManager.LicenseErrorType.LICENSE_OCCUPIED,
            LicenseManager.LicenseErrorType.LICENSE_EXPIRED,
            LicenseManager.LicenseErrorType.LICENSE_BLOCKED -> {
                // For occupied, expired or blocked licenses, the button depends on a flag in the
                // default shared preferences; every other type is fixed.
                PreferenceManager.getDefaultSharedPreferences(mainActivity).getBooleanPTV(PreferenceKeys.LICENSE_ERROR_SHOW_LOGOUT_BUTTON)
            }
            LicenseManager.LicenseErrorType.SERVER_NOT_REACHABLE -> false
            LicenseManager.LicenseErrorType.SERVER_ERROR -> false
            LicenseManager.LicenseErrorType.NO_ERROR -> false
        }
    }

    private fun logoutButtonPressed() {
        mainViewModel.licenseManager.logOut()
        findNavController().navigate(R.id.action_licenseErrorFragment_to_loginFragment)
    }

    private fun retryButtonPressed() {
        // The callbacks may run when the fragment is detached or off the UI thread, which the two
        // handlers below account for.
        mainViewModel.licenseManager.checkLicense(successCallback = { loginSuccessful() }, failCallback = { loginFailed(it) })
    }

    private fun loginSuccessful() {
        // When detached, the result is stored instead of touching views, and initGUI replays it.
        if (isAdded.not()) {
            pendingErrorType = LicenseManager.LicenseErrorType.NO_ERROR
            return
        }

        pendingErrorType = null
        requireActivity().runOnUiThread {
            // Checked again because the fragment can detach between posting this block and running
            // it.
            if (isAdded.not()) return@runOnUiThread

            mainActivity.showWaitAnimation(false)
            mainActivity.showLicenseFragment(null, false)
        }
    }

    fun loginFailed(errorType: LicenseManager.LicenseErrorType){
        if (isAdded.not()) {
            pendingErrorType = errorType
            return
        }

        pendingErrorType = null
        requireActivity().runOnUiThread {
            if (isAdded.not()) return@runOnUiThread

            mainActivity.showWaitAnimation(false)
            // Only the text changes here; the logout button keeps the visibility set in initGUI.
            binding.dlgLicenseErrorText.setText(mainViewModel.licenseManager.getErrorText(errorType, true))
        }
    }
}
