/*
 * Runs a multipart boss mob that picks weighted random skills by target distance, plays each skill
 * out over several ticks and shows its health on a red boss bar. On the server, aiStep counts down
 * cooldown and calls startSkill, and the chosen id is written to the synced SKILL byte;
 * onSyncedDataUpdated then resets skill progress on both sides. skillProgressHandler advances that
 * progress by the skill's step and, once it passes the skill's threshold, runs the enum's perform
 * method. Each perform method clears canPerformAttack, so a skill's effect fires once. A head part
 * kept in front of the body passes its damage to the boss at 1.5 times.
 */
package welnovel.lavachickenboss.entity;

import welnovel.lavachickenboss.config.LCBBossConfig;
import welnovel.lavachickenboss.init.LCBEntities;
import welnovel.lavachickenboss.network.LCBNetwork;
import welnovel.lavachickenboss.util.LCBEntityUtils;

import java.util.Random;
import java.util.function.Consumer;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerBossEvent;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.tags.BlockTags;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.BossEvent;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityEvent;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.level.pathfinder.PathType;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.entity.PartEntity;

public class LavaChickenBoss extends LCBEntityBase {
	/**
	 * Built from the display name at construction, so the name must be pushed again whenever a
	 * custom name is set or loaded.
	 */
	private final ServerBossEvent bossEvent = new ServerBossEvent(this.getDisplayName(), BossEvent.BossBarColor.RED, BossEvent.BossBarOverlay.PROGRESS).setDarkenScreen(false);

	/**
	 * Synced id of the running skill; 0 means no skill, other values match BossSkills.attackId.
	 */
	public static final EntityDataAccessor<Byte> SKILL = SynchedEntityData.defineId(LavaChickenBoss.class, EntityDataSerializers.BYTE);

	/**
	 * Ticks left before aiStep picks the next skill; startSkill and isWithinMeleeAttackRange set
	 * it from the chosen skill's attackCooldown.
	 */
	public int cooldown = 0;

	private final LavaChickenBossHeadPart head = new LavaChickenBossHeadPart(this, 2.0F, 2.0F);

	public LavaChickenBoss(EntityType<? extends Monster> type, Level level){
		super(type, level);
		this.setPathfindingMalus(PathType.WATER, 0.0F);
	}

	@Override
	public void setId(int id) {
		super.setId(id);
		// The part takes the id right after the boss's, so the id it gets follows the boss's own
		// id on every side that sets it.
		this.head.setId(id + 1);
	}

	@Override
	public boolean isMultipartEntity() {
		return true;
	}

	@Override
	public PartEntity<?>[] getParts() {
		return new PartEntity<?>[]{this.head};
	}

	// Targets standing in water are only accepted when they are close by
	@Override
	public void setTarget(@Nullable LivingEntity livingEntity) {
		// 100 is the squared distance, so a target in water is kept only when it is closer than 10
		// blocks.
		super.setTarget(livingEntity != null && (!livingEntity.isInWater() || this.distanceToSqr(livingEntity) < 100.0D) ? livingEntity : null);
	}

	@Override
	protected void readAdditionalSaveData(ValueInput input) {
		super.readAdditionalSaveData(input);
		if (this.hasCustomName()) {
			// The bar was named before the saved custom name was read, so it is renamed here.
			this.bossEvent.setName(this.getDisplayName());
		}
	}

	protected void customServerAiStep(ServerLevel level){
		// Bar fill is the health fraction, e.g. 150 of 300 health gives 0.5.
		this.bossEvent.setProgress(this.getHealth() / this.getMaxHealth());
	}

	@Override
	public void startSeenByPlayer(ServerPlayer serverPlayer) {
		super.startSeenByPlayer(serverPlayer);
		this.bossEvent.addPlayer(serverPlayer);
	}

	@Override
	public void stopSeenByPlayer(ServerPlayer serverPlayer) {
		super.stopSeenByPlayer(serverPlayer);
		this.bossEvent.removePlayer(serverPlayer);
	}

	@Override
	public void setCustomName(@Nullable Component component) {
		super.setCustomName(component);
		this.bossEvent.setName(this.getDisplayName());
	}

	@Override
	protected void defineSynchedData(SynchedEntityData.Builder builder) {
		super.defineSynchedData(builder);
		builder.define(SKILL, (byte)0);
	}

