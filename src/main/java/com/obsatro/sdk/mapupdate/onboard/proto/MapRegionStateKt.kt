package com.obsatro.sdk.mapupdate.onboard.proto

/**
 * Kotlin builder scope for MapRegionState. Each property reads and writes the wrapped builder
 * directly, so values set inside a block end up in the message built at the end.
 */
object MapRegionStateKt {
  /**
   * The opt-in is required because the builder members used here are marked as restricted to the
   * protobuf library's own code.
   */
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  class Dsl private constructor(
    private val _builder: com.obsatro.sdk.mapupdate.onboard.proto.MapUpdate.MapRegionState.Builder
  ) {
    companion object {
      /**
       * Published so that the public inline builder functions can still call it after inlining;
       * JvmSynthetic hides it from Java callers.
       */
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: com.obsatro.sdk.mapupdate.onboard.proto.MapUpdate.MapRegionState.Builder): Dsl = Dsl(builder)
    }

    /**
     * Each call builds a new immutable message from the builder's current contents.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): com.obsatro.sdk.mapupdate.onboard.proto.MapUpdate.MapRegionState = _builder.build()

    /**
     * ```
     * Whether the map structure is installed or not.
     * ```
     *
     * `.Map_update.MapRegionState.InstallState installed_state = 1;`
     */
    var installedState: com.obsatro.sdk.mapupdate.onboard.proto.MapUpdate.MapRegionState.InstallState
      /**
       * installed_state has no presence tracking. An unset field reads as the enum's zero value
       * and is left out of the wire format.
       */
      @JvmName("getInstalledState")
      get() = _builder.getInstalledState()
      @JvmName("setInstalledState")
      set(value) {
        // Passing UNRECOGNIZED throws IllegalArgumentException. Use installedStateValue to store a
        // number the enum does not define.
        _builder.setInstalledState(value)
      }
    /**
     * ```
     * Whether the map structure is installed or not.
     * ```
     *
     * `.Map_update.MapRegionState.InstallState installed_state = 1;`
     */
    var installedStateValue: kotlin.Int
      /**
       * This is the raw wire number. A number the enum does not define is kept as is, and
       * installedState then reads UNRECOGNIZED.
       */
      @JvmName("getInstalledStateValue")
      get() = _builder.getInstalledStateValue()
      @JvmName("setInstalledStateValue")
      set(value) {
        _builder.setInstalledStateValue(value)
      }
    /**
     * ```
     * Whether the map structure is installed or not.
     * ```
     *
     * `.Map_update.MapRegionState.InstallState installed_state = 1;`
     */
    fun clearInstalledState() {
      // This is the same as setting the zero value, because the field has no separate presence
      // bit.
      _builder.clearInstalledState()
    }

    /**
     * ```
     * Overall update state
     * ```
     *
     * `.Map_update.MapRegionState.UpdateState update_state = 2;`
     */
    var updateState: com.obsatro.sdk.mapupdate.onboard.proto.MapUpdate.MapRegionState.UpdateState
      /**
       * update_state tracks presence. An explicit zero value and an unset field both read as the
       * zero value here; only hasUpdateState tells them apart.
       */
      @JvmName("getUpdateState")
      get() = _builder.getUpdateState()
      @JvmName("setUpdateState")
      set(value) {
        _builder.setUpdateState(value)
      }
    /**
     * ```
     * Overall update state
     * ```
     *
     * `.Map_update.MapRegionState.UpdateState update_state = 2;`
     */
    var updateStateValue: kotlin.Int
      @JvmName("getUpdateStateValue")
      get() = _builder.getUpdateStateValue()
      @JvmName("setUpdateStateValue")
      set(value) {
        _builder.setUpdateStateValue(value)
      }
    /**
     * ```
     * Overall update state
     * ```
     *
     * `.Map_update.MapRegionState.UpdateState update_state = 2;`
     */
    fun clearUpdateState() {
      // This drops the presence bit as well as the value, so hasUpdateState returns false
      // afterwards.
      _builder.clearUpdateState()
    }
    /**
     * ```
     * Overall update state
     * ```
     *
     * `.Map_update.MapRegionState.UpdateState update_state = 2;`
     * @return Whether the updateState field is set.
     */
    fun hasUpdateState(): kotlin.Boolean {
      return _builder.hasUpdateState()
    }

