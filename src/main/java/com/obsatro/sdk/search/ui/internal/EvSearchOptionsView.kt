/*
 * Builds an Android form for configuring an EV charging station search, reads every control when
 * the search button is pressed, and publishes the resulting EvSearchOptions to the view model's
 * stateLiveData. Construction inflates the layout and collects every view into a binding. setup
 * must then be called once with the view model; it wires the seek bars, switches, spinner and list
 * adapters in a fixed order. On a click, applyOptions validates the typed coordinate, power bounds
 * and bounding box, collecting messages in the error text view, and builds one of three option
 * shapes: along a route, around a point with a radius, or inside a rectangle. Point and rectangle
 * searches call onSearchCallback at once, while route searches call it when the view model's
 * search result LiveData emits.
 */
package com.obsatro.sdk.search.ui.internal

import android.app.Dialog
import android.content.Context
import android.text.Editable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.AdapterView
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.core.view.isVisible
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.obsatro.quantity.Distance
import com.obsatro.quantity.Power
import com.obsatro.sdk.location.GeoBias
import com.obsatro.sdk.location.GeoBoundingBox
import com.obsatro.sdk.location.GeoPoint
import com.obsatro.sdk.location.poi.StandardCategoryId
import com.obsatro.sdk.location.poi.ev.AccessType
import com.obsatro.sdk.location.poi.ev.Status
import com.obsatro.sdk.logging.common.LogLevel
import com.obsatro.sdk.logging.logger.Logger
import com.obsatro.sdk.search.ev.EvSearchOptions
import com.obsatro.sdk.search.model.geometry.RectangleGeometry
import com.obsatro.sdk.search.ui.R
import kotlin.NoWhenBranchMatchedException
import kotlin.math.cos

/**
 * Form container whose single child is the inflated options layout; all controls are reached
 * through binding, which is filled during construction.
 */
internal class EvSearchOptionsView : LinearLayout {

    /**
     * Set only by bindViews. Every constructor calls bindViews, which either fills this or throws,
     * so it is non-null once construction returns.
     */
    private var _binding: EvSearchOptionsContentBinding? = null
    /**
     * Non-null view of _binding; the !! would only throw if bindViews had not completed.
     */
    val binding: EvSearchOptionsContentBinding get() = _binding!!

    /**
     * Adapter of the charging status list. applyOptions reads the checked radio button from its
     * viewHolder, so a holder with no bound view gives no status filter.
     */
    private val holder = EvStatusAdapter()
    /**
     * Assigned in setup. Every setup step and the search button handler read it, so touching it
     * earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var evSearchViewModel: EvSearchViewModel
    /**
     * When true, the point, radius and geographical filter sections are hidden and applyOptions
     * builds a route search.
     */
    private var alongRoute: Boolean = false
    /**
     * Polyline for route searches. applyOptions asserts it non-null with !! when alongRoute is
     * set, and setup caps the result limit at 20 whenever it is present.
     */
    private var route: List<GeoPoint>? = null
    /**
     * Called with this view after a point or rectangle search is published, or, for route
     * searches, when a search result arrives.
     */
    internal var onSearchCallback: ((EvSearchOptionsView) -> Unit)? = null

    /**
     * Each constructor calls bindViews, so the binding exists before any caller can reach setup.
     */
    constructor(context: Context) : super(context) {
        bindViews(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        bindViews(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr,
    ) {
        bindViews(context)
    }

    /**
     * Registered only for route searches that have a lifecycle owner. Each emission of the search
     * result LiveData, delivered while the owner is at least started, is reported through
     * onSearchCallback.
     */
    private fun setupObservers(viewLifecycleOwner: LifecycleOwner) {
        evSearchViewModel.searchResultLiveData.observe(viewLifecycleOwner) {
            onSearchCallback?.invoke(this)
        }
    }

    private fun setupRadiusFilter() {
        // A route search uses neither a centre point nor a radius, so both sections are hidden and
        // no listeners are attached.
        if (alongRoute) {
            binding.geoPointLinearLayout.visibility = View.GONE
            binding.radiusLinearLayout.visibility = View.GONE
            return
        }
        // Local radius in meters. The GeoBias below is built from its value at this moment, and
        // onGeoPointSwitchChanged only reads that bias's position.
        var radiusValue = 1000
        binding.radiusSeekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                // Mirrors the seek bar into the text field so the radius is shown as a number;
                // applyOptions reads the seek bar's progress, not this field.
                radiusValue = progress
                binding.radiusEditText.setText(progress.toString())
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {}
            override fun onStopTrackingTouch(seekBar: SeekBar?) {}
        })

        // The view model's default location becomes the point offered by the geo point switch.
        val currentLocation = evSearchViewModel.defaultLocation
        val currentGeoBias = GeoBias(currentLocation, radius = Distance.meters(radiusValue))

        binding.geoPointSwitch.setOnCheckedChangeListener { _, isChecked ->
            onGeoPointSwitchChanged(currentGeoBias, isChecked)
        }
        // Set after the listener is attached, so turning the switch on fills and locks the
        // coordinate field. CompoundButton notifies only when the checked state actually changes.
        binding.geoPointSwitch.isChecked = true
    }

