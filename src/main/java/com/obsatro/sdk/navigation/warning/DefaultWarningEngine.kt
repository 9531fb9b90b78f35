/*
 * Turns a navigation snapshot and its horizon results into warnings by asking each detector in
 * turn, keeping the non-null results and sorting them by announcement priority. A closed flag
 * guards the calls, an atomic flag can silence all output, and the language list is fetched only
 * once.
 */
package com.obsatro.sdk.navigation.warning

import com.obsatro.sdk.navigation.NavigationSnapshot
import com.obsatro.sdk.navigation.horizon.HorizonResult
import com.obsatro.sdk.navigation.verbalmessagegeneration.VerbalMessageGenerator
import java.util.Locale
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.comparisons.compareBy
import kotlin.comparisons.naturalOrder
import kotlin.comparisons.nullsLast

internal class DefaultWarningEngine(
    private val verbalMessageGenerator: VerbalMessageGenerator,
    private val detectors: List<WarningDetector>,
) : WarningEngine {
    /**
     * Set by close. After that, generateWarnings and announcementsEnabled throw
     * IllegalStateException, and repeat close calls return early so the generator is closed once.
     */
    private var closed = false

    private val announcementsEnabledFlag = AtomicBoolean(true)

    private val availableLanguagesLazy = lazy { verbalMessageGenerator.warningTextGenerator.availableLanguages }

    override fun close() {
        if (closed) return

        verbalMessageGenerator.close()
        closed = true
    }

    override fun generateWarnings(navigationSnapshot: NavigationSnapshot, horizonResults: List<HorizonResult>): List<Warning> {
        check(!closed) { "Instance has been closed." }

        // Disabled announcements skip every detector and yield an empty list.
        if (!announcementsEnabledFlag.get()) {
            return emptyList()
        }

        // Detectors that return null add nothing. The stable sort puts ascending priorityType
        // first and warnings with no announcement or no priority last, and ties keep detector
        // order.
        return detectors
            .fold(mutableListOf<Warning>()) { warnings, warningDetector ->
                warningDetector.detect(navigationSnapshot, horizonResults)
                    ?.let {
                        warnings.add(it)
                    }
                warnings
            }.sortedWith(compareBy(nullsLast(naturalOrder())) { it.announcement?.priorityType })
    }

    override var announcementsEnabled: Boolean
        get() {
            check(!closed) { "Instance has been closed." }

            return announcementsEnabledFlag.get()
        }
        set(value) {
            check(!closed) { "Instance has been closed." }

            announcementsEnabledFlag.set(value)
        }

    override val availableLanguages: List<Locale>
            get() = availableLanguagesLazy.value
}
