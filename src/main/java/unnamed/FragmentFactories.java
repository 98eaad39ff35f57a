package unnamed;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

/** The view model factory of a screen: its screens make their view models with factories of their own. */
public class FragmentFactories {

    public static ViewModelProvider.Factory getFragmentFactory(Fragment fragment, ViewModelProvider.Factory delegate) {
        return delegate;
    }
}
