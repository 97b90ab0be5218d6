/*
 * Prints the general help for the find command: a sapphire title line and one line saying that a
 * structure or biome lookup costs experience levels. It then returns 1.
 */
package fit.d6.candy.plugin.tweaks

import com.catppuccin.Palette
import fit.d6.candy.api.command.CommandArgumentHelper
import fit.d6.candy.api.command.CommandContext
import fit.d6.candy.command.dsl.DslContexter
import net.kyori.adventure.text.Component

/**
 * As an object of this function type, it can be passed wherever a three-argument executor
 * returning Int is accepted. The contexter and helper parameters are ignored.
 */
internal object FindHelpExecutor : (DslContexter, CommandContext, CommandArgumentHelper) -> Int {

    override fun invoke(contexter: DslContexter, context: CommandContext, helper: CommandArgumentHelper): Int {

        val sender = context.sender

        sender.sendMessage(
            Component.text("(!) Candy::Find")
                .color(Palette.MOCHA.sapphire.color())
        )

        sender.sendMessage(
            Component.text("(!) | 消耗一定的经验等级以查询你想要的结构/群系")
                .color(Palette.MOCHA.sapphire.color())
        )

        return 1

    }

}
