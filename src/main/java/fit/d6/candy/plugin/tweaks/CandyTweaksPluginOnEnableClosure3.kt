package fit.d6.candy.plugin.tweaks

import fit.d6.candy.api.command.CommandBuilder
import fit.d6.candy.command.dsl.Literal
import fit.d6.candy.command.dsl.PlayerExecutor

internal object CandyTweaksPluginOnEnableClosure3 : (CommandBuilder) -> Unit {
    override fun invoke(command: CommandBuilder) {
        command.PlayerExecutor(CandyTweaksPluginOnEnableClosure3x1)
        command.Literal("structure", CandyTweaksPluginOnEnableClosure3x2)
        command.Literal("biome", CandyTweaksPluginOnEnableClosure3x3)
    }
}