	@Override
	public void onSyncedDataUpdated(EntityDataAccessor<?> entityDataAccessor) {
		super.onSyncedDataUpdated(entityDataAccessor);
		if (entityDataAccessor.equals(SKILL)) {
			// Any change of skill restarts its progress from 0, so skillProgressHandler counts
			// from the new skill's start.
			this.skillProgress = 0;
			if(this.level().isClientSide()){
				this.skillProgressPre = 0;
				// On the client the attack is armed for any non-zero skill, letting the perform
				// methods draw their particles.
				this.canPerformAttack = this.getSkillID() != 0;
			}
		}
	}

	public byte getSkillID(){
		return this.entityData.get(SKILL);
	}

	public void setSkillID(byte id){
		this.entityData.set(SKILL, id);
		if(id == BossSkills.PUSH.attackId){
			// Starting PUSH lifts the boss by 0.7 upward velocity, so it leaves the ground before
			// the push attack fires.
			this.setDeltaMovement(this.getDeltaMovement().add(0, 0.7, 0));
			this.hasImpulse = true;
		}
	}

	protected void registerGoals(){
		// Attackers of LCBEntityBase type are ignored as targets, so allied hits do not turn the
		// boss on its kin, while other attackers are retargeted and nearby allies alerted.
		this.targetSelector.addGoal(1, (new HurtByTargetGoal(this, LCBEntityBase.class)).setAlertOthers());
		this.targetSelector.addGoal(2, new NearestAttackableTargetGoal<LivingEntity>(this, LivingEntity.class, true));

		this.goalSelector.addGoal(2, new MeleeAttackGoal(this, 1.2D, false){
			public boolean canUse() {
				// Walking to and striking the target is allowed only with no skill running or
				// while MELEE runs.
				return LavaChickenBoss.this.onPerformMeleeAttack() && super.canUse();
			}

			protected boolean canPerformAttack(LivingEntity entity){
				return super.canPerformAttack(entity);
			}
		});
		this.goalSelector.addGoal(3, new RandomLookAroundGoal(this));
	}

	@Override
	public void aiStep() {
		super.aiStep();
		// The head part stays 2 blocks ahead along the body yaw, at the top of the boss.
		double headYaw = Math.toRadians(this.yBodyRot);
		this.head.setPos(this.getX() - Mth.sin((float) headYaw) * 2.0D, this.getY() + 4.0D, this.getZ() + Mth.cos((float) headYaw) * 2.0D);

		if(!this.level().isClientSide()) {
			if (--cooldown <= 0) {
				LivingEntity target = this.getTarget();
				if (target != null) {
					// Squared distance is passed on; startSkill treats over 64 (beyond 8 blocks)
					// as far.
					this.cooldown = this.startSkill(this.distanceToSqr(target));
				} else this.cooldown = 10;
			}
			// Once a second, on tick 7 of each 20, water around the boss is turned to lava while
			// it stands in water.
			if (this.tickCount % 20 == 7) {
				if (this.isInWater()) {
					this.performReplace();
				}
			}
		}
	}

	public boolean hurtServer(ServerLevel level, DamageSource source, float value) {
		if (source.is(DamageTypes.IN_WALL))
			this.changeSkill(BossSkills.BREAK.attackId, false);
		return super.hurtServer(level, source, value);
	}

	public boolean soundDeath = true;

	protected void tickDeath() {
		this.deathTime++;

		// The death sound goes out once, on tick 171; from tick 200 on, the server removes the
		// boss and drops the configured loot instead of vanilla drops.
		if (this.soundDeath && this.deathTime > 170) {
			this.soundDeath = false;
			if (!this.level().isClientSide()) {
				LCBNetwork.playSound(2, this);
			}
		} else if (this.deathTime >= 200 && !this.level().isClientSide() && !this.isRemoved()) {
			this.level().broadcastEntityEvent(this, EntityEvent.POOF);
			this.remove(RemovalReason.KILLED);
			LCBBossConfig.BOSS_LOOTTABLE.dropItemsEntity(this);
		}
	}

	/**
	 * Left empty so no extra death drops are made; loot comes from the config table in tickDeath.
	 */
	protected void dropCustomDeathLoot(ServerLevel level, DamageSource damageSource, boolean b) { }

	@Override
	protected void dropFromLootTable(ServerLevel level, DamageSource damageSource, boolean b) {
		super.dropFromLootTable(level, damageSource, b);
	}

	protected SoundEvent getAmbientSound() {
		return SoundEvents.CHICKEN_AMBIENT;
	}

	protected SoundEvent getHurtSound(DamageSource damageSource) {
		return SoundEvents.CHICKEN_HURT;
	}

	protected SoundEvent getDeathSound() {
		return SoundEvents.CHICKEN_DEATH;
	}

