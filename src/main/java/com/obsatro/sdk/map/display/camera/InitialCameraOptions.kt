package com.obsatro.sdk.map.display.camera

import android.os.Build
import android.os.Parcel
import android.os.Parcelable
import com.obsatro.sdk.location.GeoBoundingBox
import com.obsatro.sdk.location.GeoPoint
import kotlinx.parcelize.Parceler

/**
 * Represents options for setting the initial state of the map camera.
 *
 * You can either position the camera based on a geographic point [GeoPoint] or
 * by specifying a bounding box [GeoBoundingBox]. You can also set additional camera parameters
 * like zoom, tilt, rotation, and field of view.
 */
public class InitialCameraOptions private constructor(
    internal val options: Options,
) : Parcelable {
    /**
     * Creates options centred on a single point. Out-of-range zoom, tilt, rotation or fieldOfView
     * throws IllegalArgumentException from Options validation.
     */
    public constructor(
        position: GeoPoint,
        zoom: ZoomLevel = DEFAULT_ZOOM,
        tilt: Tilt = DEFAULT_TILT,
        rotation: Rotation = DEFAULT_ROTATION,
        fieldOfView: FieldOfView = DEFAULT_FIELD_OF_VIEW,
    ) : this(
        options = Options.PositionBased(
            position = position,
            zoom = zoom,
            tilt = tilt,
            rotation = rotation,
            fieldOfView = fieldOfView,
        ),
    )

    /**
     * Creates an [InitialCameraOptions] instance with a bounding box of coordinates and optional camera parameters.
     *
     * @param bounds The bounding box defining the area to focus the camera on. E.g. a country. See [GeoBoundingBox].
     * @param zoom The zoom level for the camera (default is [DEFAULT_ZOOM]).
     * @param tilt The tilt for the camera (default is [DEFAULT_TILT]).
     * @param rotation The rotation of the camera (default is [DEFAULT_ROTATION]).
     * @param fieldOfView The field of view for the camera (default is [DEFAULT_FIELD_OF_VIEW]).
     */
    public constructor(
        bounds: GeoBoundingBox,
        zoom: ZoomLevel = DEFAULT_ZOOM,
        tilt: Tilt = DEFAULT_TILT,
        rotation: Rotation = DEFAULT_ROTATION,
        fieldOfView: FieldOfView = DEFAULT_FIELD_OF_VIEW,
    ) : this(
        options = Options.BoundBased(
            bounds = bounds,
            zoom = zoom,
            tilt = tilt,
            rotation = rotation,
            fieldOfView = fieldOfView,
        ),
    )

    /**
     * The geographic position used by the camera, if applicable.
     *
     * @return The position of the camera, or `null` if not applicable.
     */
    public val position: GeoPoint? get() = when (options) {
        is Options.PositionBased -> options.position
        is Options.BoundBased -> null
    }

    /**
     * The geographic bounding box used by the camera, if applicable.
     *
     * @return The bounding box of the camera, or `null` if not applicable (for example, in position-based configurations).
     */
    public val bounds: GeoBoundingBox? get() = when (options) {
        is Options.PositionBased -> null
        is Options.BoundBased -> options.bounds
    }

    /**
     * The zoom level of the camera.
     *
     * @return The zoom level of the camera.
     */
    public val zoom: ZoomLevel get() = options.zoom

    /**
     * The tilt of the camera.
     *
     * @return The tilt of the camera.
     */
    public val tilt: Tilt get() = options.tilt

    /**
     * The rotation of the camera.
     *
     * @return The rotation of the camera.
     */
    public val rotation: Rotation get() = options.rotation

    /**
     * The field of view (FOV) of the camera.
     *
     * @return The field of view of the camera.
     */
    public val fieldOfView: FieldOfView get() = options.fieldOfView

    /**
     * Subclasses override every shared property with their own constructor values. The defaults
     * here only apply to the base constructor arguments.
     */
    internal sealed class Options(
        open val zoom: ZoomLevel = DEFAULT_ZOOM,
        open val tilt: Tilt = DEFAULT_TILT,
        open val rotation: Rotation = DEFAULT_ROTATION,
        open val fieldOfView: FieldOfView = DEFAULT_FIELD_OF_VIEW,
    ) : Parcelable {
        data class PositionBased(
            val position: GeoPoint,
            override val zoom: ZoomLevel = DEFAULT_ZOOM,
            override val tilt: Tilt = DEFAULT_TILT,
            override val rotation: Rotation = DEFAULT_ROTATION,
            override val fieldOfView: FieldOfView = DEFAULT_FIELD_OF_VIEW,
        ) : Options(
            zoom = zoom,
            tilt = tilt,
            rotation = rotation,
            fieldOfView = fieldOfView,
        ) {
            init {
                // This init runs for public construction and for unparcelling alike. An
                // out-of-range value from either source throws IllegalArgumentException.
                verifyCommonFields(
                    zoom = zoom,
                    tilt = tilt,
                    rotation = rotation,
                    fieldOfView = fieldOfView,
                )
            }

            /**
             * Write order is position, zoom, tilt, rotation, fieldOfView, and createFromParcel
             * reads in the same order. Reordering either side shifts every later double into the
             * wrong field.
             */
            override fun writeToParcel(out: Parcel, flags: Int) {
                out.writeParcelable(position, flags)
                out.writeDouble(zoom)
                out.writeDouble(tilt)
                out.writeDouble(rotation)
                out.writeDouble(fieldOfView)
            }

            /**
             * No file descriptors are written, so no content flags are reported.
             */
            override fun describeContents(): Int = 0

            /**
             * The companion is named CREATOR so that a static CREATOR field exists for
             * readParcelable in the outer createFromParcel to find. Renaming it breaks that
             * lookup.
             */
            internal companion object CREATOR : Parcelable.Creator<PositionBased> {
                /**
                 * Reads mirror PositionBased.writeToParcel. A null position throws
                 * NullPointerException through !!.
                 */
                override fun createFromParcel(parcel: Parcel): PositionBased = PositionBased(
                    position = parcel.readParcelable(PositionBased::class.java.classLoader)!!,
                    zoom = parcel.readDouble(),
                    tilt = parcel.readDouble(),
                    rotation = parcel.readDouble(),
                    fieldOfView = parcel.readDouble(),
                )

                override fun newArray(size: Int): Array<PositionBased?> = arrayOfNulls(size)
            }
        }

        data class BoundBased(
            val bounds: GeoBoundingBox,
            override val zoom: ZoomLevel = DEFAULT_ZOOM,
            override val tilt: Tilt = DEFAULT_TILT,
            override val rotation: Rotation = DEFAULT_ROTATION,
            override val fieldOfView: FieldOfView = DEFAULT_FIELD_OF_VIEW,
        ) : Options(
            zoom = zoom,
            tilt = tilt,
            rotation = rotation,
            fieldOfView = fieldOfView,
        ) {
            init {
                verifyCommonFields(
                    zoom = zoom,
                    tilt = tilt,
                    rotation = rotation,
                    fieldOfView = fieldOfView,
                )
            }

            override fun writeToParcel(out: Parcel, flags: Int) {
                with(GeoBoundingBoxParceler) { bounds.write(out, flags) }
                out.writeDouble(zoom)
                out.writeDouble(tilt)
                out.writeDouble(rotation)
                out.writeDouble(fieldOfView)
            }

            override fun describeContents(): Int = 0

            internal companion object CREATOR : Parcelable.Creator<BoundBased> {
                /**
                 * Reads mirror BoundBased.writeToParcel: both corners first, then the four doubles
                 * in the same order. Values that fail verifyCommonFields throw here too, because
                 * the constructor's init runs.
                 */
                override fun createFromParcel(parcel: Parcel): BoundBased = BoundBased(
                    bounds = GeoBoundingBoxParceler.create(parcel),
                    zoom = parcel.readDouble(),
                    tilt = parcel.readDouble(),
                    rotation = parcel.readDouble(),
                    fieldOfView = parcel.readDouble(),
                )

                override fun newArray(size: Int): Array<BoundBased?> = arrayOfNulls(size)
            }
        }

        /**
         * Writes and reads a [GeoBoundingBox] as its top-left and bottom-right corners.
         */
        object GeoBoundingBoxParceler : Parceler<GeoBoundingBox> {
            override fun create(parcel: Parcel): GeoBoundingBox =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    // From API 33 the typed readParcelable overload is used; older releases fall
                    // back to the deprecated untyped one. In both branches a null corner throws
                    // NullPointerException through !!.
                    GeoBoundingBox(
                        parcel.readParcelable(GeoPoint::class.java.classLoader, GeoPoint::class.java)!!,
                        parcel.readParcelable(GeoPoint::class.java.classLoader, GeoPoint::class.java)!!,
                    )
                } else {
                    @Suppress("DEPRECATION")
                    GeoBoundingBox(
                        parcel.readParcelable<GeoPoint>(GeoPoint::class.java.classLoader)!!,
                        parcel.readParcelable<GeoPoint>(GeoPoint::class.java.classLoader)!!,
                    )
                }

            /**
             * topLeft is written before bottomRight, and create passes them back to GeoBoundingBox
             * in that same order. Swapping one side without the other transposes the corners.
             */
            override fun GeoBoundingBox.write(parcel: Parcel, flags: Int) {
                parcel.writeParcelable(topLeft, flags)
                parcel.writeParcelable(bottomRight, flags)
            }
        }

        fun verifyCommonFields(
            zoom: ZoomLevel,
            tilt: Tilt,
            rotation: Rotation,
            fieldOfView: FieldOfView,
        ) {
            // Every range is inclusive at both ends. For example, rotation 360.0 passes and 360.1
            // fails. NaN is rejected for all four fields, because no comparison with NaN holds.
            require(zoom in MIN_ZOOM..MAX_ZOOM) { "zoom must be in range [$MIN_ZOOM, $MAX_ZOOM] but was $zoom" }
            require(tilt in MIN_TILT..MAX_TILT) { "tilt must be in range [$MIN_TILT, $MAX_TILT] but was $tilt" }
            require(rotation in MIN_ROTATION..MAX_ROTATION) { "rotation must be in range [$MIN_ROTATION,$MAX_ROTATION] but was $rotation" }
            require(fieldOfView in MIN_FIELD_OF_VIEW..MAX_FIELD_OF_VIEW) {
                "fieldOfView must be in range [$MIN_FIELD_OF_VIEW,$MAX_FIELD_OF_VIEW] but was $fieldOfView"
            }
        }
    }

    /**
     * Converts to a [CameraOptions] instance.
     */
    public fun convertToCameraOptions(): CameraOptions {
        // The when is exhaustive over the sealed Options, so adding a variant fails to compile
        // until it is handled here. A bounds-based result carries no position.
        return when (options) {
            is Options.BoundBased -> CameraOptions(
                zoom = options.zoom,
                tilt = options.tilt,
                rotation = options.rotation,
                fieldOfView = options.fieldOfView,
                bounds = options.bounds,
            )

            is Options.PositionBased -> CameraOptions(
                position = options.position,
                zoom = options.zoom,
                tilt = options.tilt,
                rotation = options.rotation,
                fieldOfView = options.fieldOfView,
            )
        }
    }

    /**
     * Each default lies inside its allowed range: zoom 15 within 0 to 22, tilt 0 within 0 to 90,
     * rotation 0 within 0 to 360, and field of view 45 within 1 to 150.
     */
    public companion object {
        /**
         * The default zoom level used if none is specified.
         */
        public const val DEFAULT_ZOOM: ZoomLevel = 15.0

        /**
         * The minimum allowed zoom level.
         */
        public const val MIN_ZOOM: ZoomLevel = 0.0

        /**
         * The maximum allowed zoom level.
         */
        public const val MAX_ZOOM: ZoomLevel = 22.0

        /**
         * The default tilt angle.
         */
        public const val DEFAULT_TILT: Tilt = 0.0

        /**
         * The minimum allowed tilt angle.
         */
        public const val MIN_TILT: Tilt = 0.0

        /**
         * The maximum allowed tilt angle.
         */
        public const val MAX_TILT: Tilt = 90.0

        /**
         * The default rotation angle.
         */
        public const val DEFAULT_ROTATION: Rotation = 0.0

        /**
         * The minimum allowed rotation angle.
         */
        public const val MIN_ROTATION: Rotation = 0.0

        /**
         * The maximum allowed rotation angle.
         */
        public const val MAX_ROTATION: Rotation = 360.0

        /**
         * The default field of view.
         */
        public const val DEFAULT_FIELD_OF_VIEW: FieldOfView = 45.0

        /**
         * The minimum allowed field of view.
         */
        public const val MIN_FIELD_OF_VIEW: FieldOfView = 1.0

        /**
         * The maximum allowed field of view.
         */
        public const val MAX_FIELD_OF_VIEW: FieldOfView = 150.0

        @JvmField
        public val CREATOR: Parcelable.Creator<InitialCameraOptions> = object : Parcelable.Creator<InitialCameraOptions> {
            override fun createFromParcel(parcel: Parcel): InitialCameraOptions = InitialCameraOptions(
                options = parcel.readParcelable(InitialCameraOptions::class.java.classLoader)!!,
            )

            override fun newArray(size: Int): Array<InitialCameraOptions?> = arrayOfNulls(size)
        }
    }

    /**
     * Converts the instance to a [CameraPosition].
     *
     * @throws IllegalArgumentException if the instance is bound based.
     * If it is position based, [CameraPosition] will be constructed with the position set
     * in the options.
     * @return A new [CameraPosition] created from the current position options.
     */
    public fun toCameraPosition(): CameraPosition = when (options) {
        is Options.PositionBased -> {
            // The !! cannot fail here, since position is non-null whenever options is
            // PositionBased.
            CameraPosition(
                position = position!!,
                zoom = zoom,
                tilt = tilt,
                rotation = rotation,
                fieldOfView = fieldOfView,
            )
        }

        is Options.BoundBased -> {
            // A bounding box has no single point to build a CameraPosition from, so only
            // position-based options convert.
            throw IllegalArgumentException("Cannot create CameraPosition from BoundBased options.")
        }
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // writeParcelable stores the concrete class name ahead of the data, so reading it back
        // picks PositionBased or BoundBased without a separate tag.
        out.writeParcelable(options, flags)
    }

    override fun describeContents(): Int = 0

    /**
     * Equality is delegated to the data-class Options. Instances match only for the same variant
     * with identical fields, so a point and a box never compare equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is InitialCameraOptions) return false
        return options == other.options
    }

    /**
     * Uses the same source as equals, which keeps equal instances' hash codes identical.
     */
    override fun hashCode(): Int = options.hashCode()

    override fun toString(): String {
        return "InitialCameraOptions(options=$options)"
    }
}
