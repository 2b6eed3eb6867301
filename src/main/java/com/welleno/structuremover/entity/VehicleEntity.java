/*
 * Carries a set of block parts at offsets from the entity's position, drives them from the rider's
 * input on the server, and places them back as blocks when taken apart. setParts stores the parts
 * and recomputes wheel count, seat, thruster counts and bounding box; on the server it also pushes
 * a compact int-array encoding through synced data, which clients decode in onSyncedDataUpdated.
 * Each server tick reads the rider's movement plus the inputs given through setInputs, updates yaw
 * and velocity, and moves with collision. Clients instead ease toward positions from lerpTo and
 * spin the wheels by distance moved. Saving stores full block states per part, and loading goes
 * through setParts so clients are resynced.
 */
package com.welleno.structuremover.entity;

import com.welleno.structuremover.StructureMoverMod;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.NbtUtils;
import net.minecraft.nbt.Tag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.FluidTags;
import net.minecraft.util.Mth;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityDimensions;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MoverType;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;

public class VehicleEntity extends Entity {

    /**
     * Holds the encoded parts (yaw plus a flat int array) so clients rebuild the parts the server
     * set; it starts as an empty tag from defineSynchedData.
     */
    private static final EntityDataAccessor<CompoundTag> PARTS_DATA =
            SynchedEntityData.defineId(VehicleEntity.class, EntityDataSerializers.COMPOUND_TAG);

    /**
     * One carried block: its offset in whole blocks from the entity position, in the frame of
     * baseYaw, and its state.
     */
    public record Part(BlockPos offset, BlockState state) {
    }

    private final List<Part> parts = new ArrayList<>();
    /**
     * Heading when the parts were set; every rotation uses getYRot() - baseYaw, so at yaw equal to
     * baseYaw the parts are unrotated.
     */
    private float baseYaw;
    private int wheelCount;
    /**
     * Offset of the first steering-wheel part in list order, or null, in which case the rider sits
     * at the entity origin.
     */
    private BlockPos seatOffset;
    /** Side thrusters as horizontal push directions (dx, dz), in the ship's base frame. */
    private final List<double[]> sideThrusters = new ArrayList<>();

    /**
     * Bounding box size in blocks, set by recompute and read by getDimensions.
     */
    private int boxSide = 1;
    private int boxHeight = 1;

    /**
     * Velocity is kept here rather than read back from deltaMovement; tickServer changes it and
     * copies it into setDeltaMovement at the end of each tick.
     */
    private double velX;
    private double velY;
    private double velZ;
    /**
     * Smoothed strafe input, eased 30% per tick toward the rider's strafe value in car mode and
     * toward zero otherwise.
     */
    private double steer;
    /**
     * Client-side wheel angle in degrees and the previous tick's angle, blended by getWheelRot.
     */
    private float wheelRot;
    private float wheelRotO;
    private boolean inputUp;
    private boolean inputDown;
    private int inputRotate;

    /**
     * Target position and yaw from the server; lerpSteps counts the client ticks left to reach it.
     */
    private int lerpSteps;
    private double lerpX;
    private double lerpY;
    private double lerpZ;
    private float lerpYaw;

    public VehicleEntity(EntityType<? extends VehicleEntity> type, Level level) {
        super(type, level);
    }

    /**
     * Returns the live list, so changes made through it skip recompute and syncing.
     */
    public List<Part> getBlockParts() {
        return parts;
    }

    /**
     * Linear blend between ticks: with wheelRotO 10, wheelRot 30 and partialTick 0.5 the result is
     * 20.
     */
    public float getWheelRot(float partialTick) {
        return wheelRotO + (wheelRot - wheelRotO) * partialTick;
    }

    public float getBaseYaw() {
        return baseYaw;
    }

    public void setParts(List<Part> newParts, float baseYaw) {
        // On the server, writing the synced tag makes each client run applyParts through
        // onSyncedDataUpdated.
        applyParts(newParts, baseYaw);
        if (!level().isClientSide) {
            entityData.set(PARTS_DATA, encodeParts());
        }
    }

