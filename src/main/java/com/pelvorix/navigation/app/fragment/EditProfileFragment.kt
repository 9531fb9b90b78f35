/*
 * Edits the vehicle profile held in mainViewModel.profileManager.editableProfile: its dimensions,
 * speed and tunnel restrictions, commercial flag, hazmat classes and toll vehicle type. On each
 * resume, fillDataFromCurrentProfile rebuilds the screen from the profile, caches display-unit
 * values in the vehicle* fields and wires row listeners that open an edit-value or choice-list
 * dialog. A confirmed dialog result goes through parseResult into those fields and the row text.
 * onStop then has saveProfile turn the fields and switch states back into profile objects, write
 * the profile to a file and re-sort the profile list. The editing flag keeps a second dialog from
 * opening over a first one, and EditProfileViewModel keeps the open dialog's kind and arguments so
 * fillDataFromCurrentProfile can reopen it after the view is rebuilt.
 */
package com.pelvorix.navigation.app.fragment

import android.app.AlertDialog
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.text.method.DigitsKeyListener
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.LinearLayout
import android.widget.RadioButton
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.pelvorix.navigation.app.PTVApplication
import com.pelvorix.navigation.app.PTVProfileRegion
import com.pelvorix.navigation.app.PTVVehicleDimensions
import com.pelvorix.navigation.app.PTVVehicleRestrictions
import com.pelvorix.navigation.app.PTVVehicleType
import com.pelvorix.navigation.app.R
import com.pelvorix.navigation.app.databinding.FragmentEditProfileBinding
import com.pelvorix.navigation.app.databinding.LayoutChooseItemDialogBinding
import com.pelvorix.navigation.app.databinding.LayoutEditValueDialogBinding
import com.pelvorix.navigation.app.databinding.RequestDialogWithConfirmationBinding
import com.pelvorix.navigation.app.manager.LocalizationManager
import com.pelvorix.navigation.app.manager.StringWithUnit
import com.pelvorix.navigation.app.manager.UnitType
import com.pelvorix.navigation.app.viewmodel.EditProfileViewModel
import com.obsatro.sdk.vehicle.AdrTunnelRestrictionCode
import com.obsatro.sdk.vehicle.HazmatClass
import kotlin.ranges.ClosedFloatingPointRange
import timber.log.Timber

/**
 * Screen fragment built on BaseSettingFragment with a FragmentEditProfileBinding; all profile data
 * is read from and written to the shared mainViewModel rather than held in the fragment's own view
 * model.
 */
class EditProfileFragment :  BaseSettingFragment<FragmentEditProfileBinding>() {
    /**
     * True while any dialog from this screen is open; each row and the delete button act only when
     * it is false, and every dialog button that closes a dialog sets it back to false.
     */
    var editing = false
    /**
     * Null means no weight is known; fillDataFromCurrentProfile and saveProfile treat null as
     * "leave this value out". In metric mode it holds tonnes (12000 kg from the profile becomes
     * 12.0), in imperial mode the value returned by getLocalizedWeight. fillDataFromCurrentProfile
     * assigns these cached fields only when the profile has the matching value.
     */
    private var vehicleWeight: Double? = null
    private var vehicleAxleWeight: Double? = null
    /**
     * Height, width and length hold values in the localized small length unit, as produced by
     * getLocalizedDistanceSmallUnits, and saveProfile converts them back to metres with
     * getDistanceFromLocalizedSmallUnits.
     */
    private var vehicleHeight: Double? = null
    private var vehicleWidth: Double? = null
    private var vehicleLength: Double? = null
    /**
     * Holds the localized speed from getLocalizedSpeed, without the rounding applied to the row
     * text; saveProfile converts it back to kph.
     */
    private var vehicleSpeed: Double? = null
    /**
     * Index shared by both tunnel restriction arrays; 0 is the entry shown as a blank row and
     * stored as an empty code string.
     */
    private var vehicleTunnelRestrictionCodeIdx: Int = 0
    /**
     * Cleared after a save or a profile deletion and set again in onResume, so onStop writes the
     * profile at most once per resume and never after the profile was deleted.
     */
    private var saveProfile = true
    /**
     * These bounds are always metric; weight bounds are in tonnes and each dialog or summary
     * converts them to the display unit, e.g. imperial weight uses 1000 * 60.0 = 60000.0 kg before
     * localizing.
     */
    private val vehicleWeightRange = 0.0.rangeTo(60.0) //in metric system range from 0 t to 60 t
    private val vehicleAxleWeightRange = 0.0.rangeTo(13.0) //in metric system range from 0 t to 13 t
    private val vehicleHeightRange = 0.0.rangeTo(4.95) //in metric system range from 0 m to 4.95 m
    private val vehicleWidthRange = 0.0.rangeTo(2.6) //in metric system range from 0 m to 2.6 m
    private val vehicleLengthRange = 0.0.rangeTo(25.25) //in metric system range from 0 m to 25.25 m
    /**
     * Kph bounds, localized with getLocalizedSpeed and truncated with toInt for both the input
     * filter and the summary text.
     */
    private val vehicleSpeedRange = 0.0.rangeTo(350.0) //in metric system range from 0 kph to 350 kph

    /**
     * Parallel arrays reloaded from resources on each fill: the value array holds the names parsed
     * by AdrTunnelRestrictionCode.valueOf, the string array the labels shown to the user, matched
     * by index.
     */
    private lateinit var tunnelRestrictionCodeValueArray: Array<String>
    private lateinit var tunnelRestrictionCodeStringArray: Array<String>
    /**
     * An empty string means no tunnel code was chosen; any other value is an entry of
     * tunnelRestrictionCodeValueArray.
     */
    private var vehicleTunnelRestrictionCodeString: String = ""
    /**
     * Toll profile name used only to preselect the spinner; saveProfile reads the spinner's
     * selected item instead of this field.
     */
    private var tollVehicleType: String = ""

    /**
     * Fragment-scoped view model that outlives view recreation and records which dialog is open,
     * its arguments and the user's unfinished input.
     */
    private val viewModel: EditProfileViewModel by viewModels()

    /**
     * Factory handed to the base class to create the FragmentEditProfileBinding for this screen.
     */
    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentEditProfileBinding = FragmentEditProfileBinding::inflate

    /**
     * Re-arming saveProfile before the fill means leaving the screen after any resume stores the
     * edits again; the fill also reopens a dialog recorded in the view model.
     */
    override fun onResume() {
        saveProfile = true
        fillDataFromCurrentProfile()
        super.onResume()
    }

