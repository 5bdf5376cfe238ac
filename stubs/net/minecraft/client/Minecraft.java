// Stand-in for the Minecraft client, with a player in game.
package net.minecraft.client;

import net.minecraft.client.gui.Gui;
import net.minecraft.client.player.LocalPlayer;

public class Minecraft {
    public final Gui gui = new Gui(this);
    public final Options options = new Options();
    public LocalPlayer player = new LocalPlayer();
}
