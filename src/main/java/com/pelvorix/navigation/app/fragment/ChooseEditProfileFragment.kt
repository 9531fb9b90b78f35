/*
 * Lists the vehicle profiles of one region at a time and lets the user switch the current profile,
 * open one for editing, or create a new one through a dialog. initGUI wires everything: the
 * floating button, hidden when a preference denies editing; a list touch handler that collapses
 * the button while scrolling; region tabs that set the profile manager's region and refresh the
 * adapter; and an observer that dims the screen while navigating. The adapter calls back into
 * activateEditProfileFragment and switchCurrentProfile, and each of these entry points, like the
 * button, refuses with a toast while the app state is NAVIGATION. The new-vehicle dialog keeps the
 * typed name and chosen type in the fragment's view model, and on confirm adds, sorts and marks
 * the profile editable before navigating to the edit screen.
 */
package com.pelvorix.navigation.app.fragment

import android.app.AlertDialog
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ListView
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.preference.PreferenceManager
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton
import com.google.android.material.tabs.TabLayout
import com.pelvorix.navigation.app.AppState
import com.pelvorix.navigation.app.PTVProfileRegion
import com.pelvorix.navigation.app.PTVVehicleType
import com.pelvorix.navigation.app.PreferenceKeys
import com.pelvorix.navigation.app.Profile
import com.pelvorix.navigation.app.R
import com.pelvorix.navigation.app.Utils
import com.pelvorix.navigation.app.getBooleanPTV
import com.pelvorix.navigation.app.showToast
import com.pelvorix.navigation.app.databinding.FragmentChooseEditProfileBinding
import com.pelvorix.navigation.app.databinding.LayoutNewVehicleDialogBinding

class ChooseEditProfileFragment : BaseSettingFragment<FragmentChooseEditProfileBinding>() {
    override val toolbarTitle: String get() = getString(R.string.settings_edit_profile)
    override val bindingInflater: (
        LayoutInflater,
        ViewGroup?,
        Boolean
    ) -> FragmentChooseEditProfileBinding
        get() = FragmentChooseEditProfileBinding::inflate

    private val viewModel: ChooseEditProfileViewModel by viewModels()
    private lateinit var fabButton: ExtendedFloatingActionButton
    private lateinit var listViewProfiles: ListView
    private lateinit var adapter: ChooseEditProfileAdapter
    /**
     * True while the new-vehicle dialog is showing, so repeated button taps cannot stack dialogs;
     * only the dialog's dismiss listener sets it back to false.
     */
    private var newVehicleDialog = false

