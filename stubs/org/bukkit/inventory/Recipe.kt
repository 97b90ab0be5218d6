// Stand-in for the Paper/Bukkit API's org.bukkit.inventory recipes: what each recipe holds, nothing of crafting.
package org.bukkit.inventory

import org.bukkit.Material
import org.bukkit.NamespacedKey

interface Recipe {
    val key: NamespacedKey
    val result: ItemStack
}

interface RecipeChoice {
    class MaterialChoice(vararg val choices: Material) : RecipeChoice {
        override fun toString() = choices.joinToString("|")
    }
}

class ShapedRecipe(override val key: NamespacedKey, override val result: ItemStack) : Recipe {
    var shape = listOf<String>()
    val ingredientMap = mutableMapOf<Char, Material>()

    fun shape(vararg shape: String) = apply { this.shape = shape.toList() }

    /**
     * Any key is stored here, whereas Bukkit throws when the key is not in the shape and also
     * checks the shape's rows.
     */
    fun setIngredient(key: Char, ingredient: Material) = apply { ingredientMap[key] = ingredient }

    override fun toString() = "$key: shaped ${shape.joinToString("/") { "[$it]" }} $ingredientMap -> $result"
}

class ShapelessRecipe(override val key: NamespacedKey, override val result: ItemStack) : Recipe {
    val choiceList = mutableListOf<RecipeChoice>()

    fun addIngredient(ingredient: RecipeChoice) = apply { choiceList += ingredient }

    override fun toString() = "$key: shapeless $choiceList -> $result"
}

class FurnaceRecipe(
    override val key: NamespacedKey,
    override val result: ItemStack,
    val input: Material,
    val experience: Float,
    val cookingTime: Int
) : Recipe {
    override fun toString() = "$key: furnace $input -> $result, $experience xp, $cookingTime ticks"
}
