// Minecraft stand-in; serializers are classes here.
package net.minecraft.network.syncher;

public class EntityDataSerializers {
	public static final Class<net.minecraft.nbt.CompoundTag> COMPOUND_TAG = net.minecraft.nbt.CompoundTag.class;
}
