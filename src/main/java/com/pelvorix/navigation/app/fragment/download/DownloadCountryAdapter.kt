/*
 * Backs a ListView of download regions by binding each RegionItem to one row of
 * fragment_download_country_item. Each row reports taps through three callbacks that receive only
 * the row position, so the owner looks the item up in its own list. A row with children shows a
 * drill-down arrow, while a row without children shows its download status icon instead. A
 * progress bar appears while progress is above zero, and the size in megabytes appears only when
 * the item is NotInstalled with zero progress.
 */
package com.pelvorix.navigation.app.fragment.download

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintLayout
import com.pelvorix.navigation.app.R

internal class DownloadCountryAdapter(
    val context: Context,
    private val regionList: List<RegionItem>,
    private val isCountryList: Boolean,
    val onRowClicked: (index: Int) -> Unit,
    val onCountryDelete: (index: Int) -> Unit,
    val onRightIconClicked: (index: Int) -> Unit
) : BaseAdapter() {

    override fun getCount(): Int {
        return regionList.size
    }

    override fun getItem(position: Int): Any {
        return regionList[position]
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * Reuses the recycled view when one is given and otherwise inflates a new row without a
     * parent. Because rows are recycled, each branch below sets visibility explicitly, and the
     * listeners are reassigned on every call so they capture the current position rather than one
     * from the row's earlier use.
     */
    override fun getView(position: Int, view: View?, parent: ViewGroup): View {
        val item = regionList[position]
        val regionName = item.region.name
        val v: View = view ?: (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
            .inflate(R.layout.fragment_download_country_item, null)

        val topLayout = v.findViewById<ConstraintLayout>(R.id.topLayout)
        val layoutUpdate = v.findViewById<ConstraintLayout>(R.id.layoutUpdate)

        val flagImage = v.findViewById<ImageView>(R.id.flag)
        val updateState = v.findViewById<ImageView>(R.id.updateState)
        val arrowRight = v.findViewById<ImageView>(R.id.arrowRight)
        val countryNameTextView = v.findViewById<TextView>(R.id.countryName)
        val contentSizeTextView = v.findViewById<TextView>(R.id.content_size)
        val progressBar = v.findViewById<ProgressBar>(R.id.progressBar)

        layoutUpdate.setOnClickListener {
            onRightIconClicked(position)
        }

        // Returning true consumes the long press on the row.
        v.setOnLongClickListener {
            onCountryDelete(position)
            true
        }

        topLayout.setOnClickListener {
            onRowClicked(position)
        }

        if (isCountryList) {
            val flag = item.flag
            // A flag of 0 means there is no drawable resource to show; INVISIBLE rather than GONE
            // keeps the image's space in the layout.
            if (flag != 0) {
                flagImage.setImageDrawable(AppCompatResources.getDrawable(context, flag))
                flagImage.visibility = View.VISIBLE
            } else {
                flagImage.visibility = View.INVISIBLE
            }
        } else {
            flagImage.visibility = View.INVISIBLE
        }

        if (item.children.isNotEmpty()) {
            arrowRight.visibility = View.VISIBLE
            updateState.visibility = View.INVISIBLE
        } else {
            arrowRight.visibility = View.INVISIBLE
            updateState.visibility = View.VISIBLE

            BaseDownloadFragment.updateStatusView(context, item.state, item.progress, updateState)
        }

        countryNameTextView.text = regionName

        if (item.progress > 0) {
            progressBar.visibility = View.VISIBLE
            progressBar.progress = item.progress
        } else {
            progressBar.visibility = View.GONE
        }
        if (item.state == ViewState.NotInstalled && item.progress == 0) {
            // Integer division by one million turns bytes into decimal megabytes and truncates, so
            // 250,400,000 bytes shows as 250 and anything under 1,000,000 shows as 0.
            val size = item.size / 1000000
            contentSizeTextView.text =
                context.getString(R.string.settings_download_item_size, size.toString())
            contentSizeTextView.visibility = View.VISIBLE
        } else contentSizeTextView.visibility = View.GONE
        return v
    }
}
