/*
 * Hosts a nested NavHostFragment in license_container that shows one screen of the license flow at
 * a time. LicenseChild maps each screen to a global navigation action. onViewCreated must run
 * before backPressed, showChildFragment or visibleFragment, because it sets the lateinit navHost
 * and navController. Back presses go to the visible child first and then pop the nested back
 * stack.
 */
package com.pelvorix.navigation.app.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.pelvorix.navigation.app.R
import com.pelvorix.navigation.app.databinding.FragmentLicenseBinding

class LicenseFragment : BaseFragment<FragmentLicenseBinding>() {
    /**
     * newInstance stores entries by ordinal, so reordering them changes what stored arguments
     * mean.
     */
    enum class LicenseChild (val action: Int) {
        INTRO(R.id.action_global_introFragment),
        LICENSE_ERROR(R.id.action_global_licenseErrorFragment),
        INTENT_ERROR(R.id.action_global_intentErrorFragment),
        LOGIN(R.id.action_global_loginFragment),
    }

    companion object {
        @JvmStatic
        fun newInstance(child: LicenseChild = LicenseChild.INTRO): LicenseFragment {
            return LicenseFragment().apply {
                arguments = Bundle().apply {
                    // Stores the ordinal under INIT_FRAGMENT, for example 3 for LOGIN.
                    putInt("INIT_FRAGMENT", child.ordinal)
                }
            }
        }
    }

    private lateinit var navHost: NavHostFragment
    lateinit var navController: NavController
    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentLicenseBinding
        get() = FragmentLicenseBinding::inflate

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        navHost = childFragmentManager.findFragmentById(R.id.license_container) as NavHostFragment
        navController = navHost.navController

        // Consumes every touch on the container, so touches do not reach views behind it.
        view.setOnTouchListener { v, _ ->
            v.performClick()
            true
        }
    }

    fun backPressed(onBackPressedCallback: OnBackPressedCallback): Boolean {
        return when {
            (visibleFragment as OnBackPressed).backPressed(onBackPressedCallback) -> return true
            // If the child does not consume the press, the nested back stack is popped when it has
            // entries, and false is returned otherwise so the caller handles it.
            navHost.childFragmentManager.backStackEntryCount != 0 -> {
                navController.navigateUp()
            }
            else -> false
        }
    }

    fun showChildFragment(child: LicenseChild) {
        navController.navigate(child.action)
    }

    val visibleFragment: BaseFragment<*>
        get() {
            // The nested host's primary navigation fragment is the current destination, and it
            // must be a BaseFragment for this cast.
            return navHost.childFragmentManager.primaryNavigationFragment as BaseFragment<*>
        }
}
