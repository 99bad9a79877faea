/*
 * Binds a form made of four label/value text pairs and one text input to typed fields. inflate
 * places the layout's views inside a required parent and then binds that parent as the root. bind
 * looks up nine views in a fixed order, four labels, then four values, then the input field. It
 * throws a NullPointerException naming the first id that is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;

import java.util.Objects;

import app.resources.LayoutIds;
import app.resources.ViewIdResources;

public final class DetailFormBinding {
    private final View rootView;

    public final TextView labelFirst;

    public final TextView labelFourth;

    public final TextView labelSecond;

    public final TextView labelThird;

    public final TextInputEditText inputField;

    public final TextView valueFirst;

    public final TextView valueFourth;

    public final TextView valueSecond;

    public final TextView valueThird;

    /**
     * Eight parameters are TextView, so only their position ties each view to its field; bind must
     * pass the labels first, then the values, in first to fourth order.
     */
    private DetailFormBinding(View rootView, TextView labelFirst,
            TextView labelSecond, TextView labelThird,
            TextView labelFourth, TextView valueFirst,
            TextView valueSecond, TextView valueThird,
            TextView valueFourth, TextInputEditText inputField) {
        this.rootView = rootView;
        this.labelFirst = labelFirst;
        this.labelSecond = labelSecond;
        this.labelThird = labelThird;
        this.labelFourth = labelFourth;
        this.valueFirst = valueFirst;
        this.valueSecond = valueSecond;
        this.valueThird = valueThird;
        this.valueFourth = valueFourth;
        this.inputField = inputField;
    }

    /**
     * Lookups run in declaration order, and the first one that returns null ends the search. For
     * example, if only valueThird is missing, six lookups succeed, the block breaks with id set to
     * valueThird's id, and valueFourth and inputField are not searched.
     */
    public static DetailFormBinding bind(View rootView) {
        int id;
        missingId: {
            id = ViewIdResources.labelFirst;
            TextView labelFirst = ViewBindings.findChildViewById(rootView, id);
            if (labelFirst == null) {
                break missingId;
            }

            id = ViewIdResources.labelSecond;
            TextView labelSecond = ViewBindings.findChildViewById(rootView, id);
            if (labelSecond == null) {
                break missingId;
            }

            id = ViewIdResources.labelThird;
            TextView labelThird = ViewBindings.findChildViewById(rootView, id);
            if (labelThird == null) {
                break missingId;
            }

            id = ViewIdResources.labelFourth;
            TextView labelFourth = ViewBindings.findChildViewById(rootView, id);
            if (labelFourth == null) {
                break missingId;
            }

            id = ViewIdResources.valueFirst;
            TextView valueFirst = ViewBindings.findChildViewById(rootView, id);
            if (valueFirst == null) {
                break missingId;
            }

            id = ViewIdResources.valueSecond;
            TextView valueSecond = ViewBindings.findChildViewById(rootView, id);
            if (valueSecond == null) {
                break missingId;
            }

            id = ViewIdResources.valueThird;
            TextView valueThird = ViewBindings.findChildViewById(rootView, id);
            if (valueThird == null) {
                break missingId;
            }

            id = ViewIdResources.valueFourth;
            TextView valueFourth = ViewBindings.findChildViewById(rootView, id);
            if (valueFourth == null) {
                break missingId;
            }

            id = ViewIdResources.inputField;
            // The generic lookup result is assigned to TextInputEditText, so a view found under
            // this id but of another type raises ClassCastException instead of the missing-view
            // exception.
            TextInputEditText inputField = ViewBindings.findChildViewById(rootView, id);
            if (inputField == null) {
                break missingId;
            }

            return new DetailFormBinding(rootView, labelFirst, labelSecond, labelThird, labelFourth, valueFirst, valueSecond, valueThird, valueFourth, inputField);
        }
        // Converts the id left from the failed step into a resource name so the message identifies
        // the view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * The layout is merged into parent, so parent cannot be null and becomes the root that bind
     * searches.
     */
    public static DetailFormBinding inflate(LayoutInflater inflater,
            ViewGroup parent) {
        Objects.requireNonNull(parent, "parent");
        // Because parent is non-null, the inflated views are attached to it and parent is what
        // inflate returns; the binding is made from parent.
        inflater.inflate(LayoutIds.detailForm, parent);
        return DetailFormBinding.bind(parent);
    }
}
