/*
 * Extends the vanilla player class with combat, mining, interaction and ammunition rules. Several
 * injections first ask InhibitionEffect whether the player is barred from attacking, breaking,
 * interacting, jumping, mounting or sneaking, and then cancel or override the vanilla result.
 * Critical hits and block breaking speed read attributes that
 * additionalEntityAttributes$addPlayerAttributes registers on the player attribute builder, so
 * that registration must stay for those lookups to work. Right-clicks send Contract items to the
 * item and hand out first ownership of tagged entities. Damage from MutantSkeleton sources
 * replaces the vanilla damage path entirely.
 */
package com.selvavia.elysium.mixin.entitys.player;

import com.bawnorton.mixinsquared.TargetHandler;
import com.selvavia.elysium.accessor.RealNameAccessor;
import com.selvavia.elysium.api.ElysiumLogger;
import com.selvavia.elysium.config.Config;
import com.selvavia.elysium.effect.InhibitionEffect;
import com.selvavia.elysium.item.contracts.Contract;
import com.selvavia.elysium.registry.AttributeRegistry;
import com.selvavia.elysium.registry.CompRegistry;
import com.selvavia.elysium.registry.PowerTypeRegistry;
import com.selvavia.elysium.registry.StatusEffectRegistry;
import com.selvavia.elysium.util.Const;
import com.llamalad7.mixinextras.injector.v2.WrapWithCondition;
import com.llamalad7.mixinextras.sugar.Local;
import com.miskatonicmysteries.common.feature.entity.TatteredPrinceEntity;
import com.mojang.authlib.GameProfile;

import fuzs.mutantmonsters.world.entity.mutant.MutantSkeleton;

import io.github.apace100.apoli.component.PowerHolderComponent;
import io.github.apace100.apoli.power.Power;
import io.github.apace100.apoli.power.VariableIntPower;

import java.util.List;
import java.util.function.Predicate;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1282;
import net.minecraft.class_1292;
import net.minecraft.class_1294;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1304;
import net.minecraft.class_1309;
import net.minecraft.class_1321;
import net.minecraft.class_1322;
import net.minecraft.class_1542;
import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1753;
import net.minecraft.class_1799;
import net.minecraft.class_1811;
import net.minecraft.class_1829;
import net.minecraft.class_1890;
import net.minecraft.class_1934;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2378;
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_2680;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3468;
import net.minecraft.class_3486;
import net.minecraft.class_5132;
import net.minecraft.class_5134;
import net.minecraft.class_6025;
import net.minecraft.class_6862;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Overwrite;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.ModifyArg;
import org.spongepowered.asm.mixin.injection.ModifyVariable;
import org.spongepowered.asm.mixin.injection.Slice;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Priority 999 sits just below the default of 1000, which changes this mixin's order relative to
 * other mixins on class_1657 that use the default.
 */
@Mixin(value = class_1657.class, priority = 999)
public abstract class PlayerEntityMixin extends class_1309 implements RealNameAccessor {

    /**
     * Player inventory, read for the base block-breaking speed and scanned slot by slot when
     * choosing ammunition.
     */
    @Shadow @Final private class_1661 field_7514;
    @Shadow public abstract class_1799 method_6118(class_1304 slot);

    @Shadow public abstract void method_7353(class_2561 text, boolean actionBar);

    @Shadow public abstract void method_7322(float exhaustion);

    @Override
    @Shadow public abstract float method_6067();

    @Shadow public abstract void method_7339(class_2960 stat, int amount);

    @Override
    @Shadow public abstract String method_5820();

    /**
     * Profile whose RealNameAccessor view supplies elysiumTweaks$realName.
     */
    @Shadow @Final private GameProfile field_7507;

    protected PlayerEntityMixin(class_1299<? extends class_1309> entityType, class_1937 world) {
        super(entityType, world);
    }

