/*
 * Registers an executor on the given command literal that ignores all arguments, sends the sender
 * a fixed sapphire-coloured text message, and returns 1 as the command result.
 */
package fit.d6.candy.plugin.tweaks

import com.catppuccin.Palette
import fit.d6.candy.api.command.CommandBuilder
import fit.d6.candy.command.dsl.Executor
import net.kyori.adventure.text.Component

internal object FindBiomeLiteral : (CommandBuilder) -> Unit {
    override fun invoke(literal: CommandBuilder) {
        literal.Executor { context, _ ->
            val sender = context.sender
            sender.sendMessage(
                Component.text("(!) 敬请期待...")
                    .color(Palette.MOCHA.sapphire.color())
            )
            1
        }
    }
}
