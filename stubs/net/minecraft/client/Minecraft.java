// Stand-in for the Minecraft client: its local player.
package net.minecraft.client;

public class Minecraft {
    public net.minecraft.world.entity.player.Player player;
}
