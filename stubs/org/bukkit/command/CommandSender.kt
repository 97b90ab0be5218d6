// Stand-in for the Paper/Bukkit API's org.bukkit.command.CommandSender: an Adventure audience.
package org.bukkit.command

import net.kyori.adventure.audience.Audience

interface CommandSender : Audience
