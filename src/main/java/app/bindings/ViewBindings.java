/*
 * Static helpers that push values into Bnext views: label colour and text, transaction models into
 * the transaction views, button styles and enabled state, visibility, HTML text and images loaded
 * by URL with Glide. Every Glide loader first calls isContextAlive and does nothing when the
 * view's context fails it. A null URL hides the view with INVISIBLE in three of the four Glide
 * loaders; bindContactImage has no null check and always shows the view and starts a load. Several
 * helpers ignore a null or false input instead of clearing anything, so the view keeps whatever an
 * earlier call set.
 */
package app.bindings;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.dravono.bnext.BnextApplication;
import com.dravono.bnext.R;
import com.dravono.bnext.architecture.models.local.TransactionsData;
import com.dravono.bnext.ui.BnextButtonView;
import com.dravono.bnext.ui.BnextStatusLabel;
import com.dravono.bnext.ui.TransactionSomethingWrongView;
import com.dravono.bnext.ui.atoms.BnextCategoryLabelView;
import com.dravono.bnext.ui.atoms.BnextImageView;
import com.dravono.bnext.ui.molecules.TransactionBalanceAfterView;
import com.dravono.bnext.ui.molecules.TransactionCategoryView;
import com.dravono.bnext.ui.molecules.TransactionDateAddressView;
import com.dravono.bnext.ui.molecules.TransactionDetailsView;
import com.dravono.bnext.ui.molecules.TransactionSolutionView;

import com.bumptech.glide.request.RequestOptions;

public class ViewBindings {

