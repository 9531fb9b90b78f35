/*
 * Collects a travel mode and vehicle profile in a native object, which restriction-aware tile
 * fetches read through its handle. The native instance is created as soon as the builder is
 * constructed, and each setter forwards its value straight to that instance. Calling close
 * destroys the native instance. Enums cross JNI as their ordinal, so reordering enum constants
 * changes what native code receives.
 */
package com.obsatro.sdk.map.display.dataprovider.offline.bindings

import com.obsatro.sdk.common.nativelibraryloader.NativeLibraryLoader

internal class NativeTravelModeProfileBuilder : NativeTravelModeProfileBuilderInterface {

    /**
     * Handle to the native object.
     */
    internal var nativeObjectHandle: Long = createInstance()

    override fun close() {
        // Providers that were given this handle must not use it after this call.
        destroyInstance(nativeObjectHandle)
    }

    override fun setTravelMode(mode: NativeTravelModeProfileBuilderInterface.TravelMode) {
        // For example, the first TravelMode constant is sent as 0 and the second as 1.
        setTravelMode(nativeObjectHandle, mode.ordinal)
    }

    override fun setVehicleWeight(weight: Int) {
        setVehicleWeight(nativeObjectHandle, weight)
    }

    override fun setVehicleAxleWeight(axleWeight: Int) {
        setVehicleAxleWeight(nativeObjectHandle, axleWeight)
    }

    override fun setVehicleLength(length: Float) {
        // Length, width and height go to native code as Float while weights go as Int; this side
        // does no unit conversion.
        setVehicleLength(nativeObjectHandle, length)
    }

    override fun setVehicleWidth(width: Float) {
        setVehicleWidth(nativeObjectHandle, width)
    }

    override fun setVehicleHeight(height: Float) {
        setVehicleHeight(nativeObjectHandle, height)
    }

    override fun setAdrCategory(adrCategory: NativeTravelModeProfileBuilderInterface.AdrCategory) {
        setAdrCategory(nativeObjectHandle, adrCategory.ordinal)
    }

    override fun setGeneralLoadType(generalLoadType: NativeTravelModeProfileBuilderInterface.GeneralLoadType) {
        setGeneralLoadType(nativeObjectHandle, generalLoadType.ordinal)
    }

    override fun setDangerousGoodsLoadType(dangerousGoodsLoadType: NativeTravelModeProfileBuilderInterface.DangerousGoodsLoadType) {
        setDangerousGoodsLoadType(nativeObjectHandle, dangerousGoodsLoadType.ordinal)
    }

    override fun setCommercialVehicle(isCommercialVehicle: Boolean) {
        setCommercialVehicle(nativeObjectHandle, isCommercialVehicle)
    }

    companion object {
        init {
            // This runs when the class is first initialized, so the library is loaded before the
            // field initializer calls createInstance.
            NativeLibraryLoader.load("tomtom-navsdk")
        }
    }


    external fun createInstance(): Long
    external fun destroyInstance(nativeObjectHandle: Long)
    external fun setTravelMode(nativeObjectHandle: Long, mode: Int)
    external fun setVehicleWeight(nativeObjectHandle: Long, weight: Int)
    external fun setVehicleAxleWeight(nativeObjectHandle: Long, axleWeight: Int)
    external fun setVehicleLength(nativeObjectHandle: Long, length: Float)
    external fun setVehicleWidth(nativeObjectHandle: Long, width: Float)
    external fun setVehicleHeight(nativeObjectHandle: Long, height: Float)
    external fun setAdrCategory(nativeObjectHandle: Long, adrCategory: Int)
    external fun setGeneralLoadType(nativeObjectHandle: Long, generalLoadType: Int)
    external fun setDangerousGoodsLoadType(nativeObjectHandle: Long, dangerousGoodsLoadType: Int)
    external fun setCommercialVehicle(nativeObjectHandle: Long, isCommercialVehicle: Boolean)
}
