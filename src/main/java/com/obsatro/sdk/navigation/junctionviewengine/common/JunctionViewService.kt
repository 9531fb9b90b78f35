/*
 * Turns a navigation snapshot into junction views for the upcoming instruction, served from a
 * cache that is filled in the background. generateJunctionViews checks the trip state and selects
 * up to two next instructions. It has the store prefetch views for them through a
 * JunctionViewGenerator, then returns what is already cached for the first instruction if the
 * guidance phase allows it. Because prefetching is asynchronous, calls can return an empty list
 * until the background fetch has finished. The coroutine scope and store live as long as the
 * service and are torn down in close.
 */
package com.obsatro.sdk.navigation.junctionviewengine.common

import com.obsatro.quantity.Distance
import com.obsatro.sdk.logging.logger.Logger
import com.obsatro.sdk.navigation.NavigationSnapshot
import com.obsatro.sdk.navigation.TripSnapshot
import com.obsatro.sdk.navigation.guidance.InstructionPhase
import com.obsatro.sdk.navigation.junctionview.JunctionViewInformation
import com.obsatro.sdk.navigation.junctionviewengine.offline.internal.JunctionViewGenerator
import com.obsatro.sdk.navigation.junctionviewengine.offline.internal.StoreCloser
import com.obsatro.sdk.navigation.routeprojection.ProjectedRoute
import com.obsatro.sdk.routing.route.instruction.Instruction
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel

internal class JunctionViewService(
    val junctionViewClient: JunctionViewClient,
) : AutoCloseable {

    /**
     * Background fetches run on the IO dispatcher in a scope owned by this service, which close
     * cancels.
     */
    private val scope = CoroutineScope(Dispatchers.IO + CoroutineName("JunctionViewService"))
    /**
     * The store launches its prefetch jobs in this same scope, so they are children of the
     * service's Job.
     */
    val store = JunctionViewStore(scope)

    /**
     * Generates junction views based on the current navigation state.
     * @param snapshot The current navigation snapshot containing information about the route and navigation state.
     * @return A list of JunctionViewInformation objects representing the junction views.
     *
     * This method first checks if the preconditions for generating junction views are fulfilled.
     * If not, it returns an empty list.
     * If preconditions are met, it prepares and returns a list of junction views.
     */
    fun generateJunctionViews(
        snapshot: NavigationSnapshot,
    ): List<JunctionViewInformation> {
        Logger.d(TAG) { "generateJunctionViews()" }
        val tripSnapshot = snapshot.tripSnapshot
        if (!preconditionsFulfilled(tripSnapshot)) {
            return emptyList()
        }
        // The non-null assertions rely on preconditionsFulfilled having already ruled out a null
        // trip snapshot and a null projection.
        val projectedRoute = tripSnapshot!!.activeRoute.projection!!
        // Example: 7 m becomes zero, while 10 m and above pass through unchanged, because the
        // comparison is strict.
        val distanceAlongRoute = tripSnapshot.activeRoute.routeProgress.distanceAlongRoute.let { distance ->
            // Distances below DEPARTURE_INSTRUCTION_THRESHOLD are treated as zero
            if (distance < DEPARTURE_INSTRUCTION_THRESHOLD) {
                Distance.ZERO
            } else {
                distance
            }
        }
        val instructions = InstructionsSelector.nextInstructions(
            distanceAlongRoute = distanceAlongRoute,
            route = tripSnapshot.activeRoute.routePlan.route,
            projectedRouteSections = projectedRoute.sections,
        )
        if (instructions.isEmpty()) {
            Logger.d(TAG) { "No instructions selected, distanceAlongRoute: $distanceAlongRoute" }
            return emptyList()
        }
        // Prefetching happens before the phase check, so the cache keeps filling and stale entries
        // keep being evicted even while the phase does not allow showing views.
        prefetchJunctionViews(instructions, projectedRoute, distanceAlongRoute)
        val firstInstruction = instructions.first()
        // A missing guidance snapshot or phase ends the call with an empty list, but only after
        // prefetching has been started.
        val instructionPhase = tripSnapshot.guidanceSnapshot?.instructionPhase ?: run {
            Logger.d(TAG) { "InstructionPhase is not available" }
            return emptyList()
        }

        // Only the first instruction's views are returned; the second instruction is prefetched so
        // its views are ready once it becomes the first.
        return selectJunctionViews(firstInstruction, instructionPhase)
    }

    /**
     * The checks run in order, so the log names the first failing reason. A deviated or finished
     * trip yields no views even when a projection exists.
     */
    private fun preconditionsFulfilled(snapshot: TripSnapshot?) =
        when {
            snapshot == null -> {
                Logger.d(TAG) { "TripSnapshot is not available" }
                false
            }

            snapshot.hasDeviated -> {
                Logger.d(TAG) { "Route has deviated" }
                false
            }

            snapshot.hasReachedDestination -> {
                Logger.d(TAG) { "Destination has reached" }
                false
            }

            snapshot.activeRoute.projection == null -> {
                Logger.d(TAG) { "ProjectedRoute is not available" }
                false
            }

            else -> {
                true
            }
        }

    private fun prefetchJunctionViews(
        instructions: List<Instruction>,
        projection: ProjectedRoute,
        distanceAlongRoute: Distance,
    ) {
        // The generator is given this service, the projection and the adjusted distance, and
        // serves as the fetch function the store calls once per uncached instruction.
        store.prefetchJunctionViews(
            instructions,
            JunctionViewGenerator(this, projection, distanceAlongRoute),
        )
    }

    private fun selectJunctionViews(
        firstInstruction: Instruction,
        instructionPhase: InstructionPhase,
    ): List<JunctionViewInformation> {
        // Views are returned only in the Main or Confirmation phase; any other phase, or a first
        // instruction with nothing cached yet, gives an empty list.
        val suitablePhase = instructionPhase.takeIf { isSuitable(instructionPhase) }
        val availableJunctionViews = suitablePhase?.let { store.getJunctionViews(firstInstruction) }

        return availableJunctionViews ?: emptyList()
    }

    private fun isSuitable(instructionPhase: InstructionPhase) =
        (instructionPhase == InstructionPhase.Main) ||
            (instructionPhase == InstructionPhase.Confirmation)

    override fun close() {
        // The handler is registered before cancelling, so StoreCloser runs once the scope's job
        // and its child fetches have completed rather than while they may still write to the
        // store.
        scope.coroutineContext[Job]?.invokeOnCompletion(StoreCloser(this))
        scope.cancel()
    }

    companion object {
        private val TAG = JunctionViewService::class
        internal val DEPARTURE_INSTRUCTION_THRESHOLD = Distance.meters(10)
    }
}
