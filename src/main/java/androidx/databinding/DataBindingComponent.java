package androidx.databinding;

/** The binding adapters' component; the app's layouts use no adapters that need one. */
public interface DataBindingComponent {
}