    /**
     * Returns false for null and for an Activity that is destroyed or finishing, and true for any
     * other context. A ContextWrapper around an Activity is not itself an Activity, so it always
     * passes. Glide.with rejects a destroyed Activity, which is why the loaders check before
     * calling it.
     */
    private static boolean isContextAlive(Context context) {
        if (context == null) {
            return false;
        }
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            return !activity.isDestroyed() && !activity.isFinishing();
        }
        return true;
    }

    public static void bindLabelBackground(BnextStatusLabel label, int color) {
        label.setLabelBackgroundColor(color);
    }

    public static void bindBalanceAfter(TransactionBalanceAfterView view, String balanceAfter) {
        view.setBalanceAfter(balanceAfter);
    }

    public static void bindCategoryLabel(BnextCategoryLabelView view, TransactionsData.SingleTransactionDataCategory category) {
        // A null category leaves the label showing its previous category rather than clearing it.
        if (category != null) {
            view.setCategory(category);
        }
    }

    public static void bindCategory(TransactionCategoryView view, TransactionsData.SingleTransactionDataCategory category) {
        // Same null rule as bindCategoryLabel, so a view rebound with null keeps the last
        // category.
        if (category != null) {
            view.setCategory(category);
        }
    }

    public static void bindContactImage(BnextImageView view, String url) {
        if (!isContextAlive(view.getContext())) {
            return;
        }
        // The view is shown before the load starts, so the placeholder is visible while the image
        // arrives.
        view.setVisibility(View.VISIBLE);
        final int placeholderResourceId = R.drawable.ic_contact;
        // The placeholder drawable is resolved from the application context rather than from the
        // view's context.
        final RequestOptions placeholder = new RequestOptions()
                .placeholder(ContextCompat.getDrawable(BnextApplication.Companion.getContext(), placeholderResourceId));
        // These options are passed to applyDefaultRequestOptions on the request manager from
        // Glide.with, not applied to this request alone. circleCropTransform then crops the loaded
        // image to a circle before it reaches the view.
        com.bumptech.glide.Glide.with(view.getContext())
                .applyDefaultRequestOptions(placeholder)
                .load(url)
                .apply(RequestOptions.circleCropTransform())
                .into(view);
    }


    //BUTTONS VIEW BINDINGS
    public static void bindPrimaryStyle(BnextButtonView view, boolean setView) {
        // Passing false does not undo a style applied earlier; it leaves the button as it is.
        if (setView) {
            view.applyPrimaryStyle();
        }
    }

    public static void bindText(TextView textView, String text) {
        // Null is replaced by an empty string before parsing, and tags are rendered rather than
        // shown, so "<b>12</b> €" displays a bold 12. Compact mode separates block elements with
        // single line breaks.
        textView.setText(androidx.core.text.HtmlCompat.fromHtml(text == null ? "" : text, androidx.core.text.HtmlCompat.FROM_HTML_MODE_COMPACT));
    }

    public static void bindImage(ImageView imageView, String url) {
        if (!isContextAlive(imageView.getContext())) {
            return;
        }
        // A null URL hides the image with INVISIBLE, so it keeps its space in the layout, unlike
        // bindVisibility, which uses GONE.
        if (url == null) {
            imageView.setVisibility(View.INVISIBLE);
        } else {
            imageView.setVisibility(View.VISIBLE);
            // The gray drawable shows while loading, and the white one replaces the image if the
            // load fails.
            final ColorDrawable white = new ColorDrawable(0xFFFFFFFF);
            final ColorDrawable gray = new ColorDrawable(Color.GRAY);
            final RequestOptions placeholder = new RequestOptions()
                    .error(white)
                    .placeholder(gray);
            com.bumptech.glide.Glide.with(imageView.getContext())
                    .applyDefaultRequestOptions(placeholder)
                    .load(url)
                    .into(imageView);
        }
    }

    public static void bindBnextImage(BnextImageView imageView, String url) {
        if (!isContextAlive(imageView.getContext())) {
            return;
        }
        // The null rule and the placeholder and error drawables are the same as in bindImage, but
        // the target is a BnextImageView.
        if (url == null) {
            imageView.setVisibility(View.INVISIBLE);
        } else {
            imageView.setVisibility(View.VISIBLE);
            final ColorDrawable white = new ColorDrawable(0xFFFFFFFF);
            final ColorDrawable gray = new ColorDrawable(Color.GRAY);
            final RequestOptions placeholder = new RequestOptions()
                    .error(white)
                    .placeholder(gray);
            com.bumptech.glide.Glide.with(imageView.getContext())
                    .applyDefaultRequestOptions(placeholder)
                    .load(url)
                    .into(imageView);
        }
    }

    public static void bindImageResource(ImageView imageView, int resource) {
        imageView.setImageResource(resource);
    }

    public static void bindVisibility(View view, boolean visible) {
        // False uses GONE, so the view takes no space and the siblings close the gap.
        if (visible) {
            view.setVisibility(View.VISIBLE);
        } else {
            view.setVisibility(View.GONE);
        }
    }

    public static void bindSecondaryStyle(BnextButtonView view, boolean setView) {
        // As with the other style helpers, false changes nothing.
        if (setView) {
            view.applySecondaryStyle();
        }
    }


    public static void bindPlaceholderImage(BnextImageView imageView, String url) {
        if (!isContextAlive(imageView.getContext())) {
            return;
        }
        if (url == null) {
            imageView.setVisibility(View.INVISIBLE);
        } else {
            imageView.setVisibility(View.VISIBLE);
            // The placeholder drawable and the circle crop are the same as in bindContactImage,
            // but a null URL hides the view instead of loading.
            final int placeholderResourceId = R.drawable.ic_transaction_placeholder;
            final RequestOptions placeholder = new RequestOptions()
                    .placeholder(ContextCompat.getDrawable(BnextApplication.Companion.getContext(), placeholderResourceId));
            com.bumptech.glide.Glide.with(imageView.getContext())
                    .applyDefaultRequestOptions(placeholder)
                    .load(url)
                    .apply(RequestOptions.circleCropTransform())
                    .into(imageView);
        }
    }

    public static void bindTertiaryStyle(BnextButtonView view, boolean setView) {
        // False leaves any earlier style in place.
        if (setView) {
            view.applyTertiaryStyle();
        }
    }

    public static void bindLabelText(BnextStatusLabel label, String text) {
        label.setLabelText(text);
    }

    public static void bindLabelTextColor(BnextStatusLabel label, int colorId) {
        label.setLabelTextColor(colorId);
    }

    public static void bindSomethingWrong(TransactionSomethingWrongView view, TransactionsData.SingleTransaction transaction) {
        view.setTransaction(transaction);
    }

    public static void bindDateAddress(TransactionDateAddressView view, TransactionsData.SingleTransaction transaction) {
        view.setTransaction(transaction);
    }

    public static void bindTransactionDetails(TransactionDetailsView view, TransactionsData.SingleTransaction transaction) {
        view.setTransaction(transaction);
    }

    public static void bindSolution(TransactionSolutionView view, TransactionsData.SingleTransaction transaction) {
        view.setTransaction(transaction);
    }

    public static void bindLinkStyle(BnextButtonView view, boolean setView) {
        // False leaves any earlier style in place.
        if (setView) {
            view.applyLinkStyle();
        }
    }

    public static void bindButton(BnextButtonView view, boolean enabled) {
        view.setEnabled(enabled);
    }

    /**
     * False removes the button's icon. True keeps whatever icon the layout or code set.
     */
    public static void bindButtonM(BnextButtonView view, boolean iconVisible) {
        if (!iconVisible) {
            view.setIcon(null);
        }
    }

    /**
     * The value is a drawable resource id. 0 (a null value unboxed by the binding) clears the image.
     */
    public static void setCategoryIcon(ImageView imageView, int iconResource) {
        imageView.setImageResource(iconResource);
    }

}
