package com.obsatro.dcas.client.connector

/**
 * Marks the kinds of thread a function may be called on.
 */
@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.FUNCTION)
annotation class ThreadTarget(val value: Array<ThreadType>)
