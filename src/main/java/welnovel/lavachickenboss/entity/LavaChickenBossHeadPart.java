/*
 * Serves as the boss's head hitbox, a 2 by 2 part entity that the boss repositions each tick. It
 * can be hit, shot and collided with, and all damage it takes goes to the boss through
 * damageBodyFromParts. Liveness, team and type come from the boss, and the part is never saved by
 * itself.
 */
package welnovel.lavachickenboss.entity;

import javax.annotation.Nullable;

import net.minecraft.network.chat.Component;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityDimensions;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.scores.PlayerTeam;
import net.minecraftforge.entity.PartEntity;

public class LavaChickenBossHeadPart extends PartEntity<LavaChickenBoss> {
	private final EntityDimensions size;

	public LavaChickenBossHeadPart(LavaChickenBoss parent, float width, float height) {
		super(parent);
		this.size = EntityDimensions.scalable(width, height);
		// Applies the fixed size at once so the hitbox matches it from creation.
		refreshDimensions();
	}

	public EntityDimensions getDimensions(Pose pose) {
		return this.size;
	}

	@Nullable
	public ItemStack getPickResult() {
		return this.getParent().getPickResult();
	}

	protected void defineSynchedData(SynchedEntityData.Builder builder) { }

	public boolean isPickable() {
		return true;
	}

	public boolean isAttackable() {
		return true;
	}

	public boolean canBeCollidedWith(@Nullable Entity entity) {
		return true;
	}

	public boolean canBeHitByProjectile() {
		return true;
	}

	public boolean isInvulnerable(){
		return false;
	}

	public boolean isPushable(){
		return true;
	}

	public boolean hurtServer(ServerLevel level, DamageSource source, float amount) {
		// Passes the hit on without change; the boss applies its 1.5 times multiplier.
		return this.getParent().damageBodyFromParts(level, source, amount);
	}

	protected void readAdditionalSaveData(ValueInput input) { }

	protected void addAdditionalSaveData(ValueOutput output) { }

	public boolean is(Entity entity) {
		// Counts the boss as the same entity, so checks against either one match both.
		return this == entity || this.getParent() == entity;
	}

	public boolean shouldBeSaved() {
		// Never written to disk; a new head is built with each boss.
		return false;
	}

	public boolean isAlive() {
		// The part is alive only while it has a boss and that boss is alive.
		return this.getParent() != null && this.getParent().isAlive();
	}

	@Nullable
	public PlayerTeam getTeam() {
		return this.getParent() != null ? this.getParent().getTeam() : super.getTeam();
	}

	public EntityType<?> getType() {
		// Reports the boss's type, so type checks on the head treat it as the boss.
		return this.getParent().getType();
	}

	public InteractionResult interactAt(Player player, Vec3 vec3, InteractionHand interactionHand) {
		if(this.level().isClientSide()){
			// Shows the player the id of the head, marked with the side that handled the click.
			player.displayClientMessage(Component.literal("(CLIENT) ID:" + this.getId()), false);
		} else {
			player.displayClientMessage(Component.literal("(SERVER) ID:" + this.getId()), false);
		}
		return InteractionResult.SUCCESS;
	}
}
