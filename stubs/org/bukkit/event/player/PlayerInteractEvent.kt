// Stand-in for the Paper/Bukkit API's org.bukkit.event.player.PlayerInteractEvent.
// Like the host, the console fires it once for each hand: HAND, then OFF_HAND.
package org.bukkit.event.player

import org.bukkit.block.Block
import org.bukkit.entity.Player
import org.bukkit.event.block.Action
import org.bukkit.inventory.EquipmentSlot

/**
 * Not cancellable, unlike Bukkit's event.
 */
class PlayerInteractEvent(val player: Player, val action: Action, val clickedBlock: Block?, val hand: EquipmentSlot?)
