// Stand-in for Minecraft 1.20.1's LivingEntity (intermediary class_1309): health, the max-health
// attribute (base 20), the main-hand stack and the item in use.
package net.minecraft;

import java.util.UUID;

public abstract class class_1309 extends class_1297 {

    private final class_1324 maxHealth = new class_1324(20);
    private float health = 20;
    private class_1799 mainHand = class_1799.field_8037;
    private class_1799 activeItem = class_1799.field_8037;

    protected class_1309(class_1937 world, UUID uuid) {
        super(world, uuid);
    }

    public class_1324 method_5996(class_1320 attribute) {
        return attribute == class_5134.field_23716 ? maxHealth : null;
    }

    public float method_6032() {
        return health;
    }

    public float method_6063() {
        return (float) maxHealth.getValue();
    }

    public void method_6033(float health) {
        this.health = Math.max(0, Math.min(health, method_6063()));
    }

    public class_1799 method_5998(class_1268 hand) {
        return mainHand;
    }

    public void setMainHand(class_1799 stack) {
        mainHand = stack;
    }

    public void method_6019(class_1268 hand) {
        activeItem = method_5998(hand);
    }

    public class_1799 method_6030() {
        return activeItem;
    }

    /** completeUsingItem: the item in use is eaten, one of it, and the use ends. */
    public void method_6040() {
        if (activeItem.method_19267()) {
            eat(activeItem);
        }
        activeItem = class_1799.field_8037;
    }

    protected void eat(class_1799 stack) {
        stack.decrement();
    }
}
