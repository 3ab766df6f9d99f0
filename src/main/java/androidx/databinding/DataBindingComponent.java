package androidx.databinding;

/**
 * The component that data binding generates to hand instance binding adapters to bindings; every
 * adapter of this app is static, so it has no members.
 */
public interface DataBindingComponent {
}
