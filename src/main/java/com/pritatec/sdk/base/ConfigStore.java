/*
 * Loads the properties once per process and answers lookups with a default supplied by the caller.
 * The first Context passed to instance() decides where the asset is read from; later contexts are
 * ignored.
 */
package com.pritatec.sdk.base;

import android.content.Context;

import com.pritatec.sdk.Logger;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.Properties;

/**
 * The channels' settings, read once from the asset sdk_config.properties.
 */
public final class ConfigStore {
    private static ConfigStore instance;
    private final Properties properties = new Properties();

    private ConfigStore(Context context) {
        // Reading through a UTF-8 Reader keeps non-ASCII values intact; Properties.load on a raw
        // stream would read them as ISO-8859-1.
        try (Reader reader = new InputStreamReader(context.getAssets().open("sdk_config.properties"), StandardCharsets.UTF_8)) {
            properties.load(reader);
        } catch (IOException e) {
            // A missing or unreadable asset is only logged, so the store stays empty and every
            // getString returns its default.
            Logger.error("sdk_config.properties", e);
        }
    }

    public static synchronized ConfigStore instance(Context context) {
        if (instance == null) {
            instance = new ConfigStore(context);
        }
        return instance;
    }

    public String getString(String key, String defaultValue) {
        return properties.getProperty(key, defaultValue);
    }
}
