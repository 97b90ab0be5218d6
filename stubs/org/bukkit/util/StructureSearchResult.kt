// Stand-in for the Paper/Bukkit API's org.bukkit.util.StructureSearchResult.
package org.bukkit.util

import org.bukkit.Location
import org.bukkit.generator.structure.Structure

class StructureSearchResult(val structure: Structure, val location: Location)
