// Stand-in for the Paper/Bukkit API's world (org.bukkit): blocks default to air, placed structures are kept in a list.
package org.bukkit

import java.util.Random
import kotlin.math.floor
import kotlin.math.hypot
import org.bukkit.block.Block
import org.bukkit.block.data.BlockData
import org.bukkit.generator.structure.Structure
import org.bukkit.util.StructureSearchResult

class World(val seed: Long) {
    val blocks = mutableMapOf<List<Int>, BlockData>()
    val structures = mutableListOf<StructureSearchResult>()

    fun getBlockAt(x: Int, y: Int, z: Int) = Block(this, x, y, z)

    /** The nearest placed [structure] at most [radius] blocks away horizontally. */
    fun locateNearestStructure(origin: Location, structure: Structure, radius: Int, findUnexplored: Boolean) =
        structures.filter { it.structure == structure && origin.distance(it.location) <= radius }
            .minByOrNull { origin.distance(it.location) }

    /**
     * Distance ignores height, and the radius is compared in blocks with findUnexplored ignored,
     * while Bukkit counts that radius in chunks.
     */
    private fun Location.distance(other: Location) = hypot(other.x - x, other.z - z)

    fun spawnParticle(particle: Particle, location: Location, count: Int, offsetX: Double, offsetY: Double, offsetZ: Double) =
        println("* $count $particle at $location")
}

class Location(val world: World, var x: Double, var y: Double, var z: Double) : Cloneable {
    val block get() = world.getBlockAt(floor(x).toInt(), floor(y).toInt(), floor(z).toInt())

    fun x() = x

    fun z() = z

    fun add(x: Double, y: Double, z: Double) = apply { this.x += x; this.y += y; this.z += z }

    fun subtract(x: Double, y: Double, z: Double) = add(-x, -y, -z)

    public override fun clone() = super.clone() as Location

    override fun toString() = "$x $y $z"
}

class Chunk(val world: World, val x: Int, val z: Int) {
    /** Minecraft's rule on the world seed. */
    val isSlimeChunk
        get() = Random(
            world.seed + (x * x * 0x4c1906).toLong() + (x * 0x5ac0db).toLong() + (z * z).toLong() * 0x4307a7L +
                (z * 0x5f24f).toLong() xor 0x3ad8025fL
        ).nextInt(10) == 0
}
