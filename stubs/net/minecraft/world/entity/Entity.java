// Stand-in for Minecraft's Entity: position, yaw, riding, synced data, block collisions and saving.
package net.minecraft.world.entity;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;

public abstract class Entity {
    private final Level level;
    protected final SynchedEntityData entityData;
    private double x;
    private double y;
    private double z;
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
        SynchedEntityData.Builder builder = new SynchedEntityData.Builder(this);
        defineSynchedData(builder);
        entityData = builder;
    }

    protected void defineSynchedData(SynchedEntityData.Builder builder) {}
    protected void addAdditionalSaveData(CompoundTag tag) {}
    protected void readAdditionalSaveData(CompoundTag tag) {}
    public void onSyncedDataUpdated(EntityDataAccessor<?> accessor) {}
    public Level level() { return level; }
    public SynchedEntityData getEntityData() { return entityData; }
    public double getX() { return x; }
    public double getY() { return y; }
    public double getZ() { return z; }
    public Vec3 position() { return new Vec3(x, y, z); }
    public void setPos(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }
    public float getYRot() { return yRot; }
    public void setYRot(float yRot) { this.yRot = yRot; }
    public void setRot(float yRot, float xRot) { this.yRot = yRot; }
    public boolean onGround() { return onGround; }
    public boolean isNoGravity() { return false; }
    // Nothing in the stand-in reads the velocity back.
    public void setDeltaMovement(double x, double y, double z) {}
    public boolean isRemoved() { return removed; }
    public void discard() { removed = true; }
    public EntityDimensions getDimensions(Pose pose) { return EntityDimensions.fixed(0.6F, 1.8F); }
    // The box is read from getDimensions on each move.
    public void refreshDimensions() {}
    public boolean isPickable() { return false; }
    public boolean hurt(net.minecraft.world.damagesource.DamageSource source, float amount) { return true; }
    public float maxUpStep() { return 0.0F; }
    public InteractionResult interact(net.minecraft.world.entity.player.Player player, net.minecraft.world.InteractionHand hand) { return InteractionResult.PASS; }
    public void lerpTo(double x, double y, double z, float yRot, float xRot, int steps) { setPos(x, y, z); }

    public boolean startRiding(Entity vehicle) {
        if (!vehicle.canAddPassenger(this)) {
            return false;
        }
        this.vehicle = vehicle;
        return vehicle.passengers.add(this);
    }
    protected boolean canAddPassenger(Entity passenger) { return true; }
    public Entity getVehicle() { return vehicle; }
    public List<Entity> getPassengers() { return passengers; }
    public Entity getFirstPassenger() { return passengers.isEmpty() ? null : passengers.get(0); }
    public boolean hasPassenger(Entity entity) { return passengers.contains(entity); }
    public void ejectPassengers() {
        passengers.forEach(p -> p.vehicle = null);
        passengers.clear();
    }
    protected void positionRider(Entity passenger, MoveFunction callback) { callback.accept(passenger, x, y, z); }

    public interface MoveFunction {
        void accept(Entity entity, double x, double y, double z);
    }

    public void tick() {
        xo = x;
        zo = z;
        if (vehicle != null) {
            vehicle.positionRider(this, Entity::setPos);
        }
    }

    // Axis by axis, y first; a blocked axis stops at the face of the block it ran into.
    public void move(MoverType type, Vec3 delta) {
        EntityDimensions size = getDimensions(Pose.STANDING);
        double r = size.width() / 2.0;
        double[] p = {x, y, z};
        double[] d = {delta.x, delta.y, delta.z};
        double[] low = {r, 0.0, r};
        double[] high = {r, size.height(), r};
        horizontalCollision = false;
        verticalCollision = false;
        for (int a : new int[] {1, 0, 2}) {
            double old = p[a];
            p[a] += d[a];
            if (d[a] != 0.0 && blocked(p, r, size.height())) {
                p[a] = d[a] < 0.0 ? Math.ceil(p[a] - low[a]) + low[a] : Math.floor(p[a] + high[a]) - high[a];
                if (blocked(p, r, size.height())) {
                    p[a] = old;
                }
                verticalCollision |= a == 1;
                horizontalCollision |= a != 1;
            }
        }
        onGround = verticalCollision && d[1] < 0.0;
        setPos(p[0], p[1], p[2]);
    }

    private boolean blocked(double[] p, double r, double h) {
        for (int bx = (int) Math.floor(p[0] - r); bx < p[0] + r; bx++) {
            for (int by = (int) Math.floor(p[1]); by < p[1] + h; by++) {
                for (int bz = (int) Math.floor(p[2] - r); bz < p[2] + r; bz++) {
                    BlockState s = level.getBlockState(new BlockPos(bx, by, bz));
                    if (!s.canBeReplaced()) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    // The column of that fluid from the block at the entity's feet up.
    public double getFluidHeight(net.minecraft.world.level.block.Block fluid) {
        int top = (int) Math.floor(y);
        while (level.getBlockState(new BlockPos((int) Math.floor(x), top, (int) Math.floor(z))).is(fluid)) {
            top++;
        }
        return Math.max(0.0, top - y);
    }

    public CompoundTag saveWithoutId(CompoundTag tag) {
        tag.put("Pos", position());
        tag.putFloat("Yaw", yRot);
        addAdditionalSaveData(tag);
        return tag;
    }

    public void load(CompoundTag tag) {
        Vec3 pos = (Vec3) tag.get("Pos");
        setPos(pos.x, pos.y, pos.z);
        yRot = tag.getFloat("Yaw");
        readAdditionalSaveData(tag);
    }
}
