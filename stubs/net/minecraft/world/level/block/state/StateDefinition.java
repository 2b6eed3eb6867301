// Minecraft stand-in; FACING makes a block directional.
package net.minecraft.world.level.block.state;

public class StateDefinition {
	public static class Builder<O, S> {
		public boolean directional;

		public void add(net.minecraft.world.level.block.state.properties.DirectionProperty property) { directional = true; }
	}
}
