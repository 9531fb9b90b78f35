/*
 * Binds one EV charging search result into a RecyclerView row. bindResult reads the result at an
 * adapter position from the view model's LiveData, fills name, contact, opening hours, timezone,
 * access type, operators, providers, nearby categories, distance and charger availability, then
 * wires clicks. Views are looked up once when the holder is built, and each bind overwrites their
 * content. Expansion state for charging stations and opening hours lives in two per-position lists
 * owned by the holder and grown on demand, while the EV details toggle keeps a single flag for the
 * holder. Row clicks pass a place, built from the result and its formatted distance, to the view
 * model's fragment listener.
 */
package com.obsatro.sdk.search.ui.internal

import android.content.res.ColorStateList
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.core.widget.ImageViewCompat
import androidx.recyclerview.widget.RecyclerView
import com.obsatro.sdk.common.measures.FormattedDistance
import com.obsatro.sdk.location.poi.StandardCategoryId
import com.obsatro.sdk.location.poi.ev.AccessType
import com.obsatro.sdk.location.poi.ev.Status
import com.obsatro.sdk.search.model.result.EvSearchResult
import com.obsatro.sdk.search.ui.R
import com.obsatro.sdk.search.ui.model.toPlace
import java.util.Locale

/**
 * Holds the row views. The view model supplies the result list, the default location used for
 * distance, and the fragment listener used for clicks.
 */
