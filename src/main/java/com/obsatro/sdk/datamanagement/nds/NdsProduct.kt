package com.obsatro.sdk.datamanagement.nds

/**
 * Data class storing information about the specific NDS product.
 */
public data class NdsProduct(
    val baselineMapId: Long,
    val supplierId: Long,
    val id: Long,
    val name: String,
)
