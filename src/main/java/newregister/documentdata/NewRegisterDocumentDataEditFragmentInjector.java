/*
 * A dependency injection component implements inject to fill the fields of the document data edit
 * fragment passed to it.
 */
package newregister.documentdata;

import com.dravono.bnext.newregister.dataedit.documentdata.NewRegisterDocumentDataEditFragment;

/**
 * Single injection hook for NewRegisterDocumentDataEditFragment's fields.
 */
public interface NewRegisterDocumentDataEditFragmentInjector {

    void inject(NewRegisterDocumentDataEditFragment details);
}
