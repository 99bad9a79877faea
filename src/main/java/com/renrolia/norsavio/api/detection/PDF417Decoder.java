package com.renrolia.norsavio.api.detection;

import android.graphics.Bitmap;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Reader;
import com.google.zxing.Result;
import com.renrolia.norsavio.api.NorsaVioAPI;
import com.renrolia.norsavio.api.NorsaVioDocumentType;
import com.renrolia.norsavio.api.detection.engines.document.Pdf417RoiDetector;
import com.renrolia.norsavio.utils.OpenCVUtilsImpl;
import com.renrolia.norsavio.tools.OpenCVUtils;
import com.renrolia.norsavio.tools.Size;
import com.renrolia.norsavio.utils.ImageSaver;
import com.renrolia.norsavio.utils.NoOpImageSaver;
import com.renrolia.norsavio.utils.OpenCVImageImpl;
import com.renrolia.mobbscandetector.NorsaVioDetector;

import java.util.UUID;

import org.opencv.android.Utils;
import org.opencv.core.Mat;
import org.opencv.core.Rect;
import org.opencv.imgproc.Imgproc;

import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.pdf417.PDF417Reader;

/**
 * Crops the PDF417 area of a document image, preprocesses it and decodes it with ZXing. Returns
 * the decoded text, or null when nothing is read.
 */
public class PDF417Decoder {

    // Member variables.
    private final ImageSaver imageStorage;
    private final Pdf417RoiDetector roiDetector;
    private final NorsaVioDetector barcodeDetector;
    private final OpenCVUtils openCVUtils;

    public PDF417Decoder(){
        // NorsaVioAPI must already hold a context when this is constructed.
        this.imageStorage = new NoOpImageSaver( NorsaVioAPI.getInstance().getContext() );
        roiDetector = new Pdf417RoiDetector();
        barcodeDetector = new NorsaVioDetector();
        openCVUtils = new OpenCVUtilsImpl();
    }

    /**
     * Returns null when decoding throws or yields empty text. The ROI rectangle must lie inside
     * src, or OpenCV throws when cropping.
     */
    public String readPDF417( Mat src, NorsaVioDocumentType documentType) {

        Rect rect = roiDetector.getPdf417RegionOfInterest( documentType, src.width(), src.height() );

        // An OpenCV submatrix shares pixel data with src. Releasing it later frees only this
        // header, not src.
        Mat barcodeImage = new Mat( src, rect );

        // Precondition for barcode decoding
        OpenCVImageImpl preprocessedImage = new OpenCVImageImpl( barcodeImage );

        // Preprocessing runs in place, and its resize changes the dimensions read on the next
        // line.
        preprocessImage( preprocessedImage );

        // Prepare the image for decoding
        Bitmap bitmap = Bitmap.createBitmap(  preprocessedImage.width(), preprocessedImage.height(), Bitmap.Config.ARGB_8888 );
        // matToBitmap needs the bitmap size to match the Mat. That is why the bitmap is created
        // after preprocessing: a 300x100 crop is 600x200 by then.
        Utils.matToBitmap(preprocessedImage, bitmap );

        saveDebugBitmap(bitmap );

        // Invoke the barcode decoding
        String barcodeData = decodeBarcode( bitmap );

        // Freed only after both the debug save and the decode have read the bitmap.
        bitmap.recycle();
        barcodeImage.release();
        preprocessedImage.release();

        return barcodeData;
    }

    private void preprocessImage( OpenCVImageImpl preprocessImage ) {

        Imgproc.cvtColor( preprocessImage, preprocessImage, 4 );

        // Resize the image to optimize barcode detection
        openCVUtils.resize( preprocessImage, preprocessImage, new Size( preprocessImage.width()*2, preprocessImage.height()*2 ) );
        barcodeDetector.preprocessPDF417( preprocessImage, preprocessImage);
    }

    // Decodes a barcode from the passed in bitmap.
    private String decodeBarcode( Bitmap bitmap ) {

        // Invoke decoding with the required data.
        RGBLuminanceSource source = toPixelSource( bitmap );

        BinaryBitmap bBitmap = new BinaryBitmap( new HybridBinarizer( source ));
        Reader reader = new PDF417Reader();
        Result result = null;

        // Any decode exception, including no barcode found, is only printed. The caller then
        // receives null.
        try {
            result = reader.decode( bBitmap );
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Return the results.
        if(result != null && result.getText() != null && !result.getText().isEmpty()){
            // Empty text is treated the same as no result.
            return result.getText();
        }
        return null;
    }


    private void saveDebugBitmap(Bitmap bitmap) {
        // Verificar si el modo debug está activado
        if (!NorsaVioAPI.getInstance().isDebugMode()) {
            // Debug images are written only in debug mode. Otherwise nothing is stored.
            return; // Salir del método si el modo debug no está activado
        }

        // Generar un nombre único usando UUID
        String uniqueId = UUID.randomUUID().toString();
        // A timestamp plus a random UUID keeps names distinct even for frames saved within the
        // same millisecond.
        String name = String.format("pdf417_%s_%s", System.currentTimeMillis(), uniqueId); // Incluye la marca de tiempo y el UUID

        // Guardar la imagen
        imageStorage.saveImage(NorsaVioAPI.getInstance().getScanId(),
                                name,
                                        bitmap,
                                        ImageSaver.ImageFormat.JPEG );
    }

    // Converts the decoded bitmap into a form that can be used for barcode decoding by the ZXing library.
    private RGBLuminanceSource toPixelSource(Bitmap source) {
        // Extract the bitmap pixel data into an integer array.
        int[] pixels = new int[source.getWidth() * source.getHeight()];
        // The stride equals the width, so the array of width*height ints is filled row by row with
        // no padding.
        source.getPixels(pixels, 0, source.getWidth(), 0, 0, source.getWidth(), source.getHeight());

        // Return the RGBLuminanceSource based on the bitmap pixel data.
        return new RGBLuminanceSource(source.getWidth(), source.getHeight(), pixels);
    }
}
