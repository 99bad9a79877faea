package com.renrolia.norsavio.ux;

/**
 * Told when the margins of an overlay change (the edges of the overlay area, in view pixels).
 */
public interface OnMarginsUpdates {

    void onUpdate(float left, float top, float right, float bottom);
}
