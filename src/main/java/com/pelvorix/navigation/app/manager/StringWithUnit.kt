/*
 * Pairs a value text with a unit kind: getFormattedString adds a localized unit to the value, and
 * fromFormattedString parses "value unit" text back into this same object.
 */
package com.pelvorix.navigation.app.manager

data class StringWithUnit(var value: String = "", var unitType: UnitType = UnitType.Undefined){

    /**
     * Without brackets a space separates value and unit, otherwise " (" and ")" wrap the unit. For
     * example, "50" with Length and brackets gives "50 (" plus the small length unit plus ")". An
     * empty value gives "" whatever the unit.
     */
    fun getFormattedString(withBrackets: Boolean = false, localizationManager: LocalizationManager):String{
        var bracketStart = " "
        var bracketEnd = ""
        if(withBrackets){
            bracketStart = " ("
            bracketEnd = ")"
        }
        if(value.isNotEmpty()) {
            return when (unitType) {
                UnitType.Undefined -> value
                UnitType.Length -> value + bracketStart + localizationManager.getLocalizedLengthUnitSmall() + bracketEnd
                UnitType.Speed -> value + bracketStart + localizationManager.getLocalizedSpeedUnit() + bracketEnd
                UnitType.Weight -> value + bracketStart + localizationManager.getLocalizedWeightUnitSmall() + bracketEnd
                UnitType.WeightHeavy -> value + bracketStart + localizationManager.localizedWeightUnitBig + bracketEnd
            }
        }
        return ""
    }

    /**
     * "50 km/h" splits into two parts and gives value "50" with Speed. "50" or "1 000 kg" keep the
     * whole text as the value with Undefined.
     */
    fun fromFormattedString(formattedString: String): StringWithUnit {
        val pair = formattedString.split(" ")
        if(pair.size != 2){
            value = formattedString
            unitType = UnitType.Undefined
        } else {
            value = pair[0]
            unitType = getUnitType(pair[1])
        }
        return this
    }

    /**
     * Any unit text not listed maps to Undefined.
     */
    private fun getUnitType(unit: String): UnitType {
        return when(unit.trim()){
            "km/h", "mph" -> UnitType.Speed
            "m", "feet" -> UnitType.Length
            "kg", "lbs" -> UnitType.Weight
            "t" -> UnitType.WeightHeavy
            else -> UnitType.Undefined
        }
    }


}
