package com.obsatro.sdk.personaldata

import com.obsatro.sdk.location.Place

/**
 * Contains various type of proposals, like [DestinationProposal].
 * This class is subject to extension in the future.
 */
class Proposals(
    destinationProposals: Set<DestinationProposal> = emptySet()
) {
    /**
     * Only one [DestinationProposal] can be supported. If there are more than one in the set, for accessing
     * it the first one with the latest creationTime will be chosen.
     * Getting the value returns a single [DestinationProposal] if exists. If does not exist then null.
     * If no [DestinationProposal] wants to be passed, then the value just needs to be set to null.
     */
    var destinationProposal: DestinationProposal?
        /**
         * If no [DestinationProposal] exists in the set, null will be returned.
         * If one exists, it will return that one.
         * If there are more than one, it will return the one with the latest creationTime.
         */
        get() = destinationProposals.maxByOrNull { it.creationTime }

        /**
         * If the [DestinationProposal] argument is null, the current [DestinationProposal] is removed from the set.
         * Otherwise, it will be added to the set.
         */
        internal set(value) {
            // A non-null value is added to the set, merging with an equal proposal. Null removes
            // whichever proposal the getter returns, which is the one with the latest
            // creationTime.
            destinationProposals = value?.let { proposal ->
                destinationProposals.plus(proposal)
            } ?: destinationProposals.filterNot {
                // Reads the getter against the set as it was before this assignment.
                it == destinationProposal
            }.toSet()
        }

    var destinationProposals = emptySet<DestinationProposal>()

    /**
     * Runs after the initializer of the property above, so the constructor argument replaces the
     * empty set. Moving this block above that declaration would reset it to empty.
     */
    init {
        this.destinationProposals = destinationProposals
    }

    /**
     * Creates a [DestinationProposal] with the maximum allowed accuracy level.
     * @param place destination proposal place
     * @param name name of the destination proposal
     */
    fun createDestinationProposal(
        place: Place,
        name: String = ""
    ) = DestinationProposal(place, name).apply {
        // Adds the new proposal to this container's set and returns it.
        destinationProposals = destinationProposals.plus(this)
    }

    /**
     * Removes destination proposal
     * @param destinationProposal destination proposal to remove
     * @return true if operation was successful
     */
    fun removeDestinationProposal(destinationProposal: DestinationProposal): Boolean =
        destinationProposals.find { it == destinationProposal }?.also {
            // A match is removed from the set. The result is true only when a match was found.
            destinationProposals = destinationProposals.minus(it)
        } != null

    /**
     * Convenience constructor for one destination proposal
     */
    constructor(destinationProposal: DestinationProposal) : this(setOf(destinationProposal))

    internal fun copy(): Proposals = Proposals(
        destinationProposals = destinationProposals
    )
}
