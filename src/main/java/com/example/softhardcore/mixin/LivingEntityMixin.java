/*
 * Hooks the start and end of completeUsingItem on class_1309 so that a class_3222 instance's used
 * item can reach SoftHardcoreEvents.onFoodEaten. The HEAD handler stores a method_7972 result of
 * method_6030 in a per-instance field, and the TAIL handler forwards it when method_19267 holds.
 * The TAIL handler clears the field on every path, so a stored item never leaks into a later call.
 */
package com.example.softhardcore.mixin;

import com.example.softhardcore.event.SoftHardcoreEvents;

import net.minecraft.class_1309;
import net.minecraft.class_1799;
import net.minecraft.class_3222;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_1309.class)
public abstract class LivingEntityMixin {

    /**
     * Stays null between calls and is set only for class_3222 instances that pass the method_8608
     * check.
     */
    @Unique
    private class_1799 softhardcore$pendingEatItem = null;

    /**
     * Capture a copy of the used item at HEAD, before completeUsingItem() shrinks the stack.
     */
    @Inject(method = "completeUsingItem", at = @At("HEAD"))
    private void softhardcore$captureEatItem(CallbackInfo ci) {
        class_1309 self = (class_1309) (Object) this;

        if (!(self instanceof class_3222))
            return;

        if (self.method_37908().method_8608())
            return;

        // Taken at HEAD because the later shrinking would otherwise leave TAIL with a reduced or
        // emptied stack.
        softhardcore$pendingEatItem = self.method_6030().method_7972();
    }

    /**
     * At TAIL, pass the captured copy to onFoodEaten if it is food, then clear it.
     */
    @Inject(method = "completeUsingItem", at = @At("TAIL"))
    private void softhardcore$onItemConsumed(CallbackInfo ci) {
        class_1309 self = (class_1309) (Object) this;

        if (!(self instanceof class_3222 player)) {
            // Cleared even on this path, so a value left over for any reason is dropped.
            softhardcore$pendingEatItem = null;
            return;
        }

        if (player.method_37908().method_8608()) {
            softhardcore$pendingEatItem = null;
            return;
        }

        // The null check covers calls where HEAD returned early without storing anything.
        if (softhardcore$pendingEatItem != null && softhardcore$pendingEatItem.method_19267()) {
            SoftHardcoreEvents.onFoodEaten(player, softhardcore$pendingEatItem);
        }

        softhardcore$pendingEatItem = null;
    }
}
