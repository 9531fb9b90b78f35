/*
 * Binds one page per route view in a horizontally paged route overview, showing time, distance,
 * traffic delay, the two end stops and their ETAs for each page. Page 0 always covers the whole
 * route from the first to the last stop and is the only page that can show toll. Pages 1 and up
 * each cover one leg, from stop position-1 to stop position. The stops and the route's legs are
 * indexed side by side, so the stop list is expected to hold one more entry than the route has
 * legs. Arrow taps go out through the onClick callback, and the page change itself is left to the
 * caller.
 */
package com.pelvorix.navigation.app.adapter

import android.content.Context
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.pelvorix.navigation.app.PTVApplication
import com.pelvorix.navigation.app.R
import com.pelvorix.navigation.app.StopItem
import com.pelvorix.navigation.app.Utils
import com.pelvorix.navigation.app.manager.LocalizationManager
import com.pelvorix.navigation.app.manager.TollManager
import com.pelvorix.navigation.app.manager.TollResponseValues
import com.obsatro.sdk.routing.route.Route
import java.util.Calendar

/**
 * The route, the stop list and the toll flags are read again on every bind, so a change to them
 * shows only on pages that are bound after it.
 */
class StopListViewPagerAdapter(
    private val tollManager: TollManager,
    val context: Context,
    var route: Route?,
    var stopList: List<StopItem>?,
    var tollActive: Boolean,
    var tollInProgress: Boolean,
    var tollInfo: TollResponseValues?,
    val onClick: (left: Boolean) -> Unit
) : RecyclerView.Adapter<StopListViewPagerAdapter.ViewHolder>() {
    /**
     * Looks up every child view once when the holder is created, so that binding only sets text,
     * images and visibility.
     */
    class ViewHolder(view: View, onClick: (left: Boolean) -> Unit) : RecyclerView.ViewHolder(view) {

        val mainView: CoordinatorLayout = view.findViewById(R.id.routeoverview_pager)

        /**
         * The from and to stop rows are found inside the stops container and then searched for
         * their own icon, number text and ETA, because each row reuses the same child ids.
         */
        private val stopsLayout = mainView.findViewById<ConstraintLayout>(R.id.stops)

        private val stopFromLayout = stopsLayout.findViewById<ConstraintLayout>(R.id.from_stop)

        private val stopToLayout = stopsLayout.findViewById<ConstraintLayout>(R.id.to_stop)

        val timeView = view.findViewById<TextView>(R.id.route_overview_tab_time)
        val distanceView = view.findViewById<TextView>(R.id.route_overview_tab_distance)
        val delayView = view.findViewById<TextView>(R.id.route_overview_tab_traffic_delay)

        val tollLayout = view.findViewById<ConstraintLayout>(R.id.viewpager_toll_layout)
        val tollView = view.findViewById<TextView>(R.id.route_overview_tab_toll_text)
        val iconTraffic = view.findViewById<ImageView>(R.id.icon_traffic)
        val tollProgress = view.findViewById<ProgressBar>(R.id.route_overview_tab_toll_progress)

        /**
         * These look up the same from_stop and to_stop ids as stopFromLayout and stopToLayout, but
         * start from mainView; the name and description views are taken from here.
         */
        private val fromStopView = mainView.findViewById<ConstraintLayout>(R.id.from_stop)
        private val toStopView = mainView.findViewById<ConstraintLayout>(R.id.to_stop)

        val fromStopName = fromStopView.findViewById<TextView>(R.id.name)
        val fromStopDescription = fromStopView.findViewById<TextView>(R.id.description)

        val toStopName = toStopView.findViewById<TextView>(R.id.name)
        val toStopDescription = toStopView.findViewById<TextView>(R.id.description)

        val arrowLeft: ImageView = mainView.findViewById(R.id.arrow_left)
        val arrowRight: ImageView = mainView.findViewById(R.id.arrow_right)

        val stopNumUpperIcon: ImageView = stopFromLayout.findViewById(R.id.icon)
        val stopNumLowerIcon: ImageView = stopToLayout.findViewById(R.id.icon)

        val stopNumUpperText: TextView = stopFromLayout.findViewById(R.id.iconText)
        val stopNumLowerText: TextView = stopToLayout.findViewById(R.id.iconText)

        val fromEta: TextView = stopFromLayout.findViewById(R.id.eta)
        val toEta: TextView = stopToLayout.findViewById(R.id.eta)

        /**
         * The left arrow reports true and the right arrow reports false.
         */
        init {
            arrowLeft.setOnClickListener { onClick(true) }
            arrowRight.setOnClickListener { onClick(false) }
        }
    }

    /**
     * attachToRoot is false because the RecyclerView attaches the item view itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(
            R.layout.routeoverview_tab_viewpager,
            parent,
            false
        )

        return ViewHolder(view, onClick)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val localizationManager = PTVApplication.appInstance().localizationManager
        // With no route, no stop list or an empty stop list, the holder keeps whatever it showed
        // before.
        val currentRoute = route ?: return
        val stops = stopList ?: return
        if (stops.isEmpty()) return

        setArrowIcon(position, holder, currentRoute)

        // distance in meters to (travel time, traffic delay) in seconds
        val itemLegSummary: Pair<Double, Pair<Long, Long>>
        var tollString: String

        var departureIndex: Int
        var destinationIndex: Int

        // The overview page takes its figures from the route summary and spans stop 0 to the last
        // stop, e.g. stops 0 to 3 when there are four stops.
        if (position == 0) {
            departureIndex = 0
            destinationIndex = stops.size.minus(1)

            itemLegSummary = Pair(
                currentRoute.summary.length.inMeters(),
                Pair(
                    currentRoute.summary.travelTime.inWholeSeconds,
                    currentRoute.summary.trafficDelay.inWholeSeconds
                ),
            )

            tollString = context.getString(R.string.routeoverview_no_toll)

            // The toll block appears only here, and only when toll is active: a spinner shows
            // while the toll request runs, and otherwise the text shows the no-toll string unless
            // finished toll info can be formatted.
            if (tollActive) {
                holder.tollLayout.visibility = View.VISIBLE

                if (tollInProgress) {
                    holder.tollView.visibility = View.INVISIBLE
                    holder.tollProgress.visibility = View.VISIBLE
                } else {
                    // The property is copied to a local value so that the null check can
                    // smart-cast it, since a mutable property cannot be smart-cast.
                    val tollInfo = tollInfo
                    if (tollInfo != null && tollInfo.completed) {
                        tollString = tollManager.formatTollString(tollInfo)
                    }
                    holder.tollView.visibility = View.VISIBLE
                    holder.tollProgress.visibility = View.INVISIBLE
                }
                holder.tollView.text = tollString
            } else {
                holder.tollLayout.visibility = View.GONE
            }

        } else {
            // For example, position 2 shows leg 1, from stop 1 to stop 2, and takes its figures
            // from that leg's summary.
            departureIndex = position - 1
            destinationIndex = position

            holder.tollLayout.visibility = View.GONE
            itemLegSummary = Pair(
                currentRoute.legs[departureIndex].summary.length.inMeters(),
                Pair(
                    currentRoute.legs[departureIndex].summary.travelTime.inWholeSeconds,
                    currentRoute.legs[departureIndex].summary.trafficDelay.inWholeSeconds
                )
            )
        }

        val from = stops[departureIndex].stop.place
        val to = stops[destinationIndex].stop.place
        val timeString =
            localizationManager.getTimeSpanInHoursWithUnit(itemLegSummary.second.first)
        val distance =
            localizationManager.getFormattedDistance(
                itemLegSummary.first,
                LocalizationManager.UnitClass.MIXED_UNIT,
                true
            )
        // The formatted distance is turned into a string, and the decimal separator is then set by
        // the localization manager.
        val distanceString = localizationManager.setCorrectDecimalSeperator(
            distance.toString()
        )
        val delayString =
            localizationManager.getTimeSpanInHoursWithUnit(itemLegSummary.second.second)

        holder.mainView.visibility = View.VISIBLE
        holder.timeView.text = timeString
        holder.distanceView.text = distanceString
        holder.delayView.text = delayString

        // Only a positive delay turns the delay text and the traffic icon to the error color and
        // makes the text bold.
        if (itemLegSummary.second.second > 0L) {
            holder.delayView.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.alert_error_basic
                )
            )

            holder.delayView.setTypeface(holder.delayView.typeface, Typeface.BOLD)

            holder.iconTraffic.setColorFilter(
                ContextCompat.getColor(
                    context,
                    R.color.alert_error_basic
                )
            )
        }

        holder.fromStopName.text = from.name
        holder.fromStopDescription.text = from.address
        holder.fromStopDescription.visibility =
            if (from.address.isEmpty()) View.GONE else View.VISIBLE
        holder.toStopName.text = to.name
        holder.toStopDescription.text = to.address
        holder.toStopDescription.visibility = if (to.address.isEmpty()) View.GONE else View.VISIBLE


        // The name and description from the helper replace the place name and address set just
        // above, so the pair's values decide the final text.
        val fromStop = Utils.getStopNameAndDescriptionFromPlace(from)
        val toStop = Utils.getStopNameAndDescriptionFromPlace(to)
        if (fromStop.first.isEmpty()) {
            holder.fromStopDescription.visibility = View.GONE
        }
        if (toStop.first.isEmpty()) {
            holder.toStopDescription.visibility = View.GONE
        }
        holder.fromStopName.text = fromStop.first
        holder.fromStopDescription.text = fromStop.second
        // In the end the description's visibility depends only on whether the helper's description
        // is empty; this overrides the earlier visibility settings.
        if (fromStop.second.isEmpty()) {
            holder.fromStopDescription.visibility = View.GONE
        } else {
            holder.fromStopDescription.visibility = View.VISIBLE
        }
        if (toStop.second.isEmpty()) {
            holder.toStopDescription.visibility = View.GONE
        } else {
            holder.toStopDescription.visibility = View.VISIBLE
        }
        holder.toStopName.text = toStop.first
        holder.toStopDescription.text = toStop.second

        // The first stop gets the start icon, middle stops show their index as a number, and the
        // last stop gets the end icon. For example, with three stops, page 1 shows the start icon
        // above the number 1, and page 2 shows 1 above the end icon.
        if (departureIndex == 0) {
            holder.stopNumUpperText.visibility = View.INVISIBLE
            holder.stopNumUpperIcon.setImageResource(R.drawable.ic_tour_start)
            holder.stopNumUpperIcon.visibility = View.VISIBLE
        } else if (departureIndex < stops.size.minus(1)) {
            holder.stopNumUpperIcon.visibility = View.INVISIBLE
            holder.stopNumUpperText.visibility = View.VISIBLE
            holder.stopNumUpperText.text = departureIndex.toString()
        }

        if (destinationIndex == stops.size.minus(1)) {
            holder.stopNumLowerText.visibility = View.INVISIBLE
            holder.stopNumLowerIcon.setImageResource(R.drawable.ic_tour_end)
            holder.stopNumLowerIcon.visibility = View.VISIBLE
        } else {
            holder.stopNumLowerIcon.visibility = View.INVISIBLE
            holder.stopNumLowerText.visibility = View.VISIBLE
            holder.stopNumLowerText.text = destinationIndex.toString()
        }

        // On the overview page the start ETA is the route's departure hour and minute, formatted
        // by the localization manager; on leg pages both ETAs come from the stop items.
        if (position == 0) {
            val startEta =
                localizationManager
                    .getTimeString(
                        hourOfDay = currentRoute.summary.departureTimeWithZone.get(Calendar.HOUR_OF_DAY),
                        minuteOfDay = currentRoute.summary.departureTimeWithZone.get(Calendar.MINUTE)
                    )
            holder.fromEta.text = startEta
            holder.toEta.text = stops[destinationIndex].eta

        } else {
            holder.fromEta.text = stops[departureIndex].eta
            holder.toEta.text = stops[destinationIndex].eta

        }
    }

    /**
     * A disabled arrow is darkened and set to 0.7 alpha, and an enabled arrow is lightened and
     * fully opaque. The left arrow is disabled only on page 0.
     */
    private fun setArrowIcon(position: Int, holder: ViewHolder, route: Route) {
        if (position == 0) {
            holder.arrowLeft.setColorFilter(
                ContextCompat.getColor(context, R.color.neutral_beton_dark)
            )
            holder.arrowLeft.alpha = 0.7F
            holder.arrowLeft.isEnabled = false
        } else {
            holder.arrowLeft.setColorFilter(
                ContextCompat.getColor(
                    context,
                    R.color.neutral_asphalt_lightest
                )
            )
            holder.arrowLeft.alpha = 1.0F
            holder.arrowLeft.isEnabled = true
        }
        // The last page index equals the number of legs, because page 0 comes before the leg
        // pages; with one leg or none there is only the overview page, so the right arrow stays
        // disabled.
        if (route.legs.size > 1) {
            if (position == route.legs.lastIndex + 1) {
                holder.arrowRight.setColorFilter(
                    ContextCompat.getColor(context, R.color.neutral_beton_dark)
                )
                holder.arrowRight.alpha = 0.7F
                holder.arrowRight.isEnabled = false
            } else {
                holder.arrowRight.setColorFilter(
                    ContextCompat.getColor(
                        context,
                        R.color.neutral_asphalt_lightest
                    )
                )
                holder.arrowRight.alpha = 1.0F
                holder.arrowRight.isEnabled = true
            }
        } else {
            holder.arrowRight.setColorFilter(
                ContextCompat.getColor(context, R.color.neutral_beton_dark)
            )
            holder.arrowRight.alpha = 0.7F
            holder.arrowRight.isEnabled = false
        }
    }

    /**
     * With zero or one leg the count equals the number of legs, since a single leg would repeat
     * the overview. With more legs, one page is added for the overview, e.g. 3 legs give 4 pages.
     */
    override fun getItemCount(): Int {
        val amount = route?.legs?.size ?: 0
        return if (amount <= 1) {
            amount
        } else {
            route?.legs?.size?.plus(1) ?: 0
        }
    }
}
