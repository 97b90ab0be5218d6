/*
 * Builds a structure-locating command tree with three forms: the bare literal goes to
 * FindStructureHelpExecutor, a structure name searches with a radius of 1000, and a structure name
 * plus extra_range widens the radius and raises the level cost. Both search forms run the same
 * sequence: lowercase the name, reject it unless StructureMappings.structureNames lists it, and
 * resolve it from the structure registry. They then check the player's experience level against
 * StructureMappings.price (skipped for creative and spectator), locate the nearest structure, and
 * take levels only when one is found. A found structure is reported with its floored x and z, and
 * clicking that text copies them to the clipboard. Both search executors return 1 whatever the
 * outcome.
 */
package fit.d6.candy.plugin.tweaks

import com.catppuccin.Palette
import fit.d6.candy.api.command.CommandBuilder
import fit.d6.candy.command.dsl.Argument
import fit.d6.candy.command.dsl.PlayerExecutor
import fit.d6.candy.command.dsl.Suggester
import fit.d6.candy.command.dsl.integerArg
import fit.d6.candy.command.dsl.stringArg
import fit.d6.candy.plugin.tweaks.util.StructureMappings
import kotlin.math.floor
import net.kyori.adventure.text.Component
import net.kyori.adventure.text.event.ClickEvent
import net.kyori.adventure.text.format.TextDecoration
import org.bukkit.GameMode
import org.bukkit.NamespacedKey
import org.bukkit.Registry

/**
 * Implements (CommandBuilder) -> Unit so the whole tree can be attached by invoking this object on
 * a literal builder.
 */
