/*
 * Lets bone meal grow sugar cane and nether wart on right-click. The handler finds the hand
 * holding bone meal, then either places new cane into air above the clicked cane or raises the
 * wart's age by one, using one bone meal outside creative mode and showing particles.
 */
package fit.d6.candy.plugin.tweaks.listener

import org.bukkit.GameMode
import org.bukkit.Material
import org.bukkit.Particle
import org.bukkit.block.data.Ageable
import org.bukkit.event.EventHandler
import org.bukkit.event.Listener
import org.bukkit.event.block.Action
import org.bukkit.event.player.PlayerInteractEvent
import org.bukkit.inventory.EquipmentSlot

object PlantsListener : Listener {
    @EventHandler
    fun interact(event: PlayerInteractEvent) {
        if (event.action != Action.RIGHT_CLICK_BLOCK) return
        val block = event.clickedBlock ?: return
        var item = event.player.inventory.itemInMainHand
        var hand = EquipmentSlot.HAND
        // The main hand wins; the off hand is checked only when the main hand holds no bone meal.
        if (item.type != Material.BONE_MEAL) {
            item = event.player.inventory.itemInOffHand
            hand = EquipmentSlot.OFF_HAND
        }
        if (item.type != Material.BONE_MEAL) return
        // The event fires once per hand, so only the call for the chosen hand goes on, keeping one
        // click from acting twice.
        if (event.hand != hand) return
        if (block.type == Material.SUGAR_CANE) {
            event.player.swingHand(hand)
            val below = block.location.clone().subtract(.0, 1.0, .0)
            val above = below.clone().add(.0, 2.0, .0)
            // The clicked cane sits on cane: if it was clicked at y=64 with cane at 63 and 62,
            // nothing grows; with cane only at 63, one block goes into the air at 65.
            if (below.block.type == Material.SUGAR_CANE) {
                below.subtract(.0, 1.0, .0)
                if (below.block.type == Material.SUGAR_CANE) return
                val modifyBlock = above.block
                if (!modifyBlock.type.isAir) return
                if (event.player.gameMode != GameMode.CREATIVE) {
                    item.subtract()
                }
                modifyBlock.type = Material.SUGAR_CANE
                block.world.spawnParticle(Particle.VILLAGER_HAPPY, block.location.clone(), 10, .5, .5, .5)
            } else {
                var modifyBlock = above.block
                if (!modifyBlock.type.isAir) return
                if (event.player.gameMode != GameMode.CREATIVE) {
                    item.subtract()
                }
                modifyBlock.type = Material.SUGAR_CANE
                block.world.spawnParticle(Particle.VILLAGER_HAPPY, block.location.clone(), 10, .5, .5, .5)
                modifyBlock = above.add(.0, 1.0, .0).block
                if (!modifyBlock.type.isAir) return
                modifyBlock.type = Material.SUGAR_CANE
            }
        } else if (block.type == Material.NETHER_WART) {
            // The arm swings even when the wart is already fully grown and nothing else happens.
            event.player.swingHand(hand)
            val ageable = block.blockData as Ageable
            if (ageable.age == ageable.maximumAge) return
            ageable.age = ageable.age + 1
            block.blockData = ageable
            if (event.player.gameMode != GameMode.CREATIVE) {
                item.subtract()
            }
            block.world.spawnParticle(Particle.VILLAGER_HAPPY, block.location.clone(), 10, .5, .5, .5)
        }
    }
}
