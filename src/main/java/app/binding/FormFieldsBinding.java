/*
 * Binds a layout that inflate merges straight into a supplied parent: the layout's children go
 * into that parent, and bind then searches the parent itself. bind resolves ten children in a
 * fixed order: four images, five text views and one text input. It stops at the first missing one
 * and reports its resource name in a NullPointerException. The found views reach the constructor
 * by position, so the argument order in the constructor call decides which field each view lands
 * in.
 */
package app.binding;

import java.util.Objects;

import app.resources.LayoutIds;
import app.resources.ViewIdResources;
import androidx.viewbinding.ViewBindings;

public final class FormFieldsBinding {
    private final android.view.View rootView;
    public final android.widget.TextView componentInputPin4;
    public final android.widget.TextView componentInputPin3;
    public final android.widget.TextView componentInputPinError;
    public final android.widget.ImageView componentInputBullet4;
    public final android.widget.ImageView componentInputBullet1;
    public final com.google.android.material.textfield.TextInputEditText componentInputPinInput;
    public final android.widget.TextView componentInputPin2;
    public final android.widget.TextView componentInputPin1;
    public final android.widget.ImageView componentInputBullet2;
    public final android.widget.ImageView componentInputBullet3;

    /**
     * Views map to fields by position. The four images become componentInputBullet1 to 4 in order.
     * The five text views become componentInputPin1 to 4 and then componentInputPinError. The edit
     * text becomes componentInputPinInput. For instance, the view found under formFooterText ends
     * up in componentInputPinError.
     */
    private FormFieldsBinding(android.view.View view, android.widget.ImageView imageView, android.widget.ImageView imageView2, android.widget.ImageView imageView3, android.widget.ImageView imageView4, android.widget.TextView textView, android.widget.TextView textView2, android.widget.TextView textView3, android.widget.TextView textView4, android.widget.TextView textView5, com.google.android.material.textfield.TextInputEditText textInputEditText) {
        this.rootView = view;
        this.componentInputBullet1 = imageView;
        this.componentInputBullet2 = imageView2;
        this.componentInputBullet3 = imageView3;
        this.componentInputBullet4 = imageView4;
        this.componentInputPin1 = textView;
        this.componentInputPin2 = textView2;
        this.componentInputPin3 = textView3;
        this.componentInputPin4 = textView4;
        this.componentInputPinError = textView5;
        this.componentInputPinInput = textInputEditText;
    }

    /**
     * i always carries the ID of the lookup in progress, so when the chain breaks, the exception
     * names the first view not found. A view that exists but has another class fails at its cast
     * with ClassCastException instead.
     */
    public static FormFieldsBinding bind(android.view.View view) {
        int i = ViewIdResources.formFirstImage;
        android.widget.ImageView imageView = (android.widget.ImageView) ViewBindings.findChildViewById(view, i);
        if (imageView != null) {
            i = ViewIdResources.formSecondImage;
            android.widget.ImageView imageView2 = (android.widget.ImageView) ViewBindings.findChildViewById(view, i);
            if (imageView2 != null) {
                i = ViewIdResources.formThirdImage;
                android.widget.ImageView imageView3 = (android.widget.ImageView) ViewBindings.findChildViewById(view, i);
                if (imageView3 != null) {
                    i = ViewIdResources.formFourthImage;
                    android.widget.ImageView imageView4 = (android.widget.ImageView) ViewBindings.findChildViewById(view, i);
                    if (imageView4 != null) {
                        i = ViewIdResources.formTitleText;
                        android.widget.TextView textView = (android.widget.TextView) ViewBindings.findChildViewById(view, i);
                        if (textView != null) {
                            i = ViewIdResources.formSubtitleText;
                            android.widget.TextView textView2 = (android.widget.TextView) ViewBindings.findChildViewById(view, i);
                            if (textView2 != null) {
                                i = ViewIdResources.formDescriptionText;
                                android.widget.TextView textView3 = (android.widget.TextView) ViewBindings.findChildViewById(view, i);
                                if (textView3 != null) {
                                    i = ViewIdResources.formCaptionText;
                                    android.widget.TextView textView4 = (android.widget.TextView) ViewBindings.findChildViewById(view, i);
                                    if (textView4 != null) {
                                        i = ViewIdResources.formFooterText;
                                        android.widget.TextView textView5 = (android.widget.TextView) ViewBindings.findChildViewById(view, i);
                                        if (textView5 != null) {
                                            i = ViewIdResources.formInputField;
                                            com.google.android.material.textfield.TextInputEditText textInputEditText = (com.google.android.material.textfield.TextInputEditText) ViewBindings.findChildViewById(view, i);
                                            if (textInputEditText != null) {
                                                return new FormFieldsBinding(view, imageView, imageView2, imageView3, imageView4, textView, textView2, textView3, textView4, textView5, textInputEditText);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static FormFieldsBinding inflate(android.view.LayoutInflater layoutInflater, android.view.ViewGroup viewGroup) {
        // A null parent fails here with a NullPointerException whose message is "parent", before
        // any inflation happens.
        Objects.requireNonNull(viewGroup, "parent");
        // With a non-null parent, this two-argument inflate attaches the layout's content to
        // viewGroup. That is why bind runs on viewGroup rather than on the returned view, and why
        // the parent becomes the stored root.
        layoutInflater.inflate(LayoutIds.formFieldsLayout, viewGroup);
        return bind(viewGroup);
    }
}
