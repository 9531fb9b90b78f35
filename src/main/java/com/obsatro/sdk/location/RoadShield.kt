package com.obsatro.sdk.location

/**
 * Represents the content of the road shield's icon.
 *
 * @param fullRoadNumber The full text of the road shield.
 * @param shieldContent The content of the shield.
 * @param affixes The affixes on the shield.
 * @param stateCode The state code of the shield.
 * @param countryCode The country code of the shield.
 * @param reference A reference of an icon.
 */
class RoadShield(
    val fullRoadNumber: String,
    val shieldContent: String = "",
    val affixes: List<String> = emptyList(),
    val stateCode: String = "",
    val countryCode: String = "",
    val reference: String = "",
) {

    /**
     * An empty fullRoadNumber throws IllegalArgumentException. The private constructor delegates
     * here, so the rule holds for it too.
     */
    init {
        require(fullRoadNumber.isNotEmpty())
    }

    /**
     * A null iconReference is stored as an empty reference. The public iconReference getter then
     * wraps that empty string instead of returning null.
     */
    private constructor(
        fullRoadNumber: String,
        iconReference: IconReference?,
        shieldContent: String = "",
        affixes: List<String> = emptyList(),
        stateCode: String = "",
        countryCode: String = "",
    ) : this(
        fullRoadNumber = fullRoadNumber,
        shieldContent = shieldContent,
        affixes = affixes,
        stateCode = stateCode,
        countryCode = countryCode,
        reference = iconReference?.reference ?: "",
    )

    /**
     * All six stored fields take part. The iconReference property is derived from reference, so it
     * adds nothing to compare.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as RoadShield

        if (fullRoadNumber != other.fullRoadNumber) return false
        if (shieldContent != other.shieldContent) return false
        if (affixes != other.affixes) return false
        if (stateCode != other.stateCode) return false
        if (countryCode != other.countryCode) return false
        if (reference != other.reference) return false

        return true
    }

    /**
     * A reference of an icon.
     */
    val iconReference: IconReference
        get() = IconReference(reference)

    /**
     * This uses the same six fields as equals, keeping equal shields at equal hashes.
     */
    override fun hashCode(): Int {
        var result = fullRoadNumber.hashCode()
        result = 31 * result + shieldContent.hashCode()
        result = 31 * result + affixes.hashCode()
        result = 31 * result + stateCode.hashCode()
        result = 31 * result + countryCode.hashCode()
        result = 31 * result + reference.hashCode()
        return result
    }

    override fun toString(): String {
        return "RoadShield(fullRoadNumber=$fullRoadNumber, shieldContent=$shieldContent, affixes=$affixes, stateCode=$stateCode, countryCode=$countryCode, reference=$reference)"
    }
}
