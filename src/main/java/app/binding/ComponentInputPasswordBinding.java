package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.dravono.bnext.R;

/**
 * View binding of the <merge> layout component_input_password: eight digit views, eight bullets,
 * the hidden edit text, the show/hide toggle and the message line.
 */
public final class ComponentInputPasswordBinding {
    private final View rootView;
    public final TextView componentInputPassword1;
    public final TextView componentInputPassword2;
    public final TextView componentInputPassword3;
    public final TextView componentInputPassword4;
    public final TextView componentInputPassword5;
    public final TextView componentInputPassword6;
    public final TextView componentInputPassword7;
    public final TextView componentInputPassword8;
    public final ImageView componentInputBullet1;
    public final ImageView componentInputBullet2;
    public final ImageView componentInputBullet3;
    public final ImageView componentInputBullet4;
    public final ImageView componentInputBullet5;
    public final ImageView componentInputBullet6;
    public final ImageView componentInputBullet7;
    public final ImageView componentInputBullet8;
    public final EditText componentInputPasswordEditText;
    public final TextView componentInputPasswordToggle;
    public final TextView componentInputPasswordMessage;

    private ComponentInputPasswordBinding(View rootView, View[] v) {
        this.rootView = rootView;
        this.componentInputPassword1 = (TextView) v[0];
        this.componentInputPassword2 = (TextView) v[1];
        this.componentInputPassword3 = (TextView) v[2];
        this.componentInputPassword4 = (TextView) v[3];
        this.componentInputPassword5 = (TextView) v[4];
        this.componentInputPassword6 = (TextView) v[5];
        this.componentInputPassword7 = (TextView) v[6];
        this.componentInputPassword8 = (TextView) v[7];
        this.componentInputBullet1 = (ImageView) v[8];
        this.componentInputBullet2 = (ImageView) v[9];
        this.componentInputBullet3 = (ImageView) v[10];
        this.componentInputBullet4 = (ImageView) v[11];
        this.componentInputBullet5 = (ImageView) v[12];
        this.componentInputBullet6 = (ImageView) v[13];
        this.componentInputBullet7 = (ImageView) v[14];
        this.componentInputBullet8 = (ImageView) v[15];
        this.componentInputPasswordEditText = (EditText) v[16];
        this.componentInputPasswordToggle = (TextView) v[17];
        this.componentInputPasswordMessage = (TextView) v[18];
    }

    public View getRoot() {
        return rootView;
    }

    public static ComponentInputPasswordBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        inflater.inflate(R.layout.component_input_password, parent);
        return bind(parent);
    }

    public static ComponentInputPasswordBinding bind(View rootView) {
        int[] ids = {R.id.component_input_password_1, R.id.component_input_password_2, R.id.component_input_password_3,
                R.id.component_input_password_4, R.id.component_input_password_5, R.id.component_input_password_6,
                R.id.component_input_password_7, R.id.component_input_password_8,
                R.id.component_input_bullet_1, R.id.component_input_bullet_2, R.id.component_input_bullet_3,
                R.id.component_input_bullet_4, R.id.component_input_bullet_5, R.id.component_input_bullet_6,
                R.id.component_input_bullet_7, R.id.component_input_bullet_8,
                R.id.component_input_password_edit_text, R.id.component_input_password_toggle,
                R.id.component_input_password_message};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
            if (views[i] == null) {
                String missingId = rootView.getResources().getResourceName(ids[i]);
                throw new NullPointerException("Missing required view with ID: ".concat(missingId));
            }
        }
        return new ComponentInputPasswordBinding(rootView, views);
    }
}
