package com.obsatro.sdk.map.display.dataprovider.offline.bindings

/**
 * Describes the vehicle that map tiles with restrictions are made for. Enum ordinals are passed to
 * native code, so the order of their constants is fixed.
 */
internal interface NativeTravelModeProfileBuilderInterface : AutoCloseable {
    fun setTravelMode(mode: TravelMode)

    fun setVehicleWeight(weight: Int)

    fun setVehicleAxleWeight(axleWeight: Int)

    fun setVehicleLength(length: Float)

    fun setVehicleWidth(width: Float)

    fun setVehicleHeight(height: Float)

    fun setAdrCategory(adrCategory: AdrCategory)

    fun setGeneralLoadType(generalLoadType: GeneralLoadType)

    fun setDangerousGoodsLoadType(dangerousGoodsLoadType: DangerousGoodsLoadType)

    fun setCommercialVehicle(isCommercialVehicle: Boolean)

    enum class TravelMode {
        Car,
        Truck,
        Taxi,
        Bus,
        Van,
        Motorcycle,
        Bicycle,
        Pedestrian,
        Other,
    }

    /**
     * The tunnel category of the ADR agreement for the dangerous goods carried.
     */
    enum class AdrCategory {
        B,
        C,
        D,
        E,
    }

    enum class GeneralLoadType {
        GeneralHazardousMaterials,
        ExplosiveMaterials,
        GoodsHarmfulToWater,
    }

    /**
     * The classes of dangerous goods, in the order of their UN class numbers.
     */
    enum class DangerousGoodsLoadType {
        Explosives,
        Gasses,
        FlammableLiquids,
        FlammableSolids,
        OxidizingAndOrganicSubstance,
        ToxicAndInfectiousSubstance,
        RadioactiveMaterial,
        Corrosives,
        MiscellaneousDangerousGoods,
    }
}
