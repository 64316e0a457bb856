/*
 * Handles the blink-strike that follows a sword hit. startChain plays kill effects at the struck
 * entity, then stops if the player no longer holds SpeedBlitzSword_ITEM or is sleeping or frozen.
 * Otherwise processNextTarget finds the nearest living entity of the same type within
 * SEARCH_RADIUS and moves the player onto it, with a particle streak and a sound. The public
 * static settings are read at each call, so changing them at runtime affects the next hit.
 * Sessions live in a static map keyed by player UUID, which hasActiveSession and cancelSession
 * read and clear.
 */
package fentato;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_238;
import net.minecraft.class_2398;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3419;

public class ChainKillManager {
    
    // --- CONFIGURATION ---
    public static double SEARCH_RADIUS = 64.0; // Teleport range
    /**
     * Read only in the ChainSession constructor, so a new value applies to sessions created
     * afterwards, not to existing ones.
     */
    public static int TICK_DELAY = 2; // Initial tick countdown of a session
    /**
     * Checked inside every effect method, so turning it off skips both the kill burst and the
     * teleport streak.
     */
    public static boolean PARTICLES_ENABLED = true;
    public static boolean SOUNDS_ENABLED = true;
    public static boolean TELEPORT_THROUGH_WALLS = true;

    // Active manual sessions
    private static final Map<UUID, ChainSession> activeSessions = new HashMap<>();

    /**
     * Per-player chain state; visitedEntities starts empty and active starts true.
     */
    public static class ChainSession {
        public final UUID playerUUID;
        public final class_1299<?> targetType;
        public final Set<UUID> visitedEntities;
        public int ticksRemaining;
        public boolean active;

        public ChainSession(UUID playerUUID, class_1299<?> targetType) {
            this.playerUUID = playerUUID;
            this.targetType = targetType;
            this.visitedEntities = new HashSet<>();
            this.ticksRemaining = ChainKillManager.TICK_DELAY;
            this.active = true;
        }
    }

    /**
     * Entry point: Called when a player hits an entity
     */
    public static void startChain(class_3222 player, class_1309 firstTarget) {
        // Rejects a null or dead player before any world access.
        if (player == null || !player.method_5805()) return;

        // The kill effects below run before the item and state checks, so they still play when no
        // teleport follows.
        class_3218 world = player.method_51469();

        // Effects at the first target
        spawnKillEffects(world, firstTarget.method_23317(), firstTarget.method_23318() + firstTarget.method_17682() / 2, firstTarget.method_23321());

        // CRITICAL CHECKS
        // Did the player switch items to kill it?
        if (!player.method_6047().method_31574(SpeedBlitzSword.SpeedBlitzSword_ITEM)) {
            return; 
        }
        // Sleeping or frozen players cannot chain
        if (player.method_6113() || player.method_32312() > 0) {
            return;
        }

        // Immediately teleport to the next target in the chain!
        processNextTarget(player, firstTarget.method_5864(), world);
    }

    /**
     * Empty body: chaining is driven only by hits reaching startChain, not by world ticks.
     */
    public static void tick(class_3218 world) {
        // MANUAL CONTROL: No global auto-chaining.
    }

    /**
     * Applies the same gates as startChain, plus the session's own active flag.
     */
    private static boolean isSessionValid(class_3222 player, ChainSession session) {
        if (player == null || !player.method_5805()) return false;
        // Item must be held
        if (!player.method_6047().method_31574(SpeedBlitzSword.SpeedBlitzSword_ITEM)) return false;
        // Cannot teleport while sleeping or frozen
        if (player.method_6113() || player.method_32312() > 0) return false;
        return session.active;
    }

