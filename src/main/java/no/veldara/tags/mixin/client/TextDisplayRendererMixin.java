/*
 * Cancels the text-display renderer's submitInner at its start when hideNameTags and
 * hideTextDisplays are both on. The flags are read on every call, so changes from the key or the
 * screen apply straight away.
 */
package no.veldara.tags.mixin.client;

import no.veldara.tags.NoNameTags;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(targets = "net.minecraft.client.renderer.entity.DisplayRenderer$TextDisplayRenderer")
public class TextDisplayRendererMixin {
    @Inject(method = "submitInner", at = @At("HEAD"), cancellable = true)
    private void noNameTags$cancelTextDisplay(CallbackInfo callbackInfo) {
        if (NoNameTags.hideNameTags && NoNameTags.hideTextDisplays) {
            callbackInfo.cancel();
        }
    }
}
