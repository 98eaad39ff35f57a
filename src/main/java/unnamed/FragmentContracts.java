/*
 * Groups the interfaces screens implement to talk to each other; the holder class itself can't be
 * instantiated.
 */
package unnamed;

/** Interfaces between screens. */
public final class FragmentContracts {
    private FragmentContracts() {
    }

    /** A popup screen whose taps close it. */
    public interface PopupClickListener {
    }

    /** A screen told when it is on top again. */
    public interface ResumeListener {
        void onResumeFragment();
    }
}
