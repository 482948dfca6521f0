// Stand-in for Minecraft 1.20.1's Screen (intermediary class_437): its scaled width and height.
package net.minecraft;

public abstract class class_437 {

    protected final int width;
    protected final int height;

    protected class_437(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
