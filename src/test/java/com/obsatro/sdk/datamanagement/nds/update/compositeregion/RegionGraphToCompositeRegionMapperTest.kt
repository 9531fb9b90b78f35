/*
 * Checks the mapper's path from a region graph to scheduled map operations: the graph result is
 * applied first, giving the graph whose roots the operations refer to, and uninstalling a root
 * without children must yield exactly one Uninstall operation for that same node id.
 */
package com.obsatro.sdk.datamanagement.nds.update.compositeregion

import com.obsatro.sdk.common.Result
import com.obsatro.sdk.datamanagement.nds.update.MapOperation
import com.obsatro.sdk.datamanagement.nds.update.MapOperationType
import com.obsatro.sdk.datamanagement.nds.update.RegionGraph
import com.obsatro.sdk.datamanagement.nds.update.RegionGraphNode
import com.obsatro.sdk.datamanagement.nds.update.RegionGraphNodeId
import org.junit.Assert.assertEquals
import org.junit.Test

class RegionGraphToCompositeRegionMapperTest {

    @Test
    fun topLevelRegionWithoutChildrenIsUninstalled() {
        // Both calls use this one mapper, and the graph is applied before operations are scheduled
        // on it.
        val mapper = RegionGraphToCompositeRegionMapper()
        val graph = mapper.applyRegionGraphResult(
            Result.success(RegionGraph(listOf(RegionGraphNode.createRegionGraphNode(RegionGraphNodeId("356"), "Malta")))),
        ).value()

        val operations = mapper.createScheduledOperations(
            listOf(CompositeRegionOperation(graph.roots.single().id, MapOperationType.Uninstall)),
        )

        assertEquals(listOf(MapOperation(MapOperationType.Uninstall, RegionGraphNodeId("356"))), operations)
    }
}
