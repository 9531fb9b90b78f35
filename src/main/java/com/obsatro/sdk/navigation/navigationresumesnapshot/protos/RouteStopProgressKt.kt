/*
 * Builds and edits RouteStopProgress messages, a next stop index plus a remaining consumption
 * budget, through a receiver block over a wrapped builder. routeStopProgress starts from an empty
 * builder and copy from the receiver's toBuilder; each runs the block, then builds once. Only the
 * budget has a presence check; the index is a plain number.
 */
package com.obsatro.sdk.navigation.navigationresumesnapshot.protos

@kotlin.jvm.JvmName("-initializerouteStopProgress")
inline fun routeStopProgress(block: com.obsatro.sdk.navigation.navigationresumesnapshot.protos.RouteStopProgressKt.Dsl.() -> kotlin.Unit): com.obsatro.sdk.navigation.navigationresumesnapshot.protos.NavigationResumeSnapshotOuterClass.RouteStopProgress {
  val dsl = com.obsatro.sdk.navigation.navigationresumesnapshot.protos.RouteStopProgressKt.Dsl._create(com.obsatro.sdk.navigation.navigationresumesnapshot.protos.NavigationResumeSnapshotOuterClass.RouteStopProgress.newBuilder())
  block(dsl)
  // The block runs against the builder before build, so changes made later through a Dsl reference
  // kept outside the block do not reach the returned message.
  return dsl._build()
}
inline fun com.obsatro.sdk.navigation.navigationresumesnapshot.protos.NavigationResumeSnapshotOuterClass.RouteStopProgress.copy(block: com.obsatro.sdk.navigation.navigationresumesnapshot.protos.RouteStopProgressKt.Dsl.() -> kotlin.Unit): com.obsatro.sdk.navigation.navigationresumesnapshot.protos.NavigationResumeSnapshotOuterClass.RouteStopProgress =
  com.obsatro.sdk.navigation.navigationresumesnapshot.protos.RouteStopProgressKt.Dsl._create(this.toBuilder()).apply { block() }._build()
object RouteStopProgressKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  class Dsl private constructor(
    private val _builder: com.obsatro.sdk.navigation.navigationresumesnapshot.protos.NavigationResumeSnapshotOuterClass.RouteStopProgress.Builder
  ) {
    companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: com.obsatro.sdk.navigation.navigationresumesnapshot.protos.NavigationResumeSnapshotOuterClass.RouteStopProgress.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): com.obsatro.sdk.navigation.navigationresumesnapshot.protos.NavigationResumeSnapshotOuterClass.RouteStopProgress = _builder.build()

    /**
     * <pre>
     * The index of the next stop.
     * </pre>
     *
     * `uint32 next_stop_index = 1;`
     */
     var nextStopIndex: kotlin.Int
      @JvmName("getNextStopIndex")
      get() = _builder.getNextStopIndex()
      @JvmName("setNextStopIndex")
      set(value) {
        // The proto field is unsigned 32-bit but Kotlin sees Int, so values above 2147483647 read
        // back negative, e.g. 4294967295 reads as -1; convert with toUInt() when such values can
        // occur.
        _builder.setNextStopIndex(value)
      }
    /**
     * <pre>
     * The index of the next stop.
     * </pre>
     *
     * `uint32 next_stop_index = 1;`
     */
    fun clearNextStopIndex() {
      // Resets the index to 0, which cannot be told apart from an explicit 0 because this field
      // has no has-method.
      _builder.clearNextStopIndex()
    }

    /**
     * <pre>
     * The remaining electric consumption budget
     * </pre>
     */
     var remainingBudget: com.obsatro.sdk.navigation.navigationresumesnapshot.protos.Common.Consumption
      @JvmName("getRemainingBudget")
      get() = _builder.getRemainingBudget()
      @JvmName("setRemainingBudget")
      set(value) {
        _builder.setRemainingBudget(value)
      }
    /**
     * <pre>
     * The remaining electric consumption budget
     * </pre>
     */
    fun clearRemainingBudget() {
      _builder.clearRemainingBudget()
    }
    /**
     * <pre>
     * The remaining electric consumption budget
     * </pre>
     *
     * @return Whether the remainingBudget field is set.
     */
    fun hasRemainingBudget(): kotlin.Boolean {
      // False until remainingBudget is assigned and false again after clearRemainingBudget; the
      // getter returns a default Consumption in both cases.
      return _builder.hasRemainingBudget()
    }
  }
}
