/*
 * Checks the plug-in end to end. Each test sends console lines and slash commands through
 * server.run in order. It then reads what the player was sent, flattened to plain text, along with
 * the player's level, inventory, blocks and effects. The helpers turn Components into strings and
 * sample sugar cane columns. The tests cover the commands and their prices, completion, bone meal,
 * chat, totems and recipes.
 */
package fit.d6.candy.plugin.tweaks

import com.catppuccin.Palette
import fit.d6.candy.api.command.CommandService
import io.papermc.paper.event.player.AsyncChatEvent
import net.kyori.adventure.text.Component
import net.kyori.adventure.text.TextComponent
import net.kyori.adventure.text.event.ClickEvent
import net.kyori.adventure.text.format.NamedTextColor
import org.bukkit.Bukkit
import org.bukkit.Material
import org.bukkit.block.data.Ageable
import org.bukkit.command.CommandSender
import org.bukkit.inventory.FurnaceRecipe
import org.bukkit.inventory.RecipeChoice
import org.bukkit.inventory.ShapedRecipe
import org.bukkit.inventory.ShapelessRecipe
import org.bukkit.potion.PotionEffect
import org.bukkit.potion.PotionEffectType
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertSame
import org.junit.jupiter.api.Test
import stubs.ServerConsole

/** Each test starts the plug-in as the stand-in server console does, and plays the player's part through it. */
class CandyTweaksPluginTest {
    /**
     * JUnit makes a new instance for each test method, so each test builds its own ServerConsole.
     */
    private val server = ServerConsole()
    private val player = server.player
    /**
     * The colour that find structure failures are expected to carry, compared against each
     * message's own colour.
     */
    private val red = Palette.MOCHA.red.color()

    private fun run(vararg lines: String) = lines.forEach(server::run)

    /**
     * Joins a TextComponent's own content with its children's text, depth first; any other kind of
     * component adds only its children's text.
     */
    private fun Component.plain(): String =
        (this as? TextComponent)?.content().orEmpty() + children().joinToString("") { it.plain() }

    private fun said() = player.messages.map { it.plain() }

    /**
     * One Boolean for each y from 64 to 67 at column x, z 0, true where the block is sugar cane; a
     * cane three high reads true, true, true, false.
     */
    private fun cane(x: Int) = (64..67).map { server.world.getBlockAt(x, it, 0).type == Material.SUGAR_CANE }

    @Test
    fun `the plug-in is enabled from plugin yml and found by getInstance`() {
        assertSame(server.plugin, CandyTweaksPlugin.getInstance())
    }

    @Test
    fun `candy shows the banner`() {
        run("/candy:candy")
        assertEquals(listOf("|           Candy Tweaks            |", "|        Powered by Jane Doe        |"), said())
    }

    @Test
    fun `clearchat sends players 23 blank lines and refuses the console`() {
        run("/dsmp:clearchat")
        assertEquals(23, said().single().count { it == '\n' })
        val console = mutableListOf<Component>()
        // A bare CommandSender is not a Player, so the line must end in one red reply instead of
        // cleared chat.
        CommandService.getService().getCommandManager().execute(object : CommandSender {
            override fun sendMessage(message: Component) {
                console += message
            }
        }, "clearchat")
        assertEquals(NamedTextColor.RED, console.single().color())
    }

    @Test
    fun `find shows its help`() {
        run("/find")
        assertEquals(listOf("(!) Candy::Find", "(!) | 消耗一定的经验等级以查询你想要的结构/群系"), said())
    }

    @Test
    fun `find structure shows its help`() {
        run("/find structure")
        assertEquals(6, said().size)
        assertEquals("(!) Candy::Find::Structure", said().first())
    }

