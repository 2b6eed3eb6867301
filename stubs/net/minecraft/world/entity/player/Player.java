// Minecraft stand-in; host glue: sneaking.
package net.minecraft.world.entity.player;

public class Player extends net.minecraft.world.entity.LivingEntity {
	public boolean sneaking;

	public Player(net.minecraft.world.level.Level level) { super(level); }
	public boolean isSecondaryUseActive() { return sneaking; }
	/**
	 * Prints to standard output and ignores actionBar.
	 */
	public void displayClientMessage(net.minecraft.network.chat.Component message, boolean actionBar) { System.out.println(message.translatable()); }
}
