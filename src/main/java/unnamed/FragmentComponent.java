package unnamed;

import com.minolio.base.presentation.history.HistoryFragment;

/**
 * The app's component for its screens: each inject method sets the dependencies that the
 * screen's @Inject fields name. Screens whose Hilt base casts to an injector interface have this
 * class implement it.
 */
public class FragmentComponent {

    public void injectHistoryFragment(HistoryFragment fragment) {
        fragment.repository = new HistoryRepository();
    }
}
