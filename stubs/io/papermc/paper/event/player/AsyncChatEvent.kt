// Stand-in for the Paper API's io.papermc.paper.event.player.AsyncChatEvent: a chat message listeners may replace.
package io.papermc.paper.event.player

import net.kyori.adventure.text.Component
import org.bukkit.entity.Player

class AsyncChatEvent(val player: Player, private var message: Component) {
    fun message() = message

    fun message(message: Component) {
        this.message = message
    }
}
