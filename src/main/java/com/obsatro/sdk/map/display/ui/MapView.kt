package com.obsatro.sdk.map.display.ui

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.view.children
import com.obsatro.sdk.common.Cancellable
import com.obsatro.sdk.logging.common.LogLevel
import com.obsatro.sdk.logging.logger.Logger
import com.obsatro.sdk.map.display.MapContextHolder
import com.obsatro.sdk.map.display.MapOptions
import com.obsatro.sdk.map.display.MapViewInternals
import com.obsatro.sdk.map.display.TomTomMapFactory
import com.obsatro.sdk.map.display.TomTomMapInteraction
import com.obsatro.sdk.map.display.common.R
import com.obsatro.sdk.map.display.common.internal.MapComponents
import com.obsatro.sdk.map.display.common.internal.MapFragmentResources
import com.obsatro.sdk.map.display.common.internal.MapOptionsParser
import com.obsatro.sdk.map.display.map.MapStateChangedListener
import com.obsatro.sdk.map.display.marker.BalloonViewAdapter
import com.obsatro.sdk.map.display.telemetry.domain.MapLoadedEventMetrics
import com.obsatro.sdk.map.display.ui.compass.CompassButton
import com.obsatro.sdk.map.display.ui.currentlocation.CurrentLocationButton
import com.obsatro.sdk.map.display.ui.logo.LogoView
import com.obsatro.sdk.map.display.ui.scale.ScaleView
import com.obsatro.sdk.map.display.ui.zoom.ZoomControlsView
import java.util.UUID
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration

/**
 * The map view that contains the map and other UI elements.
 *
 * @property mapOptions Sets the initial map parameters. See [MapOptions] for more details.
 *
 * Methods [onCreate], [onStart], [onResume], [onPause], [onStop], [onDestroy],
 * and [onSaveInstanceState] must be called to mirror the call of the same name in the Android
 * lifecycle in it's hosting activity or fragment.
 *
 * @see MapContextHolder
 */
