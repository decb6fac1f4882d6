package com.alrito.constantmusic.mixin;

import com.alrito.constantmusic.core.ConstantMusicManager;
import com.alrito.constantmusic.gui.ButtonGenerator;

import net.minecraft.class_2561;
import net.minecraft.class_315;
import net.minecraft.class_437;
import net.minecraft.class_443;
import net.minecraft.class_4667;
import net.minecraft.class_7172;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.ModifyArgs;
import org.spongepowered.asm.mixin.injection.invoke.arg.Args;

@Mixin(class_443.class)
public abstract class SoundOptionsScreenMixin extends class_4667 {

    /**
     * Mixin constructor.
     *
     * @param lastScreen the previous screen
     * @param options the options instance
     * @param title the screen title
     */
    protected SoundOptionsScreenMixin(class_437 lastScreen, class_315 options, class_2561 title) {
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
        class_7172<?>[] originalOptions = args.get(0);

        // Only a two-entry row is rewritten, and only when its second entry is the same instance
        // that method_76611() returns. Every other addSmall call passes through unchanged.
        if (originalOptions != null && originalOptions.length == 2) {
            class_7172<?> secondOption = originalOptions[1];
            boolean checkSecondOption = secondOption == this.field_21336.method_76611();

            // Only modify the layout if specific options are present
            if (checkSecondOption) {
                // Create a new array with the required size
                class_7172<?>[] customRows = new class_7172<?>[] {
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
    public void method_25419() {
        super.method_25419();
        // Runs after the parent close logic, so slider state is cleared every time this screen
        // closes.
        ConstantMusicManager.SINGLETON.clearSlider();
    }
}