internal class SearchResultViewHolder2(itemView: View, private val viewModel: EvSearchViewModel) :
    RecyclerView.ViewHolder(itemView) {
    /**
     * One flag for the whole holder, not per position. bindResult never resets it, so a holder
     * rebound to another position keeps the details section open or closed as it was left.
     */
    private var detailsExpanded = false
    /**
     * This list is read from the LiveData on every access. bindResult indexes it by adapter
     * position, so every bound position must be below its size. When the LiveData holds no value,
     * the list is empty and any bind throws.
     */
    private val results get() = viewModel.searchResultLiveData.value?.results ?: emptyList()
    /**
     * Sized from the result count at construction, with every entry false. bindResult grows it
     * further when a position falls outside it.
     */
    private val chargingStationsExpanded = MutableList(results.size) { false }
    /**
     * Follows the same growth rule as chargingStationsExpanded and is indexed by the same
     * position.
     */
    private val openingHoursExpanded = MutableList(results.size) { false }

    // EV
    private val searchLayout: LinearLayout = itemView.findViewById(R.id.searchLayout)
    private val availableChargersTextView: TextView = itemView.findViewById(R.id.availableChargersTextView)

    private val evDetailsImageButton: ImageButton = itemView.findViewById(R.id.evDetailsImageButton)
    /**
     * Clicks here are forwarded to evDetailsImageButton, so both views toggle the same flag.
     */
    private val showEvDetailsFrameLayout: FrameLayout = itemView.findViewById(R.id.showEvDetailsFrameLayout)
    private val evDetailsLinearLayout: LinearLayout = itemView.findViewById(R.id.evDetailsLinearLayout)
    private val evDetailsTextView: TextView = itemView.findViewById(R.id.evDetailsTextView)

    private val chargingStationsRecyclerView: RecyclerView = itemView.findViewById(R.id.chargingStationsRecyclerView)
    private val chargingStationsImageButton: ImageButton = itemView.findViewById(R.id.chargingStationsImageButton)
    private val chargingStationsTextView: TextView = itemView.findViewById(R.id.chargingStationsTextView)

    private val phoneTextView: TextView = itemView.findViewById(R.id.phoneTextView)
    private val phoneLayout: LinearLayout = itemView.findViewById(R.id.phoneLayout)
    private val emailTextView: TextView = itemView.findViewById(R.id.emailTextView)
    private val emailLayout: LinearLayout = itemView.findViewById(R.id.emailLayout)

    private val openingHoursTextView: TextView = itemView.findViewById(R.id.openingHoursTextView)
    private val openingHoursRecyclerView: RecyclerView = itemView.findViewById(R.id.openingHoursRecyclerView)
    private val openingHoursLayout: LinearLayout = itemView.findViewById(R.id.openingHoursLayout)
    private val openingHoursModeLayout: LinearLayout = itemView.findViewById(R.id.openingHoursModeLayout)
    private val openingHoursModeTextView: TextView = itemView.findViewById(R.id.openingHoursModeTextView)
    private val openingHoursImageButton: ImageButton = itemView.findViewById(R.id.openingHoursImageButton)

    private val timezoneTextView: TextView = itemView.findViewById(R.id.timezoneTextView)
    private val timeZoneLayout: LinearLayout = itemView.findViewById(R.id.timeZoneLayout)
    private val addressDetailsLinearLayout: LinearLayout = itemView.findViewById(R.id.addressDetailsLinearLayout)

    private val addressTextView: TextView = itemView.findViewById(R.id.addressTextView)

    private val chargePointOperatorsRecyclerView: RecyclerView = itemView.findViewById(R.id.chargePointOperatorsRecyclerView)
    private val chargePointOperatorsLinearLayout: LinearLayout = itemView.findViewById(R.id.chargePointOperatorsLinearLayout)
    private val chargePointOperatorsTextView: TextView = itemView.findViewById(R.id.chargePointOperatorsTextView)
    private val eMobilityServiceProvidersRecyclerView: RecyclerView =
        itemView.findViewById(R.id.eMobilityServiceProvidersRecyclerView)

    private val eMobilityServiceProvidersLinearLayout: LinearLayout =
        itemView.findViewById(R.id.eMobilityServiceProvidersLinearLayout)

    private val eMobilityServiceProvidersTextView: TextView = itemView.findViewById(R.id.eMobilityServiceProvidersTextView)
    private val nearbyPoiCategoriesRecyclerView: RecyclerView = itemView.findViewById(R.id.nearby_poi_categories_recycler_view)
    private val nearbyPoiCategoriesLinearLayout: LinearLayout = itemView.findViewById(R.id.nearbyPoiCategoriesLinearLayout)
    private val nearbyPoiCategoriesTextView: TextView = itemView.findViewById(R.id.nearbyPoiCategoriesTextView)
    private val nameTextView: TextView = itemView.findViewById(R.id.nameTextView)

    private val nameLinearLayout: LinearLayout = itemView.findViewById(R.id.nameLinearLayout)
    private val evPoiIdTextView: TextView = itemView.findViewById(R.id.evPoiIdTextView)
    private val positionTextView: TextView = itemView.findViewById(R.id.positionTextView)

    private val accessTypeTextView: TextView = itemView.findViewById(R.id.accessTypeTextView)

    /**
     * Sets the starting icons and visibility. bindResult later resets the charging stations and
     * opening hours parts from the per-position flags, but the EV details part changes only
     * through its toggle.
     */
    init {
        // Charging stations list starts collapsed
        chargingStationsRecyclerView.visibility = View.GONE
        chargingStationsImageButton.setImageResource(R.drawable.visibility_off)

        // Opening hours list starts collapsed
        openingHoursRecyclerView.visibility = View.GONE
        openingHoursImageButton.setImageResource(R.drawable.visibility_off)

        // EV details section starts collapsed with the expand_less icon
        evDetailsLinearLayout.visibility = View.GONE
        evDetailsImageButton.setImageResource(R.drawable.expand_less)
        evDetailsTextView.text = itemView.context.getString(R.string.show_ev_details)
    }

    /**
     * Throws IndexOutOfBoundsException when position is not below the current result count. The
     * expansion lists must be grown before bindChargingStations and bindOpeningHours index them.
     */
    fun bindResult(position: Int) {
        val result = results[position]
        // Appends false until the index exists. For example, with size 3 and position 5, three
        // entries are added to reach size 6.
        while (chargingStationsExpanded.size <= position) chargingStationsExpanded.add(false)
        while (openingHoursExpanded.size <= position) openingHoursExpanded.add(false)
        // EV
        evPoiIdTextView.text = result.poi.poiId?.id
        positionTextView.text = result.place?.coordinate?.toPlainString(",")

        val name = result.poi.names.firstOrNull()
        nameTextView.text = name
        // The row is hidden when the poi has no names, and the text is then set to null.
        nameLinearLayout.isVisible = (name != null)

        bindChargingStations(result, position)

        // Only the first phone number is shown; further entries are not displayed.
        if (result.poi.phones.isNotEmpty()) {
            phoneLayout.isVisible = true
            phoneTextView.text = result.poi.phones.first()
        } else {
            phoneLayout.isVisible = false
        }

        if (result.poi.emails.isNotEmpty()) {
            emailLayout.isVisible = true
            emailTextView.text = result.poi.emails.first()
        } else {
            emailLayout.isVisible = false
        }

        bindOpeningHours(result, position)

        // Timezone
        val timezoneId = result.poi.timeZone?.toZoneId()?.id
        // Null when the poi has no timezone, which hides both the layout and the text view.
        timeZoneLayout.isVisible = (timezoneId != null)
        timezoneTextView.isVisible = (timezoneId != null)
        timezoneTextView.text = timezoneId

        // Ev access type
        val accessType = when (result.accessType) {
            AccessType.Public -> itemView.context.getString(R.string.ev_access_type_public)
            AccessType.Private -> itemView.context.getString(R.string.ev_access_type_private)
            AccessType.Company -> itemView.context.getString(R.string.ev_access_type_company)
            AccessType.Restricted -> itemView.context.getString(R.string.ev_access_type_restricted)
            else -> {
                itemView.context.getString(R.string.ev_access_type_unknown)
            }
        }
        accessTypeTextView.text = accessType

        bindDetailsToggle()

        // Address
        addressTextView.text = result.place?.address?.freeformAddress
        // Address details are hidden after every bind, and nothing in this class shows them again.
        addressDetailsLinearLayout.isVisible = false

        // Charge point operators
        val cpoNames = result.poi.chargingPark
            ?.chargePointOperators
            ?.mapNotNull { it.brand?.name } ?: emptyList()
        // cpoNames keeps only operators with a non-null brand name. The section hides when none
        // has one, and the count passed to the title equals the list size.
        chargePointOperatorsLinearLayout.isVisible = cpoNames.isNotEmpty()

        // A new OptionAdapter is created on every bind and replaces the previous one.
        chargePointOperatorsRecyclerView.adapter = OptionAdapter(cpoNames)
        chargePointOperatorsTextView.text =
            itemView.context.getString(R.string.ev_charge_point_operators, cpoNames.size)

        // emobility service providers
        val emobilityServiceProviders = result.poi.chargingPark
            ?.eMobilityServiceProviders
            ?.mapNotNull { it.brand } ?: emptyList()
        // Providers are filtered on a non-null brand only, and their brand names are used as they
        // are.
        eMobilityServiceProvidersLinearLayout.isVisible = emobilityServiceProviders.isNotEmpty()

        val emobilityServiceProvidersNames = emobilityServiceProviders.map { it.name }
        eMobilityServiceProvidersRecyclerView.adapter = OptionAdapter(emobilityServiceProvidersNames)

        eMobilityServiceProvidersTextView.text =
            itemView.context.getString(R.string.ev_emobility_service_providers, emobilityServiceProviders.size)

        // Poi categories
        val standardNames = result.nearbyPoiCategories.map { standardCategoryId: StandardCategoryId ->
            when (standardCategoryId) {
                // These labels are fixed English strings, not resources. Any category not listed
                // here becomes "Unknown".
                StandardCategoryId.restaurant -> "Restaurant"
                StandardCategoryId.hotelMotel -> "HotelMotel"
                StandardCategoryId.cafePub -> "Cafe/Pub"
                StandardCategoryId.publicAmenity -> "PublicAmenity"
                StandardCategoryId.shop -> "Shop"
                StandardCategoryId.parkRecreationArea -> "ParkRecreationArea"
                else -> "Unknown"
            }
        }
        nearbyPoiCategoriesLinearLayout.isVisible = standardNames.isNotEmpty()

        nearbyPoiCategoriesRecyclerView.adapter = OptionAdapter(standardNames)
        nearbyPoiCategoriesTextView.text =
            itemView.context.getString(R.string.ev_nearby_poi_categories, standardNames.size)

        // Distance (in km)
        val distanceInKm = result.place?.coordinate?.distanceTo(viewModel.defaultLocation)?.inKilometers()
        // Format explicitly with one decimal
        val formattedKm = "%.1f".format(Locale.getDefault(), distanceInKm)

        // formattedKm uses one decimal in the default locale, so 3.456 km becomes "3.5" or "3,5".
        // When the result has no coordinate, distanceInKm is null and Java's formatter writes
        // "null".
        val distance = FormattedDistance(formattedKm, "km")
        val slotHeightDp = 75
        // Converts dp to px with rounding. At density 2.625, 75 × 2.625 + 0.5 = 197.375, which
        // truncates to 197 px.
        val px = (slotHeightDp * itemView.resources.displayMetrics.density + 0.5f).toInt()
        // The params object is assigned back so the view requests a new layout with the changed
        // height.
        val lp = searchLayout.layoutParams
        lp.height = px
        searchLayout.layoutParams = lp

        // Restyle the first image view inside searchLayout as an EV icon
        findFirstImageView(searchLayout)?.let { imgView: ImageView ->
            imgView.setImageResource(R.drawable.ev_station)
            // Tint it black
            ImageViewCompat.setImageTintList(imgView,
                ColorStateList.valueOf(ContextCompat.getColor(itemView.context, R.color.black)))
        }

        //  Fill in this slot’s texts
        val slotResult = results[position]
        val primary: TextView = searchLayout.findViewById(R.id.primary_address_tv)
        val secondary: TextView = searchLayout.findViewById(R.id.secondary_address_tv)
        val distanceTv: TextView = searchLayout.findViewById(R.id.distance_tv)

        // Unlike nameTextView, this text falls back to a fixed label when the poi has no names.
        primary.text = slotResult.poi.names.firstOrNull() ?: "Unknown name"
        secondary.text = slotResult.place?.address?.freeformAddress
        // Multi-line, so a long address can wrap inside the fixed 75 dp slot.
        secondary.isSingleLine = false

        distanceTv.text = distance.toString()

        // Available chargers

        val results = viewModel.searchResultLiveData.value?.results ?: emptyList()
        // The local results shadows the field and re-reads the LiveData's current value. From here
        // on, position indexes that list.
        val chargingPark = results[position].poi.chargingPark

        // Counts every charging point across all stations, and only points with Status.Available
        // add to available. With no charging park both counts stay 0.
        var available = 0
        var total = 0
        chargingPark?.chargingStations?.forEach { station ->
            station.chargingPoints.forEach { cp ->
                if (cp.status == Status.Available) available++
                total++
            }
        }
        val fullText = itemView.context.getString(R.string.ev_available_chargers_text)
        val titleText = itemView.context.getString(R.string.ev_available_chargers, available, total)

        // The span runs from fullText's length minus one up to the end of titleText. For example,
        // lengths 10 and 16 give indices 9 to 16. setSpan needs start between 0 and end, so
        // fullText may be at most one character longer than titleText.
        val start = fullText.length - 1
        val end = titleText.length

        // Zero available, which includes a park with no charging points at all, picks the occupied
        // color.
        val color = if (available > 0) R.color.ev_status_available else R.color.ev_status_occupied

        val colorSpan = ForegroundColorSpan(ContextCompat.getColor(itemView.context, color))
        val spannable = SpannableString(titleText)
        spannable.setSpan(colorSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        // Making the number numberSpannable bold
        val boldSpan = StyleSpan(Typeface.BOLD)
        spannable.setSpan(boldSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        availableChargersTextView.text = spannable

        // Called last, with the same result and distance shown in the row.
        bindItemClick(result, distance)
    }

    /** Recursively finds the first ImageView in a view hierarchy. */
    private fun findFirstImageView(view: View): ImageView? {
        // Searches depth-first in child order: the view itself is checked before its children, and
        // the first match in any subtree ends the search.
        if (view is ImageView) return view
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) {
                val child = view.getChildAt(i)
                val found = findFirstImageView(child)
                if (found != null) return found
            }
        }
        // Reached for non-group views that are not ImageViews, and for groups with no ImageView
        // anywhere below them.
        return null
    }

    /**
     * When openingHours is null the section is hidden, but the recycler keeps whatever adapter an
     * earlier bind set.
     */
    private fun bindOpeningHours(result: EvSearchResult, position: Int) {
        // Opening hours
        openingHoursLayout.isVisible = (result.poi.openingHours != null)
        openingHoursModeTextView.isVisible = (result.poi.openingHours != null)
        result.poi.openingHours?.let {
            openingHoursModeTextView.text = it.mode.toString()
            openingHoursRecyclerView.adapter = OpeningHoursAdapter(it, viewModel)
        }

        // The mode row is hidden on every bind, even though its text is set above.
        openingHoursModeLayout.isVisible = false

        // Handle click for openingHoursImageButton
        openingHoursImageButton.setOnClickListener {
            // The listener captures this bind's position. setOnClickListener replaces the listener
            // from any earlier bind, so a click flips the flag of the position currently shown.
            openingHoursExpanded[position] = !openingHoursExpanded[position]
            if (openingHoursExpanded[position]) {
                openingHoursImageButton.setImageResource(R.drawable.visibility_on)
                openingHoursRecyclerView.visibility = View.VISIBLE
            } else {
                openingHoursImageButton.setImageResource(R.drawable.visibility_off)
                openingHoursRecyclerView.visibility = View.GONE
            }
        }

        // Restores the saved state for this position, since a reused holder may still show another
        // position's state.
        openingHoursRecyclerView.isVisible = openingHoursExpanded[position]
        openingHoursImageButton.setImageResource(
            if (openingHoursExpanded[position]) R.drawable.visibility_on else R.drawable.visibility_off
        )
        // The count is the number of ranges, or 0 when there are no opening hours.
        openingHoursTextView.text = itemView.context.getString(
            R.string.ev_search_opening_hours, result.poi.openingHours?.ranges?.size ?: 0
        )
    }

    private fun bindItemClick(result: EvSearchResult, distance: FormattedDistance) {
        itemView.setOnClickListener {
            // Nothing happens when fragmentListener is null.
            viewModel.fragmentListener?.onSearchResultClick(result.toPlace(distance))
        }
    }

    private fun bindDetailsToggle() {
        // Expand/Collapse logic
        evDetailsImageButton.setOnClickListener {
            // Each click flips the single holder-wide flag. Icon, visibility and label are all
            // derived from it, so they stay in step.
            detailsExpanded = !detailsExpanded
            // Show/hide details
            evDetailsLinearLayout.visibility = if (detailsExpanded) View.VISIBLE else View.GONE
            // Swap icon: expand_more when expanded, expand_less when collapsed
            evDetailsImageButton.setImageResource(if (detailsExpanded) R.drawable.expand_more else R.drawable.expand_less)
            // Update text
            evDetailsTextView.text =
                if (detailsExpanded) itemView.context.getString(R.string.hide_ev_details)
                else itemView.context.getString(R.string.show_ev_details)
        }

        // performClick runs the button's listener, so both views share one toggle. Both listeners
        // are set again on each bind, replacing the earlier ones.
        showEvDetailsFrameLayout.setOnClickListener {
            // Call the same logic as the image button
            evDetailsImageButton.performClick()
        }
    }

    /**
     * Follows the same pattern as bindOpeningHours: a click listener toggles the per-position
     * flag, then the views are set from that flag.
     */
    private fun bindChargingStations(result: EvSearchResult, position: Int) {
        chargingStationsImageButton.setOnClickListener {
            chargingStationsExpanded[position] = !chargingStationsExpanded[position]
            if (chargingStationsExpanded[position]) {
                chargingStationsRecyclerView.visibility = View.VISIBLE
                chargingStationsImageButton.setImageResource(R.drawable.visibility_on)
            } else {
                chargingStationsRecyclerView.visibility = View.GONE
                chargingStationsImageButton.setImageResource(R.drawable.visibility_off)
            }
        }

        chargingStationsRecyclerView.isVisible = chargingStationsExpanded[position]
        chargingStationsImageButton.setImageResource(
            if (chargingStationsExpanded[position]) R.drawable.visibility_on else R.drawable.visibility_off
        )
        // The adapter receives the position rather than the stations, and is rebuilt on each bind.
        chargingStationsRecyclerView.adapter = ChargingStationAdapter(viewModel, position)
        // The station count shown is 0 when the poi has no charging park or no stations list.
        chargingStationsTextView.text = itemView.context.getString(
            R.string.ev_search_charging_stations, result.poi.chargingPark?.chargingStations?.size ?: 0
        )
    }
}
