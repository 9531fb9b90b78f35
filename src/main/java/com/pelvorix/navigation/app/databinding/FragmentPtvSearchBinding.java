/*
 * Binds the search screen: a LinearLayout root holding a text input with its edit field, two chip
 * groups, eight chips, a progress bar, a results view, a slider view and a divider. inflate builds
 * the tree, and bind resolves all sixteen children by ID in the order the fields are declared. A
 * missing view is therefore reported only after every earlier lookup has succeeded. Unlike the
 * menu and navigation bindings, no field here is nullable, so any absent ID throws a
 * NullPointerException with its resource name and no binding is returned.
 */
package com.pelvorix.navigation.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.pelvorix.navigation.app.R;
import com.pelvorix.navigation.app.ui.SearchResultsView;

public final class FragmentPtvSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each chip is found by its own ID, searched from the root. The binding therefore does not
   * depend on which chip group in the layout contains it.
   */
  @NonNull
  public final Chip chipCafe;

  @NonNull
  public final Chip chipFavorites;

  @NonNull
  public final Chip chipGas;

  @NonNull
  public final ChipGroup chipGroup;

  @NonNull
  public final ChipGroup chipGroupFavorites;

  @NonNull
  public final Chip chipMore;

  @NonNull
  public final Chip chipParking;

  @NonNull
  public final Chip chipRestaurant;

  @NonNull
  public final Chip chipSupermarket;

  @NonNull
  public final Chip chipTruckParking;

  /**
   * Typed as plain View, so any view class under divider2 satisfies the lookup.
   */
  @NonNull
  public final View divider2;

  /**
   * Also a plain View, so callers must cast to use anything beyond View methods.
   */
  @NonNull
  public final View lastDestinationSlider;

  /**
   * The ProgressBar type means the view under this ID must be a ProgressBar or a subclass, or bind
   * throws ClassCastException.
   */
  @NonNull
  public final ProgressBar loadingContainerGeneralBottomDialog;

  /**
   * This is an app-specific view class from com.pelvorix.navigation.app.ui. The lookup casts to it, so
   * the layout must use exactly this class or a subclass.
   */
  @NonNull
  public final SearchResultsView searchResultsView;

  /**
   * The editable field itself. textfield below comes from a separate TextInputLayout lookup, and
   * neither view is reached through the other.
   */
  @NonNull
  public final TextInputEditText searchView;

  @NonNull
  public final TextInputLayout textfield;

  /**
   * Takes the sixteen views in the same order that bind finds them. If you reorder the parameters,
   * change the call in bind to match. Many parameters share the Chip type, so a swap would still
   * compile but bind the wrong view.
   */
  private FragmentPtvSearchBinding(@NonNull LinearLayout rootView, @NonNull Chip chipCafe,
      @NonNull Chip chipFavorites, @NonNull Chip chipGas, @NonNull ChipGroup chipGroup,
      @NonNull ChipGroup chipGroupFavorites, @NonNull Chip chipMore, @NonNull Chip chipParking,
      @NonNull Chip chipRestaurant, @NonNull Chip chipSupermarket, @NonNull Chip chipTruckParking,
      @NonNull View divider2, @NonNull View lastDestinationSlider,
      @NonNull ProgressBar loadingContainerGeneralBottomDialog,
      @NonNull SearchResultsView searchResultsView, @NonNull TextInputEditText searchView,
      @NonNull TextInputLayout textfield) {
    this.rootView = rootView;
    this.chipCafe = chipCafe;
    this.chipFavorites = chipFavorites;
    this.chipGas = chipGas;
    this.chipGroup = chipGroup;
    this.chipGroupFavorites = chipGroupFavorites;
    this.chipMore = chipMore;
    this.chipParking = chipParking;
    this.chipRestaurant = chipRestaurant;
    this.chipSupermarket = chipSupermarket;
    this.chipTruckParking = chipTruckParking;
    this.divider2 = divider2;
    this.lastDestinationSlider = lastDestinationSlider;
    this.loadingContainerGeneralBottomDialog = loadingContainerGeneralBottomDialog;
    this.searchResultsView = searchResultsView;
    this.searchView = searchView;
    this.textfield = textfield;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPtvSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPtvSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled after inflation by addView, rather than by the inflater.
    View root = inflater.inflate(R.layout.fragment_ptv_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPtvSearchBinding bind(@NonNull View rootView) {
    // On a missing required view, id holds its resource ID for the error message.
    int id;
    // Each of the sixteen lookups either passes or breaks out of this block. For a layout missing
    // only textfield, fifteen views are found, the last lookup breaks, and the message names
    // textfield.
    missingId: {
      id = R.id.chip_cafe;
      Chip chipCafe = ViewBindings.findChildViewById(rootView, id);
      if (chipCafe == null) {
        break missingId;
      }

      id = R.id.chip_favorites;
      Chip chipFavorites = ViewBindings.findChildViewById(rootView, id);
      if (chipFavorites == null) {
        break missingId;
      }

      id = R.id.chip_gas;
      Chip chipGas = ViewBindings.findChildViewById(rootView, id);
      if (chipGas == null) {
        break missingId;
      }

      id = R.id.chip_group;
      ChipGroup chipGroup = ViewBindings.findChildViewById(rootView, id);
      if (chipGroup == null) {
        break missingId;
      }

      id = R.id.chip_group_favorites;
      ChipGroup chipGroupFavorites = ViewBindings.findChildViewById(rootView, id);
      if (chipGroupFavorites == null) {
        break missingId;
      }

      id = R.id.chip_more;
      Chip chipMore = ViewBindings.findChildViewById(rootView, id);
      if (chipMore == null) {
        break missingId;
      }

      id = R.id.chip_parking;
      Chip chipParking = ViewBindings.findChildViewById(rootView, id);
      if (chipParking == null) {
        break missingId;
      }

      id = R.id.chip_restaurant;
      Chip chipRestaurant = ViewBindings.findChildViewById(rootView, id);
      if (chipRestaurant == null) {
        break missingId;
      }

      id = R.id.chip_supermarket;
      Chip chipSupermarket = ViewBindings.findChildViewById(rootView, id);
      if (chipSupermarket == null) {
        break missingId;
      }

      id = R.id.chip_truck_parking;
      Chip chipTruckParking = ViewBindings.findChildViewById(rootView, id);
      if (chipTruckParking == null) {
        break missingId;
      }

      id = R.id.divider2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.last_destination_slider;
      View lastDestinationSlider = ViewBindings.findChildViewById(rootView, id);
      if (lastDestinationSlider == null) {
        break missingId;
      }

      id = R.id.loading_container_general_bottom_dialog;
      ProgressBar loadingContainerGeneralBottomDialog = ViewBindings.findChildViewById(rootView, id);
      if (loadingContainerGeneralBottomDialog == null) {
        break missingId;
      }

      id = R.id.search_results_view;
      SearchResultsView searchResultsView = ViewBindings.findChildViewById(rootView, id);
      if (searchResultsView == null) {
        break missingId;
      }

      id = R.id.search_view;
      TextInputEditText searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.textfield;
      TextInputLayout textfield = ViewBindings.findChildViewById(rootView, id);
      if (textfield == null) {
        break missingId;
      }

      // The root is cast to LinearLayout. A different root type fails here even after all sixteen
      // children were found.
      return new FragmentPtvSearchBinding((LinearLayout) rootView, chipCafe, chipFavorites, chipGas,
          chipGroup, chipGroupFavorites, chipMore, chipParking, chipRestaurant, chipSupermarket,
          chipTruckParking, divider2, lastDestinationSlider, loadingContainerGeneralBottomDialog,
          searchResultsView, searchView, textfield);
    }
    // getResourceName turns the stored ID into its full resource name for the message. This line
    // is reached only through a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
