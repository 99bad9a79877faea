/*
 * Gives callers direct access to the notification's ConstraintLayout, its image and its title and
 * text views. The two inflate overloads build a new tree from component_tellme_news_notification
 * and bind wraps one already inflated; all of them use DataBindingUtil's default component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dravono.bnext.R;

/**
 * Base binding for layout component_tellme_news_notification: the views the binding holds.
 */
public abstract class TellMeNewsNotificationBindingBase extends ViewDataBinding {

    public final ConstraintLayout rootLayout;
    public final ImageView image;
    public final TextView text;
    public final TextView title;

    /**
     * Stores views a subclass has already found; text and title are both TextView, so passing them
     * in the wrong order would compile and attach each field to the other view.
     */
    protected TellMeNewsNotificationBindingBase(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout rootLayout, ImageView image, TextView text, TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.image = image;
        this.text = text;
        this.title = title;
    }

    public static TellMeNewsNotificationBindingBase inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.component_tellme_news_notification, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates without a parent, leaving attachment to the caller.
     */
    public static TellMeNewsNotificationBindingBase inflate(LayoutInflater inflater) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.component_tellme_news_notification, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static TellMeNewsNotificationBindingBase bind(View view) {
        return (TellMeNewsNotificationBindingBase) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.component_tellme_news_notification);
    }
}