@Suppress("TooManyFunctions")
public class MapView public constructor(
    context: Context,
    public val mapOptions: MapOptions,
    attrs: AttributeSet?,
) : FrameLayout(context, attrs),
    UiComponents,
    LifecycleAware,
    MapProvider {

    private val mapViewInternals: MapViewInternals

    private val mapContainer: View

    private lateinit var mapController: TomTomMapInteraction

    private val uiComponentsView: UiComponentsView

    private var mapFactory: TomTomMapFactory? = null

    private var stateSaved: Boolean = false

    // Backing holder; stays uninitialized until set or created in onCreate().
    private lateinit var _mapContextHolder: MapContextHolder

    internal var mapContextHolder: MapContextHolder?
        get() = if (::_mapContextHolder.isInitialized) _mapContextHolder else null
        set(value) {
            if (value != null) {
                if (::_mapContextHolder.isInitialized && value == _mapContextHolder) {
                    return
                }
                // A new holder is accepted only before onCreate, while mapFactory is still null.
                // Null is ignored, and setting the same holder again is a no-op at any time.
                check(mapFactory == null) { "The MapContextHolder must be set before onCreate()." }
                _mapContextHolder = value
            }
        }

    init {
        LayoutInflater.from(context).inflate(R.layout.tomtom_map_view, this, true)
        val mapViewRoot = findViewById<ViewGroup>(R.id.map_view_root)
        // The layout's first child under the root must implement MapViewInternals, otherwise
        // construction throws.
        val mapInfrastructureView = mapViewRoot.children.first()
        if (mapInfrastructureView is MapViewInternals) {
            mapViewInternals = mapInfrastructureView
        } else {
            throw IllegalStateException("Invalid MapView configuration - no usable map infrastructure. $mapInfrastructureView")
        }
        mapContainer = mapInfrastructureView
        // The map stays invisible until the first map is ready, then fades in over
        // animationDuration (150 ms).
        mapContainer.alpha = 0f
        mapViewInternals.setMapOptions(mapOptions)

        uiComponentsView = findViewById(R.id.ui_components_view)
    }

    public constructor(context: Context, mapOptions: MapOptions) : this(context, mapOptions, null)

    /**
     * Options come from the XML attributes, so inflated views need no MapOptions.
     */
    public constructor(context: Context, attrs: AttributeSet) : this(context, attrs.parseMapOptions(context), attrs)

    override val balloonsViewContainer: ViewGroup
        get() = uiComponentsView.balloonsViewContainer

    override val compassButton: CompassButton
        get() = uiComponentsView.compassButton

    override val currentLocationButton: CurrentLocationButton
        get() = uiComponentsView.currentLocationButton

    override val logoView: LogoView
        get() = uiComponentsView.logoView

    override var markerBalloonViewAdapter: BalloonViewAdapter
        get() = uiComponentsView.markerBalloonViewAdapter
        set(value) {
            uiComponentsView.markerBalloonViewAdapter = value
        }

    override val scaleView: ScaleView
        get() = uiComponentsView.scaleView

    override val zoomControlsView: ZoomControlsView
        get() = uiComponentsView.zoomControlsView

    public companion object {

        private val animationDuration: Duration = 150.toDuration(DurationUnit.MILLISECONDS)
        private val viewClass = MapView::class

        // Map context holders kept alive across MapView instances, keyed by map id.
        internal val internalMapContextHolders: MutableMap<UUID, MapContextHolder> = mutableMapOf()

        /**
         * Parse MapOptions from [AttributeSet] and [context].
         *
         * @param context Theme context of a view.
         * @return The parsed map options set by the user.
         */
        public fun AttributeSet.parseMapOptions(context: Context): MapOptions = MapOptionsParser(context).parseMapOptions(this, MapFragmentResources())
    }

    override fun addMapStateChangedListener(listener: MapStateChangedListener) {
        mapController.addMapStateChangedListener(listener)
    }

    override fun getMapAsync(callback: MapReadyCallback): Cancellable {
        Logger.v(viewClass) { "${hashCode()} - getMapAsync($callback)" }
        return mapController.getMapAsync(callback)
    }

    /**
     * Initializes the MapView.
     * This method should be called each time the hosting activity or fragment is created and
     * prior to any other MapView lifecycle method.
     *
     * @param savedInstanceState Recreates a [MapContextHolder] for this map to recreate a map
     * with the state it had before recreation.
     * */
    @Suppress("CyclomaticComplexMethod")
    override fun onCreate(savedInstanceState: Bundle?) {
        Logger.w(viewClass) { "${hashCode()} - onCreate()" }

        // mapFactory doubles as the "created" flag, so a second onCreate on one instance throws.
        check(mapFactory == null) { "MapView is already created." }

        // Without a holder set beforehand, one is found or made from the saved map id.
        if (mapContextHolder == null) {
            val mapId = savedInstanceState?.let {
                // From TIRAMISU the typed getSerializable is used. Older versions cast instead, so
                // a missing or non-UUID value yields null and falls back to a random id.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    it.getSerializable("MAP_ID_KEY", UUID::class.java)
                } else {
                    it.getSerializable("MAP_ID_KEY") as? UUID
                }
            } ?: UUID.randomUUID()
            // A restored id reuses the holder still registered under it. An unknown or fresh id
            // registers a new holder, so the map survives view recreation.
            _mapContextHolder = internalMapContextHolders.getOrPut(mapId) { MapContextHolder(mapId) }
        }
        Logger.d(viewClass) { "${hashCode()} - onCreate() - mapContextHolder=$_mapContextHolder" }

        val mapInfrastructureContext = mapViewInternals.createOrRestoreInfrastructureContext(_mapContextHolder.mapInfrastructureContext)
        // A different infrastructure context means nothing can be reused, so new components are
        // built and stored in the holder. The same context means the holder already carries a map
        // context, and its absence fails here.
        val mapComponents = if (mapInfrastructureContext != _mapContextHolder.mapInfrastructureContext) {
            MapComponents(
                mapInfrastructureContext,
                context.applicationContext,
                context.resources.displayMetrics,
                ViewConfiguration.get(context),
                mapOptions,
            ).also {
                _mapContextHolder.updateMapContext(it, mapInfrastructureContext)
            }
        } else {
            checkNotNull(_mapContextHolder.mapContext)
        }

        Logger.v(viewClass) { "${hashCode()} -createMap() = $this" }
        mapFactory = TomTomMapFactory(context, mapComponents, mapInfrastructureContext)

        // mapController is lateinit, so listener, getMapAsync, touch and onDestroy calls made
        // before onCreate throw.
        mapController = mapFactory!!.create()
        mapViewInternals.onCreate(savedInstanceState)
        getMapAsync {
            uiComponentsView.setMap(it)
            mapContainer.animate()
                .alpha(1f)
                .setDuration(animationDuration.inWholeMilliseconds)
                .start()
            // Width and height are measured values at ready time and can still be 0 if layout has
            // not happened.
            mapInfrastructureContext.telemetryMetricsMessenger.publish(
                MapLoadedEventMetrics.MapViewReady(resources.displayMetrics.densityDpi, measuredWidth, measuredHeight),
            )
        }
    }

    /**
     * Informs about the activity destroy, no further calls are expected.
     *
     * Releases mapContextHolder related resources.
     */
    override fun onDestroy() {
        Logger.v(viewClass) { "${hashCode()} - onDestroy()" }
        uiComponentsView.onDestroy()
        mapController.close()
        // The holder is destroyed and dropped from the shared map only when no state was saved.
        // After onSaveInstanceState it stays registered, so a recreated MapView restoring the same
        // id picks it up again. The containsKey check skips holders that were never registered
        // here or were already removed.
        if (!stateSaved && internalMapContextHolders.containsKey(_mapContextHolder.id)) {
            _mapContextHolder.destroy()
            internalMapContextHolders.remove(_mapContextHolder.id)
        }
        mapViewInternals.onDestroy()
    }

    /**
     * Informs about the activity pause.
     */
    override fun onPause() {
        mapViewInternals.onPause()
    }

    /**
     * Informs about the activity resume.
     */
    override fun onResume() {
        stateSaved = false
        mapViewInternals.onResume()
    }

    /**
     * Informs about the activity state save.
     *
     * Saves mapContextHolder's id into the instance.
     */
    override fun onSaveInstanceState(bundle: Bundle) {
        Logger.v(viewClass) { "${hashCode()} - onSaveInstanceState()" }
        // Marks that the map id was handed to the bundle, so onDestroy keeps the holder alive for
        // restoration.
        stateSaved = true
        bundle.putSerializable("MAP_ID_KEY", _mapContextHolder.id)
    }

    /**
     * Informs about the activity start.
     */
    override fun onStart() {
        mapViewInternals.onStart()
    }

    /**
     * Informs about the activity stop.
     */
    override fun onStop() {
        mapViewInternals.onStop()
    }

    /**
     * The map gets the event first; the default FrameLayout handling runs only if the map did not
     * consume it.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean =
        mapController.interceptMotionEvent(event) || super.onTouchEvent(event)

    override fun removeMapStateChangedListener(listener: MapStateChangedListener) {
        mapController.removeMapStateChangedListener(listener)
    }
}