    @Test
    fun `find structure pays the price for a structure found`() {
        // The capitalised name still matches, and the price of 10 takes level 12 down to 2.
        run("structure village_plains 300 -400", "level 12", "/find structure Village_Plains")
        assertEquals(listOf("(!) 查询到 平原村庄, 位置为 300, ?, -400"), said())
        // The last child copies the coordinates with ~ for the height, which the reply shows as ?.
        assertEquals(ClickEvent.copyToClipboard("300 ~ -400"), player.messages.single().children().last().clickEvent())
        assertEquals(2, player.level)
    }

    @Test
    fun `find structure takes nothing when not found, too poor, unknown or not in survival`() {
        // No mansion is placed, so the search misses and all 40 levels stay.
        run("structure village_plains 300 -400", "level 40", "/find structure mansion")
        assertEquals(40, player.level)
        // Level 5 is below the price of 10, and "nothing" names no structure; with the miss above,
        // all three replies are red.
        run("level 5", "/find structure village_plains", "/find structure nothing")
        assertEquals(5, player.level)
        assertEquals(listOf(red, red, red), player.messages.map { it.color() })
        assertEquals("(!) 等级不足以支付查询, 查询需要支付 10 级的经验", said()[1])
        // Outside survival the search succeeds at level 0 and charges nothing, in creative and in
        // spectator alike.
        run("level 0", "gamemode creative", "/find structure village_plains", "gamemode spectator", "/find structure village_plains")
        assertEquals(0, player.level)
        assertEquals(List(2) { "(!) 查询到 平原村庄, 位置为 300, ?, -400" }, said().takeLast(2))
    }

    @Test
    fun `an extra range widens the search for 5 levels per started 100 blocks, up to 2000`() {
        // A village at 1100 lies beyond the default range, so even 30 levels find nothing.
        run("structure village_plains 1100 0", "level 30", "/find structure village_plains")
        assertEquals("(!) 范围内未查询到相关结构", said().last())
        // An extra 101 blocks starts two hundreds, so the price is 10 + 2 × 5 = 20, more than 15.
        run("level 15", "/find structure village_plains 101")
        assertEquals("(!) 等级不足以支付查询, 查询需要支付 20 级的经验", said().last())
        run("level 30", "/find structure village_plains 101")
        assertEquals("(!) 查询到 平原村庄, 位置为 1100, ?, 0", said().last())
        assertEquals(10, player.level)
        // 2001 is past the 2000 cap, so the line fails in red and the level stays at 30 − 20 = 10.
        run("/find structure village_plains 2001")
        assertEquals(NamedTextColor.RED, player.messages.last().color())
        assertEquals(10, player.level)
    }

    @Test
    fun `structure names complete with their Chinese name and price`() {
        // Only suggestions that start with "vil" are kept, in the suggester's order; each carries
        // a tooltip with its name and price.
        val completions = CommandService.getService().getCommandManager().complete(player, "find structure vil")
        assertEquals(
            listOf("village_plains", "village_snowy", "village_taiga", "village_desert", "village_savanna"),
            completions.map { it.first }
        )
        assertEquals("平原村庄(10 级经验)", completions.first().second!!.plain())
    }

    @Test
    fun `find biome is still to come`() {
        run("/dsmp:find biome")
        assertEquals(listOf("(!) 敬请期待..."), said())
    }

    @Test
    fun `isslimechunk tells a slime chunk from another`() {
        // Chunk coordinates are block coordinates shifted right by 4, so z −20 lands in chunk 0,
        // −2.
        run("/isslimechunk", "tp 0 64 -20", "/isslimechunk")
        assertEquals(listOf("(!) 你当前的区块 不是 史莱姆区块", "(!) 你当前的区块 是 史莱姆区块"), said())
    }

