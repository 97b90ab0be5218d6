// Stand-in for the Paper/Bukkit API's org.bukkit.generator.structure.Structure: the structures the plug-in names.
package org.bukkit.generator.structure

import org.bukkit.NamespacedKey

enum class Structure {
    RUINED_PORTAL, ANCIENT_CITY, MINESHAFT, STRONGHOLD, DESERT_PYRAMID, VILLAGE_PLAINS, VILLAGE_SNOWY, VILLAGE_TAIGA,
    VILLAGE_DESERT, VILLAGE_SAVANNA, PILLAGER_OUTPOST, SWAMP_HUT, MANSION, JUNGLE_PYRAMID, TRAIL_RUINS, MONUMENT,
    SHIPWRECK, BASTION_REMNANT, FORTRESS, END_CITY;

    val key = NamespacedKey.minecraft(name.lowercase())
}
