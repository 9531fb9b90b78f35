package com.obsatro.sdk.routing.online.internal;

import com.obsatro.sdk.routing.options.guidance.InstructionPhoneticsType;

public abstract class InstructionPhoneticsConverter {

    /**
     * Maps the None, Lhp and Ipa types to "none", "LHP" and "IPA", with case exactly as written.
     * Any other value throws IllegalArgumentException, so each new type needs its own branch here.
     */
    public static String toStringValue(int type) {
        if (InstructionPhoneticsType.equals_impl0(type, InstructionPhoneticsType.Companion.getNone_nLdjiUk())) {
            return "none";
        } else if (InstructionPhoneticsType.equals_impl0(type, InstructionPhoneticsType.Companion.getLhp_nLdjiUk())) {
            return "LHP";
        } else if (InstructionPhoneticsType.equals_impl0(type, InstructionPhoneticsType.Companion.getIpa_nLdjiUk())) {
            return "IPA";
        } else {
            throw new IllegalArgumentException("Unsupported instruction phonetics type. It can't be converted to string.");
        }
    }
}
