// Stand-in for Minecraft 1.20.1's HandledScreen (intermediary class_465): a 176x166 container screen
// centred on the window; render draws the background, then the rest.
package net.minecraft;

public abstract class class_465 extends class_437 {

    protected int field_2776;
    protected int field_2800;
    private final String title;

    protected class_465(String title, int width, int height) {
        super(width, height);
        this.title = title;
        field_2776 = (width - 176) / 2;
        field_2800 = (height - 166) / 2;
    }

    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        method_2389(context, delta, mouseX, mouseY);
        context.drawText(title, field_2776 + 97, field_2800 + 8);
    }

    protected abstract void method_2389(class_332 context, float delta, int mouseX, int mouseY);
}
