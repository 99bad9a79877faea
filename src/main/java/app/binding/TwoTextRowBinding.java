/*
 * Binds two TextViews inside a LinearLayout row root; the second is found by the same id that the
 * image-and-text item uses for its subtitle.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.resources.ViewIdResources;

import androidx.viewbinding.ViewBindings;

public final class TwoTextRowBinding {
    private final LinearLayout root;
    @NonNull public final TextView firstText;
    @NonNull public final TextView secondText;

    private TwoTextRowBinding(@NonNull LinearLayout root, @NonNull TextView firstText, @NonNull TextView secondText) {
        this.root = root;
        this.firstText = firstText;
        this.secondText = secondText;
    }

    @NonNull
    public static TwoTextRowBinding bind(@NonNull View view) {
        int id = ViewIdResources.rowFirstText;
        TextView firstText = (TextView) ViewBindings.findChildViewById(view, id);
        if (firstText != null) {
            // The second text is searched only once the first is found, and a miss here reports
            // the subtitle id.
            id = ViewIdResources.itemSubtitle;
            TextView secondText = (TextView) ViewBindings.findChildViewById(view, id);
            if (secondText != null) {
                // The root cast comes after both lookups, so a root that is not a LinearLayout
                // throws ClassCastException only when both texts exist.
                return new TwoTextRowBinding((LinearLayout) view, firstText, secondText);
            }
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
