// Stand-in for Minecraft's EntityDataAccessor; keys match by identity.
package net.minecraft.network.syncher;

public class EntityDataAccessor<T> {
}
