/*
 * Base for settings pages nested two levels inside a SideFragment; when the view is built, initGUI
 * puts toolbarTitle on that grandparent's toolbar and hides its first toolbar image.
 */
package com.pelvorix.navigation.app.fragment

import android.os.Bundle
import android.view.View
import androidx.viewbinding.ViewBinding
import com.pelvorix.navigation.app.fragment.settings.SideFragment

abstract class BaseSettingFragment<VB : ViewBinding> : BaseFragment<VB>() {
    lateinit var sideFragment: SideFragment
    abstract val toolbarTitle: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Fails with an exception when the grandparent is missing or is not a SideFragment.
        sideFragment = parentFragment?.parentFragment as SideFragment
    }

    override fun initGUI() {
        super.initGUI()
        sideFragment.binding.toolbar.title = toolbarTitle
        sideFragment.binding.toolbarImage1.visibility = View.GONE

    }


}
