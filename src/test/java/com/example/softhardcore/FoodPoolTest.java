/*
 * Checks how food_pool entries are parsed and how rollTwoFoods picks a pair, with each lambda
 * fixing what the random draw returns for a given bound.
 */
package com.example.softhardcore;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

import com.example.softhardcore.food.FoodPoolManager;
import com.example.softhardcore.food.FoodPoolManager.FoodEntry;

import java.util.List;

import net.minecraft.class_2960;

import org.junit.jupiter.api.Test;

class FoodPoolTest extends GameTest {

    static final class_2960 BREAD = new class_2960("minecraft:bread");
    static final class_2960 APPLE = new class_2960("minecraft:apple");
    static final class_2960 CARROT = new class_2960("minecraft:carrot");
    static final class_2960 COOKIE = new class_2960("minecraft:cookie");

    @Test
    void entriesParseWithWeightAndAmountDefaultingToOne() throws Exception {
        config(10, 2, true, "[\"minecraft:bread\", \" minecraft:apple , 3 \", \"minecraft:carrot,2,4\"]");
        // Spaces around fields are trimmed, and a missing weight or amount becomes 1.
        assertEquals(List.of(new FoodEntry(BREAD, 1, 1), new FoodEntry(APPLE, 3, 1), new FoodEntry(CARROT, 2, 4)),
                FoodPoolManager.getPool());
        assertEquals(4, FoodPoolManager.getRequiredAmount(CARROT));
        // A food outside the pool needs 1.
        assertEquals(1, FoodPoolManager.getRequiredAmount(COOKIE));
    }

    @Test
    void picksAreWeightedAndTheSecondDiffersFromTheFirst() throws Exception {
        config(10, 2, true, "[\"minecraft:bread,3\", \"minecraft:apple,1\"]");
        // Weights 3 and 1 give a first bound of 4: a draw of 2 falls in bread's share and 3 in
        // apple's; the second pick comes from the food left.
        assertArrayEquals(new class_2960[]{BREAD, APPLE}, FoodPoolManager.rollTwoFoods(null, bound -> Math.min(2, bound - 1)));
        assertArrayEquals(new class_2960[]{APPLE, BREAD}, FoodPoolManager.rollTwoFoods(null, bound -> bound - 1));
    }

    @Test
    void thePreviousPairIsLeftOutOnlyAboveFourFoods() throws Exception {
        class_2960[] previous = {BREAD, APPLE};
        config(10, 2, true, "[\"minecraft:bread\", \"minecraft:apple\", \"minecraft:carrot\", \"minecraft:cookie\", \"minecraft:beetroot\"]");
        // With five foods the previous two are skipped, so a draw of 0 takes carrot, then cookie.
        assertArrayEquals(new class_2960[]{CARROT, COOKIE}, FoodPoolManager.rollTwoFoods(previous, bound -> 0));
        config(10, 2, true, "[\"minecraft:bread\", \"minecraft:apple\", \"minecraft:carrot\", \"minecraft:cookie\"]");
        // With four foods nothing is skipped and a draw of 0 takes bread, then apple.
        assertArrayEquals(previous, FoodPoolManager.rollTwoFoods(previous, bound -> 0));
    }

    @Test
    void emptyAndOneFoodPoolsFallBack() throws Exception {
        config(10, 2, true, "[]");
        // An empty pool falls back to apple and bread.
        assertArrayEquals(new class_2960[]{APPLE, BREAD}, FoodPoolManager.rollTwoFoods(null, bound -> 0));
        config(10, 2, true, "[\"minecraft:cookie,5,2\"]");
        // A single food fills both slots.
        assertArrayEquals(new class_2960[]{COOKIE, COOKIE}, FoodPoolManager.rollTwoFoods(null, bound -> 0));
    }
}
