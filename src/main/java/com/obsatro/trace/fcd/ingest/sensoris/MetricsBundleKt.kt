/*
 * Lets Kotlin code fill in a MetricsBundle with a block of property assignments and list
 * operations instead of calling its builder directly. A Dsl instance owns one
 * MetricsBundle.Builder for its whole life. Every property setter, clear call and list operation
 * writes straight through to that builder, and nothing is buffered in the Dsl itself. Control
 * enters through _create, which wraps a builder; then the caller's block runs against the Dsl, and
 * _build turns the builder into the finished message. The bundle carries one envelope message plus
 * six repeated lists of metric records, each list exposed as a DslList tagged with its own proxy
 * type.
 */
package com.obsatro.trace.fcd.ingest.sensoris

/**
 * A bundle of metrics objects.
 */
object MetricsBundleKt {
  /**
   * The constructor is private and _builder is private, so _create is the only way to get a Dsl.
   * The builder is the Dsl's only state, so two Dsl objects made from the same builder would see
   * and change the same fields.
   */
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  class Dsl private constructor(
    private val _builder: com.obsatro.trace.fcd.ingest.sensoris.MetricsBundle.Builder
  ) {
    companion object {
      /**
       * Marked PublishedApi so that public inline functions such as metricsBundle and copy can
       * call this internal factory from the caller's code, while JvmSynthetic hides it from Java
       * callers. The builder passed in decides the starting state: a fresh builder gives an empty
       * bundle, and a toBuilder() result starts from an existing one.
       */
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: com.obsatro.trace.fcd.ingest.sensoris.MetricsBundle.Builder): Dsl = Dsl(builder)
    }

    /**
     * Calls build() on the wrapped builder, so the result reflects every assignment made so far.
     * Later edits through this Dsl only change the builder, not the message already returned.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): com.obsatro.trace.fcd.ingest.sensoris.MetricsBundle = _builder.build()

    /**
     * Reading this when the envelope is unset returns the builder's default EventEnvelope rather
     * than null, so use hasEnvelope to tell an unset envelope from an empty one. Assigning
     * replaces the whole envelope message.
     */
    var envelope: org.sensoris.types.base.EventEnvelope
      @JvmName("getEnvelope")
      get() = _builder.getEnvelope()
      @JvmName("setEnvelope")
      set(value) {
        _builder.setEnvelope(value)
      }
    /**
     * Returns the field to the unset state, after which hasEnvelope is false and the getter again
     * yields the default instance.
     */
    fun clearEnvelope() {
      _builder.clearEnvelope()
    }
    /**
     * @return Whether the envelope field is set.
     */
    fun hasEnvelope(): kotlin.Boolean {
      return _builder.hasEnvelope()
    }

