/*
 * On client start, loads settings from Fabric's config directory, registers the toggle key that
 * initialize builds, and runs NoNameTags.tick at the end of every client tick.
 */
package no.veldara.tags;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keymapping.v1.KeyMappingHelper;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.client.KeyMapping;

public final class NoNameTagsClient implements ClientModInitializer {
    @Override
    public void onInitializeClient() {
        KeyMapping key = NoNameTags.initialize(FabricLoader.getInstance().getConfigDir());
        KeyMappingHelper.registerKeyMapping(key);
        ClientTickEvents.END_CLIENT_TICK.register(NoNameTags::tick);
    }
}
