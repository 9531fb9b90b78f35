package com.obsatro.sdk.navigation.junctionviewengine.offline.internal

import com.obsatro.quantity.Distance
import com.obsatro.sdk.navigation.junctionviewengine.common.JunctionViewService
import com.obsatro.sdk.navigation.junctionviewengine.common.RequestMapper
import com.obsatro.sdk.navigation.junctionview.JunctionViewInformation
import com.obsatro.sdk.navigation.routeprojection.ProjectedRoute
import com.obsatro.sdk.routing.route.instruction.Instruction

/**
 * Class converting [Instruction] to [Result] with the side effect of
 * generating junction view through the service.
 *
 * @property service Service to get generator from.
 * @property route The [ProjectedRoute] along the [Instruction] to prefetch junction view for.
 * @property offset Route offset passed on to the request mapper.
 */
internal class JunctionViewGenerator(
    private val service: JunctionViewService,
    private val route: ProjectedRoute,
    private val offset: Distance,
) : (Instruction) -> List<JunctionViewInformation> {
    /**
     * Builds the request from instruction, route and offset, and returns the client's Result as
     * is, failures included; exceptions from the client are not caught here.
     */
    override fun invoke(instruction: Instruction): List<JunctionViewInformation> =
        service.junctionViewClient.generateJunctionViews(RequestMapper.toJunctionViewRequest(instruction, route, offset))
}
