package com.obsatro.sdk.routing.options.guidance

/**
 * Phonetic alphabet options to use for displayable instruction phonetics.
 */
@JvmInline
value class InstructionPhoneticsType private constructor(private val value: Int) {
    /**
     * Matches on the backing Int. The labels are upper-case "LHP" and "IPA", and unknown values
     * print "Invalid".
     */
    override fun toString(): String = when (this) {
        None -> "None"
        Lhp -> "LHP"
        Ipa -> "IPA"
        else -> "Invalid"
    }

    /**
     * None can be obtained here, but GuidanceOptions rejects it in its init block.
     */
    companion object {
        /**
         * No phonetic notation.
         */
        val None = InstructionPhoneticsType(0)

        /**
         * Phonetic notation uses the LHP alphabet.
         */
        val Lhp = InstructionPhoneticsType(1)

        /**
         * Character-for-character phonetic notation uses the International Phonetic Alphabet.
         */
        val Ipa = InstructionPhoneticsType(2)
    }
}
