package com.alrito.constantmusic;

import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.Mod;

@Mod("constantmusic")
public class ConstantMusic {


    public ConstantMusic(IEventBus eventBus) {
        CommonClass.init();
    }
}
