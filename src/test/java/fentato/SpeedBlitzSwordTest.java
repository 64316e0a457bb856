/*
 * Tests the sword mod after LoaderSession has launched it, which happens before any test class
 * loads. Loading must register the sword and add it to the combat tab. A server-side swing
 * (method_7324) with the sword must kill the target and move the player to the nearest living mob
 * of the same type within ChainKillManager.SEARCH_RADIUS. Each Scene is a fresh world with the
 * player at the origin and mobs on the x axis, and its sent list records each sound and particle
 * as text. ChainKillManager's settings are static, so a test that changes them restores the
 * defaults.
 */
package fentato;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

import fentato.item.SpeedBlitzSwordItem;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.minecraft.*;

class SpeedBlitzSwordTest {
    /**
     * One shared token: all mobs made with ZOMBIE are the same type, while each new class_1299 is
     * another type.
     */
    static final class_1299<class_1309> ZOMBIE = new class_1299<>();
    /**
     * The three effects sent when a target at x 3 is killed, each written as kind, x, y, z and
     * count.
     */
    static final List<String> KILL_EFFECTS = List.of(
            "field_11205 3.0 0.9 0.0 x15", "field_11207 3.0 0.9 0.0 x8", "field_15016 3.0 0.9 0.0 x1");

    /** A server world with a player at the origin holding the sword. */
    static class Scene {
        final class_3218 world = new class_3218();
        final class_3222 player = new class_3222(world);

        Scene() {
            player.mainHand = new class_1799(SpeedBlitzSword.SpeedBlitzSword_ITEM);
            world.entities.add(player);
        }

        class_1309 mob(class_1299<class_1309> type, double x) {
            class_1309 mob = new class_1309(type, world);
            mob.x = x;
            world.entities.add(mob);
            return mob;
        }

        /** The player swings at a new zombie 3 blocks away. */
        class_1309 strike() {
            class_1309 target = mob(ZOMBIE, 3);
            player.method_7324(target);
            return target;
        }
    }

    @Test
    void loadingRegistersTheSwordAndAddsItToTheCombatTab() {
        class_1792 item = class_7923.field_41178.entries.get(class_5321.method_29179(class_7924.field_41197,
                class_2960.method_60655(SpeedBlitzSword.MOD_ID, "fentato")));
        assertTrue(item instanceof SpeedBlitzSwordItem && item == SpeedBlitzSword.SpeedBlitzSword_ITEM);
        assertArrayEquals(new float[] {1, 1000, -2.4f}, new float[] {item.settings.maxCount, item.settings.attackDamage, item.settings.attackSpeed});
        // build runs every listener registered for the combat tab on a new list, so the list must
        // hold exactly the sword.
        assertEquals(List.of(item), ItemGroupEvents.modifyEntriesEvent(class_7706.field_40202).build());
        assertSame(item, item.method_7854().item);
        assertTrue(item.method_7886(item.method_7854()));
        List<class_2561> lines = new ArrayList<>();
        item.method_67187(item.method_7854(), null, null, lines::add, null);
        assertEquals(List.of(
                "One-shot kills, then teleports you to the nearest mob of the same type [field_1080]",
                "Radius: 64 blocks | Continue swinging to keep the chain going [field_1063]",
                "Manual blink-strike chaining [field_1061, field_1056]"), lines.stream().map(Object::toString).toList());
    }

    @Test
    void swordKillsAndBlinksToTheNearestLivingMobOfTheSameType() {
        Scene scene = new Scene();
        scene.player.yaw = 30;
        scene.player.pitch = 10;
        // Another type at 5, a dead zombie at 10, and live zombies at 30 and 20: the nearest
        // living match is at 20, so the player must land there.
        scene.mob(new class_1299<>(), 5);
        scene.mob(ZOMBIE, 10).health = 0;
        scene.mob(ZOMBIE, 30);
        scene.mob(ZOMBIE, 20);

        assertSame(scene.player, scene.strike().killer);
        class_3222 player = scene.player;
        // The hop changes only the position, so yaw 30 and pitch 10 must survive it.
        assertArrayEquals(new double[] {20, 0, 0, 30, 10}, new double[] {player.x, player.y, player.z, player.yaw, player.pitch});
        List<String> sent = scene.world.sent;
        assertEquals(KILL_EFFECTS, sent.subList(0, 3));
        // matches needs the whole string, so the x8 kill particle is not counted: 3 kill effects,
        // 11 single particles and the sound at index 14 make 15.
        assertEquals(11, sent.stream().filter(effect -> effect.matches("field_11207 .* x1")).count());
        assertEquals("field_14879 20.0 0.0 0.0 x1", sent.get(14));
        assertEquals(15, sent.size());
    }

    @Test
    void refusedAttacksChangeNothing() {
        Scene noSword = new Scene();
        noSword.player.mainHand = new class_1799(null);
        Scene client = new Scene();
        client.world.field_9236 = true;
        Scene pvp = new Scene();
        class_3222 other = new class_3222(pvp.world);
        pvp.player.method_7324(other);
        assertEquals(20, other.health);
        for (Scene scene : List.of(noSword, client)) {
            scene.mob(ZOMBIE, 20);
            assertEquals(20, scene.strike().health);
            assertEquals(0, scene.player.x);
        }
        for (Scene scene : List.of(noSword, client, pvp)) {
            assertEquals(List.of(), scene.world.sent);
        }
    }

    @Test
    void killWithoutHopWhenSleepingFrozenOrNoMobInRange() {
        Scene sleeping = new Scene();
        sleeping.player.sleeping = true;
        sleeping.mob(ZOMBIE, 20);
        Scene frozen = new Scene();
        frozen.player.frozenTicks = 1;
        frozen.mob(ZOMBIE, 20);
        // In a corner of the search box, about 85 blocks away.
        Scene corner = new Scene();
        // √(60² + 60²) = √7200 ≈ 84.9, which is beyond the radius of 64, so this zombie lies in
        // the box but must not be reached.
        corner.mob(ZOMBIE, 60).y = 60;
        for (Scene scene : List.of(sleeping, frozen, corner)) {
            // In each case the target still dies and only the kill effects are sent, but the
            // player stays at x 0.
            assertEquals(0, scene.strike().health);
            assertEquals(0, scene.player.x);
            assertEquals(KILL_EFFECTS, scene.world.sent);
        }
    }

    @Test
    void settingsAreReadAtEachCall() {
        try {
            ChainKillManager.SEARCH_RADIUS = 10;
            Scene small = new Scene();
            small.mob(ZOMBIE, 20);
            small.strike();
            assertEquals(0, small.player.x);

            ChainKillManager.SEARCH_RADIUS = 64;
            ChainKillManager.PARTICLES_ENABLED = false;
            ChainKillManager.SOUNDS_ENABLED = false;
            Scene quiet = new Scene();
            quiet.mob(ZOMBIE, 20);
            quiet.strike();
            assertEquals(20, quiet.player.x);
            assertEquals(List.of(), quiet.world.sent);
        } finally {
            ChainKillManager.SEARCH_RADIUS = 64;
            ChainKillManager.PARTICLES_ENABLED = true;
            ChainKillManager.SOUNDS_ENABLED = true;
        }
    }
}