	protected void playStepSound(BlockPos pos, BlockState blockState) {
		this.playSound(SoundEvents.CHICKEN_STEP, 0.15F, 1.0F);
	}

	public boolean damageBodyFromParts(ServerLevel level, DamageSource source, float amount) {
		// Damage landing on the head counts 1.5 times, e.g. 10 becomes 15.
		return this.hurtServer(level, source, amount * 1.5F);
	}

	public void remove(Entity.RemovalReason removalReason) {
		super.remove(removalReason);
	}

	/**
	 * Left empty so the boss is never despawned by distance or time.
	 */
	public void checkDespawn() { }

	public boolean canBeCollidedWith(@Nullable Entity entity) {
		return true;
	}

	public int startSkill(double dist){
		// Far targets always draw from the ranged pool; near ones still do 20% of the time.
		BossSkills skill = selectRandomSkill(this.random, dist > 64 || this.random.nextFloat() < 0.2F);
		if(this.changeSkill(skill.attackId, false))
			return skill.attackCooldown;
		return 10;
	}

	public void skillProgressHandler(byte id){
		BossSkills skill = getBossSkill(id);
		if(skill != null) {
			// Progress is capped at 1. E.g. BREAK has step 0.1 and threshold 0, so the first call
			// brings progress to 0.1 and runs it at once.
			this.skillProgress = Math.min(this.skillProgress + skill.progressStep, 1.0F);
			if(this.canPerformAttack && this.skillProgress > skill.timePerformAttack){
				skill.perform(this);
			}
		}
	}

	public void performMeleeAttack(){
		this.canPerformAttack = false;
		float yaw = this.yBodyRot;
		double yawRad = Math.toRadians(yaw);
		float offset = 3;
		float radius = 2.5F;
		float height = 7;
		float offsetY = 1;

		// Centre of the strike box, 3 blocks ahead along the body yaw; the box spans 5 blocks
		// across and runs from 1 below the feet to 6 above.
		double sX = this.getX() - Mth.sin((float) yawRad) * offset;
		double sZ = this.getZ() + Mth.cos((float) yawRad) * offset;

		if(!this.level().isClientSide()) {
			for (LivingEntity entity : this.level().getEntitiesOfClass(LivingEntity.class, new AABB(sX - radius, this.getY() - offsetY, sZ - radius, sX + radius, this.getY() - offsetY + height, sZ + radius))) {
				if (entity instanceof LCBEntityBase){
					// Fellow LCBEntityBase mobs are pushed away instead of hurt; living others are
					// hit and set alight for 2 seconds.
					if(entity != this)
						entity.push(this);
				} else {
					if (entity.isAlive()) {
						this.doHurtTarget((ServerLevel) this.level(), entity);
						entity.igniteForSeconds(2.0F);
					}
				}
			}
		} else {
			Random rand = new Random();
			for (int i = 0; i < 48; i++) {
				// Squaring the random height puts more particles near the bottom of the box.
				float hh = rand.nextFloat();
				this.level().addParticle(ParticleTypes.CRIT, sX + (rand.nextFloat() - 0.5F) * radius * 2.0F, this.getY() - offsetY + hh * hh * height, sZ + (rand.nextFloat() - 0.5F) * radius * 2.0F, 0, 0, 0);
			}
		}
	}

	public boolean onPerformMeleeAttack(){
		return this.getSkillID() == 0 || this.getSkillID() == BossSkills.MELEE.attackId;
	}

	public boolean isWithinMeleeAttackRange(LivingEntity target) {
		if (super.isWithinMeleeAttackRange(target)) {
			if(this.cooldown < 5){
				BossSkills skill = this.random.nextFloat() < 0.7F ? BossSkills.MELEE : BossSkills.PUSH;
				if(this.changeSkill(skill.attackId, false))
					this.cooldown = skill.attackCooldown;
			}
		}
		// Always false, so the melee goal never strikes by itself; entering range only starts
		// MELEE (70%) or PUSH (30%) once cooldown falls below 5.
		return false;
	}

	public void spawnCircle(double offset, double step){
		for(double i = 0.0; i < 1.0; i += step){
			// i runs from 0 toward 1, and 6.28 turns that into an angle, placing points around a
			// ring of the given radius at the boss's feet.
			this.level().addParticle(ParticleTypes.EXPLOSION_EMITTER, this.getX() + Math.sin(i * 6.28) * offset, this.getY() + 0.3, this.getZ() + Math.cos(i * 6.28) * offset, 0, 0.01D, 0);
		}
	}

