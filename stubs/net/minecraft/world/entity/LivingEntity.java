// Minecraft stand-in.
package net.minecraft.world.entity;

public abstract class LivingEntity extends Entity {
	public float xxa;
	public float zza;

	/**
	 * Takes no EntityType, unlike Minecraft.
	 */
	protected LivingEntity(net.minecraft.world.level.Level level) { super(null, level); }
}
