/*
 * Base class for preference screens shown inside a SideFragment. On creation it applies the stored
 * language to the resources and finds its host two fragment levels up. On view creation it writes
 * the subclass's title into the host toolbar and hides the toolbar's first image.
 */
package com.pelvorix.navigation.app.fragment

import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.preference.PreferenceFragmentCompat
import com.pelvorix.navigation.app.PTVApplication
import com.pelvorix.navigation.app.fragment.settings.SideFragment
import com.pelvorix.navigation.app.viewmodel.MainViewModel

abstract class PTVPreferenceFragmentCompat : PreferenceFragmentCompat() {
    protected val mainViewModel: MainViewModel by activityViewModels()
    lateinit var sideFragment: SideFragment

    override fun onCreate(savedInstanceState: Bundle?) {
// Init language on start-up
        val locale = PTVApplication.appInstance().currentLanguageFromPreferences
        val configuration = resources.configuration
        configuration.setLocale(locale)
        resources.updateConfiguration(configuration, resources.displayMetrics)

        // The cast throws unless the grandparent fragment is a SideFragment, so subclasses must
        // sit exactly two levels below one. onCreateView depends on this field being set here.
        this.sideFragment = parentFragment?.parentFragment as SideFragment

        super.onCreate(savedInstanceState)
    }

    abstract fun getToolbarTitle(): String

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = super.onCreateView(inflater, container, savedInstanceState).apply {
            setOnClickListener {
            }
        }

        sideFragment.binding.toolbar.title= getToolbarTitle()
        sideFragment.binding.toolbarImage1.visibility = View.GONE

        return view
    }
}
