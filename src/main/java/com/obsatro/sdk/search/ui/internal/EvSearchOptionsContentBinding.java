package com.obsatro.sdk.search.ui.internal;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Holds direct references to the views of the EV search options content, with rootLayout as the
 * binding root. Every field is final and set once, so a binding never switches to other views
 * later.
 */
public final class EvSearchOptionsContentBinding implements ViewBinding {
    public final LinearLayout advancedLayout;
    public final SwitchCompat advancedOptionSwitch;
    public final RecyclerView advancedRecycler;
    public final SwitchCompat advancedSwitch;
    public final Button applyButton;
    public final LinearLayout batteryLayout;
    public final RecyclerView batteryRecycler;
    public final Spinner batteryTypeSpinner;
    public final SwitchCompat batterySwitch;
    public final LinearLayout buttonLayout;
    public final SwitchCompat chargerFilterSwitch;
    public final LinearLayout chargerFilterLayout;
    public final RecyclerView chargingSpeedRecycler;
    public final SwitchCompat chargingSpeedSwitch;
    public final SwitchCompat connectorsSwitch;
    public final RecyclerView connectorsRecycler;
    public final RecyclerView extraRecycler;
    public final SwitchCompat extraSwitch;
    public final LinearLayout footerLayout;
    public final LinearLayout headerLayout;
    public final RecyclerView levelsRecycler;
    public final SwitchCompat levelsSwitch;
    public final EditText maxBatteryEdit;
    public final EditText minBatteryEdit;
    public final EditText minChargeEdit;
    public final EditText minPowerEdit;
    public final EditText notesEdit;
    public final TextView titleText;
    public final SwitchCompat preferenceSwitch;
    public final EditText progressValueEdit;
    public final SeekBar powerSeekBar;
    public final EditText rangeEdit;
    public final LinearLayout rangeLayout;
    public final SwitchCompat rangeSwitch;
    public final SeekBar rangeSeekBar;
    public final SwitchCompat resetSwitch;
    public final LinearLayout rootLayout;
    public final RecyclerView socketsRecycler;
    public final SwitchCompat socketsSwitch;
    public final RecyclerView vehicleTypesRecycler;
    public final SwitchCompat vehicleTypesSwitch;
    public final RecyclerView plugsRecycler;

    /**
     * Arguments come in a different order from the field declarations. Many neighbouring
     * parameters share a type (SwitchCompat, RecyclerView, EditText), so a swapped argument still
     * compiles and wires the wrong view. Pass them in exactly this order. Nothing here checks for
     * null.
     */
    public EvSearchOptionsContentBinding(LinearLayout rootLayout, LinearLayout headerLayout, RecyclerView connectorsRecycler, SwitchCompat connectorsSwitch, RecyclerView plugsRecycler, TextView titleText, RecyclerView chargingSpeedRecycler, SwitchCompat chargingSpeedSwitch, RecyclerView vehicleTypesRecycler, SwitchCompat vehicleTypesSwitch, RecyclerView socketsRecycler, SwitchCompat socketsSwitch, RecyclerView levelsRecycler,
            SwitchCompat levelsSwitch, EditText minChargeEdit, LinearLayout chargerFilterLayout, SwitchCompat chargerFilterSwitch, LinearLayout batteryLayout, Spinner batteryTypeSpinner, EditText minPowerEdit, EditText progressValueEdit,
            SeekBar powerSeekBar, EditText minBatteryEdit, EditText maxBatteryEdit, RecyclerView batteryRecycler, SwitchCompat batterySwitch, SwitchCompat preferenceSwitch, LinearLayout advancedLayout, SwitchCompat advancedSwitch,
            RecyclerView advancedRecycler, SwitchCompat advancedOptionSwitch, RecyclerView extraRecycler, SwitchCompat extraSwitch, EditText rangeEdit, LinearLayout rangeLayout, SeekBar rangeSeekBar,
            SwitchCompat rangeSwitch, Button applyButton, SwitchCompat resetSwitch, LinearLayout footerLayout, LinearLayout buttonLayout, EditText notesEdit) {

        this.rootLayout = rootLayout;
        this.headerLayout = headerLayout;
        this.connectorsRecycler = connectorsRecycler;
        this.connectorsSwitch = connectorsSwitch;
        this.plugsRecycler = plugsRecycler;
        this.titleText = titleText;
        this.chargingSpeedRecycler = chargingSpeedRecycler;
        this.chargingSpeedSwitch = chargingSpeedSwitch;
        this.vehicleTypesRecycler = vehicleTypesRecycler;
        this.vehicleTypesSwitch = vehicleTypesSwitch;
        this.socketsRecycler = socketsRecycler;
        this.socketsSwitch = socketsSwitch;
        this.levelsRecycler = levelsRecycler;
        this.levelsSwitch = levelsSwitch;
        this.minChargeEdit = minChargeEdit;
        this.chargerFilterLayout = chargerFilterLayout;
        this.chargerFilterSwitch = chargerFilterSwitch;
        this.batteryLayout = batteryLayout;
        this.batteryTypeSpinner = batteryTypeSpinner;
        this.minPowerEdit = minPowerEdit;
        // SeekBarTextListener writes the seek bar progress into this field as text.
        this.progressValueEdit = progressValueEdit;
        this.powerSeekBar = powerSeekBar;
        this.minBatteryEdit = minBatteryEdit;
        this.maxBatteryEdit = maxBatteryEdit;
        this.batteryRecycler = batteryRecycler;
        this.batterySwitch = batterySwitch;
        this.preferenceSwitch = preferenceSwitch;
        this.advancedLayout = advancedLayout;
        this.advancedSwitch = advancedSwitch;
        this.advancedRecycler = advancedRecycler;
        this.advancedOptionSwitch = advancedOptionSwitch;
        this.extraRecycler = extraRecycler;
        this.extraSwitch = extraSwitch;
        this.rangeEdit = rangeEdit;
        this.rangeLayout = rangeLayout;
        this.rangeSeekBar = rangeSeekBar;
        this.rangeSwitch = rangeSwitch;
        this.applyButton = applyButton;
        this.resetSwitch = resetSwitch;
        this.footerLayout = footerLayout;
        this.buttonLayout = buttonLayout;
        this.notesEdit = notesEdit;
    }

    @Override
    public final View getRoot() {
        // The binding root is rootLayout itself, not headerLayout or any other layout field.
        return rootLayout;
    }
}
