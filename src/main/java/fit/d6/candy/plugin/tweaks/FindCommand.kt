/*
 * Builds the find command's tree: a bare /find, for players only, runs FindHelpExecutor, and the
 * structure and biome literals branch below it.
 */
package fit.d6.candy.plugin.tweaks

import fit.d6.candy.api.command.CommandBuilder
import fit.d6.candy.command.dsl.Literal
import fit.d6.candy.command.dsl.PlayerExecutor

internal object FindCommand : (CommandBuilder) -> Unit {
    override fun invoke(command: CommandBuilder) {
        command.PlayerExecutor(FindHelpExecutor)
        command.Literal("structure", FindStructureLiteral)
        command.Literal("biome", FindBiomeLiteral)
    }
}