    /**
     * A read-only List over the builder's current downloads. The DownloadsProxy type argument is
     * what makes the add, set and clear extensions below apply only to this list and not to
     * uploads, which has the same element type.
     */
    val downloads: com.google.protobuf.kotlin.DslList<com.obsatro.trace.fcd.ingest.sensoris.DataTransferMetrics, DownloadsProxy>
      @kotlin.jvm.JvmSynthetic
      get() = com.google.protobuf.kotlin.DslList(
        _builder.getDownloadsList()
      )
    /**
     * Appends one record at the end of downloads in the builder. The JvmName differs per list
     * because the proxy type argument is erased on the JVM; without distinct names, the downloads
     * and uploads overloads would get the same signature.
     */
    @JvmName("addDownloads")
    fun com.google.protobuf.kotlin.DslList<com.obsatro.trace.fcd.ingest.sensoris.DataTransferMetrics, DownloadsProxy>.add(value: com.obsatro.trace.fcd.ingest.sensoris.DataTransferMetrics) {
      _builder.addDownloads(value)
    }
    /**
     * Lets a block write downloads += record. It only forwards to add, so both forms behave the
     * same.
     */
    @kotlin.jvm.JvmSynthetic
    @JvmName("plusAssignDownloads")
    inline operator fun com.google.protobuf.kotlin.DslList<com.obsatro.trace.fcd.ingest.sensoris.DataTransferMetrics, DownloadsProxy>.plusAssign(value: com.obsatro.trace.fcd.ingest.sensoris.DataTransferMetrics) {
      add(value)
    }
    /**
     * Appends the elements of values in iteration order after the existing entries; an empty
     * Iterable leaves the list unchanged.
     */
    @JvmName("addAllDownloads")
    fun com.google.protobuf.kotlin.DslList<com.obsatro.trace.fcd.ingest.sensoris.DataTransferMetrics, DownloadsProxy>.addAll(values: kotlin.collections.Iterable<com.obsatro.trace.fcd.ingest.sensoris.DataTransferMetrics>) {
      _builder.addAllDownloads(values)
    }
    /**
     * Chosen over the single-value plusAssign by the argument type, so downloads += listOf(a, b)
     * appends both records.
     */
    @kotlin.jvm.JvmSynthetic
    @JvmName("plusAssignAllDownloads")
    inline operator fun com.google.protobuf.kotlin.DslList<com.obsatro.trace.fcd.ingest.sensoris.DataTransferMetrics, DownloadsProxy>.plusAssign(values: kotlin.collections.Iterable<com.obsatro.trace.fcd.ingest.sensoris.DataTransferMetrics>) {
      addAll(values)
    }
    /**
     * Replaces the record at index, which must already exist in the list, so this can overwrite
     * entries but not grow the list. For example, with two downloads, index 1 replaces the second
     * one and index 2 is out of range.
     */
    @JvmName("setDownloads")
    operator fun com.google.protobuf.kotlin.DslList<com.obsatro.trace.fcd.ingest.sensoris.DataTransferMetrics, DownloadsProxy>.set(index: kotlin.Int, value: com.obsatro.trace.fcd.ingest.sensoris.DataTransferMetrics) {
      _builder.setDownloads(index, value)
    }
    /**
     * Empties only the downloads list in the builder; the other five lists and the envelope are
     * untouched.
     */
    @JvmName("clearDownloads")
    fun com.google.protobuf.kotlin.DslList<com.obsatro.trace.fcd.ingest.sensoris.DataTransferMetrics, DownloadsProxy>.clear() {
      _builder.clearDownloads()
    }

    /**
     * Shares its element type with downloads, so only the UploadsProxy tag keeps calls like
     * uploads.add(x) from resolving to the downloads extensions. Its add, addAll, set and clear
     * work like those of downloads but write the builder's uploads field.
     */
    val uploads: com.google.protobuf.kotlin.DslList<com.obsatro.trace.fcd.ingest.sensoris.DataTransferMetrics, UploadsProxy>
      @kotlin.jvm.JvmSynthetic
      get() = com.google.protobuf.kotlin.DslList(
        _builder.getUploadsList()
      )
    @JvmName("addUploads")
    fun com.google.protobuf.kotlin.DslList<com.obsatro.trace.fcd.ingest.sensoris.DataTransferMetrics, UploadsProxy>.add(value: com.obsatro.trace.fcd.ingest.sensoris.DataTransferMetrics) {
      _builder.addUploads(value)
    }
    @kotlin.jvm.JvmSynthetic
    @JvmName("plusAssignUploads")
    inline operator fun com.google.protobuf.kotlin.DslList<com.obsatro.trace.fcd.ingest.sensoris.DataTransferMetrics, UploadsProxy>.plusAssign(value: com.obsatro.trace.fcd.ingest.sensoris.DataTransferMetrics) {
      add(value)
    }
    @JvmName("addAllUploads")
    fun com.google.protobuf.kotlin.DslList<com.obsatro.trace.fcd.ingest.sensoris.DataTransferMetrics, UploadsProxy>.addAll(values: kotlin.collections.Iterable<com.obsatro.trace.fcd.ingest.sensoris.DataTransferMetrics>) {
      _builder.addAllUploads(values)
    }
    @kotlin.jvm.JvmSynthetic
    @JvmName("plusAssignAllUploads")
    inline operator fun com.google.protobuf.kotlin.DslList<com.obsatro.trace.fcd.ingest.sensoris.DataTransferMetrics, UploadsProxy>.plusAssign(values: kotlin.collections.Iterable<com.obsatro.trace.fcd.ingest.sensoris.DataTransferMetrics>) {
      addAll(values)
    }
    @JvmName("setUploads")
    operator fun com.google.protobuf.kotlin.DslList<com.obsatro.trace.fcd.ingest.sensoris.DataTransferMetrics, UploadsProxy>.set(index: kotlin.Int, value: com.obsatro.trace.fcd.ingest.sensoris.DataTransferMetrics) {
      _builder.setUploads(index, value)
    }
    @JvmName("clearUploads")
    fun com.google.protobuf.kotlin.DslList<com.obsatro.trace.fcd.ingest.sensoris.DataTransferMetrics, UploadsProxy>.clear() {
      _builder.clearUploads()
    }

