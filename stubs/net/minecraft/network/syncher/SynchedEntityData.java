// Minecraft stand-in; host glue: copyTo.
package net.minecraft.network.syncher;

import net.minecraft.world.entity.Entity;

public class SynchedEntityData extends java.util.HashMap<EntityDataAccessor<?>, Object> {
	private final Entity owner;

	SynchedEntityData(Entity owner) { this.owner = owner; }
	public static <T> EntityDataAccessor<T> defineId(Class<?> owner, Class<T> type) { return new EntityDataAccessor<>(); }
	public <T> T get(EntityDataAccessor<T> key) { return (T) super.get(key); }
	/**
	 * Notifies on every set, even an equal value; Minecraft skips unchanged values.
	 */
	public <T> void set(EntityDataAccessor<T> key, T value) {
		put(key, value);
		owner.onSyncedDataUpdated(key);
	}
	public void copyTo(SynchedEntityData other) { forEach((key, value) -> other.set((EntityDataAccessor<Object>) key, value)); }

	public static class Builder extends SynchedEntityData {
		public Builder(Entity owner) { super(owner); }
		public <T> void define(EntityDataAccessor<T> key, T value) { put(key, value); }
	}
}
