/*
 * Binds the fragment_float layout to typed fields so callers can reach 27 child views without
 * repeating lookups. A caller gets an instance from inflate, which builds R.layout.fragment_float
 * and passes the new root to bind, or by calling bind directly on a view already inflated from
 * that layout. bind looks up every child by ID in a fixed order and builds the object only after
 * all the lookups succeed, so no public field is ever null. The ConstraintLayout root is held
 * privately and exposed through getRoot.
 */
package com.pelvorix.navigation.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Placeholder;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvorix.navigation.app.R;
import com.pelvorix.navigation.app.ui.BannerWithProgressAndIcon;
import com.pelvorix.navigation.app.ui.ButtonCenterMap;
import com.pelvorix.navigation.app.ui.ButtonFab;
import com.pelvorix.navigation.app.ui.ButtonFabWarning;
import com.pelvorix.navigation.app.ui.ButtonSatellite;
import com.pelvorix.navigation.app.ui.ButtonShrinkableWarning;

/**
 * All references are final and set once in the private constructor, so bind, where every view's
 * presence is checked, is the only place an instance is created.
 */
public final class FragmentFloatBinding implements ViewBinding {
  /**
   * Root of the inflated layout; bind casts the given view to ConstraintLayout only after every
   * child lookup has succeeded, so a root of another type fails there with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView blockUserInteractionText;

  @NonNull
  public final ButtonCenterMap buttonCenterMap;

  @NonNull
  public final BannerWithProgressAndIcon buttonDownloadBanner;

  @NonNull
  public final ButtonShrinkableWarning buttonGuidedNavigationWarning;

  @NonNull
  public final BannerWithProgressAndIcon buttonSafetyWarner;

  @NonNull
  public final LinearLayout containerFabBarInner;

  @NonNull
  public final LinearLayout containerFabBarOuter;

  @NonNull
  public final ButtonFab fabAssistant;

  @NonNull
  public final ButtonFab fabCompass;

  @NonNull
  public final ButtonFab fabCurrentPos;

  @NonNull
  public final ButtonFab fabExternalApp;

  @NonNull
  public final ButtonFab fabFlag;

  @NonNull
  public final ButtonFab fabInfo;

  /**
   * A ConstraintLayout Placeholder rather than an ordinary widget; it positions whichever view its
   * content ID refers to, so this reference stays the same even if the content it shows changes.
   */
  @NonNull
  public final Placeholder fabRightSideSheetPlaceHolder;

  @NonNull
  public final ButtonSatellite fabSatellite;

  @NonNull
  public final ButtonFab fabSave;

  @NonNull
  public final ButtonFab fabSearch;

  @NonNull
  public final ButtonFab fabSettings;

  @NonNull
  public final ButtonFab fabStopList;

  @NonNull
  public final ButtonFab fabVehicle;

  @NonNull
  public final ButtonFabWarning fabWarning;

  /**
   * FragmentContainerView into which fragments can be placed; the binding only holds the reference
   * and adds nothing to it.
   */
  @NonNull
  public final FragmentContainerView floatChildContainer;

  @NonNull
  public final RecyclerView recyclerViewPoiSearch;

  @NonNull
  public final LinearLayout satelliteCenterMapContainer;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ImageView toolbarImage2;

  @NonNull
  public final LinearLayout warningContainer;

