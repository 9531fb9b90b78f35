/*
 * Holds a navigation state snapshot that can be written to a byte array or a file and rebuilt from
 * either. Both directions go through MapReferencesConverter, while the generated protobuf type
 * ProtoNavigationResumeSnapshot does the wire encoding through toByteArray, writeTo and parseFrom.
 * Each of the four companion functions catches every Throwable, logs it at INFO when that level is
 * enabled, and returns a failure Result holding the exception message instead of throwing.
 * Equality, hashing and toString cover the eight constructor properties and leave out the derived
 * destination.
 */
package com.obsatro.sdk.navigation.navigationresumesnapshot

import com.obsatro.sdk.common.Result
import com.obsatro.sdk.location.Place
import com.obsatro.sdk.logging.common.LogLevel
import com.obsatro.sdk.logging.logger.Logger
import com.obsatro.sdk.navigation.RoutePlan
import com.obsatro.sdk.navigation.UnitSystemType
import com.obsatro.sdk.navigation.announcement.AnnouncementConflictResolutionStrategy
import com.obsatro.sdk.navigation.arrival.WaypointStatus
import com.obsatro.sdk.navigation.junctionview.JunctionViewMode
import com.obsatro.sdk.navigation.navigation.internal.ErrorMessageFormatter
import com.obsatro.sdk.navigation.navigation.internal.MapReferencesConverter
import com.obsatro.sdk.navigation.navigation.internal.KClassHolder2
import com.obsatro.sdk.navigation.navigationresumesnapshot.protos.NavigationResumeSnapshotOuterClass.NavigationResumeSnapshot as ProtoNavigationResumeSnapshot
import com.obsatro.sdk.navigation.progress.RouteProgress
import com.obsatro.sdk.routing.route.RouteId

import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.util.Locale

/**
 * A class representing current navigation state, that can be serialized for further use
 * with the NavigationResumeSnapshot companion object functions
 * serializeToFile or serializeToBytes.
 */
