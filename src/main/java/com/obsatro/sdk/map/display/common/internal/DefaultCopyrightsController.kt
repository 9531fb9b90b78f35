package com.obsatro.sdk.map.display.common.internal

import com.obsatro.sdk.common.Cancellable
import com.obsatro.sdk.map.display.common.coroutines.DispatchersConfig
import com.obsatro.sdk.map.display.copyright.CopyrightsController
import com.obsatro.sdk.map.display.copyright.CopyrightsFetchingCallback
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import java.lang.ref.WeakReference
import kotlin.jvm.internal.Ref

internal class DefaultCopyrightsController(
    val copyrightsService: CopyrightsHolder,
) : CopyrightsController, AutoCloseable {
    private var closed = false

    /**
     * Each request helper receives this IO dispatcher, while the coroutine itself starts on the
     * scope's main dispatcher.
     */
    private val dispatcher: CoroutineDispatcher = DispatchersConfig.IO
    private val scope = CoroutineScope(DispatchersConfig.main + CoroutineName("DefaultCopyrightController"))

    override fun getCopyrights(callback: CopyrightsFetchingCallback): Cancellable {
        ensureNotClosed()
        MainThreadChecker.assertMainThread()

        // The completion handler below keeps this holder reachable through the job for as long as
        // the job exists.
        val ref = Ref.ObjectRef<CopyrightsFetchingCallback?>()
        ref.element = callback
        // The coroutine only gets the callback through a weak reference.
        val callbackReference = WeakReference(ref.element)

        return scope.launch(
            block = { ResultCallbackDispatcher(dispatcher, callbackReference, this@DefaultCopyrightsController).dispatch(this) }
        )
            .also {
                // The handler runs however the job ends: normally, with an exception, or when
                // close() cancels the scope.
                it.invokeOnCompletion(
                    ClearObjectRefAction(ref)
                )
            }
            .let { CopyrightsCancellable(it) }
    }

    /**
     * Works exactly like getCopyrights, except that it uses CaptionFetchCoroutine as the helper.
     */
    override fun getCaption(callback: CopyrightsFetchingCallback): Cancellable {
        ensureNotClosed()
        MainThreadChecker.assertMainThread()

        val ref = Ref.ObjectRef<CopyrightsFetchingCallback?>()
        ref.element = callback
        // The coroutine only gets the callback through a weak reference.
        val callbackReference = WeakReference(ref.element)

        return scope.launch(
            block = { CaptionFetchCoroutine(dispatcher, callbackReference, this@DefaultCopyrightsController).dispatch(this) }
        )
            .also {
                it.invokeOnCompletion(
                    ClearObjectRefAction(ref)
                )
            }
            .let { CopyrightsCancellable(it) }
    }

    override fun close() {
        MainThreadChecker.assertMainThread()
        if (closed) return

        // Cancelling the scope cancels every request job still running, and the flag makes later
        // requests fail in ensureNotClosed.
        scope.cancel()
        closed = true
    }

    private fun ensureNotClosed() {
        check(!closed) { "Instance has been closed." }
    }
}