    @Override
    public String elysiumTweaks$realName() {
        // The cast only succeeds when the GameProfile instance also implements RealNameAccessor;
        // otherwise a ClassCastException is thrown.
        return ((RealNameAccessor)this.field_7507).elysiumTweaks$realName();
    }

    /**
     * Runs on the builder returned by the player attribute factory; require and allow of 1 make
     * the mixin fail to apply unless exactly one injection point matches.
     */
    @Inject(method = "createPlayerAttributes()Lnet/minecraft/entity/attribute/DefaultAttributeContainer$Builder;",require = 1,allow = 1,at = @At(value = "RETURN"))
    private static void additionalEntityAttributes$addPlayerAttributes(CallbackInfoReturnable<class_5132.class_5133> info){
        // Adding these to the builder is what puts them in a player's attribute container, so
        // method_26825 can read the crit, knockback, quick charge and dig speed values used below.
        info.getReturnValue().method_26867(AttributeRegistry.GENERIC_CRITICAL_DAMAGE);
        info.getReturnValue().method_26867(AttributeRegistry.GENERIC_CRITICAL_CHANCE);
        info.getReturnValue().method_26867(AttributeRegistry.RANGED_CRITICAL_CHANCE);
        info.getReturnValue().method_26867(AttributeRegistry.RANGED_CRITICAL_DAMAGE);
        info.getReturnValue().method_26867(class_5134.field_23722);
        info.getReturnValue().method_26867(AttributeRegistry.KNOCKBACK_PUNCH);
        info.getReturnValue().method_26867(AttributeRegistry.QUICK_CHARGE);

        info.getReturnValue().method_26867(AttributeRegistry.DIG_SPEED);
    }

    // Forces these boolean locals of attack to false
    @ModifyVariable(method = "attack", at = @At(value = "JUMP", ordinal = 2), slice = @Slice(from = @At(value = "INVOKE", target = "Lnet/minecraft/entity/player/PlayerEntity;isSprinting()Z", ordinal = 1)), index = 8)
    private boolean attackMixin(boolean flag) {
        return false;
    }

    /**
     * Applies at every store to the third boolean local of attack, so that local holds false
     * whatever value is assigned to it.
     */
    @ModifyVariable(method = "attack", at = @At(value = "STORE"), ordinal = 2)
    private boolean attack(boolean flag) {
        return false;
    }

    /**
     * Rewrites only the damage argument passed to the target's damage call inside attack.
     */
    @ModifyArg(method = "attack", at = @At(value = "INVOKE", target = "Lnet/minecraft/entity/Entity;damage(Lnet/minecraft/entity/damage/DamageSource;F)Z"), index = 1)
    private float attack(float damage) {
        // Math.random returns a value in [0, 1), so a GENERIC_CRITICAL_CHANCE of 0.25 crits on
        // about one hit in four, and any value of 1 or more always crits.
        if (Math.random() < this.method_26825(AttributeRegistry.GENERIC_CRITICAL_CHANCE)) {
            // Only an item that carries a modifier for class_5134.field_23721 in the field_6173
            // slot can crit; without one the hit keeps its damage.
            if (!this.method_6047().method_7909().method_7844(class_1304.field_6173).get(class_5134.field_23721).isEmpty()) {
                List<class_1322> modifiers = this.method_6047().method_7909().method_7844(class_1304.field_6173).get(class_5134.field_23721).stream().toList();
                if (!modifiers.isEmpty()) {
                    this.method_37908().method_43128(null, this.method_23317() + 0.5D, this.method_23318() + 0.6000000238418579D, this.method_23321() + 0.5D, class_3417.field_15016, class_3419.field_15248, 1.0F, 1.0F);
                    // Only the first modifier is used. With damage 7, a modifier value of 6 and
                    // GENERIC_CRITICAL_DAMAGE 0.5, the result is 7 + (6 + 1) * 0.5 = 10.5. The
                    // sound plays at the player's position offset by 0.5, 0.6 and 0.5.
                    return (float) (damage + (modifiers.get(0).method_6186() + 1.0D) * this.method_26825(AttributeRegistry.GENERIC_CRITICAL_DAMAGE));
                }
            }
        }
        return damage;
    }

