/*
 * A monster whose behaviour depends on dot, the cosine between the player's view and the line from
 * that player to the Watcher. A still Watcher only faces the player and counts toward its end.
 * Otherwise, staring while visible fills lookTimer, and being visible but not stared at fills
 * patienceTimer. Either one reaching its limit calls triggerAnger, which either calls m_146870_ at
 * once or makes the Watcher chase until within triggerDist. A negative lookTimer acts as a
 * countdown that skips every other part of the tick. The linked player UUID is synced and stored
 * under "LinkedPlayerUUID".
 */
package net.obmevel.behindyou.entity.custom;

import java.util.Optional;
import java.util.UUID;

import javax.annotation.Nullable;

import net.obmevel.behindyou.sounds.ModSounds;
import net.minecraft.commands.arguments.EntityAnchorArgument;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityDimensions;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.HalfTransparentBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

public class WatcherEntity extends Monster {
    public static final EntityDataAccessor<Optional<UUID>> DATA_PLAYER_UUID = SynchedEntityData.m_135353_(WatcherEntity.class, EntityDataSerializers.f_135041_);

    /**
     * Set once in the constructor to 80 plus m_188503_(40). A roll of 15 means 95 net staring
     * ticks are needed.
     */
    private final int triggerTime;
    /**
     * A value of zero or more counts staring. A negative value is a countdown to m_146870_: -1
     * ends on the next tick and -30 after 30 ticks.
     */
    private int lookTimer = 0;
    private int patienceTimer = 0;
    private int lifeTicks = 0;
    private int jumpScareChoice = 0;
    private float triggerDist;
    private boolean isAngry = false;
    private boolean isStalking = false;
    private boolean isStill = false;
    private boolean hasBeenSpotted = false;

    public WatcherEntity(EntityType<? extends Monster> pEntityType, Level pLevel) {
        super(pEntityType, pLevel);
        this.triggerTime = 80 + this.m_217043_().m_188503_(40);
    }

    public static AttributeSupplier.Builder createAttributes() {
        return Monster.m_33035_()
                .m_22268_(Attributes.f_22279_, 0.4f)
                .m_22268_(Attributes.f_22277_, 128.0);
    }

    public void setStill(boolean still) { this.isStill = still; }

    /**
     * Returns the same eye height for every pose and size.
     */
    protected float m_6431_(Pose pPose, EntityDimensions pDimensions) {
        return 1.62f;
    }

    @Override
    protected void m_8097_() {
        super.m_8097_();
        // The synced entry must be defined here before setDataPlayerUuid or getDataPlayerUUID can
        // use it.
        this.f_19804_.m_135372_(DATA_PLAYER_UUID, Optional.empty());
    }

    public void setDataPlayerUuid(@Nullable UUID uuid) {
        this.f_19804_.m_135381_(DATA_PLAYER_UUID, Optional.ofNullable(uuid));
    }

    @Nullable
    public UUID getDataPlayerUUID() {
        return this.f_19804_.m_135370_(DATA_PLAYER_UUID).orElse(null);
    }

    // Save linked player
    @Override
    public void m_7380_(CompoundTag pCompound) {
        super.m_7380_(pCompound);
        if (this.getDataPlayerUUID() != null) {
            pCompound.m_128362_("LinkedPlayerUUID", this.getDataPlayerUUID());
        }
    }

    // Load linked player
    @Override
    public void m_7378_(CompoundTag pCompound) {
        super.m_7378_(pCompound);
        if (pCompound.m_128403_("LinkedPlayerUUID")) {
            this.setDataPlayerUuid(pCompound.m_128342_("LinkedPlayerUUID"));
        }
    }

    @Override
    public boolean m_6469_(DamageSource pSource, float pAmount) {
        // Only the single DamageTypes entry checked here reaches the parent. Every other source
        // returns false.
        if (pSource.m_276093_(DamageTypes.f_268724_)) {
            return super.m_6469_(pSource, pAmount);
        }
        return false;
    }

    @Override
    public void m_8119_() {
        // Counting up and returning before super means no parent tick logic runs during the
        // countdown. From -30, m_146870_ is called on the 30th tick.
        if (this.lookTimer < 0) {
            this.lookTimer++;
            if (this.lookTimer == 0) {
                this.m_146870_();
                return;
            }
            return;
        }

        super.m_8119_();

        if (this.isStill) {
            lifeTicks++;
            // m_146870_ is requested at 25 ticks, but the rest of this tick still runs.
            if (lifeTicks >= 25) {
                this.m_146870_();
            }
        }

        Player player = this.m_9236_().m_45930_(this, 100.0);
        if (player == null) {
            this.lookTimer = 0;
            return;
        }

        // The UUID is set only once. A later tick may see a different player, but the stored UUID
        // stays the same.
        if (this.getDataPlayerUUID() == null) {
            this.setDataPlayerUuid(player.m_20148_());
        }

        // A still Watcher returns here, so it never builds up lookTimer or patienceTimer and never
        // becomes angry.
        if (handleStillWatcher(player)) return;

        double dot = handleLooking(player);
        handleLookingAtWatcher(dot, player);
        handleAngryWatcher(dot, player);

        if (player.m_21224_()) {
            this.m_146870_();
        }
    }

    private boolean handleStillWatcher(Player player) {
        if (isStill) {
            this.m_21573_().m_26573_();
            this.m_20334_(0, this.m_20184_().f_82480_, 0);
            this.m_21563_().m_24960_(player, 100.0F, 100.0F);

            double dot = handleLooking(player);
            // A dot of 0.7 is about 46 degrees off the player's view line and 0.45 about 63
            // degrees. Between them nothing changes. Below 0.45 after a sighting, lookTimer is set
            // to -1, so m_146870_ runs on the next tick.
            boolean isLookingAtMe = dot > 0.7;

            if (isLookingAtMe) {
                hasBeenSpotted = true;
            }

            if (hasBeenSpotted && dot < 0.45) {
                lookTimer = -1;
            }

            return true;
        }
        return false;
    }

