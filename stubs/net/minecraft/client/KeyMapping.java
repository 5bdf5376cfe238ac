// Stand-in for Minecraft's key mapping.
package net.minecraft.client;

import com.mojang.blaze3d.platform.InputConstants;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;

public class KeyMapping {
    private static final List<KeyMapping> ALL = new ArrayList<>();

    private final InputConstants.Key defaultKey;
    private InputConstants.Key key;
    private InputConstants.Key boundKey;
    private int clickCount;

    /**
     * Name and category are dropped, unlike Minecraft, which keeps both.
     */
    public KeyMapping(String name, InputConstants.Type type, int value, Category category) {
        this.defaultKey = this.key = this.boundKey = type.getOrCreate(value);
        ALL.add(this);
    }

    public static void click(InputConstants.Key key) {
        for (KeyMapping mapping : ALL) {
            if (mapping.boundKey.equals(key)) {
                mapping.clickCount++;
            }
        }
    }

    public static void resetMapping() {
        for (KeyMapping mapping : ALL) {
            mapping.boundKey = mapping.key;
        }
    }

    public boolean consumeClick() {
        if (this.clickCount == 0) {
            return false;
        }
        this.clickCount--;
        return true;
    }

    public void setKey(InputConstants.Key key) {
        this.key = key;
    }

    public InputConstants.Key getDefaultKey() {
        return this.defaultKey;
    }

    /**
     * Shows the key record's toString, not Minecraft's localized key name.
     */
    public Component getTranslatedKeyMessage() {
        return Component.translatable(this.key.toString());
    }

    public enum Category {
        MISC
    }
}
