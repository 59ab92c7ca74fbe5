package androidx.databinding;

/** The app's binding adapters that need an instance: it has none, so nothing is declared here. */
public interface DataBindingComponent {
}
