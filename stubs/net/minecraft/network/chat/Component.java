// Stand-in for Minecraft's text component; it reads as its key and arguments.
package net.minecraft.network.chat;

import java.util.List;

public final class Component {
    private final String text;

    private Component(String text) {
        this.text = text;
    }

    public static Component translatable(String key, Object... args) {
        return new Component(args.length == 0 ? key : key + List.of(args));
    }

    public String getString() {
        return this.text;
    }

    @Override
    public String toString() {
        return this.text;
    }
}
