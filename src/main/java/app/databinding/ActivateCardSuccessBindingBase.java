/*
 * Holds the views of layout activity_activate_card_success: a header, a main image and two text
 * blocks, each with a bullet image. Each pair is kept as two separate fields (firstBlockText with
 * firstBlockBullet, secondBlockText with secondBlockBullet), and nothing here ties a bullet to its
 * text beyond the names.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dravono.bnext.R;

/**
 * Base binding for layout activity_activate_card_success: the views the binding holds.
 */
public abstract class ActivateCardSuccessBindingBase extends ViewDataBinding {

    public final TextView firstBlockText;
    public final ImageView firstBlockBullet;
    public final TextView header;
    public final ImageView image;
    public final TextView secondBlockText;
    public final ImageView secondBlockBullet;

    /**
     * Takes six views in the order text, bullet, header, image, text, bullet; a subclass must pass
     * the views it found in exactly this order.
     */
    protected ActivateCardSuccessBindingBase(Object _bindingComponent, View _root, int _localFieldCount, TextView firstBlockText, ImageView firstBlockBullet, TextView header, ImageView image, TextView secondBlockText, ImageView secondBlockBullet) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstBlockText = firstBlockText;
        this.firstBlockBullet = firstBlockBullet;
        this.header = header;
        this.image = image;
        this.secondBlockText = secondBlockText;
        this.secondBlockBullet = secondBlockBullet;
    }

    /**
     * Inflates the layout with the default component and returns its binding, attaching the views
     * to root only when attachToRoot is true.
     */
    public static ActivateCardSuccessBindingBase inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_activate_card_success, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivateCardSuccessBindingBase inflate(LayoutInflater inflater) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_activate_card_success, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static ActivateCardSuccessBindingBase bind(View view) {
        return (ActivateCardSuccessBindingBase) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_activate_card_success);
    }
}
