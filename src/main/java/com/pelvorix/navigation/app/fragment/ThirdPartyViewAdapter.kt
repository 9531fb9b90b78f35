/*
 * Supplies a ListView with one license row per entry in the given list, showing the name plus
 * version and the license name.
 */
package com.pelvorix.navigation.app.fragment

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import com.pelvorix.navigation.app.R

class ThirdPartyViewAdapter(val context: Context, val licenseList: List<ThirdPartyLicense>): BaseAdapter() {
    override fun getCount(): Int {
        return licenseList.size
    }

    override fun getItem(pos: Int): Any {
        return licenseList.get(pos)
    }

    /**
     * Row ids are simply the positions.
     */
    override fun getItemId(pos: Int): Long {
        return pos.toLong()
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        // Recycled row views are reused, and a new row is inflated, without a parent, only when
        // convertView is null.
        val view = convertView ?: (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
            .inflate(R.layout.fragment_third_party_item, null)
        // For example, name "foo" and version "1.2" display as "foo 1.2".
        view.findViewById<TextView>(R.id.license_name)?.text =
            "${licenseList[position].name} ${licenseList[position].version}"
        view.findViewById<TextView>(R.id.license_details)?.text = licenseList[position].licenseName
        return view
    }
}
