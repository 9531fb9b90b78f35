/*
 * Shows the details of one third-party license: its URL as a tappable link, a bundled HTML page
 * with the license text, and the package name as the toolbar title. The list screen passes the
 * package name, license name and URL as string arguments. onCreate copies these into fields before
 * onViewCreated reads them. getLicenseFileName turns an exact license name into an asset URL,
 * which is loaded into the web view.
 */
package com.pelvorix.navigation.app.fragment

import android.os.Bundle
import android.text.Html
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.pelvorix.navigation.app.R
import com.pelvorix.navigation.app.databinding.FragmentSideBinding
import com.pelvorix.navigation.app.databinding.FragmentThirdPartyLicensesDetailsBinding

class ThirdPartyLicensesDetailsFragment: BaseSettingFragment<FragmentThirdPartyLicensesDetailsBinding>() {

    override val toolbarTitle: String get() {
        return getString(R.string.settings_legal_3rd_party)
    }
    private var packageName: String = ""
    private var licenseName: String = ""
    private var licenseUrl: String = ""

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentThirdPartyLicensesDetailsBinding
        get() = FragmentThirdPartyLicensesDetailsBinding::inflate

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // When arguments are absent, all three fields stay empty, so the screen shows the no-URL
        // text and loads no page.
        arguments?.let {
            licenseName = it.getString("licenseName","")
            licenseUrl = it.getString("licenseUrl","")
            packageName = it.getString("packageName","")
        }
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val asset = getLicenseFileName(licenseName)

        // With an empty URL, the else branch never sets the license name label, so it keeps its
        // layout default.
        if (licenseUrl.isNotEmpty()) {
            // The link built below only responds to taps once LinkMovementMethod is set on the
            // view.
            binding.licenseUrlTextView.movementMethod = LinkMovementMethod.getInstance()
            val url = "<a href=\"${licenseUrl}\">$licenseUrl</a>"
            binding.licenseUrlTextView.text = Html.fromHtml(url)
            binding.licenseName.text = licenseName
        } else {
            binding.licenseUrlTextView.text = getString(R.string.settings_legal_3rd_party_no_url)
        }
        // Names without a template map to an empty string, so the web view is left blank and no
        // URL is loaded.
        if(asset.isNotEmpty()){
            binding.licenseWebView.loadUrl(asset)
        }

        // The toolbar title is replaced with the package name, after the rest of the view has been
        // set up.
        sideFragment.binding.toolbar.title = packageName
    }

    /**
     * Matching is exact and case-sensitive. For example, "MIT-0" yields the mit.html template,
     * while "MIT" or "mit-0" falls through to the empty string.
     */
    fun getLicenseFileName(name:String):String{
        when(name){
            "Apache License, Version 2.0"->{
                return "file:///android_asset/3rdpartylicenses/templates/apache_2_0.html"
            }
            "ML Kit Terms of Service"->{
                return "file:///android_asset/3rdpartylicenses/templates/mlkit.html"
            }
            "The 3-Clause BSD License"->{
                return "file:///android_asset/3rdpartylicenses/templates/bsd_3_clause.html"
            }
            "The 2-Clause BSD License"->{
                return "file:///android_asset/3rdpartylicenses/templates/bsd_2_clause.html"
            }
            "MIT-0"->{
                return "file:///android_asset/3rdpartylicenses/templates/mit.html"
            }
            "Android Software Development Kit License"->{
                return "file:///android_asset/3rdpartylicenses/templates/android_software_license.html"
            }
            "BSD Zero Clause License"->{
                return "file:///android_asset/3rdpartylicenses/templates/bsd_zero.html"
            }
            else ->{
                return ""
            }
        }
    }
}
