/*
 * Supplies a random id for each install, kept in the app's shared preferences. It reads the SDK's
 * context, so init must have run before the first call.
 */
package prinerel.sdk.base;

import android.content.SharedPreferences;

import java.util.UUID;

public class PrineRelPreferences {
    private static PrineRelPreferences instance;

    public static synchronized PrineRelPreferences getInstance() {
        if (instance == null)
            instance = new PrineRelPreferences();
        return instance;
    }

    /**
     * A random id made on first use and kept from then on.
     */
    public String getGUID() {
        SharedPreferences preferences = PrineRel.getInstance().getContext().getSharedPreferences("prinerel", 0);
        String guid = preferences.getString("guid", null);
        if (guid == null) {
            guid = UUID.randomUUID().toString();
            // apply writes in the background but updates the in-memory preferences at once, so
            // later calls in this process return the same id.
            preferences.edit().putString("guid", guid).apply();
        }
        return guid;
    }
}
