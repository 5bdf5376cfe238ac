/*
 * Settings screen that edits NoNameTags' shared flags and rebinds its toggle key. Each toggle
 * button flips one flag, saves it and relabels itself. Clicking the key button enters capture
 * mode, where the next key press or mouse click goes to setKey instead of normal handling. setKey
 * applies the key through NoNameTags.keySetter, refreshes the key mappings, saves Minecraft's
 * options and leaves capture mode. Both keySetter and keyHideNameTags are used without null
 * checks, so NoNameTags.initialize must have run first.
 */
package no.veldara.tags;

import com.mojang.blaze3d.platform.InputConstants;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.input.KeyEvent;
import net.minecraft.client.input.MouseButtonEvent;
import net.minecraft.network.chat.Component;

public final class NoNameTagsConfigScreen extends Screen {
    private final Screen parent;
    /**
     * True from a click on the key button until the next key or mouse input is taken as the
     * binding.
     */
    private boolean capturingKey;
    /**
     * Kept so setKey can relabel it, because the reset button also goes through setKey.
     */
    private Button keyButton;

    public NoNameTagsConfigScreen(Screen parent) {
        super(Component.translatable("config.no-name-tags.title"));
        this.parent = parent;
    }

    @Override
    protected void init() {
        // Centres a 300-wide column; for example, a width of 400 gives x = 50.
        int x = this.width / 2 - 150;
        // Keeps the top row at least 40 down. A height of 200 gives 24, so 40 is used, and a
        // height of 480 gives 164.
        int y = Math.max(40, this.height / 2 - 76);

        this.addRenderableWidget(Button.builder(toggleLabel("hidden", NoNameTags.hideNameTags), button -> {
            NoNameTags.hideNameTags = !NoNameTags.hideNameTags;
            NoNameTags.save();
            button.setMessage(toggleLabel("hidden", NoNameTags.hideNameTags));
        }).bounds(x, y, 300, 20).build());

        this.addRenderableWidget(Button.builder(toggleLabel("text", NoNameTags.hideTextDisplays), button -> {
            NoNameTags.hideTextDisplays = !NoNameTags.hideTextDisplays;
            NoNameTags.save();
            button.setMessage(toggleLabel("text", NoNameTags.hideTextDisplays));
        }).bounds(x, y + 24, 300, 20).build());

        this.addRenderableWidget(Button.builder(toggleLabel("message", NoNameTags.showToggleMessage), button -> {
            NoNameTags.showToggleMessage = !NoNameTags.showToggleMessage;
            NoNameTags.save();
            button.setMessage(toggleLabel("message", NoNameTags.showToggleMessage));
        }).bounds(x, y + 48, 300, 20).build());

        // The 226-wide key button, a 4-pixel gap and the 70-wide reset button together fill the
        // 300-wide column.
        this.keyButton = this.addRenderableWidget(Button.builder(keyLabel(), button -> {
            this.capturingKey = true;
            button.setMessage(keyLabel());
        }).bounds(x, y + 80, 226, 20).build());

        this.addRenderableWidget(Button.builder(Component.translatable("controls.reset"), button -> {
            setKey(NoNameTags.keyHideNameTags.getDefaultKey());
        }).bounds(x + 230, y + 80, 70, 20).build());

        this.addRenderableWidget(Button.builder(Component.translatable("gui.done"), button -> this.onClose())
                .bounds(x + 50, y + 132, 200, 20)
                .build());
    }

    /**
     * The setting name picks the key, so "hidden" gives config.no-name-tags.hidden, with the on or
     * off text passed as its argument.
     */
    private Component toggleLabel(String setting, boolean value) {
        return Component.translatable(
                "config.no-name-tags." + setting,
                Component.translatable(value ? "options.on" : "options.off")
        );
    }

    private Component keyLabel() {
        return this.capturingKey
                ? Component.translatable("config.no-name-tags.press_key")
                : Component.translatable("config.no-name-tags.key", NoNameTags.keyHideNameTags.getTranslatedKeyMessage());
    }

    private void setKey(InputConstants.Key key) {
        NoNameTags.keySetter.accept(key);
        // Refreshes Minecraft's lookup from key to mapping so the new binding takes effect.
        KeyMapping.resetMapping();
        this.minecraft.options.save();
        this.capturingKey = false;
        this.keyButton.setMessage(keyLabel());
    }

    @Override
    public boolean keyPressed(KeyEvent event) {
        if (this.capturingKey) {
            // Key code 41 unbinds the toggle
            setKey(event.key() == 41 ? InputConstants.UNKNOWN : InputConstants.getKey(event));
            // Returning true keeps the press from reaching super, so it does not also act on the
            // screen.
            return true;
        }
        return super.keyPressed(event);
    }

    @Override
    public boolean mouseClicked(MouseButtonEvent event, boolean doubleClick) {
        if (this.capturingKey) {
            // Any button counts, including a left click over a widget, which binds that button
            // instead of pressing the widget.
            setKey(InputConstants.Type.MOUSE.getOrCreate(event.button()));
            return true;
        }
        return super.mouseClicked(event, doubleClick);
    }

    @Override
    public void extractRenderState(GuiGraphicsExtractor graphics, int mouseX, int mouseY, float partialTick) {
        super.extractRenderState(graphics, mouseX, mouseY, partialTick);
        // Recomputes the same top as init so the title and hint line up with the buttons.
        int y = Math.max(40, this.height / 2 - 76);
        graphics.centeredText(this.font, this.title, this.width / 2, y - 24, 0xffffffff);
        graphics.centeredText(this.font, Component.translatable("config.no-name-tags.hint"), this.width / 2, y + 110, 0xffaaaaaa);
    }

    @Override
    public void onClose() {
        NoNameTags.save();
        this.minecraft.gui.setScreen(this.parent);
    }
}
