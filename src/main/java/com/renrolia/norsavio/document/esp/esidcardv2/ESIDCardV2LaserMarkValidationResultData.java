/*
 * Carries what a Spanish ID card's laser mark check read: the initials and the expedition date as
 * text, each paired with a bitmap.
 */
package com.renrolia.norsavio.document.esp.esidcardv2;

import android.graphics.Bitmap;

import com.renrolia.norsavio.api.result.NorsaVioValidationResultData;

/**
 * The laser mark validation of a Spanish ID card: the initials and expedition date read under it.
 */
public class ESIDCardV2LaserMarkValidationResultData extends NorsaVioValidationResultData {
    /**
     * Each text field has a matching image field that is set separately; nothing ties the two
     * together, so a caller may set one without the other.
     */
    private String initials;
    private Bitmap initialsImage;
    /**
     * The expedition date is plain text and is not parsed.
     */
    private String expeditionDate;
    private Bitmap expeditionDateImage;

    public String getInitials() {
        return initials;
    }

    public void setInitials(String initials) {
        this.initials = initials;
    }

    public Bitmap getInitialsImage() {
        return initialsImage;
    }

    public void setInitialsImage(Bitmap initialsImage) {
        this.initialsImage = initialsImage;
    }

    public String getExpeditionDate() {
        return expeditionDate;
    }

    public void setExpeditionDate(String expeditionDate) {
        this.expeditionDate = expeditionDate;
    }

    public Bitmap getExpeditionDateImage() {
        return expeditionDateImage;
    }

    public void setExpeditionDateImage(Bitmap expeditionDateImage) {
        this.expeditionDateImage = expeditionDateImage;
    }
}
