/*
 * Caches junction views per instruction and fills the cache in coroutines launched on the given
 * scope. prefetchJunctionViews starts a fetch for each instruction that is neither cached nor in
 * flight, then evicts cached entries for instructions not in the current list. getJunctionViews
 * only reads the cache and returns null when nothing is stored yet.
 */
package com.obsatro.sdk.navigation.junctionviewengine.common

import com.obsatro.sdk.logging.logger.Logger
import com.obsatro.sdk.navigation.junctionview.JunctionViewInformation
import com.obsatro.sdk.routing.route.instruction.Instruction
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArraySet
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class JunctionViewStore(
    private val coroutineScope: CoroutineScope,
) : AutoCloseable {

    val junctionViewCache = ConcurrentHashMap<Instruction, List<JunctionViewInformation>>()
    val instructionsInProgress = CopyOnWriteArraySet<Instruction>()

    fun prefetchJunctionViews(
        instructions: List<Instruction>,
        fetchJunctionViews: (instruction: Instruction) -> List<JunctionViewInformation>,
    ) {
        instructions.filter { instruction ->
            !junctionViewCache.containsKey(instruction) && !instructionsInProgress.contains(instruction)
        }.forEach { instruction ->
            coroutineScope.launch {
                // If fetchJunctionViews throws, finally still clears the in-progress mark and
                // nothing is cached, so a later call retries that instruction.
                instructionsInProgress.add(instruction)
                try {
                    junctionViewCache[instruction] = fetchJunctionViews(instruction)
                } finally {
                    instructionsInProgress.remove(instruction)
                }
            }
        }

        // Eviction runs right after launching, so the cache keeps only instructions from the
        // latest call. A fetch finishing after its instruction was dropped still adds its entry,
        // and the next call removes it.
        cleanUpJunctionViews(instructions)
    }

    fun getJunctionViews(instruction: Instruction): List<JunctionViewInformation>? =
        junctionViewCache[instruction]

    private fun cleanUpJunctionViews(instructions: List<Instruction>) {
        junctionViewCache.keys.filter { it !in instructions }
            .forEach {
                junctionViewCache.remove(it)
                Logger.d(TAG) { "Junction Views are removed for instruction $it" }
            }
    }

    override fun close() {
        // Only the cache is cleared; in-progress marks and any running fetches are left untouched.
        junctionViewCache.clear()
    }

    companion object {
        val TAG = JunctionViewStore::class
    }
}