    @Test
    fun `bone meal grows sugar cane up to three high`() {
        // A single cane at y 64 fills 64 to 66 with one use.
        run("block 0 64 0 sugar_cane", "give bone_meal 5", "use 0 64 0")
        assertEquals(listOf(true, true, true, false), cane(0))
        // A two-high cane reaches three on its first use, and the use at 66 finds it full and
        // takes nothing, so five bone meal end at three.
        run("block 1 64 0 sugar_cane", "block 1 65 0 sugar_cane", "use 1 65 0", "use 1 66 0")
        assertEquals(listOf(true, true, true, false), cane(1))
        assertEquals(3, player.inventory.itemInMainHand.amount)
        // Bone meal held in the off hand works too, taking it from 2 to 1.
        run("give string", "give bone_meal 2 offhand", "block 2 64 0 sugar_cane", "use 2 64 0")
        assertEquals(listOf(true, true, true, false), cane(2))
        // In creative the cane still grows, but the off hand keeps its single bone meal.
        run("gamemode creative", "block 3 64 0 sugar_cane", "use 3 64 0")
        assertEquals(listOf(true, true, true, false), cane(3))
        assertEquals(1, player.inventory.itemInOffHand.amount)
    }

    @Test
    fun `bone meal ages nether wart by one up to 3`() {
        run("block 0 64 0 nether_wart 1", "give bone_meal 5", "use 0 64 0")
        assertEquals(2, (server.world.getBlockAt(0, 64, 0).blockData as Ageable).age)
        // The second use reaches the maximum age of 3, and the third changes nothing and takes
        // nothing, leaving 3 of the 5 bone meal.
        run("use 0 64 0", "use 0 64 0")
        assertEquals(3, (server.world.getBlockAt(0, 64, 0).blockData as Ageable).age)
        assertEquals(3, player.inventory.itemInMainHand.amount)
    }

    @Test
    fun `chat applies MiniMessage colours and leaves other tags as text`() {
        val event = AsyncChatEvent(player, Component.text("<red>hi</red> <click:run_command:/stop>x</click>"))
        Bukkit.getPluginManager().callEvent(event)
        // The colour tag becomes the red of a child, while the click tag stays as literal text.
        assertEquals("hi <click:run_command:/stop>x</click>", event.message().plain())
        assertEquals(NamedTextColor.RED, event.message().children().first().color())
    }

    @Test
    fun `a totem anywhere in the inventory saves the player once`() {
        // The totem sits in a bag slot, not in a hand; the first death leaves 1 health and these
        // three effects, in this order.
        run("give totem_of_undying 1 bag", "die")
        assertEquals(1.0, player.health)
        assertEquals(
            listOf(
                PotionEffect(PotionEffectType.REGENERATION, 900, 1),
                PotionEffect(PotionEffectType.FIRE_RESISTANCE, 800, 0),
                PotionEffect(PotionEffectType.ABSORPTION, 100, 1)
            ), player.activePotionEffects
        )
        // The totem is used up, so a second death goes through.
        run("die")
        assertEquals(.0, player.health)
    }

    @Test
    fun `the custom recipes are added`() {
        val recipes = Bukkit.server.recipes
        // Recipes are compared in the order they were added, all under the dsmp namespace.
        assertEquals(
            listOf("enchanted_golden_apple", "chainmail_helmet", "chainmail_chestplate", "chainmail_leggings",
                "chainmail_boots", "wool_to_strings", "rotten_flesh_to_leather").map { "dsmp:$it" },
            recipes.map { it.key.toString() }
        )
        assertEquals(listOf("ggg", "gag", "ggg"), (recipes[0] as ShapedRecipe).shape)
        val wool = recipes[5] as ShapelessRecipe
        // A single choice of 16 wool materials yields 4 of the result.
        assertEquals(16, (wool.choiceList.single() as RecipeChoice.MaterialChoice).choices.size)
        assertEquals(4, wool.result.amount)
        val furnace = recipes[6] as FurnaceRecipe
        // Smelting rotten flesh gives 0.35 experience over 200 ticks.
        assertEquals(listOf(Material.ROTTEN_FLESH, .35f, 200), listOf(furnace.input, furnace.experience, furnace.cookingTime))
    }
}
