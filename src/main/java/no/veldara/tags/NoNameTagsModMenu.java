/*
 * Gives Mod Menu a factory that opens NoNameTagsConfigScreen with the calling screen as its
 * parent.
 */
package no.veldara.tags;

import com.terraformersmc.modmenu.api.ConfigScreenFactory;
import com.terraformersmc.modmenu.api.ModMenuApi;

public final class NoNameTagsModMenu implements ModMenuApi {
    @Override
    public ConfigScreenFactory<?> getModConfigScreenFactory() {
        return NoNameTagsConfigScreen::new;
    }
}
