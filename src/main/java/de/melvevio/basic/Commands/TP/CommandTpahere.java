/*
 * Mirrors /tpa in the opposite direction: "/tpahere <player>" invites the target to come to the
 * sender. Invitations are kept in their own static map, requeststpahere, keyed by the invited
 * player. The invited player answers with "/tpahere accept <name>" or "/tpahere deny <name>".
 * Either answer removes the invitation, and accept moves the answering player to the inviter.
 * Entries stay in memory until answered.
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

public class CommandTpahere
  implements CommandExecutor
{
  private CoBasic plugin;
  /**
   * Key is the invited player; value is the players who invited them. Because it is separate from
   * CommandTpa.requests, a /tpa answer never consumes a /tpahere invitation, and the reverse holds
   * too.
   */
  public static HashMap<Player, ArrayList<Player>> requeststpahere = new HashMap<Player, ArrayList<Player>>();
  
  public CommandTpahere(CoBasic plugin){
    this.plugin = plugin;
  }
  
  public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args)
  {
	  Player p = (sender instanceof Player) ? (Player)sender : null;
      if (sender instanceof Player) {
        if (p.hasPermission("cobasic.tpahere")) {
          if (args.length == 1)
          {
            Player t = Bukkit.getPlayer(args[0]);
            if (t != null)
            {
              if(requeststpahere.containsKey(t))
              {
                // As with /tpa, repeated invitations from the same player are stored only once.
                if (!requeststpahere.get(t).contains(p)) {
                  requeststpahere.get(t).add(p);
                }
              }
              else
              {
                ArrayList<Player> req = new ArrayList<Player>();
                if (!req.contains(p)) {
                  req.add(p);
                }
                // The first invitation creates the list; later ones reuse it through the branch
                // above.
                requeststpahere.put(t, req);
              }
              p.sendMessage(this.plugin.prefix + "§aTPAhere-Request was sended to §b" + t.getName());
              t.sendMessage(this.plugin.prefix + "§b" + p.getName() + " §awants that you were teleportet to him!");
              t.sendMessage(this.plugin.prefix + "§aAccept: §9/tpahere accept " + p.getName());
              t.sendMessage(this.plugin.prefix + "§cReject: §9/tpahere deny " + p.getName());
            }
            else {
              p.sendMessage(this.plugin.prefix + "§cPlayer is offline!");
            }
            // A one-argument call ends here, so neither the accept/deny handling nor the
            // too-many-arguments check runs for it.
            return true;
          }
          if (args.length == 2) {
            if (args[0].equalsIgnoreCase("accept"))
            {
              // args[1] is the inviter, who must be online for the invitation to be answered.
              Player t = Bukkit.getPlayer(args[1]);
              if (t != null) {
                // The invitation is looked up in the answering player's own list, keyed by p.
                if(requeststpahere.containsKey(p))
                {
                  if(requeststpahere.get(p).contains(t)) 
                  {
                    // Removing before teleporting makes each invitation usable only once.
                    requeststpahere.get(p).remove(t);
                    // Direction is the reverse of /tpa: accepter p moves to inviter t. Example: A
                    // runs "/tpahere B", giving {B:[A]}; B runs "/tpahere accept A", and B lands
                    // at A.
                    p.teleport(t.getLocation());
                    p.sendMessage(this.plugin.prefix + "§aYou have the TPAhere-Request from " + t.getName() + " accepted.");
                    t.sendMessage(this.plugin.prefix + "§b" + p.getName() + " §ahas your TPAhere-Request accepted.");
                  } 
                  else {
                    p.sendMessage(this.plugin.prefix + "§b" + t.getName() + " §cwill not to you.");
                  }
                }
                else {
                  p.sendMessage(this.plugin.prefix + "§b" + t.getName() + " §cwill not to you.");
                }
              }
              else {
                p.sendMessage(this.plugin.prefix + "§cPlayer is offline!");
              }
            }
            else if (args[0].equalsIgnoreCase("deny"))
            {
              Player t = Bukkit.getPlayer(args[1]);
              if (t != null)
              {  
                if(requeststpahere.containsKey(p)) 
                {
                  if(requeststpahere.get(p).contains(t)) 
                  {
                    // Denying removes the invitation without moving anyone.
                    requeststpahere.get(p).remove(t);
                    p.sendMessage(this.plugin.prefix + "§cYou have the TPAhere-Request from §b" + t.getName() + " §crejected.");
                    t.sendMessage(this.plugin.prefix + "§b" + p.getName() + " §ahas your TPAhere-Request rejected.");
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
            else {
              // Any first word other than accept or deny, compared case-insensitively, gets the
              // syntax hint.
              p.sendMessage("§cSyntax: /tpahere <Player>");
            }
          }
          if (args.length == 0) {
            p.sendMessage("§cSyntax: /tpahere <Player>");
          }
        }
        else {
          p.sendMessage(this.plugin.noPermission);
        }
      }
      else {
        sender.sendMessage("§cYou are not a Player!");
      }
      // Runs for any sender, including non-players, after whatever message was sent above.
      if (args.length > 2) {
        sender.sendMessage("§cSyntax: /tpahere <Player>");
      }
      return true;
	}
}
