/*
 * Common entry point that only logs a load message when the mod initializes.
 */
package no.veldara.tags;

import net.fabricmc.api.ModInitializer;

import org.slf4j.LoggerFactory;

public final class NoNameTagsMod implements ModInitializer {
    @Override
    public void onInitialize() {
        LoggerFactory.getLogger("no-name-tags")
                .info("No Name Tags loaded; visibility is controlled by each client.");
    }
}
