/*
 * Holds fixed lookup tables for twenty world-generation structures: a price, a display text and a
 * key string for each. All three tables list the same structures in the same order, so a caller
 * can walk structureNames for an ordered listing and use the matching Structure to read price or
 * zhName. The tables are built once, when the object is first accessed, and are read-only.
 */
package fit.d6.candy.plugin.tweaks.util

import org.bukkit.generator.structure.Structure

/**
 * A structure left out of price or zhName gives null from a map lookup, so adding a structure
 * means adding it to all three tables.
 */
object StructureMappings {

    /** Price of each structure. */
    val price: Map<Structure, Int> = mapOf(
        Structure.RUINED_PORTAL to 5,
        Structure.ANCIENT_CITY to 30,
        Structure.MINESHAFT to 15,
        Structure.STRONGHOLD to 30,
        Structure.DESERT_PYRAMID to 15,
        Structure.VILLAGE_PLAINS to 10,
        Structure.VILLAGE_SNOWY to 10,
        Structure.VILLAGE_TAIGA to 10,
        Structure.VILLAGE_DESERT to 10,
        Structure.VILLAGE_SAVANNA to 10,
        Structure.PILLAGER_OUTPOST to 5,
        Structure.SWAMP_HUT to 5,
        Structure.MANSION to 30,
        Structure.JUNGLE_PYRAMID to 15,
        Structure.TRAIL_RUINS to 15,
        Structure.MONUMENT to 30,
        Structure.SHIPWRECK to 5,
        Structure.BASTION_REMNANT to 30,
        Structure.FORTRESS to 30,
        Structure.END_CITY to 20
    )

    /**
     * Keys match price one for one, and each value is the text shown for that structure. The
     * structureNames list below keeps only the key part of each structure's NamespacedKey and
     * drops the namespace, so a Structure has to be resolved from one of those strings before it
     * can be used to read these maps.
     */
    val zhName: Map<Structure, String> = mapOf(
        Structure.RUINED_PORTAL to "废弃传送门",
        Structure.ANCIENT_CITY to "远古城市",
        Structure.MINESHAFT to "废弃矿井",
        Structure.STRONGHOLD to "要塞",
        Structure.DESERT_PYRAMID to "沙漠神殿",
        Structure.VILLAGE_PLAINS to "平原村庄",
        Structure.VILLAGE_SNOWY to "雪原村庄",
        Structure.VILLAGE_TAIGA to "针叶林村庄",
        Structure.VILLAGE_DESERT to "沙漠村庄",
        Structure.VILLAGE_SAVANNA to "热带草原村庄",
        Structure.PILLAGER_OUTPOST to "掠夺者前哨站",
        Structure.SWAMP_HUT to "沼泽小屋",
        Structure.MANSION to "林地府邸",
        Structure.JUNGLE_PYRAMID to "丛林神庙",
        Structure.TRAIL_RUINS to "古迹废墟",
        Structure.MONUMENT to "海底神殿",
        Structure.SHIPWRECK to "沉船",
        Structure.BASTION_REMNANT to "堡垒遗迹",
        Structure.FORTRESS to "下界要塞",
        Structure.END_CITY to "末地城"
    )

    /** Ordered structure keys. */
    val structureNames: List<String> = listOf(
        Structure.RUINED_PORTAL,
        Structure.ANCIENT_CITY,
        Structure.MINESHAFT,
        Structure.STRONGHOLD,
        Structure.DESERT_PYRAMID,
        Structure.VILLAGE_PLAINS,
        Structure.VILLAGE_SNOWY,
        Structure.VILLAGE_TAIGA,
        Structure.VILLAGE_DESERT,
        Structure.VILLAGE_SAVANNA,
        Structure.PILLAGER_OUTPOST,
        Structure.SWAMP_HUT,
        Structure.MANSION,
        Structure.JUNGLE_PYRAMID,
        Structure.TRAIL_RUINS,
        Structure.MONUMENT,
        Structure.SHIPWRECK,
        Structure.BASTION_REMNANT,
        Structure.FORTRESS,
        Structure.END_CITY
    ).map { it.key.key }
}
