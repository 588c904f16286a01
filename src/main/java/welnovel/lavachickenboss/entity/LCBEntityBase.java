/*
 * Shared base for the mod's monsters: it stores a synced skin byte, blocks these mobs from hurting
 * or targeting each other, and runs a skill cycle in which subclasses supply the active skill ID
 * and advance skillProgress each tick. tick() calls skillUpdate(), which ends a skill once its
 * progress reaches 1 and resets the ID to 0 on the server. aiStep() eases flyProgress up or down,
 * slows falling, and freezes movement while customWait counts down. The smooth getters give
 * renderers values between ticks.
 */
package welnovel.lavachickenboss.entity;

import welnovel.lavachickenboss.util.LCBEntityUtils;

import java.util.Random;

import javax.annotation.Nullable;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;
import net.minecraft.world.phys.Vec3;

public abstract class LCBEntityBase extends Monster {
    /**
     * 1 means no skill animation is running; the client copies this into skillProgressPre each
     * tick for interpolation.
     */
    public float skillProgress = 1F;
    public float skillProgressPre = 1F;
    public float flyProgress = 0F;
    /**
     * Set true by changeSkill and false by endSkill.
     */
    public boolean canPerformAttack = false;
    /**
     * Ticks left in a forced pause; while nonzero, aiStep zeroes motion and setTarget ignores new
     * targets.
     */
    public int customWait = 0;

    public static final EntityDataAccessor<Byte> SKIN = SynchedEntityData.defineId(LCBEntityBase.class, EntityDataSerializers.BYTE);

    protected LCBEntityBase(EntityType<? extends Monster> type, Level level) {
        super(type, level);
    }

    @Override
    protected void defineSynchedData(SynchedEntityData.Builder entity) {
        super.defineSynchedData(entity);
        entity.define(SKIN, (byte) 0);
    }

    @Override
    protected void addAdditionalSaveData(ValueOutput compound) {
        super.addAdditionalSaveData(compound);
        compound.putByte( "skin", getSkin());
    }

    @Override
    protected void readAdditionalSaveData(ValueInput compound) {
        super.readAdditionalSaveData(compound);
        // Byte.MIN_VALUE marks a missing key, so older saves keep the default skin 0; a stored
        // -128 is also skipped.
        byte test = compound.getByteOr("skin", Byte.MIN_VALUE);
        if(test != Byte.MIN_VALUE) setSkin(test);
    }

    /**
     * The int is narrowed to a byte, so 300 becomes 44.
     */
    public void setSkin(int skin){ entityData.set(SKIN, (byte) skin); }

    public byte getSkin(){ return entityData.get(SKIN); }

    public void onCustomJoinLevel(){}

    @Override
    public boolean canAttack(LivingEntity target) {
        return !(target instanceof LCBEntityBase) && LCBEntityUtils.canAttack(target) && super.canAttack(target);
    }

    @Override
    public boolean hurtServer(ServerLevel level, DamageSource source, float amount) {
        // Damage from any other entity of this base type is refused before vanilla handling runs,
        // and the call returns false.
        return !(source.getEntity() instanceof LCBEntityBase) && super.hurtServer(level, source, amount);
    }

    @Override
    public void setTarget(@Nullable LivingEntity target) {
        if(customWait == 0) super.setTarget(target);
    }

    @Override
    protected void dropCustomDeathLoot(ServerLevel level, DamageSource source, boolean flag) {}

    @Override
    protected int calculateFallDamage(double fallDistance, float strength) { return 0; }

    @Override
    public boolean canPickUpLoot() {  return false; }

    public abstract byte getSkillID();

    public abstract void setSkillID(byte id);

    public abstract void skillProgressHandler(byte skillID);

    /**
     * Without the override it only switches from the idle state 0 to a different ID, so
     * changeSkill(0, false) while idle returns false.
     */
    public boolean changeSkill(byte skillID, boolean ignoreActiveSkill){
        byte active = getSkillID();
        if(ignoreActiveSkill || (active != skillID && active == 0)){
            setSkillID(skillID);
            canPerformAttack = true;
            return true;
        }
        return false;
    }

    public void endSkill(byte skillID){ canPerformAttack = false; }

    /**
     * Extrapolates one step forward instead of blending back: progress 0.4, previous 0.3 and
     * partialTicks 0.5 give 0.45.
     */
    public float getSmoothAnimationSkillProgress(float partialTicks){  return skillProgressPre == 1F ? 1F : skillProgress + (skillProgress - skillProgressPre) * partialTicks; }

    /**
     * Adds the fraction of the next 0.1 step, so 0.5 at partialTicks 0.5 gives 0.55.
     */
    public float getSmoothAnimationFlyProgress(float partialTicks){ return flyProgress == 0F ? 0F : flyProgress + (0.1F * partialTicks); }

    @Override
    public void tick() {
        super.tick();
        // Runs on both sides; only the server clears the ID.
        skillUpdate();

        if(level().isClientSide()) particleSkin();
    }

    public void particleSkin(){
        // One particle every third tick, placed within half a block sideways and 0.3 to 1.3 blocks
        // above the entity's position, only for a nonzero skin.
        if(tickCount % 3 == 1){
            if(getSkin() != 0){
                Random rand = new Random();
                level().addParticle(
                        ParticleTypes.SOUL_FIRE_FLAME,
                        getX() + rand.nextDouble() - 0.5D,
                        getY() + 0.3D + rand.nextDouble(),
                        getZ() + rand.nextDouble() - 0.5D, 0, 0, 0);
            }
        }
    }

    public void setCustomWait(int wait){ customWait = wait; }

    @Override
    public void aiStep() {
        super.aiStep();

        // The boss's push skill counts as grounded, so the fly blend falls back to 0 during it.
        if(onGround() || getSkillID() == LavaChickenBoss.BossSkills.PUSH.attackId){
            // Each tick moves the blend by 0.1, so a full change from 0 to 1 takes ten ticks.
            if(flyProgress != 0F) flyProgress = Math.max(flyProgress - 0.1F, 0F);
        }
        else{
            if(flyProgress != 1F) flyProgress = Math.min(flyProgress + 0.1F, 1F);

            Vec3 vec3 = getDeltaMovement();
            // Downward speed is cut to 60% every airborne tick, giving a slow glide; upward motion
            // is untouched.
            if(vec3.y < 0D) setDeltaMovement(vec3.multiply(1D, 0.6D, 1D));
        }

        // The countdown ends when it reaches 0.
        if(customWait != 0){
            customWait  = Math.max(customWait - 1, 0);
            setDeltaMovement(Vec3.ZERO);
            setJumping(false);
            getNavigation().stop();
        }
    }

    public void skillUpdate(){
        // Once skillProgressPre is 1 the copy stops, so it must be moved off 1 elsewhere for
        // interpolation to start.
        if(level().isClientSide() && skillProgressPre != 1F) skillProgressPre = skillProgress;

        byte skillID = getSkillID();
        if(skillID != 0){
            // Reaching 1 ends the skill; below that the subclass handler advances it.
            if(skillProgress >= 1F){
                endSkill(skillID);
                if(!level().isClientSide()) setSkillID((byte) 0);
            }
            else skillProgressHandler(skillID);
        }
    }
}
