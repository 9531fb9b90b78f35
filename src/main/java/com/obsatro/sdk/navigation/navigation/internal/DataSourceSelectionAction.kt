/*
 * Runs the data-store selection engine on a navigation snapshot and stores its chosen selection in
 * the session's settings state. The whole step runs inside runCatching, so any exception becomes a
 * failed Result that is logged at WARN when that level is enabled. A success logs the stored
 * selection at VERBOSE. When a previous selection exists and its active data source differs, an
 * ErrorCodeEvent carrying the new source, converted by toDataSource, is published before the old
 * value is overwritten.
 */
package com.obsatro.sdk.navigation.navigation.internal

import com.obsatro.sdk.common.event.Event
import com.obsatro.sdk.common.event.EventPublisher
import com.obsatro.sdk.logging.common.LogLevel
import com.obsatro.sdk.logging.logger.Logger
import com.obsatro.sdk.navigation.NavigationSnapshot
import com.obsatro.sdk.navigation.toDataSource

internal class DataSourceSelectionAction(private val parent: NavigationEngineHolder) :
    (NavigationSession, NavigationSnapshot, EventPublisher<Event>) -> Result<Unit?> {
    override fun invoke(
        session: NavigationSession,
        snapshot: NavigationSnapshot,
        eventPublisher: EventPublisher<Event>,
    ) = runCatching {
        // With no selection engine in the registry, nothing is selected, no event is published,
        // and the result is a success holding null.
        parent.engineInvoker.engineRegistry.dataStoreSelectionEngine?.let { engine ->
            if (Logger.isLoggable(LogLevel.VERBOSE)) {
                Logger.__writeln_internal_do_not_use__(
                    NavigationEngineHolder.logClass,
                    LogLevel.VERBOSE,
                    "handleDataStoreSelection()",
                    null,
                )
            }
            val preferences = session.context.settingsState
            val newDataSourceSelection = engine.select(snapshot)
            val oldDataSourceSelection = session.context.settingsState.dataSourceSelection
            // The first selection publishes no event, because the old value is still null.
            oldDataSourceSelection?.let {
                if (it.activeDataSource != newDataSourceSelection.activeDataSource) {
                    eventPublisher.publish(
                        ErrorCodeEvent(newDataSourceSelection.activeDataSource.toDataSource()),
                    )
                }
            }
            preferences.dataSourceSelection = newDataSourceSelection
        }
    }.onFailure { failure ->
        if (Logger.isLoggable(LogLevel.WARN)) {
            Logger.__writeln_internal_do_not_use__(
                NavigationEngineHolder.logClass,
                LogLevel.WARN,
                "Failed to select data store - ${failure.message}",
                null,
            )
        }
    }.onSuccess {
        if (Logger.isLoggable(LogLevel.VERBOSE)) {
            Logger.__writeln_internal_do_not_use__(
                NavigationEngineHolder.logClass,
                LogLevel.VERBOSE,
                "Successfully selected the data store: ${session.context.settingsState.dataSourceSelection}",
                null,
            )
        }
    }
}
