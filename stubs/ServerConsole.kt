// Stand-in for a Paper server's console, the plug-in's start: one world and one player, the plug-in loaded from
// plugin.yml and enabled as Paper does it, then each line read is an action of the player.
package stubs

import fit.d6.candy.api.command.CommandService
import io.papermc.paper.event.player.AsyncChatEvent
import net.kyori.adventure.text.Component
import net.kyori.adventure.text.serializer.ansi.ANSIComponentSerializer
import org.bukkit.Bukkit
import org.bukkit.GameMode
import org.bukkit.Location
import org.bukkit.Material
import org.bukkit.Server
import org.bukkit.World
import org.bukkit.block.data.Ageable
import org.bukkit.entity.Player
import org.bukkit.event.block.Action
import org.bukkit.event.entity.PlayerDeathEvent
import org.bukkit.event.player.PlayerInteractEvent
import org.bukkit.generator.structure.Structure
import org.bukkit.inventory.EquipmentSlot
import org.bukkit.inventory.ItemStack
import org.bukkit.plugin.java.JavaPlugin
import org.bukkit.util.StructureSearchResult

const val USAGE = "/<command> | tab <partial command> | chat <text> | level <n> | gamemode <mode> | tp <x> <y> <z> | " +
    "give <material> [amount] [offhand|bag] | block <x> <y> <z> [<material> [<age>]] | use <x> <y> <z> | " +
    "structure <key> <x> <z> | die | status | recipes"

class ServerConsole(seed: Long = 20261211) {
    val world = World(seed)
    val player = Player("Steve", Location(world, .0, 64.0, .0))
    val plugin: JavaPlugin

    init {
        // Each console replaces the shared server here, while real Bukkit lets its server
        // singleton be set only once and throws on a second set.
        Bukkit.server = Server()
        val description = javaClass.getResource("/plugin.yml")!!.readText()
        val main = Regex("(?m)^main: *(\\S+)").find(description)!!.groupValues[1]
        plugin = Class.forName(main).getDeclaredConstructor().newInstance() as JavaPlugin
        // Paper loads the plug-in through its own class loader and calls onLoad before onEnable,
        // but here the main class is taken from plugin.yml by a regex, built on the application
        // class loader, and only onEnable runs.
        plugin.onEnable()
    }

    fun run(line: String) {
        val words = line.trim().split(Regex(" +"))
        val rest = line.trimStart().substringAfter(" ")
        val events = Bukkit.getPluginManager()
        fun at(index: Int) = world.getBlockAt(words[index].toInt(), words[index + 1].toInt(), words[index + 2].toInt())
        try {
            when (words[0]) {
                "tab" -> CommandService.getService().getCommandManager().complete(player, rest.removePrefix("/"))
                    .forEach { (text, tooltip) -> println(text + (tooltip?.let { "  " + ansi(it) } ?: "")) }
                "chat" -> AsyncChatEvent(player, Component.text(rest)).also(events::callEvent)
                    .let { println(ansi(Component.text("<${player.name}> ").append(it.message()))) }
                "level" -> player.level = words[1].toInt()
                "gamemode" -> player.gameMode = GameMode.valueOf(words[1].uppercase())
                "tp" -> player.location = at(1).location
                "give" -> ItemStack(Material.valueOf(words[1].uppercase()), words.getOrElse(2) { "1" }.toInt()).let {
                    when (words.getOrNull(3)) {
                        null -> player.inventory.itemInMainHand = it
                        "offhand" -> player.inventory.itemInOffHand = it
                        "bag" -> player.inventory.slots[(1..35).first { i -> player.inventory.slots[i]?.type?.isAir != false }] = it
                        else -> throw IllegalArgumentException()
                    }
                }
                "block" -> at(1).run {
                    if (words.size > 4) type = Material.valueOf(words[4].uppercase())
                    if (words.size > 5) (blockData as? Ageable)?.age = words[5].toInt()
                    println("$type" + ((blockData as? Ageable)?.let { " age ${it.age}" } ?: ""))
                }
                "use" -> EquipmentSlot.values().forEach { events.callEvent(PlayerInteractEvent(player, Action.RIGHT_CLICK_BLOCK, at(1), it)) }
                "structure" -> world.structures += StructureSearchResult(
                    Structure.valueOf(words[1].uppercase()), Location(world, words[2].toDouble(), 64.0, words[3].toDouble())
                )
                "die" -> PlayerDeathEvent(player).also(events::callEvent)
                    .let { if (!it.isCancelled) player.health = .0; println("health ${player.health}") }
                "status" -> with(player) {
                    println("level $level, $gameMode, health $health, at $location (chunk ${chunk.x} ${chunk.z})")
                    println("main hand ${inventory.itemInMainHand}, off hand ${inventory.itemInOffHand}, inventory ${inventory.filterNotNull()}")
                    println("effects $activePotionEffects")
                }
                "recipes" -> Bukkit.server.recipes.forEach(::println)
                else -> if (words[0].startsWith("/")) CommandService.getService().getCommandManager().execute(player, line.trim().substring(1))
                else println(USAGE)
            }
        } catch (e: IllegalArgumentException) {
            println(USAGE)
        } catch (e: IndexOutOfBoundsException) {
            println(USAGE)
        }
    }

    private fun ansi(component: Component) = ANSIComponentSerializer.ansi().serialize(component)
}

fun main() {
    val console = ServerConsole()
    println("Candy Tweaks enabled; world seed ${console.world.seed}; ${console.player.name} stands at 0 64 0 in survival.")
    println(USAGE)
    generateSequence(::readLine).forEach(console::run)
}