public class NavigationResumeSnapshot internal constructor(
    public val date: Long,
    internal val routePlan: RoutePlan,
    internal val routeProgress: Map<RouteId, RouteProgress>,
    internal val unitSystem: UnitSystemType,
    internal val language: Locale,
    internal val waypointStatusHistory: List<WaypointStatus>,
    internal val junctionViewMode: JunctionViewMode,
    internal val announcementConflictResolutionStrategy: AnnouncementConflictResolutionStrategy,
) {
    /**
     * Taken once at construction from routePlan.route.destination.place. It is not a constructor
     * parameter, so equals, hashCode and toString ignore it.
     */
    public val destination: Place = routePlan.route.destination.place

    /**
     * Companion object methods for serializing and deserializing navigation state.
     */
    public companion object {
        /**
         * Serialize this navigation resume snapshot to a byte array.
         *
         * @return the serialized navigation state as byte array.
         */
        public fun NavigationResumeSnapshot.serializeToBytes(): Result<ByteArray, NavigationResumeSnapshotSerializationFailure> {
            return try {
                // The converter builds the protobuf message from this snapshot's internal fields.
                // Any exception it throws is caught below, the same as an encoding failure.
                val protoSnapshot = MapReferencesConverter.toNavigationResumeSnapshot(this)
                Result.success(protoSnapshot.toByteArray())
            } catch (throwable: Throwable) {
                // The isLoggable check means the StringBuilder message is only built when INFO
                // output is enabled.
                if (Logger.isLoggable(LogLevel.INFO)) {
                    Logger.__writeln_internal_do_not_use__(
                        KClassHolder2.kClass,
                        LogLevel.INFO,
                        ErrorMessageFormatter.appendMessage(throwable, StringBuilder("Failed to serialize navigation state: ")),
                        null,
                    )
                }
                // A throwable with a null message gives an empty string through orEmpty, so the
                // failure message is never null.
                Result.failure(
                    NavigationResumeSnapshotSerializationFailure(
                        throwable.message.orEmpty(),
                    ),
                )
            }
        }

        /**
         * Deserialize navigation resume snapshot from byte array.
         *
         * @param data the serialized navigation state as byte array.
         * @return the deserialized navigation state.
         */
        public fun deserializeFromBytes(
            data: ByteArray,
        ): Result<NavigationResumeSnapshot, NavigationResumeSnapshotSerializationFailure> =
            try {
                // parseFrom throws on malformed protobuf input. An empty array parses without
                // error into a message with default field values, and whether that becomes a
                // snapshot depends on fromProto.
                val protoSnapshot = ProtoNavigationResumeSnapshot.parseFrom(data)
                val snapshot = MapReferencesConverter.fromProto(protoSnapshot)
                Result.success(snapshot)
            } catch (throwable: Throwable) {
                if (Logger.isLoggable(LogLevel.INFO)) {
                    Logger.__writeln_internal_do_not_use__(
                        KClassHolder2.kClass,
                        LogLevel.INFO,
                        ErrorMessageFormatter.appendMessage(throwable, StringBuilder("Failed to deserialize navigation state: ")),
                        null,
                    )
                }
                Result.failure(
                    NavigationResumeSnapshotSerializationFailure(
                        throwable.message.orEmpty(),
                    ),
                )
            }

        /**
         * Serialize this navigation resume snapshot to a file.
         *
         * @param file the file to save serialized navigation state to.
         * @return Unit if serialization was successful, failure otherwise.
         */
        public fun NavigationResumeSnapshot.serializeToFile(
            file: File,
        ): Result<Unit, NavigationResumeSnapshotSerializationFailure> =
            try {
                // Opening FileOutputStream creates the file or truncates an existing one before
                // conversion runs. If conversion or writing then throws, the file is left empty or
                // partly written. The use block closes the stream on both success and exception.
                FileOutputStream(file).use { outputStream ->
                    val protoSnapshot = MapReferencesConverter.toNavigationResumeSnapshot(this)
                    // writeTo streams the encoded message straight into the file without first
                    // building a byte array.
                    protoSnapshot.writeTo(outputStream)
                    // flush pushes buffered bytes to the OS. force(true) then asks the OS to
                    // commit both file content and metadata to the storage device, so success is
                    // reported only after that call returns.
                    outputStream.flush()
                    outputStream.channel.force(true)
                }
                // Reached only after use has closed the stream, so a failure while closing also
                // ends up in the catch branch.
                Result.success(Unit)
            } catch (throwable: Throwable) {
                if (Logger.isLoggable(LogLevel.INFO)) {
                    Logger.__writeln_internal_do_not_use__(
                        KClassHolder2.kClass,
                        LogLevel.INFO,
                        ErrorMessageFormatter.appendMessage(throwable, StringBuilder("Failed to serialize navigation state: ")),
                        null,
                    )
                }
                Result.failure(
                    NavigationResumeSnapshotSerializationFailure(
                        throwable.message.orEmpty(),
                    ),
                )
            }

        /**
         * Deserialize navigation resume snapshot from a file.
         *
         * @param file the file to read serialized navigation state from.
         * @return the deserialized navigation state.
         */
        public fun deserializeFromFile(
            file: File,
        ): Result<NavigationResumeSnapshot, NavigationResumeSnapshotSerializationFailure> {
            return try {
                FileInputStream(file).use { inputStream ->
                    val protoSnapshot = ProtoNavigationResumeSnapshot.parseFrom(inputStream)
                    val snapshot = MapReferencesConverter.fromProto(protoSnapshot)
                    // The Result is returned from inside use, and the stream is closed on the way
                    // out.
                    Result.success(snapshot)
                }
            } catch (throwable: Throwable) {
                // This catch also covers a missing or unreadable file, because opening
                // FileInputStream throws for those cases.
                if (Logger.isLoggable(LogLevel.INFO)) {
                    Logger.__writeln_internal_do_not_use__(
                        KClassHolder2.kClass,
                        LogLevel.INFO,
                        ErrorMessageFormatter.appendMessage(throwable, StringBuilder("Failed to deserialize navigation state: ")),
                        null,
                    )
                }
                Result.failure(
                    NavigationResumeSnapshotSerializationFailure(
                        throwable.message.orEmpty(),
                    ),
                )
            }
        }
    }

    /**
     * A Kotlin class is final by default, so the javaClass check accepts only another
     * NavigationResumeSnapshot. Fields are compared in declaration order, and the first difference
     * returns false.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as NavigationResumeSnapshot

        if (date != other.date) return false
        if (routePlan != other.routePlan) return false
        if (routeProgress != other.routeProgress) return false
        if (unitSystem != other.unitSystem) return false
        if (language != other.language) return false
        if (waypointStatusHistory != other.waypointStatusHistory) return false
        if (junctionViewMode != other.junctionViewMode) return false
        if (announcementConflictResolutionStrategy != other.announcementConflictResolutionStrategy) return false

        return true
    }

    /**
     * Combines the same eight fields as equals with the usual multiplier of 31, so equal snapshots
     * hash equally. For example, date 5 gives 5, which then becomes 31 * 5 + routePlan.hashCode().
     */
    override fun hashCode(): Int {
        var result = date.hashCode()
        result = 31 * result + routePlan.hashCode()
        result = 31 * result + routeProgress.hashCode()
        result = 31 * result + unitSystem.hashCode()
        result = 31 * result + language.hashCode()
        result = 31 * result + waypointStatusHistory.hashCode()
        result = 31 * result + junctionViewMode.hashCode()
        result = 31 * result + announcementConflictResolutionStrategy.hashCode()
        return result
    }

    /**
     * Lists the eight constructor properties in declaration order and omits destination, matching
     * equals.
     */
    override fun toString(): String =
        "NavigationResumeSnapshot(" +
            "date=$date, " +
            "routePlan=$routePlan, " +
            "routeProgress=$routeProgress, " +
            "unitSystem=$unitSystem, " +
            "language=$language, " +
            "waypointStatusHistory=$waypointStatusHistory, " +
            "junctionViewMode=$junctionViewMode, " +
            "announcementConflictResolutionStrategy" +
            "=$announcementConflictResolutionStrategy)"
}
