package unnamed;

/** {@link FragmentContextUtils} under the name some Hilt bases use. */
public class FragmentGetContextFix extends FragmentContextUtils {
}
