/*
 * Abstract data binding for the activity_splash layout, holding its Lottie animation view and its
 * version label. The static methods either inflate the layout or attach to a view that is already
 * inflated. Both paths go through ViewDataBinding, which creates the concrete subclass for the
 * layout id.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.dravono.bnext.R;

/**
 * Base binding for layout activity_splash.
 */
public abstract class ActivitySplashBinding extends ViewDataBinding {

    public final LottieAnimationView animationView;
    public final TextView versionLabel;

    /**
     * Receives the views already found in the tree. _localFieldCount tells the base class how many
     * observable fields to track.
     */
    protected ActivitySplashBinding(Object _bindingComponent, View _root, int _localFieldCount, LottieAnimationView animationView, TextView versionLabel) {
        super(_bindingComponent, _root, _localFieldCount);
        this.animationView = animationView;
        this.versionLabel = versionLabel;
    }

    public static ActivitySplashBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_splash, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivitySplashBinding inflate(LayoutInflater inflater) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_splash, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static ActivitySplashBinding bind(View view) {
        return (ActivitySplashBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_splash);
    }
}
