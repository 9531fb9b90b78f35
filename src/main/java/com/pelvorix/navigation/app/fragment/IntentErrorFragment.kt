package com.pelvorix.navigation.app.fragment

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.navigation.fragment.findNavController
import com.pelvorix.navigation.app.R
import com.pelvorix.navigation.app.databinding.FragmentIntentErrorBinding
import com.pelvorix.navigation.app.manager.IntentManager

/**
 * shows the error stored in the intent manager and offers one action to resolve it, or quitting
 * the app
 */
class IntentErrorFragment : BaseFragment<FragmentIntentErrorBinding>(),
    OnBackPressed {
    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentIntentErrorBinding
        get() = FragmentIntentErrorBinding::inflate

    override fun initGUI() {
        val intentManager = mainViewModel.intentManager
        val error = intentManager.error
        binding.dlgIntentErrorActionButton.setOnClickListener { actionButtonPressed() }
        binding.dlgIntentErrorExitButton.setOnClickListener { exitButtonPressed() }

        // text and action label are taken from the same error value, read once when the view is
        // built
        binding.dlgIntentErrorText.setText(intentManager.getErrorText(error))
        binding.dlgIntentErrorActionButton.setText(intentManager.getErrorActionText(error))
    }

    /**
     * the user presses "Quit"
     */
    private fun exitButtonPressed() {
        mainActivity.showEndAppDialog()
    }

    /**
     * the user presses the action button: either grant the missing permissions or
     * navigate to the login or legal dialog
     */
    private fun actionButtonPressed() {
        val error = mainViewModel.intentManager.error
        when (error) {

            // request the missing runtime permissions from the user
            IntentManager.IntentErrorType.MISSING_PERMISSION -> mainActivity.checkPermissions()

            // navigate back to the login dialog
            IntentManager.IntentErrorType.NO_LICENSE -> findNavController().navigate(
                R.id.action_intentErrorFragment_to_loginFragment
            )
            // back to the data privacy statement dialog
            IntentManager.IntentErrorType.NO_DATA_PRIVACY_STATEMENT_ACCEPTED -> findNavController().navigate(
                R.id.action_intentErrorFragment_to_legalFragment
            )
            else -> {
            }
        }
    }

    override fun backPressed(onBackPressedCallback: OnBackPressedCallback): Boolean {
        return false
    }
}
