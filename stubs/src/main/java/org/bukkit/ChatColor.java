// Stand-in for org.bukkit.ChatColor: only the translation of alternate colour codes.
package org.bukkit;

public final class ChatColor {
    private ChatColor() {
    }

    /** The given char before a colour or format code (0-9, a-f, k-o, r) becomes the section sign. */
    public static String translateAlternateColorCodes(char altColorChar, String text) {
        // Null text throws NullPointerException here, IllegalArgumentException in Bukkit.
        char[] chars = text.toCharArray();
        for (int i = 0; i < chars.length - 1; i++) {
            if (chars[i] == altColorChar && "0123456789abcdefklmnor".indexOf(Character.toLowerCase(chars[i + 1])) >= 0) {
                chars[i] = '§';
                chars[i + 1] = Character.toLowerCase(chars[i + 1]);
            }
        }
        return new String(chars);
    }
}