    /**
     * Holds CacheRequestMetrics records. The operations below follow the same rules as the
     * downloads ones, writing to the builder's requests field.
     */
    val requests: com.google.protobuf.kotlin.DslList<com.obsatro.trace.fcd.ingest.sensoris.CacheRequestMetrics, RequestsProxy>
      @kotlin.jvm.JvmSynthetic
      get() = com.google.protobuf.kotlin.DslList(
        _builder.getRequestsList()
      )
    @JvmName("addRequests")
    fun com.google.protobuf.kotlin.DslList<com.obsatro.trace.fcd.ingest.sensoris.CacheRequestMetrics, RequestsProxy>.add(value: com.obsatro.trace.fcd.ingest.sensoris.CacheRequestMetrics) {
      _builder.addRequests(value)
    }
    @kotlin.jvm.JvmSynthetic
    @JvmName("plusAssignRequests")
    inline operator fun com.google.protobuf.kotlin.DslList<com.obsatro.trace.fcd.ingest.sensoris.CacheRequestMetrics, RequestsProxy>.plusAssign(value: com.obsatro.trace.fcd.ingest.sensoris.CacheRequestMetrics) {
      add(value)
    }
    @JvmName("addAllRequests")
    fun com.google.protobuf.kotlin.DslList<com.obsatro.trace.fcd.ingest.sensoris.CacheRequestMetrics, RequestsProxy>.addAll(values: kotlin.collections.Iterable<com.obsatro.trace.fcd.ingest.sensoris.CacheRequestMetrics>) {
      _builder.addAllRequests(values)
    }
    @kotlin.jvm.JvmSynthetic
    @JvmName("plusAssignAllRequests")
    inline operator fun com.google.protobuf.kotlin.DslList<com.obsatro.trace.fcd.ingest.sensoris.CacheRequestMetrics, RequestsProxy>.plusAssign(values: kotlin.collections.Iterable<com.obsatro.trace.fcd.ingest.sensoris.CacheRequestMetrics>) {
      addAll(values)
    }
    @JvmName("setRequests")
    operator fun com.google.protobuf.kotlin.DslList<com.obsatro.trace.fcd.ingest.sensoris.CacheRequestMetrics, RequestsProxy>.set(index: kotlin.Int, value: com.obsatro.trace.fcd.ingest.sensoris.CacheRequestMetrics) {
      _builder.setRequests(index, value)
    }
    @JvmName("clearRequests")
    fun com.google.protobuf.kotlin.DslList<com.obsatro.trace.fcd.ingest.sensoris.CacheRequestMetrics, RequestsProxy>.clear() {
      _builder.clearRequests()
    }

