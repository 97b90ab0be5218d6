/*
 * Configures a command builder with a handler that tells the invoking player whether their current
 * chunk is a slime chunk. The object is itself a function of the builder, so it can be passed
 * wherever such a configurator is expected.
 */
package fit.d6.candy.plugin.tweaks

import com.catppuccin.Palette
import fit.d6.candy.api.command.CommandBuilder
import fit.d6.candy.command.dsl.PlayerExecutor
import net.kyori.adventure.text.Component

internal object IsSlimeChunkCommand : (CommandBuilder) -> Unit {
    override fun invoke(command: CommandBuilder) {
        command.PlayerExecutor { context, _ ->
            val player = context.player

            // Only this middle word depends on the result: green for a slime chunk, red otherwise;
            // the text around it stays sky blue.
            val first = if (player.chunk.isSlimeChunk) {
                Component.text("是").color(Palette.MOCHA.green.color())
            } else {
                Component.text("不是").color(Palette.MOCHA.red.color())
            }

            player.sendMessage(Component.text("(!) 你当前的区块 ").color(Palette.MOCHA.sky.color()).append(first).append(Component.text(" 史莱姆区块").color(Palette.MOCHA.sky.color())))
            1
        }
    }
}
