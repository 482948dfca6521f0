/*
 * Draws a two-slot food display and a progress bar on a client screen from the last payload held
 * in ClientDataCache. renderBackground draws the slot frames and the bar, and renderForeground
 * draws the item icons, counts and tooltip over them. Both take the screen's top-left corner and
 * place everything at fixed offsets from it. Both draw nothing when shouldShow fails or no payload
 * has arrived yet.
 */
package com.example.softhardcore.client;

import com.example.softhardcore.SoftHardcoreMod;
import com.example.softhardcore.network.ClientboundSyncPayload;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_327;
import net.minecraft.class_332;
import net.minecraft.class_7923;

@Environment(EnvType.CLIENT)
public class ClientRenderHelper {

    // 2 个槽位坐标
    public static final int SLOT0_X = 134;
    /**
     * Slot and bar offsets are relative to guiLeft and guiTop, so the display moves with the
     * screen.
     */
    public static final int SLOT1_X = 152;
    public static final int SLOT_Y = 62;

    // 进度条
    private static final int BAR_X = 135;
    private static final int BAR_Y = 55;
    private static final int BAR_WIDTH = 32;
    private static final int BAR_HEIGHT = 5;

    // 进度条纹理
    private static final class_2960 PROGBAR_EMPTY = new class_2960(SoftHardcoreMod.MODID, "textures/gui/progbar_empty.png");
    private static final class_2960 PROGBAR_FULL = new class_2960(SoftHardcoreMod.MODID, "textures/gui/progbar_full.png");

    /**
     * 渲染背景：槽位边框 + 进度条
     */
    public static void renderBackground(class_332 graphics, int guiLeft, int guiTop) {
        // Both render passes use the same guard, so frames and icons always appear or vanish
        // together.
        if (!shouldShow()) return;

        ClientboundSyncPayload data = ClientDataCache.getData();
        if (data == null) return;

        // 绘制槽位背景边框
        drawSlotBackground(graphics, guiLeft + SLOT0_X - 1, guiTop + SLOT_Y - 1);
        drawSlotBackground(graphics, guiLeft + SLOT1_X - 1, guiTop + SLOT_Y - 1);

        // 进度条
        int barX = guiLeft + BAR_X;
        int barY = guiTop + BAR_Y;

        // 空条
        graphics.method_25290(PROGBAR_EMPTY, barX, barY, 0, 0, BAR_WIDTH, BAR_HEIGHT, BAR_WIDTH, BAR_HEIGHT);

        // 满条（按比例裁剪）
        int rerolls = data.rerollCounter();
        int rerollsNeeded = data.rerollsPerHeart();
        if (rerollsNeeded > 0 && rerolls > 0) {
            // Fill is the share of rerolls done, scaled to the bar width: with 3 of 5 rerolls, 3 /
            // 5 * 32 = 19.2, which rounds to 19 pixels.
            int fillWidth = Math.round((float) rerolls / rerollsNeeded * BAR_WIDTH);
            if (fillWidth > 0) {
                // The full texture is drawn at full width, but the call before it limits drawing
                // to the first fillWidth pixels and the call after ends that limit. Without the
                // closing call, everything drawn later on the screen would also be clipped.
                graphics.method_44379(barX, barY, barX + fillWidth, barY + BAR_HEIGHT);
                graphics.method_25290(PROGBAR_FULL, barX, barY, 0, 0, BAR_WIDTH, BAR_HEIGHT, BAR_WIDTH, BAR_HEIGHT);
                graphics.method_44380();
            }
        }
    }

    /**
     * 渲染前景：食物图标
     */
    public static void renderForeground(class_332 graphics, int guiLeft, int guiTop, int mouseX, int mouseY) {
        if (!shouldShow()) return;

        ClientboundSyncPayload data = ClientDataCache.getData();
        if (data == null) return;

        class_327 font = class_310.method_1551().field_1772;

        int x0 = guiLeft + SLOT0_X;
        int x1 = guiLeft + SLOT1_X;
        int y = guiTop + SLOT_Y;

        // Each stack's count shows how many items are still needed in that slot, not how many have
        // been given.
        class_1799 stack0 = createDisplayStack(data.food0(), data.subProgress0(), data.requiredAmount0());
        class_1799 stack1 = createDisplayStack(data.food1(), data.subProgress1(), data.requiredAmount1());

        // 渲染食物图标 + 数量
        if (!stack0.method_7960()) {
            graphics.method_51427(stack0, x0, y);
            graphics.method_51431(font, stack0, x0, y);
        }
        if (!stack1.method_7960()) {
            graphics.method_51427(stack1, x1, y);
            graphics.method_51431(font, stack1, x1, y);
        }

        // 悬停物品 tooltip
        class_1799 hovered = class_1799.field_8037;
        // The hover box runs from one pixel left of and above the icon to x + 16 inclusive, so it
        // covers the 18-pixel frame. Slot 0 is tested first.
        if (!stack0.method_7960() && mouseX >= x0 - 1 && mouseX < x0 + 17
                && mouseY >= y - 1 && mouseY < y + 17) {
            hovered = stack0;
        } else if (!stack1.method_7960() && mouseX >= x1 - 1 && mouseX < x1 + 17
                && mouseY >= y - 1 && mouseY < y + 17) {
            hovered = stack1;
        }
        if (!hovered.method_7960()) {
            graphics.method_51446(font, hovered, mouseX, mouseY);
        }
    }

    /**
     * Builds the icon stack for one slot. An id that resolves to the item tested here yields an
     * empty stack, which both render passes skip.
     */
    public static class_1799 createDisplayStack(class_2960 foodId, int progress, int required) {
        class_1792 item = class_7923.field_41178.method_10223(foodId);
        if (item == class_1802.field_8162) return class_1799.field_8037;
        int remaining = required - progress;
        // A finished slot, or one where progress passed the requirement, still shows one item
        // instead of an empty stack. With required 3 and progress 1, the count is 2.
        if (remaining <= 0) remaining = 1;
        return new class_1799(item, remaining);
    }

    private static void drawSlotBackground(class_332 graphics, int x, int y) {
        // An 18-pixel darker square with a 16-pixel lighter square inside it makes a one-pixel
        // border. Callers pass the slot position minus one so the border surrounds the 16-pixel
        // icon.
        graphics.method_25294(x, y, x + 18, y + 18, 0xFF8B8B8B);
        graphics.method_25294(x + 1, y + 1, x + 17, y + 17, 0xFFC6C6C6);
    }

    private static boolean shouldShow() {
        if (!ClientDataCache.shouldShowUI()) return false;
        class_310 mc = class_310.method_1551();
        // Showing needs the cache flag, a present player, and method_7337 returning false for that
        // player.
        return mc.field_1724 != null && !mc.field_1724.method_7337();
    }
}
