/*
 * Keeps one ConfigData in memory and mirrors it to a JSON file with Gson. load replaces the data
 * from the file, or creates the file from the defaults if it is missing. save writes the current
 * data back. Callers change fields through getData and then call save.
 */
package com.alrito.constantmusic.core;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.io.Writer;
import java.nio.charset.StandardCharsets;

/**
 * Keeps the settings as JSON in one file.
 */
public class ConfigManager {
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    private final File file;
    /**
     * Holds the defaults until load reads a file.
     */
    private ConfigData data = new ConfigData();

    public ConfigManager(File file) {
        this.file = file;
    }

    public ConfigData getData() {
        return data;
    }

    /**
     * Reads the file, or writes the defaults when it is missing.
     */
    public void load() {
        if (!file.exists()) {
            // Creates the parent folder so that save can create the file.
            file.getParentFile().mkdirs();
            save();
            return;
        }
        try (Reader reader = new FileReader(file, StandardCharsets.UTF_8)) {
            // Gson fills a new ConfigData, so fields missing from the file keep their defaults.
            data = GSON.fromJson(reader, ConfigData.class);
        } catch (IOException e) {
            // I/O failures are rethrown unchecked, so load and save declare no exceptions.
            throw new UncheckedIOException(e);
        }
    }

    public void save() {
        try (Writer writer = new FileWriter(file, StandardCharsets.UTF_8)) {
            GSON.toJson(data, writer);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public static class ConfigData {
        public int timer = 0;
        public String frequency = "DEFAULT";
    }
}
