// Stand-in for Fabric API's client tick events.
package net.fabricmc.fabric.api.client.event.lifecycle.v1;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import net.minecraft.client.Minecraft;

public final class ClientTickEvents {
    public static final Event END_CLIENT_TICK = new Event();

    public static final class Event {
        private final List<Consumer<Minecraft>> listeners = new ArrayList<>();

        public void register(Consumer<Minecraft> listener) {
            this.listeners.add(listener);
        }

        /**
         * Fabric has no fire method; events run through invoker().
         */
        public void fire(Minecraft client) {
            this.listeners.forEach(listener -> listener.accept(client));
        }
    }
}