    @Inject(method = "isBlockBreakingRestricted", at = @At("HEAD"), cancellable = true)
    public void isBlockBreakingRestricted(class_1937 world, class_2338 pos, class_1934 gameMode, CallbackInfoReturnable<Boolean> cir) {
        // Returning true marks breaking as restricted and skips vanilla's own check; otherwise the
        // vanilla result stands.
        if (InhibitionEffect.noBreak((class_1657) (Object) this)) cir.setReturnValue(true);
    }

    @Inject(method = "attack", at = @At("HEAD"), cancellable = true)
    public void removeGrace(class_1297 target, CallbackInfo ci) {
        // The cancel stops attack once this handler returns, but the grace step below still runs.
        if(InhibitionEffect.noAttack((class_1657) (Object) this)) ci.cancel();
        // Only attacks on a class_3222 touch the GRACE effect. Any exception from method_5589 is
        // swallowed, so it cannot abort the attack.
        if (this.method_6059(StatusEffectRegistry.GRACE) && target instanceof class_3222) {
            try {
                this.method_6112(StatusEffectRegistry.GRACE).method_5589(this);
            } catch (Exception e) {
            }
        }
    }


    @Inject(method = "attackLivingEntity", at = @At("HEAD"), cancellable = true)
    public void denyAttack(class_1309 target, CallbackInfo ci) {
        // This covers the living-entity attack path apart from attack, so both entry points honour
        // noAttack.
        if (InhibitionEffect.noAttack((class_1657) (Object) this))
            ci.cancel();
    }

    @Override
    public void method_23667(class_1268 hand, boolean fromServerPlayer) {
        // Returning early skips the swing entirely while attacks are inhibited.
        if (InhibitionEffect.noAttack((class_1657) (Object) this)) return;
        super.method_23667(hand, fromServerPlayer);
    }

    @WrapWithCondition(method = "attack", at = @At(value = "INVOKE", target = "Lnet/minecraft/entity/LivingEntity;takeKnockback(DDD)V"))
    private boolean knockback(class_1309 target, double strength, double x, double z) {
        // Knockback survives only when the held item is a class_1829 or a class_1753. If the
        // item's default stack equals the empty constant, knockback is skipped as well. Only the
        // knockback call is skipped; the rest of attack runs.
        if (!this.method_6118(class_1304.field_6173).method_7909().method_7854().equals(class_1799.field_8037)) {
            if (!(this.method_6118(class_1304.field_6173).method_7909() instanceof class_1829) && !(this.method_6118(class_1304.field_6173).method_7909() instanceof class_1753))
                return false;
        } else {
            return false;
        }
        return !(target instanceof TatteredPrinceEntity); // the Tattered Prince can't be knocked back
    }


