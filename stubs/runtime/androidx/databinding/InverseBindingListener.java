// Stand-in for androidx.databinding.InverseBindingListener of the data-binding runtime
// (databinding-runtime, which no registry serves).
package androidx.databinding;

/** Told when a view's bound attribute was changed by the user. */
public interface InverseBindingListener {
    void onChange();
}
