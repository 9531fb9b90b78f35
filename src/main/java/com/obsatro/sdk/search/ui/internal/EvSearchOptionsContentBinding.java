/*
 * Holds direct references to every view of the EV search options panel, so callers reach each
 * control through a field instead of looking it up. The constructor only stores its 42 arguments:
 * rootLayout comes first and the rest follow sorted by name, unlike the field declaration order.
 * getRoot hands back rootLayout. No listener, adapter, visibility or value is set here; all wiring
 * belongs to the code that uses the binding.
 */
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
 * Implements ViewBinding, so getRoot is the only behaviour; every other member is a plain view
 * reference.
 */
public final class EvSearchOptionsContentBinding implements ViewBinding {
    /**
     * Every field is final and assigned exactly once in the constructor. Nothing is null-checked,
     * so a null argument stays null in its field.
     */
    public final LinearLayout plugAndChargeLinearLayout;
    /**
     * Several filters appear as a SwitchCompat next to a RecyclerView with the same prefix, for
     * example preferredCposSwitch with preferredCposRecyclerView. The binding itself links no
     * switch to its list.
     */
    public final SwitchCompat preferredCposSwitch;
    public final RecyclerView preferredCposRecyclerView;
    public final SwitchCompat plugAndChargeSwitch;
    /**
     * The only Button in the binding; no click handler is attached here.
     */
    public final Button triggerEvSearchButton;
    public final LinearLayout geographicalFilterLinearLayout;
    public final RecyclerView nearbyPoiCategoriesRecyclerView;
    /**
     * The only Spinner; the binding gives it no adapter, so its entries come from elsewhere.
     */
    public final Spinner geographicalFilterTypeSpinner;
    public final SwitchCompat nearbyPoiCategoriesSwitch;
    public final LinearLayout userInputBoundingBoxWidthLinearLayout;
    public final SwitchCompat geoPointSwitch;
    public final LinearLayout geoPointLinearLayout;
    public final RecyclerView evAccessTypeRecyclerView;
    public final SwitchCompat evAccessTypeSwitch;
    public final SwitchCompat connectorTypeSwitch;
    public final RecyclerView connectorTypeRecyclerView;
    public final RecyclerView preferredEmspsRecyclerView;
    public final SwitchCompat preferredEmspsSwitch;
    public final LinearLayout userInputBoundingBoxHeightLinearLayout;
    public final LinearLayout boundingBoxOptionsLinearLayout;
    public final RecyclerView filteredEmspsRecyclerView;
    public final SwitchCompat filteredEmspsSwitch;
    /**
     * These are plain EditText views, so any parsing of the entered power values into numbers
     * happens outside this class.
     */
    public final EditText minPowerEditText;
    public final EditText maxPowerEditText;
    public final EditText geoPointEditText;
    public final EditText heightEditText;
    public final EditText widthEditText;
    /**
     * Typed as TextView, not EditText, so it is meant for display only.
     */
    public final TextView errorsTextView;
    public final SwitchCompat plugAndChargeFilterSwitch;
    /**
     * SeekBarTextListener writes seek bar progress into a field of this name, reached through
     * EvSearchOptionsView.getBinding().
     */
    public final EditText limitEditText;
    /**
     * limitSeekBar and radiusSeekBar are the only two SeekBar fields, and each has an EditText
     * with the same prefix.
     */
    public final SeekBar limitSeekBar;
    public final EditText radiusEditText;
    public final LinearLayout radiusLinearLayout;
    public final SwitchCompat spreadResultsSwitch;
    public final SeekBar radiusSeekBar;
    public final SwitchCompat useViewportBoundingBoxSwitch;
    /**
     * Returned by getRoot, so it is the view the whole binding hangs from.
     */
    public final LinearLayout rootLayout;
    public final RecyclerView filteredCposRecyclerView;
    public final SwitchCompat filteredCposSwitch;
    public final RecyclerView evStatusRecyclerView;
    public final SwitchCompat evStatusSwitch;
    public final RecyclerView emspsWithPncSupportRecyclerView;

