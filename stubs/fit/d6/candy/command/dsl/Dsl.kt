// Stand-in for the Candy command library's DSL (fit.d6.candy.command.dsl), written from the plug-in's calls.
package fit.d6.candy.command.dsl

import fit.d6.candy.api.command.CommandArgumentHelper
import fit.d6.candy.api.command.CommandBuilder
import fit.d6.candy.api.command.CommandContext
import fit.d6.candy.api.command.CommandSuggestion

/** The receiver of executors and suggesters. */
object DslContexter

/** Reads one typed word as an argument's value, or null when it doesn't fit. */
fun interface ArgumentType {
    fun parse(word: String): Any?
}

fun stringArg() = ArgumentType { it }

fun integerArg(min: Int, max: Int) = ArgumentType { word -> word.toIntOrNull()?.takeIf { it in min..max } }

fun Command(name: String, block: CommandBuilder.() -> Unit) = CommandBuilder(name).apply(block)

fun CommandBuilder.Literal(name: String, block: CommandBuilder.() -> Unit) {
    children += CommandBuilder(name).apply(block)
}

fun CommandBuilder.Argument(name: String, type: ArgumentType, block: CommandBuilder.() -> Unit) {
    children += CommandBuilder(name, type).apply(block)
}

fun CommandBuilder.Executor(executor: DslContexter.(CommandContext, CommandArgumentHelper) -> Int) {
    this.executor = executor
}

fun CommandBuilder.PlayerExecutor(executor: DslContexter.(CommandContext, CommandArgumentHelper) -> Int) {
    this.executor = executor
    playerOnly = true
}

fun CommandBuilder.Suggester(suggester: DslContexter.(CommandContext, CommandArgumentHelper, CommandSuggestion) -> Unit) {
    this.suggester = suggester
}
