/*
 * Shows the items along the route ahead as a RecyclerView list: points of interest, traffic
 * sections, a no-traffic marker, waypoints and safety locations, each bound from data looked up in
 * HorizonManager. Callers change the list through addItem, removeItems and
 * sortItemsByRouteOffsetStart, and must notify the adapter themselves because none of these does.
 * Each row shows an icon and the distance left to the item, which updateItemDistance computes from
 * the item's route offset minus the current position. A rebind whose first payload is
 * OnlyUpdateDistance refreshes only that distance text. The selected row is kept as an item
 * reference and not an index, so it can be found again after the list is rebuilt.
 */
package com.pelvorix.navigation.app.adapter

import android.content.Context
import android.graphics.PorterDuff
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.RecyclerView
import com.pelvorix.navigation.app.CustomListViewAdapter
import com.pelvorix.navigation.app.HorizonItem
import com.pelvorix.navigation.app.PTVApplication
import com.pelvorix.navigation.app.PreferenceKeys
import com.pelvorix.navigation.app.R
import com.pelvorix.navigation.app.getIntPTV
import com.pelvorix.navigation.app.manager.HorizonManager
import com.pelvorix.navigation.app.manager.LocalizationManager
import com.pelvorix.navigation.app.viewmodel.MainViewModel
import com.obsatro.quantity.Distance
import com.obsatro.sdk.map.display.style.StyleMode
import com.obsatro.sdk.routing.route.section.traffic.SimpleCategory
import kotlin.math.ceil
import kotlin.math.max
import kotlin.math.min

class HorizonAdapter(val context: Context, val onClick: (Int) -> Unit, val mainViewModel: MainViewModel) : CustomListViewAdapter() {
    /**
     * Matches what getSelectedItemPosition returns when there is no selection or the selected item
     * is no longer in the list, since indexOf gives -1 in both cases.
     */
    val NOTHING_SELECTED = -1

    var horizonListPoiNumber: Long = 0
    var lastPoiRequestFailureCount = 0

    // Timestamps:
    var selectedHorizonItem: HorizonItem? = null
    var horizonManager: HorizonManager = PTVApplication.appInstance().horizonManager
    var lastPoiRequestTimestamp: Long = 0
    /**
     * Set once, when the adapter is constructed.
     */
    var lastUpdatedTimestamp = System.currentTimeMillis()
    var lastPoiRequestFailureTimestamp: Long = 0
    var lastPoiRequestSuccesfulTimestamp: Long = 0

    // Distances:
    var lastPoiRequestTravelledDistance: Distance = Distance.ZERO
    /**
     * bindViewHolderPoi adds this to a POI's detour offset to get the route offset it passes to
     * updateItemDistance, so it must match the travelled distance of the search that produced the
     * current POI results.
     */
    var lastPoiRequestSuccesfulTravelledDistance: Distance = Distance.ZERO

    /**
     * Backing list for all rows, where row position equals list index; the mutators below do not
     * call any notify method.
     */
    var horizonItemList = ArrayList<HorizonItem>()