    /**
     * Uses the profile's display name as the toolbar title and shows the first toolbar image,
     * which onDestroy removes again.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        sideFragment.binding.toolbar.title = mainViewModel.profileManager.editableProfile.first.displayName
        sideFragment.binding.toolbarImage1.setImageResource(R.drawable.ic_sort_alpha_down)
        sideFragment.binding.toolbarImage1.visibility = View.VISIBLE
    }

    override fun onDestroy() {
        sideFragment.removeToolbarImage1()
        super.onDestroy()
    }

    /**
     * An empty row text yields an empty value tagged with the given default unit; a non-empty row
     * text is parsed by fromFormattedString, which takes the unit from the text, so the default
     * unit applies only to empty rows.
     */
    private fun stringWithUnit(text: String, defaultUnit: UnitType): StringWithUnit {
        return if (text.isEmpty()) {
            StringWithUnit(text, defaultUnit)
        } else {
            StringWithUnit().fromFormattedString(text)
        }
    }

    /**
     * Setting showDeleteDialog lets fillDataFromCurrentProfile reopen this dialog after the view
     * is rebuilt, unless an edit or choice dialog is recorded, which takes precedence.
     */
    private fun showDeleteProfileDialog() {
        editing = true
        viewModel.showDeleteDialog = true
        val requestDialogWithConfirmationBinding =
            RequestDialogWithConfirmationBinding.inflate(LayoutInflater.from(requireContext()))
        val dialog = AlertDialog.Builder(requireContext()).setView(
            requestDialogWithConfirmationBinding.root
        ).create()
        // With cancelling off, only the two buttons can close the dialog, and they are the only
        // places that reset editing and showDeleteDialog.
        dialog.setCancelable(false)
        requestDialogWithConfirmationBinding.requestDialogWithConfirmationTitle.text =
            getText(R.string.settings_profile_deleteTitle)
        requestDialogWithConfirmationBinding.requestDialogWithConfirmationHint.text =
            getText(R.string.settings_profile_deleteHint)
        requestDialogWithConfirmationBinding.buttonbar.setTextPositive(getString(R.string.delete))
        requestDialogWithConfirmationBinding.buttonbar.setNegativeOnClickListener {
            dialog.dismiss()
            editing = false
            viewModel.showDeleteDialog = false
        }
        // saveProfile is cleared before navigateUp so the onStop that follows does not write the
        // deleted profile back to its file.
        requestDialogWithConfirmationBinding.buttonbar.setPositiveOnClickListener {
            mainViewModel.profileManager.deleteProfile(mainViewModel.profileManager.editableProfile)
            dialog.dismiss()
            saveProfile = false
            editing = false
            viewModel.showDeleteDialog = false
            findNavController().navigateUp()
        }
        dialog.show()
    }

