// Stand-in for Minecraft's input constants.
package com.mojang.blaze3d.platform;

import net.minecraft.client.input.KeyEvent;

public final class InputConstants {
    public static final Key UNKNOWN = new Key(Type.KEYBOARD, -1);

    public static Key getKey(KeyEvent event) {
        return Type.KEYBOARD.getOrCreate(event.key());
    }

    public enum Type {
        KEYBOARD, MOUSE;

        public Key getOrCreate(int value) {
            // Minecraft caches these; this stub builds new keys.
            return new Key(this, value);
        }
    }

    public record Key(Type type, int value) {
    }
}
