// Stand-in for the Candy command library (fit.d6.candy.api.command), written from the plug-in's calls:
// a command tree of literals and arguments that runs and completes typed lines.
package fit.d6.candy.api.command

import fit.d6.candy.command.dsl.ArgumentType
import fit.d6.candy.command.dsl.DslContexter
import net.kyori.adventure.text.Component
import net.kyori.adventure.text.format.NamedTextColor
import org.bukkit.command.CommandSender
import org.bukkit.entity.Player

object CommandService {
    fun getService() = this

    fun getCommandManager() = CommandManager
}

/** A node of a command tree: the command itself, a literal word, or an argument of [type]. */
class CommandBuilder(val name: String, val type: ArgumentType? = null) {
    val children = mutableListOf<CommandBuilder>()
    var executor: (DslContexter.(CommandContext, CommandArgumentHelper) -> Int)? = null
    var playerOnly = false
    var suggester: (DslContexter.(CommandContext, CommandArgumentHelper, CommandSuggestion) -> Unit)? = null
}

class CommandArgumentHelper(private val arguments: Map<String, Any>) {
    fun getString(name: String) = arguments.getValue(name) as String

    fun getInteger(name: String) = arguments.getValue(name) as Int
}

class CommandSuggestion {
    val suggestions = mutableListOf<Pair<String, Component?>>()

    fun suggests(text: String, tooltip: Component?) {
        suggestions += text to tooltip
    }
}

object CommandManager {
    private val commands = mutableMapOf<String, CommandBuilder>()

    /** The command answers to /name and /namespace:name. */
    fun register(namespace: String, command: CommandBuilder) {
        commands[command.name] = command
        commands["$namespace:${command.name}"] = command
    }

    /** Runs a typed line (without its slash) for the sender; a line that can't run gets a red message and returns 0. */
    fun execute(sender: CommandSender, line: String): Int {
        val arguments = mutableMapOf<String, Any>()
        val node = walk(line.trim().split(" "), arguments)
            ?: return fail(sender, "Unknown or invalid command: /$line")
        val executor = node.executor ?: return fail(sender, "Incomplete command: /$line")
        if (node.playerOnly && sender !is Player) return fail(sender, "Only a player can run /$line")
        return executor(DslContexter, context(sender), CommandArgumentHelper(arguments))
    }

    /** The literals and suggestions, with their tooltips, that fit the last word of a partly typed line. */
    fun complete(sender: CommandSender, line: String): List<Pair<String, Component?>> {
        val words = line.split(" ")
        val arguments = mutableMapOf<String, Any>()
        val suggestion = CommandSuggestion()
        if (words.size == 1) commands.keys.forEach { suggestion.suggests(it, null) }
        else walk(words.dropLast(1), arguments)?.children?.forEach {
            if (it.type == null) suggestion.suggests(it.name, null)
            else it.suggester?.invoke(DslContexter, context(sender), CommandArgumentHelper(arguments), suggestion)
        }
        return suggestion.suggestions.filter { it.first.startsWith(words.last()) }
    }

    /** Follows the words from the command down, a literal before an argument, keeping what the arguments parse to. */
    private fun walk(words: List<String>, arguments: MutableMap<String, Any>) =
        words.drop(1).fold(commands[words[0]]) { node, word ->
            node?.children?.firstOrNull { it.type == null && it.name == word }
                ?: node?.children?.firstOrNull { child ->
                    child.type?.parse(word)?.also { arguments[child.name] = it } != null
                }
        }

    private fun fail(sender: CommandSender, message: String): Int {
        sender.sendMessage(Component.text(message, NamedTextColor.RED))
        return 0
    }

    private fun context(sender: CommandSender) = object : CommandContext {
        override fun getSender() = sender

        override fun getPlayer() = sender as Player
    }
}
