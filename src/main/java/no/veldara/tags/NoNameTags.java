/*
 * Holds the client's name-tag settings as static fields shared with the config screen and the
 * rendering mixin, and keeps them in a properties file under the given config directory.
 * initialize must run first: it sets the file path, reads the three flags with defaults, and
 * builds the toggle key mapping along with a setter that rebinds it. tick drains presses of that
 * key once per client tick, flipping hideNameTags and saving. save writes all three flags to a
 * temporary sibling file and then moves it over the real one.
 */
package no.veldara.tags;

import com.mojang.blaze3d.platform.InputConstants;

import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.Properties;
import java.util.function.Consumer;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class NoNameTags {
    private static final Logger LOGGER = LoggerFactory.getLogger("no-name-tags");

    public static KeyMapping keyHideNameTags;
    /**
     * Bound to the mapping's setKey so the config screen can rebind the toggle key.
     */
    public static Consumer<InputConstants.Key> keySetter;
    public static boolean hideNameTags;
    public static boolean hideTextDisplays = true;
    public static boolean showToggleMessage = true;

    /**
     * Stays null until initialize runs, and save writes nothing while it is null.
     */
    private static Path configFile;

    private NoNameTags() {
    }

    public static KeyMapping initialize(Path configDirectory) {
        configFile = configDirectory.resolve("no-name-tags.properties");

        Properties properties = new Properties();
        if (Files.isRegularFile(configFile)) {
            try (Reader reader = Files.newBufferedReader(configFile)) {
                properties.load(reader);
            } catch (IOException | IllegalArgumentException exception) {
                LOGGER.warn("Could not read No Name Tags configuration; using defaults", exception);
            }
        }

        // parseBoolean is true only for "true" in any case, so text such as "yes" reads as false,
        // even for keys whose default is true.
        hideNameTags = Boolean.parseBoolean(properties.getProperty("hideNameTags", "false"));
        hideTextDisplays = Boolean.parseBoolean(properties.getProperty("hideTextDisplays", "true"));
        showToggleMessage = Boolean.parseBoolean(properties.getProperty("showToggleMessage", "true"));

        // Default key code for the toggle binding
        keyHideNameTags = new KeyMapping(
                "key.no-name-tags.toggle",
                InputConstants.Type.KEYBOARD,
                63,
                KeyMapping.Category.MISC
        );
        keySetter = keyHideNameTags::setKey;

        return keyHideNameTags;
    }

    public static void tick(Minecraft minecraft) {
        if (keyHideNameTags == null) {
            return;
        }

        // consumeClick yields once per queued press, so two presses in one tick flip the flag
        // twice and save twice. Presses made while a screen is open or with no player are consumed
        // and dropped.
        while (keyHideNameTags.consumeClick()) {
            if (minecraft.gui.screen() == null && minecraft.player != null) {
                hideNameTags = !hideNameTags;
                save();
                if (showToggleMessage) {
                    minecraft.player.sendSystemMessage(Component.translatable(hideNameTags
                            ? "message.no-name-tags.hidden"
                            : "message.no-name-tags.visible"));
                }
            }
        }
    }

    public static void save() {
        Properties properties = new Properties();
        properties.setProperty("hideNameTags", Boolean.toString(hideNameTags));
        properties.setProperty("hideTextDisplays", Boolean.toString(hideTextDisplays));
        properties.setProperty("showToggleMessage", Boolean.toString(showToggleMessage));
        if (configFile == null) {
            return;
        }

        try {
            Files.createDirectories(configFile.getParent());
            // For example, no-name-tags.properties is written first as
            // no-name-tags.properties.tmp.
            Path temporary = configFile.resolveSibling(configFile.getFileName() + ".tmp");
            try (Writer writer = Files.newBufferedWriter(temporary)) {
                properties.store(writer, "No Name Tags client preferences. Keybind is stored in Minecraft options.txt.");
            }
            // The real file is replaced only after the temporary file is fully written, so a
            // failed write leaves the previous settings in place.
            Files.move(temporary, configFile, StandardCopyOption.REPLACE_EXISTING);
        } catch (IOException exception) {
            LOGGER.error("Could not save No Name Tags configuration", exception);
        }
    }
}
