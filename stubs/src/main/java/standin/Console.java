// Stand-in for the Bukkit server console: loads the plug-in from plugin.yml and reads lines that act as players.
package standin;

import java.io.BufferedReader;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.block.Sign;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public final class Console {
    private static final PrintStream OUT = new PrintStream(new FileOutputStream(FileDescriptor.out), true, StandardCharsets.UTF_8);

    private Console() {
    }

    public static void main(String[] args) throws IOException {
        Server server = new Server();
        server.setOutput(OUT);
        server.loadPlugin();
        OUT.println("CoBasic is enabled. Lines: join NAME [op], quit NAME, NAME /command, console /command, NAME say|move|damage|respawn|give|sign|click|status, world, stop");
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line = in.readLine(); line != null && !line.trim().equals("stop"); line = in.readLine()) {
            try {
                if (!line.isBlank()) {
                    handle(server, line.trim());
                }
            } catch (RuntimeException e) {
                OUT.println("error: " + e);
            }
        }
        server.stop();
    }

    private static void handle(Server server, String line) {
        String[] words = line.split("\\s+");
        if (words[0].equals("world")) {
            World world = server.getWorld("world");
            List<String> entities = new ArrayList<>();
            for (Entity entity : world.getEntities()) {
                entities.add(entity.getName());
            }
            OUT.println("world: time " + world.getTime() + ", storm " + world.hasStorm() + ", thunder " + world.isThundering() + ", entities " + entities);
            return;
        }
        if (words[0].equals("console") && words.length > 1) {
            server.command(server.getConsoleSender(), line.substring(words[0].length()).trim());
            return;
        }
        if (words[0].equals("join") && words.length > 1) {
            server.join(words[1], words.length > 2 && words[2].equals("op"));
            return;
        }
        boolean quit = words[0].equals("quit");
        Player player = words.length > 1 ? server.getPlayer(words[quit ? 1 : 0]) : null;
        if (player == null) {
            OUT.println("No such line or player online: " + line);
            return;
        }
        String[] parts = line.split("\\s+", 3);
        String rest = parts.length > 2 ? parts[2] : "";
        switch (quit ? "quit" : words[1]) {
            case "quit" -> server.quit(player);
            case "say" -> server.chat(player, rest);
            case "move" -> {
                Location to = new Location(player.getWorld(), Double.parseDouble(words[2]), Double.parseDouble(words[3]), Double.parseDouble(words[4]));
                to.setYaw(player.getLocation().getYaw());
                to.setPitch(player.getLocation().getPitch());
                server.move(player, to);
            }
            case "damage" -> server.damage(player, Double.parseDouble(words[2]), words.length > 3 ? server.getPlayer(words[3]) : null);
            case "respawn" -> server.respawn(player);
            case "give" -> player.getInventory().addItem(new ItemStack(Material.valueOf(words[2].toUpperCase()), Integer.parseInt(words[3])));
            case "sign" -> {
                Sign sign = server.sign(player, rest.split("\\|", -1));
                OUT.println("sign: " + sign.getLine(0) + "|" + sign.getLine(1) + "|" + sign.getLine(2) + "|" + sign.getLine(3));
            }
            case "click" -> server.click(player);
            case "status" -> status(server, player);
            default -> {
                if (words[1].startsWith("/")) {
                    server.command(player, line.substring(words[0].length()).trim());
                } else {
                    OUT.println("No such line: " + line);
                }
            }
        }
    }

    private static void status(Server server, Player player) {
        List<String> sees = new ArrayList<>();
        for (Player other : server.getOnlinePlayers()) {
            if (other != player && player.canSee(other)) {
                sees.add(other.getName());
            }
        }
        OUT.println(player.getName() + ": at " + player.getLocation() + ", health " + player.getHealth() + ", food " + player.getFoodLevel()
                + ", " + player.getGameMode() + ", flight allowed " + player.getAllowFlight() + ", flying " + player.isFlying());
        OUT.println("  inventory " + player.getInventory().getContents() + ", open " + player.getOpenInventory());
        OUT.println("  sees " + sees + ", tab list header " + player.getPlayerListHeader() + ", footer " + player.getPlayerListFooter());
    }
}
