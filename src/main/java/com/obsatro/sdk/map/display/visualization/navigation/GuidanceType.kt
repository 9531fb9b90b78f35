package com.obsatro.sdk.map.display.visualization.navigation

/**
 * Wraps an Int: 0 is regular guidance and 1 is lane level guidance. Other values have no named
 * constant.
 */
@JvmInline
public value class GuidanceType(private val type: Int) {
    public companion object {
        /**
         * Represents regular guidance which does not include advanced lane guidance information.
         */
        public val regular: GuidanceType = GuidanceType(0)

        /**
         * Represents lane level guidance which includes detailed lane guidance details.
         */
        public val laneLevel: GuidanceType = GuidanceType(1)
    }
}
