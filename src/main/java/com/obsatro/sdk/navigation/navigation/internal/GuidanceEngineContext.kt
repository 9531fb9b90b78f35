/*
 * Holds the session writer, telemetry client, announcement manager and clock that guidance
 * generation reads, plus a shared log tag.
 */
package com.obsatro.sdk.navigation.navigation.internal

import com.obsatro.sdk.common.time.SystemClockTimeProvider

internal class GuidanceEngineContext(
    val engineInvoker: NavigationSessionWriter,
    val navigationTelemetryClient: NavigationTelemetryClient,
    val announcementConflictResolver: AnnouncementManager,
    val timeProvider: SystemClockTimeProvider,
) {
    companion object {
        // Log tag used while handling guidance generation.
        val logClass = GuidanceEngineContext::class
    }
}