    @Inject(method = "interact", at = @At("HEAD"), cancellable = true)
    private void interact(class_1297 entity, class_1268 hand, CallbackInfoReturnable<class_1269> cir) {
        class_1657 player = (class_1657) (Object) this;
        // An inhibited interaction fails here; no contract or ownership below applies.
        if (InhibitionEffect.noInteract(player)) {
            cir.setReturnValue(class_1269.field_5814);
            return;
        }
        // Contract and ownership handling runs only when method_8608 is false and only for the
        // field_5808 hand.
        if (!this.method_37908().method_8608() && hand == class_1268.field_5808) {
            class_1799 stack = player.method_5998(hand);
            // Only a living entity can be put under contract; another target is left to vanilla.
            if (stack.method_7909() instanceof Contract && entity instanceof class_1309) {
                // The contract's own result becomes the interaction result. The ownership branch
                // below is not taken, because the item is a Contract.
                cir.setReturnValue(((Contract) stack.method_7909()).onContractUse(stack, player, (class_1309) entity, hand));
            }
            // An entity whose type is in the Const.ELYSIUM_OWNER tag, and which this player does
            // not already own, may be claimed.
            if (!(stack.method_7909() instanceof Contract) && entity.method_5864().method_20210(Const.ELYSIUM_OWNER)) {
                if (!Contract.isTargetOwned(player, entity)) {
                    // The entity is written to a fresh compound only to test for a "Tame" key. An
                    // entity that is a class_6025 or a class_1321, has that key, or already has an
                    // owner is never claimed.
                    class_2487 tagCompound = new class_2487();
                    entity.method_5647(tagCompound);
                    if (!(entity instanceof class_6025) && tagCompound.method_10580("Tame") == null && !(entity instanceof class_1321) && !Contract.hasOwner(entity)) {
                        // The first eligible player becomes the owner, is told so on the action
                        // bar, and the interaction reports field_5812. If any check fails, vanilla
                        // handles the click.
                        Contract.setEntityOwner(entity, player);
                        player.method_7353(class_2561.method_43471("text.elysium.first_owner"), true);
                        cir.setReturnValue(class_1269.field_5812);
                    }
                }
            } else {
                // This branch is reached with a Contract in hand or for types outside the owner
                // tag, and it handles only player targets.
                if (entity instanceof class_1657) {
                    // Any exception in this lookup is swallowed, which leaves the interaction to
                    // vanilla unless a result was already set.
                    try {
                        // value stays 0 unless the target has a FADE_SWITCH power that is a
                        // VariableIntPower, in which case that power's current value is used.
                        int value = 0;
                        if (PowerHolderComponent.KEY.get(entity).hasPower(PowerTypeRegistry.FADE_SWITCH)) {
                            Power p = PowerHolderComponent.KEY.get(entity).getPower(PowerTypeRegistry.FADE_SWITCH);
                            if (p instanceof VariableIntPower) {
                                VariableIntPower variableIntPower = (VariableIntPower) p;
                                value = variableIntPower.getValue();
                            }
                        }
                        // The status step applies only when the stack equals the empty stack
                        // constant and the FADE_SWITCH value is 0; any other value lets vanilla
                        // handle the click.
                        if (stack.equals(class_1799.field_8037) && value == 0) {
                            // The status is looked up for the target's UUID on the component
                            // attached to the server's world properties. A status of one character
                            // or fewer sends no message, but the interaction still ends with
                            // field_5811.
                            String x = CompRegistry.ELYSIUM_LEVEL.get(Const.server.method_27728()).getPlayerStatus(entity.method_5667());
                            if (x.length() > 1) {
                                this.method_43496(class_2561.method_43470("Noti " + CompRegistry.ELYSIUM_LEVEL.get(Const.server.method_27728()).getPlayerStatus(entity.method_5667())));
                            }
                            cir.setReturnValue(class_1269.field_5811);
                        }
                    } catch (Exception ignored) {
                    }
                }
            }
        }
    }

