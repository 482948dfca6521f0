// Stand-in for Minecraft 1.20.1's ItemStack (intermediary class_1799): an item and a count.
package net.minecraft;

public class class_1799 {

    public static final class_1799 field_8037 = new class_1799(class_1802.field_8162, 0);

    private final class_1792 item;
    private int count;

    public class_1799(class_1792 item, int count) {
        this.item = item;
        this.count = count;
    }

    public boolean method_7960() {
        return item == class_1802.field_8162 || count <= 0;
    }

    public class_1792 method_7909() {
        return method_7960() ? class_1802.field_8162 : item;
    }

    public boolean method_19267() {
        return method_7909().hunger >= 0;
    }

    public class_1799 method_7972() {
        return new class_1799(item, count);
    }

    public int getCount() {
        return count;
    }

    public void decrement() {
        count--;
    }

    @Override
    public String toString() {
        // An empty stack prints as nothing here; the game prints its count and air.
        return method_7960() ? "nothing" : count + " " + item;
    }
}
