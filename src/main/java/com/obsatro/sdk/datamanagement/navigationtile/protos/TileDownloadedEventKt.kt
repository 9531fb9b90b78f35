/*
 * Provides a Kotlin builder DSL for the TileDownloadedEvent protobuf message, which records a
 * downloaded tile's packed id, byte count and HTTP status. Both the top-level builder function and
 * copy wrap a message builder in Dsl, run the caller's block against it, and then build a new
 * message. Each Dsl property reads and writes straight through to the wrapped builder. Its has and
 * clear pair reports or resets whether that optional field is present.
 */
package com.obsatro.sdk.datamanagement.navigationtile.protos

/**
 * The leading dash makes this JVM name an invalid Java identifier, so Java code cannot call the
 * function by that name.
 */
@kotlin.jvm.JvmName("-initializetileDownloadedEvent")
public inline fun tileDownloadedEvent(
  block: com.obsatro.sdk.datamanagement.navigationtile.protos.TileDownloadedEventKt.Dsl.() -> kotlin.Unit,
): com.obsatro.sdk.datamanagement.navigationtile.protos.NavigationTileStore.TileDownloadedEvent =
  com.obsatro.sdk.datamanagement.navigationtile.protos.TileDownloadedEventKt.Dsl._create(com.obsatro.sdk.datamanagement.navigationtile.protos.NavigationTileStore.TileDownloadedEvent.newBuilder()).apply { block() }._build()

/**
 * Starts from toBuilder of this message, so any field the block does not touch keeps its current
 * value in the result, while the receiver itself is left as it was.
 */
public inline fun com.obsatro.sdk.datamanagement.navigationtile.protos.NavigationTileStore.TileDownloadedEvent.copy(
  block: com.obsatro.sdk.datamanagement.navigationtile.protos.TileDownloadedEventKt.Dsl.() -> kotlin.Unit,
): com.obsatro.sdk.datamanagement.navigationtile.protos.NavigationTileStore.TileDownloadedEvent =
  com.obsatro.sdk.datamanagement.navigationtile.protos.TileDownloadedEventKt.Dsl._create(this.toBuilder()).apply { block() }._build()

/**
 * ```
 * Telemetry event: a navigation tile was downloaded.
 * ```
 *
 * Protobuf type `obsatro.sdk.datamanagement.navigationtile.TileDownloadedEvent`
 */
public object TileDownloadedEventKt {
  // Dsl holds exactly one builder and its constructor is private, so every instance comes from
  // _create and belongs to a single build.
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: com.obsatro.sdk.datamanagement.navigationtile.protos.NavigationTileStore.TileDownloadedEvent.Builder
  ) {
    public companion object {
      /**
       * PublishedApi lets the public inline functions above call this internal factory from code
       * inlined into other modules.
       */
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: com.obsatro.sdk.datamanagement.navigationtile.protos.NavigationTileStore.TileDownloadedEvent.Builder): Dsl = Dsl(builder)
    }

    /**
     * Called only after the block has run, so the built message reflects every setter and clear
     * the block invoked.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): com.obsatro.sdk.datamanagement.navigationtile.protos.NavigationTileStore.TileDownloadedEvent = _builder.build()

    /**
     * <code>optional int64 packed_tile_id = 1;</code>
     */
    public var packedTileId: kotlin.Long
      @JvmName("getPackedTileId")
      get() = _builder.getPackedTileId()
      @JvmName("setPackedTileId")
      set(value) {
        // Setting any value, including 0, marks the optional field as present, so hasPackedTileId
        // then returns true.
        _builder.setPackedTileId(value)
      }
    /**
     * `optional int64 packed_tile_id = 1;`
     */
    public fun clearPackedTileId() {
      // After clearing, the getter returns the default 0 and hasPackedTileId returns false.
      _builder.clearPackedTileId()
    }
    /**
     * `optional int64 packed_tile_id = 1;`
     * @return Whether the packedTileId field is set.
     */
    public fun hasPackedTileId(): kotlin.Boolean {
      // This is the only way to tell an unset id from an explicit 0, because the getter returns 0
      // in both cases.
      return _builder.hasPackedTileId()
    }

    /**
     * <code>optional int64 bytes_downloaded = 2;</code>
     */
    public var bytesDownloaded: kotlin.Long
      @JvmName("getBytesDownloaded")
      get() = _builder.getBytesDownloaded()
      @JvmName("setBytesDownloaded")
      set(value) {
        // As with the tile id, writing 0 still counts as setting the field.
        _builder.setBytesDownloaded(value)
      }
    /**
     * `optional int64 bytes_downloaded = 2;`
     */
    public fun clearBytesDownloaded() {
      // Resets the count to 0 and marks the field as absent.
      _builder.clearBytesDownloaded()
    }
    /**
     * `optional int64 bytes_downloaded = 2;`
     * @return Whether the bytesDownloaded field is set.
     */
    public fun hasBytesDownloaded(): kotlin.Boolean {
      // Distinguishes an unreported byte count from a reported count of 0.
      return _builder.hasBytesDownloaded()
    }

    /**
     * <code>optional int32 http_status_code = 3;</code>
     */
    public var httpStatusCode: kotlin.Int
      @JvmName("getHttpStatusCode")
      get() = _builder.getHttpStatusCode()
      @JvmName("setHttpStatusCode")
      set(value) {
        // Stored as int32, so any Int status code is accepted without range checks.
        _builder.setHttpStatusCode(value)
      }
    /**
     * `optional int32 http_status_code = 3;`
     */
    public fun clearHttpStatusCode() {
      // Resets the status code to 0 and marks the field as absent.
      _builder.clearHttpStatusCode()
    }
    /**
     * `optional int32 http_status_code = 3;`
     * @return Whether the httpStatusCode field is set.
     */
    public fun hasHttpStatusCode(): kotlin.Boolean {
      // Returns false until a status has been assigned, even though the getter still yields 0.
      return _builder.hasHttpStatusCode()
    }
  }
}
