package no.veldara.tags;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;

import net.minecraft.client.main.Main;

import org.junit.jupiter.api.Test;

class NoNameTagsTest {
    private static final Path CONFIG = Path.of("run/config/no-name-tags.properties");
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
        String result = play("", "config button 1 button 2 button 4 keyboard 50 button 6 keyboard 63 keyboard 50"
                + " config button 4 mouse 2 keyboard 41 keyboard 50 mouse 2"
                + " config button 4 keyboard 41 keyboard 41 mouse 2 keyboard 63"
                + " config button 5 button 6 keyboard 63");
        assertTrue(result.contains(VISIBLE + HIDDEN + VISIBLE + "#") && result.contains("hideTextDisplays=false"));
    }
}
