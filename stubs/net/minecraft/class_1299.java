// Stand-in for Minecraft's entity type, a token.
package net.minecraft;

public class class_1299<T> {
}
