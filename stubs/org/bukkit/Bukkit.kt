// Stand-in for the Paper/Bukkit API (org.bukkit), which no registry here serves: only what the plug-in calls.
package org.bukkit

import org.bukkit.block.data.Ageable
import org.bukkit.block.data.BlockData
import org.bukkit.generator.structure.Structure
import org.bukkit.inventory.Recipe
import org.bukkit.plugin.PluginManager

/** The host's state that Bukkit's static calls reach; the stand-in server console makes a new one at each start. */
class Server {
    val pluginManager = PluginManager()
    val recipes = mutableListOf<Recipe>()
}

object Bukkit {
    var server = Server()

    fun getPluginManager() = server.pluginManager

    fun addRecipe(recipe: Recipe) = server.recipes.add(recipe)
}

data class NamespacedKey(val namespace: String, val key: String) {
    companion object {
        fun minecraft(key: String) = NamespacedKey("minecraft", key)
    }

    override fun toString() = "$namespace:$key"
}

fun interface Registry<T> {
    fun get(key: NamespacedKey): T?

    companion object {
        val STRUCTURE = Registry { key -> Structure.entries.firstOrNull { it.key == key } }
    }
}

enum class Material {
    AIR, APPLE, BONE_MEAL, CHAIN, CHAINMAIL_BOOTS, CHAINMAIL_CHESTPLATE, CHAINMAIL_HELMET, CHAINMAIL_LEGGINGS,
    ENCHANTED_GOLDEN_APPLE, GOLD_BLOCK, LEATHER, NETHER_WART, ROTTEN_FLESH, STRING, SUGAR_CANE, TOTEM_OF_UNDYING,
    BLACK_WOOL, BLUE_WOOL, BROWN_WOOL, CYAN_WOOL, GRAY_WOOL, GREEN_WOOL, LIGHT_BLUE_WOOL, LIGHT_GRAY_WOOL,
    LIME_WOOL, MAGENTA_WOOL, ORANGE_WOOL, PINK_WOOL, PURPLE_WOOL, RED_WOOL, WHITE_WOOL, YELLOW_WOOL;

    val isAir get() = this == AIR

    fun createBlockData() = if (this == NETHER_WART) Ageable(this, 3) else BlockData(this)
}

enum class GameMode { SURVIVAL, CREATIVE, ADVENTURE, SPECTATOR }

enum class Particle { VILLAGER_HAPPY }

enum class EntityEffect { TOTEM_RESURRECT }
