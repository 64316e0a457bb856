// Stand-in for Minecraft's living entity.
package net.minecraft;

public class class_1309 extends class_1297 {
    public float health = 20.0f;
    public class_1799 mainHand = new class_1799(null);
    public boolean sleeping;
    public int frozenTicks;
    public class_1297 killer;

    public class_1309(class_1299<?> type, class_1937 world) {
        super(type, world);
    }

    public boolean method_64397(class_3218 world, class_1282 source, float amount) {
        // Takes off the raw amount; Minecraft's version also applies armor and hurt cooldowns.
        health = Math.max(0.0f, health - amount);
        killer = method_5805() ? null : source.attacker();
        return true;
    }

    @Override
    public boolean method_5805() {
        return health > 0.0f;
    }

    public class_1799 method_6047() {
        return mainHand;
    }

    public boolean method_6113() {
        return sleeping;
    }

    public int method_32312() {
        return frozenTicks;
    }
}
