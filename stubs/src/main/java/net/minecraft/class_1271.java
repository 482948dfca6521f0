// Stand-in for Minecraft 1.20.1's TypedActionResult (intermediary class_1271).
package net.minecraft;

/**
 * Unlike the game, only PASS and CONSUME results exist.
 */
public record class_1271<T>(class_1269 result, T value) {

    public static <T> class_1271<T> method_22430(T value) {
        return new class_1271<>(class_1269.PASS, value);
    }

    public static <T> class_1271<T> method_22428(T value) {
        return new class_1271<>(class_1269.CONSUME, value);
    }
}
