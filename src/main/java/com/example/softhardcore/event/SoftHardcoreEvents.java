/*
 * Keeps per-player heart and food progress in step with server events. Each handler looks up the
 * player's PlayerProgressData through SoftHardcoreWorldData. It fills a new record through
 * initPlayerData, and where needed it pushes currentMaxHearts into the health attribute with
 * applyMaxHealth. It then calls worldData.method_80 and/or SoftHardcoreNetworking.syncToClient
 * after changing the record. onFoodEaten is public and is not hooked up inside register. It counts
 * bites of the two current foods, rerolls them through FoodPoolManager when a slot's required
 * amount is reached, and grants a heart every REROLLS_PER_HEART rerolls.
 */
package com.example.softhardcore.event;

import com.example.softhardcore.config.SoftHardcoreConfig;
import com.example.softhardcore.data.PlayerProgressData;
import com.example.softhardcore.data.SoftHardcoreWorldData;
import com.example.softhardcore.food.FoodPoolManager;
import com.example.softhardcore.network.SoftHardcoreNetworking;

import net.fabricmc.fabric.api.entity.event.v1.ServerEntityWorldChangeEvents;
import net.fabricmc.fabric.api.entity.event.v1.ServerLivingEntityEvents;
import net.fabricmc.fabric.api.entity.event.v1.ServerPlayerEvents;
import net.fabricmc.fabric.api.event.player.UseItemCallback;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.minecraft.class_1271;
import net.minecraft.class_1324;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1934;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.class_5134;
import net.minecraft.class_7923;

public class SoftHardcoreEvents {

