/*
 * Runs the mod end to end through the stubbed launcher. play writes the config file, feeds a
 * script of words as standard input, captures output and error, and returns the printed text
 * followed by the file as the run left it. The tests check the toggle chat messages, the saved
 * settings, the fallback on a broken file and the settings screen. They also call the mixin
 * handlers reflectively to see which settings cancel each renderer.
 */
package no.veldara.tags;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.nio.file.Path;

import net.minecraft.client.main.Main;

import no.veldara.tags.mixin.client.EntityRendererMixin;
import no.veldara.tags.mixin.client.TextDisplayRendererMixin;

import org.junit.jupiter.api.Test;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

class NoNameTagsTest {
    /**
     * Resolved from the working directory; it is the run/config folder that the FabricLoader stub
     * reports.
     */
    private static final Path CONFIG = Path.of("run/config/no-name-tags.properties");
    /**
     * This is how LocalPlayer prints a translatable message that has no arguments: as its bare
     * key.
     */
    private static final String HIDDEN = "[CHAT] message.no-name-tags.hidden\n";
    private static final String VISIBLE = "[CHAT] message.no-name-tags.visible\n";

    private static String play(String config, String words) throws Exception {
        Files.createDirectories(CONFIG.getParent());
        Files.writeString(CONFIG, config);
        PrintStream out = System.out;
        PrintStream err = System.err;
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        System.setIn(new ByteArrayInputStream(words.getBytes()));
        System.setOut(new PrintStream(output, true));
        // Placed after setOut, so errors land in the same capture buffer.
        System.setErr(System.out);
        try {
            Main.main(new String[0]);
        } finally {
            System.setOut(out);
            System.setErr(err);
        }
        return output + Files.readString(CONFIG);
    }

    @Test
    void toggleKeyHidesNameTagsOnlyWithNoScreenOpen() throws Exception {
        String result = play("", "keyboard 63");
        assertTrue(result.contains("No Name Tags loaded"));
        assertTrue(result.contains(HIDDEN) && result.contains("hideNameTags=true"));
        // With the settings screen open, key 63 goes to the screen, not to the key mappings.
        assertFalse(play("", "config keyboard 63").contains("[CHAT]"));
    }

    @Test
    void settingsAreReadFromTheFileOrDefaultWhenItIsBroken() throws Exception {
        String result = play("hideNameTags=true\nshowToggleMessage=false", "keyboard 63");
        assertFalse(result.contains("[CHAT]"));
        assertTrue(result.contains("hideNameTags=false"));
        assertTrue(play("showToggleMessage=false\\u00", "keyboard 63").contains(HIDDEN));
    }

    @Test
    void settingsScreenTogglesSavesAndBindsTheKey() throws Exception {
        String result = play("", "config button 1 button 2 button 4 keyboard 50 button 6 keyboard 63 keyboard 50 keyboard 50"
                + " config button 4 mouse 2 keyboard 41 keyboard 50 mouse 2 mouse 2"
                + " config button 4 keyboard 41 keyboard 41 mouse 2 keyboard 63 keyboard 41"
                + " config button 5 button 6 keyboard 63");
        // Expects five alternating toggle messages as the last output, directly followed by the
        // file's leading #.
        assertTrue(result.contains((VISIBLE + HIDDEN).repeat(2) + VISIBLE + "#") && result.contains("hideTextDisplays=false"));
    }

    @Test
    void mixinsCancelWhileTheirSettingsHide() throws Exception {
        for (int i = 0; i < 4; i++) {
            NoNameTags.hideNameTags = i > 1;
            NoNameTags.hideTextDisplays = i % 2 == 1;
            assertEquals(i > 1, cancelled(new EntityRendererMixin(), "noNameTags$cancelNameTag"));
            // At i = 1 only hideTextDisplays is set and no cancel is expected; the text display
            // handler cancels only at i = 3.
            assertEquals(i == 3, cancelled(new TextDisplayRendererMixin(), "noNameTags$cancelTextDisplay"));
        }
    }

    private static boolean cancelled(Object mixin, String handler) throws Exception {
        Method method = mixin.getClass().getDeclaredMethod(handler, CallbackInfo.class);
        method.setAccessible(true);
        CallbackInfo callbackInfo = new CallbackInfo(handler, true);
        method.invoke(mixin, callbackInfo);
        return callbackInfo.isCancelled();
    }
}
