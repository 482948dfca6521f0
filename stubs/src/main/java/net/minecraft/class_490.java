// Stand-in for Minecraft 1.20.1's InventoryScreen (intermediary class_490): the player's inventory.
package net.minecraft;

public class class_490 extends class_465 {

    public class_490(int width, int height) {
        super("Crafting", width, height);
    }

    @Override
    protected void method_2389(class_332 context, float delta, int mouseX, int mouseY) {
        context.method_25294(field_2776, field_2800, field_2776 + 176, field_2800 + 166, 0xFFC6C6C6);
    }
}
