package androidx.databinding;

/**
 * Normally generated into the app by the data-binding compiler (one getter per class that declares
 * instance binding adapters; the project has none). No library ships it, so the app does.
 */
public interface DataBindingComponent {
}
