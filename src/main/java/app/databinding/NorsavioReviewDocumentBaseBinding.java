/*
 * Holds typed references for component_norsavio_review_document: a document image, a title and
 * subtitle, a BnextButtonView primary button and a plain TextView secondary button. Subclass
 * constructors fill the five fields once. The static inflate and bind methods get a binding
 * through the library's default component.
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
import com.dravono.bnext.ui.BnextButtonView;

/**
 * Base binding for layout component_norsavio_review_document: the views the binding holds.
 */
public abstract class NorsavioReviewDocumentBaseBinding extends ViewDataBinding {

    public final BnextButtonView primaryButton;
    public final ImageView documentImage;
    /**
     * Typed as TextView, unlike primaryButton, so only TextView and View methods are available on
     * it.
     */
    public final TextView secondaryButton;
    public final TextView subtitle;
    public final TextView title;

    /**
     * Parameters are stored in declared order. secondaryButton, subtitle and title are all
     * TextView, so a subclass that passes them out of order still compiles but binds the wrong
     * view.
     */
    protected NorsavioReviewDocumentBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, BnextButtonView primaryButton, ImageView documentImage, TextView secondaryButton, TextView subtitle, TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.primaryButton = primaryButton;
        this.documentImage = documentImage;
        this.secondaryButton = secondaryButton;
        this.subtitle = subtitle;
        this.title = title;
    }

    public static NorsavioReviewDocumentBaseBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.component_norsavio_review_document, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static NorsavioReviewDocumentBaseBinding inflate(LayoutInflater inflater) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.component_norsavio_review_document, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static NorsavioReviewDocumentBaseBinding bind(View view) {
        return (NorsavioReviewDocumentBaseBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.component_norsavio_review_document);
    }
}
