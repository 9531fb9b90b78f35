package com.obsatro.sdk.mapreferences.nds

/**
 * Identifies an NDS map.
 *
 * @property productId the product identifier.
 * @property baselineId the baseline map identifier.
 * @property supplierId the supplier identifier.
 */
public data class NdsMapId(
    val productId: Int,
    val baselineId: Int,
    val supplierId: Int,
)