    private fun setupGeographicalFilter() {
        // A route search has no point-or-rectangle choice, so the whole section is hidden.
        if (alongRoute) {
            binding.geographicalFilterLinearLayout.isVisible = false
            return
        }
        binding.geographicalFilterTypeSpinner.onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                    // Position 0 is the radius search and shows the radius row; any other position
                    // shows the bounding box options instead. applyOptions accepts only positions
                    // 0 and 1.
                    binding.radiusLinearLayout.visibility = if (position == 0) View.VISIBLE else View.GONE
                    binding.boundingBoxOptionsLinearLayout.visibility =
                        if (position == 0) View.GONE else View.VISIBLE
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {}
            }
        val useViewportBoundingBoxSwitch = binding.useViewportBoundingBoxSwitch
        // Applied once with the switch's current state before the listener exists, so the width
        // and height rows match the initial switch position.
        onSwitchBoundsOption(useViewportBoundingBoxSwitch.isChecked)
        useViewportBoundingBoxSwitch.setOnCheckedChangeListener { _, isChecked ->
            onSwitchBoundsOption(isChecked)
        }
    }

    /**
     * Checked locks the coordinate field and fills it with the default position, formatted by
     * toPlainString with a comma separator, which applyOptions later splits on commas. Unchecked
     * unlocks the field and empties it for manual entry.
     */
    private fun onGeoPointSwitchChanged(currentGeoBias: GeoBias, isChecked: Boolean) = with(binding.geoPointEditText) {
        isEnabled = !isChecked
        val value = currentGeoBias.position.toPlainString(",")
        val editable = Editable.Factory.getInstance()
        setText(
            if (isChecked) {
                editable.newEditable(value)
            } else {
                editable.newEditable("")
            },
        )
    }

    private fun setupPncListener() {
        // Shows or hides the plug and charge options and their provider list together. setup calls
        // this after setupSwitchAdapters; a CompoundButton keeps only one change listener, so this
        // replaces the listener that createSwitchAdapter put on the same switch.
        binding.plugAndChargeSwitch.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                binding.plugAndChargeLinearLayout.visibility = View.VISIBLE
                binding.emspsWithPncSupportRecyclerView.visibility = View.VISIBLE
            } else {
                binding.plugAndChargeLinearLayout.visibility = View.GONE
                binding.emspsWithPncSupportRecyclerView.visibility = View.GONE
            }
        }
    }

    /**
     * Sizes the hosting dialog to 90% of the screen width and 75% of its height, truncated by
     * toInt. For example, 1080 x 2400 pixels gives 972 x 1800. A null dialog or window changes
     * nothing.
     */
    internal fun setDialogDimension(dialog: Dialog?) {
        val screenWidth = EvSearchViewModel.getScreenSize(context).first
        val screenHeight = EvSearchViewModel.getScreenSize(context).second
        val width = (screenWidth * 0.9).toInt()
        val height = (screenHeight * 0.75).toInt()
        dialog?.window?.setLayout(width, height)
    }

    /**
     * The status list sits in a single horizontal row (span count 1 with horizontal orientation)
     * and is shown only while the status switch is on.
     */
    private fun setupHolder() = with(binding) {
        evStatusSwitch.setOnCheckedChangeListener { _, isChecked ->
            evStatusRecyclerView.visibility = if (isChecked) View.VISIBLE else View.GONE
        }
        evStatusRecyclerView.adapter = holder
        evStatusRecyclerView.layoutManager =
            GridLayoutManager(context, 1, GridLayoutManager.HORIZONTAL, false)
    }

    private fun setupSwitchAdapters() {
        // Uses the ordinal positions of the filters to decide which switch and recycler view
        // is binded to which type and adapter

        val connectorTypeSwitchAdapter = createSwitchAdapter(1)
        val accessTypeSwitchAdapter = createSwitchAdapter(2)
        val preferredEMSPSwitchAdapter = createSwitchAdapter(3)
        val preferredCPOSwitchAdapter = createSwitchAdapter(4)
        val emspSwitchAdapter = createSwitchAdapter(5)
        val cpoSwitchAdapter = createSwitchAdapter(6)
        // The adapters are passed to applyOptions by name, so the order of creation here does not
        // change the result; each call also attaches a show-or-hide listener to its switch.
        val plugAndChargeSupportedEMSPsAdapter = createSwitchAdapter(8)
        val nearbyPoiCategorySwitchAdapter = createSwitchAdapter(7)
        // The listener captures these adapter instances, so every click reads their current
        // selections.
        binding.triggerEvSearchButton.setOnClickListener {
            applyOptions(
                connectorTypeSwitchAdapter = connectorTypeSwitchAdapter,
                accessTypeSwitchAdapter = accessTypeSwitchAdapter,
                preferredEMSPSwitchAdapter = preferredEMSPSwitchAdapter,
                preferredCPOSwitchAdapter = preferredCPOSwitchAdapter,
                emspSwitchAdapter = emspSwitchAdapter,
                cpoSwitchAdapter = cpoSwitchAdapter,
                nearbyPoiCategorySwitchAdapter = nearbyPoiCategorySwitchAdapter,
                plugAndChargeSupportedEMSPsAdapter = plugAndChargeSupportedEMSPsAdapter,
            )
        }
    }

    private fun applyOptions(
        connectorTypeSwitchAdapter: SelectableKeysAdapter,
        accessTypeSwitchAdapter: SelectableKeysAdapter,
        preferredEMSPSwitchAdapter: SelectableKeysAdapter,
        preferredCPOSwitchAdapter: SelectableKeysAdapter,
        emspSwitchAdapter: SelectableKeysAdapter,
        cpoSwitchAdapter: SelectableKeysAdapter,
        nearbyPoiCategorySwitchAdapter: SelectableKeysAdapter,
        plugAndChargeSupportedEMSPsAdapter: SelectableKeysAdapter,
    ) {
        // Every invalid option clears onlineConfiguration; the search is then not performed
        evSearchViewModel.onlineConfiguration = true
        // Clears messages left from the previous click, so only this attempt's errors are shown.
        showError(null)
        // Parses "lat,lon" from the coordinate field. Anything other than exactly two
        // comma-separated parts, a non-number, a latitude outside -90..90 or a longitude outside
        // -180..180 clears onlineConfiguration and yields null. For example " 10.5 , -20.25 "
        // becomes GeoPoint(10.5, -20.25), while "10.5" (one part) or "91,0" fail.
        val evSearchCenter = with(binding.geoPointEditText.text.toString().split(",")) {
            if (this.size != 2) {
                evSearchViewModel.onlineConfiguration = false
                null
            } else {
                try {
                    val lat = this[0].trim().toDouble()
                    val lon = this[1].trim().toDouble()
                    if (!(-90f <= lat && lat <= 90f && -180f <= lon && lon <= 180f)) {
                        evSearchViewModel.onlineConfiguration = false
                        null
                    } else {
                        GeoPoint(lat, lon)
                    }
                } catch (nfe: NumberFormatException) {
                    evSearchViewModel.onlineConfiguration = false
                    null
                }
            }
        } ?: if (alongRoute) {
            evSearchViewModel.onlineConfiguration = true
            showError(null)
            null
        } else {
            if (Logger.isLoggable(LogLevel.DEBUG)) {
                Logger.__writeln_internal_do_not_use__(
                    logClass,
                    LogLevel.DEBUG,
                    "evSearch options error: GeoPoint is invalid",
                    null,
                )
            }
            showError("GeoPoint is invalid")
            return
        }

        // Radius seek bar progress; only the radius search uses it, as meters.
        val detourTime = binding.radiusSeekBar.progress
        // Limit seek bar progress becomes the result limit in every search shape; setup sets its
        // maximum.
        val soc = binding.limitSeekBar.progress

        val minSocValue = binding.minPowerEditText.text.toString()
        val maxSocValue = binding.maxPowerEditText.text.toString()

        // Power bounds are parsed as whole numbers and later turned into kilowatts; "11.5" or an
        // empty field gives null.
        val minimumSoc = minSocValue.toIntOrNull()
        val maximumSoc = maxSocValue.toIntOrNull()
        // Both bounds are kept only when both parse; if either fails, both become null and no
        // power filter is sent. A minimum above the maximum, such as 50 and 22, keeps the pair but
        // clears onlineConfiguration, so nothing is published.
        val (minACPower, maxACPower) = when {
            minimumSoc != null && maximumSoc != null -> {
                if (minimumSoc > maximumSoc) {
                    evSearchViewModel.onlineConfiguration = false
                }
                minimumSoc to maximumSoc
            }

            else -> null to null
        }
        when {
            // Adds the message for the inverted range. The flag was already cleared above, and
            // showError appends to any earlier message.
            minACPower != null && maxACPower != null && minACPower > maxACPower -> {
                if (Logger.isLoggable(LogLevel.DEBUG)) {
                    Logger.__writeln_internal_do_not_use__(
                        logClass,
                        LogLevel.DEBUG,
                        "evSearch options error: minPower must be smaller than maxPower",
                        null,
                    )
                }
                showError("minPower must be smaller than maxPower")
            }

            minACPower == null && maxACPower != null -> {
                if (Logger.isLoggable(LogLevel.DEBUG)) {
                    Logger.__writeln_internal_do_not_use__(
                        logClass,
                        LogLevel.DEBUG,
                        "evSearch options error: maxPower without minPower",
                        null,
                    )
                }
                showError("maxPower without minPower")
            }

            minACPower != null && maxACPower == null -> {
                if (Logger.isLoggable(LogLevel.DEBUG)) {
                    Logger.__writeln_internal_do_not_use__(
                        logClass,
                        LogLevel.DEBUG,
                        "evSearch options error: minPower without maxPower",
                        null,
                    )
                }
                showError("minPower without maxPower")
            }
        }

        // Each list filter reads selections only while its switch is on. Selected labels are
        // mapped to values, and labels missing from the map are dropped by mapNotNull.
        val connectorTypeList = with(binding.connectorTypeSwitch.isChecked) {
            if (this) {
                connectorTypeSwitchAdapter.getSelectedKeys()
            } else {
                emptyList()
            }
        }.mapNotNull { EvSearchViewModel.connectorTypeMap[it] }.toList()
        val accessType = with(binding.evAccessTypeSwitch.isChecked) {
            if (this) {
                accessTypeSwitchAdapter.getSelectedKeys()
            } else {
                emptyList()
            }
        }.mapNotNull {
            // These labels must match those given to the access type adapter in
            // createSwitchAdapter, since selections are looked up by label.
            mapOf(
                "Public" to AccessType.Public,
                "Company" to AccessType.Company,
                "Restricted" to AccessType.Restricted,
                "Private" to AccessType.Private,
            )[it]
        }.toList()
        // No bound view holder or no checked button gives -1; any id other than the four listed
        // means no status filter.
        val status = when (holder.viewHolder?.radioGroup?.checkedRadioButtonId ?: -1) {
            R.id.evStatusAvailableSwitch -> Status.Available
            R.id.evStatusOccupiedSwitch -> Status.Occupied
            R.id.evStatusOutOfServiceSwitch -> Status.OutOfService
            R.id.evStatusReservedSwitch -> Status.Reserved
            else -> null
        }
        val preferredEmspsList = with(binding.preferredEmspsSwitch.isChecked) {
            if (this) {
                preferredEMSPSwitchAdapter.getSelectedKeys()
            } else {
                emptyList()
            }
        }
        val preferredMobilityServiceProviders =
            EvSearchViewModel.getEMobilityServiceProviders(preferredEmspsList).toSet()
        val preferredCposList = with(binding.preferredCposSwitch.isChecked) {
            if (this) {
                preferredCPOSwitchAdapter.getSelectedKeys()
            } else {
                emptyList()
            }
        }
        // Unknown operator labels are dropped, and the set removes duplicates.
        val preferredChargePointOperators = preferredCposList.mapNotNull {
            EvSearchViewModel.chargePointOperatorMap[it]
        }.toList().toSet()

        val emspsList = with(binding.filteredEmspsSwitch.isChecked) {
            if (this) {
                emspSwitchAdapter.getSelectedKeys()
            } else {
                emptyList()
            }
        }
        val eMobilityServiceProviders =
            EvSearchViewModel.getEMobilityServiceProviders(emspsList).toSet()
        val chargePointOperators = with(binding.filteredCposSwitch.isChecked) {
            if (this) {
                cpoSwitchAdapter.getSelectedKeys()
            } else {
                emptyList()
            }
        }.mapNotNull {
            EvSearchViewModel.chargePointOperatorMap[it]
        }.toList().toSet()

        val nearbyPoiCategories =
            with(binding.nearbyPoiCategoriesSwitch.isChecked) {
                if (this) {
                    nearbyPoiCategorySwitchAdapter.getSelectedKeys()
                } else {
                    emptyList()
                }
            }.mapNotNull {
                // Labels here must match the list built for the POI category adapter in
                // createSwitchAdapter; an unmatched label is dropped.
                mapOf(
                    "Restaurant" to StandardCategoryId.restaurant,
                    "HotelMotel" to StandardCategoryId.hotelMotel,
                    "PublicAmenity" to StandardCategoryId.publicAmenity,
                    "Shop" to StandardCategoryId.shop,
                    "ParkRecreationArea" to StandardCategoryId.parkRecreationArea,
                    "Cafe/Pub" to StandardCategoryId.cafePub,
                )[it]
            }.toList().toSet()

        // The plug and charge filter switch is sent as onlyPlugAndChargeCapable in every search
        // shape.
        val ignoreSoc = binding.plugAndChargeFilterSwitch.isChecked

        // Plug and charge provider preferences are read only while the plug and charge switch is
        // on.
        val isPlugAndChargeForFilter = with(binding.plugAndChargeSwitch.isChecked) {
            if (this) {
                plugAndChargeSupportedEMSPsAdapter.getSelectedKeys()
            } else {
                emptyList()
            }
        }
        val plugAndChargePreferredEmsps =
            EvSearchViewModel.getEMobilityServiceProviders(isPlugAndChargeForFilter).toSet()
        // Single gate for parse and range failures. The log repeats whatever showError collected,
        // and nothing is published.
        if (!evSearchViewModel.onlineConfiguration) {
            if (Logger.isLoggable(LogLevel.DEBUG)) {
                Logger.__writeln_internal_do_not_use__(
                    logClass,
                    LogLevel.DEBUG,
                    "The evSearch request has invalid options. Error: ${binding.errorsTextView.text}",
                    null,
                )
            }
            return
        }
        if (alongRoute) {
            // Route search: it needs the stored route (the !! throws if setup received none) and
            // uses the fixed upper detour limit. It sends no operator or provider include or
            // preference filters except the plug and charge preferences. There is no callback
            // here; setupObservers reports when a result arrives.
            evSearchViewModel.stateLiveData.value = EvSearchOptions(
                route = route!!,
                maxDetourDuration = EvSearchOptions.MAX_DETOUR_UPPER_LIMIT,
                limit = soc,
                connectors = connectorTypeList.toSet(),
                status = status,
                minPower = minACPower?.let { Power.kilowatts(it) },
                maxPower = maxACPower?.let { Power.kilowatts(it) },
                accessTypeList = accessType,
                nearbyPoiCategories = nearbyPoiCategories,
                plugAndChargePreferredEmsps = plugAndChargePreferredEmsps,
                onlyPlugAndChargeCapable = ignoreSoc,
            )
        } else {
            // The spinner position picks the search area: 0 is a circle around the centre, 1 a
            // rectangle, and any other position throws.
            when (binding.geographicalFilterTypeSpinner.selectedItemPosition) {
                0 -> {
                    // evSearchCenter is non-null here, because outside route mode a null centre
                    // returned earlier.
                    val geoBias = GeoBias(
                        evSearchCenter!!,
                        radius = Distance.meters(detourTime),
                    )
                    evSearchViewModel.stateLiveData.value = EvSearchOptions(
                        geoBias = geoBias.position,
                        radius = geoBias.radius,
                        limit = soc,
                        connectors = connectorTypeList.toSet(),
                        status = status,
                        minPower = minACPower?.let { Power.kilowatts(it) },
                        maxPower = maxACPower?.let { Power.kilowatts(it) },
                        accessTypeList = accessType,
                        nearbyPoiCategories = nearbyPoiCategories,
                        chargePointOperators = chargePointOperators,
                        eMobilityServiceProviders = eMobilityServiceProviders,
                        preferredChargePointOperators = preferredChargePointOperators,
                        preferredEMobilityServiceProviders = preferredMobilityServiceProviders,
                        plugAndChargePreferredEmsps = plugAndChargePreferredEmsps,
                        onlyPlugAndChargeCapable = ignoreSoc,
                    )
                    // The callback runs right after the new options are posted to stateLiveData.
                    onSearchCallback?.invoke(this)
                }

                1 -> {
                    val center = evSearchCenter!!
                    // Uses either the view model's viewport box or a box computed from the typed
                    // width and height. A null result shows an error and skips publishing without
                    // touching onlineConfiguration.
                    val boundingBox = if (binding.useViewportBoundingBoxSwitch.isChecked) {
                        evSearchViewModel.boundingBox ?: run {
                            if (Logger.isLoggable(LogLevel.DEBUG)) {
                                Logger.__writeln_internal_do_not_use__(
                                    logClass,
                                    LogLevel.DEBUG,
                                    "evSearch options error: Invalid bounding box from viewport",
                                    null,
                                )
                            }
                            showError("Invalid bounding box from viewport")
                            null
                        }
                    } else {
                        // The width and height in meters are converted to degrees at the centre
                        // and used as half-extents around the centre's coordinate values.
                        val widthMeter = binding.widthEditText.text.toString().toFloatOrNull()
                        val heightMeter = binding.heightEditText.text.toString().toFloatOrNull()
                        val geoBianingBox = if (widthMeter != null && heightMeter != null) {
                            // Example: a height of 2000 m gives 1000 / 6378137 = 0.00015679 rad,
                            // about 0.008983 degrees. A width of 2000 m at latitude 60 divides by
                            // the radius times cos 60 = 0.5, giving about 0.017966 degrees. A
                            // centre of (60, 10) then yields corners (60.008983, 9.982034) and
                            // (59.991017, 10.017966).
                            val halfHeightDegrees = Math.toDegrees(heightMeter / 2.0 / EARTH_RADIUS_METERS)
                            val halfWidthDegrees = Math.toDegrees(
                                widthMeter / 2.0 / (EARTH_RADIUS_METERS * cos(Math.toRadians(center.latitude))),
                            )
                            // The north-west corner takes the larger latitude and the smaller
                            // longitude; the south-east corner takes the opposite.
                            val northWest = GeoPoint(
                                center.latitude + halfHeightDegrees,
                                center.longitude - halfWidthDegrees,
                            )
                            val southEast = GeoPoint(
                                center.latitude - halfHeightDegrees,
                                center.longitude + halfWidthDegrees,
                            )
                            GeoBoundingBox(
                                northWest,
                                southEast,
                            )
                        } else {
                            if (Logger.isLoggable(LogLevel.DEBUG)) {
                                Logger.__writeln_internal_do_not_use__(
                                    logClass,
                                    LogLevel.DEBUG,
                                    "evSearch options error: Width or height is invalid",
                                    null,
                                )
                            }
                            showError("Width or height is invalid")
                            null
                        }

                        // When width or height fails to parse, both this message and the one above
                        // are appended, giving "Width or height is invalid, Invalid bounding box
                        // from user input*".
                        geoBianingBox ?: run {
                            if (Logger.isLoggable(LogLevel.DEBUG)) {
                                Logger.__writeln_internal_do_not_use__(
                                    logClass,
                                    LogLevel.DEBUG,
                                    "evSearch options error: Invalid bounding box from user input",
                                    null,
                                )
                            }
                            showError("Invalid bounding box from user input")
                            null
                        }
                    }

                    if (boundingBox != null) {
                        // With spread results on, no point is sent as geoBias; otherwise the
                        // centre is passed as geoBias.
                        val coordinateForSorting = center.takeIf {
                            !binding.spreadResultsSwitch.isChecked
                        }
                        // The box is wrapped as the rectangle geometry of the search.
                        val searchArea = RectangleGeometry(boundingBox)
                        evSearchViewModel.stateLiveData.value = EvSearchOptions(
                            rectangleGeometry = searchArea,
                            geoBias = coordinateForSorting,
                            limit = soc,
                            connectors = connectorTypeList.toSet(),
                            status = status,
                            minPower = minACPower?.let { Power.kilowatts(it) },
                            maxPower = maxACPower?.let { Power.kilowatts(it) },
                            accessTypeList = accessType,
                            nearbyPoiCategories = nearbyPoiCategories,
                            chargePointOperators = chargePointOperators,
                            eMobilityServiceProviders = eMobilityServiceProviders,
                            preferredChargePointOperators = preferredChargePointOperators,
                            preferredEMobilityServiceProviders = preferredMobilityServiceProviders,
                            plugAndChargePreferredEmsps = plugAndChargePreferredEmsps,
                            onlyPlugAndChargeCapable = ignoreSoc,
                        )
                        onSearchCallback?.invoke(this)
                    }
                }

                else -> throw IllegalArgumentException("Invalid geographical filter type selected")
            }
        }
    }

    /**
     * Binds one filter switch to its list. The converted index of type selects the switch, the
     * list and the label source; the switch shows or hides the list, and the list becomes a
     * horizontal grid. A converted index outside 0..7 throws. The column count comes from the raw
     * type: 2 gives one row and the other listed types four, since GridLayoutManager with
     * horizontal orientation treats the span count as rows.
     */
    private fun createSwitchAdapter(type: Int): SelectableKeysAdapter {
        val switch = when (ZeroBasedIndex.toZeroBasedIndex(type)) {
            0 -> binding.connectorTypeSwitch
            1 -> binding.evAccessTypeSwitch
            2 -> binding.preferredEmspsSwitch
            3 -> binding.preferredCposSwitch
            4 -> binding.filteredEmspsSwitch
            5 -> binding.filteredCposSwitch
            6 -> binding.nearbyPoiCategoriesSwitch
            7 -> binding.plugAndChargeSwitch
            else -> throw NoWhenBranchMatchedException()
        }

        val recycler = when (ZeroBasedIndex.toZeroBasedIndex(type)) {
            0 -> binding.connectorTypeRecyclerView
            1 -> binding.evAccessTypeRecyclerView
            2 -> binding.preferredEmspsRecyclerView
            3 -> binding.preferredCposRecyclerView
            4 -> binding.filteredEmspsRecyclerView
            5 -> binding.filteredCposRecyclerView
            6 -> binding.nearbyPoiCategoriesRecyclerView
            7 -> binding.emspsWithPncSupportRecyclerView
            else -> throw NoWhenBranchMatchedException()
        }
        // The switch toggles its list between visible and gone. For the plug and charge switch,
        // setupPncListener later replaces this listener.
        switch.setOnCheckedChangeListener { _, isChecked ->
            recycler.visibility = if (isChecked) View.VISIBLE else View.GONE
        }
        // initialize recyclerview
        val adapter = when (ZeroBasedIndex.toZeroBasedIndex(type)) {
            // Labels are copied from each map's keys; for the inline maps the order follows mapOf
            // insertion order.
            0 -> SelectableKeysAdapter(EvSearchViewModel.connectorTypeMap.keys.mapTo(ArrayList()) { it })
            1 -> SelectableKeysAdapter(
                mapOf(
                    "Public" to AccessType.Public,
                    "Company" to AccessType.Company,
                    "Restricted" to AccessType.Restricted,
                    "Private" to AccessType.Private,
                ).keys.mapTo(ArrayList()) { it },
            )

            2 -> SelectableKeysAdapter(EvSearchViewModel.eMobilityServiceProviderMap.keys.mapTo(ArrayList()) { it })
            3 -> SelectableKeysAdapter(EvSearchViewModel.chargePointOperatorMap.keys.mapTo(ArrayList()) { it })
            4 -> SelectableKeysAdapter(EvSearchViewModel.eMobilityServiceProviderMap.keys.mapTo(ArrayList()) { it })
            5 -> SelectableKeysAdapter(EvSearchViewModel.chargePointOperatorMap.keys.mapTo(ArrayList()) { it })
            6 -> SelectableKeysAdapter(
                mapOf(
                    "Restaurant" to StandardCategoryId.restaurant,
                    "HotelMotel" to StandardCategoryId.hotelMotel,
                    "PublicAmenity" to StandardCategoryId.publicAmenity,
                    "Shop" to StandardCategoryId.shop,
                    "ParkRecreationArea" to StandardCategoryId.parkRecreationArea,
                    "Cafe/Pub" to StandardCategoryId.cafePub,
                ).keys.mapTo(ArrayList()) { it },
            )

            7 -> SelectableKeysAdapter(EvSearchViewModel.eMobilityServiceProviderMap.keys.mapTo(ArrayList()) { it })
            else -> throw NoWhenBranchMatchedException()
        }
        // Span counts are chosen from type itself, not from the converted index used above.
        val numberOfColumns = when (type) {
            1, 3, 4, 5, 6, 7, 8 -> 4
            else -> 1
        }

        // The returned adapter is the one later queried by applyOptions for selected keys.
        recycler.adapter = adapter
        recycler.layoutManager =
            GridLayoutManager(context, numberOfColumns, GridLayoutManager.HORIZONTAL, false)
        return adapter
    }

    /**
     * When the viewport box is used, typed width and height are not needed, so their rows are
     * hidden.
     */
    private fun onSwitchBoundsOption(isChecked: Boolean) {
        val resetEnabled = isChecked.not()

        binding.userInputBoundingBoxWidthLinearLayout.isVisible = resetEnabled
        binding.userInputBoundingBoxHeightLinearLayout.isVisible = resetEnabled
    }

    /**
     * Must be called once before the form is used. It stores the mode and route, then attaches
     * listeners in order: the radius step reads the view model's default location, and the plug
     * and charge listener must follow the switch adapters so it replaces their listener on the
     * shared switch.
     */
    internal fun setup(
        viewModel: EvSearchViewModel,
        alongRoute: Boolean,
        viewLifecycleOwner: LifecycleOwner?,
        route: List<GeoPoint>? = null,
    ) {
        this.evSearchViewModel = viewModel
        this.alongRoute = alongRoute
        this.route = route
        // A route search caps the result limit slider at 20; other searches cap it at 100.
        binding.limitSeekBar.max = with(this.route != null) { if (this) 20 else 100 }
        binding.limitSeekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                binding.limitEditText.setText(progress.toString())
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {}
            override fun onStopTrackingTouch(seekBar: SeekBar?) {}
        })
        setupRadiusFilter()
        setupGeographicalFilter()
        setupHolder()
        setupSwitchAdapters()
        setupPncListener()
        // Route results are reported through the observer; other modes call onSearchCallback
        // directly from applyOptions.
        if (alongRoute && viewLifecycleOwner != null) {
            setupObservers(viewLifecycleOwner)
        }
    }

    /**
     * Null clears and hides the error text. Otherwise messages are joined: the trailing "*" is
     * removed before appending, so "A" then "B" gives "A*" and then "A, B*".
     */
    private fun showError(text: String?) = with(binding.errorsTextView) {
        when {
            text == null -> {
                this.text = ""
                this.visibility = View.GONE
            }

            else -> {
                this.visibility = View.VISIBLE
                if (this.text.isEmpty()) {
                    this.text = "$text*"
                } else {
                    this.text = "${this.text.toString().dropLast(1)}, $text*"
                }
            }
        }
    }

    /**
     * Inflates the layout without attaching it, adds it as the only child, then looks up each
     * required view. id is updated before every lookup, so a failed lookup leaves the run block
     * through return@run with id naming the missing view, and the exception reports its resource
     * name. On success the binding is built and the method returns before the throw.
     */
    private fun bindViews(context: Context) {
        // The layout root must be a LinearLayout, because it is cast when the binding is built.
        val rootView = LayoutInflater.from(context).inflate(R.layout.ev_options_view, this, false)
        addView(rootView)
        // Every view is required; the id of the first missing one is reported
        var id = R.id.bounding_box_options_linear_layout
        run {
            val boundingBoxOptionsLinearLayout =
                ViewBindings.findChildViewById<LinearLayout>(rootView, id) ?: return@run
            id = R.id.check_parameters_button
            // Checked for presence only; the result is not kept in the binding.
            ViewBindings.findChildViewById<Button>(rootView, id) ?: return@run
            id = R.id.connector_type_recycler_view
            val connectorTypeRecyclerView =
                ViewBindings.findChildViewById<RecyclerView>(rootView, id) ?: return@run
            id = R.id.connector_type_switch
            val connectorTypeSwitch =
                ViewBindings.findChildViewById<SwitchCompat>(rootView, id) ?: return@run
            id = R.id.emsps_with_pnc_support_recycler_view
            val emspsWithPncSupportRecyclerView =
                ViewBindings.findChildViewById<RecyclerView>(rootView, id) ?: return@run
            id = R.id.errorsTextView
            val errorsTextView =
                ViewBindings.findChildViewById<TextView>(rootView, id) ?: return@run
            id = R.id.ev_access_type_recycler_view
            val evAccessTypeRecyclerView =
                ViewBindings.findChildViewById<RecyclerView>(rootView, id) ?: return@run
            id = R.id.ev_access_type_switch
            val evAccessTypeSwitch =
                ViewBindings.findChildViewById<SwitchCompat>(rootView, id) ?: return@run
            id = R.id.ev_status_recycler_view
            val evStatusRecyclerView =
                ViewBindings.findChildViewById<RecyclerView>(rootView, id) ?: return@run
            id = R.id.ev_status_switch
            val evStatusSwitch =
                ViewBindings.findChildViewById<SwitchCompat>(rootView, id) ?: return@run
            id = R.id.filtered_cpos_recycler_view
            val filteredCposRecyclerView =
                ViewBindings.findChildViewById<RecyclerView>(rootView, id) ?: return@run
            id = R.id.filtered_cpos_switch
            val filteredCposSwitch =
                ViewBindings.findChildViewById<SwitchCompat>(rootView, id) ?: return@run
            id = R.id.filtered_emsps_recycler_view
            val filteredEmspsRecyclerView =
                ViewBindings.findChildViewById<RecyclerView>(rootView, id) ?: return@run
            id = R.id.filtered_emsps_switch
            val filteredEmspsSwitch =
                ViewBindings.findChildViewById<SwitchCompat>(rootView, id) ?: return@run
            id = R.id.geo_point_edit_text
            val geoPointEditText =
                ViewBindings.findChildViewById<EditText>(rootView, id) ?: return@run
            id = R.id.geo_point_linear_layout
            val geoPointLinearLayout =
                ViewBindings.findChildViewById<LinearLayout>(rootView, id) ?: return@run
            id = R.id.geo_point_switch
            val geoPointSwitch =
                ViewBindings.findChildViewById<SwitchCompat>(rootView, id) ?: return@run
            id = R.id.geographical_filter_linear_layout
            val geographicalFilterLinearLayout =
                ViewBindings.findChildViewById<LinearLayout>(rootView, id) ?: return@run
            id = R.id.geographical_filter_type_linear_layout
            // Also checked for presence only and not stored.
            ViewBindings.findChildViewById<LinearLayout>(rootView, id) ?: return@run
            id = R.id.geographical_filter_type_spinner
            val geographicalFilterTypeSpinner =
                ViewBindings.findChildViewById<Spinner>(rootView, id) ?: return@run
            id = R.id.height_edit_text
            val heightEditText =
                ViewBindings.findChildViewById<EditText>(rootView, id) ?: return@run
            id = R.id.limit_edit_text
            val limitEditText =
                ViewBindings.findChildViewById<EditText>(rootView, id) ?: return@run
            id = R.id.limit_seek_bar
            val limitSeekBar =
                ViewBindings.findChildViewById<SeekBar>(rootView, id) ?: return@run
            id = R.id.max_power_edit_text
            val maxPowerEditText =
                ViewBindings.findChildViewById<EditText>(rootView, id) ?: return@run
            id = R.id.min_power_edit_text
            val minPowerEditText =
                ViewBindings.findChildViewById<EditText>(rootView, id) ?: return@run
            id = R.id.nearby_poi_categories_recycler_view
            val nearbyPoiCategoriesRecyclerView =
                ViewBindings.findChildViewById<RecyclerView>(rootView, id) ?: return@run
            id = R.id.nearby_poi_categories_switch
            val nearbyPoiCategoriesSwitch =
                ViewBindings.findChildViewById<SwitchCompat>(rootView, id) ?: return@run
            id = R.id.plug_and_charge_filter_switch
            val plugAndChargeFilterSwitch =
                ViewBindings.findChildViewById<SwitchCompat>(rootView, id) ?: return@run
            id = R.id.plug_and_charge_linear_layout
            val plugAndChargeLinearLayout =
                ViewBindings.findChildViewById<LinearLayout>(rootView, id) ?: return@run
            id = R.id.plug_and_charge_switch
            val plugAndChargeSwitch =
                ViewBindings.findChildViewById<SwitchCompat>(rootView, id) ?: return@run
            id = R.id.preferred_cpos_recycler_view
            val preferredCposRecyclerView =
                ViewBindings.findChildViewById<RecyclerView>(rootView, id) ?: return@run
            id = R.id.preferred_cpos_switch
            val preferredCposSwitch =
                ViewBindings.findChildViewById<SwitchCompat>(rootView, id) ?: return@run
            id = R.id.preferred_emsps_recycler_view
            val preferredEmspsRecyclerView =
                ViewBindings.findChildViewById<RecyclerView>(rootView, id) ?: return@run
            id = R.id.preferred_emsps_switch
            val preferredEmspsSwitch =
                ViewBindings.findChildViewById<SwitchCompat>(rootView, id) ?: return@run
            id = R.id.radius_edit_text
            val radiusEditText =
                ViewBindings.findChildViewById<EditText>(rootView, id) ?: return@run
            id = R.id.radius_linear_layout
            val radiusLinearLayout =
                ViewBindings.findChildViewById<LinearLayout>(rootView, id) ?: return@run
            id = R.id.radius_seek_bar
            val radiusSeekBar =
                ViewBindings.findChildViewById<SeekBar>(rootView, id) ?: return@run
            id = R.id.spread_results_switch
            val spreadResultsSwitch =
                ViewBindings.findChildViewById<SwitchCompat>(rootView, id) ?: return@run
            id = R.id.trigger_ev_search_button
            val triggerEvSearchButton =
                ViewBindings.findChildViewById<Button>(rootView, id) ?: return@run
            id = R.id.use_viewport_bounding_box_switch
            val useViewportBoundingBoxSwitch =
                ViewBindings.findChildViewById<SwitchCompat>(rootView, id) ?: return@run
            id = R.id.user_input_bounding_box_height_linear_layout
            val userInputBoundingBoxHeightLinearLayout =
                ViewBindings.findChildViewById<LinearLayout>(rootView, id) ?: return@run
            id = R.id.user_input_bounding_box_width_linear_layout
            val userInputBoundingBoxWidthLinearLayout =
                ViewBindings.findChildViewById<LinearLayout>(rootView, id) ?: return@run
            id = R.id.width_edit_text
            val widthEditText =
                ViewBindings.findChildViewById<EditText>(rootView, id) ?: return@run
            // Arguments are positional, so their order must match the binding constructor's
            // parameters.
            _binding = EvSearchOptionsContentBinding(
                rootView as LinearLayout,
                boundingBoxOptionsLinearLayout,
                connectorTypeRecyclerView,
                connectorTypeSwitch,
                emspsWithPncSupportRecyclerView,
                errorsTextView,
                evAccessTypeRecyclerView,
                evAccessTypeSwitch,
                evStatusRecyclerView,
                evStatusSwitch,
                filteredCposRecyclerView,
                filteredCposSwitch,
                filteredEmspsRecyclerView,
                filteredEmspsSwitch,
                geoPointEditText,
                geoPointLinearLayout,
                geoPointSwitch,
                geographicalFilterLinearLayout,
                geographicalFilterTypeSpinner,
                heightEditText,
                limitEditText,
                limitSeekBar,
                maxPowerEditText,
                minPowerEditText,
                nearbyPoiCategoriesRecyclerView,
                nearbyPoiCategoriesSwitch,
                plugAndChargeFilterSwitch,
                plugAndChargeLinearLayout,
                plugAndChargeSwitch,
                preferredCposRecyclerView,
                preferredCposSwitch,
                preferredEmspsRecyclerView,
                preferredEmspsSwitch,
                radiusEditText,
                radiusLinearLayout,
                radiusSeekBar,
                spreadResultsSwitch,
                triggerEvSearchButton,
                useViewportBoundingBoxSwitch,
                userInputBoundingBoxHeightLinearLayout,
                userInputBoundingBoxWidthLinearLayout,
                widthEditText,
            )
            return
        }
        // Reached only when a lookup above returned null.
        val resourceName = rootView.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    companion object {
        /**
         * Class reference passed to every debug log call as its source.
         */
        private val logClass = EvSearchOptionsView::class
        /**
         * Radius in meters used to convert the typed bounding box sizes from meters into degrees.
         */
        private const val EARTH_RADIUS_METERS = 6378137.0
    }
}
