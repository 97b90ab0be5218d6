// Stand-in for the Paper/Bukkit API's org.bukkit.inventory items: stacks, the player's inventory and its hands.
package org.bukkit.inventory

import org.bukkit.Material

class ItemStack(var type: Material, var amount: Int = 1) {
    /** Takes one; an empty stack becomes air. */
    fun subtract() {
        if (--amount <= 0) type = Material.AIR
    }

    override fun toString() = "$amount $type"
}

enum class EquipmentSlot { HAND, OFF_HAND }

/** Slot 0 is the held one, 1 to 35 the rest, 36 the off hand; empty slots are null. */
class PlayerInventory : Iterable<ItemStack?> {
    val slots = arrayOfNulls<ItemStack>(37)

    var itemInMainHand: ItemStack
        get() = slots[0] ?: ItemStack(Material.AIR, 0)
        set(value) {
            slots[0] = value
        }

    var itemInOffHand: ItemStack
        get() = slots[36] ?: ItemStack(Material.AIR, 0)
        set(value) {
            slots[36] = value
        }

    override fun iterator() = slots.iterator()
}