    /**
     * Same pattern for DataUpdatedMetrics records, kept in the builder's updates field.
     */
    val updates: com.google.protobuf.kotlin.DslList<com.obsatro.trace.fcd.ingest.sensoris.DataUpdatedMetrics, UpdatesProxy>
      @kotlin.jvm.JvmSynthetic
      get() = com.google.protobuf.kotlin.DslList(
        _builder.getUpdatesList()
      )
    @JvmName("addUpdates")
    fun com.google.protobuf.kotlin.DslList<com.obsatro.trace.fcd.ingest.sensoris.DataUpdatedMetrics, UpdatesProxy>.add(value: com.obsatro.trace.fcd.ingest.sensoris.DataUpdatedMetrics) {
      _builder.addUpdates(value)
    }
    @kotlin.jvm.JvmSynthetic
    @JvmName("plusAssignUpdates")
    inline operator fun com.google.protobuf.kotlin.DslList<com.obsatro.trace.fcd.ingest.sensoris.DataUpdatedMetrics, UpdatesProxy>.plusAssign(value: com.obsatro.trace.fcd.ingest.sensoris.DataUpdatedMetrics) {
      add(value)
    }
    @JvmName("addAllUpdates")
    fun com.google.protobuf.kotlin.DslList<com.obsatro.trace.fcd.ingest.sensoris.DataUpdatedMetrics, UpdatesProxy>.addAll(values: kotlin.collections.Iterable<com.obsatro.trace.fcd.ingest.sensoris.DataUpdatedMetrics>) {
      _builder.addAllUpdates(values)
    }
    @kotlin.jvm.JvmSynthetic
    @JvmName("plusAssignAllUpdates")
    inline operator fun com.google.protobuf.kotlin.DslList<com.obsatro.trace.fcd.ingest.sensoris.DataUpdatedMetrics, UpdatesProxy>.plusAssign(values: kotlin.collections.Iterable<com.obsatro.trace.fcd.ingest.sensoris.DataUpdatedMetrics>) {
      addAll(values)
    }
    @JvmName("setUpdates")
    operator fun com.google.protobuf.kotlin.DslList<com.obsatro.trace.fcd.ingest.sensoris.DataUpdatedMetrics, UpdatesProxy>.set(index: kotlin.Int, value: com.obsatro.trace.fcd.ingest.sensoris.DataUpdatedMetrics) {
      _builder.setUpdates(index, value)
    }
    @JvmName("clearUpdates")
    fun com.google.protobuf.kotlin.DslList<com.obsatro.trace.fcd.ingest.sensoris.DataUpdatedMetrics, UpdatesProxy>.clear() {
      _builder.clearUpdates()
    }

    /**
     * Same pattern for DataCorruptionMetrics records, kept in the builder's corrupts field.
     */
    val corrupts: com.google.protobuf.kotlin.DslList<com.obsatro.trace.fcd.ingest.sensoris.DataCorruptionMetrics, CorruptsProxy>
      @kotlin.jvm.JvmSynthetic
      get() = com.google.protobuf.kotlin.DslList(
        _builder.getCorruptsList()
      )
    @JvmName("addCorrupts")
    fun com.google.protobuf.kotlin.DslList<com.obsatro.trace.fcd.ingest.sensoris.DataCorruptionMetrics, CorruptsProxy>.add(value: com.obsatro.trace.fcd.ingest.sensoris.DataCorruptionMetrics) {
      _builder.addCorrupts(value)
    }
    @kotlin.jvm.JvmSynthetic
    @JvmName("plusAssignCorrupts")
    inline operator fun com.google.protobuf.kotlin.DslList<com.obsatro.trace.fcd.ingest.sensoris.DataCorruptionMetrics, CorruptsProxy>.plusAssign(value: com.obsatro.trace.fcd.ingest.sensoris.DataCorruptionMetrics) {
      add(value)
    }
    @JvmName("addAllCorrupts")
    fun com.google.protobuf.kotlin.DslList<com.obsatro.trace.fcd.ingest.sensoris.DataCorruptionMetrics, CorruptsProxy>.addAll(values: kotlin.collections.Iterable<com.obsatro.trace.fcd.ingest.sensoris.DataCorruptionMetrics>) {
      _builder.addAllCorrupts(values)
    }
    @kotlin.jvm.JvmSynthetic
    @JvmName("plusAssignAllCorrupts")
    inline operator fun com.google.protobuf.kotlin.DslList<com.obsatro.trace.fcd.ingest.sensoris.DataCorruptionMetrics, CorruptsProxy>.plusAssign(values: kotlin.collections.Iterable<com.obsatro.trace.fcd.ingest.sensoris.DataCorruptionMetrics>) {
      addAll(values)
    }
    @JvmName("setCorrupts")
    operator fun com.google.protobuf.kotlin.DslList<com.obsatro.trace.fcd.ingest.sensoris.DataCorruptionMetrics, CorruptsProxy>.set(index: kotlin.Int, value: com.obsatro.trace.fcd.ingest.sensoris.DataCorruptionMetrics) {
      _builder.setCorrupts(index, value)
    }
    @JvmName("clearCorrupts")
    fun com.google.protobuf.kotlin.DslList<com.obsatro.trace.fcd.ingest.sensoris.DataCorruptionMetrics, CorruptsProxy>.clear() {
      _builder.clearCorrupts()
    }

