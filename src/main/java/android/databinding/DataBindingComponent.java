package android.databinding;

/**
 * The component every binding class is built with. The app's binding adapters
 * (obnovel.ui.widget.BindingUtils) are all static, so there is no adapter instance to hand out and
 * the interface declares nothing.
 */
public interface DataBindingComponent {
}