    override fun initGUI() {
        super.initGUI()

        fabButton = binding.fabNewProfile

        val sharedPref = PreferenceManager.getDefaultSharedPreferences(requireContext())
        val profileEditDeny =
            sharedPref.getBooleanPTV(PreferenceKeys.SETTINGS_PROFILE_DENY_EDIT)

        // With the deny preference set, the button is both hidden and disabled, so this screen
        // offers no way to create a profile.
        if (!profileEditDeny) {
            fabButton.visibility = View.VISIBLE
            fabButton.isEnabled = true
            fabButton.setOnClickListener {
                if (mainViewModel.currentAppState.value != AppState.NAVIGATION) {
                    alertDialogNewVehicle()
                } else {
                    requireContext().showToast(R.string.settings_profile_edit_not_allowed)
                }
            }
        } else {
            fabButton.visibility = View.GONE
            fabButton.isEnabled = false
        }

        //list settings
        mainViewModel.profileManager.initProfiles()
        listViewProfiles = binding.profileEditListView

        // Shrinks the extended button on ACTION_MOVE and extends it again on ACTION_UP; returning
        // false leaves the event unconsumed so the list still scrolls and handles item clicks.
        listViewProfiles.setOnTouchListener { v, event ->
            when (event.action) {
                MotionEvent.ACTION_MOVE -> {
                    if (fabButton.isExtended) {
                        fabButton.shrink()
                    }
                }

                MotionEvent.ACTION_UP -> {
                    if (!fabButton.isExtended) {
                        fabButton.extend()
                    }
                }
            }
            false
        }

        //tabbar settings
        val currentRegion = mainViewModel.profileManager.getCurrentProfileSpecificRegion()
        // Sets the region from the current profile before the adapter is built, so the first list
        // shown matches it even if the later tab selection counts only as a reselection, which
        // does not reach onTabSelected.
        mainViewModel.profileManager.setCurrentRegion(currentRegion)

        val stateObserver = mainViewModel.currentAppState
        // Observed with the fragment as lifecycle owner; during NAVIGATION the views are only
        // dimmed to half alpha and stay touchable, so the state checks in the click handlers still
        // do the blocking.
        stateObserver.observe(this) { state ->
            activateGui(state != AppState.NAVIGATION)
        }

        adapter = ChooseEditProfileAdapter(
            requireContext(),
            mainViewModel.profileManager,
            this
        )
        listViewProfiles.adapter = adapter

        val tabLayout = binding.regionTabLayout
        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // Tab position 0 means World and 1 means US; a layout with a third tab would throw
                // here as soon as that tab is selected.
                val region = when (tab.position) {
                    0 -> PTVProfileRegion.World
                    1 -> PTVProfileRegion.US
                    else -> {
                        throw IllegalStateException("Unknown tab position")
                    }
                }

                mainViewModel.profileManager.setCurrentRegion(region)
                adapter.notifyDataSetChanged()
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {}
            override fun onTabReselected(tab: TabLayout.Tab?) {}
        })

        // All has no tab of its own and shows the World tab.
        when (currentRegion) {
            PTVProfileRegion.World -> tabLayout.getTabAt(0)?.select()
            PTVProfileRegion.US -> tabLayout.getTabAt(1)?.select()
            PTVProfileRegion.All -> tabLayout.getTabAt(0)?.select()
        }
    }

    private fun activateGui(activate: Boolean) {
        fabButton.alpha = if (activate) 1f else .5f
        listViewProfiles.alpha = if (activate) 1f else .5f
    }

    /**
     * The pair holds the profile and its file name; it is stored as the editable profile before
     * navigate is called, so it is already set when the edit screen starts.
     */
    fun activateEditProfileFragment(profile: Pair<Profile, String>) {
        if (mainViewModel.currentAppState.value != AppState.NAVIGATION) {
        mainViewModel.profileManager.editableProfile = profile
        findNavController().navigate(R.id.action_chooseEditProfileFragment_to_editProfileFragment)
        } else {
            requireContext().showToast(R.string.settings_profile_edit_not_allowed)
        }
    }

    /**
     * After the manager switches profiles, notifyDataSetChanged makes the list redraw its rows
     * from the new state.
     */
    fun switchCurrentProfile(profile: Pair<Profile, String>) {
        val currentState = mainViewModel.currentAppState.value
        if (currentState != AppState.NAVIGATION) {
            mainViewModel.profileManager.setCurrentProfile(profile)
            adapter.notifyDataSetChanged()
        } else {
            requireContext().showToast(R.string.settings_profile_edit_not_allowed)
        }
    }

    /**
     * Refreshes the rows when coming back, for example from the edit screen, where profiles may
     * have changed; the adapter is also set again on the list.
     */
    override fun onResume() {
        adapter.notifyDataSetChanged()
        listViewProfiles.adapter = adapter

        super.onResume()
    }

    /**
     * Any vehicle type without its own string, including types added later, falls to the OTHER
     * label.
     */
    private fun translateVehicleType(vehicleType: PTVVehicleType): String {
        return when (vehicleType) {
            PTVVehicleType.Car -> getString(R.string.settings_profile_vehicleTypeCAR)
            PTVVehicleType.Truck-> getString(R.string.settings_profile_vehicleTypeTRUCK)
            PTVVehicleType.Taxi -> getString(R.string.settings_profile_vehicleTypeTAXI)
            PTVVehicleType.Bus -> getString(R.string.settings_profile_vehicleTypeBUS)
            PTVVehicleType.Van -> getString(R.string.settings_profile_vehicleTypeVAN)
            PTVVehicleType.Motorcycle -> getString(R.string.settings_profile_vehicleTypeMOTORCYCLE)
            else -> getString(R.string.settings_profile_vehicleTypeOTHER)
        }
    }

    private fun translateProfileRegion(region: PTVProfileRegion): String {
        return when (region) {
            PTVProfileRegion.World -> getString(R.string.settings_profile_region_world)
            PTVProfileRegion.US -> getString(R.string.settings_profile_region_us)
            // All has no localized name and is shown as a dash.
            PTVProfileRegion.All -> "-"
        }
    }

    private fun alertDialogNewVehicle() {
        if (!newVehicleDialog) {
            newVehicleDialog = true

            // Remembers whether the name hint is in the error color, so the text watcher restores
            // gray only once, on the first edit after a failed confirm.
            var color = false
            val dialogBinding = LayoutNewVehicleDialogBinding.inflate(LayoutInflater.from(requireContext()))
            val builder = AlertDialog.Builder(requireContext())
                .setView(dialogBinding.root)

            val stringArray = ArrayList<String>()
            val vehicleTypeArray = ArrayList<PTVVehicleType>()

            // The two lists are filled in step, so a spinner position indexes both: if only Car
            // and Truck are editable, position 1 shows the Truck label and maps to
            // PTVVehicleType.Truck.
            for (v in PTVVehicleType.values()) {
                if (mainViewModel.profileManager.profileIsInGeneralEditable(v)) {
                    stringArray.add(translateVehicleType(v))
                    vehicleTypeArray.add(v)
                }
            }

            val spinnerView = dialogBinding.spinnerVehicleType
            val spinnerAdapter = SpinnerAdapterVehicleType(requireContext(), stringArray, vehicleTypeArray)
            spinnerView.adapter = spinnerAdapter

            // Restores the type chosen in an earlier opening of the dialog from the view model.
            dialogBinding.spinnerVehicleType.setSelection(vehicleTypeArray.indexOf(viewModel.chosenVehicleType))

            dialogBinding.spinnerVehicleType.onItemSelectedListener =
                object : AdapterView.OnItemSelectedListener {
                    override fun onItemSelected(
                        parent: AdapterView<*>?,
                        view: View?,
                        position: Int,
                        id: Long
                    ) {
                        viewModel.chosenVehicleType = vehicleTypeArray[position]
                    }

                    override fun onNothingSelected(parent: AdapterView<*>?) {
                    }
                }

            // Shows the current profile's region, which positiveButtonClick also assigns to the
            // new profile; the user cannot change it in this dialog.
            dialogBinding.regionHint.text = "${getString(R.string.settings_profile_region)}: ${
                translateProfileRegion(
                    mainViewModel.profileManager.getCurrentProfileSpecificRegion()
                )
            }"

            val alertDialog = builder.create()
            alertDialog.window?.setType(99);
            // A tap outside the dialog does not close it; the button bar does.
            alertDialog.setCanceledOnTouchOutside(false)

            alertDialog.setOnDismissListener {
                newVehicleDialog = false
            }

            // Cancel clears the stored name so the next dialog starts empty, while the chosen
            // vehicle type is kept.
            dialogBinding.buttonbar.setNegativeOnClickListener {
                alertDialog.dismiss()
                viewModel.profileName = ""
            }

            // positiveButtonClick navigates away itself on success, so only the dismissal and
            // clearing are left here; on an empty name the dialog stays open and the visible hint
            // turns to the error color.
            dialogBinding.buttonbar.setPositiveOnClickListener {
                if (positiveButtonClick()) {
                    alertDialog.dismiss()
                    viewModel.profileName = ""
                } else {
                    dialogBinding.etVehicleName.setHintTextColor(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.alert_error_basic
                        )
                    )
                    color = true
                }
            }

            //name input
            dialogBinding.etVehicleName.filters = arrayOf(InputFilter.LengthFilter(51), Utils.inputFilterFileSave)
            // setText runs before the watcher is attached, so restoring the saved name does not
            // trigger it.
            dialogBinding.etVehicleName.setText(viewModel.profileName)
            dialogBinding.etVehicleName.addTextChangedListener(object: TextWatcher {
                override fun afterTextChanged(s: Editable?) {

                }
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                }
                // Every edit is copied into the view model, so the name survives until confirm or
                // cancel clears it.
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    viewModel.profileName = s.toString()
                    if (color) {
                        dialogBinding.etVehicleName.setHintTextColor(
                            ContextCompat.getColor(
                                requireContext(),
                                R.color.gray_600
                            )
                        )
                        color = false
                    }
                }
            })

            alertDialog.show()
        }
    }

    /**
     * Returns true only for a non-empty name, after creating the profile and navigating; false
     * leaves all profile state untouched.
     */
    private fun positiveButtonClick(): Boolean {
        if (viewModel.profileName.isNotEmpty()) {
            //create the new profile
            val newProfile = Profile()
            newProfile.displayName = viewModel.profileName
            newProfile.type = viewModel.chosenVehicleType
            newProfile.region = mainViewModel.profileManager.getCurrentProfileSpecificRegion()

            // The file name is the display name plus ".json": a name of "Van A" gives the pair
            // (profile, "Van A.json").
            val newProfileNameJson = Pair(newProfile, viewModel.profileName + ".json")

            //add the new profile and make it the editable one
            mainViewModel.profileManager.availableProfiles.add(newProfileNameJson)
            // Sorts the whole list again after the add, and the same pair object then becomes the
            // editable profile so the edit screen works on the listed entry.
            mainViewModel.profileManager.sortProfiles(
                mainViewModel.profileManager.availableProfiles
            )
            mainViewModel.profileManager.editableProfile = newProfileNameJson

            //change fragment
            findNavController().navigate(R.id.action_chooseEditProfileFragment_to_editProfileFragment)
            return true
        }

        return false // return false if the user tries to enter an empty profile name
    }
}
