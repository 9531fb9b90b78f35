package com.obsatro.sdk.navigation

import com.obsatro.sdk.datamanagement.datasource.DataSource
import com.obsatro.sdk.location.GeoPoint

/**
 * A listener that is notified about the state of the navigation data source: its changes, its
 * resets and the prefetching hints for it.
 */
public interface DataSourceStateChangedListener {

    /**
     * Called when the navigation switched to another data source.
     *
     * @param dataSource The data source now in use.
     */
    public fun onDataSourceChanged(dataSource: DataSource)

    /**
     * Called when the data source has been reset.
     */
    public fun onDataSourceReset()

    /**
     * Called when the polyline along which data should be prefetched has changed.
     *
     * @param polyline The polyline to prefetch along.
     */
    public fun onPrefetchingHintChanged(polyline: List<GeoPoint>)

    /**
     * Called when the point around which data should be prefetched has changed.
     *
     * @param point The point to prefetch around.
     */
    public fun onPrefetchingHintPointChanged(point: GeoPoint)
}
