/*
 * Holds a fixed set of named colour pairs for StyleModeColors, each giving one ARGB value for the
 * main style mode and one for the dark mode.
 */
package com.obsatro.sdk.asset.internal.common

internal object ColorPalette {

    /**
     * Literals are written as 0xAARRGGBB longs and turned into Int with toInt, because values with
     * alpha 0xFF exceed Int.MAX_VALUE; the bits are kept, so 0xFFFFFFFF becomes -1.
     */
    val WHITE = StyleModeColors(main = 0xFFFFFFFF.toInt(), dark = 0xFFD0D0D0.toInt())
    /**
     * Black uses the same value in both modes.
     */
    val BLACK = StyleModeColors(main = 0xFF000000.toInt(), dark = 0xFF000000.toInt())
    val GREEN2 = StyleModeColors(main = 0xFF0E985A.toInt(), dark = 0xFF0B7B5A.toInt())
    val GREEN3 = StyleModeColors(main = 0xFF0B7F35.toInt(), dark = 0xFF0B7530.toInt())
    val YELLOW1 = StyleModeColors(main = 0xFFF8E71C.toInt(), dark = 0xFFCABC16.toInt())
    val YELLOW2 = StyleModeColors(main = 0xFFFCCA25.toInt(), dark = 0xFFCCA31E.toInt())
    val YELLOW3 = StyleModeColors(main = 0xFFFFAF2E.toInt(), dark = 0xFFCF8E25.toInt())
    val BLUE1 = StyleModeColors(main = 0xFF31AAFE.toInt(), dark = 0xFF278ACE.toInt())
    val BLUE2 = StyleModeColors(main = 0xFF1E57A1.toInt(), dark = 0xFF184682.toInt())
    val BLUE3 = StyleModeColors(main = 0xFF0073FF.toInt(), dark = 0xFF0054BA.toInt())
    val GREY1 = StyleModeColors(main = 0xFFD0D0D0.toInt(), dark = 0xFF989898.toInt())
    val GREY2 = StyleModeColors(main = 0xFF555555.toInt(), dark = 0xFF4A4A4A.toInt())
    val BROWN1 = StyleModeColors(main = 0xFFA26822.toInt(), dark = 0xFF704810.toInt())
    val BROWN2 = StyleModeColors(main = 0xFF543B3D.toInt(), dark = 0xFF3B292A.toInt())
    val RED = StyleModeColors(main = 0xFFD50000.toInt(), dark = 0xFFAC0000.toInt())
    val ORANGE = StyleModeColors(main = 0xFFFF7B2E.toInt(), dark = 0xFFD16729.toInt())
    /**
     * Alpha 0x80 makes this white about half opaque in both modes.
     */
    val ACCENT1 = StyleModeColors(main = 0x80FFFFFF.toInt(), dark = 0x80FFFFFF.toInt())
    val INDIGO = StyleModeColors(main = 0xFF2525CB.toInt(), dark = 0xFF1F1FAD.toInt())
    /**
     * All channels are zero, which fits in Int without conversion.
     */
    val TRANSPARENT = StyleModeColors(main = 0x00000000, dark = 0x00000000)
}
