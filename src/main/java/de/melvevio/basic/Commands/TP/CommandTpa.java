/*
 * Runs a request-and-answer flow for teleporting to another player. "/tpa <player>" records the
 * sender as pending in the target's list inside the static requests map. The target then answers
 * with "/tpa accept <name>" or "/tpa deny <name>". Either answer removes that pending entry, and
 * accept moves the requester to the accepter's location. Requests live only in memory and have no
 * timeout here; they stay until answered.
 */
package de.melvevio.basic.Commands.TP;

import de.melvevio.basic.CoBasic;

import java.util.ArrayList;
import java.util.HashMap;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CommandTpa implements CommandExecutor
{
  private CoBasic plugin;
  /**
   * Key is the player being asked; value is the players who asked to come to them. It is static,
   * so every CommandTpa instance shares it. Answered entries are removed from the lists, but keys
   * are never removed here.
   */
  public static HashMap<Player, ArrayList<Player>> requests = new HashMap<Player, ArrayList<Player>>();
  
  public CommandTpa(CoBasic plugin)
  {
    this.plugin = plugin;
  }
  
  
  public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
	  Player p = (sender instanceof Player) ? (Player)sender : null;
      if (sender instanceof Player) {
        if (p.hasPermission("cobasic.tpa")) {
          if (args.length == 1)
          {
            // The target must be online. The request is stored against the target, not the sender.
            Player t = Bukkit.getPlayer(args[0]);
            if (t != null)
            {  
	              // A repeated request from the same player is stored only once.
	              if(requests.containsKey(t))
	              {
	                if (!requests.get(t).contains(p)) {
	                  requests.get(t).add(p);
	                }
	              }
	              else
	              {
	                ArrayList<Player> req = new ArrayList<Player>();
	                req.add(p);
	                requests.put(t, req);
	              }
              p.sendMessage(this.plugin.prefix + "§aTPA-Request was sended to §b" + t.getName());
              t.sendMessage(this.plugin.prefix + "§b" + p.getName() + " wants to teleport to you!");
              t.sendMessage(this.plugin.prefix + "§aAccept: §9/tpa accept " + p.getName());
              t.sendMessage(this.plugin.prefix + "§cReject: §9/tpa deny " + p.getName());
            }
            else {
              p.sendMessage(this.plugin.prefix + "§cPlayer is offline!");
            }
            // A one-argument call is fully handled here; returning skips the other argument checks
            // below.
            return true;
          }
          // Any first word other than accept or deny gets the syntax hint.
          if (args.length == 2) {
            if (args[0].equalsIgnoreCase("accept"))
            {
              // In accept and deny, args[1] names the requester, who must still be online to be
              // found.
              Player t = Bukkit.getPlayer(args[1]);
              if (t != null)
              {
                // The request must be in the accepter's own list, under p, with t as the one who
                // asked.
                if(requests.containsKey(p)) 
                {
                  if(requests.get(p).contains(t)) 
                  {
                    // The entry is removed before teleporting, so repeating the same accept finds
                    // nothing and gets the "will not" reply.
                    requests.get(p).remove(t);
                    // Direction: requester t moves to accepter p. Example: A runs "/tpa B", so
                    // requests holds {B:[A]}; B runs "/tpa accept A", the list becomes empty and A
                    // lands at B.
                    t.teleport(p.getLocation());
                    p.sendMessage(this.plugin.prefix + "§aYou have the TPA-Request from " + t.getName() + " accepted.");
                    t.sendMessage(this.plugin.prefix + "§b" + p.getName() + " §ahas your TPA-Request accepted.");
                  }
                  else {
                    p.sendMessage(this.plugin.prefix + "§b" + t.getName() + " §cwill not to you.");
                  }
                } else {
                    p.sendMessage(this.plugin.prefix + "§b" + t.getName() + " §cwill not to you.");
                }
              }
              else {
                p.sendMessage(this.plugin.prefix + "§cPlayer is offline!");
              }
            }
            else if (args[0].equalsIgnoreCase("deny")) {
              Player t = Bukkit.getPlayer(args[1]);
              if (t != null)
              {
                if(requests.containsKey(p)) 
                {
                  if(requests.get(p).contains(t)) 
                  {
                    // Deny removes the entry the same way as accept, but nobody is moved.
                    requests.get(p).remove(t);
                    p.sendMessage(this.plugin.prefix + "§cYou have the TPA-Request from " + t.getName() + " rejected.");
                      t.sendMessage(this.plugin.prefix + "§c" + p.getName() + " has your TPA-Request rejected.");
                  } else {
                    p.sendMessage(this.plugin.prefix + "§c" + t.getName() + " will not to you.");
                  }
                } else {
                  p.sendMessage(this.plugin.prefix + "§c" + t.getName() + " will not to you.");
                }
              }
              else {
                p.sendMessage(this.plugin.prefix + "§cPlayer is offline!");
              }
            }
            else {
              p.sendMessage("§cSyntax: /tpa <Player>");
            }
          }
          if (args.length == 0) {
            p.sendMessage("§cSyntax: /tpa <Player>");
          }
        }
        else {
          p.sendMessage(this.plugin.noPermission);
        }
      }
      else {
        sender.sendMessage("§cYou are not a Player!");
      }
      // This check runs for every sender, player or not. Three or more arguments reach it after
      // any permission or player message above.
      if (args.length > 2) {
        sender.sendMessage("§cSyntax: /tpa <Player>");
      }
      return true;
	}
}
