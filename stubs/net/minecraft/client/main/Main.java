// Stand-in for the game under Fabric Loader and Mod Menu.
package net.minecraft.client.main;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mojang.blaze3d.platform.InputConstants;
import com.terraformersmc.modmenu.api.ModMenuApi;

import java.io.InputStreamReader;
import java.io.Reader;
import java.util.Scanner;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.input.KeyEvent;
import net.minecraft.client.input.MouseButtonEvent;

public final class Main {
    /**
     * Unlike the game, this reads words from standard input: config opens the mod's screen, button
     * N presses widget N, keyboard or mouse N clicks a key mapping or goes to the open screen, and
     * the end-tick event fires after each word.
     */
    public static void main(String[] args) throws Exception {
        JsonObject entrypoints;
        try (Reader reader = new InputStreamReader(Main.class.getResourceAsStream("/fabric.mod.json"))) {
            entrypoints = new JsonParser().parse(reader).getAsJsonObject().getAsJsonObject("entrypoints");
        }
        ((ModInitializer) create(entrypoints, "main")).onInitialize();
        ((ClientModInitializer) create(entrypoints, "client")).onInitializeClient();
        ModMenuApi modMenu = (ModMenuApi) create(entrypoints, "modmenu");

        Minecraft minecraft = new Minecraft();
        Scanner input = new Scanner(System.in);
        while (input.hasNext()) {
            String word = input.next();
            Screen screen = minecraft.gui.screen();
            if (word.equals("config")) {
                minecraft.gui.setScreen(modMenu.getModConfigScreenFactory().create(screen));
            } else if (word.equals("button")) {
                ((Button) screen.children().get(input.nextInt() - 1)).onPress();
            } else {
                int value = input.nextInt();
                boolean keyboard = word.equals("keyboard");
                if (screen == null) {
                    KeyMapping.click((keyboard ? InputConstants.Type.KEYBOARD : InputConstants.Type.MOUSE).getOrCreate(value));
                } else if (keyboard) {
                    screen.keyPressed(new KeyEvent(value));
                } else {
                    screen.mouseClicked(new MouseButtonEvent(value), false);
                }
            }
            ClientTickEvents.END_CLIENT_TICK.fire(minecraft);
        }
    }

    private static Object create(JsonObject entrypoints, String name) throws Exception {
        String className = entrypoints.getAsJsonArray(name).get(0).getAsString();
        return Class.forName(className).getConstructor().newInstance();
    }
}