    /**
     * Runs on every resume: loads the resource arrays, collapses groups that do not apply to the
     * vehicle type, fills each row from the profile, (re)attaches the click listeners and finally
     * reopens any dialog recorded in the view model.
     */
    private fun fillDataFromCurrentProfile() {
        val profile = mainViewModel.profileManager.editableProfile.first
        tunnelRestrictionCodeValueArray = resources.getStringArray(R.array.tunnelRestrictionCode_values)
        tunnelRestrictionCodeStringArray = resources.getStringArray(R.array.tunnelRestrictionCode)
        // Dimension and restriction groups apply to Truck, Van and Bus only, while hazardous goods
        // and the tunnel restriction row apply to Truck only; this code only hides groups and
        // never makes them visible again.
        if (profile.type != PTVVehicleType.Truck &&
            profile.type != PTVVehicleType.Van &&
            profile.type != PTVVehicleType.Bus) {
            setLinearLayoutInvisible(binding.wgDimensions)
        }
        if (profile.type != PTVVehicleType.Truck &&
            profile.type != PTVVehicleType.Van &&
            profile.type != PTVVehicleType.Bus) {
            setLinearLayoutInvisible(binding.wgRestrictions)
        }
        if (profile.type != PTVVehicleType.Truck) {
            setLinearLayoutInvisible(binding.wgHazardousRestrictions)
        }
        if (profile.type != PTVVehicleType.Truck) {
            binding.tunnelRestrictions.visibility = View.GONE
        }
        // Each present dimension is converted for display and cached; an absent one blanks its
        // row. The elvis branch runs only when the value itself is null, because the let block
        // otherwise yields Unit.
        if (profile.dimensions != null) {
            profile.dimensions?.weightInKg?.toDouble()?.let {
                if (mainViewModel.localizationManager.isImperial) {
                    vehicleWeight = mainViewModel.localizationManager.getLocalizedWeight(it)
                } else {
                    // Metric weights are cached in tonnes to match vehicleWeightRange, e.g. 7500
                    // kg becomes 7.5.
                    vehicleWeight = it / 1000
                }
                // The row text is formatted from the original kilograms, independent of the cached
                // value above.
                binding.weight.textValue = mainViewModel.localizationManager.getLocalizedWeightWithUnit(it)
            }?: binding.weight.run { textValue = ""}

            profile.dimensions?.axleWeightInKg?.toDouble()?.let {
                if (mainViewModel.localizationManager.isImperial) {
                    vehicleAxleWeight = mainViewModel.localizationManager.getLocalizedWeight(it)
                } else {
                    vehicleAxleWeight = it / 1000
                }
                binding.axleWeight.textValue = mainViewModel.localizationManager.getLocalizedWeightWithUnit(it)
            }?: binding.axleWeight.run { textValue = ""}

            // The cached value comes from getLocalizedDistanceSmallUnits, while the row text comes
            // from getFormattedDistance with two digits, wrapped in a Length StringWithUnit so
            // that stringWithUnit can later parse it back.
            profile.dimensions?.lengthInMeter?.toDouble()?.let {
                vehicleLength = mainViewModel.localizationManager.getLocalizedDistanceSmallUnits(it)
                val value = mainViewModel.localizationManager.getFormattedDistance(
                    it, LocalizationManager.UnitClass.SMALL_UNIT_TWO_DIGITS, false).distance
                binding.length.textValue = StringWithUnit(value, UnitType.Length).getFormattedString(localizationManager = mainViewModel.localizationManager)
            }?: binding.length.run { textValue = ""}

            profile.dimensions?.heightInMeter?.toDouble()?.let {
                vehicleHeight = mainViewModel.localizationManager.getLocalizedDistanceSmallUnits(it)
                val value = mainViewModel.localizationManager.getFormattedDistance(
                    it, LocalizationManager.UnitClass.SMALL_UNIT_TWO_DIGITS, false).distance
                binding.height.textValue = StringWithUnit(value, UnitType.Length).getFormattedString(localizationManager = mainViewModel.localizationManager)
            }?: binding.height.run { textValue = ""}

            profile.dimensions?.widthInMeter?.toDouble()?.let {
                vehicleWidth = mainViewModel.localizationManager.getLocalizedDistanceSmallUnits(it)
                val value = mainViewModel.localizationManager.getFormattedDistance(
                    it, LocalizationManager.UnitClass.SMALL_UNIT_TWO_DIGITS, false).distance
                binding.width.textValue = StringWithUnit(value, UnitType.Length).getFormattedString(localizationManager = mainViewModel.localizationManager)
            }?: binding.width.run { textValue = ""}

        } else {
            // Without a dimensions object every dimension row is blanked; the cached fields are
            // not touched here.
            binding.weight.run { textValue = ""}
            binding.axleWeight.run { textValue = ""}
            binding.length.run { textValue = ""}
            binding.height.run { textValue = ""}
            binding.width.run { textValue = ""}
        }
        binding.weight.text = getString(R.string.settings_profile_weight)
        binding.axleWeight.text = getString(R.string.settings_profile_axleWeight)
        binding.length.text = getString(R.string.settings_profile_length)
        binding.height.text = getString(R.string.settings_profile_height)
        binding.width.text = getString(R.string.settings_profile_width)
        binding.maxSpeed.text = getString(R.string.settings_maxSpeedInKph)

        // Summaries show each allowed range in the current display unit, built from the same
        // metric ranges the input filters use.
        binding.weight.summary = getWeightRangeString(vehicleWeightRange)
        binding.axleWeight.summary = getWeightRangeString(vehicleAxleWeightRange)
        binding.length.summary = getDimensionRangeString(vehicleLengthRange)
        binding.height.summary = getDimensionRangeString(vehicleHeightRange)
        binding.width.summary = getDimensionRangeString(vehicleWidthRange)
        binding.maxSpeed.summary = getSpeedRangeString(vehicleSpeedRange)

        // In metric mode the weight is entered in tonnes as a decimal, checked against 0.0 to
        // 60.0; in imperial mode the entry is a whole number between the localized weights of 0 kg
        // and 60000 kg, and the text is parsed as Weight instead of WeightHeavy.
        binding.weight.setOnClickListener {
            if (!editing) {
                editing = true
                var filters = arrayOf<InputFilter>(DoubleInputFilter(vehicleWeightRange.start, vehicleWeightRange.endInclusive, 2, 2))
                var txt = stringWithUnit(binding.weight.textValue, UnitType.WeightHeavy)
                if (mainViewModel.localizationManager.isImperial) {
                    // Multiplying by 1000 turns the tonne bounds into kilograms before localizing;
                    // toInt truncates, so a localized upper bound such as 132277.4 becomes 132277.
                    filters = arrayOf<InputFilter>(IntInputFilter(mainViewModel.localizationManager.getLocalizedWeight(1000*vehicleWeightRange.start).toInt(),
                        mainViewModel.localizationManager.getLocalizedWeight(1000*vehicleWeightRange.endInclusive).toInt()))
                    txt = stringWithUnit(binding.weight.textValue, UnitType.Weight)
                }
                // The string resource id doubles as the key that parseResult uses to route the
                // confirmed text back to the weight field.
                alertDialogWithEditText(R.string.settings_profile_weight,
                    binding.weight.text,
                    getWeightRangeString(vehicleWeightRange),
                    InputType.TYPE_NUMBER_FLAG_DECIMAL or InputType.TYPE_CLASS_NUMBER,
                    txt,
                    filters)
            }
        }

        // Same unit handling as weight, bounded by 0.0 to 13.0 tonnes, or by the truncated
        // localized weights of 0 kg and 13000 kg in imperial mode.
        binding.axleWeight.setOnClickListener {
            if (!editing) {
                editing = true
                var filters = arrayOf<InputFilter>(DoubleInputFilter(vehicleAxleWeightRange.start, vehicleAxleWeightRange.endInclusive, 2, 2))
                var txt = stringWithUnit(binding.axleWeight.textValue, UnitType.WeightHeavy)
                if (mainViewModel.localizationManager.isImperial) {
                    filters = arrayOf<InputFilter>(IntInputFilter(mainViewModel.localizationManager.getLocalizedWeight(1000* vehicleAxleWeightRange.start).toInt(),
                        mainViewModel.localizationManager.getLocalizedWeight(1000* vehicleAxleWeightRange.endInclusive).toInt()))
                    txt = stringWithUnit(binding.axleWeight.textValue, UnitType.Weight)
                }
                alertDialogWithEditText(R.string.settings_profile_axleWeight,
                    binding.axleWeight.text,
                    getWeightRangeString(vehicleAxleWeightRange),
                    InputType.TYPE_NUMBER_FLAG_DECIMAL or InputType.TYPE_CLASS_NUMBER,
                    txt,
                    filters)
            }
        }

        // Length bounds are converted to the same localized small unit as vehicleLength, so the
        // filter and the cached value agree in both unit systems.
        binding.length.setOnClickListener {
            if (!editing) {
                editing = true
                val filters = arrayOf<InputFilter>(
                    DoubleInputFilter(
                        mainViewModel.localizationManager.getLocalizedDistanceSmallUnits(vehicleLengthRange.start),
                        mainViewModel.localizationManager.getLocalizedDistanceSmallUnits(vehicleLengthRange.endInclusive),
                        2, 2
                    )
                )
                val txt = stringWithUnit(binding.length.textValue, UnitType.Length)
                alertDialogWithEditText(R.string.settings_profile_length,
                    binding.length.text,
                    getDimensionRangeString(vehicleLengthRange),
                    InputType.TYPE_NUMBER_FLAG_DECIMAL or InputType.TYPE_CLASS_NUMBER,
                    txt,
                    filters)
            }
        }

        binding.height.setOnClickListener {
            if (!editing) {
                editing = true
                val filters = arrayOf<InputFilter>(
                    DoubleInputFilter(
                        mainViewModel.localizationManager.getLocalizedDistanceSmallUnits(vehicleHeightRange.start),
                        mainViewModel.localizationManager.getLocalizedDistanceSmallUnits(vehicleHeightRange.endInclusive),
                        2, 2
                    )
                )
                val txt = stringWithUnit(binding.height.textValue, UnitType.Length)
                alertDialogWithEditText(R.string.settings_profile_height,
                    binding.height.text,
                    getDimensionRangeString(vehicleHeightRange),
                    InputType.TYPE_NUMBER_FLAG_DECIMAL or InputType.TYPE_CLASS_NUMBER,
                    txt,
                    filters)
            }
        }

        // Same as height and length, except that the third DoubleInputFilter argument is 1 instead
        // of 2.
        binding.width.setOnClickListener {
            if (!editing) {
                editing = true
                val filters = arrayOf<InputFilter>(
                    DoubleInputFilter(
                        mainViewModel.localizationManager.getLocalizedDistanceSmallUnits(vehicleWidthRange.start),
                        mainViewModel.localizationManager.getLocalizedDistanceSmallUnits(vehicleWidthRange.endInclusive),
                        1, 2
                    )
                )
                val txt = stringWithUnit(binding.width.textValue, UnitType.Length)
                alertDialogWithEditText(R.string.settings_profile_width,
                    binding.width.text,
                    getDimensionRangeString(vehicleWidthRange),
                    InputType.TYPE_NUMBER_FLAG_DECIMAL or InputType.TYPE_CLASS_NUMBER,
                    txt,
                    filters)
            }
        }

        // The stored code name is looked up in the value array and its label shown; index 0 shows
        // a blank row. The index and value are also cached so the choice dialog preselects the
        // current code and saveProfile can parse it.
        if (profile.restrictions?.adrTunnelRestrictionCode != null) {
            var index = tunnelRestrictionCodeValueArray.indexOf(profile.restrictions!!.adrTunnelRestrictionCode.toString())
            if (index == 0) {
                binding.tunnelRestrictions.textValue = ""
            } else {
                binding.tunnelRestrictions.textValue = tunnelRestrictionCodeStringArray.get(index)
            }
            vehicleTunnelRestrictionCodeString = tunnelRestrictionCodeValueArray[index]
            vehicleTunnelRestrictionCodeIdx = index
        } else {
            binding.tunnelRestrictions.textValue = ""
            vehicleTunnelRestrictionCodeIdx = 0
        }

        // Opens the single-choice list with the cached index checked; the confirmed index comes
        // back to parseResult as a decimal string.
        binding.tunnelRestrictions.setOnClickListener {
            if (!editing) {
                editing = true
                alertDialogWithChoiceList(R.string.settings_tunnelRestrictionCode,
                    getString(R.string.settings_tunnelRestrictionCode),
                    tunnelRestrictionCodeStringArray,
                    vehicleTunnelRestrictionCodeIdx
                )
            }
        }

        // The row shows the localized speed rounded to a whole number, e.g. 89.6 is shown as 90,
        // while vehicleSpeed keeps 89.6.
        if (profile.restrictions?.maxSpeedInKph != null) {
            vehicleSpeed = mainViewModel.localizationManager.getLocalizedSpeed(profile.restrictions!!.maxSpeedInKph!!)
            binding.maxSpeed.textValue = StringWithUnit(kotlin.math.round(vehicleSpeed!!).toInt().toString(), UnitType.Speed).getFormattedString(localizationManager = mainViewModel.localizationManager)
        } else {
            binding.maxSpeed.textValue = ""
        }

        // Speed input is a whole number only: the input type lacks the decimal flag and
        // IntInputFilter bounds the entry to the truncated localized values of 0 and 350 kph.
        binding.maxSpeed.setOnClickListener {
            if (!editing) {
                editing = true
                var filters = arrayOf<InputFilter>(
                    IntInputFilter(
                        mainViewModel.localizationManager.getLocalizedSpeed(vehicleSpeedRange.start).toInt(),
                        mainViewModel.localizationManager.getLocalizedSpeed(vehicleSpeedRange.endInclusive).toInt()
                        )
                )
                val txt = stringWithUnit(binding.maxSpeed.textValue, UnitType.Speed)
                alertDialogWithEditText(R.string.settings_maxSpeedInKph,
                    binding.maxSpeed.text,
                    getSpeedRangeString(vehicleSpeedRange),
                    InputType.TYPE_CLASS_NUMBER,
                    txt,
                    filters)
            }
        }

        // A profile without restrictions or without the flag shows the commercial switch off.
        if (profile.restrictions?.isCommercial == null) {
            binding.switchCommercial.isChecked = false
        } else {
            binding.switchCommercial.isChecked = profile.restrictions!!.isCommercial!!
        }

        // US profiles hide the international hazmat switches, World profiles hide the US class
        // switches, and any other region keeps both sets visible.
        when (profile.region) {
            PTVProfileRegion.US -> {
                binding.hazMatEU.visibility = View.GONE
                binding.switchOtherHazmatGeneral.visibility = View.GONE
                binding.switchOtherHazmatExplosive.visibility = View.GONE
                binding.switchOtherHazmatHarmfulToWater.visibility = View.GONE
            }
            PTVProfileRegion.World ->{
                binding.hazMatUS.visibility = View.GONE
                binding.switchUSHAZMATCLASS1.visibility = View.GONE
                binding.switchUSHAZMATCLASS2.visibility = View.GONE
                binding.switchUSHAZMATCLASS3.visibility = View.GONE
                binding.switchUSHAZMATCLASS4.visibility = View.GONE
                binding.switchUSHAZMATCLASS5.visibility = View.GONE
                binding.switchUSHAZMATCLASS6.visibility = View.GONE
                binding.switchUSHAZMATCLASS7.visibility = View.GONE
                binding.switchUSHAZMATCLASS8.visibility = View.GONE
                binding.switchUSHAZMATCLASS9.visibility = View.GONE
            }
            else -> {}
        }

        // Switches are reset on every fill, so hidden switches also reflect the stored load types;
        // each one is checked only if loadType contains its HazmatClass.
        if (profile.restrictions?.loadType == null) {
            binding.switchOtherHazmatGeneral.isChecked = false
            binding.switchOtherHazmatExplosive.isChecked = false
            binding.switchOtherHazmatHarmfulToWater.isChecked = false
            binding.switchUSHAZMATCLASS1.isChecked = false
            binding.switchUSHAZMATCLASS2.isChecked = false
            binding.switchUSHAZMATCLASS3.isChecked = false
            binding.switchUSHAZMATCLASS4.isChecked = false
            binding.switchUSHAZMATCLASS5.isChecked = false
            binding.switchUSHAZMATCLASS6.isChecked = false
            binding.switchUSHAZMATCLASS7.isChecked = false
            binding.switchUSHAZMATCLASS8.isChecked = false
            binding.switchUSHAZMATCLASS9.isChecked = false
        } else {
            binding.switchOtherHazmatGeneral.isChecked =
                profile.restrictions!!.loadType.contains(HazmatClass.intlGeneral)
            binding.switchOtherHazmatExplosive.isChecked =
                profile.restrictions!!.loadType.contains(HazmatClass.intlExplosive)
            binding.switchOtherHazmatHarmfulToWater.isChecked =
                profile.restrictions!!.loadType.contains(HazmatClass.intlHarmfulToWater)
            binding.switchUSHAZMATCLASS1.isChecked =
                profile.restrictions!!.loadType.contains(HazmatClass.unClass1Explosive)
            binding.switchUSHAZMATCLASS2.isChecked =
                profile.restrictions!!.loadType.contains(HazmatClass.unClass2Gas)
            binding.switchUSHAZMATCLASS3.isChecked =
                profile.restrictions!!.loadType.contains(HazmatClass.unClass3FlammableLiquid)
            binding.switchUSHAZMATCLASS4.isChecked =
                profile.restrictions!!.loadType.contains(HazmatClass.unClass4FlammableSolid)
            binding.switchUSHAZMATCLASS5.isChecked =
                profile.restrictions!!.loadType.contains(HazmatClass.unClass5Oxidizing)
            binding.switchUSHAZMATCLASS6.isChecked =
                profile.restrictions!!.loadType.contains(HazmatClass.unClass6Toxic)
            binding.switchUSHAZMATCLASS7.isChecked =
                profile.restrictions!!.loadType.contains(HazmatClass.unClass7Radioactive)
            binding.switchUSHAZMATCLASS8.isChecked =
                profile.restrictions!!.loadType.contains(HazmatClass.unClass8Corrosive)
            binding.switchUSHAZMATCLASS9.isChecked =
                profile.restrictions!!.loadType.contains(HazmatClass.unClass9Misc)
        }

        // Ignored while another dialog is open, so only one dialog exists at a time.
        binding.buttonDeleteProfile.setOnClickListener {
            if (!editing) {
                showDeleteProfileDialog()
            }
        }

        // Reopens the dialog recorded before the view was rebuilt: 1 is the edit-value dialog, 2
        // the choice list, and the delete dialog only when neither is recorded. Because
        // showAlertDialog is already non-zero, the dialog methods keep the stored arguments,
        // including text typed so far and the last chosen radio index.
        if (viewModel.showAlertDialog != 0) {
            if (viewModel.showAlertDialog == 1) {
                alertDialogWithEditText(
                    viewModel.id,
                    viewModel.title,
                    viewModel.hint,
                    viewModel.inputType,
                    viewModel.txt,
                    viewModel.filters
                )
            } else if (viewModel.showAlertDialog == 2) {
                alertDialogWithChoiceList(
                    viewModel.id,
                    viewModel.title,
                    viewModel.stringArray,
                    viewModel.idx
                )
            }
        } else if (viewModel.showDeleteDialog) {
            showDeleteProfileDialog()
        }

        // Profiles without a toll name fall back to "EUR_TRAILER_TRUCK" for the spinner
        // preselection.
        tollVehicleType = profile.tollProfileName ?: "EUR_TRAILER_TRUCK"
        // The same list is passed as both the shown and the underlying items, so the spinner's
        // selected item is the name saveProfile stores.
        val items = requireContext().resources.getStringArray(R.array.toll_vehicle_types).toList()
        binding.spinnerTollVehicle.adapter = SpinnerAdapterVehicleToll(
            requireContext(),
            items,
            items
        )
        binding.spinnerTollVehicle.setSelection(items.indexOf(tollVehicleType))
        binding.spinnerTollVehicle.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            // the selected item is read from the spinner when the profile is saved
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        }
    }

    /**
     * INVISIBLE alone would still reserve the layout's space, so the height is also set to 0;
     * reassigning layoutParams makes the new height take effect.
     */
    private fun setLinearLayoutInvisible(linearLayout: LinearLayout) {
        linearLayout.visibility = (View.INVISIBLE)
        val params: ViewGroup.LayoutParams = linearLayout.layoutParams
        params.height = 0
        linearLayout.layoutParams = params
    }

    /**
     * Leaving the screen saves whatever was edited unless the profile was deleted or has already
     * been saved since the screen last resumed.
     */
    override fun onStop() {
        // saveProfile runs after super.onStop but before onDestroyView, while the binding still
        // holds the switch and spinner views it reads.
        super.onStop()
        if (saveProfile) {
            saveProfile()
        }
    }

    /**
     * Derived from the editable profile on each read, so a renamed profile shows its current name.
     */
    override val toolbarTitle: String
        get() = mainViewModel.profileManager.editableProfile.first.displayName

    /**
     * Drops the binding reference once the view is gone; binding must not be read after this
     * point.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    /**
     * Rebuilds dimensions and restrictions from scratch, so the profile keeps only values present
     * in the cached fields and switches. A null field whose value is still stored leaves that
     * value out of the builder but marks the group as set, so the profile gets a built object
     * rather than null.
     */
    private fun saveProfile() {
        val profile = mainViewModel.profileManager.editableProfile.first

        val isDimensionStored = profile.hasDimensions()
        var isDimensionSet = false
        val dimensionBuilder = PTVVehicleDimensions.Builder()
        if (vehicleWeight == null) {
            if (isDimensionStored && profile.dimensions?.weightInKg != null) {
                isDimensionSet = true
            }
        } else {
            if (mainViewModel.localizationManager.isImperial) {
                // Imperial weights are turned back into kilograms by getWeightFromLocalized;
                // metric tonnes are multiplied by 1000, e.g. 12.5 becomes 12500.0 kg.
                dimensionBuilder.weightInKg(mainViewModel.localizationManager.getWeightFromLocalized(vehicleWeight!!))
            } else {
                dimensionBuilder.weightInKg(vehicleWeight!! * 1000)
            }
            isDimensionSet = true
        }
        if (vehicleAxleWeight == null) {
            if (isDimensionStored && profile.dimensions?.axleWeightInKg != null) {
                isDimensionSet = true
            }
        } else {
            if (mainViewModel.localizationManager.isImperial) {
                dimensionBuilder.axleWeightInKg(mainViewModel.localizationManager.getWeightFromLocalized(vehicleAxleWeight!!))
            } else {
                dimensionBuilder.axleWeightInKg(vehicleAxleWeight!! * 1000)
            }
            isDimensionSet = true
        }
        if (vehicleHeight == null) {
            if (isDimensionStored && profile.dimensions?.heightInMeter != null) {
                isDimensionSet = true
            }
        } else {
            dimensionBuilder.heightInMeter(mainViewModel.localizationManager.getDistanceFromLocalizedSmallUnits(vehicleHeight!!))
            isDimensionSet = true
        }

        if (vehicleLength == null) {
            if (isDimensionStored && profile.dimensions?.lengthInMeter != null) {
                isDimensionSet = true
            }
        } else {
            dimensionBuilder.lengthInMeter(mainViewModel.localizationManager.getDistanceFromLocalizedSmallUnits(vehicleLength!!))
            isDimensionSet = true
        }

        if (vehicleWidth == null) {
            if (isDimensionStored && profile.dimensions?.widthInMeter != null) {
                isDimensionSet = true
            }
        } else {
            dimensionBuilder.widthInMeter(mainViewModel.localizationManager.getDistanceFromLocalizedSmallUnits(vehicleWidth!!))
                isDimensionSet = true
        }
        // The dimensions object is replaced only when some value was entered or stored; otherwise
        // it is removed entirely.
        if (isDimensionSet) {
            profile.dimensions = dimensionBuilder.build()
        } else {
            profile.dimensions = null
        }

        var isRestrictionSet = false
        val isRestrictionsStored = profile.hasRestrictions()
        val restrictionBuilder = PTVVehicleRestrictions.Builder()
        // Skipped only when neither a stored code nor a chosen code exists. An empty chosen string
        // makes valueOf throw IllegalArgumentException, which is caught so that the code is simply
        // left out, yet restrictions still count as set.
        if (profile.restrictions?.adrTunnelRestrictionCode == null &&  vehicleTunnelRestrictionCodeString == "") {
            //no change
        } else {
            try {
                restrictionBuilder.setAdrTunnelRestrictionCode(
                    AdrTunnelRestrictionCode.valueOf(
                        vehicleTunnelRestrictionCodeString
                    )
                )
            } catch (e: IllegalArgumentException) {
                Timber.e("${e.message}\n${e.printStackTrace()}")
                if (vehicleTunnelRestrictionCodeString != "") {
                    Timber.i("!!!Attention vehicleTunnelRestrictionCode was not UNKNOWN")
                }
            }
            isRestrictionSet = true
        }
        // Speed follows the dimension pattern: a cached value is written back in kph, while a
        // stored value with no cached value only marks restrictions as set.
        if (vehicleSpeed == null) {
            if (isRestrictionsStored && profile.restrictions?.maxSpeedInKph != null) {
                isRestrictionSet = true
            }
        } else {
            restrictionBuilder.setMaxSpeedInKph(mainViewModel.localizationManager.getSpeedFromLocalized(vehicleSpeed!!))
            isRestrictionSet = true
        }
        // The commercial flag is written whenever any other restriction was set or the switch is
        // on, so an unchecked switch is saved as false as soon as another restriction exists.
        if (isRestrictionSet || binding.switchCommercial.isChecked) {
            restrictionBuilder.setIsCommercial(binding.switchCommercial.isChecked)
            isRestrictionSet = true
        } else {
            if (isRestrictionsStored && profile.restrictions?.isCommercial != null) {
                isRestrictionSet = true
            }
        }
        // Switches are read whether or not the region hid them; setLoadType is called once per
        // checked switch in this fixed order, and hasLoadType afterwards decides whether hazmat
        // counts as a set restriction.
        if (binding.switchOtherHazmatGeneral.isChecked) {
            restrictionBuilder.setLoadType(HazmatClass.intlGeneral)
        }
        if (binding.switchOtherHazmatExplosive.isChecked) {
            restrictionBuilder.setLoadType(HazmatClass.intlExplosive)
        }
        if (binding.switchOtherHazmatHarmfulToWater.isChecked) {
            restrictionBuilder.setLoadType(HazmatClass.intlHarmfulToWater)
        }
        if (binding.switchUSHAZMATCLASS1.isChecked) {
            restrictionBuilder.setLoadType(HazmatClass.unClass1Explosive)
        }
        if (binding.switchUSHAZMATCLASS2.isChecked) {
            restrictionBuilder.setLoadType(HazmatClass.unClass2Gas)
        }
        if (binding.switchUSHAZMATCLASS3.isChecked) {
            restrictionBuilder.setLoadType(HazmatClass.unClass3FlammableLiquid)
        }
        if (binding.switchUSHAZMATCLASS4.isChecked) {
            restrictionBuilder.setLoadType(HazmatClass.unClass4FlammableSolid)
        }
        if (binding.switchUSHAZMATCLASS5.isChecked) {
            restrictionBuilder.setLoadType(HazmatClass.unClass5Oxidizing)
        }
        if (binding.switchUSHAZMATCLASS6.isChecked) {
            restrictionBuilder.setLoadType(HazmatClass.unClass6Toxic)
        }
        if (binding.switchUSHAZMATCLASS7.isChecked) {
            restrictionBuilder.setLoadType(HazmatClass.unClass7Radioactive)
        }
        if (binding.switchUSHAZMATCLASS8.isChecked) {
            restrictionBuilder.setLoadType(HazmatClass.unClass8Corrosive)
        }
        if (binding.switchUSHAZMATCLASS9.isChecked) {
            restrictionBuilder.setLoadType(HazmatClass.unClass9Misc)
        }
        if (restrictionBuilder.hasLoadType()) {
            isRestrictionSet = true
        }
        // As with dimensions, restrictions become null when nothing was set, entered or stored.
        if (isRestrictionSet) {
            profile.restrictions = restrictionBuilder.build()
        } else {
            profile.restrictions = null
        }

        // The toll name is taken from the spinner's current item, so a choice made on screen is
        // stored even though the listener ignores it.
        profile.tollProfileName = binding.spinnerTollVehicle.selectedItem.toString()

        // Persists the profile to the app's external files directory using the second element of
        // the editableProfile pair, then re-sorts the available profiles.
        profile.writeToFile(PTVApplication.context().getExternalFilesDir(null), mainViewModel.profileManager.editableProfile.second)
        mainViewModel.profileManager.sortProfiles(mainViewModel.profileManager.availableProfiles)
        // After one save this instance will not save again until the screen resumes.
        saveProfile = false
    }

    /**
     * Routes a confirmed dialog result by its string resource id into the matching cached field
     * and row. Empty text stores null and blanks the row; a comma is read as the decimal
     * separator, so "12,5" becomes 12.5.
     */
    private fun parseResult(res: String, id: Int) {
        when(id) {
            R.string.settings_profile_weight -> {
                vehicleWeight = when (res.isNotEmpty()) {
                    true -> res.replace(',','.').toDouble()
                    false -> null
                }
                vehicleWeight?.let {
                    if (mainViewModel.localizationManager.isImperial) {
                        // Imperial entries are already localized weights, while metric entries are
                        // tonnes converted to kilograms for getWeightWithUnit, e.g. 12.5 is passed
                        // as 12500.0.
                        binding.weight.textValue = mainViewModel.localizationManager.getWeightWithUnit(vehicleWeight!!)
                    } else {
                        binding.weight.textValue = mainViewModel.localizationManager.getWeightWithUnit(vehicleWeight!! * 1000)
                    }
                }?: binding.weight.run { textValue = ""}
            }
            R.string.settings_profile_axleWeight -> {
                vehicleAxleWeight = when (res.isNotEmpty()) {
                    true -> res.replace(',','.').toDouble()
                    false -> null
                }
                vehicleAxleWeight?.let {
                    if (mainViewModel.localizationManager.isImperial) {
                        binding.axleWeight.textValue = mainViewModel.localizationManager.getWeightWithUnit(vehicleAxleWeight!!)
                    } else {
                        binding.axleWeight.textValue = mainViewModel.localizationManager.getWeightWithUnit(vehicleAxleWeight!! * 1000)
                    }
                }?: binding.axleWeight.run { textValue = ""}
            }
            R.string.settings_profile_length -> {
                vehicleLength = when (res.isNotEmpty()) {
                    true -> res.replace(',','.').toDouble()
                    false -> null
                }
                vehicleLength?.let {
                    // Lengths are shown with two decimals and tagged as Length so that
                    // stringWithUnit can parse the row text when the dialog opens again.
                    val formatted = mainViewModel.localizationManager.decimalFormatDouble(vehicleLength!!, 2)
                    binding.length.textValue = StringWithUnit(formatted,
                        UnitType.Length).getFormattedString(localizationManager = mainViewModel.localizationManager)
                }?: binding.length.run { textValue = ""}
            }
            R.string.settings_profile_height -> {
                vehicleHeight = when (res.isNotEmpty()) {
                    true -> res.replace(',','.').toDouble()
                    false -> null
                }
                vehicleHeight?.let {
                    val formatted = mainViewModel.localizationManager.decimalFormatDouble(vehicleHeight!!, 2)
                    binding.height.textValue = StringWithUnit(formatted,
                        UnitType.Length).getFormattedString(localizationManager = mainViewModel.localizationManager)
                }?: binding.height.run { textValue = ""}
            }
            R.string.settings_profile_width -> {
                vehicleWidth = when (res.isNotEmpty()) {
                    true -> res.replace(',','.').toDouble()
                    false -> null
                }
                vehicleWidth?.let {
                    val formatted = mainViewModel.localizationManager.decimalFormatDouble(vehicleWidth!!, 2)
                    binding.width.textValue = StringWithUnit(formatted,
                        UnitType.Length).getFormattedString(localizationManager = mainViewModel.localizationManager)
                }?: binding.width.run { textValue = ""}
            }
            R.string.settings_maxSpeedInKph -> {
                vehicleSpeed = when (res.isNotEmpty()) {
                    true -> res.replace(',','.').toDouble()
                    false -> null
                }
                vehicleSpeed?.let {
                    // The row shows the raw entered text rather than the parsed value; the speed
                    // filter only accepts whole numbers.
                    binding.maxSpeed.textValue = StringWithUnit(res,
                        UnitType.Speed).getFormattedString(localizationManager = mainViewModel.localizationManager)
                }?: binding.maxSpeed.run { textValue = ""}
            }
            R.string.settings_tunnelRestrictionCode -> {
                // For the tunnel code, res is the checked radio index; index 0 clears both the
                // stored code string and the row text.
                vehicleTunnelRestrictionCodeIdx = res.toInt()
                vehicleTunnelRestrictionCodeString = if (vehicleTunnelRestrictionCodeIdx == 0) {
                    ""
                } else {
                    tunnelRestrictionCodeValueArray[vehicleTunnelRestrictionCodeIdx]
                }
                binding.tunnelRestrictions.textValue = if (vehicleTunnelRestrictionCodeIdx == 0) {
                    ""
                } else {
                    tunnelRestrictionCodeStringArray[vehicleTunnelRestrictionCodeIdx]
                }
            }
            else ->  {
                Timber.i("todo")
            }
        }
    }

    /**
     * Shows a non-cancelable numeric edit dialog, records its arguments in the view model so
     * fillDataFromCurrentProfile can reopen it, and hands the confirmed text to parseResult under
     * the given id.
     */
    private fun alertDialogWithEditText(id: Int,
                                        title: String,
                                        hint: String,
                                        inputType: Int,
                                        text: StringWithUnit,
                                        filters: Array<InputFilter>?
    )
    {
        // When the dialog is reopened from saved state, showAlertDialog is already 1, so the
        // stored arguments and the text typed so far are kept instead of being overwritten.
        if (viewModel.showAlertDialog == 0) {
            viewModel.showAlertDialog = 1
            viewModel.id = id
            viewModel.title = title
            viewModel.hint = hint
            viewModel.inputType = inputType
            viewModel.txt = text
            filters?.let {
                viewModel.filters = filters
            }
        }

        val requestDialogWithEditValueBinding = LayoutEditValueDialogBinding.inflate(LayoutInflater.from(requireContext()))
        val dialog = AlertDialog.Builder(requireContext()).setView(requestDialogWithEditValueBinding.root).create()
        dialog.setCancelable(false)
        // Appends the unit to the title through StringWithUnit, using the unit of the text being
        // edited.
        val titleWithUnit = StringWithUnit(title, text.unitType).getFormattedString(true, mainViewModel.localizationManager)
        requestDialogWithEditValueBinding.requestDialogWithConfirmationTitle.text = titleWithUnit
        requestDialogWithEditValueBinding.requestDialogWithConfirmationHint.text = hint
        requestDialogWithEditValueBinding.editText.setText(text.value)
        requestDialogWithEditValueBinding.editText.inputType = inputType
        // Limits typed characters to digits, comma and dot, whatever the input type allows; range
        // checks are left to the filters set below.
        requestDialogWithEditValueBinding.editText.keyListener = DigitsKeyListener.getInstance("0123456789,.")
        requestDialogWithEditValueBinding.editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // keep the typed value so the dialog can be restored
                viewModel.txt = StringWithUnit(requestDialogWithEditValueBinding.editText.text.toString(), text.unitType)
            }
        })
        if (filters != null) {
            requestDialogWithEditValueBinding.editText.filters = filters
        }
        // Confirming parses and stores the value, while the negative button discards it; both
        // reset editing and showAlertDialog so that other rows respond again.
        requestDialogWithEditValueBinding.buttonbar.setPositiveOnClickListener {
            // A lone decimal separator, let through as the start of a value, holds no digits and
            // counts as an empty entry.
            val result = requestDialogWithEditValueBinding.editText.text.toString()
            parseResult(if (result == "." || result == ",") "" else result, id)
            editing = false
            viewModel.showAlertDialog = 0
            dialog.dismiss()
        }
        requestDialogWithEditValueBinding.buttonbar.setNegativeOnClickListener {
            editing = false
            viewModel.showAlertDialog = 0
            dialog.dismiss()
        }
        dialog.show()
    }

    /**
     * Shows a non-cancelable single-choice list with one radio button per array entry, records its
     * state in the view model for restoring, and returns the chosen index to parseResult as a
     * string.
     */
    private fun alertDialogWithChoiceList(id: Int, title: String, array: Array<String>, checkedItem: Int) {
        if (viewModel.showAlertDialog == 0) {
            viewModel.showAlertDialog = 2
            viewModel.id = id
            viewModel.stringArray = array
            viewModel.idx = checkedItem
            viewModel.title = title
        }
        val layoutChooseEngineDialogFragmentBinding = LayoutChooseItemDialogBinding.inflate(LayoutInflater.from(requireContext()))
        val dialog = AlertDialog.Builder(requireContext()).setView(layoutChooseEngineDialogFragmentBinding.root).create()
        dialog.setCancelable(false)
        layoutChooseEngineDialogFragmentBinding.requestDialogWithConfirmationTitle.text = title
        // Tracks the index of the button to uncheck on the next change; it starts at the
        // preselected entry.
        var selectedIndex = checkedItem
        for ((idx, v) in array.withIndex()) {
            val radioButton = RadioButton(requireContext())
            radioButton.setText(v)
            // Each button's view id equals its array index, so findViewById with an index finds
            // that entry's button.
            radioButton.setId(idx)
            if (idx == checkedItem) {
                radioButton.isChecked = true
            }
            layoutChooseEngineDialogFragmentBinding.radioGroup.addView(radioButton)
        }
        // Unchecks the button at the previous index, then stores the group's checked id as the new
        // index, also in the view model so a restored dialog preselects the latest choice.
        layoutChooseEngineDialogFragmentBinding.radioGroup.setOnCheckedChangeListener { group, checkedId ->
            val idx = layoutChooseEngineDialogFragmentBinding.radioGroup.findViewById<RadioButton>(selectedIndex)
            idx.isChecked = false
            selectedIndex =
                layoutChooseEngineDialogFragmentBinding.radioGroup.checkedRadioButtonId
            viewModel.idx = selectedIndex
        }
        layoutChooseEngineDialogFragmentBinding.buttonbar.setNegativeOnClickListener {
            viewModel.showAlertDialog = 0
            editing = false
            dialog.dismiss()
        }
        layoutChooseEngineDialogFragmentBinding.buttonbar.setPositiveOnClickListener {
            val radioButtonId: Int = layoutChooseEngineDialogFragmentBinding.radioGroup.checkedRadioButtonId
            val checkedRadioButton = layoutChooseEngineDialogFragmentBinding.radioGroup.findViewById<RadioButton>(radioButtonId)
            // The index of the checked child is the array index, e.g. the third entry sends "2";
            // it is routed through the id stored in the view model.
            parseResult(layoutChooseEngineDialogFragmentBinding.radioGroup.indexOfChild(checkedRadioButton).toString(), viewModel.id)
            viewModel.showAlertDialog = 0
            editing = false
            dialog.dismiss()
        }
        dialog.show()
    }

    /**
     * Imperial bounds are tonnes times 1000 in kilograms, localized and formatted without
     * decimals, with the small weight unit; metric bounds stay in tonnes with two decimals and the
     * big weight unit, e.g. 0.0 and 13.0 for axle weight.
     */
    private fun getWeightRangeString(range: ClosedFloatingPointRange<Double>): String {
        return try {
            when (mainViewModel.localizationManager.isImperial) {
                true -> "(${mainViewModel.localizationManager.decimalFormatDouble(mainViewModel.localizationManager.getLocalizedWeight(1000*range.start), 0)}" +
                        " - ${mainViewModel.localizationManager.decimalFormatDouble(mainViewModel.localizationManager.getLocalizedWeight(1000*range.endInclusive), 0)}" +
                        " ${mainViewModel.localizationManager.getLocalizedWeightUnitSmall()})"
                false -> "(${mainViewModel.localizationManager.decimalFormatDouble(range.start, 2)}" +
                        " - ${mainViewModel.localizationManager.decimalFormatDouble(range.endInclusive, 2)}" +
                        " ${mainViewModel.localizationManager.localizedWeightUnitBig})"
            }
        } catch (e: IllegalArgumentException) {
            Timber.e("${e.message}\n${e.printStackTrace()}")
            "($range.start - $range.endInclusive)"
        }
    }

    /**
     * Formats the metre bounds with two digits through getFormattedDistance and appends the small
     * length unit label, e.g. bounds 0.0 and 4.95 for height.
     */
    private fun getDimensionRangeString(range: ClosedFloatingPointRange<Double>): String {
        return "(${mainViewModel.localizationManager.getFormattedDistance(range.start, LocalizationManager.UnitClass.SMALL_UNIT_TWO_DIGITS, false).distance} - " +
                "${mainViewModel.localizationManager.getFormattedDistance(range.endInclusive, LocalizationManager.UnitClass.SMALL_UNIT_TWO_DIGITS, false).distance} " +
                "${mainViewModel.localizationManager.getLocalizedLengthUnitSmall()})"
    }

    /**
     * Localizes the kph bounds and truncates them with toInt, matching the IntInputFilter used by
     * the speed dialog.
     */
    private fun getSpeedRangeString(range: ClosedFloatingPointRange<Double>): String {
        return "(${mainViewModel.localizationManager.getLocalizedSpeed(range.start).toInt()} - " +
                "${mainViewModel.localizationManager.getLocalizedSpeed(range.endInclusive).toInt()}" +
                " ${mainViewModel.localizationManager.getLocalizedSpeedUnit()})"
    }

}
