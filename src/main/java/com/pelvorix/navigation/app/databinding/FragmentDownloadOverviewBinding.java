/*
 * Holds typed references to the views of the fragment_download_overview layout, whose root is a
 * NestedScrollView. Callers can inflate the layout through either inflate method, and both end in
 * bind. Callers can also call bind directly on a view tree they already have. bind looks up each
 * required child by ID in a fixed order. On the first one missing it throws a NullPointerException
 * naming that ID, so a binding object exists only when every view was found. The goto_download
 * child is an included layout and is exposed as its own FragmentDownloadGotoItemBinding instead of
 * a plain view.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvorix.navigation.app.R;
import com.pelvorix.navigation.app.ui.ButtonStandard;
import com.pelvorix.navigation.app.ui.SizeBar;
import com.pelvorix.navigation.app.ui.Switch;

public final class FragmentDownloadOverviewBinding implements ViewBinding {
  /**
   * The view returned by getRoot; bind passes in the same object it received, cast to
   * NestedScrollView.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Same object as rootView, since bind casts the root itself into this field rather than looking
   * up a child.
   */
  @NonNull
  public final NestedScrollView constraintLayout;

  @NonNull
  public final TextView diskSpaceHeader;

  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final LinearLayout downloadLayout;

  @NonNull
  public final TextView downloadedMaps;

  @NonNull
  public final TextView freeSpace;

  /**
   * Binding for the included goto_download layout, built by handing the found child view to
   * FragmentDownloadGotoItemBinding.bind.
   */
  @NonNull
  public final FragmentDownloadGotoItemBinding gotoDownload;

  @NonNull
  public final ImageView imageFreeSpace;

  @NonNull
  public final ImageView imageUsedSpace;

  @NonNull
  public final TextView internalStorage;

  @NonNull
  public final LinearLayout linLayoutUsedFreeSpace;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final TextView manageMapsHeader;

  @NonNull
  public final TextView mapDownloadSection;

  @NonNull
  public final SizeBar sizeBar;

  @NonNull
  public final Switch switchUpdateAll;

  @NonNull
  public final Switch switchWifi;

  @NonNull
  public final ButtonStandard updateAllItem;

  @NonNull
  public final TextView usedSpace;

  /**
   * Only bind calls this, after every lookup has succeeded, so no argument reaches it as null.
   */
  private FragmentDownloadOverviewBinding(@NonNull NestedScrollView rootView,
      @NonNull NestedScrollView constraintLayout, @NonNull TextView diskSpaceHeader,
      @NonNull View divider1, @NonNull View divider2, @NonNull LinearLayout downloadLayout,
      @NonNull TextView downloadedMaps, @NonNull TextView freeSpace,
      @NonNull FragmentDownloadGotoItemBinding gotoDownload, @NonNull ImageView imageFreeSpace,
      @NonNull ImageView imageUsedSpace, @NonNull TextView internalStorage,
      @NonNull LinearLayout linLayoutUsedFreeSpace, @NonNull RecyclerView listView,
      @NonNull TextView manageMapsHeader, @NonNull TextView mapDownloadSection,
      @NonNull SizeBar sizeBar, @NonNull Switch switchUpdateAll, @NonNull Switch switchWifi,
      @NonNull ButtonStandard updateAllItem, @NonNull TextView usedSpace) {
    this.rootView = rootView;
    this.constraintLayout = constraintLayout;
    this.diskSpaceHeader = diskSpaceHeader;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.downloadLayout = downloadLayout;
    this.downloadedMaps = downloadedMaps;
    this.freeSpace = freeSpace;
    this.gotoDownload = gotoDownload;
    this.imageFreeSpace = imageFreeSpace;
    this.imageUsedSpace = imageUsedSpace;
    this.internalStorage = internalStorage;
    this.linLayoutUsedFreeSpace = linLayoutUsedFreeSpace;
    this.listView = listView;
    this.manageMapsHeader = manageMapsHeader;
    this.mapDownloadSection = mapDownloadSection;
    this.sizeBar = sizeBar;
    this.switchUpdateAll = switchUpdateAll;
    this.switchWifi = switchWifi;
    this.updateAllItem = updateAllItem;
    this.usedSpace = usedSpace;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDownloadOverviewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater has nothing to build LayoutParams from, and the new view stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDownloadOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the inflated root instead of
    // parent. parent is used only to create fitting LayoutParams, and attaching is done by hand
    // below.
    View root = inflater.inflate(R.layout.fragment_download_overview, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDownloadOverviewBinding bind(@NonNull View rootView) {
    // The cast runs outside the labeled block, so a root of another type fails with
    // ClassCastException rather than the missing-ID message.
    NestedScrollView constraintLayout = (NestedScrollView) rootView;

    // A missing child view breaks out with its ID for the error below.
    int id;
    // Lookups run in the order written, so only the first missing view is reported. For example,
    // if divider1 and sizeBar are both absent, the error names divider1 and sizeBar is never
    // searched.
    missingId: {
      id = R.id.disk_space_header;
      // findChildViewById searches below rootView, which is why the root itself is cast above
      // instead of looked up here.
      TextView diskSpaceHeader = ViewBindings.findChildViewById(rootView, id);
      if (diskSpaceHeader == null) {
        break missingId;
      }

      id = R.id.divider1;
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.divider2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.download_layout;
      LinearLayout downloadLayout = ViewBindings.findChildViewById(rootView, id);
      if (downloadLayout == null) {
        break missingId;
      }

      id = R.id.downloaded_maps;
      TextView downloadedMaps = ViewBindings.findChildViewById(rootView, id);
      if (downloadedMaps == null) {
        break missingId;
      }

      id = R.id.free_space;
      TextView freeSpace = ViewBindings.findChildViewById(rootView, id);
      if (freeSpace == null) {
        break missingId;
      }

      id = R.id.goto_download;
      View gotoDownload = ViewBindings.findChildViewById(rootView, id);
      if (gotoDownload == null) {
        break missingId;
      }
      // The included child is wrapped at once so the constructor receives a
      // FragmentDownloadGotoItemBinding rather than the raw view.
      FragmentDownloadGotoItemBinding binding_gotoDownload = FragmentDownloadGotoItemBinding.bind(gotoDownload);

      id = R.id.image_free_space;
      ImageView imageFreeSpace = ViewBindings.findChildViewById(rootView, id);
      if (imageFreeSpace == null) {
        break missingId;
      }

      id = R.id.image_used_space;
      ImageView imageUsedSpace = ViewBindings.findChildViewById(rootView, id);
      if (imageUsedSpace == null) {
        break missingId;
      }

      id = R.id.internal_storage;
      TextView internalStorage = ViewBindings.findChildViewById(rootView, id);
      if (internalStorage == null) {
        break missingId;
      }

      id = R.id.lin_layout_used_free_space;
      LinearLayout linLayoutUsedFreeSpace = ViewBindings.findChildViewById(rootView, id);
      if (linLayoutUsedFreeSpace == null) {
        break missingId;
      }

      id = R.id.listView;
      RecyclerView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.manage_maps_header;
      TextView manageMapsHeader = ViewBindings.findChildViewById(rootView, id);
      if (manageMapsHeader == null) {
        break missingId;
      }

      id = R.id.map_download_section;
      TextView mapDownloadSection = ViewBindings.findChildViewById(rootView, id);
      if (mapDownloadSection == null) {
        break missingId;
      }

      id = R.id.sizeBar;
      SizeBar sizeBar = ViewBindings.findChildViewById(rootView, id);
      if (sizeBar == null) {
        break missingId;
      }

      id = R.id.switch_update_all;
      Switch switchUpdateAll = ViewBindings.findChildViewById(rootView, id);
      if (switchUpdateAll == null) {
        break missingId;
      }

      id = R.id.switch_wifi;
      Switch switchWifi = ViewBindings.findChildViewById(rootView, id);
      if (switchWifi == null) {
        break missingId;
      }

      id = R.id.update_all_item;
      ButtonStandard updateAllItem = ViewBindings.findChildViewById(rootView, id);
      if (updateAllItem == null) {
        break missingId;
      }

      id = R.id.used_space;
      TextView usedSpace = ViewBindings.findChildViewById(rootView, id);
      if (usedSpace == null) {
        break missingId;
      }

      // rootView is cast again here and is the same object stored as constraintLayout, so the
      // binding's root and that field refer to one view.
      return new FragmentDownloadOverviewBinding((NestedScrollView) rootView, constraintLayout,
          diskSpaceHeader, divider1, divider2, downloadLayout, downloadedMaps, freeSpace,
          binding_gotoDownload, imageFreeSpace, imageUsedSpace, internalStorage,
          linLayoutUsedFreeSpace, listView, manageMapsHeader, mapDownloadSection, sizeBar,
          switchUpdateAll, switchWifi, updateAllItem, usedSpace);
    }
    // getResourceName turns the numeric ID into its full resource name, for example
    // com.pelvorix.navigation.app:id/divider2 when that view was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
