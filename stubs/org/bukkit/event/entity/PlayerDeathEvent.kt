// Stand-in for the Paper/Bukkit API's org.bukkit.event.entity.PlayerDeathEvent (cancellable, as in Paper).
package org.bukkit.event.entity

import org.bukkit.entity.Player

class PlayerDeathEvent(val player: Player) {
    var isCancelled = false
}