    @Inject(method = "getArrowType", at = @At("RETURN"), cancellable = true)
    public void getArrowType(class_1799 stack, CallbackInfoReturnable<class_1799> cir) {
        // Only a pick that is not the empty constant is reconsidered; the empty constant is
        // returned as it is.
        if (!(cir.getReturnValue() == class_1799.field_8037)) {
            int tier = -1;
            // tier becomes the first i in 0..5 whose elysium:weapons/class/hunter/i item tag holds
            // the weapon, and setting i to 6 ends the loop. A weapon in none of these tags keeps
            // tier -1.
            for (int i = 0; i < 6; i++) {
                if (stack.method_31573(class_6862.method_40092(class_2378.field_25108, new class_2960("elysium", "weapons/class/hunter/" + i)))) {
                    tier = i;
                    i = 6;
                }
            }
            // Vanilla's pick from the hands (a crossbow's fireworks) stays when it meets the tier.
            class_1799 held = cir.getReturnValue();
            if ((held == this.method_6079() || held == this.method_6047()) && (tier == -1 || held.method_31573(class_6862.method_40092(class_2378.field_25108, new class_2960("elysium", "arrow_t" + tier))))) return;
            // This cast needs the weapon's item to be a class_1811. Its predicate decides which
            // stacks count as ammunition.
            Predicate<class_1799> predicate = ((class_1811) stack.method_7909()).method_19268();
            // Slots are scanned from index 0. With a tier such as 2, only a stack that passes the
            // predicate and is tagged elysium:arrow_t2 is taken; without a tier, the first stack
            // that passes is taken. Each slot that does not match resets the result to the empty
            // constant, so with no match the method returns empty.
            for (int i = 0; i < this.field_7514.method_5439(); ++i) {
                class_1799 itemStack2 = this.field_7514.method_5438(i);
                if (tier != -1) {
                    if (predicate.test(itemStack2) && itemStack2.method_31573(class_6862.method_40092(class_2378.field_25108, new class_2960("elysium", "arrow_t" + tier)))) {
                        cir.setReturnValue(itemStack2);
                        return;
                    }
                } else {
                    if (predicate.test(itemStack2)) {
                        cir.setReturnValue(itemStack2);
                        return;
                    }
                }
                cir.setReturnValue(class_1799.field_8037);
            }
        }
    }

    /**
     * Vanilla block breaking speed with the haste song effect and the dig speed attribute added.
     */
    @Overwrite
    public float method_7351(class_2680 block) {
        // Starts from the inventory's speed for the block. The efficiency bonus applies only when
        // that base is above 1: base 8 with level 3 gives 8 + 3 * 3 + 1 = 18.
        float speed = this.field_7514.method_7370(block);
        if (speed > 1.0F) {
            int efficiency = class_1890.method_8234(this);
            class_1799 itemStack = this.method_6047();
            if (efficiency > 0 && !itemStack.method_7960()) {
                speed += efficiency * efficiency + 1;
            }
        }
        // The class_1292 boost and HASTE_SONG never stack, because the song applies only when the
        // former is absent. Amplifier 1 of the former gives x1.4, and song amplifier 3 gives x(1 +
        // 4 * 0.025) = x1.1.
        if (class_1292.method_5576(this)) {
            speed *= 1.0F + (class_1292.method_5575(this) + 1) * 0.2F;
        } else {
            if (this.method_6059(StatusEffectRegistry.HASTE_SONG)) {
                speed *= 1F + ((this.method_6112(StatusEffectRegistry.HASTE_SONG).method_5578()+1) * 0.025F);
            }
        }

        // DIG_SPEED is a fraction added to 1: 0.5 gives x1.5, 0 leaves the speed unchanged, and -1
        // makes it 0.
        final double value = this.method_26825(AttributeRegistry.DIG_SPEED);
        speed *= (float)(1 + value);

        if (this.method_6059(class_1294.field_5901)) {
            // Each amplifier level shrinks the multiplier, and level 3 and above all use 0.00081.
            float multiplier = switch (this.method_6112(class_1294.field_5901).method_5578()) {
                case 0 -> 0.3F;
                case 1 -> 0.09F;
                case 2 -> 0.0027F;
                default -> 0.00081F;
            };
            speed *= multiplier;
        }
        // The two divisions stack. Being in class_3486.field_15517 without method_8200 while also
        // not on field_5952 gives speed / 25.
        if (this.method_5777(class_3486.field_15517) && !class_1890.method_8200(this)) {
            speed /= 5.0F;
        }
        if (!this.field_5952) {
            speed /= 5.0F;
        }
        return speed;
    }

