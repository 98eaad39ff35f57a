package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/** The signed-in user's information, kept in the app's preferences. */
public class UserInfoManager {
    private static final String NAME = "user_info";

    private static SharedPreferences prefs;

    public static void initialize(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }
}
