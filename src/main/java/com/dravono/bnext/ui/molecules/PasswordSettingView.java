/*
 * Builds a digit-only password entry from an inflated layout: text typed into the edit text is
 * stripped of non-digits and mirrored into a BulletsTextView, whose text is what getPassword
 * returns. A toggle button flips a flag that switches both its own caption and whether the bullets
 * view shows or hides the digits. Header, subheader and error text can be set from strings or
 * resource ids, and an ON_RESUME lifecycle event is forwarded to the bullets view.
 */
package com.dravono.bnext.ui.molecules;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import app.databinding.PasswordSettingBinding;

import com.dravono.bnext.R;
import com.dravono.bnext.ui.BulletsTextView;

public class PasswordSettingView extends ConstraintLayout implements LifecycleObserver {

    private PasswordSettingBinding binding;
    /**
     * Starts false, so the first tap of the toggle button sets it to true and shows the digits.
     */
    private boolean passwordHidden = false;

    public PasswordSettingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupViews(context);
    }

    private void setupViews(Context context) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        binding = PasswordSettingBinding.inflate(inflater, this, true);
        binding.editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only digits reach the bullets view, so typing "a1 2b3" mirrors "123"; the edit
                // text itself keeps whatever was typed.
                String text = s.toString().replaceAll("[^\\d]", "");
                binding.bulletsTextView.setText(text);
            }
        });
        // Posted so it runs on a later pass of the main message queue, after construction;
        // clearing first makes the following request a fresh focus change.
        binding.editText.postDelayed(new Runnable() {
            @Override
            public void run() {
                binding.editText.clearFocus();
                binding.editText.requestFocus();
            }
        }, 0);

        binding.togglePasswordButton.setOnClickListener(v -> {
            togglePasswordVisibility(v);
        });
    }

    private void togglePasswordVisibility(View view) {
        // Each tap alternates the state: true shows the digits and sets the button caption to hide
        // them, false hides them and offers to show them again.
        passwordHidden = !passwordHidden;
        if(passwordHidden){
            binding.togglePasswordButton.setText(R.string.component_password_setting_hide_password_button_caption);
            binding.bulletsTextView.showPassword();
        }else{
            binding.togglePasswordButton.setText(R.string.component_password_setting_show_password_button_caption);
            binding.bulletsTextView.hidePassword();
        }
    }

    public void showErrorResource(int errorResource) {
        showError(getContext().getString(errorResource));
    }

    public void showError(String errorString) {
        // Nothing in this class hides the error text again once it is shown.
        binding.errorText.setVisibility(VISIBLE);
        binding.errorText.setText(errorString);
    }

    public BulletsTextView getBulletsTextView() {
        return binding.bulletsTextView;
    }

    public AppCompatEditText getEdittext() {
        return binding.editText;
    }

    public String getPassword(){
        return binding.bulletsTextView.getText();
    }

    /**
     * Fires only while this view is registered as an observer of a Lifecycle.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void onResume() {
        binding.bulletsTextView.onResume();
    }

    public void setHeaderText(String headerText) {
        binding.headerText.setText(headerText);
    }

    public void setOnTextChangedListener(BulletsTextView.OnTextChangedListener listener){
        binding.bulletsTextView.setOnTextChangedListener(listener);
    }

    public void setSubheaderText(String subheaderText) {
        binding.subheaderText.setText(subheaderText);
    }

    public void setHeaderText(int headerTextResource) {
        setHeaderText(getContext().getString(headerTextResource));
    }

    public void setSubheaderText(int subHeaderTextResource) {
        setSubheaderText(getContext().getString(subHeaderTextResource));
    }
}
