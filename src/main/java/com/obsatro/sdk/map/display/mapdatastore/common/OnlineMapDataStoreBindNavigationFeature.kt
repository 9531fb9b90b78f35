/*
 * Singleton implementing RuntimeFeature.Type; it holds no state or members.
 */
package com.obsatro.sdk.map.display.mapdatastore.common

import com.obsatro.sdk.featuretoggle.RuntimeFeature

public object OnlineMapDataStoreBindNavigationFeature : RuntimeFeature.Type
