/*
 * Changes two player events: chat text is re-parsed by a restricted MiniMessage parser, and a
 * death becomes a totem revival when the inventory holds a totem of undying.
 */
package fit.d6.candy.plugin.tweaks.listener

import io.papermc.paper.event.player.AsyncChatEvent
import net.kyori.adventure.text.TextComponent
import net.kyori.adventure.text.minimessage.MiniMessage
import net.kyori.adventure.text.minimessage.tag.resolver.TagResolver
import net.kyori.adventure.text.minimessage.tag.standard.StandardTags
import org.bukkit.EntityEffect
import org.bukkit.Material
import org.bukkit.event.EventHandler
import org.bukkit.event.Listener
import org.bukkit.event.entity.PlayerDeathEvent
import org.bukkit.inventory.ItemStack
import org.bukkit.potion.PotionEffect
import org.bukkit.potion.PotionEffectType

object PlayerListener : Listener {
    /**
     * Only colour, decoration, gradient, rainbow and reset tags are resolved, so players can style
     * chat but use no other tags.
     */
    private val miniMessage = MiniMessage.builder()
        .tags(
            TagResolver.resolver(
                StandardTags.color(),
                StandardTags.decorations(),
                StandardTags.gradient(),
                StandardTags.rainbow(),
                StandardTags.reset()
            )
        )
        .build()

    @EventHandler
    fun chat(event: AsyncChatEvent) {
        // The cast assumes the incoming message is a text component; its plain content is parsed
        // as MiniMessage.
        event.message(miniMessage.deserialize((event.message() as TextComponent).content()))
    }

    @EventHandler
    fun death(event: PlayerDeathEvent) {
        val player = event.player
        var totem: ItemStack? = null
        // If several totem stacks exist, the last one the loop finds is used.
        for (item in player.inventory) {
            if (item == null || item.type != Material.TOTEM_OF_UNDYING) continue
            totem = item
        }
        if (totem == null) return
        event.isCancelled = true
        totem.subtract()
        player.health = 1.0
        player.addPotionEffects(
            listOf(
                PotionEffect(PotionEffectType.REGENERATION, 20 * 45, 1),
                PotionEffect(PotionEffectType.FIRE_RESISTANCE, 20 * 40, 0),
                PotionEffect(PotionEffectType.ABSORPTION, 20 * 5, 1)
                   )
                               )
        player.playEffect(EntityEffect.TOTEM_RESURRECT)
    }
}
