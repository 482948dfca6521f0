// Stand-in for the Minecraft 1.20.1 game itself (no such class in the game): a singleplayer session,
// client and integrated server in one process, played by commands, one a line, each printing its outcome.
package net.minecraft;

import java.io.BufferedReader;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.fabricmc.fabric.api.entity.event.v1.ServerEntityWorldChangeEvents;
import net.fabricmc.fabric.api.entity.event.v1.ServerLivingEntityEvents;
import net.fabricmc.fabric.api.entity.event.v1.ServerPlayerEvents;
import net.fabricmc.fabric.api.event.player.UseItemCallback;
import net.fabricmc.fabric.api.networking.v1.PacketSender;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.minecraft.server.MinecraftServer;

public class GameSession {

    /** Reading it registers the items before any command runs. */
    private static final class_1792 AIR = class_1802.field_8162;
    /** The window's size in GUI pixels: 854x480 at GUI scale 2. */
    private static final int WIDTH = 427;
    private static final int HEIGHT = 240;
    private static final class_1268 MAIN_HAND = class_1268.field_5808;
    private static final class_1792 TOTEM = class_7923.field_41178.method_10223(new class_2960("minecraft:totem_of_undying"));

    private final Map<String, class_2487> storage = new HashMap<>();
    private final Map<String, class_3222> players = new LinkedHashMap<>();
    /** Each player's game mode as the server last saved it; a player joins again in it. */
    private final Map<String, class_1934> savedModes = new HashMap<>();
    private final class_310 client = new class_310();
    private MinecraftServer server = new MinecraftServer(storage);

    public void run(BufferedReader in) throws IOException {
        for (String line; (line = in.readLine()) != null; ) {
            if (!line.isBlank()) exec(line);
        }
    }

    public void exec(String line) {
        String[] args = line.trim().split("\\s+");
        try {
            switch (args[0]) {
                case "join" -> join(args[1]);
                case "hold" -> hold(player(args[1]), new class_2960(args[2]), args.length > 3 ? Integer.parseInt(args[3]) : 1);
                case "hunger" -> {
                    class_3222 player = player(args[1]);
                    player.foodLevel = Math.max(0, Math.min(20, Integer.parseInt(args[2])));
                    System.out.println(player.name + " has food level " + player.foodLevel);
                }
                case "use" -> use(player(args[1]));
                case "die" -> die(player(args[1]));
                case "travel" -> travel(player(args[1]), args[2]);
                case "mode" -> {
                    class_3222 player = player(args[1]);
                    player.method_7336(class_1934.byName(args[2]));
                    System.out.println(player.name + " is in " + player.gameMode.name + " mode");
                }
                case "status" -> {
                    class_3222 player = player(args[1]);
                    System.out.printf("%s: health %.1f/%.1f, %s, food level %d, holding %s%n", player.name,
                            player.method_6032(), player.method_6063(), player.gameMode.name, player.foodLevel,
                            player.method_5998(MAIN_HAND));
                }
                case "inventory" -> inventory(args.length > 2 ? Integer.parseInt(args[1]) : 0,
                        args.length > 2 ? Integer.parseInt(args[2]) : 0);
                case "restart" -> restart();
                default -> System.out.println("unknown command: " + args[0]);
            }
        } catch (IllegalArgumentException e) {
            System.out.println(e.getMessage());
        } catch (ArrayIndexOutOfBoundsException e) {
            System.out.println("missing argument: " + line);
        }
        // The client's player follows its own player's game mode; waiting here also lets the client
        // finish what the command handed to it.
        class_3222 own = client.field_1724 == null ? null : players.get(client.field_1724.name);
        client.runAndWait(() -> {
            if (own != null) client.field_1724.gameMode = own.gameMode;
        });
    }

    public class_3222 player(String name) {
        class_3222 player = players.get(name);
        if (player == null) throw new IllegalArgumentException("unknown player: " + name);
        return player;
    }