	public void performPushAttack(){
		this.canPerformAttack = false;
		if(this.level().isClientSide()){
			// Two rings are drawn, a sparser one of radius 3 and a denser one of radius 6.
			this.spawnCircle(3.0D, 0.1D);
			this.spawnCircle(6.0D, 0.03D);
		} else {
			// A power-1 explosion at the boss's feet, using mob explosion rules for blocks.
			this.level().explode(this, this.getX(), this.getY(0.1D), this.getZ(), 1.0F, Level.ExplosionInteraction.MOB);
			// The boss box with its top lowered by 2 and widened by 3 on each horizontal side.
			for (LivingEntity entity : this.level().getEntitiesOfClass(LivingEntity.class, this.getBoundingBox().contract(0.0F, 2.0F, 0.0F).inflate(3.0D, 0.0D, 3.0D))) {
				if (entity instanceof LCBEntityBase){
					if(entity != this)
						entity.push(this);
				} else {
					entity.push(this);
					this.doHurtTarget((ServerLevel) this.level(), entity);
					entity.igniteForSeconds(2.0F);
				}
			}
		}
	}

	public void performMeteorSpellAttack(){
		this.canPerformAttack = false;
		LivingEntity target = this.getTarget();
		if(!this.level().isClientSide() && target != null) {
			double step = 0.34D;
			double offset = 4.0D;
			// Step 0.34 gives i = 0, 0.34 and 0.68, so three meteors spawn 4 blocks around the
			// boss and 7 above its top.
			for (double i = 0.0; i < 1.0; i += step) {
				double x = this.getX() + Math.sin(i * 6.28D) * offset;
				double z = this.getZ() + Math.cos(i * 6.28D) * offset;
				// The point passed to the meteor lies above the target's head by 0.16 of the
				// distance, e.g. 3.2 blocks for a target 20 blocks off.
				double dist = this.distanceTo(target) * 0.16D;
				LivingMeteor meteor = new LivingMeteor(LCBEntities.METEOR.get(), this.level(), target.getX(), target.getY(1.0D) + dist, target.getZ());
				meteor.setPos(x, this.getY(1.0D) + 7.0D, z);
				meteor.onCustomJoinLevel();
				meteor.setCustomWait(20);
				this.level().addFreshEntity(meteor);
			}
		}
	}

	public void performSummonMinions(){
		this.canPerformAttack = false;
		// Summons only when LCBEntityUtils.canSummon allows it for a box 64 blocks wider on each
		// horizontal side and 20 taller above and below.
		if(!this.level().isClientSide() && LCBEntityUtils.canSummon((ServerLevel) this.level(), 0, this.getBoundingBox().inflate(64.0D, 20.0D, 64.0D))) {
			int maxC = 12;
			for(int test = 0; test < 70; test++){
				// Tries spots up to 2 blocks up or down and 8 blocks each horizontal way from the
				// boss.
				BlockPos pos = this.blockPosition().above(this.random.nextInt(5) - 2).east(this.random.nextInt(17) - 8).north(this.random.nextInt(17) - 8);
				// A spot needs a solid block below, plus replaceable, fluid-free space with
				// replaceable space above, so the minion has room to stand.
				if(this.level().getBlockState(pos.below()).isSolidRender() && this.level().getBlockState(pos).is(BlockTags.REPLACEABLE) && this.level().getBlockState(pos).getFluidState().isEmpty() && this.level().getBlockState(pos.above()).is(BlockTags.REPLACEABLE)){
					// 30% of the minions are wizards.
					LCBEntityBase base = this.random.nextFloat() < 0.3F ? new LavaChickenMinionWizard(LCBEntities.LAVA_CHICKEN_MINION_WIZARD.get(), this.level()) : new LavaChickenMinion(LCBEntities.LAVA_CHICKEN_MINION.get(), this.level());
					base.setPos(pos.getX() + 0.5D, pos.getY() + 0.1D, pos.getZ() + 0.5D);
					base.lookAt(this, 30.0F, 30.0F);
					base.setCustomWait(40);
					base.onCustomJoinLevel();
					this.level().addFreshEntity(base);
					this.level().broadcastEntityEvent(base, (byte)120);
					// maxC starts at 12 and the loop breaks once it drops below 0, so at most 13
					// minions spawn from the 70 tries.
					if(--maxC < 0)
						break;
				}
			}
		}
	}

