// Stand-in for Minecraft's options; no options file here.
package net.minecraft.client;

public class Options {
    /**
     * Writes nothing, unlike Minecraft, which saves options.txt.
     */
    public void save() {
    }
}
