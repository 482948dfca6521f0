/*
 * Checks what a death does: a heart lost and, with reset_on_death, counters cleared and a new pair
 * rolled; nothing lost in creative or when a totem saves the player; and a mode change when the
 * last heart goes.
 */
package com.example.softhardcore;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotSame;

import com.example.softhardcore.data.PlayerProgressData;

import java.util.List;

import net.minecraft.class_1934;
import net.minecraft.class_3222;

import org.junit.jupiter.api.Test;

class DeathTest extends GameTest {

    @Test
    void deathCostsAHeartResetsProgressAndRollsAnotherPair() {
        run("join Alice", "die Alice");
        eatTracked("Alice", 0);
        eatTracked("Alice", 0);
        eatTracked("Alice", 1);
        // Two bites of slot 0 rerolled once and one bite of slot 1 followed; the copy fixes those
        // values before the death changes the stored data.
        PlayerProgressData before = data("Alice").copy();
        assertEquals(1, before.rerollCounter);
        class_3222 oldPlayer = game.player("Alice");

        run("die Alice");
        PlayerProgressData after = data("Alice");
        assertEquals(8, after.currentMaxHearts);
        assertNotSame(oldPlayer, game.player("Alice"));
        // 8 hearts give 16 health, two per heart.
        assertEquals(16, maxHealth("Alice"));
        assertEquals(List.of(0, 0, 0), List.of(after.rerollCounter, after.subProgress[0], after.subProgress[1]));
        List<Object> old = List.of(before.currentFoods);
        // The pool has six foods, more than four, so neither old food may return.
        assertFalse(old.contains(after.currentFoods[0]) || old.contains(after.currentFoods[1]));
    }

    @Test
    void creativeDeathCostsNothingAndTheLastHeartEndsInSpectator() throws Exception {
        config(1, 2, true, POOL);
        // With a cap of 1, one death takes a survival player from 1 heart to 0, while Bob in
        // creative keeps his.
        run("join Alice", "join Bob", "mode Bob creative", "die Bob", "die Alice");
        assertEquals(1, data("Bob").currentMaxHearts);
        assertEquals(class_1934.field_9220, game.player("Bob").gameMode);
        assertEquals(0, data("Alice").currentMaxHearts);
        assertEquals(class_1934.field_9219, game.player("Alice").gameMode);
    }

    @Test
    void withoutResetOnDeathProgressAndFoodsStay() throws Exception {
        config(10, 2, false, POOL);
        run("join Alice", "die Alice");
        eatTracked("Alice", 0);
        PlayerProgressData before = data("Alice").copy();
        run("die Alice");
        // Only the heart is taken: 9 becomes 8 while slot 0 keeps its one bite and its food.
        assertEquals(8, data("Alice").currentMaxHearts);
        assertEquals(1, data("Alice").subProgress[0]);
        assertEquals(before.currentFoods[0], data("Alice").currentFoods[0]);
    }

    @Test
    void aDeathThatATotemOfUndyingPreventsCostsNoHeart() {
        run("join Alice", "hold Alice minecraft:totem_of_undying", "die Alice");
        assertEquals(10, data("Alice").currentMaxHearts);
    }
}
