/*
 * Bukkit plugin that toggles a player's visibility with the vanish command and tracks hidden
 * players in one shared static list. On enable it registers itself as listener and command
 * executor and calls ConfigHandler's createFile. The command hides the sender from online players
 * lacking vanish.see, or shows them to everyone, and flips their list membership; join hides every
 * listed player from newcomers lacking vanish.see, and quit drops the leaver from the list.
 */
package Main;

import java.util.ArrayList;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.plugin.java.JavaPlugin;

public class main extends JavaPlugin implements CommandExecutor, Listener {

	public void onEnable() {
		getServer().getPluginManager().registerEvents(this, this);
		getCommand("vanish").setExecutor(this);
		ConfigHandler.getInstance().createFile();
	}

	public void onDisable() {
	}
	
	/**
	 * List membership alone decides whether the command hides or reveals the sender.
	 */
	public static ArrayList<Player> vanished = new ArrayList<Player>();

	public boolean onCommand(CommandSender cs, Command c, String s, String[] args) {
		if (!(cs instanceof Player)) {
			// Ampersand codes in the prefix become section-sign colour codes before sending.
			cs.sendMessage(ConfigHandler.getInstance().getPrefix().replace("&", "§") + " Only players can vanish.");
			return true;
		}
		Player p = (Player)cs;
		
		if(!p.hasPermission("vanish.use")) {
			p.sendMessage(ConfigHandler.getInstance().getPrefix().replace("&", "§") + " Sorry but you dont have permission to do that.");
			return true;
		}
		
		if (!vanished.contains(p)) {
			for (Player pl : Bukkit.getServer().getOnlinePlayers()) {
				if (!pl.hasPermission("vanish.see")) {
					pl.hidePlayer(p);
				}
			}
			
			vanished.add(p);
			p.sendMessage(ConfigHandler.getInstance().getPrefix().replace("&", "§") + " §aYou are Vanish now.");
			return true;
		}
		
		// Reveal goes to every online player, including vanish.see holders, who were never hidden
		// from.
		for (Player pl : Bukkit.getServer().getOnlinePlayers()) {
			pl.showPlayer(p);
		}
		
		vanished.remove(p);
		p.sendMessage(ConfigHandler.getInstance().getPrefix().replace("&", "§") + " §cYou are Visible now");
		return true;
	}
	
	@EventHandler
	public void onPlayerLeave(PlayerQuitEvent e) {
		vanished.remove(e.getPlayer());
	}
	
	@EventHandler
	public void onjoin(PlayerJoinEvent e) {
		for (Player vanish : vanished) {
			if (!e.getPlayer().hasPermission("vanish.see")) {
				e.getPlayer().hidePlayer(vanish);
			}
		}
	}
}
