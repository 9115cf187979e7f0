/*
 * Implements a single-use item that enlarges the vertical extent of each GetOffMyLawn claim the
 * user owns. On a server-side main-hand use, each claim whose origin ClaimSaverAndLoader has not
 * yet marked as towered gets a new ClaimBox with its Y radius scaled by 2.5. The claim is then
 * re-registered in the world's claim index and recorded as towered, so it can be raised only once.
 * Two flags gathered across the loop decide whether the stack is decremented: it is not when there
 * are no claims, or when claims were already towered and none was raised.
 */
package com.selvavia.elysium.item.contracts;

import com.selvavia.elysium.registry.ItemRegistry;
import com.selvavia.elysium.util.ClaimSaverAndLoader;
import com.selvavia.elysium.util.Const;
import com.jamieswhiteshirt.rtree3i.Entry;

import draylar.goml.GetOffMyLawn;
import draylar.goml.api.Claim;
import draylar.goml.api.ClaimBox;
import draylar.goml.api.ClaimUtils;
import draylar.goml.block.entity.ClaimAnchorBlockEntity;

import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.stream.Collectors;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1271;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2561;
import net.minecraft.class_3218;

import org.jetbrains.annotations.Nullable;

public class TowerConcession extends class_1792 {
    public TowerConcession(class_1792.class_1793 settings) {
        super(settings);
    }

    @Override
    public class_1271<class_1799> method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        if (!world.method_8608()) {
            assert Const.server != null;
            if (hand == class_1268.field_5808) {
                // Claims come from the library's index for this world and user, collected into a
                // set so emptiness can be tested before looping.
                Set<Entry<ClaimBox, Claim>> claims = ClaimUtils.getClaimsOwnedBy(world, user.method_5667()).collect(Collectors.toSet());

                if(claims.isEmpty())
                {
                    user.method_43496(class_2561.method_43470("[Tower Concession] No claims available"));
                    return new class_1271<>(class_1269.field_5814, new class_1799(ItemRegistry.ITEMS.get("tower_concession")));
                }
                // Lambdas can only capture effectively final locals, so the flags are
                // AtomicBoolean holders set inside forEach. alreadyTowered means some claim was
                // skipped, and raised means at least one was enlarged.
                AtomicBoolean alreadyTowered = new AtomicBoolean(false), raised = new AtomicBoolean(false);
                claims.forEach(claimEntry -> {
                    try {
                        // The anchor is looked up in the world the item was used in.
                        ClaimAnchorBlockEntity claimAnchorBlockEntity = ClaimUtils.getAnchor((class_3218) world, claimEntry.getValue());
                        assert claimAnchorBlockEntity != null;
                        // The towered record is keyed by the claim's origin, the same position
                        // later passed to setTowered.
                        if(!ClaimSaverAndLoader.isTowered(Objects.requireNonNull(claimAnchorBlockEntity.getClaim()).getOrigin()))
                        {
                            ClaimBox claimBox = claimAnchorBlockEntity.getBox();
                            class_2338 claimOrigin = Objects.requireNonNull(claimAnchorBlockEntity.getClaim()).getOrigin();
                            class_2338 origin = claimBox.getOrigin();
                            int radius = claimBox.getRadius();
                            int radiusY = claimBox.radiusY();
                            boolean noShift = claimBox.noShift();
                            // Only the Y radius changes, and the cast truncates: radiusY 10 gives
                            // 25, while radiusY 7 gives 17.5 cut down to 17.
                            ClaimBox newClaimBox = new ClaimBox(origin, radius, (int) (radiusY * 2.5), noShift);

                            // The claim leaves the world's index before its box changes and is
                            // added back afterwards, because index entries pair each claim with
                            // its ClaimBox.
                            GetOffMyLawn.CLAIM.get(world).remove(claimAnchorBlockEntity.getClaim());
                            claimAnchorBlockEntity.getClaim().internal_setClaimBox(newClaimBox);
                            if (world instanceof class_3218 serverWorld) {
                                claimAnchorBlockEntity.getClaim().internal_updateChunkCount(serverWorld);
                            }
                            claimAnchorBlockEntity.getClaim().internal_setWorld(claimAnchorBlockEntity.method_10997().kjs$getDimension());
                            // Recorded under the user's id and the claim origin, so the isTowered
                            // check skips this claim on later uses.
                            ClaimSaverAndLoader.setTowered(user.method_5667(), claimOrigin);
                            GetOffMyLawn.CLAIM.get(world).add(claimAnchorBlockEntity.getClaim());
                            raised.set(true);
                        }
                        else
                        {
                            alreadyTowered.set(true);
                        }
                    } catch (Exception e) {
                        user.method_43496(class_2561.method_43470("[Tower Concession] Error setting new height"));
                        e.printStackTrace();
                    }
                });

                // If claims were already towered and none was raised in this use, the item is not
                // used up.
                if(alreadyTowered.get() && !raised.get())
                {
                    user.method_43496(class_2561.method_43470("[Tower Concession] Your claims are already towered"));
                    return new class_1271<>(class_1269.field_5814, new class_1799(ItemRegistry.ITEMS.get("tower_concession")));
                }
                // Reached when at least one claim was raised or none reported being already
                // towered. One item is taken from the main-hand stack, and the main hand is then
                // cleared.
                class_1799 itemStack = user.method_6047();
                itemStack.method_7934(1);
                user.method_43496(class_2561.method_43470("[Tower Concession] Your claims have doubled its heights"));
                user.kjs$setMainHandItem(class_1799.field_8037);
                return new class_1271<>(class_1269.field_5811, class_1799.field_8037);

            }
        }
        // Client-side uses and off-hand uses fall through to the inherited behavior.
        return super.method_7836(world, user, hand);
    }

    @Override
    public void method_7851(class_1799 stack, @Nullable class_1937 world, List<class_2561> tooltip, class_1836 context) {
        tooltip.add(class_2561.method_43470("Use in your claim to upgrade the height"));
        super.method_7851(stack, world, tooltip, context);
    }

    @Override
    public boolean method_7886( class_1799 stack ) {
        return true;
    }
}
