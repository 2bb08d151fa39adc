// Stand-in for androidx.databinding.DataBindingComponent (the data-binding runtime is not served): an empty marker.
package androidx.databinding;

public interface DataBindingComponent {
}
