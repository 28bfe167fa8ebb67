// Stand-in for the Spigot server's API: colour codes in chat text.
package org.bukkit;

public final class ChatColor {

    private static final char COLOR_CHAR = '\u00A7';

    /** Turns altColorChar followed by a colour or format code into the real colour character. */
    public static String translateAlternateColorCodes(char altColorChar, String textToTranslate) {
        char[] chars = textToTranslate.toCharArray();
        for (int i = 0; i < chars.length - 1; i++) {
            if (chars[i] == altColorChar && "0123456789abcdefklmnor".indexOf(Character.toLowerCase(chars[i + 1])) >= 0) {
                chars[i] = COLOR_CHAR;
                chars[i + 1] = Character.toLowerCase(chars[i + 1]);
            }
        }
        return new String(chars);
    }

    /** The console shows no colours, so the stand-in prints text without its codes. */
    public static String stripColor(String input) {
        return input.replaceAll(COLOR_CHAR + "[0-9a-fk-or]", "");
    }
}
