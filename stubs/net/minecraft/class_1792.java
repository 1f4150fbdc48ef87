// Stand-in for Minecraft 1.20.1's Item (class_1792): its name is "item.<ns>.<path>" looked up in the
// namespace's en_us.json language resource, else the key itself.
package net.minecraft;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import com.google.gson.Gson;

public class class_1792 {
    private final int maxCount;

    public class_1792(class_1793 settings) {
        this.maxCount = settings.maxCount;
    }

    public int method_7882() {
        return maxCount;
    }

    public class_2561 method_7848() {
        class_2960 id = class_7923.field_41178.method_10221(this);
        String key = "item." + id.namespace() + "." + id.path();
        // Yields a literal holding the en_us string, unlike Minecraft, which yields a translatable
        // text resolved in the player's language.
        try (InputStream in = class_1792.class.getResourceAsStream("/assets/" + id.namespace() + "/lang/en_us.json")) {
            Map<?, ?> lang = in == null ? Map.of()
                    : new Gson().fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), Map.class);
            return class_2561.method_43470(lang.containsKey(key) ? (String) lang.get(key) : key);
        } catch (java.io.IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
    }

    public static class class_1793 {
        int maxCount = 64;

        public class_1793 method_7889(int maxCount) {
            this.maxCount = maxCount;
            return this;
        }
    }
}
