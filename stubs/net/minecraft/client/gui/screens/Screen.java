// Stand-in for Minecraft's screen; Escape (41) closes it.
package net.minecraft.client.gui.screens;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.input.KeyEvent;
import net.minecraft.client.input.MouseButtonEvent;
import net.minecraft.network.chat.Component;

public class Screen {
    private final List<Object> children = new ArrayList<>();
    protected final Component title;
    protected final Font font = new Font();
    protected Minecraft minecraft;
    protected int width;
    protected int height;

    protected Screen(Component title) {
        this.title = title;
    }

    /**
     * Unlike Minecraft, width and height are never set and stay 0.
     */
    public void init(Minecraft minecraft) {
        this.minecraft = minecraft;
        this.children.clear();
        this.init();
    }

    protected void init() {
    }

    protected <T> T addRenderableWidget(T widget) {
        this.children.add(widget);
        return widget;
    }

    public List<Object> children() {
        return this.children;
    }

    public boolean keyPressed(KeyEvent event) {
        if (event.key() == 41) {
            this.onClose();
            return true;
        }
        return false;
    }

    /**
     * Always false; Minecraft's screen passes clicks to its child widgets.
     */
    public boolean mouseClicked(MouseButtonEvent event, boolean doubleClick) {
        return false;
    }

    public void extractRenderState(GuiGraphicsExtractor graphics, int mouseX, int mouseY, float partialTick) {
    }

    public void onClose() {
        this.minecraft.gui.setScreen(null);
    }
}
