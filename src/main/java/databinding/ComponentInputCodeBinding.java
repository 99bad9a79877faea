/*
 * View binding for the component_input_code merge layout. inflate adds the layout's children
 * directly into a required parent, then bind looks up six digit views, an error text and an edit
 * text by id and hands them to the private constructor. Because a merge layout has no root of its
 * own, the parent serves as the binding's root and getRoot returns it.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravono.bnext.R;

/**
 * View binding of the <merge> layout component_input_code: six digit views, the error text and
 * the invisible input that receives the typed code.
 */
public final class ComponentInputCodeBinding implements ViewBinding {
    private final View rootView;
    public final TextView componentInputCode1;
    public final TextView componentInputCode2;
    public final TextView componentInputCode3;
    public final TextView componentInputCode4;
    public final TextView componentInputCode5;
    public final TextView componentInputCode6;
    public final TextView componentInputCodeError;
    public final EditText componentInputCodeInput;

    private ComponentInputCodeBinding(View rootView, TextView code1, TextView code2, TextView code3, TextView code4,
                                      TextView code5, TextView code6, TextView error, EditText input) {
        this.rootView = rootView;
        this.componentInputCode1 = code1;
        this.componentInputCode2 = code2;
        this.componentInputCode3 = code3;
        this.componentInputCode4 = code4;
        this.componentInputCode5 = code5;
        this.componentInputCode6 = code6;
        this.componentInputCodeError = error;
        this.componentInputCodeInput = input;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    /**
     * A merge layout cannot be inflated without a parent, so null is rejected up front with a
     * NullPointerException whose message is "parent".
     */
    public static ComponentInputCodeBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        inflater.inflate(R.layout.component_input_code, parent);
        return bind(parent);
    }

    public static ComponentInputCodeBinding bind(View rootView) {
        // The order of these ids fixes the array indices used by the casts below: indices 0 to 5
        // are the digit views, 6 is the error text and 7 is the edit text.
        int[] ids = {R.id.component_input_code_1, R.id.component_input_code_2, R.id.component_input_code_3,
                R.id.component_input_code_4, R.id.component_input_code_5, R.id.component_input_code_6,
                R.id.component_input_code_error, R.id.component_input_code_input};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
            // The first id that is not found stops the loop. Its resource name, read from the
            // root's resources, goes into the exception message.
            if (views[i] == null) {
                String missingId = rootView.getResources().getResourceName(ids[i]);
                throw new NullPointerException("Missing required view with ID: ".concat(missingId));
            }
        }
        return new ComponentInputCodeBinding(rootView, (TextView) views[0], (TextView) views[1], (TextView) views[2],
                (TextView) views[3], (TextView) views[4], (TextView) views[5], (TextView) views[6], (EditText) views[7]);
    }
}
