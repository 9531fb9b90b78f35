package com.obsatro.sdk.navigation.horizon

import com.obsatro.quantity.Distance
import com.obsatro.sdk.navigation.horizon.attributes.Attribute
import kotlin.time.Duration

/**
 * AttributeData describes data related to Attribute.
 */
data class AttributeData(
    /**
     * @return a type of the Attribute
     */
    val type: AttributeType,

    /**
     * @return an identifier of the Path
     */
    val pathId: Int,

    /**
     * @return a start offset on the Path
     */
    val startOffset: Distance,

    /**
     * @return an end offset on the Path
     */
    var endOffset: Distance,

    /**
     * @return an identifier of the Attribute
     */
    val id: Int,

    /**
     * @return whether the Attribute is available
     */
    val available: Boolean,

    /**
     * @return a path time related to the Attribute
     */
    val pathTime: Duration,

    /**
     * @return an Attribute data
     */
    val data: Attribute,
)
