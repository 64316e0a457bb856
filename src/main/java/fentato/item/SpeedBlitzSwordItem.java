/*
 * Defines the sword item. Its constructor passes EXTRA_DAMAGE and ATTACK_SPEED with material
 * field_52590 into the settings. method_7886 returns true for every stack, and method_7854 returns
 * a fresh single stack of this item. The tooltip method appends three fixed styled lines.
 */
package fentato.item;

import java.util.function.Consumer;

import net.minecraft.class_10712;
import net.minecraft.class_124;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_2561;
import net.minecraft.class_9886;

public class SpeedBlitzSwordItem extends class_1792 {
    /**
     * This is the item's configured damage; the attack mixin applies its own Float.MAX_VALUE
     * damage separately.
     */
    private static final float EXTRA_DAMAGE = 1000.0f;
    private static final float ATTACK_SPEED = -2.4f;

    public SpeedBlitzSwordItem(class_1792.class_1793 settings) {
        // Configure as a sword with the given damage and attack speed
        super(settings.method_66333(class_9886.field_52590,
            EXTRA_DAMAGE, ATTACK_SPEED));
    }

    @Override
    public boolean method_7886(class_1799 stack) {
        return true;
    }

    @Override
    public class_1799 method_7854() {
        return new class_1799(this);
    }

    @Override
    public void method_67187(class_1799 stack, class_1792.class_9635 context, class_10712 displayComponent, Consumer<class_2561> textConsumer, class_1836 type) {
        textConsumer.accept(class_2561.method_43470("One-shot kills, then teleports you to the nearest mob of the same type")
            .method_27692(class_124.field_1080));
        // The radius is fixed text and does not change when ChainKillManager.SEARCH_RADIUS does.
        textConsumer.accept(class_2561.method_43470("Radius: 64 blocks | Continue swinging to keep the chain going")
            .method_27692(class_124.field_1063));
        textConsumer.accept(class_2561.method_43470("Manual blink-strike chaining")
            .method_27695(class_124.field_1061, class_124.field_1056));
    }
}
