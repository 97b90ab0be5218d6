// Stand-in for catppuccin-palette (com.catppuccin), which no registry here serves: the Mocha colours the plug-in uses.
package com.catppuccin

class Color(hex: Int) {
    val red = hex shr 16 and 0xff
    val green = hex shr 8 and 0xff
    val blue = hex and 0xff
}

class Flavor(
    val sapphire: Color, val red: Color, val peach: Color, val green: Color, val sky: Color,
    val teal: Color, val yellow: Color, val lavender: Color, val text: Color
)

object Palette {
    val MOCHA = Flavor(
        sapphire = Color(0x74c7ec), red = Color(0xf38ba8), peach = Color(0xfab387), green = Color(0xa6e3a1),
        sky = Color(0x89dceb), teal = Color(0x94e2d5), yellow = Color(0xf9e2af), lavender = Color(0xb4befe),
        text = Color(0xcdd6f4)
    )
}
