/*
 * Settings screen that fills itself from the preferences_fab_visibilty XML resource and shows the
 * buttons_on_map string as its toolbar title.
 */
package com.pelvorix.navigation.app.fragment

import android.os.Bundle
import com.pelvorix.navigation.app.R

class FabButtonsSettingsFragment : PTVPreferenceFragmentCompat() {

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        setPreferencesFromResource(R.xml.preferences_fab_visibilty, rootKey)
    }

    override fun getToolbarTitle(): String {
        return getString(R.string.buttons_on_map)
    }

}