    private void join(String name) {
        if (players.containsKey(name)) throw new IllegalArgumentException(name + " is already playing");
        UUID uuid = UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
        class_3222 player = new class_3222(server.method_30002(), uuid, name);
        player.gameMode = savedModes.getOrDefault(name, class_1934.field_9215);
        players.put(name, player);
        if (client.field_1724 == null) {
            client.field_1724 = new class_746(new class_1937(null, MinecraftServer.OVERWORLD, true), uuid, name);
        }
        System.out.println(name + " joined");
        ServerPlayConnectionEvents.JOIN.invoker().onPlayReady(new class_3244(player), new PacketSender() {}, server);
    }

    private void hold(class_3222 player, class_2960 id, int count) {
        class_1792 item = class_7923.field_41178.method_10223(id);
        if (item == AIR) throw new IllegalArgumentException("unknown item: " + id);
        player.setMainHand(new class_1799(item, count));
        System.out.println(player.name + " holds " + player.method_5998(MAIN_HAND));
    }

    /** Right-click: the callback first; on PASS a food starts being eaten if the player may eat it. */
    private void use(class_3222 player) {
        class_1799 held = player.method_5998(MAIN_HAND);
        class_1271<class_1799> result = UseItemCallback.EVENT.invoker().interact(player, player.method_37908(), MAIN_HAND);
        if (result.result() == class_1269.PASS && held.method_19267() && player.method_7332(held.method_7909().alwaysEdible)) {
            player.method_6019(MAIN_HAND);
        }
        if (player.method_6030().method_7960()) {
            System.out.println(player.name + " cannot use " + held);
            return;
        }
        class_1792 item = player.method_6030().method_7909();
        // The game completes eating only after the item's use time has passed over several ticks;
        // here the use ends at once.
        player.method_6040();
        System.out.println(player.name + " ate " + item);
    }

    private void die(class_3222 player) {
        // A held totem of undying is used up in place of the death, which leaves one health point.
        if (player.method_5998(MAIN_HAND).method_7909() == TOTEM) {
            player.method_5998(MAIN_HAND).decrement();
            // The game checks both hands and also clears the player's status effects and gives
            // regeneration, absorption and fire resistance; here only the main hand counts and
            // only health changes.
            player.method_6033(1);
            System.out.println(player.name + " used a totem of undying and did not die");
            return;
        }
        player.method_6033(0);
        ServerLivingEntityEvents.AFTER_DEATH.invoker().afterDeath(player, new class_1282());
        class_3222 respawned = new class_3222(server.method_30002(), player.method_5667(), player.name);
        respawned.gameMode = player.gameMode;
        players.put(player.name, respawned);
        System.out.println(player.name + " died and respawned");
        ServerPlayerEvents.AFTER_RESPAWN.invoker().afterRespawn(player, respawned, false);
    }

    private void travel(class_3222 player, String dimension) {
        class_3218 destination = server.getWorld(dimension);
        if (destination == null) throw new IllegalArgumentException("unknown dimension: " + dimension);
        class_3218 origin = (class_3218) player.world;
        player.world = destination;
        System.out.println(player.name + " travelled to " + dimension);
        ServerEntityWorldChangeEvents.AFTER_PLAYER_CHANGE_WORLD.invoker().afterChangeWorld(player, origin, destination);
    }

    private void inventory(int mouseX, int mouseY) {
        if (client.field_1724 == null) throw new IllegalArgumentException("no player on this client");
        client.runAndWait(() -> new class_490(WIDTH, HEIGHT).method_25394(new class_332(), mouseX, mouseY, 0));
    }

    private void restart() {
        server.save();
        players.forEach((name, player) -> savedModes.put(name, player.gameMode));
        List<String> names = new ArrayList<>(players.keySet());
        players.clear();
        server = new MinecraftServer(storage);
        System.out.println("server restarted");
        names.forEach(this::join);
    }
}