    private void handleAngryWatcher(double dot, Player player) {
        if (!isAngry) return;

        if (isStalking) {
            this.m_21573_().m_26573_();
            // Stop stalking once the player looks at us (Dot >= 0.8)
            if (dot >= 0.8) isStalking = false;
        } else {
            this.m_21573_().m_5624_(player, 1.5);
            // The jump scare needs the distance to fall below triggerDist and m_5776_() to be
            // false.
            if (this.m_20270_(player) < triggerDist && !this.m_9236_().m_5776_()) {
                triggerJumpScare(player);
            }
        }
    }

    private boolean canSeeThroughGlass(Player player) {
        // Anything beyond 30 counts as not visible, and no ray is cast.
        if (this.m_20270_(player) > 30) return false;

        Vec3 start = this.m_146892_();
        Vec3 end = player.m_146892_();


        BlockHitResult hit = this.m_9236_().m_45547_(new ClipContext(
                start, end,
                ClipContext.Block.VISUAL,  // Trace against the blocks' visual shapes
                ClipContext.Fluid.NONE,
                this
        ));

        BlockState state = this.m_9236_().m_8055_(hit.m_82425_());
        // The Watcher counts as visible when the eye-to-eye ray hits nothing, or when the block it
        // hits is a HalfTransparentBlock or one of the two listed blocks.
        return hit.m_6662_() == HitResult.Type.MISS
                || state.m_60734_() instanceof HalfTransparentBlock
                || state.m_60713_(Blocks.f_50058_)
                || state.m_60713_(Blocks.f_50185_);
    }

    private void handleLookingAtWatcher(double dot, Player player) {
        if (isAngry) return;

        boolean canSeeEachOther = canSeeThroughGlass(player);

        // A dot of 0.9 is about 26 degrees. When visible and stared at, lookTimer rises and
        // patience resets. When visible but not stared at, lookTimer drops (floored at 0) and
        // patience rises. When not visible, both drop toward 0.
        if (dot >= 0.9 && canSeeEachOther) {
            lookTimer++;
            patienceTimer = 0;
        } else if (canSeeEachOther) {
            lookTimer = Math.max(lookTimer - 1, 0);
            patienceTimer++;
        } else {
            lookTimer = Math.max(lookTimer - 1, 0);
            patienceTimer = Math.max(patienceTimer - 1, 0);
        }

        // Patience at 450 means 450 net ticks of being visible without being stared at also
        // triggers anger.
        if (!this.m_9236_().m_5776_() && (lookTimer >= triggerTime || patienceTimer >= 450)) {
            triggerAnger(player);
            // lookTimer is not reset here. Once isAngry is true, this method returns early on
            // later ticks.
            patienceTimer = 0;
        }
    }

    private double handleLooking(Player player) {
        this.m_21563_().m_24960_(player, 100.0F, 100.0F);
        // Both vectors are normalized, so the dot product is the cosine: 1 means straight along
        // the view line and 0 means 90 degrees off it.
        Vec3 viewVec = player.m_20252_(1.0F).m_82541_();
        Vec3 watcherVec =
                new Vec3(this.m_20185_() - player.m_20185_(), this.m_20188_() - player.m_20188_(), this.m_20189_() - player.m_20189_()).m_82541_();
        return viewVec.m_82526_(watcherVec);
    }

    private void triggerJumpScare(Player player) {
        if (jumpScareChoice == 0) {
            Vec3 look = player.m_20154_().m_82541_();
            // Places the Watcher half a block along the horizontal part of the player's look
            // vector. A player at (10, 64, 10) looking along (0, 0, 1) gives (10, 64, 10.5).
            double spawnX = player.m_20185_() + (look.f_82479_ * 0.5);
            double spawnY = player.m_20186_();
            double spawnZ = player.m_20189_() + (look.f_82481_ * 0.5);

            this.m_6021_(spawnX, spawnY, spawnZ);
            this.m_21573_().m_26573_();
            this.m_7618_(EntityAnchorArgument.Anchor.EYES, player.m_146892_());
            float pitch = 0.8f + (this.f_19796_.m_188501_() * 0.2f);
            this.m_9236_().m_6263_(null, spawnX, spawnY, spawnZ, ModSounds.SCREAM.get(), SoundSource.HOSTILE, 1f, pitch);
            this.isAngry = false;

            // isAngry is set to false and the countdown starts, so m_146870_ runs 30 ticks later
            // without any further chasing.
            this.lookTimer = -30;

            player.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 80, 2));
            player.m_7292_(new MobEffectInstance(MobEffects.f_19614_, 150, 1));
        }
    }

    private void triggerAnger(Player player) {
        // If jumpScareChoice is 1, the effect lasts 250 ticks and m_146870_ is called at once.
        // Otherwise the effect lasts 150 ticks, triggerDist is set from the choice and the chase
        // begins.
        jumpScareChoice = this.f_19796_.m_188503_(2);

        if (jumpScareChoice == 1) {
            player.m_7292_(new MobEffectInstance(MobEffects.f_216964_, 5 * 50, 3, false, false, false));
            this.m_146870_();
        } else {
            player.m_7292_(new MobEffectInstance(MobEffects.f_216964_, 3 * 50, 3, false, false, false));
            triggerDist = jumpScareChoice == 0 ? 15f : 2f;
            isAngry = true;
        }
    }
}
