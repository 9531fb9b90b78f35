/*
 * Binds each RegionItem to a list row showing its name, status icon, download progress and size. A
 * tap on the update area reports the row position through onRightIconClicked, and a long press
 * reports it through onCountryDelete, so the owner decides what happens. Rows may be recycled, so
 * every visible property is set on each bind.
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
import androidx.constraintlayout.widget.ConstraintLayout
import com.pelvorix.navigation.app.R

class DownloadSubCountryAdapter(
    val context: Context,
    private val regionList: List<RegionItem>,
    val onCountryDelete: (Int) -> Unit,
    val onRightIconClicked: (Int) -> Unit
    ) : BaseAdapter() {

    override fun getCount(): Int {
        return regionList.size
    }

    override fun getItem(position: Int) =  regionList[position]

    /**
     * The position doubles as the id, so ids are not tied to a particular region if the list
     * changes.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view: View
        val countryItem = regionList[position]
        val countryEntityItem = countryItem.region
        val itemID = countryEntityItem.name
        if (convertView == null) {
            val layoutInflater = context.getSystemService((Context.LAYOUT_INFLATER_SERVICE)) as LayoutInflater
            view = layoutInflater.inflate(R.layout.fragment_download_sub_country_item, null)
        } else {
            view = convertView
        }
        val layout = view.findViewById<ConstraintLayout>(R.id.layoutUpdate)
        val updateIcon = view.findViewById<ImageView>(R.id.updateState)
        val countryName = view.findViewById<TextView>(R.id.countryName)
        val contentSize = view.findViewById<TextView>(R.id.content_size)
        val progressBar = view.findViewById<ProgressBar>(R.id.progressBar)
        // Listeners are reassigned on every bind so a recycled row reports its current position,
        // not the one it was first built for.
        layout.setOnClickListener {
            onRightIconClicked(position)
        }
        view.setOnLongClickListener {
            onCountryDelete(position)

            /* true to indicate that the callback consumed the long click, false otherwise. */
            true
        }
        // The status icon is drawn from both state and progress by the shared helper.
        BaseDownloadFragment.updateStatusView(
            context, countryItem.state, countryItem.progress, updateIcon)

        countryName.text = itemID
        // Any progress above zero shows the bar; zero hides it, so a reused row does not keep the
        // bar of an earlier download.
        if (countryItem.progress > 0) {
            progressBar.visibility = View.VISIBLE
            progressBar.progress = countryItem.progress
        } else {
            progressBar.visibility = View.GONE
        }
        // The size is shown only for items not fully installed and with no download under way;
        // otherwise the progress bar takes its place.
        if ((countryItem.state == ViewState.NotInstalled 
            || countryItem.state == ViewState.PartiallyInstalled)
            && countryItem.progress == 0) {
            // The raw size is divided by 1000000 before being formatted into the size string.
            contentSize.text = context.getString(
                R.string.settings_download_item_size, (countryItem.size / 1000000).toString()
            )
            contentSize.visibility = View.VISIBLE
        } else {
            contentSize.visibility = View.GONE
        }

        return view
    }
}
