package com.obsatro.sdk.navigation.horizon.elements.dangerousgoodsrestriction

import com.obsatro.sdk.navigation.horizon.elements.HorizonElementType

/**
 * This class represents the type of [DangerousGoodsRestrictionElement].
 */
public object DangerousGoodsRestrictionElementType : HorizonElementType {
    /**
     * Singleton object, so equality is by identity; toString only names the type.
     */
    override fun toString(): String = "DangerousGoodsRestrictionElementType"
}
