// Stand-in for the Candy command library's CommandContext (fit.d6.candy.api.command): who runs the command.
// Java, as its callers use both context.getPlayer() and context.player.
package fit.d6.candy.api.command;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public interface CommandContext {
    CommandSender getSender();

    Player getPlayer();
}
