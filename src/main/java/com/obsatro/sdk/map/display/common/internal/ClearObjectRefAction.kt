/*
 * A callback that sets the shared reference's element to null and ignores the throwable argument.
 */
package com.obsatro.sdk.map.display.common.internal

import kotlin.jvm.internal.Ref

internal class ClearObjectRefAction<T>(private val ref: Ref.ObjectRef<T?>) : Function1<Throwable?, Unit> {
    override operator fun invoke(throwable: Throwable?) {
        ref.element = null
    }
}
