package com.obsatro.sdk.map.display.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.BundleCompat
import androidx.fragment.app.Fragment
import com.obsatro.sdk.common.Cancellable
import com.obsatro.sdk.map.display.MapOptions
import com.obsatro.sdk.map.display.map.MapStateChangedListener
import com.obsatro.sdk.map.display.marker.BalloonViewAdapter
import com.obsatro.sdk.map.display.ui.compass.CompassButton
import com.obsatro.sdk.map.display.ui.currentlocation.CurrentLocationButton
import com.obsatro.sdk.map.display.ui.logo.LogoView
import com.obsatro.sdk.map.display.ui.scale.ScaleView
import com.obsatro.sdk.map.display.ui.zoom.ZoomControlsView
import java.util.UUID

/**
 * A fragment showing a [MapView]. Create it with [newInstance]; the map is handed out through
 * [getMapAsync] once it is ready. The controls are available once the fragment's view exists.
 */
public class MapFragment : Fragment(), MapProvider {

    private var mapView: MapView? = null
    private val pendingCallbacks = mutableListOf<PendingCallback>()
    private val stateListeners = mutableListOf<MapStateChangedListener>()
    private var balloonViewAdapter: BalloonViewAdapter? = null

    public val compassButton: CompassButton? get() = mapView?.compassButton
    public val currentLocationButton: CurrentLocationButton? get() = mapView?.currentLocationButton
    public val zoomControlsView: ZoomControlsView? get() = mapView?.zoomControlsView
    public val scaleView: ScaleView? get() = mapView?.scaleView
    public val logoView: LogoView? get() = mapView?.logoView

    /**
     * Sets the adapter creating the balloons of selected markers; kept until the view exists.
     */
    public fun setMarkerBalloonViewAdapter(adapter: BalloonViewAdapter) {
        balloonViewAdapter = adapter
        mapView?.markerBalloonViewAdapter = adapter
    }

    private val mapOptions: MapOptions
        get() {
            val key = requireArguments().getString(OPTIONS_KEY)
            return checkNotNull(
                key?.let { mapOptionsByKey[it] }
                    ?: BundleCompat.getParcelable(requireArguments(), OPTIONS, MapOptions::class.java),
            ) {
                "MapFragment must be created with MapFragment.newInstance()."
            }
        }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        MapView(requireContext(), mapOptions).also { view ->
            mapView = view
            balloonViewAdapter?.let { view.markerBalloonViewAdapter = it }
            view.onCreate(savedInstanceState)
            stateListeners.forEach(view::addMapStateChangedListener)
            pendingCallbacks.toList().forEach { it.attach(view) }
        }

    override fun onStart() {
        super.onStart()
        mapView?.onStart()
    }

    override fun onResume() {
        super.onResume()
        mapView?.onResume()
    }

    override fun onPause() {
        mapView?.onPause()
        super.onPause()
    }

    override fun onStop() {
        mapView?.onStop()
        super.onStop()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        mapView?.onSaveInstanceState(outState)
    }

    override fun onDestroyView() {
        pendingCallbacks.forEach { it.detach() }
        mapView?.onDestroy()
        mapView = null
        super.onDestroyView()
    }

    override fun onDestroy() {
        if (!requireActivity().isChangingConfigurations) {
            requireArguments().getString(OPTIONS_KEY)?.let { mapOptionsByKey.remove(it) }
        }
        super.onDestroy()
    }

    /**
     * Calls [callback] with the map once it is ready. A callback given before the view exists
     * waits for it.
     */
    override fun getMapAsync(callback: MapReadyCallback): Cancellable {
        val pending = PendingCallback(callback)
        pendingCallbacks.add(pending)
        mapView?.let { pending.attach(it) }
        return Cancellable {
            pending.detach()
            pendingCallbacks.remove(pending)
        }
    }

    override fun addMapStateChangedListener(listener: MapStateChangedListener) {
        stateListeners.add(listener)
        mapView?.addMapStateChangedListener(listener)
    }

    override fun removeMapStateChangedListener(listener: MapStateChangedListener) {
        stateListeners.remove(listener)
        mapView?.removeMapStateChangedListener(listener)
    }

    /**
     * A map callback that runs once, on the first map view that becomes ready.
     */
    private inner class PendingCallback(private val callback: MapReadyCallback) {
        private var cancellable: Cancellable? = null

        fun attach(view: MapView) {
            cancellable = view.getMapAsync { map ->
                pendingCallbacks.remove(this)
                callback.onMapReady(map)
            }
        }

        fun detach() {
            cancellable?.cancel()
            cancellable = null
        }
    }

    public companion object {
        private const val OPTIONS_KEY = "MAP_OPTIONS_KEY"
        private const val OPTIONS = "MAP_OPTIONS"

        /**
         * The options of the fragments alive, by the key kept in their arguments, so a fragment
         * recreated by the system finds its options again. A fragment recreated after its process
         * was ended finds them in its arguments instead.
         */
        private val mapOptionsByKey: MutableMap<String, MapOptions> = mutableMapOf()

        /**
         * A fragment showing a map that starts with [mapOptions].
         */
        public fun newInstance(mapOptions: MapOptions): MapFragment {
            val key = UUID.randomUUID().toString()
            mapOptionsByKey[key] = mapOptions
            return MapFragment().apply {
                arguments = Bundle().apply {
                    putString(OPTIONS_KEY, key)
                    putParcelable(OPTIONS, mapOptions)
                }
            }
        }
    }
}
