/*
 * Hosts the settings screens in a nested NavHostFragment and connects their navigation to the
 * enclosing MainFragment. The toolbar's navigation button and the back handler both step up the
 * nested back stack. Once there is nothing left to pop, they ask MainFragment to close the
 * settings. The close image closes the settings and pops the nested stack back to the menu
 * destination.
 */
package com.pelvorix.navigation.app.fragment.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.pelvorix.navigation.app.R
import com.pelvorix.navigation.app.databinding.FragmentSideBinding
import com.pelvorix.navigation.app.fragment.BaseFragment
import com.pelvorix.navigation.app.ui.MainFragment

class SideFragment : BaseFragment<FragmentSideBinding>(){
    lateinit var mainFragment: MainFragment
    private lateinit var navController: NavController
    private lateinit var navHost: NavHostFragment

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentSideBinding
        get() = FragmentSideBinding::inflate

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Returning true consumes touches on the panel's root view, so taps on empty areas stop
        // here instead of reaching whatever lies behind it.
        view.setOnTouchListener { v, _ ->
            v.performClick()  // setOnClickListener pair for accessibility support
            true
        }

        navHost = childFragmentManager.findFragmentById(R.id.settings_host_fragment) as NavHostFragment
        navController = navHost.navController
        binding.toolbar.setNavigationOnClickListener {
            // Handle back button press
            if (!navController.navigateUp()) {
                // Kein Eintrag im BackStack -> Fragment schlie√üen
                mainFragment.closeSettings()
            }
        }
        binding.toolbarImage2.setOnClickListener {
            // Close the settings and return to the menu
            mainFragment.closeSettings()
            resetToMain()
        }
        // The listeners above read mainFragment only when clicked, so assigning it at the end of
        // this method is enough. The cast requires this fragment to be a child of MainFragment.
        mainFragment = this.parentFragment as MainFragment
    }

    fun resetToMain() {
        // With inclusive set to false, this pops every destination above menuFragment and keeps
        // menuFragment itself on top.
        navController.popBackStack(R.id.menuFragment, false)
    }

    fun backPressed(onBackPressedCallback: OnBackPressedCallback): Boolean {
        // navigateUp returns false when the nested graph has no entry to go back to, and that is
        // the cue to close the whole panel. The method returns true in both cases, so the caller
        // treats the press as handled.
        if (!navController.navigateUp()) {
            mainFragment.closeSettings()
        }
        return true
    }

    fun getVisibleFragment(): BaseFragment<*> {
        return navHost.childFragmentManager.primaryNavigationFragment as BaseFragment<*>
    }

    fun removeToolbarImage1() {
        // Checking _binding first means a call after the view is destroyed does nothing instead of
        // touching a released binding.
        if (_binding != null) binding.toolbarImage1.visibility = View.GONE
    }

    companion object {
        @JvmStatic
        fun newInstance(): SideFragment {
            return SideFragment()
        }
    }
}
