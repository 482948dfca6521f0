// Stand-in for Minecraft 1.20.1's DrawContext (intermediary class_332): prints each draw call, clips
// textures to the scissor's width and reports a texture that is not on the class path.
package net.minecraft;

import java.util.ArrayDeque;
import java.util.Deque;

public class class_332 {

    private final Deque<int[]> scissors = new ArrayDeque<>();

    public void method_25294(int x1, int y1, int x2, int y2, int color) {
        System.out.printf("fill %d,%d to %d,%d color %08X%n", x1, y1, x2, y2, color);
    }

    public void method_25290(class_2960 texture, int x, int y, float u, float v, int width, int height,
                             int textureWidth, int textureHeight) {
        if (class_332.class.getResource("/assets/" + texture.namespace() + "/" + texture.path()) == null) {
            System.out.println("missing texture " + texture);
            return;
        }
        int[] scissor = scissors.peek();
        int visible = scissor == null ? width : Math.min(x + width, scissor[2]) - Math.max(x, scissor[0]);
        System.out.printf("texture %s at %d,%d size %dx%d%n", texture, x, y, Math.max(0, visible), height);
    }

    public void method_44379(int x1, int y1, int x2, int y2) {
        scissors.push(new int[]{x1, y1, x2, y2});
    }

    public void method_44380() {
        scissors.pop();
    }

    public void method_51427(class_1799 stack, int x, int y) {
        System.out.printf("item %s at %d,%d%n", stack.method_7909(), x, y);
    }

    /** Draws the count over the item, as the game does, unless it is 1. */
    public void method_51431(class_327 textRenderer, class_1799 stack, int x, int y) {
        if (stack.getCount() != 1) System.out.printf("count %d at %d,%d%n", stack.getCount(), x, y);
    }

    public void method_51446(class_327 textRenderer, class_1799 stack, int x, int y) {
        System.out.printf("tooltip %s at %d,%d%n", stack.method_7909(), x, y);
    }

    public void drawText(String text, int x, int y) {
        System.out.printf("text %s at %d,%d%n", text, x, y);
    }
}
