package com.obsatro.sdk.navigation.horizon.attributes

/**
 * Dangerous goods restriction attribute.
 *
 * @property restrictions The restrictions on this stretch.
 */
data class DangerousGoodsRestrictionAttribute(
    val restrictions: List<DangerousGoodsRestrictionData>,
) : Attribute
