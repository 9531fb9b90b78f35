/*
 * Lists every third-party license held by the application's license file reader and opens the
 * details screen when a row is tapped. The tapped item's name, license name and link are passed as
 * bundle arguments, under the keys that the details fragment reads in onCreate.
 */
package com.pelvorix.navigation.app.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ListView
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import com.pelvorix.navigation.app.PTVApplication
import com.pelvorix.navigation.app.R
import com.pelvorix.navigation.app.databinding.FragmentThirdPartyListBinding

class ThirdPartyLicensesFragment : BaseSettingFragment<FragmentThirdPartyListBinding>(){
    lateinit var listView: ListView
    private lateinit var adapter: ThirdPartyViewAdapter
    override val toolbarTitle: String get() {
        return  getString(R.string.settings_legal_3rd_party)
    }

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentThirdPartyListBinding
        get() = FragmentThirdPartyListBinding::inflate

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        listView = binding.recyclerListView
        // The adapter is built in onViewCreated, so a new one is created each time the view is
        // recreated.
        adapter = ThirdPartyViewAdapter(requireContext(), PTVApplication.appInstance().licenseFileReader.licenses)
        listView.adapter = adapter
        listView.onItemClickListener = AdapterView.OnItemClickListener { _, _, position, _ ->
            val item = listView.getItemAtPosition(position) as ThirdPartyLicense
            // These keys must match the strings read in
            // ThirdPartyLicensesDetailsFragment.onCreate; a mismatch leaves those fields empty on
            // that screen.
            val args = bundleOf("packageName" to item.name,
                "licenseName" to item.licenseName,
                "licenseUrl" to item.link
            )
            findNavController().navigate(R.id.action_thirdPartyLicensesFragment_to_thirdPartyLicensesDetailsFragment,args)
        }
    }
}
