// Stand-in for androidx.databinding.DataBindingComponent of the data-binding runtime
// (databinding-runtime, which no registry serves).
package androidx.databinding;

/** Holds the instance binding adapters of a binding; the app's adapters are all static. */
public interface DataBindingComponent {
}
