/*
 * Sets the plugin up when the server enables it. It fetches the command service once, registers
 * four commands through it, then registers the two event listeners, then the crafting recipes. The
 * "candy" command prints a two-line banner to whoever ran it. "clearchat" pushes the caller's chat
 * out of view. "find" and "isslimechunk" take prebuilt definitions instead of inline blocks.
 * getInstance lets other code reach the running plugin object without keeping a reference to it.
 */
package fit.d6.candy.plugin.tweaks

import fit.d6.candy.api.command.CommandService
import fit.d6.candy.command.dsl.Command
import fit.d6.candy.command.dsl.Executor
import fit.d6.candy.command.dsl.PlayerExecutor
import fit.d6.candy.plugin.tweaks.listener.PlantsListener
import fit.d6.candy.plugin.tweaks.listener.PlayerListener
import net.kyori.adventure.text.Component
import com.catppuccin.Palette
import org.bukkit.Bukkit
import org.bukkit.plugin.java.JavaPlugin

class CandyTweaksPlugin : JavaPlugin() {

    companion object {

        /**
         * Exposes getInstance as a static method to Java callers, so they need no Companion
         * reference.
         */
        @JvmStatic
        fun getInstance(): CandyTweaksPlugin {
            // JavaPlugin.getPlugin finds the instance through the plugin class loader, so this
            // works only after Bukkit has loaded this plugin.
            return getPlugin(CandyTweaksPlugin::class.java)
        }

    }

    override fun onEnable() {

        // The same service handle is reused for every registration below.
        val commandService = CommandService.getService()

        // The first register argument is "candy" here but "dsmp" for the other three commands, so
        // this command is grouped apart from them.
        commandService.getCommandManager().register("candy", Command("candy") {

            // The plain Executor accepts any sender, console included, because it only sends
            // messages and needs no player.
            Executor { context, _ ->

                val sender = context.sender

                sender.sendMessage(
                    Component.text("|           Candy Tweaks            |")
                        .color(Palette.MOCHA.sapphire.color())
                )

                sender.sendMessage(
                    Component.text("|        Powered by Jane Doe        |")
                        .color(Palette.MOCHA.sapphire.color())
                )

                // There is no failure branch, so every run of this executor yields 1.
                1

            }

        })

        commandService.getCommandManager().register("dsmp", Command("clearchat") {

            // PlayerExecutor is used because getPlayer is needed. The message goes to that player
            // alone, so other players keep their chat.
            PlayerExecutor { context, _ ->

                val player = context.getPlayer()

                // Pushes the visible chat history out of view with blank lines
                player.sendMessage(
                    Component.text(" ").appendNewline()
                        .append(Component.text(" ")).appendNewline()
                        .append(Component.text(" ")).appendNewline()
                        .append(Component.text(" ")).appendNewline()
                        .append(Component.text(" ")).appendNewline()
                        .append(Component.text(" ")).appendNewline()
                        .append(Component.text(" ")).appendNewline()
                        .append(Component.text(" ")).appendNewline()
                        .append(Component.text(" ")).appendNewline()
                        .append(Component.text(" ")).appendNewline()
                        .append(Component.text(" ")).appendNewline()
                        .append(Component.text(" ")).appendNewline()
                        .append(Component.text(" ")).appendNewline()
                        .append(Component.text(" ")).appendNewline()
                        .append(Component.text(" ")).appendNewline()
                        .append(Component.text(" ")).appendNewline()
                        .append(Component.text(" ")).appendNewline()
                        .append(Component.text(" ")).appendNewline()
                        .append(Component.text(" ")).appendNewline()
                        .append(Component.text(" ")).appendNewline()
                        .append(Component.text(" ")).appendNewline()
                        .append(Component.text(" ")).appendNewline()
                        .append(Component.text(" ")).appendNewline()
                )

                // The chain has 23 space components, each followed by a newline, so one message
                // fills at least 23 chat lines.
                1

            }

        })

        // Both commands pass an existing handler as the second Command argument instead of
        // building one inline.
        commandService.getCommandManager().register("dsmp", Command("find", FindCommand))
        commandService.getCommandManager().register("dsmp", Command("isslimechunk", IsSlimeChunkCommand))

        // Listeners are registered with this plugin as owner, so Bukkit drops them when the plugin
        // is disabled.
        Bukkit.getPluginManager().registerEvents(PlantsListener, this)
        Bukkit.getPluginManager().registerEvents(PlayerListener, this)

        // Runs on each enable, after the commands and listeners are in place.
        RecipeManager.registerRecipes()

    }

}