    /**
     * ```
     * If current operation is not OPERATION_NONE this field contains the type of operation
     * related to this update state. Otherwise this field is not present.
     * ```
     *
     * `.Map_update.MapOperationType current_operation = 3;`
     */
    var currentOperation: com.obsatro.sdk.mapupdate.onboard.proto.MapUpdate.MapOperationType
      @JvmName("getCurrentOperation")
      get() = _builder.getCurrentOperation()
      @JvmName("setCurrentOperation")
      set(value) {
        // Setting any value, including OPERATION_NONE, marks the field present. The field comment
        // expects it to be absent when there is no operation, so clear it instead of storing that
        // value.
        _builder.setCurrentOperation(value)
      }
    /**
     * ```
     * If current operation is not OPERATION_NONE this field contains the type of operation
     * related to this update state. Otherwise this field is not present.
     * ```
     *
     * `.Map_update.MapOperationType current_operation = 3;`
     */
    var currentOperationValue: kotlin.Int
      @JvmName("getCurrentOperationValue")
      get() = _builder.getCurrentOperationValue()
      @JvmName("setCurrentOperationValue")
      set(value) {
        _builder.setCurrentOperationValue(value)
      }
    /**
     * ```
     * If current operation is not OPERATION_NONE this field contains the type of operation
     * related to this update state. Otherwise this field is not present.
     * ```
     *
     * `.Map_update.MapOperationType current_operation = 3;`
     */
    fun clearCurrentOperation() {
      _builder.clearCurrentOperation()
    }
    /**
     * ```
     * If current operation is not OPERATION_NONE this field contains the type of operation
     * related to this update state. Otherwise this field is not present.
     * ```
     *
     * `.Map_update.MapOperationType current_operation = 3;`
     * @return Whether the currentOperation field is set.
     */
    fun hasCurrentOperation(): kotlin.Boolean {
      return _builder.hasCurrentOperation()
    }

    /**
     * ```
     * Type of the last operation that has ended in error or success.
     * This field is always set, unless the whole structure is uninstalled, in which case it is
     * not present.
     * ```
     *
     * `.Map_update.MapOperationType last_operation = 4;`
     */
    var lastOperation: com.obsatro.sdk.mapupdate.onboard.proto.MapUpdate.MapOperationType
      @JvmName("getLastOperation")
      get() = _builder.getLastOperation()
      @JvmName("setLastOperation")
      set(value) {
        // According to the field comment, this is set in every state except a fully uninstalled
        // structure; clearLastOperation matches that case.
        _builder.setLastOperation(value)
      }
    /**
     * ```
     * Type of the last operation that has ended in error or success.
     * This field is always set, unless the whole structure is uninstalled, in which case it is
     * not present.
     * ```
     *
     * `.Map_update.MapOperationType last_operation = 4;`
     */
    var lastOperationValue: kotlin.Int
      @JvmName("getLastOperationValue")
      get() = _builder.getLastOperationValue()
      @JvmName("setLastOperationValue")
      set(value) {
        _builder.setLastOperationValue(value)
      }
    /**
     * ```
     * Type of the last operation that has ended in error or success.
     * This field is always set, unless the whole structure is uninstalled, in which case it is
     * not present.
     * ```
     *
     * `.Map_update.MapOperationType last_operation = 4;`
     */
    fun clearLastOperation() {
      _builder.clearLastOperation()
    }
    /**
     * ```
     * Type of the last operation that has ended in error or success.
     * This field is always set, unless the whole structure is uninstalled, in which case it is
     * not present.
     * ```
     *
     * `.Map_update.MapOperationType last_operation = 4;`
     * @return Whether the lastOperation field is set.
     */
    fun hasLastOperation(): kotlin.Boolean {
      return _builder.hasLastOperation()
    }

    /**
     * ```
     * Error code of last operation.
     * This field is only present if the state signals an error.
     * ```
     *
     * `int32 last_operation_error = 5;`
     */
    var lastOperationError: kotlin.Int
      /**
       * This reads 0 when unset. Check hasLastOperationError before treating 0 as an error code.
       */
      @JvmName("getLastOperationError")
      get() = _builder.getLastOperationError()
      @JvmName("setLastOperationError")
      set(value) {
        _builder.setLastOperationError(value)
      }
    /**
     * ```
     * Error code of last operation.
     * This field is only present if the state signals an error.
     * ```
     *
     * `int32 last_operation_error = 5;`
     */
    fun clearLastOperationError() {
      _builder.clearLastOperationError()
    }
    /**
     * ```
     * Error code of last operation.
     * This field is only present if the state signals an error.
     * ```
     *
     * `int32 last_operation_error = 5;`
     * @return Whether the lastOperationError field is set.
     */
    fun hasLastOperationError(): kotlin.Boolean {
      return _builder.hasLastOperationError()
    }