    override fun getItemCount(): Int {
        return horizonItemList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return HorizonCustomViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.horizon_item, parent, false), onClick)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // An empty payload list means a full bind in the overload below.
        onBindViewHolder(holder, position, ArrayList())
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        // Only the first payload is checked. When it is OnlyUpdateDistance, each bind method below
        // returns right after the distance update and leaves the icon as it was.
        val updateItemDistance = !payloads.isEmpty() && payloads[0] == HorizonManager.BindPayload.OnlyUpdateDistance
        val horizonCustomViewHolder = holder as HorizonCustomViewHolder
        val horizonItem = horizonItemList[position]

        when (horizonItem.type) {
            HorizonItem.Type.POI -> bindViewHolderPoi(horizonItem, horizonCustomViewHolder, updateItemDistance)
            // The no-traffic rows ignore the payload and are always fully rebound, since they show
            // no distance.
            HorizonItem.Type.NoTraffic -> bindViewHolderNoTraffic(horizonCustomViewHolder, false)
            HorizonItem.Type.NoTrafficOffline -> bindViewHolderNoTraffic(horizonCustomViewHolder, true)
            HorizonItem.Type.Traffic -> bindViewHolderTraffic(horizonItem, horizonCustomViewHolder, updateItemDistance)
            HorizonItem.Type.WayPoint -> bindViewHolderWayPoint(horizonItem, horizonCustomViewHolder, updateItemDistance)
            HorizonItem.Type.SafetyLocation -> bindViewHolderSafetyLocation(
                horizonItem,
                horizonCustomViewHolder,
                updateItemDistance
            )
            else -> {}
        }

        // Selection is found by equals lookup on every bind, so a row is highlighted only while
        // selectedHorizonItem is still in horizonItemList.
        holder.itemView.isSelected = position == horizonItemList.indexOf(selectedHorizonItem)
        // Records the position that the click listener reports for this holder.
        horizonCustomViewHolder.bind(position)
    }

    fun setSelectedItemPosition(position: Int) {
        // Any position out of range, including -1, clears the selection to null.
        selectedHorizonItem = horizonItemList.getOrNull(position)
    }

    fun getSelectedItemPosition(): Int {
        return horizonItemList.indexOf(selectedHorizonItem)
    }

    val selectedItem: HorizonItem?
        get() = selectedHorizonItem

    /**
     * After the list is rebuilt, the selected item may be an object that is no longer in it. The
     * first item with the same type, start and end offsets and additionalIndex becomes the new
     * selection, and only that row is redrawn. If nothing matches, the old reference stays and
     * getSelectedItemPosition returns -1.
     */
    fun restoreSelectedItem() {
        selectedHorizonItem?.let { selectedItem ->
            horizonItemList.forEachIndexed { index, item ->
                if (
                    selectedItem.type == item.type &&
                    selectedItem.routeOffsetStart == item.routeOffsetStart &&
                    selectedItem.routeOffsetEnd == item.routeOffsetEnd &&
                    selectedItem.additionalIndex == item.additionalIndex
                ) {
                    setSelectedItemPosition(index)
                    notifyItemChanged(index)
                    return
                }
            }
        }
    }

    fun removeItems(type: HorizonItem.Type): Boolean {
        // Returns true only if at least one item of the given type was removed.
        return horizonItemList.removeIf { it.type == type }
    }

    fun addItem(horizonItem: HorizonItem) {
        horizonItemList.add(horizonItem)
    }

    fun sortItemsByRouteOffsetStart() {
        if (horizonItemList.size > 1) {
            // sortBy is stable, so items with equal start offsets keep the order in which they
            // were added.
            horizonItemList.sortBy { it.routeOffsetStart }
        }
    }

    private fun bindViewHolderPoi(
        horizonItem: HorizonItem,
        customHolder: HorizonCustomViewHolder,
        updateOnlyDistance: Boolean
    ) {
        val searchResult = horizonManager.getPoi(horizonItem)

        searchResult?.let {
            // The distance is updated only when the search result has a detour; otherwise the
            // distance text keeps its earlier value.
            searchResult.detour?.let { detour ->
                updateItemDistance(detour.offset + lastPoiRequestSuccesfulTravelledDistance, horizonItem.type, customHolder)
            }
            // This return leaves the whole function, not just the let block, so a distance-only
            // update skips the icon setup below.
            if (updateOnlyDistance) return

            customHolder.horizonItemDistanceLayout.visibility = View.VISIBLE
            customHolder.iconView.visibility = View.VISIBLE
            customHolder.iconView.setImageResource(PTVApplication.appInstance().poiManager.getPoiIcon(it))
            customHolder.iconView.setPadding(10, 10, 10, 10)
            // The icon tint follows the map style: one colour for DARK mode and another for every
            // other mode.
            if(mainViewModel.styleMode == StyleMode.DARK)
                customHolder.iconView.setColorFilter(ContextCompat.getColor(context, R.color.neutral_beton_dark))
            else
                customHolder.iconView.setColorFilter(ContextCompat.getColor(context, R.color.neutral_asphalt_lightest))
            customHolder.iconText.visibility = View.GONE
        }
    }

    private fun bindViewHolderSafetyLocation(
        horizonItem: HorizonItem,
        customHolder: HorizonCustomViewHolder,
        updateOnlyDistance: Boolean
    ) {
        val safetyLocation = horizonManager.getSafetyLocation(horizonItem)

        safetyLocation?.let {
            updateItemDistance(it.startOffset, horizonItem.type, customHolder)
            if (updateOnlyDistance) return

            customHolder.horizonItemDistanceLayout.visibility = View.VISIBLE
            customHolder.iconView.visibility = View.VISIBLE
            customHolder.iconView.setImageResource(R.drawable.ic_camera_security_small)
            customHolder.iconView.setPadding(0, 0, 0, 0)
            customHolder.iconView.setColorFilter(ContextCompat.getColor(context, R.color.alert_error_basic))
            customHolder.iconText.visibility = View.GONE
        }
    }

    private fun bindViewHolderTraffic(
        horizonItem: HorizonItem,
        customHolder: HorizonCustomViewHolder,
        updateOnlyDistance: Boolean
    ) {
        val trafficSection = horizonManager.getTrafficSection(horizonItem)

        // Unlike the other lookups, getTrafficSection is used without a null check.
        updateItemDistance(trafficSection.routeOffset, horizonItem.type, customHolder)
        if (updateOnlyDistance) return

        customHolder.horizonItemDistanceLayout.visibility = View.VISIBLE
        customHolder.iconView.visibility = View.VISIBLE
        customHolder.iconView.setImageResource(horizonManager.getTrafficIcon(trafficSection))
        customHolder.iconView.setPadding(0, 0, 0, 0)
        customHolder.iconView.colorFilter = null
        if (trafficSection.simpleCategory == SimpleCategory.JAM) {
            // The jam delay is rounded up to whole minutes. For example, 125 s gives 125/60 =
            // 2.08, which is shown as "3'", and a delay of 0 s shows "0'".
            val delay = ceil(trafficSection.delay.inWholeSeconds.toDouble() / 60.0).toInt().toString()
            customHolder.iconText.text = "$delay'"
            customHolder.iconText.visibility = View.VISIBLE
        } else {
            customHolder.iconText.visibility = View.GONE
        }
    }

    /**
     * A no-traffic row has no distance. Both text fields are cleared and the distance layout is
     * hidden, so text from a recycled row cannot show through. The offline flag only picks the
     * tint colour.
     */
    private fun bindViewHolderNoTraffic(customHolder: HorizonCustomViewHolder, isBecauseOfOffline: Boolean) {
        customHolder.distanceTextView.text = ""
        customHolder.distanceUnitTextView.text = ""
        customHolder.iconView.visibility = View.VISIBLE
        customHolder.iconView.setImageResource(horizonManager.getNoTrafficIcon())
        customHolder.iconView.setPadding(0, 0, 0, 0)
        if (isBecauseOfOffline) {
            customHolder.iconView.setColorFilter(
                ContextCompat.getColor(context, R.color.assistant_traffic_notraffic_offline),
                PorterDuff.Mode.SRC_IN
            )
        } else {
            customHolder.iconView.setColorFilter(
                ContextCompat.getColor(context, R.color.assistant_traffic_notraffic),
                PorterDuff.Mode.SRC_IN
            )
        }
        customHolder.iconText.visibility = View.GONE
        customHolder.horizonItemDistanceLayout.visibility = View.GONE
    }

    private fun bindViewHolderWayPoint(
        horizonItem: HorizonItem,
        customHolder: HorizonCustomViewHolder,
        updateOnlyDistance: Boolean
    ) {
        val wayPoint = horizonManager.getWayPoint(horizonItem)

        // When getWayPoint returns null, the elvis branch after this block hides the distance
        // layout. A non-null waypoint never reaches it, because the block ends in a call that
        // returns Unit.
        wayPoint?.let {
            updateItemDistance(it.routeStop.routeOffset, horizonItem.type, customHolder)
            if (updateOnlyDistance) return

            customHolder.horizonItemDistanceLayout.visibility = View.VISIBLE
            // An additionalIndex of 0 marks the destination and gets its own icon. Any other index
            // is shown as a number on a pin; for example, index 2 shows "2".
            if (horizonItem.additionalIndex == 0) {
                customHolder.iconText.visibility = View.GONE
                customHolder.iconView.setImageResource(R.drawable.ic_destination)
                customHolder.iconView.setPadding(0, 0, 0, 0)
                customHolder.iconView.setColorFilter(ContextCompat.getColor(context, R.color.brand_primary_basic))
            } else {
                customHolder.iconText.visibility = View.VISIBLE
                customHolder.iconText.text = horizonItem.additionalIndex.toString()
                customHolder.iconView.setImageResource(R.drawable.ic_waypoint_pin)
                customHolder.iconView.setPadding(0, 0, 0, 0)
                customHolder.iconView.setColorFilter(ContextCompat.getColor(context, R.color.brand_primary_basic))
            }
        }
            ?: customHolder.horizonItemDistanceLayout.setVisibility(View.GONE)
    }

    private fun updateItemDistance(
        routeOffset: Distance,
        type: HorizonItem.Type,
        customHolder: HorizonCustomViewHolder
    ) {
        val travelledDistanceAlongRoute: Distance
        // Safety locations are measured against the horizon's travelled distance, and all other
        // types against the route's travelled distance.
        if (type === HorizonItem.Type.SafetyLocation) {
            travelledDistanceAlongRoute = routeOffset - horizonManager.distanceAlongHorizon
        } else {
            travelledDistanceAlongRoute = routeOffset - horizonManager.distanceAlongRoute
        }
        // For example, an offset of 500 m with 200 m travelled gives 300 m remaining. That is not
        // less than 500 m, so the formatted distance is shown instead of the dash.
        if (routeOffset < travelledDistanceAlongRoute) {
            customHolder.distanceTextView.setText("\u2e3a")
            customHolder.distanceUnitTextView.setText("")
            return
        }
        val localizationManager = PTVApplication.appInstance().localizationManager
        val formattedDistance =
            localizationManager.getFormattedDistance(travelledDistanceAlongRoute.inMeters(), LocalizationManager.UnitClass.MIXED_UNIT, true)
        // Only the number part gets the locale decimal separator; the unit is set on its own view.
        customHolder.distanceTextView.setText(
            localizationManager.setCorrectDecimalSeperator(formattedDistance.distance)
        )
        customHolder.distanceUnitTextView.setText(formattedDistance.unit)
    }

    /**
     * Read from shared preferences on every access, so a change in settings takes effect on the
     * next read. The setting is capped at 10; for example, 25 gives 10 and 5 gives 5.
     */
    val horizonListPoiMaxEntries: Int
        get() {
            val sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)
            //if max entries is like indefinitely, showing only 10 POI entries
            return min(
                sharedPreferences.getIntPTV(
                    PreferenceKeys.SETTINGS_ASSISTANT_POI_MAX_ENTRIES
                ), 10
            )
        }

    /**
     * The setting is read as kilometres with a floor of 150 km. For example, 50 gives 150 km and
     * 200 gives 200 km.
     */
    val horizonListPoiMaxSearchDistance: Distance
        get() {
            val sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)
            return Distance.kilometers(
                max(
                    sharedPreferences.getIntPTV(PreferenceKeys.SETTINGS_ASSISTANT_POI_MAX_SEARCH_DISTANCE),
                    150
                )
            )
        }

    /**
     * Looks up the row's views once, when the holder is created. It reports clicks with the
     * position from the last bind, not a position looked up at click time.
     */
    class HorizonCustomViewHolder(view: View, val onClick: (Int) -> Unit) :
        RecyclerView.ViewHolder(view) {
        val distanceTextView: TextView = view.findViewById(R.id.horizonItemDistance)
        val distanceUnitTextView: TextView = view.findViewById(R.id.horizonItemDistanceUnit)
        val iconView: ImageView = view.findViewById(R.id.horizonItemIcon)
        val iconText: TextView = view.findViewById(R.id.horizonItemIconText)
        val horizonItemLayout: View = view.findViewById(R.id.horizonItemLayout)
        var horizonItemDistanceLayout: LinearLayout = view.findViewById(R.id.horizonItemDistanceLayout)

        var currentPosition = 0

        init {
            // The listener is attached once and reads currentPosition only when clicked, so it
            // always uses the position from the latest bind call.
            horizonItemLayout.setOnClickListener { onClick.invoke(currentPosition) }
        }

        fun bind(position: Int) {
            currentPosition = position
        }

    }


}
