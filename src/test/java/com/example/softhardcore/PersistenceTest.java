/*
 * Checks that a restart keeps each player's stored hearts, counters, current and previous foods,
 * and reapplies max health.
 */
package com.example.softhardcore;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.example.softhardcore.data.PlayerProgressData;

import java.util.List;

import org.junit.jupiter.api.Test;

class PersistenceTest extends GameTest {

    @Test
    void aRestartedServerKeepsHeartsCountersAndFoods() {
        run("join Alice", "join Bob", "die Alice", "die Alice");
        eatTracked("Alice", 0);
        eatTracked("Alice", 0);
        eatTracked("Alice", 1);
        PlayerProgressData before = data("Alice").copy();
        PlayerProgressData bob = data("Bob").copy();

        run("restart");
        PlayerProgressData after = data("Alice");
        // Two deaths give 8 hearts; the slot 0 bites rerolled once and the slot 1 bite left
        // progress 1.
        assertEquals(List.of(8, 1, 0, 1), List.of(after.currentMaxHearts, after.rerollCounter, after.subProgress[0], after.subProgress[1]));
        assertEquals(List.of(before.currentFoods), List.of(after.currentFoods));
        assertEquals(List.of(before.previousFoods), List.of(after.previousFoods));
        assertEquals(16, maxHealth("Alice"));
        // Bob's unchanged record survives too.
        assertEquals(List.of(bob.currentFoods), List.of(data("Bob").currentFoods));
    }
}
