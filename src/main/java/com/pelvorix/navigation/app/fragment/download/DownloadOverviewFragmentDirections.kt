/*
 * Supplies the argument-free navigation action from the download overview to the download region
 * screen; the private constructor leaves only the companion factory.
 */
package com.pelvorix.navigation.app.fragment.download

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.pelvorix.navigation.app.R

class DownloadOverviewFragmentDirections private constructor() {
  companion object {
    fun actionDownloadOverviewFragmentToDownloadRegionFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_downloadOverviewFragment_to_downloadRegionFragment)
  }
}
