package com.obsatro.sdk.datamanagement.nds.update

/**
 * Marks classes and members that native code looks up by name through JNI. They must keep their
 * names and signatures, and must not be removed even when no Kotlin code uses them.
 */
@Retention(AnnotationRetention.BINARY)
@Target(
    AnnotationTarget.CLASS,
    AnnotationTarget.FUNCTION,
    AnnotationTarget.PROPERTY,
    AnnotationTarget.CONSTRUCTOR,
)
internal annotation class AccessedByNative
