// Stand-in for Minecraft's KeyMapping; the host presses keys with set.
package net.minecraft.client;

import java.util.ArrayList;
import java.util.List;

public class KeyMapping {
    private static final List<KeyMapping> ALL = new ArrayList<>();
    private final int key;
    private boolean down;

    public KeyMapping(String name, int key, String category) {
        this.key = key;
        ALL.add(this);
    }
    public boolean isDown() { return down; }
    // Host only: a key goes down or up.
    public static void set(int key, boolean down) { ALL.stream().filter(k -> k.key == key).forEach(k -> k.down = down); }
}
