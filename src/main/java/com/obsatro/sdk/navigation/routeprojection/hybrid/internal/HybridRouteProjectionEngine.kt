/*
 * Serves route projection from one of two engines, one over the tile store and one over the
 * offline store, picking the engine on each call from the data store's current active data source.
 * Both engines are built when the class is constructed. Each uses its legacy store-specific
 * factory unless the unified map access toggle is on or that store's access is NDS.Live, in which
 * case the unified factory is used. The class remembers the source seen on the previous call and
 * clears the active route's projection when it changes. close() closes both engines.
 */
package com.obsatro.sdk.navigation.routeprojection.hybrid.internal

import com.google.protobuf.InvalidProtocolBufferException
import com.obsatro.sdk.datamanagement.datasource.DataSource
import com.obsatro.sdk.datamanagement.datastore.StoreAccessProvider
import com.obsatro.sdk.datamanagement.datastore.featuretoggle.UnifiedMapAccessFeature
import com.obsatro.sdk.datamanagement.hybridnavigationdata.HybridNavigationDataStore
import com.obsatro.sdk.datamanagement.navigationtile.NdsLiveStoreAccess
import com.obsatro.sdk.featuretoggle.FeatureToggleController
import com.obsatro.sdk.navigation.NavigationSnapshot
import com.obsatro.sdk.navigation.copy
import com.obsatro.sdk.navigation.routeprojection.ProjectedRoute
import com.obsatro.sdk.navigation.routeprojection.RouteProjectionEngine
import com.obsatro.sdk.navigation.routeprojection.common.RouteProjectionEngineOptions
import com.obsatro.sdk.navigation.routeprojection.hybrid.UnsupportedDataStoreException
import com.obsatro.sdk.navigation.routeprojection.offline.OfflineRouteProjectionEngineFactory
import com.obsatro.sdk.navigation.routeprojection.tilestore.TileStoreRouteProjectionEngineFactory
import com.obsatro.sdk.navigation.routeprojection.unified.RouteProjectionEngineFactory

internal class HybridRouteProjectionEngine(
    val dataStore: HybridNavigationDataStore,
    routeProjectionEngineOptions: RouteProjectionEngineOptions,
) : RouteProjectionEngine {

    /**
     * Both stores must implement StoreAccessProvider, or construction fails with a
     * ClassCastException. Both engines stay open until close(), even one whose source never
     * becomes active.
     */
    private val engines =
        mapOf(
            DataSource.Tilestore to if (!FeatureToggleController.isEnabled(UnifiedMapAccessFeature) &&
                (dataStore.tileStore as StoreAccessProvider).storeAccess !is NdsLiveStoreAccess
            ) {
                TileStoreRouteProjectionEngineFactory.create(
                    dataStore.tileStore,
                    routeProjectionEngineOptions,
                )
            } else {
                RouteProjectionEngineFactory.create(
                    dataStore.tileStore,
                    routeProjectionEngineOptions,
                )
            },

            DataSource.Offline to if (!FeatureToggleController.isEnabled(UnifiedMapAccessFeature) &&
                (dataStore.offlineStore as StoreAccessProvider).storeAccess !is NdsLiveStoreAccess
            ) {
                OfflineRouteProjectionEngineFactory.create(
                    dataStore.offlineStore,
                    routeProjectionEngineOptions,
                )
            } else {
                RouteProjectionEngineFactory.create(
                    dataStore.offlineStore,
                    routeProjectionEngineOptions,
                )
            },
        )

    /**
     * Starts as the source at construction time, so the first project() call resets the projection
     * only if the source changed after the engine was created.
     */
    private var activeDataSource = dataStore.activeDataSource

    @Throws(InvalidProtocolBufferException::class)
    override fun project(navigationSnapshot: NavigationSnapshot): List<ProjectedRoute> {
        val activeDataSource = dataStore.activeDataSource
        // Example: the previous call used Tilestore and the store now reports Offline. The
        // snapshot is then copied with activeRoute.projection set to null, while a null
        // tripSnapshot stays null.
        val navigationSnapshotToProject = if (this.activeDataSource == activeDataSource) {
            navigationSnapshot
        } else {
            // When the active data source changes, the route offset of the active route is reset.
            navigationSnapshot.copy(
                tripSnapshot = navigationSnapshot.tripSnapshot?.let { tripSnapshot ->
                    tripSnapshot.copy(
                        activeRoute = tripSnapshot.activeRoute.copy(
                            projection = null,
                        ),
                    )
                },
            )
        }
        // Stored before projecting, so if the engine then throws, the next call with the same
        // source passes the snapshot through unchanged.
        this.activeDataSource = activeDataSource

        // Only Tilestore and Offline select an engine. Any other DataSource value leaves this
        // null, which is reported below as an UnsupportedDataStoreException.
        val projectedRoutes = (
            activeDataSource.takeIf { it == DataSource.Tilestore }?.let {
                engines[it]
            } ?: activeDataSource.takeIf { it == DataSource.Offline }?.let {
                engines[it]
            }
            )?.project(navigationSnapshotToProject)
        return projectedRoutes
            ?: throw UnsupportedDataStoreException("Data source not supported: $activeDataSource.")
    }

    /**
     * Closes both engines, whichever data source is currently active.
     */
    override fun close() {
        engines.values.forEach {
            it.close()
        }
    }

    override fun toString() = "HybridRouteProjectionEngine@${hashCode()}"
}
