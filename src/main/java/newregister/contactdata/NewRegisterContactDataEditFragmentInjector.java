/*
 * A dependency injection component implements inject to fill the fields of the contact data edit
 * fragment passed to it.
 */
package newregister.contactdata;

import com.dravono.bnext.newregister.dataedit.contactdata.NewRegisterContactDataEditFragment;

/**
 * Single injection hook for NewRegisterContactDataEditFragment's fields.
 */
public interface NewRegisterContactDataEditFragmentInjector {

    void inject(NewRegisterContactDataEditFragment details);
}
