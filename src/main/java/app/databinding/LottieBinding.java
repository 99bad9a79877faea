/*
 * Holds typed references to a Lottie animation view and to title, icon and subtitle views, plus
 * protected title and subtitle String fields that a subclass can fill; no setters or inflate
 * helpers are declared here.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class LottieBinding extends ViewDataBinding {

    // views
    @NonNull
    public final com.airbnb.lottie.LottieAnimationView animation;
    @NonNull
    public final android.widget.TextView titleView;
    @NonNull
    public final android.widget.ImageView icon;
    @NonNull
    public final android.widget.TextView subtitleView;

    // variables
    protected String title;
    /**
     * Both String fields stay null until a subclass assigns them.
     */
    protected String subtitle;

    protected LottieBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount
      , @NonNull com.airbnb.lottie.LottieAnimationView animation
      , @NonNull android.widget.TextView titleView
      , @NonNull android.widget.ImageView icon
      , @NonNull android.widget.TextView subtitleView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.animation = animation;
        this.titleView = titleView;
        this.icon = icon;
        this.subtitleView = subtitleView;
    }


}
