/*
 * Abstract parent binding for a layout with an icon, a title text, an image and a
 * ConstraintLayout. It fixes those views once in its constructor and declares subtitle and name
 * setters that subclasses must implement.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.dravono.bnext.ui.atoms.BnextImageView;

public abstract class ImageTitleBinding extends ViewDataBinding {
  public final ImageView icon;

  public final TextView titleText;

  public final ConstraintLayout rootLayout;

  public final BnextImageView image;

  /**
   * Storage behind the abstract setSubtitle; setting and reading it is left to subclasses.
   */
  protected String mSubtitle;

  protected String mName;

  protected ImageTitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon, TextView titleText, ConstraintLayout rootLayout, BnextImageView image) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.titleText = titleText;
    this.rootLayout = rootLayout;
    this.image = image;
  }

  public abstract void setSubtitle(String subtitle);

  public abstract void setName(String name);
}
