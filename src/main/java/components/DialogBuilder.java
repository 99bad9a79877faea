/*
 * Wraps AlertDialog.Builder in a builder with a fixed shape. The constructor takes the context and
 * the required texts, and optional chained setters add the negative caption and the click
 * listeners. show then creates the dialog from these settings and displays it in one call.
 */
package components;

import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

/**
 * Builds a two-button confirmation dialog: title, body and a positive caption are required; the
 * negative button is added only when a negative text is set.
 */
public final class DialogBuilder {

    /**
     * Private, so the outer class is never instantiated; only the nested Builder is used.
     */
    private DialogBuilder() {
    }

    public static class Builder {
        private final Context context;
        private final String title;
        private final String body;
        private final String positiveText;
        private String negativeText;
        private DialogInterface.OnClickListener positiveListener;
        private DialogInterface.OnClickListener negativeListener;

        public Builder(Context context, String title, String body, String positiveText) {
            this.context = context;
            this.title = title;
            this.body = body;
            this.positiveText = positiveText;
        }

        public Builder setNegativeText(String negativeText) {
            this.negativeText = negativeText;
            return this;
        }

        /**
         * The listener may stay null; the button then only dismisses the dialog.
         */
        public Builder setPositiveListener(DialogInterface.OnClickListener listener) {
            this.positiveListener = listener;
            return this;
        }

        public Builder setNegativeListener(DialogInterface.OnClickListener listener) {
            this.negativeListener = listener;
            return this;
        }

        public AlertDialog show() {
            AlertDialog.Builder builder = new AlertDialog.Builder(context)
                    .setTitle(title)
                    .setMessage(body)
                    .setPositiveButton(positiveText, positiveListener);
            // A negative listener set without a negative text is ignored, because the negative
            // button is only added here.
            if (negativeText != null) {
                builder.setNegativeButton(negativeText, negativeListener);
            }
            // Each call creates and shows a new dialog from the same settings, so calling it twice
            // gives two dialogs.
            return builder.show();
        }
    }
}
