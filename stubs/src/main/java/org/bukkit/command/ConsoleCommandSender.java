// Stand-in for org.bukkit.command.ConsoleCommandSender: the server console, named CONSOLE, holding every permission.
package org.bukkit.command;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Server;

public class ConsoleCommandSender implements CommandSender {
    private final Server server;
    private final List<String> messages = new ArrayList<>();

    public ConsoleCommandSender(Server server) {
        this.server = server;
    }

    @Override
    public void sendMessage(String message) {
        messages.add(message);
        server.print("[CONSOLE] " + message);
    }

    @Override
    public boolean hasPermission(String permission) {
        return true;
    }

    @Override
    public String getName() {
        return "CONSOLE";
    }

    /** Every message the console received, oldest first. */
    public List<String> getMessages() {
        return messages;
    }
}
