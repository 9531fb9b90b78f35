/*
 * Implements LogSink by forwarding each call unchanged to the android.util.Log method of the same
 * letter. It passes the throwable on, and Log accepts it as null.
 */
package com.obsatro.sdk.logging.common

import android.util.Log

/**
 * Writes every entry to the Android log ([Log]) at the matching priority; [wtf] goes to
 * [Log.wtf].
 */
public class AndroidLogSink : LogSink {
    override fun v(tag: String, message: String, throwable: Throwable?) {
        Log.v(tag, message, throwable)
    }

    override fun d(tag: String, message: String, throwable: Throwable?) {
        Log.d(tag, message, throwable)
    }

    override fun i(tag: String, message: String, throwable: Throwable?) {
        Log.i(tag, message, throwable)
    }

    override fun w(tag: String, message: String, throwable: Throwable?) {
        Log.w(tag, message, throwable)
    }

    override fun e(tag: String, message: String, throwable: Throwable?) {
        Log.e(tag, message, throwable)
    }

    /**
     * Log.wtf may also report the failure, and under some system settings it can end the process
     * instead of only writing the entry.
     */
    override fun wtf(tag: String, message: String, throwable: Throwable?) {
        Log.wtf(tag, message, throwable)
    }
}