    /**
     * Same pattern for CacheFlushMetrics records, the last of the six lists in the bundle.
     */
    val flushes: com.google.protobuf.kotlin.DslList<com.obsatro.trace.fcd.ingest.sensoris.CacheFlushMetrics, FlushesProxy>
      @kotlin.jvm.JvmSynthetic
      get() = com.google.protobuf.kotlin.DslList(
        _builder.getFlushesList()
      )
    @JvmName("addFlushes")
    fun com.google.protobuf.kotlin.DslList<com.obsatro.trace.fcd.ingest.sensoris.CacheFlushMetrics, FlushesProxy>.add(value: com.obsatro.trace.fcd.ingest.sensoris.CacheFlushMetrics) {
      _builder.addFlushes(value)
    }
    @kotlin.jvm.JvmSynthetic
    @JvmName("plusAssignFlushes")
    inline operator fun com.google.protobuf.kotlin.DslList<com.obsatro.trace.fcd.ingest.sensoris.CacheFlushMetrics, FlushesProxy>.plusAssign(value: com.obsatro.trace.fcd.ingest.sensoris.CacheFlushMetrics) {
      add(value)
    }
    @JvmName("addAllFlushes")
    fun com.google.protobuf.kotlin.DslList<com.obsatro.trace.fcd.ingest.sensoris.CacheFlushMetrics, FlushesProxy>.addAll(values: kotlin.collections.Iterable<com.obsatro.trace.fcd.ingest.sensoris.CacheFlushMetrics>) {
      _builder.addAllFlushes(values)
    }
    @kotlin.jvm.JvmSynthetic
    @JvmName("plusAssignAllFlushes")
    inline operator fun com.google.protobuf.kotlin.DslList<com.obsatro.trace.fcd.ingest.sensoris.CacheFlushMetrics, FlushesProxy>.plusAssign(values: kotlin.collections.Iterable<com.obsatro.trace.fcd.ingest.sensoris.CacheFlushMetrics>) {
      addAll(values)
    }
    @JvmName("setFlushes")
    operator fun com.google.protobuf.kotlin.DslList<com.obsatro.trace.fcd.ingest.sensoris.CacheFlushMetrics, FlushesProxy>.set(index: kotlin.Int, value: com.obsatro.trace.fcd.ingest.sensoris.CacheFlushMetrics) {
      _builder.setFlushes(index, value)
    }
    @JvmName("clearFlushes")
    fun com.google.protobuf.kotlin.DslList<com.obsatro.trace.fcd.ingest.sensoris.CacheFlushMetrics, FlushesProxy>.clear() {
      _builder.clearFlushes()
    }
    /**
     * These proxy classes carry no data, and their private constructors mean they are never
     * instantiated. Each exists only as the second type argument of one list, so that the
     * extension functions for that list are picked by type.
     */
    @com.google.protobuf.kotlin.ProtoDslMarker
    class DownloadsProxy private constructor() : com.google.protobuf.kotlin.DslProxy()
    @com.google.protobuf.kotlin.ProtoDslMarker
    class UploadsProxy private constructor() : com.google.protobuf.kotlin.DslProxy()
    @com.google.protobuf.kotlin.ProtoDslMarker
    class RequestsProxy private constructor() : com.google.protobuf.kotlin.DslProxy()
    @com.google.protobuf.kotlin.ProtoDslMarker
    class UpdatesProxy private constructor() : com.google.protobuf.kotlin.DslProxy()
    @com.google.protobuf.kotlin.ProtoDslMarker
    class CorruptsProxy private constructor() : com.google.protobuf.kotlin.DslProxy()
    @com.google.protobuf.kotlin.ProtoDslMarker
    class FlushesProxy private constructor() : com.google.protobuf.kotlin.DslProxy()
  }
}
