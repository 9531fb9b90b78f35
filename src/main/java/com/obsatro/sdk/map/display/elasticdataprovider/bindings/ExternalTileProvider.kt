package com.obsatro.sdk.map.display.elasticdataprovider.bindings

/**
 * getTile is meant to be called only with a urlTemplate for which canHandle returned true.
 * Listeners receive notice of newly available external tiles until they are removed.
 */
interface ExternalTileProvider {

    /**
     * Source can handle the [urlTemplate].
     *
     * @param urlTemplate URL template of the tile.
     * @return true if the source can handle the [urlTemplate] and therefore it can call [getTile], otherwise false.
     */
    fun canHandle(urlTemplate: String): Boolean

    /**
     * Returns tile defined by the [urlTemplate] and [tilePosition].
     *
     * @param urlTemplate URL template of the tile.
     * @param tilePosition TilePosition of the tile.
     * @return instance of the [VectorTile].
     */
    fun getTile(
        urlTemplate: String,
        tilePosition: TilePosition,
    ): VectorTile

    /**
     * Add new the [listener]
     * to notify about a new external tiles has become available.
     *
     * @param listener Listener to notify.
     */
    fun addListener(listener: ExternalTileProviderListener)

    /**
     * Remove the [listener]
     * which were registered before.
     *
     * @param listener Listener to remove.
     */
    fun removeListener(listener: ExternalTileProviderListener)
}
