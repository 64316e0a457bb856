// Stand-in for Minecraft's text.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_2561 {
    public String string;
    public final List<class_124> formats = new ArrayList<>();

    public static class_2561 method_43470(String string) {
        class_2561 text = new class_2561();
        text.string = string;
        return text;
    }

    public class_2561 method_27692(class_124 format) {
        formats.add(format);
        return this;
    }

    public class_2561 method_27695(class_124... formats) {
        this.formats.addAll(List.of(formats));
        return this;
    }

    @Override
    public String toString() {
        // Prints the string and then the formats, unlike Minecraft's text.
        return string + " " + formats;
    }
}
