package unnamed;

import com.minolio.base.infrastructure.DisplayMall;

/** What a screen gives its presenters and view models: the mall it shows. */
public interface PresenterContext {
    DisplayMall getDisplayMall();
}
