package fentato.mixin;

import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_3218;
import net.minecraft.class_3222;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import fentato.ChainKillManager;
import fentato.SpeedBlitzSword;

@Mixin(class_1657.class)
public abstract class PlayerAttackMixin {
    
    /**
     * Runs at the head of attack, before vanilla damage, so it fires on every swing that reaches
     * this method.
     */
    @Inject(method = "attack", at = @At("HEAD"))
    private void speedBlitzSword$onAttack(class_1297 target, CallbackInfo ci) {
        class_1657 player = (class_1657) (Object) this;
        
        // Only on server side
        if (player.method_37908().field_9236) {
            return;
        }

        // Check if player is holding the Speed Blitz Sword
        if (!player.method_6047().method_31574(SpeedBlitzSword.SpeedBlitzSword_ITEM)) {
            return;
        }

        // Check if target is a living entity
        if (target instanceof class_1309 livingTarget) {
            // Exclude players
            if (target instanceof class_1657) return;

            // Kill the entity instantly as the player's attack
            livingTarget.method_64397((class_3218) player.method_37908(), player.method_48923().method_48802(player), Float.MAX_VALUE);
            
            // Start the chain using our manager
            if (player instanceof class_3222 serverPlayer) {
                ChainKillManager.startChain(serverPlayer, livingTarget);
            }
        }
    }
}
