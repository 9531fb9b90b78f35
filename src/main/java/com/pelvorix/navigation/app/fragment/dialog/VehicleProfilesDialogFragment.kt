/*
 * Shows a non-cancelable dialog for picking a vehicle profile, with tabs that switch the profile
 * list between the World and US regions. onCreate reads the route-recalculation flag from the
 * arguments. onCreateDialog builds the layout, wires the tabs, selects the tab that matches the
 * current profile's region and fills the radio group. Every tab change rebuilds the radio buttons
 * from the profile manager's current-region list. Checking a button stores that profile, closes
 * the dialog and, if the flag is set, tells MainActivity to start routing.
 */
package com.pelvorix.navigation.app.fragment.dialog

import android.annotation.SuppressLint
import android.app.Dialog
import android.os.Bundle
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels

import com.google.android.material.tabs.TabLayout
import com.pelvorix.navigation.app.PTVProfileRegion
import com.pelvorix.navigation.app.Profile
import com.pelvorix.navigation.app.R
import com.pelvorix.navigation.app.Utils
import com.pelvorix.navigation.app.activity.MainActivity
import com.pelvorix.navigation.app.ui.ButtonStandard
import com.pelvorix.navigation.app.viewmodel.MainViewModel

class VehicleProfilesDialogFragment : DialogFragment() {

    val mainViewModel: MainViewModel by activityViewModels()

    /**
     * Stays false unless newInstance was given true. It is read once in onCreate.
     */
    private var doTriggerRouteRecalc = false

    companion object {
        const val ARG_TRIGGER_ROUTE_RECALC = "trigger"
        const val TAG = "VehicleProfilesDialogFragment"

        @JvmStatic
        fun newInstance(triggerRouteRecalc: Boolean): VehicleProfilesDialogFragment {
            return VehicleProfilesDialogFragment().apply {
                arguments = Bundle().apply {
                    putBoolean(ARG_TRIGGER_ROUTE_RECALC, triggerRouteRecalc)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            doTriggerRouteRecalc = it.getBoolean(ARG_TRIGGER_ROUTE_RECALC)
        }
    }

    @SuppressLint("InflateParams")
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialogBuilder = AlertDialog.Builder(requireContext())
        val dialogLayout = requireActivity().layoutInflater.inflate(R.layout.ptv_listpreference_dialog, null)
        val cancelButton = dialogLayout.findViewById<ButtonStandard>(R.id.button_cancel)
        val rgVehicleProfiles = dialogLayout.findViewById<RadioGroup>(R.id.radioGroup)
        val saveButton = dialogLayout.findViewById<ButtonStandard>(R.id.button_save)
        // Save stays hidden because checking a radio button applies the profile at once.
        saveButton.isVisible = false
        dialogBuilder.setView(dialogLayout)
        // Back and outside taps are blocked. The dialog closes only through Cancel or a profile
        // choice.
        isCancelable = false
        val dialog = dialogBuilder.create()

        val txtTitle = dialogLayout.findViewById<TextView>(R.id.title)
        val vehicleTypeTabLayout = dialogLayout.findViewById<TabLayout>(R.id.tabLayout)
        txtTitle.text = getString(R.string.settings_profile_chooseVehicleType)
        vehicleTypeTabLayout.isVisible = true
        vehicleTypeTabLayout.addOnTabSelectedListener(object: TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // Position 0 maps to World and 1 to US. Any other position keeps the region as it
                // is but still rebuilds the list.
                when (tab.position) {
                    0 -> mainViewModel.profileManager.setCurrentRegion(PTVProfileRegion.World)
                    1 -> mainViewModel.profileManager.setCurrentRegion(PTVProfileRegion.US)
                }
                setProfilesToViewGroup(rgVehicleProfiles, dialog)
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                // do nothing
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
                // do nothing
            }
        })

        // onTabSelected runs only when the selection changes, so the region is set and the list is
        // filled here explicitly. When the listener does fire, the list is built twice, and each
        // build clears the group first.
        if (mainViewModel.profileManager.currentProfile.first.region == PTVProfileRegion.US) {
            vehicleTypeTabLayout.getTabAt(1)?.select()
            mainViewModel.profileManager.setCurrentRegion(PTVProfileRegion.US)
        } else {
            vehicleTypeTabLayout.getTabAt(0)?.select()
            mainViewModel.profileManager.setCurrentRegion(PTVProfileRegion.World)
        }
        setProfilesToViewGroup(rgVehicleProfiles, dialog)

        cancelButton.setOnClickListener {
            dialog.dismiss()
        }

        return dialog
    }

    private fun setProfilesToViewGroup(rgVehicleProfiles: RadioGroup,
                                       dialog: AlertDialog) {
        // Each row is full width and 48 dp tall, converted to pixels.
        val rgParams = RadioGroup.LayoutParams(RadioGroup.LayoutParams.MATCH_PARENT,
            Utils.Companion.getDp2px(48))

        val vehicleProfiles = mainViewModel.profileManager.currentRegionProfiles
        val vehicleProfileNames = ArrayList<String>(vehicleProfiles.size)
        vehicleProfiles.forEach {
            vehicleProfileNames.add(it.first.displayName)
        }

        rgVehicleProfiles.removeAllViews()
        // The old listener is replaced with a no-op before buttons are added. Otherwise checking
        // the current profile's button would set the profile and dismiss the dialog during the
        // build.
        rgVehicleProfiles.setOnCheckedChangeListener { _, _ -> }

        // Create the vehicle profile radio buttons
        val currentProfile = mainViewModel.profileManager.currentProfile
        vehicleProfileNames.forEachIndexed { index, profileName ->
            val rButton = RadioButton(requireContext())
            rButton.text = profileName
            rButton.textSize = 18f
            // The id equals the list index, so checkedId indexes vehicleProfiles directly. For
            // example, the third button has id 2 and selects vehicleProfiles[2].
            rButton.id = index

            // Check the button of the current profile
            if (currentProfile.second == mainViewModel.profileManager.currentRegionProfiles[index].second) {
                rButton.isChecked = true
            }

            rgVehicleProfiles.addView(rButton, rgParams)
        }

        // Assign listener
        rgVehicleProfiles.setOnCheckedChangeListener { _, checkedId: Int ->
            val selectedChecked: Pair<Profile, String> = vehicleProfiles[checkedId]
            mainViewModel.profileManager.setCurrentProfile(selectedChecked)

            // The cast throws ClassCastException if the hosting activity is not MainActivity. It
            // is taken before dismiss.
            val mainActivity = requireActivity() as MainActivity
            dialog.dismiss()
            if (doTriggerRouteRecalc) {
                mainActivity.startRouting()
            }
        }
    }
}
