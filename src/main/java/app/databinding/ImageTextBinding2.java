/*
 * Holds typed references to an icon, a LinearLayout container, and title and subtitle text views,
 * for a subclass that locates them.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class ImageTextBinding2 extends ViewDataBinding {

    // views
    @NonNull
    public final android.widget.ImageView icon;
    @NonNull
    public final android.widget.LinearLayout container;
    @NonNull
    public final android.widget.TextView titleView;
    @NonNull
    public final android.widget.TextView subtitleView;

    /**
     * The base constructor runs first with the root view and local field count; only then are the
     * four views stored, each once in a final field.
     */
    protected ImageTextBinding2(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount
      , @NonNull android.widget.ImageView icon
      , @NonNull android.widget.LinearLayout container
      , @NonNull android.widget.TextView titleView
      , @NonNull android.widget.TextView subtitleView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.icon = icon;
        this.container = container;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }


}
