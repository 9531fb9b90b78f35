/*
 * Builds and edits RouteTimestamp messages, which hold two nanosecond counts and a calendar value,
 * through a receiver block over a wrapped builder. routeTimestamp starts from an empty builder and
 * copy from the receiver's toBuilder; each runs the block and builds once. The two counts are
 * plain Longs with no presence check, while timeWithZone can be tested with hasTimeWithZone inside
 * the block and timeWithZoneOrNull on the built message.
 */
package com.obsatro.sdk.navigation.navigationresumesnapshot.protos

@kotlin.jvm.JvmName("-initializerouteTimestamp")
inline fun routeTimestamp(block: com.obsatro.sdk.navigation.navigationresumesnapshot.protos.RouteTimestampKt.Dsl.() -> kotlin.Unit): com.obsatro.sdk.navigation.navigationresumesnapshot.protos.NavigationResumeSnapshotOuterClass.RouteTimestamp {
  val dsl = com.obsatro.sdk.navigation.navigationresumesnapshot.protos.RouteTimestampKt.Dsl._create(com.obsatro.sdk.navigation.navigationresumesnapshot.protos.NavigationResumeSnapshotOuterClass.RouteTimestamp.newBuilder())
  block(dsl)
  return dsl._build()
}
/**
 * Handy for shifting a timestamp, e.g. copy { nanosSinceEpoch += 1_000_000_000 } moves that field
 * one second later while monotonicNanosSinceEpoch and timeWithZone keep their values.
 */
inline fun com.obsatro.sdk.navigation.navigationresumesnapshot.protos.NavigationResumeSnapshotOuterClass.RouteTimestamp.copy(block: com.obsatro.sdk.navigation.navigationresumesnapshot.protos.RouteTimestampKt.Dsl.() -> kotlin.Unit): com.obsatro.sdk.navigation.navigationresumesnapshot.protos.NavigationResumeSnapshotOuterClass.RouteTimestamp =
  com.obsatro.sdk.navigation.navigationresumesnapshot.protos.RouteTimestampKt.Dsl._create(this.toBuilder()).apply { block() }._build()
object RouteTimestampKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  class Dsl private constructor(
    private val _builder: com.obsatro.sdk.navigation.navigationresumesnapshot.protos.NavigationResumeSnapshotOuterClass.RouteTimestamp.Builder
  ) {
    companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: com.obsatro.sdk.navigation.navigationresumesnapshot.protos.NavigationResumeSnapshotOuterClass.RouteTimestamp.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): com.obsatro.sdk.navigation.navigationresumesnapshot.protos.NavigationResumeSnapshotOuterClass.RouteTimestamp = _builder.build()

    /**
     * <pre>
     *Nanos since Unix Epoch UTC
     * </pre>
     *
     * `int64 nanos_since_epoch = 1;`
     */
     var nanosSinceEpoch: kotlin.Long
      @JvmName("getNanosSinceEpoch")
      get() = _builder.getNanosSinceEpoch()
      @JvmName("setNanosSinceEpoch")
      set(value) {
        // A Long of nanoseconds covers about 292 years either side of zero; nothing here checks
        // the value, so arithmetic past Long.MAX_VALUE wraps to a negative number.
        _builder.setNanosSinceEpoch(value)
      }
    /**
     * <pre>
     *Nanos since Unix Epoch UTC
     * </pre>
     *
     * `int64 nanos_since_epoch = 1;`
     */
    fun clearNanosSinceEpoch() {
      // Resets the count to 0; with no has-method, a cleared field and an explicit 0 look the
      // same.
      _builder.clearNanosSinceEpoch()
    }

    /**
     * <pre>
     *Nanoseconds since Monotonic Epoch
     * </pre>
     *
     * `int64 monotonic_nanos_since_epoch = 2;`
     */
     var monotonicNanosSinceEpoch: kotlin.Long
      @JvmName("getMonotonicNanosSinceEpoch")
      get() = _builder.getMonotonicNanosSinceEpoch()
      @JvmName("setMonotonicNanosSinceEpoch")
      set(value) {
        // Independent of nanosSinceEpoch: setting one count never updates the other, so the caller
        // must keep them consistent.
        _builder.setMonotonicNanosSinceEpoch(value)
      }
    /**
     * <pre>
     *Nanoseconds since Monotonic Epoch
     * </pre>
     *
     * `int64 monotonic_nanos_since_epoch = 2;`
     */
    fun clearMonotonicNanosSinceEpoch() {
      _builder.clearMonotonicNanosSinceEpoch()
    }
    /**
     * An uninstantiable, behaviorless type to represent the field in
     * generics.
     */
    @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
    class TimeWithZoneProxy private constructor() : com.google.protobuf.kotlin.DslProxy()
    /**
     * <pre>
     *Time with zone info
     * </pre>
     */
     var timeWithZone: com.obsatro.sdk.navigation.navigationresumesnapshot.protos.Common.Calendar
      @JvmName("getTimeWithZone")
      get() = _builder.getTimeWithZone()
      @JvmName("setTimeWithZone")
      set(value) {
        // Stores the Calendar as given and neither derives nor checks the nanosecond counts, so
        // the two can disagree if set from different sources.
        _builder.setTimeWithZone(value)
      }
    /**
     * <pre>
     *Time with zone info
     * </pre>
     */
    fun clearTimeWithZone() {
      _builder.clearTimeWithZone()
    }
    /**
     * <pre>
     *Time with zone info
     * </pre>
     *
     * @return Whether the timeWithZone field is set.
     */
    fun hasTimeWithZone(): kotlin.Boolean {
      // Lets the block tell an explicitly set timeWithZone from the default Calendar the getter
      // returns when the field is unset.
      return _builder.hasTimeWithZone()
    }
  }
}
/**
 * Null when hasTimeWithZone is false, so a missing zone is not mistaken for a default Calendar.
 */
val com.obsatro.sdk.navigation.navigationresumesnapshot.protos.NavigationResumeSnapshotOuterClass.RouteTimestampOrBuilder.timeWithZoneOrNull: com.obsatro.sdk.navigation.navigationresumesnapshot.protos.Common.Calendar?
  get() = if (this.hasTimeWithZone()) this.getTimeWithZone() else null
