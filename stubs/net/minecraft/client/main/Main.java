// Stand-in for a game session: the example scene.
package net.minecraft.client.main;

import java.util.List;

import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.minecraft.*;

public class Main {
    /**
     * Plays a fixed scene and ignores args, where Minecraft's Main parses them and starts the
     * client.
     */
    public static void main(String[] args) {
        class_1792 sword = class_7923.field_41178.entries.get(class_5321.method_29179(class_7924.field_41197,
                class_2960.method_60655("speed-blitz-sword-laawbl3l", "fentato")));
        System.out.println("Combat tab: " + ItemGroupEvents.modifyEntriesEvent(class_7706.field_40202).build().stream().map(item -> item.settings.key.id()).toList());
        sword.method_67187(sword.method_7854(), null, null, line -> System.out.println("Tooltip: " + line), null);

        class_3218 world = new class_3218();
        class_3222 player = new class_3222(world);
        player.mainHand = new class_1799(sword);
        class_1299<class_1309> zombie = new class_1299<>();
        class_1309 near = new class_1309(zombie, world);
        class_1309 far = new class_1309(zombie, world);
        class_1309 skeleton = new class_1309(new class_1299<>(), world);
        near.x = 3;
        far.x = 20;
        skeleton.x = 5;
        world.entities.addAll(List.of(player, near, far, skeleton));

        player.method_7324(near);
        System.out.println("Near zombie's health: " + near.health);
        System.out.println("Player at: " + player.x + " " + player.y + " " + player.z);
        world.sent.forEach(effect -> System.out.println("Sent: " + effect));
        world.method_18765(() -> true);
    }
}