    /**
     * Refills the existing list so the reference from getBlockParts stays valid; recompute must
     * follow because every derived field depends on the parts.
     */
    private void applyParts(List<Part> newParts, float baseYaw) {
        parts.clear();
        parts.addAll(newParts);
        this.baseYaw = baseYaw;
        recompute();
    }

    /**
     * Four ints per part (x, y, z, numeric block-state id), so two parts give an eight-entry
     * array.
     */
    private CompoundTag encodeParts() {
        int[] data = new int[parts.size() * 4];
        int i = 0;
        for (Part p : parts) {
            data[i++] = p.offset().getX();
            data[i++] = p.offset().getY();
            data[i++] = p.offset().getZ();
            data[i++] = Block.getId(p.state());
        }
        CompoundTag tag = new CompoundTag();
        tag.putFloat("Yaw", baseYaw);
        tag.putIntArray("P", data);
        return tag;
    }

    private void decodeParts(CompoundTag tag) {
        int[] data = tag.getIntArray("P");
        List<Part> loaded = new ArrayList<>(data.length / 4);
        // The i + 3 guard drops an incomplete trailing group: a nine-entry array yields two parts
        // and ignores the last int.
        for (int i = 0; i + 3 < data.length; i += 4) {
            loaded.add(new Part(new BlockPos(data[i], data[i + 1], data[i + 2]),
                    Block.stateById(data[i + 3])));
        }
        applyParts(loaded, tag.getFloat("Yaw"));
    }

    @Override
    public void onSyncedDataUpdated(EntityDataAccessor<?> accessor) {
        super.onSyncedDataUpdated(accessor);
        // Only clients decode, since the server already holds the parts; the accessor check skips
        // updates to other synced fields.
        if (PARTS_DATA.equals(accessor) && level().isClientSide) {
            decodeParts(entityData.get(PARTS_DATA));
        }
    }

    private void recompute() {
        wheelCount = 0;
        seatOffset = null;
        sideThrusters.clear();
        thrustUp = 0;
        thrustDown = 0;
        // Thrusters are only counted on the server, where tickServer uses them; on clients the
        // thruster list and counts stay empty.
        boolean server = !level().isClientSide;
        int minX = Integer.MAX_VALUE;
        int minY = Integer.MAX_VALUE;
        int minZ = Integer.MAX_VALUE;
        int maxX = Integer.MIN_VALUE;
        int maxY = Integer.MIN_VALUE;
        int maxZ = Integer.MIN_VALUE;
        for (Part p : parts) {
            BlockPos o = p.offset();
            if (p.state().is(StructureMoverMod.VEHICLE_WHEEL.get())) {
                wheelCount++;
            }
            // Only the first steering wheel found is used as the seat.
            if (seatOffset == null && p.state().is(StructureMoverMod.STEERING_WHEEL.get())) {
                seatOffset = o;
            }
            if (server && Thrusters.isThruster(p.state())) {
                Direction push = Thrusters.pushDirection(p.state());
                if (push == Direction.UP) {
                    thrustUp++;
                } else if (push == Direction.DOWN) {
                    thrustDown++;
                } else {
                    // Stores the push's horizontal step, so a thruster pushing east becomes {1,
                    // 0}.
                    sideThrusters.add(new double[] {push.getStepX(), push.getStepZ()});
                }
            }
            minX = Math.min(minX, o.getX());
            minY = Math.min(minY, o.getY());
            minZ = Math.min(minZ, o.getZ());
            maxX = Math.max(maxX, o.getX());
            maxY = Math.max(maxY, o.getY());
            maxZ = Math.max(maxZ, o.getZ());
        }
        if (parts.isEmpty()) {
            boxSide = 1;
            boxHeight = 1;
        } else {
            // Side is the larger horizontal extent: x offsets -2..1 and z offsets 0..2 give max(4,
            // 3) = 4. Height counts down to at least y 0, so parts at y 2..3 give 3 - 0 + 1 = 4.
            boxSide = Math.max(maxX - minX + 1, maxZ - minZ + 1);
            boxHeight = maxY - Math.min(minY, 0) + 1;
        }
        refreshDimensions();
    }

    @Override
    public EntityDimensions getDimensions(Pose pose) {
        // Neither size drops below one block.
        return EntityDimensions.fixed(Math.max(1, boxSide), Math.max(1, boxHeight));
    }

