/*
 * Stand-in for Firebase Remote Config (see README). The server's values are the JSON object in
 * the file that the system property firebase.remoteconfig names; with no readable file the fetch
 * fails as an offline one does.
 */
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.gson.JsonParser;

import java.io.FileReader;
import java.io.IOException;
import java.io.Reader;
import java.util.HashMap;
import java.util.Map;

public class FirebaseRemoteConfig {

    private static FirebaseRemoteConfig instance;

    private final Map<String, Object> defaults = new HashMap<>();
    private final Map<String, String> active = new HashMap<>();

    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) instance = new FirebaseRemoteConfig();
        return instance;
    }

    /**
     * The settings are dropped here, so no minimum fetch interval ever limits fetchAndActivate,
     * unlike Firebase.
     */
    public Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        return Tasks.forResult(null);
    }

    public Task<Void> setDefaultsAsync(Map<String, Object> defaults) {
        this.defaults.putAll(defaults);
        return Tasks.forResult(null);
    }

    /** Fetches the server's values and makes them the active ones. */
    public Task<Boolean> fetchAndActivate() {
        String file = System.getProperty("firebase.remoteconfig");
        if (file == null) return Tasks.forException(new IOException("The fetch failed: no server"));
        try (Reader reader = new FileReader(file)) {
            Map<String, String> fetched = new HashMap<>();
            JsonParser.parseReader(reader).getAsJsonObject().entrySet()
                    .forEach(e -> fetched.put(e.getKey(), e.getValue().getAsString()));
            active.clear();
            active.putAll(fetched);
            // This always gives true, whereas Firebase gives false when the fetched values were
            // already active.
            return Tasks.forResult(true);
        } catch (IOException | RuntimeException e) {
            return Tasks.forException(new IOException("The fetch failed", e));
        }
    }

    /** The active value, else the default as text, else "". */
    public String getString(String key) {
        if (active.containsKey(key)) return active.get(key);
        return defaults.containsKey(key) ? String.valueOf(defaults.get(key)) : "";
    }
}
