// Stand-in for Minecraft 1.20.1's Items (intermediary class_1802): air, the vanilla foods that the
// default food pool names, golden and enchanted golden apples, a totem of undying and a stick.
package net.minecraft;

public final class class_1802 {

    public static final class_1792 field_8162 = register("air", -1, false);
    public static final class_1792 field_8367 = register("enchanted_golden_apple", 4, true);

    static {
        register("golden_apple", 4, true);
        register("chorus_fruit", 4, true);
        register("stick", -1, false);
        register("totem_of_undying", -1, false);
        String foods = "cooked_beef:8 cooked_porkchop:8 cooked_chicken:6 cooked_mutton:6 cooked_rabbit:5 cooked_cod:5"
                + " cooked_salmon:6 apple:4 bread:5 carrot:3 baked_potato:5 beetroot:1 melon_slice:2 sweet_berries:2"
                + " glow_berries:2 dried_kelp:1 mushroom_stew:6 rabbit_stew:10 beetroot_soup:6 cookie:2 pumpkin_pie:8"
                + " rotten_flesh:4 spider_eye:2 poisonous_potato:2 pufferfish:1 tropical_fish:1 honey_bottle:6"
                + " golden_carrot:6";
        for (String food : foods.split(" ")) {
            String[] parts = food.split(":");
            register(parts[0], Integer.parseInt(parts[1]), false);
        }
    }

    private static class_1792 register(String path, int hunger, boolean alwaysEdible) {
        return class_7923.field_41178.register(new class_2960("minecraft", path), new class_1792(hunger, alwaysEdible));
    }
}
