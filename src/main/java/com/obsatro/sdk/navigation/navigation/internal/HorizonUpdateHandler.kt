/*
 * Turns one horizon-engine run into context updates and events. invoke asks the registered horizon
 * engine for results covering the user, location-context and warnings option sets. It then
 * compares each result's reset and update counters with the state stored for its options to decide
 * which reset, snapshot and position events to publish. Each result can also refresh the location
 * context provider or the warnings cache held by owner. Failures are only logged and are returned
 * in the Result.
 */
package com.obsatro.sdk.navigation.navigation.internal

import com.obsatro.sdk.common.event.Event
import com.obsatro.sdk.common.event.EventPublisher
import com.obsatro.sdk.logging.common.LogLevel
import com.obsatro.sdk.logging.logger.Logger
import com.obsatro.sdk.navigation.DataStoreMaintenanceService
import com.obsatro.sdk.navigation.NavigationSnapshot
import com.obsatro.sdk.navigation.horizon.HorizonResult

import kotlin.collections.emptyList
import kotlin.jvm.functions.Function3

internal class HorizonUpdateHandler(
    val owner: NavigationContext,
) : Function3<NavigationSnapshotFactory, NavigationSnapshot, EventPublisher<Event>, Result<List<HorizonResult>?>> {

    @Suppress("NestedBlockDepth", "CyclomaticComplexMethod")
    override fun invoke(
        snapshotFactory: NavigationSnapshotFactory,
        snapshot: NavigationSnapshot,
        publisher: EventPublisher<Event>,
    ): Result<List<HorizonResult>?> {
        logVerbose { "Handle horizon update" }

        // runCatching turns any exception from generateHorizon into a failed Result. With no
        // horizon engine registered, the let is skipped and the Result is a success holding null,
        // which the branches below ignore.
        val horizonResults: Result<List<HorizonResult>?> = runCatching {
            owner.engineInvoker.engineRegistry.horizonEngine?.let {
                with(snapshotFactory.context.horizonState) {
                    // The three option collections are joined with + so one engine call serves all
                    // of them. Each returned result names its own options, and those options drive
                    // the checks below.
                    it.generateHorizon(userOptions + locationContextHorizonOptions + warningsHorizonOptions, snapshot)
                }
            }
        }

        horizonResults.onSuccess {
            if (it != null) {
                logVerbose { "Handle horizon update: horizon results generated" }
                it.forEach { horizonResult ->
                    val options = horizonResult.options
                    // Results for options missing from the user options copy publish no events,
                    // but they still reach the location context and warnings updates further down.
                    if (!snapshotFactory.context.horizonState.userOptionsCopy.contains(options)) {
                        logWarning { "Horizon update notification: un-registered options are used to update horizon" }
                    } else {
                        val currentSnapshotState = horizonResult.snapshot.state
                        // The previous state is read once here, so the reset and update checks
                        // both compare against it even after the map entry is overwritten. For
                        // example, stored reset 1 and update 5 against current reset 2 and update
                        // 5 publishes HorizonReset and HorizonPositionUpdated, but no snapshot
                        // update.
                        val previousSnapshotState = snapshotFactory.context.horizonState.snapshotStates[options]
                        if (previousSnapshotState == null) {
                            logWarning { "Horizon update notification: previous horizon snapshot state is missing" }
                        } else {
                            if (currentSnapshotState.resetCounter != previousSnapshotState.resetCounter) {
                                logInfo { "Horizon update notification: horizon reset" }
                                publisher.publish(HorizonReset(options))
                                snapshotFactory.context.horizonState.snapshotStates[options] = currentSnapshotState
                            }

                            if (currentSnapshotState.updateCounter != previousSnapshotState.updateCounter) {
                                logInfo {
                                    "Horizon update notification: horizon snapshot updated"
                                }
                                publisher.publish(HorizonSnapshotUpdated(options, horizonResult.snapshot))
                                snapshotFactory.context.horizonState.snapshotStates[options] = currentSnapshotState

                                // Only the options DataStoreMaintenanceService uses for coverage
                                // also write the position offset into the snapshot distance. They
                                // also write the main path geometry into pendingEvents, or an
                                // empty list when there is no main path.
                                if (options == DataStoreMaintenanceService.COVER_HORIZON_OPTIONS) {
                                    snapshotFactory.context.snapshot.distance = horizonResult.position.offset
                                    snapshotFactory.context.snapshot.pendingEvents =
                                        horizonResult.snapshot.mainPath()?.geometry
                                            ?: emptyList()
                                }
                            }
                            logInfo {
                                "Horizon update notification: horizon position updated"
                            }
                            // Published for every registered result that has a stored previous
                            // state, whether or not either counter changed.
                            publisher.publish(HorizonPositionUpdated(options, horizonResult.position))
                        }
                    }

                    if (horizonResult.options == LocationContextProvider.defaultHorizonOptions) {
                        owner.locationContextProvider.horizonSnapshot =
                            horizonResult.snapshot
                        owner.locationContextProvider.horizonPosition =
                            horizonResult.position
                    }
                    // The cache map is created on first use and keyed by options, so a later
                    // result for the same options replaces the earlier one.
                    if (horizonResult.options in owner.horizonForWarningsProvider.horizonOptions) {
                        owner.horizonForWarningsProvider.cache =
                            (owner.horizonForWarningsProvider.cache ?: mutableMapOf()).apply {
                                set(horizonResult.options, horizonResult)
                            }
                    }
                }
            }
        }
        // Only logs here; the failed Result is still returned to the caller.
        horizonResults.onFailure { exception ->
            val errorText =
                "with exception: ${exception::class.java.simpleName}, " +
                    "Message: ${exception.message}, Options: ${
                        snapshotFactory.context.horizonState.let {
                            it.userOptions + it.locationContextHorizonOptions + it.warningsHorizonOptions
                        }.toString()
                    }"
            logWarning {
                "Failed to generate horizon for options ${
                    snapshotFactory.context.horizonState.let {
                        it.userOptions + it.locationContextHorizonOptions + it.warningsHorizonOptions
                    }.toString()
                }:$errorText"
            }
        }

        return horizonResults
    }

    /**
     * Inline with a lambda, so the message string is built only when the level is loggable.
     */
    private inline fun log(level: LogLevel, message: () -> String) {
        if (Logger.isLoggable(level)) {
            Logger.__writeln_internal_do_not_use__(NavigationContext.logClass, level, message(), null)
        }
    }

    private inline fun logVerbose(message: () -> String) = log(LogLevel.VERBOSE, message)

    private inline fun logInfo(message: () -> String) = log(LogLevel.INFO, message)

    private inline fun logWarning(message: () -> String) = log(LogLevel.WARN, message)
}
