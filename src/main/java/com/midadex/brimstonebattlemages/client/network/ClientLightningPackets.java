/*
 * Client entry point for lightning networking that only forwards to the particle packet receivers.
 */
package com.midadex.brimstonebattlemages.client.network;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

@Environment(EnvType.CLIENT)
public final class ClientLightningPackets {

    public static void register() {
        ClientParticlePackets.register();
    }

    /**
     * Private constructor keeps this static-only holder from being instantiated.
     */
    private ClientLightningPackets() {}
}
