package androidx.databinding;

/** Holds the instance binding adapters of a binding; the app's adapters are all static. */
public interface DataBindingComponent {
}
