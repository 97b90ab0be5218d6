/*
 * Prints six sapphire help lines for finding structures. The lines say the lookup costs levels,
 * costs nothing if no structure is found in range, and searches a 1000-block radius by default.
 * Extra radius costs 5 levels per 100 blocks, with partial hundreds rounded up, up to a 3000
 * radius. Only the text is sent here; this object works out no costs.
 */
package fit.d6.candy.plugin.tweaks

import com.catppuccin.Palette
import fit.d6.candy.api.command.CommandArgumentHelper
import fit.d6.candy.api.command.CommandContext
import fit.d6.candy.command.dsl.DslContexter
import net.kyori.adventure.text.Component

/**
 * Same function shape as the general find help. The contexter and helper arguments go unused.
 */
internal object FindStructureHelpExecutor : (DslContexter, CommandContext, CommandArgumentHelper) -> Int {

    override fun invoke(contexter: DslContexter, context: CommandContext, helper: CommandArgumentHelper): Int {

        val sender = context.sender

        sender.sendMessage(
            Component.text("(!) Candy::Find::Structure")
                .color(Palette.MOCHA.sapphire.color())
        )

        sender.sendMessage(
            Component.text("(!) | 消耗一定的经验等级以查询你想要的结构的位置")
                .color(Palette.MOCHA.sapphire.color())
        )

        sender.sendMessage(
            Component.text("(!) | 如果范围内未查找到结构则不消耗经验")
                .color(Palette.MOCHA.sapphire.color())
        )

        sender.sendMessage(
            Component.text("(!) | 基础范围以 1000 个方块为半径")
                .color(Palette.MOCHA.sapphire.color())
        )

        // Worked example of the stated rule: a 1250 radius is 250 blocks over the base, which
        // rounds up to 3 hundreds, so 15 extra levels.
        sender.sendMessage(
            Component.text("(!) | 如果需要更高的范围, 每 100 格方块多消耗 5 级经验, 不满 100 按 100 算")
                .color(Palette.MOCHA.sapphire.color())
        )

        // At the stated 3000 cap, the extra 2000 blocks make 20 hundreds, so 100 extra levels on
        // top of the base cost.
        sender.sendMessage(
            Component.text("(!) | 为了优化考虑, 最多仅能添加到 3000 格半径")
                .color(Palette.MOCHA.sapphire.color())
        )

        return 1

    }

}
