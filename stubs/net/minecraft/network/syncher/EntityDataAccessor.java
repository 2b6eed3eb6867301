// Minecraft stand-in; keys match by identity.
package net.minecraft.network.syncher;

public class EntityDataAccessor<T> {
}
