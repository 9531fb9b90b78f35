/*
 * Memberless singleton implementing RuntimeFeature.Type, so it can serve as a toggle key.
 */
package com.obsatro.sdk.map.display.dataprovider.hybrid.featuretoggle

import com.obsatro.sdk.featuretoggle.RuntimeFeature

internal object HybridOnlineFirstMapFeature : RuntimeFeature.Type
