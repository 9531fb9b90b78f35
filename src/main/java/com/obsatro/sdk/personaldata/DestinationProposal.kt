package com.obsatro.sdk.personaldata

import com.obsatro.sdk.location.Place
import java.time.ZonedDateTime
import java.util.UUID

/**
 * A destination proposed to the user, for example one they recently drove to.
 *
 * @property place the proposed destination.
 * @property name the name shown for the proposal.
 * @property id unique identifier of the proposal.
 * @property creationTime when the proposal was created.
 * @property lastVisit when the destination was last visited, or `null`.
 */
data class DestinationProposal(
    val place: Place,
    val name: String = "",
    val id: UUID = UUID.randomUUID(),
    val creationTime: ZonedDateTime = ZonedDateTime.now(),
    val lastVisit: ZonedDateTime? = null,
)
