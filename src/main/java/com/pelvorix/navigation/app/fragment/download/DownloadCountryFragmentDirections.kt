/*
 * Exposes the navigation action from the country list to the sub-country screen as NavDirections,
 * through a companion factory because the constructor is private.
 */
package com.pelvorix.navigation.app.fragment.download

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.pelvorix.navigation.app.R

class DownloadCountryFragmentDirections private constructor() {
  companion object {
    fun actionDownloadCountryFragmentToDownloadSubCountryFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_downloadCountryFragment_to_downloadSubCountryFragment)
  }
}