    /**
     * ```
     * Contains progress of current operation.
     * This field is only used when the current operation is download or install.
     * ```
     */
    var progressCurrentOperation: kotlin.Int
      /**
       * There is no range check here; any Int is stored as given.
       */
      @JvmName("getProgressCurrentOperation")
      get() = _builder.getProgressCurrentOperation()
      @JvmName("setProgressCurrentOperation")
      set(value) {
        _builder.setProgressCurrentOperation(value)
      }
    /**
     * ```
     * Contains progress of current operation.
     * This field is only used when the current operation is download or install.
     * ```
     */
    fun clearProgressCurrentOperation() {
      _builder.clearProgressCurrentOperation()
    }
    /**
     * ```
     * Contains progress of current operation.
     * This field is only used when the current operation is download or install.
     * ```
     *
     * @return Whether the progressCurrentOperation field is set.
     */
    fun hasProgressCurrentOperation(): kotlin.Boolean {
      return _builder.hasProgressCurrentOperation()
    }

    /**
     * ```
     * Size of the current update package.
     * This value is only present if map update package is available.
     * ```
     *
     * `uint64 total_update_size = 7;`
     */
    var totalUpdateSize: kotlin.Long
      /**
       * This uint64 is held in a signed Long, so values above Long.MAX_VALUE read as negative. For
       * example, 2^64 - 1 reads as -1. Use toULong() to display or compare it.
       */
      @JvmName("getTotalUpdateSize")
      get() = _builder.getTotalUpdateSize()
      @JvmName("setTotalUpdateSize")
      set(value) {
        _builder.setTotalUpdateSize(value)
      }
    /**
     * ```
     * Size of the current update package.
     * This value is only present if map update package is available.
     * ```
     *
     * `uint64 total_update_size = 7;`
     */
    fun clearTotalUpdateSize() {
      _builder.clearTotalUpdateSize()
    }
    /**
     * ```
     * Size of the current update package.
     * This value is only present if map update package is available.
     * ```
     *
     * `uint64 total_update_size = 7;`
     * @return Whether the totalUpdateSize field is set.
     */
    fun hasTotalUpdateSize(): kotlin.Boolean {
      return _builder.hasTotalUpdateSize()
    }

    /**
     * ```
     * Size of installed map without counting data shared with other regions
     * ```
     *
     * `uint64 unique_installed_size = 8;`
     */
    var uniqueInstalledSize: kotlin.Long
      /**
       * This uses the same unsigned mapping as totalUpdateSize. There is no has-method, so 0 and
       * unset cannot be told apart.
       */
      @JvmName("getUniqueInstalledSize")
      get() = _builder.getUniqueInstalledSize()
      @JvmName("setUniqueInstalledSize")
      set(value) {
        _builder.setUniqueInstalledSize(value)
      }
    /**
     * ```
     * Size of installed map without counting data shared with other regions
     * ```
     *
     * `uint64 unique_installed_size = 8;`
     */
    fun clearUniqueInstalledSize() {
      _builder.clearUniqueInstalledSize()
    }

    /**
     * ```
     * Timestamp of the map data creation time in millisecond resolution
     * ```
     *
     * `int64 data_creation_timestamp = 9;`
     */
    var dataCreationTimestamp: kotlin.Long
      /**
       * Values are in milliseconds, so a difference of 60_000 between two values is one minute.
       */
      @JvmName("getDataCreationTimestamp")
      get() = _builder.getDataCreationTimestamp()
      @JvmName("setDataCreationTimestamp")
      set(value) {
        _builder.setDataCreationTimestamp(value)
      }
    /**
     * ```
     * Timestamp of the map data creation time in millisecond resolution
     * ```
     *
     * `int64 data_creation_timestamp = 9;`
     */
    fun clearDataCreationTimestamp() {
      _builder.clearDataCreationTimestamp()
    }
    /**
     * ```
     * Timestamp of the map data creation time in millisecond resolution
     * ```
     *
     * `int64 data_creation_timestamp = 9;`
     * @return Whether the dataCreationTimestamp field is set.
     */
    fun hasDataCreationTimestamp(): kotlin.Boolean {
      // This lets callers tell an absent timestamp apart from a stored 0.
      return _builder.hasDataCreationTimestamp()
    }
  }
}
