package com.pelvorix.navigation.app.fragment.download

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import com.pelvorix.navigation.app.databinding.FragmentDownloadRegionListItemBinding
import com.obsatro.sdk.datamanagement.nds.update.compositeregion.CompositeRegion

/**
 * Lists the top-level composite regions of the map store, one row per region with its name and
 * an arrow leading to its countries. Rows keep the order of the given list.
 */
class DownloadRegionAdapter(
    val context: Context,
    val regions: List<CompositeRegion>
) : BaseAdapter() {

    override fun getCount(): Int = regions.size

    override fun getItem(position: Int): Any = regions[position]

    override fun getItemId(position: Int): Long = position.toLong()

    override fun getView(position: Int, view: View?, parent: ViewGroup): View {
        val rowBinding = view?.let { FragmentDownloadRegionListItemBinding.bind(it) }
            ?: FragmentDownloadRegionListItemBinding.inflate(LayoutInflater.from(context), parent, false)
        rowBinding.contentDetail.text = regions[position].name
        rowBinding.arrowRight.visibility = View.VISIBLE
        return rowBinding.root
    }
}
