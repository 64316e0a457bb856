// Stand-in for Minecraft's server world; it records the effects it would send.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

public class class_3218 extends class_1937 {
    public final List<class_1297> entities = new ArrayList<>();
    public final List<String> sent = new ArrayList<>();

    public <T extends class_1297> List<T> method_8390(Class<T> type, class_238 box, Predicate<? super T> predicate) {
        // Tests only the entity's position; Minecraft's query matches entities whose bounding box
        // meets the box.
        return entities.stream().filter(type::isInstance).map(type::cast).filter(e -> box.contains(e) && predicate.test(e)).toList();
    }

    public void method_43128(class_1657 except, double x, double y, double z, class_3417 sound, class_3419 category, float volume, float pitch) {
        send(sound, x, y, z, 1);
    }

    public void method_65096(class_2398 particle, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {
        send(particle, x, y, z, count);
    }

    private void send(Object kind, double x, double y, double z, int count) {
        sent.add(String.format("%s %.1f %.1f %.1f x%d", kind, x, y, z, count));
    }

    public void method_18765(BooleanSupplier shouldKeepTicking) {
    }
}
