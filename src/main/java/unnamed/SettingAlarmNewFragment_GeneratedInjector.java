/*
 * A Hilt injector with a single method that fills in the dependencies of the notification settings
 * fragment.
 */
package unnamed;

import com.taltarex.Hilt_SettingAlarmNewFragment;

/** The component's injection of the notification settings screen (a screen this repository does not hold). */
public interface SettingAlarmNewFragment_GeneratedInjector {
    void injectSettingAlarmNewFragment(Hilt_SettingAlarmNewFragment fragment);
}
