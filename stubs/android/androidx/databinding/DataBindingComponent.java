// Stand-in for androidx.databinding.DataBindingComponent (data binding runtime, not served).
package androidx.databinding;

/** Holder of binding adapters; this app's bindings use none, so it declares no getters. */
public interface DataBindingComponent {
}
