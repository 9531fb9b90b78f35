package com.obsatro.trace.fcd.ingest.types

/**
 * ```
 * Time series delta-encoded from the basis values
 * ```
 *
 * Protobuf type `com.obsatro.trace.fcd.ingest.types.DeltaEncodedTimeSeries`
 */
public object DeltaEncodedTimeSeriesKt {
  /**
   * Wraps a DeltaEncodedTimeSeries.Builder. The deltas are stored as raw bytes, and nothing here
   * checks that they agree with the basis values.
   */
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: com.obsatro.trace.fcd.ingest.types.DeltaEncodedTimeSeries.Builder
  ) {
    public companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: com.obsatro.trace.fcd.ingest.types.DeltaEncodedTimeSeries.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): com.obsatro.trace.fcd.ingest.types.DeltaEncodedTimeSeries = _builder.build()

    /**
     * ```
     * Base value (first datum in the series)
     * ```
     */
    public var datumBasis: kotlin.Long
      /**
       * Decoding starts from this value, and each datum delta adds to the previous datum.
       */
      @JvmName("getDatumBasis")
      get() = _builder.getDatumBasis()
      @JvmName("setDatumBasis")
      set(value) {
        _builder.setDatumBasis(value)
      }
    /**
     * ```
     * Base value (first datum in the series)
     * ```
     */
    public fun clearDatumBasis() {
      _builder.clearDatumBasis()
    }

    /**
     * ```
     * Base timestamp (first timestamp in the series)
     * ```
     */
    public var timestampBasis: kotlin.Long
      @JvmName("getTimestampBasis")
      get() = _builder.getTimestampBasis()
      @JvmName("setTimestampBasis")
      set(value) {
        _builder.setTimestampBasis(value)
      }
    /**
     * ```
     * Base timestamp (first timestamp in the series)
     * ```
     */
    public fun clearTimestampBasis() {
      _builder.clearTimestampBasis()
    }

    /**
     * ```
     * Array of deltas to be added to the last datum
     * ```
     */
    public var datumDeltas: com.google.protobuf.ByteString
      /**
       * These bytes are stored exactly as given. Clearing the field leaves an empty ByteString,
       * which means there are no deltas after the basis.
       */
      @JvmName("getDatumDeltas")
      get() = _builder.getDatumDeltas()
      @JvmName("setDatumDeltas")
      set(value) {
        _builder.setDatumDeltas(value)
      }
    /**
     * ```
     * Array of deltas to be added to the last datum
     * ```
     */
    public fun clearDatumDeltas() {
      _builder.clearDatumDeltas()
    }

    /**
     * ```
     * Array of deltas to be added to the last timestamp
     * ```
     */
    public var timestampDeltas: com.google.protobuf.ByteString
      @JvmName("getTimestampDeltas")
      get() = _builder.getTimestampDeltas()
      @JvmName("setTimestampDeltas")
      set(value) {
        _builder.setTimestampDeltas(value)
      }
    /**
     * ```
     * Array of deltas to be added to the last timestamp
     * ```
     */
    public fun clearTimestampDeltas() {
      _builder.clearTimestampDeltas()
    }

    /**
     * ```
     * Timestamp profile parameters for optional log-scale representation:
     * - timestamp_delta_exponent == 0: linear log2 quantization
     * - timestamp_delta_exponent != 0: non-linear log-like quantization
     * Non-zero encoding scale:
     * - scale = 2^(-timestamp_delta_exponent)
     * - q     = floor(scale * log2(1 + delta_ms))
     * - delta_ms' = 2 ^ (q / scale) - 1
     * ```
     */
    public var timestampDeltaExponent: kotlin.Long
      /**
       * Worked example with exponent 1: scale = 0.5. For delta_ms = 7, log2(8) = 3, so q =
       * floor(1.5) = 1 and the decoded delta is 2^2 - 1 = 3. With exponent -1, scale = 2, q = 6,
       * and the decoded delta is 2^3 - 1 = 7 exactly.
       */
      @JvmName("getTimestampDeltaExponent")
      get() = _builder.getTimestampDeltaExponent()
      @JvmName("setTimestampDeltaExponent")
      set(value) {
        _builder.setTimestampDeltaExponent(value)
      }
    /**
     * ```
     * Timestamp profile parameters for optional log-scale representation:
     * - timestamp_delta_exponent == 0: linear log2 quantization
     * - timestamp_delta_exponent != 0: non-linear log-like quantization
     * Non-zero encoding scale:
     * - scale = 2^(-timestamp_delta_exponent)
     * - q     = floor(scale * log2(1 + delta_ms))
     * - delta_ms' = 2 ^ (q / scale) - 1
     * ```
     */
    public fun clearTimestampDeltaExponent() {
      // Clearing the field resets it to 0, which selects the linear mode described above.
      _builder.clearTimestampDeltaExponent()
    }

    /**
     * ```
     * Datum profile parameters for optional log-scale representation:
     * - datum_delta_exponent == 0: linear log2 quantization
     * - datum_delta_exponent != 0: non-linear log-like quantization
     * Non-zero encoding scale:
     * - scale = 2^(-datum_delta_exponent)
     * - q     = sign(delta) * floor(scale * log2(1 + |delta|))
     * - delta' = sign(q) * (2 ^ (|q| / scale) - 1)
     * ```
     */
    public var datumDeltaExponent: kotlin.Long
      /**
       * The sign is kept apart from the magnitude. With exponent -1 and delta = -7, scale = 2, q =
       * -floor(2 * 3) = -6, and the decoded delta is -(2^3 - 1) = -7. A delta of 0 gives q = 0,
       * which decodes to 0.
       */
      @JvmName("getDatumDeltaExponent")
      get() = _builder.getDatumDeltaExponent()
      @JvmName("setDatumDeltaExponent")
      set(value) {
        _builder.setDatumDeltaExponent(value)
      }
    /**
     * ```
     * Datum profile parameters for optional log-scale representation:
     * - datum_delta_exponent == 0: linear log2 quantization
     * - datum_delta_exponent != 0: non-linear log-like quantization
     * Non-zero encoding scale:
     * - scale = 2^(-datum_delta_exponent)
     * - q     = sign(delta) * floor(scale * log2(1 + |delta|))
     * - delta' = sign(q) * (2 ^ (|q| / scale) - 1)
     * ```
     */
    public fun clearDatumDeltaExponent() {
      _builder.clearDatumDeltaExponent()
    }

    public var datumSeriesExponent: kotlin.Long
      @JvmName("getDatumSeriesExponent")
      get() = _builder.getDatumSeriesExponent()
      @JvmName("setDatumSeriesExponent")
      set(value) {
        _builder.setDatumSeriesExponent(value)
      }
    /**
     * Clearing the field resets it to 0, the same as never setting it.
     */
    public fun clearDatumSeriesExponent() {
      _builder.clearDatumSeriesExponent()
    }
  }
}
