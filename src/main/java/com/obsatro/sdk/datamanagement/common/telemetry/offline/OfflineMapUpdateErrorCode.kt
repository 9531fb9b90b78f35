/*
 * Wraps an Int error code in an inline value class whose constructor is private, so values come
 * from the thirteen companion constants, numbered 0 to 12. toString maps each value back to its
 * constant's name.
 */
package com.obsatro.sdk.datamanagement.common.telemetry.offline

/**
 * Error of an offline map update, as reported in telemetry.
 */
@JvmInline
public value class OfflineMapUpdateErrorCode private constructor(private val value: Int) {

    /**
     * The when matches by the wrapped Int, so output has the form Name(value=n), e.g.
     * NetworkError(value=10); the else branch prints Unknown for any value that has no constant.
     */
    override fun toString(): String = "${(
        when (this) {
            Unexpected -> "Unexpected"
            DatabaseError -> "DatabaseError"
            FileSystemError -> "FileSystemError"
            MissingUpdate -> "MissingUpdate"
            NoExclusiveAccess -> "NoExclusiveAccess"
            NoMapAvailable -> "NoMapAvailable"
            UpdateDisabled -> "UpdateDisabled"
            SharedMapAccessError -> "SharedMapAccessError"
            InsufficientSpace -> "InsufficientSpace"
            Canceled -> "Canceled"
            NetworkError -> "NetworkError"
            InitializationError -> "InitializationError"
            InvalidArgument -> "InvalidArgument"
            else -> "Unknown"
        }
        )}(value=$value)"

    /**
     * Each constant's number is the Int the value holds. A new code needs both a constant here and
     * a branch in toString, or toString prints it as Unknown.
     */
    public companion object {
        public val Unexpected: OfflineMapUpdateErrorCode = OfflineMapUpdateErrorCode(0)
        public val DatabaseError: OfflineMapUpdateErrorCode = OfflineMapUpdateErrorCode(1)
        public val FileSystemError: OfflineMapUpdateErrorCode = OfflineMapUpdateErrorCode(2)
        public val MissingUpdate: OfflineMapUpdateErrorCode = OfflineMapUpdateErrorCode(3)
        public val NoExclusiveAccess: OfflineMapUpdateErrorCode = OfflineMapUpdateErrorCode(4)
        public val NoMapAvailable: OfflineMapUpdateErrorCode = OfflineMapUpdateErrorCode(5)
        public val UpdateDisabled: OfflineMapUpdateErrorCode = OfflineMapUpdateErrorCode(6)
        public val SharedMapAccessError: OfflineMapUpdateErrorCode = OfflineMapUpdateErrorCode(7)
        public val InsufficientSpace: OfflineMapUpdateErrorCode = OfflineMapUpdateErrorCode(8)
        public val Canceled: OfflineMapUpdateErrorCode = OfflineMapUpdateErrorCode(9)
        public val NetworkError: OfflineMapUpdateErrorCode = OfflineMapUpdateErrorCode(10)
        public val InitializationError: OfflineMapUpdateErrorCode = OfflineMapUpdateErrorCode(11)
        public val InvalidArgument: OfflineMapUpdateErrorCode = OfflineMapUpdateErrorCode(12)
    }
}
