// Stand-in for the Paper/Bukkit API's org.bukkit.event.block.Action.
package org.bukkit.event.block

enum class Action { RIGHT_CLICK_BLOCK }
