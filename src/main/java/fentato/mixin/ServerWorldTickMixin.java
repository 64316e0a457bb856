/*
 * Hooks the end of each server world tick and passes that world to ChainKillManager.tick. That
 * method's body is empty, so chaining still happens only from attacks.
 */
package fentato.mixin;

import java.util.function.BooleanSupplier;

import net.minecraft.class_3218;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import fentato.ChainKillManager;

@Mixin(class_3218.class)
public abstract class ServerWorldTickMixin {

    @Inject(method = "tick", at = @At("TAIL"))
    private void speedBlitzSword$onWorldTick(BooleanSupplier shouldKeepTicking, CallbackInfo ci) {
        class_3218 world = (class_3218) (Object) this;
        
        // Process our chain kills once per tick
        ChainKillManager.tick(world);
    }
}
