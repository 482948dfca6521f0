/*
 * Checks how bites of tracked foods count up to a reroll and rerolls up to a heart, and where no
 * progress is counted.
 */
package com.example.softhardcore;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.example.softhardcore.data.PlayerProgressData;

import java.util.List;

import org.junit.jupiter.api.Test;

class FoodProgressTest extends GameTest {

    @Test
    void eatingTheRequiredAmountRerollsAndRerollsGiveAHeart() {
        run("join Alice", "die Alice", "die Alice");
        PlayerProgressData start = data("Alice").copy();
        String out = eatTracked("Alice", 1);
        assertTrue(out.contains("packet softhardcore:sync to Alice"), out);
        // Slot 1 needs 2; one bite leaves progress 0 and 1.
        assertEquals(List.of(0, 1), List.of(data("Alice").subProgress[0], data("Alice").subProgress[1]));

        eatTracked("Alice", 1);
        PlayerProgressData rerolled = data("Alice");
        assertEquals(List.of(1, 0, 0), List.of(rerolled.rerollCounter, rerolled.subProgress[0], rerolled.subProgress[1]));
        // The six-food pool leaves out the previous pair, so the old slot 1 food can't be the new
        // slot 0.
        assertNotEquals(start.currentFoods[1], rerolled.currentFoods[0]);
        assertEquals(8, rerolled.currentMaxHearts);

        eatTracked("Alice", 0);
        eatTracked("Alice", 0);
        // A second reroll reaches rerolls_per_heart of 2, so 8 hearts become 9 and the counter
        // restarts.
        assertEquals(9, data("Alice").currentMaxHearts);
        assertEquals(0, data("Alice").rerollCounter);
        assertEquals(18, maxHealth("Alice"));
    }

    @Test
    void noProgressPastMaxHeartsForUntrackedFoodsOrInCreative() throws Exception {
        config(10, 1, true, POOL);
        run("join Alice", "die Alice");
        for (int i = 0; i < 4; i++) {
            // Emptying hunger each time lets the last two bites happen at the cap, where a full
            // bar would refuse them.
            run("hunger Alice 0");
            eatTracked("Alice", 0);
        }
        // Bites one and two reroll once, which with one reroll per heart gives the tenth heart;
        // bites three and four count nothing.
        assertEquals(10, data("Alice").currentMaxHearts);
        assertEquals(0, data("Alice").subProgress[0]);

        run("die Alice", "hunger Alice 0", "hold Alice minecraft:cooked_cod", "use Alice");
        assertEquals(List.of(0, 0), List.of(data("Alice").subProgress[0], data("Alice").subProgress[1]));
        run("mode Alice creative");
        eatTracked("Alice", 0);
        assertEquals(0, data("Alice").subProgress[0]);
    }
}
