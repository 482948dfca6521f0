// Stand-in for Minecraft 1.20.1's PlayerEntity (intermediary class_1657): name, game mode, food level.
package net.minecraft;

import java.util.UUID;

public abstract class class_1657 extends class_1309 {

    public final String name;
    public class_1934 gameMode = class_1934.field_9215;
    public int foodLevel = 20;

    protected class_1657(class_1937 world, UUID uuid, String name) {
        super(world, uuid);
        this.name = name;
    }

    public boolean method_7337() {
        return gameMode == class_1934.field_9220;
    }

    /** canConsume: true when hungry, or when the food may be eaten anyway. */
    public boolean method_7332(boolean ignoreHunger) {
        return ignoreHunger || foodLevel < 20;
    }

    @Override
    protected void eat(class_1799 stack) {
        foodLevel = Math.min(20, foodLevel + stack.method_7909().hunger);
        super.eat(stack);
    }
}
