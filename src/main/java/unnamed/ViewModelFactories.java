package unnamed;

/** {@link FragmentFactories} under the name some Hilt bases use. */
public class ViewModelFactories extends FragmentFactories {
}