    @Override
    protected void defineSynchedData(SynchedEntityData.Builder builder) {
        builder.define(PARTS_DATA, new CompoundTag());
    }

    @Override
    protected void addAdditionalSaveData(CompoundTag tag) {
        // Saves full block-state NBT per part instead of the numeric ids used for syncing.
        tag.putFloat("BaseYaw", baseYaw);
        ListTag list = new ListTag();
        for (Part p : parts) {
            CompoundTag t = new CompoundTag();
            t.putInt("x", p.offset().getX());
            t.putInt("y", p.offset().getY());
            t.putInt("z", p.offset().getZ());
            t.put("s", NbtUtils.writeBlockState(p.state()));
            list.add(t);
        }
        tag.put("Parts", list);
    }

    @Override
    protected void readAdditionalSaveData(CompoundTag tag) {
        // The block lookup resolves saved state names back to blocks.
        HolderLookup<Block> lookup = level().holderLookup(Registries.BLOCK);
        ListTag list = tag.getList("Parts", Tag.TAG_COMPOUND);
        List<Part> loaded = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            CompoundTag t = list.getCompound(i);
            BlockState state = NbtUtils.readBlockState(lookup, t.getCompound("s"));
            loaded.add(new Part(new BlockPos(t.getInt("x"), t.getInt("y"), t.getInt("z")), state));
        }
        // Goes through setParts rather than applyParts so a server-side load also refreshes the
        // synced tag.
        setParts(loaded, tag.getFloat("BaseYaw"));
    }

    /** Number of thrusters pushing up and down, counted on the server in recompute(). */
    private int thrustUp;
    private int thrustDown;

    /** Driving player's vertical and rotation input. */
    public void setInputs(boolean up, boolean down, int rotate) {
        this.inputUp = up;
        this.inputDown = down;
        // Clamps to -1, 0 or 1, so 5 becomes 1; the values persist until the next call or until
        // tickServer clears them when there is no living rider.
        this.inputRotate = Mth.clamp(rotate, -1, 1);
    }

    @Override
    public boolean isPickable() {
        // Pickable so players can aim at it and interact.
        return !isRemoved();
    }

    @Override
    public boolean hurt(DamageSource source, float amount) {
        // Ignores all damage.
        return false;
    }

    /** One-block steps, so the ship slides up a single-block terrain lip instead of stopping dead. */
    @Override
    public float maxUpStep() {
        return 1.0F;
    }

    @Override
    protected boolean canAddPassenger(Entity passenger) {
        // At most one passenger, who is the driver.
        return getPassengers().isEmpty();
    }

    @Override
    public InteractionResult interact(Player player, InteractionHand hand) {
        // Sneak-use takes the vehicle apart on the server; both branches return a sided success so
        // the client also sees the interaction succeed.
        if (player.isSecondaryUseActive()) {
            if (!level().isClientSide) {
                disassemble();
            }
            return InteractionResult.sidedSuccess(level().isClientSide);
        }
        // The controls message is shown only when riding succeeds, which fails when a passenger is
        // already aboard.
        if (!level().isClientSide && player.startRiding(this)) {
            player.displayClientMessage(Component.translatable("message.structuremover.controls"), true);
        }
        return InteractionResult.sidedSuccess(level().isClientSide);
    }

    /**
     * Seat point is the centre of the seat block's base, rotated by the heading change. Example:
     * seat offset (1, 0, 0) with a 90 degree change gives lx 1.5, lz 0.5, so rx = -0.5 and rz =
     * 1.5.
     */
    private Vec3 seatWorld() {
        double lx = 0.0;
        double ly = 0.0;
        double lz = 0.0;
        if (seatOffset != null) {
            lx = seatOffset.getX() + 0.5;
            ly = seatOffset.getY();
            lz = seatOffset.getZ() + 0.5;
        }
        double th = Math.toRadians(getYRot() - baseYaw);
        double rx = lx * Math.cos(th) - lz * Math.sin(th);
        double rz = lx * Math.sin(th) + lz * Math.cos(th);
        return new Vec3(getX() + rx, getY() + ly, getZ() + rz);
    }

    @Override
    protected void positionRider(Entity passenger, Entity.MoveFunction callback) {
        if (!hasPassenger(passenger)) {
            return;
        }
        Vec3 seat = seatWorld();
        callback.accept(passenger, seat.x, seat.y, seat.z);
    }

    @Override
    public void lerpTo(double x, double y, double z, float yRot, float xRot, int steps) {
        lerpX = x;
        lerpY = y;
        lerpZ = z;
        lerpYaw = yRot;
        // At least two steps, so a server update is never applied as an instant snap.
        lerpSteps = Math.max(steps, 2);
    }

    @Override
    public void tick() {
        super.tick();
        if (level().isClientSide) {
            // Smoothly follow the position sent by the server.
            if (lerpSteps > 0) {
                // Each tick covers 1/lerpSteps of the remaining gap: with three steps, a third,
                // then half of what is left, then the rest.
                double nx = getX() + (lerpX - getX()) / lerpSteps;
                double ny = getY() + (lerpY - getY()) / lerpSteps;
                double nz = getZ() + (lerpZ - getZ()) / lerpSteps;
                // wrapDegrees turns the short way: from 350 to 10 the change is +20, not -340.
                float nyaw = getYRot() + Mth.wrapDegrees(lerpYaw - getYRot()) / lerpSteps;
                lerpSteps--;
                setPos(nx, ny, nz);
                setRot(nyaw, 0.0F);
            }
            double yawR = Math.toRadians(getYRot());
            // Distance moved along the heading, using the same forward vector (-sin, cos) as the
            // server.
            double moved = (getX() - xo) * -Math.sin(yawR) + (getZ() - zo) * Math.cos(yawR);
            wheelRotO = wheelRot;
            // Treats the wheel radius as 0.5: moving 0.1 blocks is 0.2 radians, about 11.46
            // degrees.
            wheelRot += (float) (moved / 0.5 * (180.0 / Math.PI));
            // Wraps large angles to limit float drift; wheelRotO is reset too so the blend does
            // not spin back across the wrap.
            if (Math.abs(wheelRot) > 3600.0F) {
                wheelRot %= 360.0F;
                wheelRotO = wheelRot;
            }
            return;
        }
        tickServer();
    }

    private void tickServer() {
        double fwd = 0.0;
        double left = 0.0;
        boolean up = false;
        boolean down = false;
        int rot = 0;
        Entity rider = getFirstPassenger();
        boolean driven = rider instanceof LivingEntity;
        // zza and xxa are the rider's forward and strafe movement input.
        if (rider instanceof LivingEntity driver) {
            fwd = driver.zza;
            left = driver.xxa;
            up = inputUp;
            down = inputDown;
            rot = inputRotate;
        } else {
            // Inputs are cleared without a living rider so old input does not carry over after
            // dismounting.
            inputUp = false;
            inputDown = false;
            inputRotate = 0;
        }

        // At least one, so the power and thruster formulas never divide by zero.
        int blocks = Math.max(1, parts.size());
        // Two or more wheels make it a car; power scales with the wheel-to-block ratio.
        double power = wheelCount >= 2 ? Mth.clamp(wheelCount * 14.0 / blocks, 0.35, 1.0) : 0.0;
        boolean carMode = power > 0.0;

        // Yaw: rotate input plus, in car mode, wheel steering scaled by forward speed.
        double yawRad = Math.toRadians(getYRot());
        double fx = -Math.sin(yawRad);
        double fz = Math.cos(yawRad);
        // The rotate input turns 3 degrees per tick.
        float yawDelta = rot * 3.0F;
        steer += ((carMode ? left : 0.0) - steer) * 0.3;
        // Snaps a fading steer to zero so it does not ease forever.
        if (Math.abs(steer) < 0.01) {
            steer = 0.0;
        }
        if (carMode && steer != 0.0) {
            double fSpeed = velX * fx + velZ * fz;
            // Steering grows with forward speed: 0.04 gives 0.5, and the 0.3 floor still lets a
            // stopped car turn.
            double factor = Mth.clamp(Math.abs(fSpeed) / 0.08, 0.3, 1.0);
            // Steering flips when reversing, or when nearly stopped with reverse held, so the turn
            // follows the wheels the way a car's would.
            double dir = (fSpeed < -0.01 || (Math.abs(fSpeed) <= 0.01 && fwd < 0.0)) ? -1.0 : 1.0;
            yawDelta += (float) (-steer * 3.5 * factor * dir);
        }
        if (yawDelta != 0.0F) {
            setYRot(getYRot() + yawDelta);
        }
        // Heading is recomputed after the turn so this tick's movement uses it.
        yawRad = Math.toRadians(getYRot());
        fx = -Math.sin(yawRad);
        fz = Math.cos(yawRad);
        // Left vector; at yaw 0 forward is +z and this gives +x. Strafing only adds movement
        // outside car mode.
        double lx = Math.cos(yawRad);
        double lz = Math.sin(yawRad);
        double wx = fx * fwd + (carMode ? 0.0 : lx * left);
        double wz = fz * fwd + (carMode ? 0.0 : lz * left);
        double wlen = Math.hypot(wx, wz);
        // Caps the wish vector at length 1, so forward plus strafe (length 1.414) becomes 0.707 on
        // each axis.
        if (wlen > 1.0) {
            wx /= wlen;
            wz /= wlen;
            wlen = 1.0;
        }
        boolean wish = wlen > 0.01;
        double waterDepth = getFluidHeight(FluidTags.WATER);
        boolean inWater = waterDepth > 0.0;
        boolean grounded = onGround() && !inWater;

        // Wheels drive only on the ground or in water; reversing is slower.
        double wheelMax = 0.0;
        if (power > 0.0) {
            if (grounded) {
                // Example: power 0.56 gives a top speed of 0.1344 blocks per tick; in the air
                // wheelMax stays 0 and wheels give no drive.
                wheelMax = 0.24 * power;
            } else if (inWater) {
                wheelMax = 0.09;
            }
        }
        if (wish && wheelMax > 0.0) {
            // Pure reverse runs at 60% of top speed.
            double sc = wheelMax * (fwd < 0.0 && left == 0.0 ? 0.6 : 1.0);
            double tx = wx * sc;
            double tz = wz * sc;
            double dx = tx - velX;
            double dz = tz - velZ;
            double d = Math.hypot(dx, dz);
            // Velocity moves toward the target by at most this much per tick, 0.04 at full power,
            // and snaps to the target once within it.
            double step = 0.02 + 0.02 * power;
            if (d <= step) {
                velX = tx;
                velZ = tz;
            } else {
                velX += (dx / d) * step;
                velZ += (dz / d) * step;
            }
        } else {
            // Drag per tick without drive: 0.78 on wheels on the ground, 0.7 on the ground without
            // wheels, 0.9 in water, 0.97 in the air.
            double drag = grounded ? (wheelMax > 0.0 ? 0.78 : 0.7) : (inWater ? 0.9 : 0.97);
            velX *= drag;
            velZ *= drag;
        }
        if (carMode && (grounded || inWater)) {
            // No sideways sliding in car mode.
            double fs = velX * fx + velZ * fz;
            velX = fx * fs;
            velZ = fz * fs;
        }
        if (wish && !sideThrusters.isEmpty()) {
            // Side thrusters whose push, rotated with the ship's heading, lines up with the
            // desired movement add acceleration in their push direction.
            double th = Math.toRadians(getYRot() - baseYaw);
            double c = Math.cos(th);
            double s = Math.sin(th);
            // Thruster push shrinks with size: 10 blocks give 0.02, 40 give 0.01, 1000 give 0.002,
            // raised to 0.003; one block gives 0.063, lowered to 0.04.
            double unit = Mth.clamp(0.02 / Math.sqrt(blocks / 10.0), 0.003, 0.04);
            // wish guarantees wlen exceeds 0.01, so this division never hits zero.
            double wnx = wx / wlen;
            double wnz = wz / wlen;
            double ax = 0.0;
            double az = 0.0;
            for (double[] t : sideThrusters) {
                // Rotates each stored push by the heading change, the same rotation seatWorld
                // uses.
                double px = t[0] * c - t[1] * s;
                double pz = t[0] * s + t[1] * c;
                double dot = px * wnx + pz * wnz;
                // Only thrusters within about 72 degrees of the wished direction push, weighted by
                // how closely they align.
                if (dot > 0.3) {
                    ax += px * dot * unit;
                    az += pz * dot * unit;
                }
            }
            velX += ax;
            velZ += az;
            // Thrusters build toward a cap somewhat above the normal wheel speed.
            double cap = Math.max(wheelMax, 0.4);
            double sp = Math.hypot(velX, velZ);
            if (sp > cap) {
                velX *= cap / sp;
                velZ *= cap / sp;
            }
        }
        // Tiny velocities snap to zero so the ship settles.
        if (Math.abs(velX) < 0.003) {
            velX = 0.0;
        }
        if (Math.abs(velZ) < 0.003) {
            velZ = 0.0;
        }

        boolean flying = driven && thrustUp > 0;
        if (inWater && !(flying && up)) {
            // Buoyancy: float at the surface unless climbing with upward thrusters.
            velY = Mth.clamp(velY * 0.6 + (waterDepth - 0.5) * 0.1, -0.2, 0.2);
        } else if (flying) {
            // Target climb rate from thruster count, approached smoothly.
            double target = up ? Math.min(0.3, 0.06 + thrustUp * 0.02) : (down ? -0.2 : 0.0);
            // Vertical speed covers 20% of the gap to the target each tick.
            velY += (target - velY) * 0.2;
        } else {
            if (!isNoGravity()) {
                // Gravity and air drag per tick, as for a falling object.
                velY -= 0.08;
            }
            velY *= 0.98;
        }

        Vec3 before = position();
        move(MoverType.SELF, new Vec3(velX, velY, velZ));
        Vec3 after = position();
        // Zero the velocity on axes that a collision blocked.
        if (horizontalCollision) {
            // An axis counts as blocked when it moved less than half the intended distance;
            // unblocked axes keep their speed so the ship slides along walls.
            if (Math.abs(after.x - before.x) < Math.abs(velX) * 0.5) {
                velX = 0.0;
            }
            if (Math.abs(after.z - before.z) < Math.abs(velZ) * 0.5) {
                velZ = 0.0;
            }
        }
        // Vertical speed stops on landing or on hitting a ceiling.
        if (verticalCollision && ((velY < 0.0 && onGround()) || velY > 0.0)) {
            velY = 0.0;
        }
        // Copies the velocity into deltaMovement so code reading the entity's motion sees it.
        setDeltaMovement(velX, velY, velZ);

        // Removed once it falls more than 64 blocks below the world's minimum build height.
        if (getY() < level().getMinBuildHeight() - 64) {
            discard();
        }
    }

    /** Re-places the blocks (rotated to the current heading) and removes the entity. */
    public void disassemble() {
        if (!(level() instanceof ServerLevel serverLevel)) {
            return;
        }
        ejectPassengers();
        // Heading change rounded to quarter turns: 95 degrees gives 1, CLOCKWISE_90; -90 gives -1,
        // which floorMod maps to 3, COUNTERCLOCKWISE_90.
        int quarter = Math.floorMod(Math.round((getYRot() - baseYaw) / 90.0F), 4);
        Rotation rotation = switch (quarter) {
            case 1 -> Rotation.CLOCKWISE_90;
            case 2 -> Rotation.CLOCKWISE_180;
            case 3 -> Rotation.COUNTERCLOCKWISE_90;
            default -> Rotation.NONE;
        };
        // Each coordinate is rounded to the nearest whole block.
        BlockPos origin = new BlockPos((int) Math.round(getX()), (int) Math.round(getY()), (int) Math.round(getZ()));
        for (Part p : parts) {
            // Offsets and states get the same rotation, so directional blocks keep their facing
            // relative to the structure.
            BlockPos target = origin.offset(p.offset().rotate(rotation));
            BlockState placed = p.state().rotate(rotation);
            BlockState existing = serverLevel.getBlockState(target);
            // Blocks go only into air or replaceable spots; otherwise the block's drops are
            // spawned there instead.
            if (existing.isAir() || existing.canBeReplaced()) {
                serverLevel.setBlock(target, placed, Block.UPDATE_ALL);
            } else {
                Block.dropResources(placed, serverLevel, target);
            }
        }
        // Removed once every part is placed or dropped.
        discard();
    }
}
