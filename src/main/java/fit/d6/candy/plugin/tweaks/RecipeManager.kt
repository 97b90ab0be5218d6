/*
 * Adds seven extra recipes to the server, all keyed in the dsmp namespace: five shaped crafting
 * recipes, one shapeless recipe and one furnace recipe. The object holds no state, and each recipe
 * goes straight to Bukkit.addRecipe.
 */
package fit.d6.candy.plugin.tweaks

import org.bukkit.Bukkit
import org.bukkit.Material
import org.bukkit.NamespacedKey
import org.bukkit.inventory.FurnaceRecipe
import org.bukkit.inventory.ItemStack
import org.bukkit.inventory.RecipeChoice
import org.bukkit.inventory.ShapedRecipe
import org.bukkit.inventory.ShapelessRecipe

object RecipeManager {
    /**
     * Recipe keys must be unique on the server, so a second call tries to add all seven keys
     * again.
     */
    fun registerRecipes() {
        // The rows form a 3x3 grid: eight gold blocks surround one apple in the centre slot.
        Bukkit.addRecipe(ShapedRecipe(NamespacedKey("dsmp", "enchanted_golden_apple"), ItemStack(Material.ENCHANTED_GOLDEN_APPLE))
            .shape("ggg", "gag", "ggg")
            .setIngredient('g', Material.GOLD_BLOCK)
            .setIngredient('a', Material.APPLE)
                                 )
        // A two-row shape can sit in the top or bottom two rows of the grid; spaces are empty
        // slots, so five chains make a helmet.
        Bukkit.addRecipe(ShapedRecipe(NamespacedKey("dsmp", "chainmail_helmet"), ItemStack(Material.CHAINMAIL_HELMET))
            .shape("ccc", "c c")
            .setIngredient('c', Material.CHAIN)
                                 )
        Bukkit.addRecipe(ShapedRecipe(NamespacedKey("dsmp", "chainmail_chestplate"), ItemStack(Material.CHAINMAIL_CHESTPLATE))
            .shape("c c", "ccc", "ccc")
            .setIngredient('c', Material.CHAIN)
                                 )
        Bukkit.addRecipe(ShapedRecipe(NamespacedKey("dsmp", "chainmail_leggings"), ItemStack(Material.CHAINMAIL_LEGGINGS))
            .shape("ccc", "c c", "c c")
            .setIngredient('c', Material.CHAIN)
                                 )
        Bukkit.addRecipe(ShapedRecipe(NamespacedKey("dsmp", "chainmail_boots"), ItemStack(Material.CHAINMAIL_BOOTS))
            .shape("c c", "c c")
            .setIngredient('c', Material.CHAIN)
                                 )
        // MaterialChoice lets the one slot accept any of the sixteen listed wool colours, so one
        // wool block of any colour gives four strings.
        Bukkit.addRecipe(ShapelessRecipe(NamespacedKey("dsmp", "wool_to_strings"), ItemStack(Material.STRING).apply {
            amount = 4
        }).addIngredient(
            RecipeChoice.MaterialChoice(
                Material.YELLOW_WOOL,
                Material.WHITE_WOOL,
                Material.RED_WOOL,
                Material.BLUE_WOOL,
                Material.CYAN_WOOL,
                Material.LIME_WOOL,
                Material.GRAY_WOOL,
                Material.PINK_WOOL,
                Material.BLACK_WOOL,
                Material.BROWN_WOOL,
                Material.GREEN_WOOL,
                Material.ORANGE_WOOL,
                Material.PURPLE_WOOL,
                Material.MAGENTA_WOOL,
                Material.LIGHT_BLUE_WOOL,
                Material.LIGHT_GRAY_WOOL
                                           )
                                                                              )
                                                                              )
        // One rotten flesh smelts into one leather, giving 0.35 experience after 200 ticks, which
        // is ten seconds at twenty ticks per second.
        Bukkit.addRecipe(
            FurnaceRecipe(
                NamespacedKey("dsmp", "rotten_flesh_to_leather"),
                ItemStack(Material.LEATHER),
                Material.ROTTEN_FLESH,
                .35f,
                200
            )
        )
    }
}
