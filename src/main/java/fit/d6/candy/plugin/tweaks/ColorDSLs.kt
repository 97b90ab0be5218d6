/*
 * Converts a palette colour to an Adventure TextColor from its RGB channels.
 */
package fit.d6.candy.plugin.tweaks

import com.catppuccin.Color
import net.kyori.adventure.text.format.TextColor

fun Color.color(): TextColor = TextColor.color(red, green, blue)
