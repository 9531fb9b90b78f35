package com.obsatro.sdk.common.coroutines.flows.executors

import java.util.concurrent.CancellationException
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

/**
 * A FlowExecutor that prioritizes a primary Flow while running a secondary
 * fallback Flow simultaneously. If the primary Flow is completed successfully it is used exclusively.
 * If the primary Flow fails, the buffered values of the fallback Flow are used instead.
 */
class ParallelFallbackExecutor : FlowExecutor {
    override fun <T> execute(
        primaryFlow: Flow<T>,
        secondaryFlow: Flow<T>
    ): Flow<T> = channelFlow {
        // Unbuffered by default, so each job's status send suspends until a receive below takes
        // it; at most two statuses are read.
        val channel = Channel<TaggedElement<JobStatus>>()
        val latch = BufferedLatch<T>(
            action = { send(it) }
        )

        /**
         * Process the input flows by starting them as jobs.
         * All values are pushed to the latch, tagged with their source.
         * When a flow terminates successfully, fails or is cancelled, the corresponding JobStatus is sent to the channel.
         */
        val jobs = listOf(
            TaggedElement(primaryFlow, Source.PRIMARY),
            TaggedElement(secondaryFlow, Source.SECONDARY)
        ).map { (flow, source) -> launch {
            // runCatching also catches cancellation, so a cancelled flow is reported as a status
            // rather than ending silently.
            runCatching {
                flow
                    .map { TaggedElement(it, source) }
                    .collect { element -> latch.add(element) }
            }
            .also { result ->
                if (result.isSuccess) {
                    // Sent only after collection ends, so all values of this source are already in
                    // the latch.
                    channel.send(TaggedElement(Success, source))
                }
                result.exceptionOrNull()?.also { failure ->
                    channel.send(
                        if (failure is CancellationException) {
                            TaggedElement(Cancellation, source)
                        } else {
                            TaggedElement(Failure(error = failure), source)
                        }
                    )
                }
            }
        } }

        /**
         * Process the first JobStatus in the channel.
         * Register a Primary Success as the signal to proceed.
         * Return if a Primary Success or any Cancellation is observed.
         */
        channel.receive().also {
            val (status, source) = it
            if (source == Source.PRIMARY && status is Success) {
                latch.signal(Source.PRIMARY)
            }

            // A primary success or any cancellation ends after one status, and both jobs are
            // cancelled. A secondary success or any failure waits for the other status.
            if (status is Cancellation || (source == Source.PRIMARY && status is Success)) {
                jobs.forEach { it.cancel() }
                return@channelFlow
            }
        }

        /**
         * Process the second JobStatus that is received from the channel.
         *  - In case of success, signal the latch for the source that succeeded.
         *  - In case the Primary Flow did not succeed, signal the Secondary source if it has buffered values.
         *  - Otherwise rethrow the failure, if there is one.
         */
        channel.receive().also {
            val (status, source) = it
            if (status is Success) {
                latch.signal(source)
            } else if (source == Source.PRIMARY && latch.hasSource(Source.SECONDARY)) {
                latch.signal(Source.SECONDARY)
            } else if (status is Failure) {
                // Rethrowing fails the resulting flow with this error.
                throw status.error
            }
        }
    }
}
