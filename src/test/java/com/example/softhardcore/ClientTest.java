/*
 * Checks the client side: a sync packet lands in ClientDataCache intact, and the inventory frame
 * draws the food slots, bar and tooltip only below the cap, outside creative and after a packet.
 */
package com.example.softhardcore;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.example.softhardcore.client.ClientDataCache;
import com.example.softhardcore.data.PlayerProgressData;
import com.example.softhardcore.network.ClientboundSyncPayload;

import org.junit.jupiter.api.Test;

class ClientTest extends GameTest {

    @Test
    void theSyncPacketDecodesToTheServersValues() throws Exception {
        config(10, 5, true, "[\"minecraft:bread,1,3\", \"minecraft:apple,1,4\"]");
        run("join Alice", "die Alice");
        eatTracked("Alice", 0);
        PlayerProgressData data = data("Alice");
        // With a two-food pool the pair is bread and apple in either order, so the amounts 3 and 4
        // follow bread's slot; one bite leaves progress 1 and 0 with no reroll.
        boolean breadFirst = data.currentFoods[0].path().equals("bread");
        assertEquals(new ClientboundSyncPayload(9, 0, 5, 10, 1, 0, data.currentFoods[0], data.currentFoods[1],
                breadFirst ? 3 : 4, breadFirst ? 4 : 3), ClientDataCache.getData());
    }

    @Test
    void theInventoryShowsBothSlotsTheBarAndTheHoveredTooltip() {
        run("join Alice", "die Alice");
        // Two bites of slot 0 meet its amount of 2 and roll a new pair; one bite of the new slot 1
        // follows.
        eatTracked("Alice", 0);
        eatTracked("Alice", 0);
        eatTracked("Alice", 1);
        PlayerProgressData data = data("Alice");
        // The screen's left and top are 125 and 37; slot 1 is at 125 + 152, 37 + 62.
        String frame = run("inventory 280 100");
        // Slot 0 is at 277 - 18 = 259.
        assertTrue(frame.contains("item " + data.currentFoods[0] + " at 259,99\n"), frame);
        assertTrue(frame.contains("item " + data.currentFoods[1] + " at 277,99\n"), frame);
        assertTrue(frame.contains("count 2 at 259,99\n") && !frame.contains("count 1"), frame);
        // The bar sits one pixel right of and seven above slot 0.
        assertTrue(frame.contains("texture softhardcore:textures/gui/progbar_full.png at 260,92 size 16x5"), frame);
        // The mouse at 280,100 lies 3 and 1 pixels inside slot 1, so its tooltip shows.
        assertTrue(frame.contains("tooltip " + data.currentFoods[1] + " at 280,100"), frame);
    }

    @Test
    void nothingIsDrawnInCreativeBeforeTheFirstPacketOrAtMaxHearts() {
        run("join Alice");
        String atMax = run("inventory");
        run("die Alice", "mode Alice creative");
        String creative = run("inventory");
        run("mode Alice survival");
        // Clearing the cache gives the state of a client before its first packet.
        ClientDataCache.setData(null);
        String noPacket = run("inventory");
        for (String frame : new String[]{atMax, creative, noPacket}) {
            assertFalse(frame.contains("softhardcore") || frame.contains("item "), frame);
        }
        // During the creative frame the cache held 9 of 10 hearts, so that blank comes from the
        // game mode; changing world sends a packet that refills the cleared cache.
        assertTrue(run("travel Alice minecraft:the_end", "inventory").contains("item "));
    }
}
