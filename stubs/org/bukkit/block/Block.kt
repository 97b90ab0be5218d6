// Stand-in for the Paper/Bukkit API's org.bukkit.block.Block: a position in a world whose state the world keeps.
package org.bukkit.block

import org.bukkit.Location
import org.bukkit.Material
import org.bukkit.World
import org.bukkit.block.data.BlockData

class Block(val world: World, val x: Int, val y: Int, val z: Int) {
    val location get() = Location(world, x.toDouble(), y.toDouble(), z.toDouble())

    var blockData: BlockData
        get() = world.blocks[listOf(x, y, z)] ?: Material.AIR.createBlockData()
        set(value) {
            world.blocks[listOf(x, y, z)] = value
        }

    /**
     * Runs no physics updates, unlike Bukkit's setType.
     */
    var type: Material
        get() = blockData.material
        set(value) {
            blockData = value.createBlockData()
        }
}
