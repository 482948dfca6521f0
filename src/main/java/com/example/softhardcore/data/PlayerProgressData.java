/*
 * Holds one player's progress: the current heart cap, a reroll counter, and, for each of two
 * slots, the sub-progress, the current food id and the previous food id. CODEC and the constructor
 * take the same eight values in the same order. The heart methods keep the cap at zero or above,
 * and gainHeart respects a cap passed in by the caller.
 */
package com.example.softhardcore.data;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import net.minecraft.class_2960;

public class PlayerProgressData {

    /**
     * The group order must match the constructor's parameter order, since apply passes the fields
     * to PlayerProgressData::new positionally.
     */
    public static final Codec<PlayerProgressData> CODEC = RecordCodecBuilder.create(instance -> instance.group(
            Codec.INT.fieldOf("currentMaxHearts").forGetter(d -> d.currentMaxHearts),
            Codec.INT.fieldOf("rerollCounter").forGetter(d -> d.rerollCounter),
            Codec.INT.fieldOf("subProgress0").forGetter(d -> d.subProgress[0]),
            Codec.INT.fieldOf("subProgress1").forGetter(d -> d.subProgress[1]),
            class_2960.field_25139.fieldOf("food0").forGetter(d -> d.currentFoods[0]),
            class_2960.field_25139.fieldOf("food1").forGetter(d -> d.currentFoods[1]),
            class_2960.field_25139.fieldOf("prevFood0").forGetter(d -> d.previousFoods[0]),
            class_2960.field_25139.fieldOf("prevFood1").forGetter(d -> d.previousFoods[1])
    ).apply(instance, PlayerProgressData::new));

    public int currentMaxHearts;
    public int rerollCounter;
    /**
     * Index 0 and 1 in these three arrays are the two food slots.
     */
    public int[] subProgress = new int[2];
    public class_2960[] currentFoods = new class_2960[2];
    public class_2960[] previousFoods = new class_2960[2];

    /**
     * Marks a slot with no food chosen. needsInit and world data loading both rely on it.
     */
    public static final class_2960 EMPTY = new class_2960("minecraft", "air");

    public PlayerProgressData(int currentMaxHearts, int rerollCounter,
                              int subProgress0, int subProgress1,
                              class_2960 food0, class_2960 food1,
                              class_2960 prevFood0, class_2960 prevFood1) {
        this.currentMaxHearts = currentMaxHearts;
        this.rerollCounter = rerollCounter;
        this.subProgress[0] = subProgress0;
        this.subProgress[1] = subProgress1;
        this.currentFoods[0] = food0;
        this.currentFoods[1] = food1;
        this.previousFoods[0] = prevFood0;
        this.previousFoods[1] = prevFood1;
    }

    public static PlayerProgressData createDefault(int maxHearts) {
        return new PlayerProgressData(maxHearts, 0, 0, 0,
                EMPTY, EMPTY, EMPTY, EMPTY);
    }

    public static PlayerProgressData createDefault() {
        // Uses a fixed 10 rather than the configured maximum, unlike the one-argument overload
        // that world data uses.
        return createDefault(10);
    }

    /**
     * The copy gets its own arrays, so changing its slots does not touch this object, but the id
     * objects themselves are shared.
     */
    public PlayerProgressData copy() {
        return new PlayerProgressData(currentMaxHearts, rerollCounter,
                subProgress[0], subProgress[1],
                currentFoods[0], currentFoods[1],
                previousFoods[0], previousFoods[1]);
    }

    /**
     * Copies into the existing arrays instead of replacing them, so other code holding these array
     * references sees the new values.
     */
    public void copyFrom(PlayerProgressData other) {
        this.currentMaxHearts = other.currentMaxHearts;
        this.rerollCounter = other.rerollCounter;
        this.subProgress[0] = other.subProgress[0];
        this.subProgress[1] = other.subProgress[1];
        this.currentFoods[0] = other.currentFoods[0];
        this.currentFoods[1] = other.currentFoods[1];
        this.previousFoods[0] = other.previousFoods[0];
        this.previousFoods[1] = other.previousFoods[1];
    }

    public boolean needsInit() {
        // True if either slot is still EMPTY, so a player with only one slot set still counts as
        // needing initialisation.
        return currentFoods[0].equals(EMPTY) || currentFoods[1].equals(EMPTY);
    }

    public boolean isAtMaxHearts(int configMax) {
        return currentMaxHearts >= configMax;
    }

    public boolean isSpectator() {
        // Zero or fewer hearts counts as spectator, and loseHeart stops at exactly zero.
        return currentMaxHearts <= 0;
    }

    public void loseHeart() {
        if (currentMaxHearts > 0) {
            currentMaxHearts--;
        }
    }

    /**
     * Returns whether a heart was added. With configMax 10, a cap of 9 goes to 10 and returns
     * true, and the next call returns false.
     */
    public boolean gainHeart(int configMax) {
        if (currentMaxHearts < configMax) {
            currentMaxHearts++;
            return true;
        }
        return false;
    }

    public void resetSubProgress() {
        subProgress[0] = 0;
        subProgress[1] = 0;
    }
}