internal object FindStructureLiteral : (CommandBuilder) -> Unit {
    override fun invoke(literal: CommandBuilder) {
        literal.PlayerExecutor(FindStructureHelpExecutor)
        literal.Argument("structure", stringArg()) {
            // Tab completions for the structure name come from StructureSuggester.
            Suggester(StructureSuggester)
            // integerArg bounds extra_range to 0..2000, so this branch's search radius runs from
            // 1000 to 3000 and extraRangeLevel from 0 to 20.
            Argument("extra_range", integerArg(0, 2000)) {
                // 指定搜索范围
                PlayerExecutor { context, argument ->
                    val player = context.player
                    // Lowercasing lets mixed-case input such as "Village_Plains" match the list
                    // check and the minecraft key built from it.
                    val structureName = argument.getString("structure").lowercase()
                    val extraRange = argument.getInteger("extra_range")
                    // 额外范围每 100 格 (向上取整) 多收 5 级
                    var extraRangeLevel = extraRange / 100
                    if (extraRange > (extraRangeLevel * 100)) {
                        extraRangeLevel++
                    }

                    // This check runs before the registry lookup, so the !! there only sees listed
                    // names; any listed name that fails to resolve in the minecraft namespace
                    // would throw.
                    if (!StructureMappings.structureNames.contains(structureName)) {
                        player.sendMessage(
                            Component.text("(!) 该结构不存在或无法查询")
                                .color(Palette.MOCHA.red.color())
                        )
                        return@PlayerExecutor 1
                    }
                    // The key is always built in the minecraft namespace, so only structures under
                    // that namespace can be resolved.
                    val structure = Registry.STRUCTURE.get(
                        NamespacedKey.minecraft(
                            structureName
                        )
                    )!!

                    // Creative and spectator players skip both this affordability check and the
                    // later deduction, so their searches are free.
                    if (player.gameMode != GameMode.SPECTATOR && player.gameMode != GameMode.CREATIVE) {
                        // The required level is the base price plus 5 per extraRangeLevel; for
                        // example, a base price of 10 with extra_range 250 needs level 25.
                        // price[structure]!! throws if a listed structure has no price entry.
                        if (player.level < StructureMappings.price[structure]!! + (5 * extraRangeLevel)) {
                            player.sendMessage(
                                Component.text("(!) 等级不足以支付查询, 查询需要支付 ")
                                    .color(Palette.MOCHA.red.color()).append(
                                        Component.text(StructureMappings.price[structure]!! + (5 * extraRangeLevel))
                                            .color(Palette.MOCHA.peach.color())
                                    )
                                    .append(
                                        Component.text(" 级的经验")
                                            .color(Palette.MOCHA.red.color())
                                    )
                            )
                            return@PlayerExecutor 1
                        }
                    }

                    // The radius is 1000 plus the requested extra range; the final true is
                    // Bukkit's findUnexplored flag, so only structures not yet explored are
                    // returned.
                    val found = player.world.locateNearestStructure(
                        player.location,
                        structure,
                        1000 + extraRange,
                        true
                    )
                    // Levels are taken only on a successful find, so a search that comes back
                    // empty costs nothing.
                    if (found != null) {
                        if (player.gameMode != GameMode.SPECTATOR && player.gameMode != GameMode.CREATIVE) {
                            // This repeats the expression from the check above; the check has
                            // already passed, so the level cannot go below zero here.
                            player.level -= StructureMappings.price[structure]!! + (5 * extraRangeLevel)
                        }
                        player.sendMessage(
                            Component.text("(!) 查询到 ")
                                .color(Palette.MOCHA.green.color())
                                .append(
                                    Component.text(StructureMappings.zhName[structure]!!)
                                        .color(Palette.MOCHA.sky.color())
                                )
                                .append(
                                    Component.text(", 位置为 ")
                                        .color(Palette.MOCHA.green.color())
                                )
                                .append(
                                    Component.text(
                                        "${
                                            floor(found.location.x())
                                                .toInt()
                                        }, ?, ${
                                            floor(found.location.z())
                                                .toInt()
                                        }"
                                    ).color(Palette.MOCHA.teal.color())
                                        .decorate(TextDecoration.UNDERLINED)
                                        .clickEvent(
                                            ClickEvent.copyToClipboard(
                                                "${
                                                    floor(found.location.x())
                                                        .toInt()
                                                } ~ ${
                                                    floor(found.location.z())
                                                        .toInt()
                                                }"
                                            )
                                        )
                                        .hoverEvent(
                                            Component.text("点击复制")
                                                .color(Palette.MOCHA.yellow.color())
                                        )
                                )
                        )
                    } else {
                        // When nothing is found within the radius, the player's level is left
                        // unchanged.
                        player.sendMessage(
                            Component.text("(!) 范围内未查询到相关结构")
                                .color(Palette.MOCHA.red.color())
                        )
                    }

                    // Returns 1 for every outcome, including the found and not-found paths.
                    1
                }
            }
            // 默认 1000
            PlayerExecutor { context, argument ->
                val player = context.player
                val structureName = argument.getString("structure").lowercase()
                // Unlisted names are rejected before the !! registry lookup, exactly as in the
                // extra_range branch.
                if (!StructureMappings.structureNames.contains(structureName)) {
                    player.sendMessage(
                        Component.text("(!) 该结构不存在或无法查询")
                            .color(Palette.MOCHA.red.color())
                    )
                    return@PlayerExecutor 1
                }
                val structure = Registry.STRUCTURE.get(
                    NamespacedKey.minecraft(
                        structureName
                    )
                )!!

                if (player.gameMode != GameMode.SPECTATOR && player.gameMode != GameMode.CREATIVE) {
                    // Only the base price is charged here, which matches the extra_range branch
                    // when extra_range is 0.
                    if (player.level < StructureMappings.price[structure]!!) {
                        player.sendMessage(
                            Component.text("(!) 等级不足以支付查询, 查询需要支付 ")
                                .color(Palette.MOCHA.red.color()).append(
                                    Component.text(StructureMappings.price[structure]!!)
                                        .color(Palette.MOCHA.peach.color())
                                )
                                .append(
                                    Component.text(" 级的经验")
                                        .color(Palette.MOCHA.red.color())
                                )
                        )
                        return@PlayerExecutor 1
                    }
                }

                val found = player.world.locateNearestStructure(
                    player.location,
                    structure,
                    1000,
                    true
                )
                if (found != null) {
                    if (player.gameMode != GameMode.SPECTATOR && player.gameMode != GameMode.CREATIVE) {
                        // Deducted only after a successful find; the level check above guarantees
                        // the result is not negative.
                        player.level -= StructureMappings.price[structure]!!
                    }
                    player.sendMessage(
                        Component.text("(!) 查询到 ")
                            .color(Palette.MOCHA.green.color())
                            .append(
                                Component.text(StructureMappings.zhName[structure]!!)
                                    .color(Palette.MOCHA.sky.color())
                            )
                            .append(
                                Component.text(", 位置为 ")
                                    .color(Palette.MOCHA.green.color())
                            )
                            .append(
                                Component.text(
                                    "${
                                        floor(found.location.x())
                                            .toInt()
                                    }, ?, ${
                                        floor(found.location.z())
                                            .toInt()
                                    }"
                                ).color(Palette.MOCHA.teal.color())
                                    .decorate(TextDecoration.UNDERLINED)
                                    .clickEvent(
                                        ClickEvent.copyToClipboard(
                                            "${
                                                floor(found.location.x())
                                                    .toInt()
                                            } ~ ${
                                                floor(found.location.z())
                                                    .toInt()
                                            }"
                                        )
                                    )
                                    .hoverEvent(
                                        Component.text("点击复制")
                                            .color(Palette.MOCHA.yellow.color())
                                    )
                            )
                    )
                } else {
                    // A failed search here also leaves the player's level untouched.
                    player.sendMessage(
                        Component.text("(!) 范围内未查询到相关结构")
                            .color(Palette.MOCHA.red.color())
                    )
                }

                // The same constant result is returned as in the other branches.
                1
            }
        }
    }
}
