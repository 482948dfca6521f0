/*
 * Checks that moving a player to another world reapplies the heart-based max health and sends a
 * sync packet.
 */
package com.example.softhardcore;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.minecraft.class_5134;

import org.junit.jupiter.api.Test;

class DimensionTest extends GameTest {

    @Test
    void changingWorldAppliesMaxHealthAndSyncs() {
        run("join Alice", "die Alice");
        // Setting 20 first means 18 afterwards can only come from the trip applying 9 hearts.
        game.player("Alice").method_5996(class_5134.field_23716).method_6192(20);
        String out = run("travel Alice minecraft:the_nether");
        assertEquals(18, maxHealth("Alice"));
        assertTrue(out.contains("packet softhardcore:sync to Alice"), out);
    }
}
