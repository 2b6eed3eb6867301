// Minecraft stand-in.
package net.minecraft.world.entity;

import java.util.*;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.*;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.InteractionResult;

public abstract class Entity {
	private final Level level;
	protected final SynchedEntityData entityData;
	private Vec3 pos = new Vec3(0, 0, 0);
	public double xo;
	public double zo;
	private float yRot;
	private boolean onGround;
	public boolean horizontalCollision;
	public boolean verticalCollision;
	private boolean removed;
	private Entity vehicle;
	private final List<Entity> passengers = new ArrayList<>();

	public Entity(EntityType<?> type, Level level) {
		this.level = level;
		entityData = new SynchedEntityData.Builder(this);
		defineSynchedData((SynchedEntityData.Builder) entityData);
	}

	protected void defineSynchedData(SynchedEntityData.Builder builder) {}
	protected void addAdditionalSaveData(CompoundTag tag) {}
	protected void readAdditionalSaveData(CompoundTag tag) {}
	public void onSyncedDataUpdated(EntityDataAccessor<?> accessor) {}
	public Level level() { return level; }
	public SynchedEntityData getEntityData() { return entityData; }
	public double getX() { return pos.x; }
	public double getY() { return pos.y; }
	public double getZ() { return pos.z; }
	public Vec3 position() { return pos; }
	public void setPos(double x, double y, double z) { pos = new Vec3(x, y, z); }
	public float getYRot() { return yRot; }
	public void setYRot(float yRot) { this.yRot = yRot; }
	public void setRot(float yRot, float xRot) { this.yRot = yRot; }
	public boolean onGround() { return onGround; }
	/**
	 * Always false here, while Minecraft reads the entity's no-gravity flag.
	 */
	public boolean isNoGravity() { return false; }
	/**
	 * Motion is dropped in this stub, while Minecraft stores it as the entity's delta movement.
	 */
	public void setDeltaMovement(double x, double y, double z) {}
	public boolean isRemoved() { return removed; }
	public void discard() { removed = true; }
	public EntityDimensions getDimensions(Pose pose) { return EntityDimensions.fixed(0.6F, 1.8F); }
	public void refreshDimensions() {}
	public boolean isPickable() { return false; }
	public boolean hurt(net.minecraft.world.damagesource.DamageSource source, float amount) { return true; }
	public float maxUpStep() { return 0; }
	public InteractionResult interact(net.minecraft.world.entity.player.Player player, net.minecraft.world.InteractionHand hand) { return InteractionResult.PASS; }
	/**
	 * Empty here, while Minecraft's base lerpTo sets the position and rotation.
	 */
	public void lerpTo(double x, double y, double z, float yRot, float xRot, int steps) {}
	protected boolean canAddPassenger(Entity passenger) { return true; }
	public Entity getVehicle() { return vehicle; }
	public List<Entity> getPassengers() { return passengers; }
	public Entity getFirstPassenger() { return passengers.isEmpty() ? null : passengers.get(0); }
	public boolean hasPassenger(Entity entity) { return passengers.contains(entity); }
	protected void positionRider(Entity passenger, MoveFunction callback) { callback.accept(passenger, pos.x, pos.y, pos.z); }

	public interface MoveFunction {
		void accept(Entity entity, double x, double y, double z);
	}

	public boolean startRiding(Entity vehicle) {
		if (!vehicle.canAddPassenger(this)) {
			return false;
		}
		this.vehicle = vehicle;
		return vehicle.passengers.add(this);
	}

	public void ejectPassengers() {
		passengers.forEach(passenger -> passenger.vehicle = null);
		passengers.clear();
	}

	public void tick() {
		xo = pos.x;
		zo = pos.z;
		if (vehicle != null) {
			vehicle.positionRider(this, Entity::setPos);
		}
	}

	/**
	 * Unlike Minecraft's shape collision, a block here blocks unless it is air or water, tested
	 * per whole cell, vertical move first, with no step-up.
	 */
	public void move(MoverType type, Vec3 delta) {
		verticalCollision = blocked(pos.x, pos.y + delta.y, pos.z);
		onGround = verticalCollision && delta.y < 0;
		double y = verticalCollision ? pos.y : pos.y + delta.y;
		horizontalCollision = blocked(pos.x + delta.x, y, pos.z + delta.z);
		setPos(horizontalCollision ? pos.x : pos.x + delta.x, y, horizontalCollision ? pos.z : pos.z + delta.z);
	}

	private boolean blocked(double x, double y, double z) {
		EntityDimensions size = getDimensions(Pose.STANDING);
		double r = size.width() / 2;
		for (int bx = (int) Math.floor(x - r); bx < x + r; bx++) {
			for (int by = (int) Math.floor(y); by < y + size.height(); by++) {
				for (int bz = (int) Math.floor(z - r); bz < z + r; bz++) {
					if (!level.getBlockState(new BlockPos(bx, by, bz)).canBeReplaced()) {
						return true;
					}
				}
			}
		}
		return false;
	}

	public double getFluidHeight(net.minecraft.world.level.block.Block fluid) {
		int top = (int) Math.floor(pos.y);
		while (level.getBlockState(new BlockPos((int) Math.floor(pos.x), top, (int) Math.floor(pos.z))).is(fluid)) {
			top++;
		}
		return Math.max(0, top - pos.y);
	}

	public CompoundTag saveWithoutId(CompoundTag tag) {
		tag.put("Pos", pos);
		addAdditionalSaveData(tag);
		return tag;
	}

	public void load(CompoundTag tag) {
		pos = (Vec3) tag.get("Pos");
		readAdditionalSaveData(tag);
	}
}
