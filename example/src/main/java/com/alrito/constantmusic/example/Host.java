/*
 * Starts the mod under the loader named in the first argument and clicks through its screens,
 * printing the screen, the settings file and Minecraft's music state after each step. With
 * "neoforge" it builds the mod's NeoForge entry classes, opens the config screen from the
 * container's IConfigScreenFactory extension and presses Done. Otherwise Fabric Loader launches
 * the client, Mod Menu opens the config screen, the frequency button and delay slider are clicked,
 * and Done is pressed. The Sound options screen then opens and closes, a song starts and a jukebox
 * plays, and the delay from MusicManagerMixin is printed. All steps share the static minecraft
 * field, whose current screen click and show act on.
 */
package com.alrito.constantmusic.example;

import com.alrito.constantmusic.ConstantMusic;
import com.alrito.constantmusic.mixin.JukeboxDetectorMixin;
import com.alrito.constantmusic.mixin.MusicManagerMixin;
import com.alrito.constantmusic.mixin.SoundOptionsScreenMixin;
import com.alrito.constantmusic.neoforge.ClientHandler;
import com.alrito.constantmusic.neoforge.ConstantMusicNeoForge;
import com.llamalad7.mixinextras.injector.wrapoperation.Operation;
import com.terraformersmc.modmenu.api.ModMenuApi;

import host.Weaving;

import java.io.File;
import java.nio.file.Files;
import java.util.stream.Collectors;

import net.fabricmc.api.EnvType;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.client.Minecraft;
import net.minecraft.client.OptionInstance;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.LevelEventHandler;
import net.minecraft.client.sounds.MusicManager;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.Music;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.JukeboxSong;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.fml.ModContainer;
import net.neoforged.neoforge.client.gui.IConfigScreenFactory;

import org.spongepowered.asm.mixin.injection.invoke.arg.Args;

/**
 * The hosts' part: starts the mod as Fabric or NeoForge would, and drives it as a player would.
 * Arguments: fabric|neoforge [game folder] [frequency clicks] [delay seconds] [jukebox distance].
 */
public class Host {
    /**
     * Shared by main, click and show, so click and show always act on whichever screen was set
     * last.
     */
    private static Minecraft minecraft;

