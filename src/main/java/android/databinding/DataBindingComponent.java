package android.databinding;

/**
 * Holds the instance binding adapters of the app. All of its adapters (BindingUtil) are static,
 * so it has no methods.
 */
public interface DataBindingComponent {
}
