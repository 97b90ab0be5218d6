// Stand-in for the Paper/Bukkit API's org.bukkit.block.data: a block's material, and the age of one that grows.
package org.bukkit.block.data

import org.bukkit.Material

open class BlockData(val material: Material)

class Ageable(material: Material, val maximumAge: Int, var age: Int = 0) : BlockData(material)
