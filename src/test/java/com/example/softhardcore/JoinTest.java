/*
 * Checks what a joining player gets: full hearts, health and a distinct pair from the pool, or a
 * forced game mode at zero hearts.
 */
package com.example.softhardcore;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.example.softhardcore.data.PlayerProgressData;
import com.example.softhardcore.food.FoodPoolManager;

import net.minecraft.class_1934;

import org.junit.jupiter.api.Test;

class JoinTest extends GameTest {

    @Test
    void newPlayersGetFullHeartsAndTwoFoodsFromThePool() {
        String out = run("join Alice", "join Bob");
        // Each joining player is sent its own sync packet.
        assertTrue(out.contains("packet softhardcore:sync to Alice") && out.contains("packet softhardcore:sync to Bob"), out);
        for (String name : new String[]{"Alice", "Bob"}) {
            PlayerProgressData data = data(name);
            assertEquals(10, data.currentMaxHearts);
            assertEquals(20, maxHealth(name));
            assertTrue(FoodPoolManager.isInPool(data.currentFoods[0]) && FoodPoolManager.isInPool(data.currentFoods[1]));
            assertNotEquals(data.currentFoods[0], data.currentFoods[1]);
        }
    }

    @Test
    void aPlayerWithNoHeartsJoinsAsSpectatorUnlessCreative() throws Exception {
        config(1, 2, true, POOL);
        // With a cap of 1 each survival death empties a player's hearts; the modes set afterwards
        // show that rejoining after the restart applies the mode again.
        run("join Alice", "join Bob", "die Alice", "die Bob", "mode Alice survival", "mode Bob creative", "restart");
        assertEquals(class_1934.field_9219, game.player("Alice").gameMode);
        assertEquals(class_1934.field_9220, game.player("Bob").gameMode);
        // Zero hearts give zero max health.
        assertEquals(0, maxHealth("Alice"));
    }
}
