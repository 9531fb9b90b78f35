package com.obsatro.sdk.traffic

/**
 * Traffic data source type.
 */
@ExperimentalTrafficApi
@JvmInline
value class TrafficDataSourceType private constructor(private val type: Int) {

    /**
     * Companion object representing a list of possible traffic sources.
     */
    companion object {
        /**
         * Traffic data source is TPEG type data source.
         */
        val Tpeg = TrafficDataSourceType(0)

        /**
         * Traffic data source is RDSTMC type data source.
         */
        val RdsTmc = TrafficDataSourceType(1)

        /** Traffic data source is an UDF data source. */
        val Udf = TrafficDataSourceType(2)

        /** Traffic data source is a custom data source. */
        val Custom = TrafficDataSourceType(3)
    }
}
