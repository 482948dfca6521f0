/*
 * Checks when eating is allowed on a full hunger bar, which the players here have until hunger is
 * lowered.
 */
package com.example.softhardcore;

import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class EatWhenFullTest extends GameTest {

    @Test
    void belowMaxHeartsTrackedFoodsAndTheEnchantedAppleAreEatenOnAFullBar() {
        run("join Alice", "die Alice");
        assertTrue(eatTracked("Alice", 0).contains("Alice ate"));
        assertTrue(run("hold Alice minecraft:enchanted_golden_apple", "use Alice").contains("Alice ate"));
        assertTrue(run("hold Alice minecraft:cooked_cod", "use Alice").contains("Alice cannot use"));
        // Dropping hunger to 10 makes the untracked cod edible again.
        assertTrue(run("hunger Alice 10", "use Alice").contains("Alice ate"));
    }

    @Test
    void atMaxHeartsOrInCreativeEatingFollowsVanillaRules() {
        run("join Alice", "join Bob", "mode Bob creative");
        assertTrue(eatTracked("Alice", 0).contains("Alice cannot use"));
        assertTrue(eatTracked("Bob", 1).contains("Bob cannot use"));
        // Vanilla lets the enchanted golden apple be eaten on a full bar, so it works even at the
        // cap.
        assertTrue(run("hold Alice minecraft:enchanted_golden_apple", "use Alice").contains("Alice ate"));
    }
}
