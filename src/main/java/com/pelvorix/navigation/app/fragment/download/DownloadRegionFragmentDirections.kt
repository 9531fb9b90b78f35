/*
 * Builds the navigation directions for the region-to-country action, which carries no arguments,
 * so only its action id is needed.
 */
package com.pelvorix.navigation.app.fragment.download

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.pelvorix.navigation.app.R

class DownloadRegionFragmentDirections private constructor() {
  companion object {
    public fun actionRegionFragmentCompositeToCountryFragmentComposite(): NavDirections =
        ActionOnlyNavDirections(R.id.action_regionFragmentComposite_to_countryFragmentComposite)
  }
}
