// Stand-in for Minecraft 1.20.1's Item (intermediary class_1792): how much hunger it restores (-1 when
// it is no food) and whether it can be eaten with a full food bar.
package net.minecraft;

public class class_1792 {

    public final int hunger;
    public final boolean alwaysEdible;

    public class_1792(int hunger, boolean alwaysEdible) {
        this.hunger = hunger;
        this.alwaysEdible = alwaysEdible;
    }

    @Override
    public String toString() {
        return class_7923.field_41178.method_10221(this).toString();
    }
}
