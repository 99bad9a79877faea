package androidx.databinding;

/**
 * The component the app supplies to bindings (the data binding compiler generates it with one
 * getter per instance binding adapter; the app's adapters are all static, so it has none).
 */
public interface DataBindingComponent {
}
