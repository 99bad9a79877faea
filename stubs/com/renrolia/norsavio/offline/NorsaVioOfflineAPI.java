// Stand-in for the SDK's offline OCR module (com.renrolia.norsavio.offline), which the SDK loads by
// reflection and which is not part of this tree nor served by any registry. It has no OCR: every
// scan returns an empty MRZ document (nothing read, so the MRZ engine keeps looking).
package com.renrolia.norsavio.offline;

import android.content.Context;
import android.graphics.Bitmap;

import com.renrolia.norsavio.api.NorsaVioDocumentSide;
import com.renrolia.norsavio.api.NorsaVioDocumentType;
import com.renrolia.norsavio.api.NorsaVioOperationMode;
import com.renrolia.norsavio.document.IDDocument;
import com.renrolia.norsavio.document.iddocumentmrz.IDDocumentMRZ;

public class NorsaVioOfflineAPI {

    private final Context context;

    public NorsaVioOfflineAPI(Context context) {
        this.context = context;
    }

    public void startScan(NorsaVioDocumentType documentType) {
    }

    public IDDocument scanDocument(String scanId, Bitmap image, NorsaVioDocumentType documentType,
                                   NorsaVioDocumentSide documentSide, NorsaVioOperationMode operationMode) {
        IDDocumentMRZ document = new IDDocumentMRZ();
        document.setDocumentType(documentType);
        return document;
    }
}
