/*
 * Checks that an enchanted golden apple adds one heart and a fresh pair below the cap and changes
 * nothing at it.
 */
package com.example.softhardcore;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import com.example.softhardcore.data.PlayerProgressData;

import java.util.List;

import org.junit.jupiter.api.Test;

class EnchantedAppleTest extends GameTest {

    @Test
    void belowTheCapTheAppleGivesAHeartAndANewPairAndAtTheCapNothing() {
        run("join Alice", "die Alice", "die Alice");
        eatTracked("Alice", 0);
        eatTracked("Alice", 0);
        eatTracked("Alice", 1);
        PlayerProgressData before = data("Alice").copy();
        run("hold Alice minecraft:enchanted_golden_apple 2", "use Alice");
        PlayerProgressData after = data("Alice");
        assertEquals(9, after.currentMaxHearts);
        assertEquals(18, maxHealth("Alice"));
        // The heart keeps the reroll counter of 1 and clears only the two progress values.
        assertEquals(List.of(1, 0, 0), List.of(after.rerollCounter, after.subProgress[0], after.subProgress[1]));
        List<Object> old = List.of(before.currentFoods);
        assertFalse(old.contains(after.currentFoods[0]) || old.contains(after.currentFoods[1]));

        // The second apple of the stack lifts 9 hearts to the cap of 10.
        run("use Alice");
        PlayerProgressData atCap = data("Alice").copy();
        run("hold Alice minecraft:enchanted_golden_apple", "use Alice");
        assertEquals(10, data("Alice").currentMaxHearts);
        // At the cap a third apple leaves the pair as it was.
        assertEquals(List.of(atCap.currentFoods), List.of(data("Alice").currentFoods));
    }
}
