/*
 * Adds mod drawing to class_465 screens in two passes during render, one right after the renderBg
 * call and one at the end. Both passes run only for class_490 instances and pass
 * ClientRenderHelper the screen's field_2776 and field_2800 values, plus the mouse position in the
 * later pass.
 */
package com.example.softhardcore.mixin.client;

import com.example.softhardcore.client.ClientRenderHelper;

import net.minecraft.class_332;
import net.minecraft.class_465;
import net.minecraft.class_490;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Injects the tracked food slots and the reroll progress bar into the player inventory screen.
 */
@Mixin(class_465.class)
public abstract class AbstractContainerScreenMixin {

    /**
     * Shadowed so both passes can read the screen's own values without reflection.
     */
    @Shadow
    protected int field_2776;

    @Shadow
    protected int field_2800;

    /**
     * Shifting AFTER the renderBg call lets this drawing sit on the background while anything
     * render draws later still lands on top of it.
     */
    @Inject(method = "render", at = @At(value = "INVOKE", target = "Lnet/minecraft/client/gui/screens/inventory/AbstractContainerScreen;renderBg(Lnet/minecraft/client/gui/GuiGraphics;FII)V", shift = At.Shift.AFTER))
    private void softhardcore$renderBackground(class_332 guiGraphics, int mouseX, int mouseY, float partialTick,
            CallbackInfo ci) {
        // The mixin applies to every class_465, so other screens are skipped here.
        if (!((Object) this instanceof class_490))
            return;
        ClientRenderHelper.renderBackground(guiGraphics, this.field_2776, this.field_2800);
    }

    /**
     * Runs at TAIL, so this drawing lands above everything render has already drawn.
     */
    @Inject(method = "render", at = @At("TAIL"))
    private void softhardcore$renderForeground(class_332 guiGraphics, int mouseX, int mouseY, float partialTick,
            CallbackInfo ci) {
        if (!((Object) this instanceof class_490))
            return;
        ClientRenderHelper.renderForeground(guiGraphics, this.field_2776, this.field_2800, mouseX, mouseY);
    }
}
