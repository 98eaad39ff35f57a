/*
 * Holds two fixed lists of string maps, built once when the class loads. packages has one map per
 * bundled library, and licenses has one map per licence text. A package's KEY_TYPE holds the same
 * string as a licence's KEY_NAME, which joins the two lists. Both read the APACHE and MIT
 * constants, so those strings always match. Each entry is its own HashMap made by pkg or license.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

/**
 * The open-source libraries the app ships (KEY_NAME, KEY_LINK, KEY_CP copyright, KEY_TYPE licence)
 * and the licences they come under (KEY_NAME, KEY_DESC).
 */
public final class LicenseData {
    private static final String APACHE = "Apache License 2.0";
    private static final String MIT = "MIT License";

    /**
     * The entries keep the order written here: ten libraries, each under the APACHE or MIT name.
     */
    public static final ArrayList<HashMap<String, String>> packages = new ArrayList<>(Arrays.asList(
            pkg("AndroidX", "https://developer.android.com/jetpack/androidx", "Copyright The Android Open Source Project", APACHE),
            pkg("Material Components for Android", "https://github.com/material-components/material-components-android", "Copyright Google LLC", APACHE),
            pkg("Fresco", "https://github.com/facebook/fresco", "Copyright Meta Platforms, Inc.", MIT),
            pkg("Gson", "https://github.com/google/gson", "Copyright Google Inc.", APACHE),
            pkg("Retrofit", "https://github.com/square/retrofit", "Copyright Square, Inc.", APACHE),
            pkg("OkHttp", "https://github.com/square/okhttp", "Copyright Square, Inc.", APACHE),
            pkg("RxJava", "https://github.com/ReactiveX/RxJava", "Copyright RxJava Contributors", APACHE),
            pkg("kotlinx.coroutines", "https://github.com/Kotlin/kotlinx.coroutines", "Copyright JetBrains s.r.o.", APACHE),
            pkg("Dagger Hilt", "https://github.com/google/dagger", "Copyright The Dagger Authors", APACHE),
            pkg("FlexboxLayout", "https://github.com/google/flexbox-layout", "Copyright Google Inc.", APACHE)));

    public static final ArrayList<HashMap<String, String>> licenses = new ArrayList<>(Arrays.asList(
            license(APACHE, "Licensed under the Apache License, Version 2.0: https://www.apache.org/licenses/LICENSE-2.0"),
            license(MIT, "Permission is hereby granted, free of charge, to any person obtaining a copy of this software, "
                    + "to deal in the Software without restriction: https://opensource.org/licenses/MIT")));

    private LicenseData() {
    }

    /**
     * Always fills all four keys, so every package entry has each one.
     */
    private static HashMap<String, String> pkg(String name, String link, String copyright, String type) {
        HashMap<String, String> map = new HashMap<>();
        map.put("KEY_NAME", name);
        map.put("KEY_LINK", link);
        map.put("KEY_CP", copyright);
        map.put("KEY_TYPE", type);
        return map;
    }

    /**
     * Licence entries carry only KEY_NAME and KEY_DESC. KEY_LINK, KEY_CP and KEY_TYPE are absent,
     * so HashMap.get returns null for them.
     */
    private static HashMap<String, String> license(String name, String desc) {
        HashMap<String, String> map = new HashMap<>();
        map.put("KEY_NAME", name);
        map.put("KEY_DESC", desc);
        return map;
    }
}
