/*
 * Runs a TensorFlow Lite model on an OpenCV Mat and reads back four corner points and a score.
 * create memory-maps a model file chosen by document type, builds the interpreter and allocates
 * reusable buffers. detect then scales the image to an inputSize square, packs its RGB channels as
 * floats from 0 to 1, runs the model and wraps the outputs in a DetectedDocument. The document
 * type is a static field, so the latest create call sets it for the whole class. detect writes to
 * per-instance buffers without locking, so one instance must not run detect on two threads at
 * once.
 */
package com.renrolia.norsavio.api.segmentation;

import android.graphics.Bitmap;

import com.renrolia.norsavio.api.NorsaVioDocumentType;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.util.HashMap;
import java.util.Map;

import org.opencv.android.Utils;
import org.opencv.core.Mat;

public class TfliteDocumentSegmenter implements DocumentSegmenter {

    private int inputSize = 224;
    private org.tensorflow.lite.Interpreter interpreter;
    private ByteBuffer inputBuffer;
    private int[] pixels;
    private float corners[][][];
    private float scores[][];
    /**
     * Set by create just before loadModelFile reads it; loadModelFile is static and gets the type
     * only from this field.
     */
    private static NorsaVioDocumentType documentType;


    private TfliteDocumentSegmenter() {

    }

    private static MappedByteBuffer loadModelFile(String filesDir)
            throws IOException {
        String modelFilename = null;

        // Any type whose enum name contains "Passport", such as TD3Passport or MEXPassport, loads
        // the passport model, and every other type loads the document model. A null type makes
        // isPassport throw NullPointerException.
        if (isPassport(documentType)) {
            modelFilename = filesDir + File.separator + "passport_segmentator_v2.tflite";
        } else {
            modelFilename = filesDir + File.separator + "document_segmentator_v4.tflite";
        }

        try (FileInputStream inputStream = new FileInputStream(new File(modelFilename));
             FileChannel fileChannel = inputStream.getChannel()) {
            // Maps the whole file read-only; a mapped buffer stays valid after try-with-resources
            // closes the stream and channel.
            return fileChannel.map(FileChannel.MapMode.READ_ONLY, 0,
                    fileChannel.size());
        }
    }

    private void convertToInputPixels(Mat mat) {
        Bitmap initialBitmap = Bitmap.createBitmap(mat.width(), mat.height(), Bitmap.Config.RGB_565);
        Utils.matToBitmap(mat, initialBitmap);
        // Scales to an inputSize by inputSize square with filtering and ignores the aspect ratio,
        // so at size 224 a 1280x720 frame is squeezed to 224x224.
        Bitmap bitmap = Bitmap.createScaledBitmap(initialBitmap, inputSize, inputSize, true);
        initialBitmap.recycle();
        // Fills pixels row by row with inputSize*inputSize ARGB ints; the array was sized to match
        // in create.
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        bitmap.recycle();
    }

    private DetectedDocument buildResult(Mat img) {
        corners = new float[1][4][2];
        scores = new float[1][2];
        Object[] inputArray = {inputBuffer};
        Map<Integer, Object> outputMap = new HashMap<>();
        // Output 0 receives 1x4x2 corner values and output 1 a 1x2 score array; only scores[0][1]
        // becomes the result's score.
        outputMap.put(0, corners);
        outputMap.put(1, scores);

        interpreter.runForMultipleInputsOutputs(inputArray, outputMap);

        return new DetectedDocument("Document", corners[0][0][0], corners[0][0][1],
                corners[0][1][0], corners[0][1][1],
                corners[0][2][0], corners[0][2][1],
                corners[0][3][0], corners[0][3][1],

                scores[0][1]);
    }

    public static TfliteDocumentSegmenter create(String modelPath, int inputSize, NorsaVioDocumentType type) {
        TfliteDocumentSegmenter segmenter = new TfliteDocumentSegmenter();

        segmenter.inputSize = inputSize;
        TfliteDocumentSegmenter.documentType = type;

        try {
            // Uses 4 threads with NNAPI turned off. Any failure, such as a missing model file, is
            // rethrown unchecked as RuntimeException.
            segmenter.interpreter = new org.tensorflow.lite.Interpreter(loadModelFile(modelPath),
                    new org.tensorflow.lite.Interpreter.Options().setNumThreads(4).setUseNNAPI(false));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }

        // Bytes for one image of inputSize by inputSize pixels, with 3 channels at 4 bytes per
        // float; at 224 that is 224*224*3*4 = 602,112 bytes.
        segmenter.inputBuffer = ByteBuffer.allocateDirect(1 * segmenter.inputSize * segmenter.inputSize * 3 * 4);
        // Native byte order, which TensorFlow Lite expects for direct input buffers.
        segmenter.inputBuffer.order(ByteOrder.nativeOrder());
        segmenter.pixels = new int[segmenter.inputSize * segmenter.inputSize];
        segmenter.corners = new float[1][4][2];
        segmenter.scores = new float[1][2];
        return segmenter;
    }

    private static Boolean isPassport(NorsaVioDocumentType type) {
        String documentType = type.name();
        if (documentType.contains("Passport")) {
            return true;
        }

        return false;
    }

    private void fillInputBuffer() {
        // rewind moves the position back to 0 so each run overwrites the buffer from the start.
        // Without it, the second run's putFloat would throw BufferOverflowException, because one
        // run writes exactly the buffer's capacity.
        inputBuffer.rewind();
        for (int i = 0; i < inputSize; ++i) {
            for (int j = 0; j < inputSize; ++j) {
                int pixelValue = pixels[i * inputSize + j];
                // Takes red, green and blue from the ARGB int and scales each to the range 0 to 1,
                // dropping alpha. For example, 0xFF8040C0 gives about 0.502, 0.251 and 0.753.
                inputBuffer.putFloat(((pixelValue >> 16) & 0xFF) / 255.0f);
                inputBuffer.putFloat(((pixelValue >> 8) & 0xFF) / 255.0f);
                inputBuffer.putFloat((pixelValue & 0xFF) / 255.0f);
            }
        }
    }

    /**
     * The three steps must run in this order: pixels first, then the float buffer built from them,
     * then the model run that reads that buffer.
     */
    public DetectedDocument detect(Mat inputImage) {
        convertToInputPixels(inputImage);
        fillInputBuffer();
        return buildResult(inputImage);

    }


}