	public void performReplace(){
		this.canPerformAttack = false;
		if(!this.level().isClientSide()) {
			for (int i = 0; i < 24; i++) {
				// Positions run from 1 below to 6 above the boss and 3 blocks each way; only water
				// is turned to lava, and UPDATE_ALL updates neighbours and clients.
				BlockPos pos = this.blockPosition().above(this.random.nextInt(8) - 1).east(this.random.nextInt(7) - 3).north(this.random.nextInt(7) - 3);
				if (this.level().getBlockState(pos).getFluidState().is(Fluids.WATER)) {
					this.level().setBlock(pos, Blocks.LAVA.defaultBlockState(), Block.UPDATE_ALL);
				}
			}
		}
	}

	public void performBreakBlock(){
		this.canPerformAttack = false;
		if(!this.level().isClientSide()) {
			for (int x = -3; x <= 3; x++) {
				for (int z = -3; z <= 3; z++) {
					for (int y = 0; y <= 8; y++) {
						BlockPos pos = this.blockPosition().above(y).east(x).north(z);
						BlockState state = this.level().getBlockState(pos);
						float hardness = state.getDestroySpeed(this.level(), pos);
						// Air, fluids and unbreakable blocks (hardness -1) are skipped; only blocks no
						// harder than the configured limit are broken, with drops, in a 7x7 column 9 high.
						if (!state.isAir() && state.getFluidState().isEmpty() && hardness >= 0 && hardness <= LCBBossConfig.maxBlockHardness) {
							this.level().destroyBlock(pos, true, this);
						}
					}
				}
			}
		}
	}

	/**
	 * Linear search over the skills; returns null for 0 or any unknown id, and
	 * skillProgressHandler then does nothing.
	 */
	public BossSkills getBossSkill(byte id){
		for(BossSkills test : BossSkills.values()){
			if(test.attackId == id){
				return test;
			}
		}
		return null;
	}

	/**
	 * Weighted pick within the pool whose range flag matches. Near pool weights are MELEE 40,
	 * SUMMON_MINIONS 20 and PUSH 15, 75 in total; e.g. a roll of 50 passes MELEE at 40 and lands
	 * on SUMMON_MINIONS at 60. The far pool holds only METEOR.
	 */
	public BossSkills selectRandomSkill(RandomSource random, boolean inRange) {
		int totalWeight = 0;
		for (BossSkills skill: BossSkills.values()) {
			if(skill.range == inRange)
				totalWeight += skill.attackChance;
		}
		int randomValue = random.nextInt(totalWeight);
		int test = 0;
		for (BossSkills skill: BossSkills.values()){
			if(skill.range == inRange){
				test += skill.attackChance;
				if (randomValue < test) {
					return skill;
				}
			}
		}
		return BossSkills.MELEE;
	}

	/**
	 * Arguments in order: synced id, cooldown in ticks, pick weight, progress threshold, progress
	 * added per handler call, action, and whether the skill is in the far pool. BREAK and SPAWN
	 * have weight 0, so random picks never choose them.
	 */
	public enum BossSkills{
		MELEE(1, 15, 40, 0.3F, 0.05F, LavaChickenBoss::performMeleeAttack, false),
		METEOR(2, 150, 30, 0.2F, 0.01F, LavaChickenBoss::performMeteorSpellAttack, true),
		SUMMON_MINIONS(3, 140, 20, 0.3F, 0.01F, LavaChickenBoss::performSummonMinions, false),
		PUSH(4, 30, 15, 0.3F, 0.02F, LavaChickenBoss::performPushAttack, false),
		BREAK(6, 20, 0, 0.0F, 0.1F, LavaChickenBoss::performBreakBlock, false),
		/**
		 * A method of LCBEntityBase fits here because the boss is an LCBEntityBase.
		 */
		SPAWN(20, 50, 0, 0.0F, 0.01F, LCBEntityBase::onCustomJoinLevel, false);

		public final byte attackId;
		public final int attackCooldown;
		public final int attackChance;
		public final float timePerformAttack;
		public final float progressStep;
		public final Consumer<LavaChickenBoss> function;
		public final boolean range;

		private BossSkills(int id, int cooldown, int chance, float time, float progress, Consumer<LavaChickenBoss> action, boolean inRange){
			this.attackId = (byte)id;
			this.attackCooldown = cooldown;
			this.attackChance = chance;

			this.timePerformAttack = time;
			this.progressStep = progress;

			this.function = action;
			this.range = inRange;
		}

		public void perform(LavaChickenBoss owner){
			// A dead boss skips the action even when the threshold is reached.
			if(this.function != null && owner.isAlive())
				this.function.accept(owner);
		}
	}
}
