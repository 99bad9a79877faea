package com.renrolia.norsavio.api.ui;

import com.dravono.bnext.R;
import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageFormat;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.YuvImage;
import android.hardware.Camera;
import android.media.FaceDetector;
import android.os.Bundle;
import android.util.Log;
import android.widget.FrameLayout;

import com.renrolia.android.cameraview.AspectRatio;
import com.renrolia.android.cameraview.CameraStatusListener;
import com.renrolia.android.cameraview.CameraView;
import com.renrolia.android.cameraview.CameraViewConfig;
import com.renrolia.android.cameraview.CameraViewImpl;
import com.renrolia.norsavio.api.event.BitmapFaceCapturedEvent;
import com.renrolia.norsavio.api.event.DetectedEvent;
import com.renrolia.norsavio.api.event.FaceDetectedEvent;
import com.renrolia.norsavio.utils.ImageConverter;

import org.greenrobot.eventbus.EventBus;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;

/**
 * Clase que maneja la actividad para mostrar un preview y capturar un rostro cuando se hace la verificación
 */
public class NorsaVioVerificationFaceActivity extends Activity {

    /* Elementos de la vista */
    private CameraView cameraView;
    private FaceOverlayView faceOverlay;

    /* Variables para la gestión del preview y la orientación */
    private int displayOrientation;
    private int displayRotation;

    private final String logTag = NorsaVioVerificationFaceActivity.class.getSimpleName();

    /**
     * Counts consecutive face-detection callbacks with exactly one qualifying face. Any other
     * callback resets it to zero.
     */
    private int stableFaceCount = 0;
    /**
     * Once true, processFrame drops every later frame, so at most one face bitmap is published.
     */
    private boolean faceCaptured = false;
    /**
     * Counts callbacks whose first face has score 0. It is never reset, so once forceCapture turns
     * on it stays on for this activity.
     */
    private int noScoreFaceCount = 0;
    private boolean forceCapture = false;

    //Gestión del botón back
    @Override
    public void onBackPressed() {
        // The cancel result travels in the same FaceDetectedEvent type, so receivers must check
        // the result code.
        DetectedEvent detectedEvent = new FaceDetectedEvent();
        detectedEvent.setResult(Activity.RESULT_CANCELED);
        //Notificar la cancelación del usuario
        EventBus.getDefault().post(detectedEvent);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // configureCamera sets a static flag before the CameraView is built below. The flag stays
        // set for any CameraView created later in the process.
        super.onCreate(savedInstanceState);
        //Configurar propiedades de la cámara
        configureCamera();

        //Establecer el layout de la actividad
        setContentView(R.layout.activity_norsavio_face);

        /*
         * Se crea la vista "camera" con un callback que se dispara cuando la cámara está
         * preparada. En esta implementación aprovechamos para iniciar la detección de caras.
         * Se obtiene también la vista de "face overlay" que pinta las caras detectadas.
         */
        cameraView = new CameraView(this, null, 0, new CameraStatusListener() {

            @Override
            public void onCameraReady() {
                startFaceDetection();
            }

        });
        faceOverlay = (FaceOverlayView) findViewById(R.id.faceOverlay);

        //Añadir el preview de la cámara al FrameLayout
        FrameLayout preview = (FrameLayout) findViewById(R.id.cameraViewContainer);
        // Clears the container so it holds only this CameraView.
        preview.removeAllViews();
        preview.addView(cameraView);

        //Configurar CameraView
        configureCameraView();
    }

    @Override
    protected void onPause() {
        super.onPause();
        //Detener la cámara
        if (cameraView != null) {
            cameraView.stop();
        }
    }

    @Override
    protected void onResume() {
        // onCreate always runs before onResume and assigns cameraView, so it is never null here.
        super.onResume();
        //Arrancar vista y actualizar rotación
        cameraView.start();
        // Recomputed on every resume because the display may have rotated while the activity was
        // paused.
        updateDisplayOrientation();
    }

    /**
     * Se configura el uso de la cámara que se va a utilizar. Con "CameraViewConfig.isForceCamera1 = true;"
     * la librería utiliza el tipo de cámara Camera1.
     */
    private void configureCamera() {
        //Establecer uso de Camera 1
        CameraViewConfig.isForceCamera1 = true;
    }

