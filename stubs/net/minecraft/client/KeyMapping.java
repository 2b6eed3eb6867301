// Minecraft stand-in; host glue: set.
package net.minecraft.client;

public class KeyMapping {
	private static final java.util.List<KeyMapping> ALL = new java.util.ArrayList<>();
	private final int key;
	private boolean down;

	public KeyMapping(String name, int key, String category) {
		this.key = key;
		ALL.add(this);
	}
	public boolean isDown() { return down; }
	/**
	 * Takes a raw key code, not Minecraft's InputConstants.Key.
	 */
	public static void set(int key, boolean down) { ALL.stream().filter(k -> k.key == key).forEach(k -> k.down = down); }
}