    public static void main(String[] args) throws Exception {
        String loader = args.length > 0 ? args[0] : "fabric";
        // Without a folder argument a new empty temporary directory is used, so no settings file
        // exists before the run.
        File gameFolder = args.length > 1 ? new File(args[1]) : Files.createTempDirectory("constantmusic").toFile();
        minecraft = new Minecraft(gameFolder);
        minecraft.player = new LocalPlayer();
        // This screen is passed below as the config screen's parent, so Done returns to it.
        minecraft.setScreen(new Screen(Component.literal("Mods")) {});
        System.out.println("Game folder: " + gameFolder);

        // This path ends with return, so the clicks, delay and distance arguments are read only on
        // the Fabric path.
        if (loader.equals("neoforge")) {
            // NeoForge's event bus logs through Log4j, whose logger this host leaves plain.
            System.setProperty("log4j2.loggerContextFactory", "org.apache.logging.log4j.simple.SimpleLoggerContextFactory");
            new ConstantMusic(BusBuilder.builder().build());
            new ConstantMusicNeoForge(BusBuilder.builder().build());
            ModContainer container = new ModContainer();
            new ClientHandler(container);
            show("NeoForge loaded the mod");
            // orElseThrow fails if the container holds no config screen factory.
            minecraft.setScreen(container.getCustomExtension(IConfigScreenFactory.class).orElseThrow()
                .createScreen(container, minecraft.screen));
            show("Config button in the mod list");
            // Child 2 is Done in ConfigScreen's add order (frequency, slider, Done).
            click(2, 0);
            show("Done");
            return;
        }
        // Defaults are 2 clicks, 90 seconds and 10 blocks; a non-numeric argument makes parseInt
        // throw.
        int clicks = args.length > 2 ? Integer.parseInt(args[2]) : 2;
        int seconds = args.length > 3 ? Integer.parseInt(args[3]) : 90;
        int distance = args.length > 4 ? Integer.parseInt(args[4]) : 10;

        FabricLoader.getInstance().launch(EnvType.CLIENT);
        show("Fabric Loader ran the main and client entrypoints");
        // Takes the first modmenu entrypoint and throws if none is registered.
        ModMenuApi modMenu = FabricLoader.getInstance().getEntrypoints("modmenu", ModMenuApi.class).get(0);
        minecraft.setScreen(modMenu.getModConfigScreenFactory().create(minecraft.screen));
        show("Mod Menu opened the config screen");
        // Starting from DEFAULT, one click gives Frequent and two give Fixed, which activates the
        // slider that is clicked next.
        for (int i = 0; i < clicks; i++) {
            click(0, 0);
            show("Clicked the frequency button");
        }
        // Child 1 is the delay slider.
        AbstractWidget slider = minecraft.screen.children().get(1);
        // The slider reads a click as (x - 4) / (width - 8), so this offset lands on seconds /
        // 600. For a 200 px slider and 90 s: 4 + 90 * 192 / 600 = 32.8, value 0.15, saved as 90 s.
        // An inactive slider ignores the click.
        click(1, 4 + seconds * (slider.getWidth() - 8) / 600.0);
        show("Clicked the delay slider at " + seconds + " s");
        click(2, 0);
        show("Done");

        minecraft.setScreen(new SoundOptionsScreenMixin(minecraft.screen, minecraft.options, Component.translatable("options.sounds.title")) {
            @Override
            protected void addOptions() {
                // The array is cast to Object so that the whole array is the single argument at
                // index 0, which is read back below.
                Args row = Weaving.args((Object) new OptionInstance<?>[] {options.musicFrequency(), options.musicToast()});
                Weaving.call(this, "modifyAddSmallArgs", row);
                list.addSmall(row.<OptionInstance<?>[]>get(0));
            }
        });
        show("Opened the Sound options screen");
        minecraft.screen.onClose();

        // Starting the situational music makes show report that music plays before the jukebox
        // step.
        minecraft.getMusicManager().startPlaying(minecraft.getSituationalMusic());
        show("A song starts");
        LevelEventHandler levelEvents = new LevelEventHandler(minecraft, new ClientLevel());
        BlockPos jukebox = new BlockPos(distance, 0, 0);
        @SuppressWarnings("unchecked")
        Operation<Void> play = original -> {
            levelEvents.playJukeboxSong((Holder<JukeboxSong>) original[0], (BlockPos) original[1]);
            return null;
        };
        Weaving.call(Weaving.mixin(JukeboxDetectorMixin.class, levelEvents), "onJukeboxPlay",
            Holder.direct(new JukeboxSong("cat")), jukebox, play);
        ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(minecraft);
        show("A jukebox plays " + distance + " blocks away, and a client tick ends");

        // MusicManagerMixin.getNextSongDelay never calls this operation, so the printed delay
        // comes from the mod's stored frequency, not from the first argument.
        Operation<Integer> vanilla = original -> ((MusicManager.MusicFrequency) original[0]).getNextSongDelay((Music) original[1], (RandomSource) original[2]);
        Object delay = Weaving.call(Weaving.mixin(MusicManagerMixin.class, minecraft.getMusicManager()), "getNextSongDelay",
            minecraft.options.musicFrequency().get(), minecraft.getSituationalMusic(), RandomSource.create(), vanilla);
        System.out.println("Next song in " + delay + " ticks");
    }

    /**
     * Clicks the child at the given index with the left button, on its top edge and along pixels
     * right of its left edge.
     */
    private static void click(int widget, double along) {
        AbstractWidget button = minecraft.screen.children().get(widget);
        button.mouseClicked(button.getX() + along, button.getY(), 0);
    }

    /**
     * Prints the step, then the current screen's title with each child's label, then the settings
     * file and Minecraft's own frequency.
     */
    private static void show(String step) throws Exception {
        System.out.println("\n" + step);
        Screen screen = minecraft.screen;
        System.out.println("  screen: " + (screen == null ? "none" : screen.getTitle().getString() + " "
            + screen.children().stream().map(w -> "[" + w.getMessage().getString() + (w.active ? "" : ", inactive") + "]")
                .collect(Collectors.joining(" "))));
        File settings = new File(minecraft.gameDirectory, "config/constantmusic.json");
        // Whitespace is removed so that the pretty-printed JSON fits on one line.
        System.out.println("  settings: " + (settings.exists() ? Files.readString(settings.toPath()).replaceAll("\\s+", "") : "none"));
        System.out.println("  Minecraft's music frequency: " + minecraft.options.musicFrequency().get()
            + ", music plays: " + minecraft.getMusicManager().isPlayingMusic());
    }
}
