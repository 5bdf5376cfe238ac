// Stand-in for Minecraft's button and its builder.
package net.minecraft.client.gui.components;

import net.minecraft.network.chat.Component;

public class Button {
    private final OnPress onPress;

    private Button(OnPress onPress) {
        this.onPress = onPress;
    }

    public static Button builder(Component message, OnPress onPress) {
        return new Button(onPress);
    }

    public Button bounds(int x, int y, int width, int height) {
        return this;
    }

    public Button build() {
        return this;
    }

    /**
     * Ignored here; Minecraft's button stores it as its new label.
     */
    public void setMessage(Component message) {
    }

    public void onPress() {
        this.onPress.onPress(this);
    }

    public interface OnPress {
        void onPress(Button button);
    }
}
