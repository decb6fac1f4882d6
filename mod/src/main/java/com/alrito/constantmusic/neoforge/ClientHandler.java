/*
 * Registers, on the client only, a config screen factory that builds the mod's settings screen
 * through ClientConfigHelper's constructor.
 */
package com.alrito.constantmusic.neoforge;

import net.neoforged.api.distmarker.Dist;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.client.gui.IConfigScreenFactory;

@EventBusSubscriber(value = Dist.CLIENT, modid = "constantmusic")
@Mod(value = "constantmusic", dist = Dist.CLIENT)
public class ClientHandler
{
    /**
     * NeoForge constructs this class at client load, passing in the mod's container.
     */
    public ClientHandler(ModContainer container)
    {
        container.registerExtensionPoint(IConfigScreenFactory.class, ClientConfigHelper::new);
    }
}
