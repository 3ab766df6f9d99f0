// Stand-in for Unity Ads' MetaData (not served by the registry): set() stages a value, commit()
// writes the staged values as strings into the "unity_metadata" SharedPreferences.
package com.unity3d.ads.metadata;

import android.content.Context;
import android.content.SharedPreferences;
import java.util.LinkedHashMap;
import java.util.Map;

public class MetaData {

    private final Context context;
    private final Map<String, Object> staged = new LinkedHashMap<>();

    public MetaData(Context context) {
        this.context = context;
    }

    public boolean set(String key, Object value) {
        staged.put(key, value);
        return true;
    }

    public void commit() {
        SharedPreferences.Editor editor =
                context.getSharedPreferences("unity_metadata", Context.MODE_PRIVATE).edit();
        for (Map.Entry<String, Object> entry : staged.entrySet()) {
            editor.putString(entry.getKey(), String.valueOf(entry.getValue()));
        }
        editor.apply();
        staged.clear();
    }
}
