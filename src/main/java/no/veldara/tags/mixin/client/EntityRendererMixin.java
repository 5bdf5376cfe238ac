/*
 * Skips the target renderer's submitNameDisplay entirely, by cancelling it at its start, whenever
 * NoNameTags.hideNameTags is true.
 */
package no.veldara.tags.mixin.client;

import no.veldara.tags.NoNameTags;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(targets = "net.minecraft.client.renderer.entity.EntityRenderer")
public class EntityRendererMixin {
    /**
     * Without cancellable = true, Mixin makes cancel() throw.
     */
    @Inject(method = "submitNameDisplay", at = @At("HEAD"), cancellable = true)
    private void noNameTags$cancelNameTag(CallbackInfo callbackInfo) {
        if (NoNameTags.hideNameTags) {
            callbackInfo.cancel();
        }
    }
}
