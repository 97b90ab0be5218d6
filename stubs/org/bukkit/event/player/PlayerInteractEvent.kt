// Stand-in for the Paper/Bukkit API's org.bukkit.event.player.PlayerInteractEvent.
package org.bukkit.event.player

import org.bukkit.block.Block
import org.bukkit.entity.Player
import org.bukkit.event.block.Action

class PlayerInteractEvent(val player: Player, val action: Action, val clickedBlock: Block?)