    /**
     * Registers five handlers: join, after-death, after-respawn, world change and item use. Each
     * one reads and writes the same per-player record held by SoftHardcoreWorldData.
     */
    public static void register() {
        // Player join
        ServerPlayConnectionEvents.JOIN.register((handler, sender, server) -> {
            class_3222 player = handler.field_14140;
            SoftHardcoreWorldData worldData = SoftHardcoreWorldData.get(server);
            PlayerProgressData data = worldData.getOrCreate(player.method_5667());

            // initPlayerData must run before applyMaxHealth, so that a record created just now has
            // currentMaxHearts set to MAX_HEARTS before it is turned into health.
            initPlayerData(player, data, SoftHardcoreConfig.MAX_HEARTS);
            worldData.method_80();

            applyMaxHealth(player, data);

            // The game mode is only switched to class_1934.field_9219 when the record is marked
            // spectator and method_7337 is false.
            if (data.isSpectator() && !player.method_7337()) {
                player.method_7336(class_1934.field_9219);
            }

            SoftHardcoreNetworking.syncToClient(player, data);
        });

        // Player death via AFTER_DEATH, which fires only once a totem of undying has not saved the player
        ServerLivingEntityEvents.AFTER_DEATH.register((entity, source) -> {
            if (!(entity instanceof class_3222 player)) {
                return; // non-player deaths cost nothing
            }

            // Skip creative mode players
            if (player.method_7337()) {
                return;
            }

            SoftHardcoreWorldData worldData = SoftHardcoreWorldData.get(player.method_5682());
            PlayerProgressData data = worldData.getOrCreate(player.method_5667());

            // Initialising before loseHeart means a first-ever death starts from the full count.
            // For example, with MAX_HEARTS at 10 the player is left with 9.
            initPlayerData(player, data, SoftHardcoreConfig.MAX_HEARTS);

            // Lose a heart
            data.loseHeart();

            // Optionally reset all progress on death
            if (SoftHardcoreConfig.RESET_ON_DEATH) {
                // previousFoods is copied before the roll so rollTwoFoods can leave the old pair
                // out. That exclusion only happens when the pool has more than 4 entries.
                data.rerollCounter = 0;
                data.resetSubProgress();
                data.previousFoods[0] = data.currentFoods[0];
                data.previousFoods[1] = data.currentFoods[1];
                class_2960[] newFoods = FoodPoolManager.rollTwoFoods(data.previousFoods, player.method_6051());
                data.currentFoods[0] = newFoods[0];
                data.currentFoods[1] = newFoods[1];
            }

            // This handler neither applies max health nor syncs. The respawn handler does both for
            // the new player entity.
            worldData.method_80();
        });

        // Player respawn - apply correct max health
        ServerPlayerEvents.AFTER_RESPAWN.register((oldPlayer, newPlayer, alive) -> {
            // Skip creative mode players
            if (newPlayer.method_7337()) {
                return;
            }

            SoftHardcoreWorldData worldData = SoftHardcoreWorldData.get(
                    newPlayer.method_5682());
            PlayerProgressData data = worldData.getOrCreate(newPlayer.method_5667());

            initPlayerData(newPlayer, data, SoftHardcoreConfig.MAX_HEARTS);
            // The alive flag is not checked, so the health attribute is re-applied on every
            // respawn handled here.
            applyMaxHealth(newPlayer, data);

            // No method_7337 check is needed here because that case already returned earlier in
            // this handler.
            if (data.isSpectator()) {
                newPlayer.method_7336(class_1934.field_9219);
            }

            SoftHardcoreNetworking.syncToClient(newPlayer, data);
        });

        // Player changes dimension
        ServerEntityWorldChangeEvents.AFTER_PLAYER_CHANGE_WORLD.register((player, origin, destination) -> {
            // No creative skip and no initPlayerData here. The handler applies whatever
            // currentMaxHearts the record already holds.
            SoftHardcoreWorldData worldData = SoftHardcoreWorldData.get(
                    player.method_5682());
            PlayerProgressData data = worldData.getOrCreate(player.method_5667());
            applyMaxHealth(player, data);
            SoftHardcoreNetworking.syncToClient(player, data);
        });

        // Allow eating tracked foods / enchanted golden apples even when not hungry, below max hearts
        UseItemCallback.EVENT.register((player, world, hand) -> {
            // Every exit except the final accepted path returns method_22430 with the held stack.
            // Only a server-side class_3222 can reach the checks below.
            if (!world.method_8608() && player instanceof class_3222 serverPlayer) {
                // Skip creative mode players
                if (serverPlayer.method_7337()) {
                    return class_1271.method_22430(player.method_5998(hand));
                }

                SoftHardcoreWorldData worldData = SoftHardcoreWorldData.get(
                        serverPlayer.method_5682());
                // This uses get rather than getOrCreate, so a player with no record yet never gets
                // the extra use.
                PlayerProgressData data = worldData.get(serverPlayer.method_5667());
                if (data == null) {
                    return class_1271.method_22430(player.method_5998(hand));
                }

                if (data.isAtMaxHearts(SoftHardcoreConfig.MAX_HEARTS)) {
                    return class_1271.method_22430(player.method_5998(hand));
                }

                class_1799 held = player.method_5998(hand);
                if (!held.method_19267()) {
                    return class_1271.method_22430(held);
                }

                // Vanilla already handles eating when the player is hungry
                if (player.method_7332(false)) {
                    return class_1271.method_22430(held);
                }

                class_2960 itemId = class_7923.field_41178.method_10221(held.method_7909());
                // A slot holding null never matches, because equals returns false for null.
                boolean isTracked = itemId.equals(data.currentFoods[0]) || itemId.equals(data.currentFoods[1]);
                boolean isEGA = held.method_7909() == class_1802.field_8367;
                if (!isTracked && !isEGA) {
                    return class_1271.method_22430(held);
                }

                // method_6019 is called on the hand and method_22428 is returned, but only for a
                // tracked food or an enchanted golden apple eaten while below max hearts and while
                // method_7332(false) is false.
                player.method_6019(hand);
                return class_1271.method_22428(held);
            }

            return class_1271.method_22430(player.method_5998(hand));
        });
    }

