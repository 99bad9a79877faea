// Stand-in for the camera preview library the SDK bundles (a fork of Google's cameraview sample,
// not served by any registry): a preview aspect ratio.
package com.renrolia.android.cameraview;

public final class AspectRatio {

    private final int x;
    private final int y;

    private AspectRatio(int x, int y) {
        this.x = x;
        this.y = y;
    }

    public static AspectRatio of(int x, int y) {
        return new AspectRatio(x, y);
    }

    public int getX() {
        return x;
    }

    public int getY() {
        return y;
    }
}
