/*
 * Shows the mod's settings screen: the frequency button and the delay slider stacked at the
 * vertical centre, a bottom button that closes the screen, and the title drawn above them. Closing
 * hands control back to the screen this one was opened from and unregisters the slider from
 * ConstantMusicManager.
 */
package com.alrito.constantmusic.gui;

import com.alrito.constantmusic.core.ConstantMusicManager;
import com.alrito.constantmusic.util.TranslatableComponentHelper;

import net.minecraft.class_332;
import net.minecraft.class_4185;
import net.minecraft.class_437;
import net.minecraft.class_5244;

import org.jetbrains.annotations.NotNull;

public class ConfigScreen extends class_437 {
    private final class_437 parent;

    public ConfigScreen(class_437 parent) {
        super(
            TranslatableComponentHelper.translatable("constantmusic.title")
        );
        this.parent = parent;
    }

    @Override
    protected void method_25426() {
        // Each widget is 200 wide and placed at field_22789 / 2 - 100, so it is centred; with a
        // width of 400 it spans 100 to 300.
        method_37063(
            ButtonGenerator.musicFrequencyButton(this.field_22789 / 2 - 100, this.field_22790 / 2 - 24, 200)
        );

        method_37063(
            ButtonGenerator.musicDelaySlider(this.field_22789 / 2 - 100, this.field_22790 / 2, 200)
        );

        method_37063(class_4185.method_46430(class_5244.field_24334, button -> {
                    method_25419();
                }).method_46434(this.field_22789 / 2 - 100, this.field_22790 - 27, 200, 20)
                .method_46431()
        );
    }

    @Override
    public void method_25394(@NotNull class_332 guiGraphics, int mouseX, int mouseY, float partialTick) {
        super.method_25394(guiGraphics, mouseX, mouseY, partialTick);
        guiGraphics.method_27534(this.field_22793, this.field_22785, this.field_22789 / 2, this.field_22790 / 2 - 60, 16777215);
    }

    @Override
    public void method_25419() {
        assert this.field_22787 != null;
        this.field_22787.method_1507(this.parent);
        // Clearing the slider stops later setFrequency calls from reaching the slider of this
        // closed screen.
        ConstantMusicManager.SINGLETON.clearSlider();
    }
}
