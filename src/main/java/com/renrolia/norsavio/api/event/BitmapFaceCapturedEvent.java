package com.renrolia.norsavio.api.event;

import android.graphics.Bitmap;

import java.util.ArrayList;

/**
 * A face picture taken on the verification screen.
 */
public class BitmapFaceCapturedEvent {
    private ArrayList<Bitmap> faceBitmap;

    public ArrayList<Bitmap> getFaceBitmap() {
        return faceBitmap;
    }

    public void setFaceBitmap(ArrayList<Bitmap> faceBitmap) {
        this.faceBitmap = faceBitmap;
    }
}
