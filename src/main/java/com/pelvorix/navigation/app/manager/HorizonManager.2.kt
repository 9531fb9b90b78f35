package com.pelvorix.navigation.app.manager

import android.content.Context
import android.content.res.Configuration
import android.view.View
import androidx.core.content.ContextCompat
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.RecyclerView
import com.pelvorix.navigation.app.HorizonItem
import com.pelvorix.navigation.app.PTVApplication
import com.pelvorix.navigation.app.PreferenceKeys
import com.pelvorix.navigation.app.R
import com.pelvorix.navigation.app.StopStatus
import com.pelvorix.navigation.app.adapter.HorizonAdapter
import com.pelvorix.navigation.app.databinding.FragmentNavigationBinding
import com.pelvorix.navigation.app.getBooleanPTV
import com.pelvorix.navigation.app.viewmodel.MainViewModel
import com.obsatro.sdk.routing.ComputationSource
import com.obsatro.sdk.routing.route.section.traffic.SimpleCategory
import com.obsatro.sdk.routing.route.section.traffic.TrafficSection

class HorizonManager(
    private val context: Context,
    private val mainViewModel: MainViewModel
) {
    /**
     * OnlyUpdateDistance is passed as the payload for partial rebinds of visible rows. None
     * carries no such restriction.
     */
    enum class BindPayload {
        None,
        OnlyUpdateDistance
    }

    private lateinit var horizonView: RecyclerView
    private lateinit var navigationBinding: FragmentNavigationBinding
    private lateinit var horizonAdapter: HorizonAdapter
    private var wayPointList = ArrayList<HorizonManagerWayPoint>()
    private var trafficList = ArrayList<TrafficSection>()

    fun refreshVisibleItems(){
        // The side sheet height is adjusted only in portrait orientation.
        if(context.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) setHeightOfSideSheet()

        val horizonItemList = horizonAdapter.getHorizonItemList()
        // Items behind the current position are dropped. Safety locations are measured against
        // distanceAlongHorizon, all others against distanceAlongRoute. The NoTraffic and
        // NoTrafficOffline placeholders are never removed here, and a waypoint stays while its
        // stop is still NotVisited.
        val listModified = horizonItemList.removeIf{
            val removeCondition =
                if (it.type != HorizonItem.Type.SafetyLocation) (it.routeOffsetEnd < distanceAlongRoute) 
                else (it.routeOffsetEnd < distanceAlongHorizon)

            removeCondition &&
                    (it.type != HorizonItem.Type.NoTraffic && it.type != HorizonItem.Type.NoTrafficOffline ) &&
                            ( it.type !=HorizonItem.Type.WayPoint || wayPointList[it.listIndex].stop.status != StopStatus.NotVisited)
        }

        // After a removal, POIs and traffic are added again and the adapter is reassigned, so a
        // full refresh follows instead of a partial rebind.
        if(listModified){
            addPoisFromPoiListToHorizonItemList()
            setTrafficIncidents(false)
            horizonView.adapter = horizonAdapter
            notifyHorizonDataChanged()
        } else if ((isSideSheetVisible)){
            val visibleItemStart = horizonView.getChildAt(0)
            val visibleItemEnd = horizonView.getChildAt(horizonView.childCount - 1)
            if (visibleItemStart != null && visibleItemEnd != null) {
                val start = horizonView.getChildAdapterPosition(visibleItemStart)
                val end = horizonView.getChildAdapterPosition(visibleItemEnd)
                // The count is inclusive, e.g. positions 3 to 7 give 5 rows. The payload lets
                // those rows update only their distance text.
                horizonAdapter.notifyItemRangeChanged(start, end - start + 1, BindPayload.OnlyUpdateDistance)
            } else notifyHorizonDataChanged()
        }
    }

    // rebuilds the traffic items of the horizon
    // if true -> the side sheet data is notified afterwards as well
    fun setTrafficIncidents(updateSideSheetData: Boolean){
        // All three traffic item types are cleared before rebuilding, so repeated calls never add
        // duplicates. When the preference is off, no traffic item or placeholder is added at all.
        trafficList.clear()
        horizonAdapter.removeItems(HorizonItem.Type.Traffic)
        horizonAdapter.removeItems(HorizonItem.Type.NoTraffic)
        horizonAdapter.removeItems(HorizonItem.Type.NoTrafficOffline)
        if (PreferenceManager.getDefaultSharedPreferences(context)
                .getBooleanPTV(PreferenceKeys.MAP_SHOW_TRAFFIC_INCIDENTS)) {
            if(mainViewModel.mapManager.isNavigationVisualizationInitialized
                && mainViewModel.mapManager.navigationVisualization.plannedRoutes.isNotEmpty() ) {
                // a mergeable section is combined with the last added one
                var lastTrafficSection: TrafficSection? = null
                mainViewModel.mapManager.navigationVisualization.traffic.getTrafficIncidents(mainViewModel.mapManager.navigationVisualization.plannedRoutes.first())?.forEach {
                    // A section is kept while any part of it lies ahead. One ending exactly at the
                    // current position still counts, because of ">=".
                    if (it.section.routeOffset + it.section.length >= distanceAlongRoute) {
                        if (isTrafficMergeable(lastTrafficSection, it.section)){
                            // The merged section replaces the last entry, so lastTrafficSection
                            // always refers to trafficList.last().
                            trafficList[trafficList.lastIndex] = mergeTraffic(lastTrafficSection!!, it.section)
                        }
                        else{
                            trafficList.add(it.section)
                        }
                        lastTrafficSection = trafficList.last()
                    }
                }
            }
            if (trafficList.size > 0) {
                // listIndex is the position in trafficList. drawBottomSheetTraffic reads
                // trafficList with it, so trafficList must not change without the traffic items
                // being rebuilt.
                trafficList.forEachIndexed{ index, trafficSection ->
                    horizonAdapter.addItem(
                        HorizonItem(HorizonItem.Type.Traffic,trafficSection.routeOffset, trafficSection.routeOffset + trafficSection.length, index)
                    )
                }
            }
            else{
                // Offline and cached routes get the offline placeholder. Any other source,
                // including a null current route, gets the plain NoTraffic item.
                when( mainViewModel.navigationManager.currentRoute?.computationSource){
                    is ComputationSource.Offline,
                    is ComputationSource.Cache ->
                    {
                        horizonAdapter.addItem(HorizonItem(HorizonItem.Type.NoTrafficOffline))
                    }
                    else -> {
                        horizonAdapter.addItem(HorizonItem(HorizonItem.Type.NoTraffic))
                    }
                }
            }
        }
        if(updateSideSheetData)
            notifyHorizonDataChanged()
    }
    private fun drawBottomSheetNoTraffic(isBeacuseOfOffline: Boolean){
        navigationBinding.horizonBottomSheet.horizonDetailIcon.setImageResource(noTrafficIcon)
        navigationBinding.horizonBottomSheet.horizonDetailIcon.clearColorFilter()
        navigationBinding.horizonBottomSheet.horizonDetailIconText.visibility = View.GONE
        navigationBinding.horizonBottomSheet.horizonDetailTitle.text = ""
        navigationBinding.horizonBottomSheet.horizonDetailTitle.visibility = View.GONE

        // a separate message when the missing traffic data is due to offline routing
        if(isBeacuseOfOffline){
            navigationBinding.horizonBottomSheet.horizonDetailText.text = PTVApplication.context().getString(R.string.traffic_list_no_incidents_offline)
        }
        else{
            navigationBinding.horizonBottomSheet.horizonDetailText.text = PTVApplication.context().getString(R.string.traffic_list_no_incidents)
        }
        navigationBinding.horizonBottomSheet.horizonDetailText.visibility = View.VISIBLE
        navigationBinding.horizonBottomSheet.horizonDetailList.text = ""
        navigationBinding.horizonBottomSheet.horizonDetailList.visibility = View.GONE
        navigationBinding.horizonBottomSheet.horizonDetailButton.visibility = View.GONE
    }
    private fun drawBottomSheetTraffic(horizonItem: HorizonItem){
        val trafficSection = trafficList[horizonItem.listIndex]
        navigationBinding.horizonBottomSheet.horizonDetailIcon.setImageResource(getTrafficIcon(trafficSection))
        navigationBinding.horizonBottomSheet.horizonDetailIcon.clearColorFilter()
        if(trafficSection.simpleCategory == SimpleCategory.JAM) {
            navigationBinding.horizonBottomSheet.horizonDetailIconText.visibility = View.VISIBLE
            // The delay in minutes is shown with an apostrophe, and only for JAM sections. Other
            // categories hide this text.
            navigationBinding.horizonBottomSheet.horizonDetailIconText.text = getTrafficDelayCeilInMinutes(trafficSection)+"\'"
            navigationBinding.horizonBottomSheet.horizonDetailIconText.setTextColor(ContextCompat.getColor(context, R.color.neutral_white))
            navigationBinding.horizonBottomSheet.horizonDetailIconText.setShadowLayer(2.0f, 0f, 0f, ContextCompat.getColor(context, R.color.alert_error_basic))
        }
        else
            navigationBinding.horizonBottomSheet.horizonDetailIconText.visibility = View.GONE

        navigationBinding.horizonBottomSheet.horizonDetailTitle.text = getTrafficCategoryString(trafficSection)
        navigationBinding.horizonBottomSheet.horizonDetailTitle.visibility = View.VISIBLE
        // This is the distance from the current position to the section start. It is negative when
        // the position already lies inside the section.
        navigationBinding.horizonBottomSheet.horizonDetailText.text = getTrafficMeasuresString(trafficSection, trafficSection.routeOffset - distanceAlongRoute)
        navigationBinding.horizonBottomSheet.horizonDetailText.visibility = View.VISIBLE
        navigationBinding.horizonBottomSheet.horizonDetailList.text = getTrafficCauseAndEffectString(trafficSection)
        navigationBinding.horizonBottomSheet.horizonDetailList.visibility = View.GONE
        navigationBinding.horizonBottomSheet.horizonDetailButton.visibility = View.GONE
    }
}
