package com.alrito.constantmusic.mixin;

import com.alrito.constantmusic.core.ConstantMusicManager;
import com.alrito.constantmusic.gui.ButtonGenerator;

import net.minecraft.network.chat.Component;
import net.minecraft.client.Options;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.options.SoundOptionsScreen;
import net.minecraft.client.gui.screens.options.OptionsSubScreen;
import net.minecraft.client.OptionInstance;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.ModifyArgs;
import org.spongepowered.asm.mixin.injection.invoke.arg.Args;

@Mixin(SoundOptionsScreen.class)
public abstract class SoundOptionsScreenMixin extends OptionsSubScreen {

    /**
     * Mixin constructor.
     *
     * @param lastScreen the previous screen
     * @param options the options instance
     * @param title the screen title
     */
    protected SoundOptionsScreenMixin(Screen lastScreen, Options options, Component title) {
        super(lastScreen, options, title);
    }

    /**
     * Adds custom GUI buttons to the vanilla sound options screen.
     *
     * @param args the mutable {@code addSmall} arguments
     */
    @SuppressWarnings("unchecked")
    @ModifyArgs(method = "addOptions",
            at = @At(value = "INVOKE",
                    target = "Lnet/minecraft/client/gui/components/OptionsList;addSmall([Lnet/minecraft/client/OptionInstance;)V"))
    private void modifyAddSmallArgs(Args args) {
        // Get the original option rows array from the method arguments
        OptionInstance<?>[] originalOptions = args.get(0);

        // Only a two-entry row is rewritten, and only when its second entry is the same instance
        // that musicToast() returns. Every other addSmall call passes through unchanged.
        if (originalOptions != null && originalOptions.length == 2) {
            OptionInstance<?> secondOption = originalOptions[1];
            boolean checkSecondOption = secondOption == this.options.musicToast();

            // Only modify the layout if specific options are present
            if (checkSecondOption) {
                // Create a new array with the required size
                OptionInstance<?>[] customRows = new OptionInstance<?>[] {
                        ButtonGenerator.musicFrequencyOptionInstance(),
                        ButtonGenerator.musicDelaySliderOptionInstance(),
                        secondOption,
                        null
                };

                // This replaces the array passed to addSmall, so the rewritten row is the one
                // actually added to the list.
                args.set(0, customRows);
            }
        }
    }

    /**
     * Clears live slider state when the screen closes.
     */
    @Override
    public void onClose() {
        super.onClose();
        // Runs after the parent close logic, so slider state is cleared every time this screen
        // closes.
        ConstantMusicManager.SINGLETON.clearSlider();
    }
}