    /**
     * Obtener el listener de la detección de caras. Las caras detectadas se pintan en el
     * faceOverlay de la actividad, y se dispara un frameListener que se encarga de rellenar
     * un bitmap de cara cuando se detecta un rostro con "calidad". Cuando un rostro tiene la
     * suficiente calidad se inicia el procesamiento.
     *
     * @return el callback del face detection listener de la aplicación
     */
    private Camera.FaceDetectionListener createFaceDetectionListener() {
        return new Camera.FaceDetectionListener() {
            /**
             * Cada vez que se detecta una cara, la se pinta y se fija un contador de
             * caras estables. Cuando una cara es estable (y de calidad suficiente) tenemos
             * la captura activada y la correspondiente conversión del frame a bitmap.
             * @param faces array de caras que ha detectado la cámara
             * @param camera actual de la cámara
             */
            @Override
            public void onFaceDetection(Camera.Face[] faces, Camera camera) {
                //Pintar la cara detectada en el overlay
                faceOverlay.setFaces(faces);

                /*
                 * Forzar captura si los dispositivos no detectan correctamente el score, por defecto
                 * definimos 100 frames a partir de los cuales consideramos que definitivamente no detectan el score
                 */
                if (faces.length > 0 && faces[0].score == 0) {
                    // Only the first face's score is checked. With 100 as the limit, the 101st
                    // zero-score callback turns on forceCapture.
                    noScoreFaceCount++;
                    Log.w(logTag, "Num faces detected = " + faces.length + ", score = " + faces[0].score);

                    if (noScoreFaceCount > 100) {
                        forceCapture = true;
                    }
                }

                //Control del contador de caras estables
                synchronized (NorsaVioVerificationFaceActivity.this) {
                    // Exactly one face is required. Its score must be strictly above 30 unless
                    // forceCapture is set. Camera.Face scores run from 1 to 100.
                    if (faces.length == 1 && (faces[0].score > 30 || forceCapture)) {
                        stableFaceCount++;

                        //Se activa el capturador de frames cuando se dan 3 condiciones:
                            //1. Hay una cara detectada
                            //2. Se cumple con un mínimo establecido en score
                            //3. Se tienen un número de frames en el que aparece dicha cara
                        if (stableFaceCount > 20 && !faceCaptured) {
                            // Reached after 21 consecutive qualifying callbacks. Each further run
                            // of 21 installs a new frame listener until a face is captured.
                            Log.w(logTag, "Enable frame acquisition....");

                            //Se asigna un framelistener a la cámara
                            cameraView.setOnFrameListener(createFrameListener());
                            // After this reset, processFrame needs stableFaceCount of at least 3.
                            // Frames are therefore accepted only after three more qualifying
                            // callbacks.
                            stableFaceCount = 0;
                        }
                        // Si se pierde una cara se reinicia el contador
                    } else {
                        // Zero faces, several faces, or a low score without forceCapture all
                        // restart the count.
                        stableFaceCount = 0;
                    }
                }
            }
        };
    }

    /**
     * Creará el listener de los frames a modo de callback. Cuando se da una de las condiciones del
     * "face detection listener" se procesa el frame y se crea un Bitmap con formato JPEG. Si se ha
     * obtenido una cara con suficiente calidad mediante el "face detection listener", se añadirá
     * una imagen de la cara a los safeContainerBitmaps
     *
     * @return OnFrameListener el listener que procesa los frames para convertirlos a Bitmap
     */
    private CameraViewImpl.OnFrameListener createFrameListener() {
        return new CameraViewImpl.OnFrameListener() {
            /**
             * Método que procesa cada uno de los frames. Primero se convierte el frame a un
             * formato JPEG. Una vez sea está convertido se crea un Bitmap de Android para JPEG
             * con el Bitmap Factory. Finalmente, se llama a processFrame
             * @param data buffer byte array de la imagen obtenida por el frame listener
             * @param width parámetro de la imagen YUV
             * @param height parámetro de la imagen YUV
             * @param orientation es el grado de rotación de la captura de la cámara
             */
            @Override
            public void onFrame(byte[] data, int width, int height, int orientation) {
                /*
                 * Obtener el frame en Bitmap. Primero se transforma el frame en JPEG y se
                 * crea el Bitmap a partir del JPEG
                 */
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                // The frame bytes are read as NV21 of width x height. Null strides mean tightly
                // packed rows.
                YuvImage yuv = new YuvImage(data, ImageFormat.NV21, width, height, null);
                // Quality 100 over the whole frame, so the decoded bitmap keeps the full frame
                // size.
                yuv.compressToJpeg(new Rect(0, 0, width, height), 100, out);
                byte[] bytes = out.toByteArray();
                Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                // processFrame may recycle this bitmap through rotateBitmap, so it must not be
                // used after this call.
                processFrame(bitmap, orientation);
            }
        };
    }