    /**
     * Searches a cube of half-width SEARCH_RADIUS around the player, keeps the closest match by
     * squared distance, and teleports onto it; returns false and leaves the player in place when
     * nothing qualifies.
     */
    private static boolean processNextTarget(class_3222 player, class_1299<?> targetType, class_3218 world) {
        // Find nearest valid target of same type
        class_238 searchBox = new class_238(
                player.method_23317() - SEARCH_RADIUS,
                player.method_23318() - SEARCH_RADIUS,
                player.method_23321() - SEARCH_RADIUS,
                player.method_23317() + SEARCH_RADIUS,
                player.method_23318() + SEARCH_RADIUS,
                player.method_23321() + SEARCH_RADIUS
        );

        // Type match is by identity with the struck entity's type; the player is excluded even if
        // the type matches.
        List<class_1297> entities = world.method_8390(
                class_1297.class,
                searchBox,
                (candidate) -> candidate.method_5864() == targetType
                        && (candidate instanceof class_1309)
                        && candidate.method_5805()
                        && candidate != player
        );

        class_1309 nearestTarget = null;
        double nearestDistanceSq = Double.MAX_VALUE;

        for (class_1297 entity : entities) {
            double distanceSq = player.method_5858(entity);
            // The cube's corners lie farther than the radius, so this enforces a sphere: an offset
            // of (64, 64, 64) gives 12288 > 4096 and is rejected. The strict < keeps the first
            // entity found when distances tie.
            if (distanceSq <= SEARCH_RADIUS * SEARCH_RADIUS && distanceSq < nearestDistanceSq) {
                nearestDistanceSq = distanceSq;
                nearestTarget = (class_1309) entity;
            }
        }

        if (nearestTarget == null) return false;

        // Save old position for particle streak
        double oldX = player.method_23317();
        double oldY = player.method_23318();
        double oldZ = player.method_23321();

        // Teleport
        double targetX = nearestTarget.method_23317();
        double targetY = nearestTarget.method_23318();
        double targetZ = nearestTarget.method_23321();

        // Passes the player's current yaw and pitch, so facing is unchanged after the jump.
        player.method_48105(world, targetX, targetY, targetZ, Set.of(), player.method_36454(), player.method_36455(), false);

        if (PARTICLES_ENABLED) {
            // Both ends use the player's half height, lifting the streak to mid-body at the start
            // and the destination.
            spawnTeleportStreak(world, oldX, oldY + player.method_17682()/2, oldZ, targetX, targetY + player.method_17682()/2, targetZ);
        }
        if (SOUNDS_ENABLED) {
            world.method_43128(null, targetX, targetY, targetZ, class_3417.field_14879, class_3419.field_15248, 0.3f, 1.5f);
        }

        return true;
    }

    private static void spawnKillEffects(class_3218 world, double x, double y, double z) {
        if (PARTICLES_ENABLED) {
            world.method_65096(class_2398.field_11205, x, y, z, 15, 0.5, 0.5, 0.5, 0.1);
            world.method_65096(class_2398.field_11207, x, y, z, 8, 0.3, 0.3, 0.3, 0.05);
        }
        if (SOUNDS_ENABLED) {
            world.method_43128(null, x, y, z, class_3417.field_15016, class_3419.field_15248, 0.8f, 1.2f);
        }
    }

    private static void spawnTeleportStreak(class_3218 world, double x1, double y1, double z1, double x2, double y2, double z2) {
        double dist = Math.sqrt((x2-x1)*(x2-x1) + (y2-y1)*(y2-y1) + (z2-z1)*(z2-z1));
        // About one particle per 2 blocks, capped at 32: a distance of 10 gives 5, so 6 points at
        // t = 0, 0.2 … 1; 100 blocks gives 32, so 33 points.
        int particleCount = Math.min((int)(dist / 2), 32);
        for (int i = 0; i <= particleCount; i++) {
            // Avoids dividing by zero when the distance is under 2: a single particle is placed at
            // the start point.
            double t = particleCount == 0 ? 0.0 : (double)i / particleCount;
            double px = x1 + (x2 - x1) * t;
            double py = y1 + (y2 - y1) * t;
            double pz = z1 + (z2 - z1) * t;
            world.method_65096(class_2398.field_11207, px, py, pz, 1, 0, 0, 0, 0);
        }
    }

    public static boolean hasActiveSession(UUID playerUUID) {
        return activeSessions.containsKey(playerUUID);
    }

    /**
     * Removing a UUID that is not present leaves the map unchanged.
     */
    public static void cancelSession(UUID playerUUID) {
        activeSessions.remove(playerUUID);
    }

}
