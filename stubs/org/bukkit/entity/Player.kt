// Stand-in for the Paper/Bukkit API's org.bukkit.entity.Player: the state the plug-in reads and writes;
// what the player receives, swings and plays is printed, as a server console would show it.
package org.bukkit.entity

import net.kyori.adventure.text.Component
import net.kyori.adventure.text.serializer.ansi.ANSIComponentSerializer
import org.bukkit.Chunk
import org.bukkit.EntityEffect
import org.bukkit.GameMode
import org.bukkit.Location
import org.bukkit.command.CommandSender
import org.bukkit.inventory.EquipmentSlot
import org.bukkit.inventory.PlayerInventory
import org.bukkit.potion.PotionEffect

class Player(val name: String, var location: Location) : CommandSender {
    var level = 0
    var gameMode = GameMode.SURVIVAL
    var health = 20.0
    val inventory = PlayerInventory()
    val activePotionEffects = mutableListOf<PotionEffect>()
    val messages = mutableListOf<Component>()

    val world get() = location.world

    val chunk get() = Chunk(world, location.block.x shr 4, location.block.z shr 4)

    override fun sendMessage(message: Component) {
        messages += message
        println(ANSIComponentSerializer.ansi().serialize(message))
    }

    fun swingHand(hand: EquipmentSlot) = println("* $name swings $hand")

    fun addPotionEffects(effects: Collection<PotionEffect>) = activePotionEffects.addAll(effects)

    fun playEffect(effect: EntityEffect) = println("* $name plays $effect")
}
