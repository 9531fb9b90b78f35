/*
 * Decides, each time the view is created and each time the fragment resumes, whether the intro
 * stays visible, hands over to the legal screen or is left at once. Legal acceptance and the skip
 * setting are read from the default shared preferences, and PTVApplication.skipIntroOverRI can
 * force a skip. Leaving the intro never navigates from here; it always goes through
 * mainActivity.checkPermissions. The legal screen writes STATUS_LEGAL_ACCEPTED and then returns to
 * this fragment, so the check in onViewCreated runs again with the new value.
 */
package com.pelvorix.navigation.app.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.navigation.fragment.findNavController
import androidx.preference.PreferenceManager
import com.pelvorix.navigation.app.PTVApplication
import com.pelvorix.navigation.app.PreferenceKeys
import com.pelvorix.navigation.app.R
import com.pelvorix.navigation.app.databinding.FragmentIntroBinding
import com.pelvorix.navigation.app.getBooleanPTV

class IntroFragment : BaseFragment<FragmentIntroBinding>(), OnBackPressed {
    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentIntroBinding
        get() = FragmentIntroBinding::inflate

    /**
     * Unlike onViewCreated, this check runs again on every resume. Here the forced skip also
     * requires that the standard permissions are already granted.
     */
    override fun onResume() {
        super.onResume()
        //if PTVApplication.skipIntroOverRI is set and the standard permissions are already
        //granted, the intro is skipped
        if (PTVApplication.skipIntroOverRI && mainViewModel.hasStandardPermissions) {
            leaveIntro()
        }
    }

    override fun initGUI() {
        binding.buttonCopyrightClose.setOnClickListener { leaveIntro() }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        //show the legal dialog if it was not accepted yet, otherwise skip the intro if configured
        val legalAccepted =
            PreferenceManager.getDefaultSharedPreferences(requireContext()).getBooleanPTV(
                PreferenceKeys.STATUS_LEGAL_ACCEPTED
            )
        // A skip is wanted when either source asks for it. For example, a stored setting of false
        // with skipIntroOverRI true still gives true.
        val skipIntro =
            PreferenceManager.getDefaultSharedPreferences(requireContext()).getBooleanPTV(
                PreferenceKeys.SETTINGS_SKIP_INTRO
            ) || PTVApplication.skipIntroOverRI
        // Legal acceptance comes first: while it is false the user is sent to the legal screen,
        // even if a skip is configured.
        if (!legalAccepted) {
            findNavController().navigate(
                R.id.action_introFragment_to_legalFragment
            )
        } else if (skipIntro) {
            leaveIntro()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding reference kept by the base class, so the destroyed view hierarchy is
        // not held after this point.
        _binding = null
    }

    /**
     * leaves the intro by checking the permissions
     */
    private fun leaveIntro() {
        mainActivity.checkPermissions()
    }

    override fun backPressed(onBackPressedCallback: OnBackPressedCallback): Boolean {
        return false
    }
}
