package com.obsatro.sdk.datamanagement.nds.update

/**
 * Error that may occur during map update operation.
 *
 * @property message a human-readable message describing the error that occurred
 */
public sealed class MapUpdateError private constructor(public val message: String) {
    /**
     * Error that indicates a non-specific map update error.
     *
     * @param message a human-readable message describing the error that occurred
     */
    public class Unexpected internal constructor(message: String = "unexpected error occurred") : MapUpdateError(message)

    /**
     * Error that indicates a provided argument is invalid.
     *
     * @param message a human-readable message describing the error that occurred
     */
    public class InvalidArgument internal constructor(message: String = "invalid arguments are provided") : MapUpdateError(message)

    /**
     * Error that indicates failure of initial map update subsystem setup.
     *
     * @param message a human-readable message describing the error that occurred
     */
    public class InitFailed internal constructor(message: String = "map update initialization failed") : MapUpdateError(message)

    /**
     * Error that indicates failure to acquire exclusive access to the map update subsystem on a map.
     *
     * @param message a human-readable message describing the error that occurred
     */
    public class ExclusiveAccessNotAcquired internal constructor(message: String = "exclusive access not acquired error occurred") : MapUpdateError(message)

    /**
     * Error that indicates the operation has been cancelled.
     *
     * @param message a human-readable message describing the error that occurred
     */
    public class Canceled internal constructor(message: String = "the operation has been canceled") : MapUpdateError(message)

    /**
     * Error that indicates a file system error.
     *
     * @param message a human-readable message describing the error that occurred
     */
    public class FileSystemError internal constructor(message: String = "file system error occurred") : MapUpdateError(message)

    /**
     * Error that indicates a database error.
     *
     * @param message a human-readable message describing the error that occurred
     */
    public class DatabaseError internal constructor(message: String = "database error occurred") : MapUpdateError(message)

    /**
     * Error that indicates map update is not available on the map.
     *
     * @param message a human-readable message describing the error that occurred
     */
    public class UpdatesDisabled internal constructor(message: String = "updates disabled error occurred") : MapUpdateError(message)

    /**
     * Error that indicates a network communication error.
     *
     * @param message a human-readable message describing the error that occurred
     */
    public class NetworkError internal constructor(message: String = "network error occurred") : MapUpdateError(message)

    /**
     * Error that indicates that there is not enough disk space for asset download or allocation.
     *
     * @param message a human-readable message describing the error that occurred
     */
    public class InsufficientDiskSpace internal constructor(message: String = "insufficient disk space error occurred") : MapUpdateError(message)

    /**
     * Error that indicates that the map is missing some updates operations to be applied first before downloading the newest updates.
     *
     * @param message a human-readable message describing the error that occurred
     */
    public class MissingUpdates internal constructor(message: String = "missing updates error occurred") : MapUpdateError(message)

    /**
     * Error that indicates no map is available.
     *
     * @param message a human-readable message describing the error that occurred
     */
    public class NoMapAvailable internal constructor(message: String = "no map available error occurred") : MapUpdateError(message)

    /**
     * Error that indicates an unexpected situation on the shared map access.
     *
     * @param message a human-readable message describing the error that occurred
     */
    public class SharedMapAccessError internal constructor(message: String = "shared map access error occurred") : MapUpdateError(message)

    /**
     * Two errors are equal only when they are the same concrete subclass and have the same
     * message. Two default Unexpected errors are equal, but an Unexpected and a Canceled with
     * identical text are not.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }

        /**
         * Comparing javaClass rather than using `is` keeps different subclasses apart. It also
         * makes a null argument compare unequal.
         */
        if (other?.javaClass != javaClass) {
            return false
        }

        /**
         * This cast cannot fail, because the class check above already matched.
         */
        other as MapUpdateError

        return message == other.message
    }

    /**
     * The hash mixes in both the message and the concrete class, matching the two things equals
     * compares. Equal errors therefore always share a hash, and the Int arithmetic wraps on
     * overflow instead of failing.
     */
    override fun hashCode(): Int {
        // Result is 31 * message.hashCode() + javaClass.hashCode(), so the same message on two
        // subclasses usually hashes differently.
        var result = message.hashCode()
        result = 31 * result + this.javaClass.hashCode()
        return result
    }

    /**
     * Prints the subclass name, e.g. "Canceled(message=the operation has been canceled)".
     */
    override fun toString(): String {
        return "${this::class.simpleName}(message=$message)"
    }
}
