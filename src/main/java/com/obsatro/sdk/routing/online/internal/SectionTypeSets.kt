package com.obsatro.sdk.routing.online.internal

import com.obsatro.sdk.routing.options.description.SectionType

/**
 * The sets of section types that the URL parameter writers request, in a form that Java code can
 * read: the companion values of the value class [SectionType] are not callable from Java.
 */
internal object SectionTypeSets {

    /**
     * The road shields and lanes sections, which are requested only with guidance.
     */
    @JvmField
    val roadShieldAndLaneSections: Set<SectionType> = setOf(SectionType.RoadShields, SectionType.Lanes)

    /**
     * Every section type the online routing service supports.
     */
    @JvmField
    val supportedSectionTypes: Set<SectionType> = setOf(
        SectionType.CarTrain,
        SectionType.Country,
        SectionType.Ferry,
        SectionType.Motorway,
        SectionType.Pedestrian,
        SectionType.TollRoad,
        SectionType.TollVignette,
        SectionType.Traffic,
        SectionType.VehicleRestricted,
        SectionType.Tunnel,
        SectionType.Carpool,
        SectionType.Urban,
        SectionType.Lanes,
        SectionType.SpeedLimit,
        SectionType.RoadShields,
        SectionType.Unpaved,
        SectionType.LowEmissionZone,
        SectionType.Toll,
        SectionType.ImportantRoadStretch,
    )
}
