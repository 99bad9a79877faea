/*
 * Abstract binding base for a layout with four LinearLayout sections, a footer section and a
 * submit button. The constructor only stores the views a concrete subclass passes in, as final
 * public fields for screen code.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.dravono.bnext.ui.BnextButtonView;

public abstract class DeleteAccountBinding extends ViewDataBinding {
    public final LinearLayout firstSection;
    public final LinearLayout secondSection;
    public final LinearLayout thirdSection;
    public final LinearLayout fourthSection;
    public final BnextButtonView submitButton;
    public final LinearLayout footerSection;

    /**
     * _localFieldCount goes to ViewDataBinding unchanged, and each view argument is stored as
     * given, without null checks.
     */
    protected DeleteAccountBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout firstSection, LinearLayout secondSection, LinearLayout thirdSection, LinearLayout fourthSection, BnextButtonView submitButton, LinearLayout footerSection) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstSection = firstSection;
        this.secondSection = secondSection;
        this.thirdSection = thirdSection;
        this.fourthSection = fourthSection;
        this.submitButton = submitButton;
        this.footerSection = footerSection;
    }
}
