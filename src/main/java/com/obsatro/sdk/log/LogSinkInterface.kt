package com.obsatro.sdk.log

/**
 * Receives the entries written by the SDK's native code.
 */
public interface LogSinkInterface {
    /**
     * @param logId the tag of the native component that wrote the entry
     * @param logPriority the priority of the entry
     * @param logMessage the text of the entry
     */
    public fun log(logId: String, logPriority: LogPriority, logMessage: String)
}
