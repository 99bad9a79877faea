/*
 * Implemented by the component; inject() in TelraDorHiltFragment calls it to fill the fragment's
 * members.
 */
package app.telrador.injection;

import com.dravono.bnext.annualcommisions.documents.TelraDorDocumentsFragment;

public interface TelraDorInjector {
    void injectDocumentsFragment(TelraDorDocumentsFragment fragment);
}