    // Mutant Skeleton hits deal the configured damage
    @Inject(method = "applyDamage", at = @At("HEAD"), cancellable = true)
    public void mutantSkeleton(class_1282 source, float amount, CallbackInfo ci) {
        // Any MutantSkeleton source for which method_5533 is false bypasses vanilla applyDamage,
        // whether or not any damage is dealt.
        if (source.method_5529() instanceof MutantSkeleton && !source.method_5533()) {
            if (!this.method_5679(source)) {
                // The incoming amount is discarded and replaced by the mutant_skeleton damage from
                // config, or 6.0 when it is absent. That value then passes through method_6132 and
                // method_6036.
                amount = (Config.getMobsData().mutant_skeleton.getOrDefault("damage", 6.0d)).floatValue();
                amount = this.method_6132(source, amount);
                amount = this.method_6036(source, amount);
                float unabsorbed = amount;
                if (this.method_6067() != 0.0F) {
                    // Absorption soaks damage first. 6 damage against 4 absorption leaves 2, drops
                    // absorption to 0 and adds round(4 * 10) = 40 to the absorbed stat.
                    amount = Math.max(amount - this.method_6067(), 0.0F);
                    this.method_6073(this.method_6067() - (unabsorbed - amount));
                    float absorbed = unabsorbed - amount;
                    // Only absorbed amounts below 3.4028235E37F are added to the stat.
                    if (absorbed > 0.0F && absorbed < 3.4028235E37F) {
                        this.method_7339(class_3468.field_15365, Math.round(absorbed * 10.0F));
                    }
                }

                // The remaining amount adds exhaustion, lowers health and is recorded by
                // method_6066. It also adds round(amount * 10) to the taken stat, so 2 adds 20; as
                // above, only amounts below 3.4028235E37F are counted.
                if (amount != 0.0F) {
                    this.method_7322(source.method_5528());
                    float oldHealth = this.method_6032();
                    this.method_6033(this.method_6032() - amount);
                    this.method_6066().method_5547(source, oldHealth, amount);
                    if (amount < 3.4028235E37F) {
                        this.method_7339(class_3468.field_15388, Math.round(amount * 10.0F));
                    }
                }
            }

            ci.cancel();
        }
    }

    /**
     * Targets the increaseBaseMiningLevel handler of the named player mixin. Cancelling at its
     * head means that handler's body never runs.
     */
    @TargetHandler(
            mixin = "artifacts.mixin.item.diggingclaws.PlayerMixin",
            name = "increaseBaseMiningLevel",
            prefix = "handler"
    )
    @Inject(method = "@MixinSquared:Handler", at = @At("HEAD"), cancellable = true)
    public void miningLevelClaws(class_2680 state, CallbackInfoReturnable<Boolean> cir, CallbackInfo ci) {
        ci.cancel();
    }

    @Inject(method = "dropItem(Lnet/minecraft/item/ItemStack;ZZ)Lnet/minecraft/entity/ItemEntity;", at = @At(value = "INVOKE", target = "Lnet/minecraft/entity/ItemEntity;setPickupDelay(I)V"))
    public void logDrop(class_1799 stack, boolean throwRandomly, boolean retainOwnership, CallbackInfoReturnable<class_1542> cir, @Local class_1542 itemEntity) {
        ElysiumLogger.drop().appendEntity(this).appendString("dropped").appendItem(itemEntity.method_6983()).appendEntityPos(itemEntity).print();
    }

    @Inject(method = "jump", at = @At("HEAD"), cancellable = true)
    public void noJump(CallbackInfo ci) {
        if(InhibitionEffect.noJump((class_1657) (Object) this)) ci.cancel();
    }

    @Inject(method = "shouldDismount", at = @At(value = "HEAD"), cancellable = true)
    public void noMounts(CallbackInfoReturnable<Boolean> cir) {
        // Returning true tells the player to dismount while mounts are inhibited.
        if(InhibitionEffect.noMounts((class_1657) (Object) this)) cir.setReturnValue(true);
    }

    @Override
    public boolean method_5715() {
        // Sneaking reports false while noSneak holds; otherwise the parent result is kept.
        return !InhibitionEffect.noSneak((class_1657) (Object) this) && super.method_5715();
    }

    @Override
    public boolean method_21751() {
        // Same rule as method_5715: false while noSneak holds, the parent result otherwise.
        return !InhibitionEffect.noSneak((class_1657) (Object) this) && super.method_21751();
    }

}