    /**
     * Actualizar la orientación del display y su rotación. La orientación (landscape mode, portrait,
     * top to bottom, etc...) y la rotación.
     */
    private void updateDisplayOrientation() {
        displayRotation = ImageConverter.getDisplayRotation(this);
        displayOrientation = ImageConverter.getDisplayOrientation(displayRotation, 0);

        //Ajustar la orientación del face overlay a la del display
        if (faceOverlay != null) {
            faceOverlay.setDisplayOrientation(displayOrientation);
        }
    }

    /**
     * Activar la detección de caras. Si la detección de caras no está soportada o falla al
     * arrancar, se arranca el frame listener
     */
    private void startFaceDetection() {
        // IllegalArgumentException must be caught before RuntimeException, its superclass;
        // otherwise the catch would be unreachable and fail to compile. Both catch paths pass a
        // frame listener in place of the face-detection listener.
        try {
            Log.d(logTag, "Starting face detection...");
            cameraView.startFaceDetection(createFaceDetectionListener());
        } catch (IllegalArgumentException e) {
            stableFaceCount = 3;
            cameraView.startFaceDetection(createFrameListener());
            Log.d(logTag, "Face detection not supported");
        } catch (RuntimeException e) {
            stableFaceCount = 3;
            cameraView.startFaceDetection(createFrameListener());
            Log.d(logTag, "Exception starting face detection, trying again: " + e.getMessage());
        }
    }

    /**
     * Procesar un frame cuando tiene la rotación se obtiene la cara del bitmap y se comprueba si
     * realmente hay una cara estable de manera robusta. Una vez se tienen los datos se genera una
     * imagen con la imagen de la cara.
     * @param bitmap del frame
     * @param rotation de la imagen
     */
    private synchronized void processFrame(Bitmap bitmap, int rotation) {
        // Synchronized on the activity. Once faceCaptured is true, every frame is skipped.
        if (!faceCaptured) {
            Log.d(logTag, "Rotate bitmap. Resolution " + bitmap.getWidth() + " x " + bitmap.getHeight());

            //Rotar y reflejar el bitmap
            Bitmap rotatedBitmap = rotateBitmap(bitmap, 90);
            //Instanciar objeto FaceDetector de Android
            Bitmap mediaBitmap = rotatedBitmap.copy(Bitmap.Config.RGB_565, false);
            int width = mediaBitmap.getWidth();
            int height = mediaBitmap.getHeight();
            // An array of one means findFaces reports at most one face. FaceDetector only accepts
            // RGB_565 bitmaps, hence the copy above.
            FaceDetector.Face[] faces = new FaceDetector.Face[1];
            FaceDetector fd = new FaceDetector(width, height, faces.length);

            Log.d(logTag, "Find faces... " + System.currentTimeMillis());
            int nFound = fd.findFaces(mediaBitmap, faces);

            //Cuando se detecta una cara
            if (nFound > 0 && !faceCaptured && stableFaceCount >= 3) {
                // Set before cropping, so any frame waiting on the lock is skipped once it gets
                // in.
                faceCaptured = true;
                Log.d(logTag, "Face detected... " + System.currentTimeMillis());

                //Se obtienen los parámetros de la cara
                FaceDetector.Face face = faces[0];
                // there is at least one face.
                PointF faceMidPoint = new PointF();
                face.getMidPoint(faceMidPoint);
                float eyesDistance = face.eyesDistance();

                // We normalice to have the top left corner
                int left = (int) (faceMidPoint.x - 2 * eyesDistance);
                // The box is a square four eye distances wide, centred on the midpoint. Midpoint
                // (200, 300) with eyesDistance 50 gives left 100, top 200, width 200, height 200.
                int top = (int) (faceMidPoint.y - 2 * eyesDistance);
                int width2 = (int) (faceMidPoint.x + 2 * eyesDistance) - left;
                int height2 = (int) (faceMidPoint.y + 2 * eyesDistance) - top;

                //Rectángulo que contiene la cara
                Rect rect = new Rect(left, top, left + width2, top + height2);

                //Se ajusta el área de recorte a los límites del bitmap
                int cropLeft = rect.left;
                int cropTop = rect.top;
                int cropWidth = rect.right - cropLeft;
                int cropHeight = rect.bottom - cropTop;
                // A negative edge moves to 0 without shrinking the size. Left -20 with width 200
                // becomes left 0, width 200, unless that passes the right edge. In that case width
                // becomes bitmap width minus left.
                if (cropLeft < 0) cropLeft = 0;
                if (cropTop < 0) cropTop = 0;
                if (cropLeft + cropWidth > mediaBitmap.getWidth()) {
                    cropWidth = mediaBitmap.getWidth() - cropLeft;
                }
                if (cropTop + cropHeight > mediaBitmap.getHeight()) {
                    cropHeight = mediaBitmap.getHeight() - cropTop;
                }

                Log.d(logTag, "Crop face bitmap...");
                //Seleccionar el área que contiene la imagen facial
                Bitmap croppedFace = Bitmap.createBitmap(mediaBitmap, cropLeft,
                        cropTop, cropWidth, cropHeight);
                //Una vez obtenido el recorte se libera la memoria del bitmap intermedio
                mediaBitmap.recycle();
                // Published before finish so the receiver gets the face even though the activity
                // ends right after.
                publishFaceBitmap(croppedFace);

                //Una vez tenemos la cara se finaliza el activity (liberar todos los recursos)
                finish();
                Log.d(logTag, "Finish Face verification activity...");
            } else {
                //Abortar el proceso de captura de la cara
                faceCaptured = false;
            }
        }
    }

