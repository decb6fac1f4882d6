package com.alrito.constantmusic.client;

import com.alrito.constantmusic.util.IModProxy;

import net.minecraft.class_1142;
import net.minecraft.class_310;
import net.minecraft.class_315;

public class ClientProxy implements IModProxy {
    @Override
    public void updateMusicFrequencyOption(String frequencyName) {
        // Does nothing when method_1551 returns null; otherwise frequencyName must name a
        // class_11504 constant, or valueOf throws.
        if(class_310.method_1551() != null) {
            class_315 options = class_310.method_1551().field_1690;
            options.method_71788().method_41748(class_1142.class_11504.valueOf(frequencyName));
            options.method_1640();
        }
    }
}
