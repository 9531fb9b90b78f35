/*
 * Converts section locations between the routing model and the resume-snapshot protobuf message,
 * copying the start and end point indices and mapping each geometry point through ProtoConverters.
 */
package com.obsatro.sdk.navigation.navigation.internal

import com.obsatro.sdk.navigation.navigationresumesnapshot.protos.SectionsOuterClass
import com.obsatro.sdk.routing.route.section.SectionLocation

internal object SectionLocationMapper {
    /**
     * Despite its name, this builds the protobuf message from the model, the reverse of
     * toSectionLocation, and keeps the geometry points in order.
     */
    fun fromProto(location: SectionLocation): SectionsOuterClass.SectionLocation =
        SectionsOuterClass.SectionLocation
            .newBuilder()
            .setStartPointIndex(location.startPointIndex)
            .setEndPointIndex(location.endPointIndex)
            .addAllGeometry(location.geometry.map(ProtoConverters::toProtoPoint))
            .build()

    fun toSectionLocation(location: SectionsOuterClass.SectionLocation): SectionLocation =
        SectionLocation(
            startPointIndex = location.startPointIndex,
            endPointIndex = location.endPointIndex,
            geometry = location.geometryList.map(ProtoConverters::toGeoPoint),
        )
}
