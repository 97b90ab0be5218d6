// Stand-in for the Paper/Bukkit API's org.bukkit.potion: the effects the plug-in gives.
package org.bukkit.potion

enum class PotionEffectType { REGENERATION, FIRE_RESISTANCE, ABSORPTION }

data class PotionEffect(val type: PotionEffectType, val duration: Int, val amplifier: Int)