    /**
     * Counts one eaten stack against the player's current foods. An enchanted golden apple is
     * treated as a direct heart gain instead of food progress, and it leaves rerollCounter alone.
     */
    public static void onFoodEaten(class_3222 player, class_1799 stack) {
        // Skip creative mode players
        if (player.method_7337()) {
            return;
        }

        if (!stack.method_19267()) {
            return;
        }

        class_2960 itemId = class_7923.field_41178.method_10221(stack.method_7909());
        int configMax = SoftHardcoreConfig.MAX_HEARTS;
        SoftHardcoreWorldData worldData = SoftHardcoreWorldData.get(
                player.method_5682());
        PlayerProgressData data = worldData.getOrCreate(player.method_5667());

        initPlayerData(player, data, configMax);

        // Check for enchanted golden apple
        if (stack.method_7909() == class_1802.field_8367) {
            // At max hearts the apple changes nothing and nothing is synced. Below max it gains a
            // heart, clears subProgress and rerolls both foods.
            if (!data.isAtMaxHearts(configMax)) {
                data.gainHeart(configMax);
                data.resetSubProgress();
                data.previousFoods[0] = data.currentFoods[0];
                data.previousFoods[1] = data.currentFoods[1];
                class_2960[] newFoods = FoodPoolManager.rollTwoFoods(data.previousFoods, player.method_6051());
                data.currentFoods[0] = newFoods[0];
                data.currentFoods[1] = newFoods[1];
                applyMaxHealth(player, data);
                worldData.method_80();
                SoftHardcoreNetworking.syncToClient(player, data);
            }
            return;
        }

        // Normal food progress
        if (data.isAtMaxHearts(configMax)) {
            return;
        }

        // Check which current food slot matches
        int matchedSlot = -1;
        // Slot 0 is checked first. When both slots hold the same id, which rollTwoFoods can return
        // for a pool with fewer than two distinct ids, only slot 0 ever advances.
        if (itemId.equals(data.currentFoods[0])) {
            matchedSlot = 0;
        } else if (itemId.equals(data.currentFoods[1])) {
            matchedSlot = 1;
        }

        if (matchedSlot == -1) {
            return; // Not a tracked food
        }

        // Increment progress
        data.subProgress[matchedSlot]++;

        // Check if required amount reached
        int required = FoodPoolManager.getRequiredAmount(data.currentFoods[matchedSlot]);
        // getRequiredAmount returns 1 for an id missing from the pool. With an amount of 3, the
        // third bite triggers the reroll, and resetSubProgress then clears the other slot's
        // progress too.
        if (data.subProgress[matchedSlot] >= required) {
            // Reroll!
            data.rerollCounter++;
            data.resetSubProgress();
            data.previousFoods[0] = data.currentFoods[0];
            data.previousFoods[1] = data.currentFoods[1];
            class_2960[] newFoods = FoodPoolManager.rollTwoFoods(data.previousFoods, player.method_6051());
            data.currentFoods[0] = newFoods[0];
            data.currentFoods[1] = newFoods[1];

            // Check if heart gained via rerolls
            // For example, with REROLLS_PER_HEART at 3, the third completed slot gains a heart and
            // the counter goes back to 0.
            if (data.rerollCounter >= SoftHardcoreConfig.REROLLS_PER_HEART) {
                data.gainHeart(configMax);
                data.rerollCounter = 0;
            }

            // This is applied after every reroll, even when no heart was gained, so the attribute
            // always matches currentMaxHearts.
            applyMaxHealth(player, data);
        }

        // This is also reached when a slot advanced but did not complete, so each tracked bite is
        // written and synced.
        worldData.method_80();
        SoftHardcoreNetworking.syncToClient(player, data);
    }

    private static void initPlayerData(class_3222 player, PlayerProgressData data, int configMax) {
        // Only a record reporting needsInit is filled. It gets the configured maximum and a first
        // pair of foods rolled with no exclusions.
        if (data.needsInit()) {
            data.currentMaxHearts = configMax;
            class_2960[] foods = FoodPoolManager.rollTwoFoods(null, player.method_6051());
            data.currentFoods[0] = foods[0];
            data.currentFoods[1] = foods[1];
        }
    }

    public static void applyMaxHealth(class_3222 player, PlayerProgressData data) {
        class_1324 healthAttr = player.method_5996(class_5134.field_23716);
        if (healthAttr != null) {
            // The value is two per heart, so 7 hearts sets the attribute to 14.0. If method_5996
            // returns null, neither the attribute nor current health is touched.
            healthAttr.method_6192(data.currentMaxHearts * 2.0);
            // Clamp current health to new max
            if (player.method_6032() > player.method_6063()) {
                player.method_6033(player.method_6063());
            }
        }
    }
}