    /**
     * Arguments are positional and many share a type, such as the SwitchCompat and RecyclerView
     * ones. Swapping two of the same type still compiles but binds the wrong view to a field, so
     * the argument order must follow the parameter names exactly.
     */
    public EvSearchOptionsContentBinding(LinearLayout rootLayout, LinearLayout boundingBoxOptionsLinearLayout, RecyclerView connectorTypeRecyclerView, SwitchCompat connectorTypeSwitch, RecyclerView emspsWithPncSupportRecyclerView, TextView errorsTextView, RecyclerView evAccessTypeRecyclerView, SwitchCompat evAccessTypeSwitch, RecyclerView evStatusRecyclerView, SwitchCompat evStatusSwitch, RecyclerView filteredCposRecyclerView, SwitchCompat filteredCposSwitch, RecyclerView filteredEmspsRecyclerView,
            SwitchCompat filteredEmspsSwitch, EditText geoPointEditText, LinearLayout geoPointLinearLayout, SwitchCompat geoPointSwitch, LinearLayout geographicalFilterLinearLayout, Spinner geographicalFilterTypeSpinner, EditText heightEditText, EditText limitEditText,
            SeekBar limitSeekBar, EditText maxPowerEditText, EditText minPowerEditText, RecyclerView nearbyPoiCategoriesRecyclerView, SwitchCompat nearbyPoiCategoriesSwitch, SwitchCompat plugAndChargeFilterSwitch, LinearLayout plugAndChargeLinearLayout, SwitchCompat plugAndChargeSwitch,
            RecyclerView preferredCposRecyclerView, SwitchCompat preferredCposSwitch, RecyclerView preferredEmspsRecyclerView, SwitchCompat preferredEmspsSwitch, EditText radiusEditText, LinearLayout radiusLinearLayout, SeekBar radiusSeekBar,
            SwitchCompat spreadResultsSwitch, Button triggerEvSearchButton, SwitchCompat useViewportBoundingBoxSwitch, LinearLayout userInputBoundingBoxHeightLinearLayout, LinearLayout userInputBoundingBoxWidthLinearLayout, EditText widthEditText) {

        // Each assignment copies one argument to the field of the same name; adding a view means
        // adding a field, a parameter and a line here.
        this.rootLayout = rootLayout;
        this.boundingBoxOptionsLinearLayout = boundingBoxOptionsLinearLayout;
        this.connectorTypeRecyclerView = connectorTypeRecyclerView;
        this.connectorTypeSwitch = connectorTypeSwitch;
        this.emspsWithPncSupportRecyclerView = emspsWithPncSupportRecyclerView;
        this.errorsTextView = errorsTextView;
        this.evAccessTypeRecyclerView = evAccessTypeRecyclerView;
        this.evAccessTypeSwitch = evAccessTypeSwitch;
        this.evStatusRecyclerView = evStatusRecyclerView;
        this.evStatusSwitch = evStatusSwitch;
        this.filteredCposRecyclerView = filteredCposRecyclerView;
        this.filteredCposSwitch = filteredCposSwitch;
        this.filteredEmspsRecyclerView = filteredEmspsRecyclerView;
        this.filteredEmspsSwitch = filteredEmspsSwitch;
        this.geoPointEditText = geoPointEditText;
        this.geoPointLinearLayout = geoPointLinearLayout;
        this.geoPointSwitch = geoPointSwitch;
        this.geographicalFilterLinearLayout = geographicalFilterLinearLayout;
        this.geographicalFilterTypeSpinner = geographicalFilterTypeSpinner;
        this.heightEditText = heightEditText;
        this.limitEditText = limitEditText;
        this.limitSeekBar = limitSeekBar;
        this.maxPowerEditText = maxPowerEditText;
        this.minPowerEditText = minPowerEditText;
        this.nearbyPoiCategoriesRecyclerView = nearbyPoiCategoriesRecyclerView;
        this.nearbyPoiCategoriesSwitch = nearbyPoiCategoriesSwitch;
        this.plugAndChargeFilterSwitch = plugAndChargeFilterSwitch;
        this.plugAndChargeLinearLayout = plugAndChargeLinearLayout;
        this.plugAndChargeSwitch = plugAndChargeSwitch;
        this.preferredCposRecyclerView = preferredCposRecyclerView;
        this.preferredCposSwitch = preferredCposSwitch;
        this.preferredEmspsRecyclerView = preferredEmspsRecyclerView;
        this.preferredEmspsSwitch = preferredEmspsSwitch;
        this.radiusEditText = radiusEditText;
        this.radiusLinearLayout = radiusLinearLayout;
        this.radiusSeekBar = radiusSeekBar;
        this.spreadResultsSwitch = spreadResultsSwitch;
        this.triggerEvSearchButton = triggerEvSearchButton;
        this.useViewportBoundingBoxSwitch = useViewportBoundingBoxSwitch;
        this.userInputBoundingBoxHeightLinearLayout = userInputBoundingBoxHeightLinearLayout;
        this.userInputBoundingBoxWidthLinearLayout = userInputBoundingBoxWidthLinearLayout;
        this.widthEditText = widthEditText;
    }

    @Override
    public final View getRoot() {
        // The binding root is rootLayout itself, not boundingBoxOptionsLinearLayout or any other layout field.
        return rootLayout;
    }
}
