/*
 * Supplies tab-completion suggestions for structures. It offers one suggestion for every entry of
 * StructureMappings.zhName, in that map's iteration order. Each suggestion's text is the entry
 * key's key.key. Its tooltip shows the mapped name in lavender, then the level cost from
 * StructureMappings.price inside plain-text parentheses.
 */
package fit.d6.candy.plugin.tweaks

import com.catppuccin.Palette
import fit.d6.candy.api.command.CommandArgumentHelper
import fit.d6.candy.api.command.CommandContext
import fit.d6.candy.api.command.CommandSuggestion
import fit.d6.candy.command.dsl.DslContexter
import fit.d6.candy.plugin.tweaks.util.StructureMappings
import net.kyori.adventure.text.Component

/**
 * Matches the four-argument Unit function shape, so the object can be given where a suggester is
 * expected. Only suggestion is used.
 */
internal object StructureSuggester :
    (DslContexter, CommandContext, CommandArgumentHelper, CommandSuggestion) -> Unit {

    override fun invoke(
        contexter: DslContexter,
        context: CommandContext,
        helper: CommandArgumentHelper,
        suggestion: CommandSuggestion
    ) {

        // The full list is rebuilt on every call; nothing here narrows it by what the player has
        // typed.
        StructureMappings.zhName.entries.forEach {

            suggestion.suggests(

                it.key.key.key,

                Component.text(it.value)
                    .color(Palette.MOCHA.lavender.color())
                    .append(
                        Component.text("(")
                            .color(Palette.MOCHA.text.color())
                    )
                    .append(
                        Component.text("${StructureMappings.price[it.key]} 级经验")
                            .color(Palette.MOCHA.green.color())
                    )
                    .append(
                        Component.text(")")
                            .color(Palette.MOCHA.text.color())
                    )

            )

        }

    }

}
