/*
 * Builds a route-ordered list of traffic sections for a RecyclerView and binds each one to a row.
 * At construction it drops sections that end behind the current navigation position, merges
 * adjacent duplicates and sorts by route offset. Row text, icon and delay come from
 * HorizonManager, with the distance recomputed against the view model on every bind. Row taps pass
 * the bound position back through onClick.
 */
package com.pelvorix.navigation.app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.pelvorix.navigation.app.CustomListViewAdapter
import com.pelvorix.navigation.app.PTVApplication
import com.pelvorix.navigation.app.R
import com.pelvorix.navigation.app.manager.HorizonManager
import com.pelvorix.navigation.app.viewmodel.MainViewModel
import com.obsatro.quantity.Distance
import com.obsatro.sdk.map.display.visualization.routing.traffic.TrafficIncident
import com.obsatro.sdk.routing.route.section.traffic.Cause
import com.obsatro.sdk.routing.route.section.traffic.MagnitudeOfDelay
import com.obsatro.sdk.routing.route.section.traffic.SimpleCategory
import com.obsatro.sdk.routing.route.section.traffic.Tec
import com.obsatro.sdk.routing.route.section.traffic.TrafficSection

class TrafficAdapter(
    val context: Context,
    var trafficIncidents: List<TrafficIncident>?,
    val onClick: (Int) -> Unit,
    val mainViewModel: MainViewModel?
) : CustomListViewAdapter() {

    /**
     * Holds the wall-clock time in milliseconds at which this adapter was created.
     */
    var lastUpdatedTimestamp: Long = System.currentTimeMillis()
    var horizonManager: HorizonManager = PTVApplication.appInstance().horizonManager
    /**
     * Only the merged, filtered sections are shown, so every adapter position indexes this list,
     * not trafficIncidents.
     */
    var filteredTrafficList: ArrayList<TrafficSection> = ArrayList()

    init {

        // Without a view model the position counts as zero, so no section is dropped as already
        // passed.
        val distanceAlongRoute: Distance =
            mainViewModel?.navigationDistanceAlongRoute ?: Distance.ZERO

        // Skip sections already passed and merge consecutive sections covering the same stretch
        trafficIncidents?.forEach { trafficIncident ->
            if (trafficIncident.section.routeOffset + trafficIncident.section.length >= distanceAlongRoute) {
                // Only the most recently added entry is compared, so duplicates merge only when
                // they are consecutive in the input order.
                val lastMerged: TrafficSection? = filteredTrafficList.lastOrNull()
                if (isTrafficMergeable(lastMerged, trafficIncident.section)) {
                    filteredTrafficList[filteredTrafficList.lastIndex] =
                        mergeTraffic(lastMerged!!, trafficIncident.section)
                } else {
                    filteredTrafficList.add(trafficIncident.section)
                }
            }
        }
        // Sorting comes after merging, so equal sections separated by another entry stay separate
        // even if they end up adjacent here.
        filteredTrafficList = filteredTrafficList.sortedBy { it.routeOffset }.toCollection(ArrayList())
    }

    /**
     * Keeps location, offset, length, category, speed, delay and id from ts1. Only the magnitude
     * of delay and the TEC data combine both sections.
     */
    private fun mergeTraffic(ts1: TrafficSection, ts2: TrafficSection): TrafficSection {
        return TrafficSection(
            ts1.sectionLocation,
            ts1.routeOffset,
            ts1.length,
            ts1.simpleCategory,
            ts1.effectiveSpeed,
            ts1.delay,
            mergeMagnitudeOfDelay(ts1.magnitudeOfDelay, ts2.magnitudeOfDelay),
            mergeTec(ts1.tec, ts2.tec),
            ts1.id
        )
    }

    /**
     * A null side yields the other value. Otherwise the greater value by MagnitudeOfDelay's own
     * ordering wins.
     */
    private fun mergeMagnitudeOfDelay(
        mod1: MagnitudeOfDelay?, mod2: MagnitudeOfDelay?
    ): MagnitudeOfDelay? {
        return when {
            mod1 == null -> mod2
            mod2 == null -> mod1
            mod1 > mod2 -> mod1
            else -> mod2
        }
    }

    /**
     * When both sides are present, the result takes the larger effect code and the combined
     * causes.
     */
    private fun mergeTec(tec1: Tec?, tec2: Tec?): Tec? {
        return when {
            tec1 == null -> tec2
            tec2 == null -> tec1
            else -> Tec(
                effectCode = maxOf(tec1.effectCode, tec2.effectCode),
                causes = mergeCauses(tec1, tec2)
            )
        }
    }

    /**
     * The sort puts the highest sub-cause first within each main cause, and distinctBy keeps only
     * that first entry. For example, causes (1,2), (1,5) and (3,0) become (1,5) and (3,0).
     */
    private fun mergeCauses(tec1: Tec, tec2: Tec): List<Cause> {
        return (tec1.causes + tec2.causes).sortedWith(
            compareBy<Cause> { it.mainCauseCode }
                .thenByDescending { it.subCauseCode }
        ).distinctBy { it.mainCauseCode }
    }

    /**
     * Sections count as the same stretch only when offset, length, effective speed and location
     * all match. Category and delay are not compared.
     */
    private fun isTrafficMergeable(ts1: TrafficSection?, ts2: TrafficSection): Boolean {
        return ts1 != null &&
                ts1.routeOffset == ts2.routeOffset &&
                ts1.length == ts2.length &&
                ts1.effectiveSpeed == ts2.effectiveSpeed &&
                ts1.sectionLocation == ts2.sectionLocation
    }

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): RecyclerView.ViewHolder {
        val view: View =
            LayoutInflater.from(parent.context).inflate(R.layout.traffic_list_item, parent, false)
        return TrafficCustomViewHolder(view, onClick)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as TrafficCustomViewHolder
        val trafficItem = filteredTrafficList[position]
        // Gives the distance from the vehicle to the section start, read at bind time. For
        // example, a section at 1200 m with the vehicle at 1000 m yields 200 m. A section already
        // entered but not yet left yields a negative value.
        val offset = trafficItem.routeOffset.let {
            if (mainViewModel != null) {
                it - mainViewModel.navigationDistanceAlongRoute
            } else {
                it
            }
        }
        holder.measuresTextView.text =
            horizonManager.getTrafficMeasuresString(trafficItem, (offset))
        holder.categoryTextView.text = horizonManager.getTrafficCategoryString(trafficItem)
        holder.causesTextView.text = horizonManager.getTrafficCauseAndEffectString(trafficItem)
        holder.iconView.visibility = View.VISIBLE
        holder.iconView.setImageResource(horizonManager.getTrafficIcon(trafficItem))
        // Only jams show a badge: the delay rounded up to whole minutes, followed by an
        // apostrophe.
        if (trafficItem.simpleCategory == SimpleCategory.JAM) {
            holder.iconText.visibility = View.VISIBLE
            holder.iconText.text =
                (horizonManager.getTrafficDelayCeilInMinutes(trafficItem)).toString() + "'"
        } else {
            holder.iconText.visibility = View.GONE
        }
        holder.bind(position)
    }

    override fun getItemCount(): Int {
        return filteredTrafficList.size
    }

    override fun getItemId(position: Int): Long {
        // Ids are positions, so they are not stable when the list contents change.
        return position.toLong()
    }

    override fun onRowSelected(viewHolder: RecyclerView.ViewHolder?) {
    }

    class TrafficCustomViewHolder(
        view: View,
        val onClick: (Int) -> Unit,
    ) : RecyclerView.ViewHolder(view) {

        val categoryTextView: TextView = view.findViewById(R.id.trafficListItemCategory)
        val measuresTextView: TextView = view.findViewById(R.id.trafficListItemMeasures)
        val causesTextView: TextView = view.findViewById(R.id.trafficListItemCauses)
        val iconView: ImageView = view.findViewById(R.id.trafficListItemIcon)
        val iconText: TextView = view.findViewById(R.id.trafficListItemIconText)
        val trafficListItemLayout: View = view.findViewById(R.id.trafficListItemLayout)
        /**
         * Updated on every bind, because a recycled holder must report its current row, not the
         * row it was created for.
         */
        private var currentPosition = 0

        init {
            trafficListItemLayout.setOnClickListener {
                onClick(currentPosition)
            }
        }

        fun bind(
            position: Int
        ) {
            currentPosition = position
        }
    }
}
