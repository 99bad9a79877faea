/*
 * A frame detection result that overrides the parent's image accessors to keep the image bytes in
 * its own field.
 */
package com.renrolia.norsavio.api.detection.pojo;

import com.renrolia.norsavio.api.detection.pojo.FrameDetectionResult;

public class ByteImagePayload extends FrameDetectionResult {

    private byte[] imageBytes;

    @Override
    public byte[] getImageBytes() {
        return imageBytes;
    }

    @Override
    public void setImageBytes(byte[] imageBytes) {
        this.imageBytes = imageBytes;
    }
}
