/*
 * Builds the login screen's options popup and handles its items. The loggedIn flag picks which
 * menu resource is inflated. A click opens the phone-validation flow for password recovery, opens
 * the help chat, or asks for logout confirmation. Every handler uses the Context given to the
 * constructor, and logout runs only from the dialog's positive button.
 */
package com.dravono.bnext.architecture.views.activities.contexts.login;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupMenu;

import com.dravono.bnext.R;
import com.dravono.bnext.architecture.views.activities.contexts.dashboard.more.help.HelpChatActivity;
import com.dravono.bnext.architecture.views.activities.contexts.validatephone.ValidatePhoneNavHostActivity;

import components.DialogBuilder;
import components.MenuPopup;
import extensions.IntentExtras;
import app.navigation.SessionLogout;

/**
 * PopupMenu for Login menu options.
 */
public class LoginOptionsPopupMenu extends MenuPopup implements PopupMenu.OnMenuItemClickListener {
    /**
     * Kept because onMenuItemClick receives only the MenuItem, yet every action needs a Context to
     * start activities or build dialogs.
     */
    private final Context context;

    public LoginOptionsPopupMenu(Context context, View anchor, ViewGroup container, MenuPopup.AnchorTouchListener anchorViewTouchListener, boolean loggedIn) {
        super(context, anchor, container, anchorViewTouchListener);
        this.context = context;
        // The listener is this object, and it is set before inflating, so clicks on any inflated
        // item reach onMenuItemClick.
        setOnMenuItemClickListener(this);
        inflateMenu(loggedIn);
    }

    private void inflateMenu(boolean loggedIn) {
        // loggedIn chooses between the two menu resources. onMenuItemClick matches by ID, so the
        // same handler serves either menu.
        if(loggedIn) {
            getMenuInflater().inflate(R.menu.activity_login_options, getMenu());
        } else {
            getMenuInflater().inflate(R.menu.activity_login_options_two_options, getMenu());
        }
    }

    private void openValidatePhone(Context context) {
        // Open the activity to validate the phone number in password recovery configuration.
        Intent activityIntent = new Intent(context, ValidatePhoneNavHostActivity.class);

        // Stores the VALIDATE_PHONE_RECOVER_PASSWORD flow under this key. The receiving activity
        // has to read it with the identical string.
        IntentExtras.put(
                activityIntent,
                "ValidatePhoneNavHostActivity.FLOW_TYPE",
                ValidatePhoneNavHostActivity.ValidatePhoneFlow.VALIDATE_PHONE_RECOVER_PASSWORD
        );

        context.startActivity(activityIntent);
    }

    private void openHelpChat(Context context) {
        // Opens the help chat with the fixed argument "general".
        HelpChatActivity.start(
                context,
                "general"
        );
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        int i = item.getItemId();
        if (i == R.id.activity_login_options_forgotten_password) {
            openValidatePhone(context);
        } else if(i == R.id.activity_login_options_logout) {
            showLogoutDialog(context);
        } else if(i == R.id.activity_login_options_help) {
            openHelpChat(context);
        }
        // Returns true for every item, including IDs not matched above, so each click is reported
        // as handled.
        return true;
    }

    private void showLogoutDialog(final Context context) {
        DialogBuilder.Builder dialogBuilder = new DialogBuilder.Builder(
                context,
                context.getString(R.string.activity_login_options_logout_popup_title),
                context.getString(R.string.activity_login_options_logout_popup_content_text),
                context.getString(R.string.activity_login_options_logout_popup_positive_button_caption)
        );

        // Both buttons get listeners, but only the positive one acts, logging out through
        // SessionLogout.
        dialogBuilder.setNegativeText(context.getString(R.string.activity_login_options_logout_popup_negative_button_caption))
                .setPositiveListener((dialog, i) -> onLogoutConfirmed(context, dialog, i))
                .setNegativeListener((dialog, i) -> onLogoutCancelled(dialog, i));

        // Nothing else happens until the user answers. Logout runs from the positive listener, not
        // here.
        dialogBuilder.show();
    }

    private static void onLogoutCancelled(DialogInterface dialog, int i) {
        // no-op
    }

    private static void onLogoutConfirmed(Context context, DialogInterface dialog, int i) {
        SessionLogout.logout(context, true);
    }
}
