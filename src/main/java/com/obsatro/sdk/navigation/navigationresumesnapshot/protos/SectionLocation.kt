package com.obsatro.sdk.navigation.navigationresumesnapshot.protos

/**
 * Builder block used by sectionLocation and SectionLocation.copy. It wraps one builder, and every
 * accessor below writes straight to it.
 */
object SectionLocationKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  class Dsl private constructor(
    private val _builder: com.obsatro.sdk.navigation.navigationresumesnapshot.protos.SectionsOuterClass.SectionLocation.Builder
  ) {
    companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: com.obsatro.sdk.navigation.navigationresumesnapshot.protos.SectionsOuterClass.SectionLocation.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): com.obsatro.sdk.navigation.navigationresumesnapshot.protos.SectionsOuterClass.SectionLocation = _builder.build()

    /**
     * <pre>
     * Starting point index, the corresponding geometry point is described
     * in `geometry`. Refers to the index in the point sequence across all
     * geometries in the main route. This is an offset relative to the
     * geometry point with index `start_point_index` in the main route.
     * Optional (can be absent), it always refers to the whole geometry.
     * </pre>
     *
     * `uint32 start_point_index = 1;`
     */
     var startPointIndex: kotlin.Int
      /**
       * The uint32 value is held in an Int, so values above Int.MAX_VALUE read back negative.
       * There is no has-method, so an absent start index and index 0 read the same.
       */
      @JvmName("getStartPointIndex")
      get() = _builder.getStartPointIndex()
      @JvmName("setStartPointIndex")
      set(value) {
        // The value is stored as given. Nothing here checks it against the length of the route
        // geometry.
        _builder.setStartPointIndex(value)
      }
    /**
     * <pre>
     * Starting point index, the corresponding geometry point is described
     * in `geometry`. Refers to the index in the point sequence across all
     * geometries in the main route. This is an offset relative to the
     * geometry point with index `start_point_index` in the main route.
     * Optional (can be absent), it always refers to the whole geometry.
     * </pre>
     *
     * `uint32 start_point_index = 1;`
     */
    fun clearStartPointIndex() {
      // A cleared start index reads as 0.
      _builder.clearStartPointIndex()
    }

    /**
     * <pre>
     * Ending point index, the corresponding geometry point is described
     * in `geometry`. Refers to the index in the point sequence across all
     * geometries in the main route. This is an offset relative to the
     * geometry point with index `start_point_index` in the main route.
     * Optional (can be absent), it always refers to the whole geometry.
     * </pre>
     *
     * `uint32 end_point_index = 2;`
     */
     var endPointIndex: kotlin.Int
      /**
       * Same uint32-to-Int rule as startPointIndex. Nothing here checks that it is not below
       * startPointIndex.
       */
      @JvmName("getEndPointIndex")
      get() = _builder.getEndPointIndex()
      @JvmName("setEndPointIndex")
      set(value) {
        _builder.setEndPointIndex(value)
      }
    /**
     * <pre>
     * Ending point index, the corresponding geometry point is described
     * in `geometry`. Refers to the index in the point sequence across all
     * geometries in the main route. This is an offset relative to the
     * geometry point with index `start_point_index` in the main route.
     * Optional (can be absent), it always refers to the whole geometry.
     * </pre>
     *
     * `uint32 end_point_index = 2;`
     */
    fun clearEndPointIndex() {
      // A cleared end index reads as 0, the same as an explicit 0.
      _builder.clearEndPointIndex()
    }

    /**
     * An uninstantiable, behaviorless type to represent the field in
     * generics.
     */
    @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
    class GeometryProxy private constructor() : com.google.protobuf.kotlin.DslProxy()
    /**
     * <pre>
     * If this field is present and the `SectionLocation` is greater than one provided point,
     * the section location refers to specific subsection of the `geometry`.
     * When it is empty, the section location is referring to one point in the geometry provided in the `start_point_index`.
     * </pre>
     *
     * `repeated .tomtom.gdk.navigation.GeoPoint geometry = 3;`
     */
     val geometry: com.google.protobuf.kotlin.DslList<com.obsatro.sdk.navigation.navigationresumesnapshot.protos.Common.GeoPoint, GeometryProxy>
      /**
       * A view over the builder's current list. Changes go through the add, set, plusAssign and
       * clear extensions below, which write to the builder.
       */
      @kotlin.jvm.JvmSynthetic
      get() = com.google.protobuf.kotlin.DslList(
        _builder.getGeometryList()
      )
    /**
     * <pre>
     * If this field is present and the `SectionLocation` is greater than one provided point,
     * the section location refers to specific subsection of the `geometry`.
     * When it is empty, the section location is referring to one point in the geometry provided in the `start_point_index`.
     * </pre>
     *
     * `repeated .tomtom.gdk.navigation.GeoPoint geometry = 3;`
     * @param value The geometry to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addGeometry")
    fun com.google.protobuf.kotlin.DslList<com.obsatro.sdk.navigation.navigationresumesnapshot.protos.Common.GeoPoint, GeometryProxy>.add(value: com.obsatro.sdk.navigation.navigationresumesnapshot.protos.Common.GeoPoint) {
      /**
       * Appends at the end. Order matters, because the indices above refer to positions in the
       * point sequence.
       */
      _builder.addGeometry(value)
    }
    /**
     * <pre>
     * If this field is present and the `SectionLocation` is greater than one provided point,
     * the section location refers to specific subsection of the `geometry`.
     * When it is empty, the section location is referring to one point in the geometry provided in the `start_point_index`.
     * </pre>
     *
     * `repeated .tomtom.gdk.navigation.GeoPoint geometry = 3;`
     * @param value The geometry to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignGeometry")
    inline operator fun com.google.protobuf.kotlin.DslList<com.obsatro.sdk.navigation.navigationresumesnapshot.protos.Common.GeoPoint, GeometryProxy>.plusAssign(value: com.obsatro.sdk.navigation.navigationresumesnapshot.protos.Common.GeoPoint) {
      // Makes `geometry += point` append a single point through add.
      add(value)
    }
    /**
     * <pre>
     * If this field is present and the `SectionLocation` is greater than one provided point,
     * the section location refers to specific subsection of the `geometry`.
     * When it is empty, the section location is referring to one point in the geometry provided in the `start_point_index`.
     * </pre>
     *
     * `repeated .tomtom.gdk.navigation.GeoPoint geometry = 3;`
     * @param values The geometry to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addAllGeometry")
    fun com.google.protobuf.kotlin.DslList<com.obsatro.sdk.navigation.navigationresumesnapshot.protos.Common.GeoPoint, GeometryProxy>.addAll(values: kotlin.collections.Iterable<com.obsatro.sdk.navigation.navigationresumesnapshot.protos.Common.GeoPoint>) {
      // Appends in iteration order. An empty iterable leaves the list unchanged.
      _builder.addAllGeometry(values)
    }
    /**
     * <pre>
     * If this field is present and the `SectionLocation` is greater than one provided point,
     * the section location refers to specific subsection of the `geometry`.
     * When it is empty, the section location is referring to one point in the geometry provided in the `start_point_index`.
     * </pre>
     *
     * `repeated .tomtom.gdk.navigation.GeoPoint geometry = 3;`
     * @param values The geometry to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignAllGeometry")
    inline operator fun com.google.protobuf.kotlin.DslList<com.obsatro.sdk.navigation.navigationresumesnapshot.protos.Common.GeoPoint, GeometryProxy>.plusAssign(values: kotlin.collections.Iterable<com.obsatro.sdk.navigation.navigationresumesnapshot.protos.Common.GeoPoint>) {
      // `geometry += points` with an Iterable resolves here and appends every point in order.
      addAll(values)
    }
    /**
     * <pre>
     * If this field is present and the `SectionLocation` is greater than one provided point,
     * the section location refers to specific subsection of the `geometry`.
     * When it is empty, the section location is referring to one point in the geometry provided in the `start_point_index`.
     * </pre>
     *
     * `repeated .tomtom.gdk.navigation.GeoPoint geometry = 3;`
     * @param index The index to set the value at.
     * @param value The geometry to set.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("setGeometry")
    operator fun com.google.protobuf.kotlin.DslList<com.obsatro.sdk.navigation.navigationresumesnapshot.protos.Common.GeoPoint, GeometryProxy>.set(index: kotlin.Int, value: com.obsatro.sdk.navigation.navigationresumesnapshot.protos.Common.GeoPoint) {
      // Replaces an existing element only. An index outside 0 until size throws
      // IndexOutOfBoundsException instead of growing the list.
      _builder.setGeometry(index, value)
    }
    /**
     * <pre>
     * If this field is present and the `SectionLocation` is greater than one provided point,
     * the section location refers to specific subsection of the `geometry`.
     * When it is empty, the section location is referring to one point in the geometry provided in the `start_point_index`.
     * </pre>
     *
     * `repeated .tomtom.gdk.navigation.GeoPoint geometry = 3;`
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("clearGeometry")
    fun com.google.protobuf.kotlin.DslList<com.obsatro.sdk.navigation.navigationresumesnapshot.protos.Common.GeoPoint, GeometryProxy>.clear() {
      // Per this field's comment, an empty geometry means the location is the single point at
      // start_point_index.
      _builder.clearGeometry()
    }
  }
}