    /**
     * Método que gira y refleja una imagen dado un ángulo de rotación
     * @param source Bitmap original de la imagen
     * @param angle rotación en grados
     * @return La nueva imagen rotada
     */
    private Bitmap rotateBitmap(final Bitmap source, float angle) {
        //Rotar
        Matrix matrix = new Matrix();
        // preScale makes the mirror apply before the rotation. The image is flipped horizontally
        // in source coordinates, then rotated. At 90 degrees, width and height swap.
        matrix.postRotate(angle);
        //Simetría de la imagen
        matrix.preScale(-1,1);
        //Convertir el mapa de bits en una imagen
        Bitmap rotatedBitmap = Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(),
                matrix, true);
        //La memoria del bitmap de la imagen original se libera
        source.recycle();
        // source is recycled by now, so callers must use only the returned bitmap.
        return rotatedBitmap;
    }

    /**
     * Publicar la imagen de la cara capturada en un evento para que pueda recibirlo el
     * cliente correspondiente
     * @param bitmapCroppedFace bitmap con la cara recortada
     */
    private void publishFaceBitmap(final Bitmap bitmapCroppedFace) {
        //Lista con la imagen de la cara
        ArrayList<Bitmap> safeContainerBitmaps = new ArrayList<>();
        // The event always carries a list holding exactly one bitmap.
        safeContainerBitmaps.add(bitmapCroppedFace);
        BitmapFaceCapturedEvent faceEvent = new BitmapFaceCapturedEvent();
        faceEvent.setFaceBitmap(safeContainerBitmaps);
        //Enviar el bitmap con el evento
        EventBus.getDefault().post(faceEvent);
    }

    /**
     * Configurar CameraView. Se establece el flash de la cámara y la cámara principal. En este
     * caso no se utiliza flash y se establece la cámara frontal.
     */
    private void configureCameraView() {
        // onCreate assigns cameraView before calling this, so the check always passes there.
        if (cameraView != null) {
            //Se desactiva el flash de la cámara
            cameraView.setFlash(0);
            //La cámara frontal es la principal
            cameraView.setFacing(1);
            cameraView.setAutoFocus(true);
            cameraView.setFocusOnTouch(true);
            cameraView.setKeepScreenOn(true);
            cameraView.setAspectRatio(AspectRatio.of(16, 9), true);
            //No se aplicarán ratios de zoom
            cameraView.setZoomEnabled(false);
        }
    }
}