  /**
   * Only stores references and does no null checks of its own, relying on bind to have rejected
   * every missing view. Several parameters share a type (eleven ButtonFab, four LinearLayout, two
   * BannerWithProgressAndIcon), so the argument order in bind must match this list exactly,
   * because a swap would compile yet bind the wrong view.
   */
  private FragmentFloatBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView blockUserInteractionText, @NonNull ButtonCenterMap buttonCenterMap,
      @NonNull BannerWithProgressAndIcon buttonDownloadBanner,
      @NonNull ButtonShrinkableWarning buttonGuidedNavigationWarning,
      @NonNull BannerWithProgressAndIcon buttonSafetyWarner,
      @NonNull LinearLayout containerFabBarInner, @NonNull LinearLayout containerFabBarOuter,
      @NonNull ButtonFab fabAssistant, @NonNull ButtonFab fabCompass,
      @NonNull ButtonFab fabCurrentPos, @NonNull ButtonFab fabExternalApp,
      @NonNull ButtonFab fabFlag, @NonNull ButtonFab fabInfo,
      @NonNull Placeholder fabRightSideSheetPlaceHolder, @NonNull ButtonSatellite fabSatellite,
      @NonNull ButtonFab fabSave, @NonNull ButtonFab fabSearch, @NonNull ButtonFab fabSettings,
      @NonNull ButtonFab fabStopList, @NonNull ButtonFab fabVehicle,
      @NonNull ButtonFabWarning fabWarning, @NonNull FragmentContainerView floatChildContainer,
      @NonNull RecyclerView recyclerViewPoiSearch,
      @NonNull LinearLayout satelliteCenterMapContainer, @NonNull Toolbar toolbar,
      @NonNull ImageView toolbarImage2, @NonNull LinearLayout warningContainer) {
    this.rootView = rootView;
    this.blockUserInteractionText = blockUserInteractionText;
    this.buttonCenterMap = buttonCenterMap;
    this.buttonDownloadBanner = buttonDownloadBanner;
    this.buttonGuidedNavigationWarning = buttonGuidedNavigationWarning;
    this.buttonSafetyWarner = buttonSafetyWarner;
    this.containerFabBarInner = containerFabBarInner;
    this.containerFabBarOuter = containerFabBarOuter;
    this.fabAssistant = fabAssistant;
    this.fabCompass = fabCompass;
    this.fabCurrentPos = fabCurrentPos;
    this.fabExternalApp = fabExternalApp;
    this.fabFlag = fabFlag;
    this.fabInfo = fabInfo;
    this.fabRightSideSheetPlaceHolder = fabRightSideSheetPlaceHolder;
    this.fabSatellite = fabSatellite;
    this.fabSave = fabSave;
    this.fabSearch = fabSearch;
    this.fabSettings = fabSettings;
    this.fabStopList = fabStopList;
    this.fabVehicle = fabVehicle;
    this.fabWarning = fabWarning;
    this.floatChildContainer = floatChildContainer;
    this.recyclerViewPoiSearch = recyclerViewPoiSearch;
    this.satelliteCenterMapContainer = satelliteCenterMapContainer;
    this.toolbar = toolbar;
    this.toolbarImage2 = toolbarImage2;
    this.warningContainer = warningContainer;
  }

  /**
   * Narrows the ViewBinding return type to ConstraintLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFloatBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes have nothing to resolve against and the view
    // is left unattached, so the caller must place it in a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFloatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that inflate returns the layout's own root rather than
    // the parent; a non-null parent is still used to build matching layout parameters for that
    // root.
    View root = inflater.inflate(R.layout.fragment_float, parent, false);
    if (attachToParent) {
      // Attaches by hand after inflation; attachToParent true with a null parent throws
      // NullPointerException here, since nothing above checks parent.
      parent.addView(root);
    }
    // Delegates to bind, so the same lookups and missing-view check apply whether or not the view
    // was attached.
    return bind(root);
  }

  @NonNull
  public static FragmentFloatBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so its last assigned value survives a break and
    // identifies the view that was not found.
    int id;
    // Each lookup either succeeds and continues or breaks out of this block; running through to
    // the return inside it is the only way a binding gets built.
    missingId: {
      id = R.id.block_user_interaction_text;
      // findChildViewById searches beneath rootView, not rootView itself, and returns null for
      // every ID if rootView is not a ViewGroup, in which case this first ID is the one reported.
      // Because the method is generic, a view with this ID but of another class fails with
      // ClassCastException at this assignment instead of reaching the null check.
      TextView blockUserInteractionText = ViewBindings.findChildViewById(rootView, id);
      if (blockUserInteractionText == null) {
        break missingId;
      }

      id = R.id.buttonCenterMap;
      ButtonCenterMap buttonCenterMap = ViewBindings.findChildViewById(rootView, id);
      if (buttonCenterMap == null) {
        break missingId;
      }

      id = R.id.buttonDownloadBanner;
      BannerWithProgressAndIcon buttonDownloadBanner = ViewBindings.findChildViewById(rootView, id);
      if (buttonDownloadBanner == null) {
        break missingId;
      }

      id = R.id.buttonGuidedNavigationWarning;
      // Only the first gap in this order is reported: if this view is absent, id still equals
      // R.id.buttonGuidedNavigationWarning when the block exits, so the message names it even if
      // later views such as fabWarning are missing too.
      ButtonShrinkableWarning buttonGuidedNavigationWarning = ViewBindings.findChildViewById(rootView, id);
      if (buttonGuidedNavigationWarning == null) {
        break missingId;
      }

      id = R.id.buttonSafetyWarner;
      BannerWithProgressAndIcon buttonSafetyWarner = ViewBindings.findChildViewById(rootView, id);
      if (buttonSafetyWarner == null) {
        break missingId;
      }

      id = R.id.containerFabBarInner;
      LinearLayout containerFabBarInner = ViewBindings.findChildViewById(rootView, id);
      if (containerFabBarInner == null) {
        break missingId;
      }

      id = R.id.containerFabBarOuter;
      LinearLayout containerFabBarOuter = ViewBindings.findChildViewById(rootView, id);
      if (containerFabBarOuter == null) {
        break missingId;
      }

      id = R.id.fabAssistant;
      ButtonFab fabAssistant = ViewBindings.findChildViewById(rootView, id);
      if (fabAssistant == null) {
        break missingId;
      }

      id = R.id.fabCompass;
      ButtonFab fabCompass = ViewBindings.findChildViewById(rootView, id);
      if (fabCompass == null) {
        break missingId;
      }

      id = R.id.fabCurrentPos;
      ButtonFab fabCurrentPos = ViewBindings.findChildViewById(rootView, id);
      if (fabCurrentPos == null) {
        break missingId;
      }

      id = R.id.fabExternalApp;
      ButtonFab fabExternalApp = ViewBindings.findChildViewById(rootView, id);
      if (fabExternalApp == null) {
        break missingId;
      }

      id = R.id.fabFlag;
      ButtonFab fabFlag = ViewBindings.findChildViewById(rootView, id);
      if (fabFlag == null) {
        break missingId;
      }

      id = R.id.fabInfo;
      ButtonFab fabInfo = ViewBindings.findChildViewById(rootView, id);
      if (fabInfo == null) {
        break missingId;
      }

      id = R.id.fabRightSideSheetPlaceHolder;
      Placeholder fabRightSideSheetPlaceHolder = ViewBindings.findChildViewById(rootView, id);
      if (fabRightSideSheetPlaceHolder == null) {
        break missingId;
      }

      id = R.id.fabSatellite;
      ButtonSatellite fabSatellite = ViewBindings.findChildViewById(rootView, id);
      if (fabSatellite == null) {
        break missingId;
      }

      id = R.id.fabSave;
      ButtonFab fabSave = ViewBindings.findChildViewById(rootView, id);
      if (fabSave == null) {
        break missingId;
      }

      id = R.id.fabSearch;
      ButtonFab fabSearch = ViewBindings.findChildViewById(rootView, id);
      if (fabSearch == null) {
        break missingId;
      }

      id = R.id.fabSettings;
      ButtonFab fabSettings = ViewBindings.findChildViewById(rootView, id);
      if (fabSettings == null) {
        break missingId;
      }

      id = R.id.fabStopList;
      ButtonFab fabStopList = ViewBindings.findChildViewById(rootView, id);
      if (fabStopList == null) {
        break missingId;
      }

      id = R.id.fabVehicle;
      ButtonFab fabVehicle = ViewBindings.findChildViewById(rootView, id);
      if (fabVehicle == null) {
        break missingId;
      }

      id = R.id.fabWarning;
      ButtonFabWarning fabWarning = ViewBindings.findChildViewById(rootView, id);
      if (fabWarning == null) {
        break missingId;
      }

      id = R.id.float_child_container;
      FragmentContainerView floatChildContainer = ViewBindings.findChildViewById(rootView, id);
      if (floatChildContainer == null) {
        break missingId;
      }

      id = R.id.recycler_view_poi_search;
      RecyclerView recyclerViewPoiSearch = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewPoiSearch == null) {
        break missingId;
      }

      // The ID has a double underscore while the field is satelliteCenterMapContainer; the layout
      // must use this exact ID or bind throws.
      id = R.id.satellite_center_map__container;
      LinearLayout satelliteCenterMapContainer = ViewBindings.findChildViewById(rootView, id);
      if (satelliteCenterMapContainer == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_image_2;
      ImageView toolbarImage2 = ViewBindings.findChildViewById(rootView, id);
      if (toolbarImage2 == null) {
        break missingId;
      }

      id = R.id.warning_container;
      LinearLayout warningContainer = ViewBindings.findChildViewById(rootView, id);
      if (warningContainer == null) {
        break missingId;
      }

      // Reached only when all 27 lookups returned non-null; the argument order mirrors the
      // constructor's parameter list.
      return new FragmentFloatBinding((ConstraintLayout) rootView, blockUserInteractionText,
          buttonCenterMap, buttonDownloadBanner, buttonGuidedNavigationWarning, buttonSafetyWarner,
          containerFabBarInner, containerFabBarOuter, fabAssistant, fabCompass, fabCurrentPos,
          fabExternalApp, fabFlag, fabInfo, fabRightSideSheetPlaceHolder, fabSatellite, fabSave,
          fabSearch, fabSettings, fabStopList, fabVehicle, fabWarning, floatChildContainer,
          recyclerViewPoiSearch, satelliteCenterMapContainer, toolbar, toolbarImage2,
          warningContainer);
    }
    // Converts the numeric ID left by the failing lookup into the package:type/entry name that
    // Resources.getResourceName returns, so the message is readable; that call itself throws
    // Resources.NotFoundException if these resources do not know the ID.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as NullPointerException, in line with the @NonNull contract of
    // the fields, and no binding is created.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
