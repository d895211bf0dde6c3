/*
 * Turns a FrameLayout into a document scanner that shows the back camera with a card-shaped
 * overlay, reads the machine-readable zone (MRZ) of each focused preview frame by OCR, and crops
 * face images from the card. The constructor runs initScanner to check permissions, load OpenCV
 * and copy the OCR data and face cascade to files; setCardType then opens the camera, sizes the
 * overlay and hands previewCallback to a CameraPreview. Each frame is converted to RGBA, rotated,
 * cropped to the card and its bottom MRZ strip, then sent to binarizeAndOcr or locateMrzBlock,
 * both ending in runOcr and parseMrz. A valid parse calls finishScan, which builds a PassportData
 * from currentDocument; passports go to the listener, while ID-card results wait in
 * pendingIdCardResult so later frames can add face crops before a second finishScan delivers them.
 */
package com.dramelin.cameralibrary;

import static android.content.ContentValues.TAG;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.hardware.Camera;
import android.os.Build;
import android.os.Environment;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.WorkerThread;

import com.googlecode.leptonica.android.Binarize;
import com.googlecode.leptonica.android.Pix;
import com.googlecode.leptonica.android.ReadFile;
import com.googlecode.leptonica.android.WriteFile;
import com.googlecode.tesseract.android.TessBaseAPI;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.regex.Pattern;

import org.opencv.android.LoaderCallbackInterface;
import org.opencv.android.OpenCVLoader;
import org.opencv.android.Utils;
import org.opencv.core.Core;
import org.opencv.core.CvType;
import org.opencv.core.Mat;
import org.opencv.core.MatOfPoint;
import org.opencv.core.MatOfRect;
import org.opencv.core.Rect;
import org.opencv.core.Size;
import org.opencv.imgproc.Imgproc;
import org.opencv.objdetect.CascadeClassifier;

import pl.droidsonroids.gif.GifTextView;

import androidx.core.app.ActivityCompat;
import loader.OpenCvLoaderCallback;
import app.range.MrzParser;
import app.range.ScanData;
import nfc.CameraPreview;
import nfc.LicenceClient;
import nfc.NfcSdkManager;
import nfc.NfcReadParser;
import nfc.PassportData;
import nfc.ResultCallback;
import records.IdCardData;
import records.PassportRecord;
import tr.gov.saglik.hayatevesigar.R;
import types.DateFields;
import types.MrzFormat;

@SuppressWarnings("all")

public class ProcessCamera extends FrameLayout {

    /**
     * Overlay inflated in setCardType and added above the camera preview at child index 1.
     */
    public FrameLayout scannerView = null;
    public Context context;
    public Camera camera;
    /**
     * Preview view built in setCardType; onPreviewFrame skips frames until its focused flag is
     * true.
     */
    public CameraPreview cameraHelper;
    public GifTextView cardGifView;
    /**
     * Frames that arrive while this is true are dropped; onPreviewFrame sets it at the start and
     * clears it on both the normal and the Throwable path.
     */
    public Boolean imageProcessorBusy = false;
    /**
     * Copy of the card crop from the latest processed frame; finishScan needs it non-null to build
     * a result and sets it to null in its finally block.
     */
    public Bitmap cardBitmap;
    /**
     * Result of the last MrzParser.parse call in parseMrz, kept even when invalid; finishScan
     * copies its fields.
     */
    public ScanData currentDocument;
    /**
     * runOcr only parses while this is null; finishScan fills it and sets it back to null in its
     * finally block.
     */
    public PassportData scanResult;
    public ResultCallback scanResultListener = null;
    public Activity hostActivity;
    /**
     * Width of the scan frame in screen pixels, about 90% of the screen width as computed in
     * setCardType.
     */
    public int cardWidth = 0;
    public int middleHeight = 0;
    /**
     * Card crop width in rotated-frame pixels, recomputed for each frame from cardWidth.
     */
    public int cropWidth = 0;
    // horizontal padding on the left and right of the scan frame
    public int sidePadding = 0;
    public int screenHeight = 0;
    public int screenWidth = 0;
    public Rect documentRect;
    public Rect bottomRect;
    public LinearLayout scannedFieldLayout;
    public LinearLayout mrzAreaLayout;
    /**
     * Base folder for OCR data; runOcr passes it to Tesseract, which reads
     * tessdata/OcrB.traineddata beneath it.
     */
    public final String nfcDataDirectory = Environment.getExternalStorageDirectory().toString() + "/NfcReadSDK/";
    public Bitmap faceImage = null;
    public DocumentType cardType = DocumentType.Passport;
    /**
     * Non-null while an ID-card result waits for its face images; this switches onPreviewFrame
     * from OCR to face search.
     */
    public PassportData pendingIdCardResult;
    public CascadeClassifier faceDetector;
    /**
     * Minimum face size in pixels, set once from the first image extractFaceImage sees (20% of its
     * height) and reused for every later image.
     */
    public int faceMinSize = 0;
    /**
     * Static, so it is shared by every instance; the reporting thread in finishScan stores the
     * last formatted birth date here and skips a report when the new date is already contained in
     * it.
     */
    public static String lastScannedDate = "nfcread";
    /**
     * Share of the card crop's height, measured from the bottom, that holds the MRZ; setCardType
     * sets it to 0.235 for passports and 0.4 for ID cards, and it stays 0 until then.
     */
    public double mrzHeightRatio = 0;
    public File cascadeFile;
    public int cropHeight = 0;
    public int previewWidth = 0;
    public int previewHeight = 0;
    /**
     * Height-to-width ratio of the scan frame; setCardType changes it to 0.647 for ID cards and
     * does not restore 0.704 when the type is later set to Passport.
     */
    public double aspectRatio = 0.704;
    /**
     * When false, an ID card with a pending result is delivered on the next frame without any face
     * search.
     */
    public boolean useFaceCrop = false;

    /**
     * A new engine is created and ended on every runOcr call.
     */
    public TessBaseAPI tesseract;
    public Camera.PreviewCallback previewCallback = new Camera.PreviewCallback() {

        @Override
        public void onPreviewFrame(byte[] data, Camera camera) {

            // A frame is processed only after the preview reports focus and no earlier frame is
            // still being processed.
            if (cameraHelper != null && cameraHelper.focused) {
                if (!imageProcessorBusy) {
                    Mat yuvMatrix = null;
                    Mat mat = null;
                    try {

                        setImageProcessorBusy(true);

                        // Scales the on-screen card width into frame pixels, then derives the crop
                        // height from aspectRatio. Example: screen 1080×2160, preview 1920×1080,
                        // cardWidth 972 gives cropWidth 972*1080/1080 = 972; since 2160 >= 1920,
                        // val = 972*0.704*1920/2160 ≈ 608.3, so cropHeight is 608.
                        cropWidth = Math.round(cardWidth * previewHeight / screenWidth);
                        double val = (screenHeight >= previewWidth) ? (cropWidth * aspectRatio * previewWidth / screenHeight) : (cropWidth * aspectRatio * screenHeight / previewWidth);
                        cropHeight = Math.round((int) (val));
                        // An NV21 buffer holds a full-resolution luma plane followed by
                        // interleaved chroma at half height, so it is loaded as one single-channel
                        // Mat with 1.5 times the preview height.
                        yuvMatrix = new Mat(new Size(previewWidth, previewHeight * 1.5), CvType.CV_8UC1);
                        yuvMatrix.put(0, 0, data);
                        mat = new Mat(new Size(previewWidth, previewHeight), CvType.CV_8UC4);
                        Imgproc.cvtColor(yuvMatrix, mat, Imgproc.COLOR_YUV2RGBA_NV21, 4);
                        // OpenCV rotate code 0 turns the image 90° clockwise, so the bitmap
                        // becomes previewHeight wide and previewWidth tall, matching a portrait
                        // screen.
                        Core.rotate(mat, mat, 0);
                        Bitmap bmp = null;
                        bmp = Bitmap.createBitmap(mat.cols(), mat.rows(), Bitmap.Config.ARGB_8888);
                        Utils.matToBitmap(mat, bmp);

                        // Takes a centred crop. With the numbers above the card starts at x =
                        // (1080-972)/2 = 54 and y = (1920-608)/2 = 656 and is 972×608.
                        Bitmap cardImage = Bitmap.createBitmap(bmp, Math.round(Math.abs(previewHeight - cropWidth) / 2), (previewWidth - cropHeight) / 2, cropWidth, cropHeight);
                        cardBitmap = Bitmap.createBitmap(cardImage);
                        // The MRZ strip is the bottom mrzHeightRatio of the card crop; for 608
                        // rows and 0.235 it starts at row (int)(608*0.765) = 465 and is 142 rows
                        // tall.
                        Bitmap mrzImage = Bitmap.createBitmap(cardImage, 0, (int) (cardImage.getHeight() * (1 - mrzHeightRatio)), cardImage.getWidth(), (int) (cardImage.getHeight() * mrzHeightRatio));


                        // After a first ID-card result exists, frames are used only for face
                        // images and are not OCR'd again.
                        if (cardType == DocumentType.IdCard && pendingIdCardResult != null) {
                            if(useFaceCrop) {
                               // Clearing frontImage makes the check below rerun extractFaceImage
                               // on every frame, so the front image follows the latest frame; when
                               // no face is found there, the field faceImage keeps its earlier
                               // value.
                               pendingIdCardResult.frontImage =null;

                                // This local shadows the field: findFaceRegion's wider crop
                                // becomes backImage, while extractFaceImage's tighter crop, stored
                                // in the field, becomes frontImage.
                                Bitmap faceImage = findFaceRegion(ProcessCamera.this, cardImage);
                                if (pendingIdCardResult.frontImage == null) {
                                    extractFaceImage(ProcessCamera.this, cardImage);
                                    pendingIdCardResult.frontImage = ProcessCamera.this.faceImage;
                                }

                                // A found region completes the ID card at once; otherwise
                                // findFaceRegion counts the attempt and completes it by itself
                                // after 140 misses.
                                if (faceImage != null) {
                                    pendingIdCardResult.backImage = faceImage;
                                    faceSearchAttempts = 0;
                                    cardGifView.setVisibility(View.GONE);
                                    finishScan();
                                }
                            } else {
                                finishScan();
                            }
                        } else {

                            // Updates the field faceImage from the whole card crop before OCR, so
                            // finishScan can use it as the front image.
                            extractFaceImage(ProcessCamera.this, cardBitmap);
                            try {
                                // Small frames, or any non-passport type, go straight to
                                // binarization of the fixed strip. Example: 1280×720 = 921,600
                                // pixels takes binarizeAndOcr, while a passport at 1920×1080 =
                                // 2,073,600 goes to locateMrzBlock.
                                if (previewWidth * previewHeight <= 1200000 || cardType != DocumentType.Passport) {
                                    binarizeAndOcr(mrzImage);
                                } else {
                                    locateMrzBlock(mrzImage);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        setImageProcessorBusy(false);
                        yuvMatrix.release();
                    } catch (Throwable e) {
                        e.printStackTrace();

                        setImageProcessorBusy(false);
                    } finally {
                        if (yuvMatrix != null) yuvMatrix.release();
                        if (mat != null) mat.release();
                    }
                }
            }
        }
    };
    /**
     * Frames tried by findFaceRegion since the last reset; set to 0 when a face crop is delivered
     * or after the 140th attempt.
     */
    public int faceSearchAttempts = 0;

    /**
     * The context is cast to Activity, so any other context type makes construction throw
     * ClassCastException; the camera is not opened here but in setCardType.
     */
    public ProcessCamera(Context context) {
        super(context);
        this.context = context;
        this.hostActivity = (Activity) context;
        this.scanResultListener=null;
        initScanner();
    }



    /**
     * Searches the card for the face box and returns an enlarged crop around it, or null. The
     * guide GIF is shown for the first 50 attempts and hidden after that; on exactly the 140th
     * attempt the whole card becomes backImage and the scan is finished. A failed search,
     * including one where faceDetector is null or the crop does not fit, increments
     * faceSearchAttempts.
     */
    public static Bitmap findFaceRegion(ProcessCamera processCamera, Bitmap inoutDoc) {
        Bitmap output = null;
        if (processCamera.faceSearchAttempts < 50) {
            if (processCamera.cardGifView.getVisibility() != View.VISIBLE)
                processCamera.cardGifView.setVisibility(View.VISIBLE);
        } else {
            if (processCamera.cardGifView.getVisibility() != View.GONE)
                processCamera.cardGifView.setVisibility(View.GONE);
        }
        if (processCamera.faceSearchAttempts == 140) {
            processCamera.pendingIdCardResult.backImage = inoutDoc;
            processCamera.faceSearchAttempts = 0;
            processCamera.cardGifView.setVisibility(View.GONE);
            processCamera.finishScan();
        } else {
            org.opencv.core.Mat sourceMat = new org.opencv.core.Mat();
            org.opencv.core.Mat grayMat = new org.opencv.core.Mat();
            Utils.bitmapToMat(inoutDoc, sourceMat);
            Utils.bitmapToMat(inoutDoc, grayMat);
            Imgproc.cvtColor(grayMat, grayMat, Imgproc.COLOR_RGBA2GRAY);
            MatOfRect faces = new MatOfRect();
            if (processCamera.faceDetector != null) {
                // The minimum face size is 35% of the image height, stricter than the 20% used in
                // extractFaceImage.
                float minSize = sourceMat.rows() * 0.35f;
                int faceMinimumSize = 0;
                if (Math.round(minSize) > 0) {
                    faceMinimumSize = Math.round(minSize);
                }
                // Runs on the grayscale copy with scale step 1.1, at least 2 neighbours, and no
                // maximum size (an empty Size).
                processCamera.faceDetector.detectMultiScale(grayMat, faces, 1.1, 2, 2, new Size(faceMinimumSize, faceMinimumSize), new Size());
                Rect faceRect = null;
                List<Rect> facesList = faces.toList();
                // Later matches overwrite earlier ones, so the last face whose x to width ratio
                // lies strictly between 0.3 and 1.0 is used.
                for (Rect face : facesList) {
                    double biggest = face.x / (double) face.width;
                    if (biggest > 0.3 && biggest < 1.0) {
                        faceRect = face;
                    }
                }

                if (faceRect != null) {
                    // Grows the box to 10% of the face width on the left and one face height
                    // above, 3.4 face widths wide and 2.2 face heights tall. Example: face x=40,
                    // y=100, w=80, h=90 gives the rectangle (32, 10, 272, 198).
                    int width0 = (int) (faceRect.tl().x - ((faceRect.br().x - faceRect.tl().x) * 0.1));
                    int height0 = (int) (faceRect.tl().y - (faceRect.br().y - faceRect.tl().y));
                    int width1 = (int) (faceRect.br().x - faceRect.tl().x + ((faceRect.br().x - faceRect.tl().x) * 2.4));
                    int height1 = (int) ((faceRect.br().y - faceRect.tl().y) * 2.2);
                    // Only the left and top edges are checked here; a crop past the right or
                    // bottom edge makes submat throw, which is caught and counted as a miss.
                    if (width0 >= 0 && height0 >= 0 && width1 >= 0 && height1 >= 0) {
                        try {
                            Rect faceCut = new Rect(width0, height0, width1, height1);
                            Mat im_crop = new Mat();
                            im_crop = sourceMat.submat(faceCut);
                            Bitmap faceBmp = Bitmap.createBitmap(im_crop.width(),im_crop.height(), Bitmap.Config.ARGB_8888);
                            Utils.matToBitmap(im_crop, faceBmp);
                            return faceBmp;
                        } catch (Throwable e) {
                            e.printStackTrace();
                            output = null;
                        }
                    }
                }
            }
            processCamera.faceSearchAttempts++;
        }
        return output;
    }

    /**
     * Detects faces on the RGBA card image and keeps a crop around the first one in the field
     * faceImage, which it also returns. The crop starts 10% of the face width left and 35% of its
     * height above, and is 1.2 widths by 1.55 heights; for a face at (50, 60) of size 100×100 that
     * is (40, 25, 120, 155). Returns null and leaves the field unchanged when no face is found or
     * the crop fails.
     */
    public static Bitmap extractFaceImage(ProcessCamera processCamera, Bitmap inoutCardImage) {
        org.opencv.core.Mat source = new org.opencv.core.Mat();
        Utils.bitmapToMat(inoutCardImage, source);
        MatOfRect faces = new MatOfRect();
        if (processCamera.faceDetector != null) {
            if (processCamera.faceMinSize == 0) {
                float minSize = source.rows() * 0.2f;
                if (Math.round(minSize) > 0) {
                    processCamera.faceMinSize = Math.round(minSize);
                }
            }
            processCamera.faceDetector.detectMultiScale(source, faces, 1.1, 2, 2, new Size(processCamera.faceMinSize, processCamera.faceMinSize), new Size());
        }
        Rect[] facesArray = faces.toArray();
        if (facesArray.length > 0) {
            int width0 = (int) (facesArray[0].tl().x - ((facesArray[0].br().x - facesArray[0].tl().x) * 0.1));
            int height0 = (int) (facesArray[0].tl().y - ((facesArray[0].br().y - facesArray[0].tl().y) * 0.35));
            int width1 = (int) (facesArray[0].br().x - facesArray[0].tl().x + ((facesArray[0].br().x - facesArray[0].tl().x) * 0.2));
            int height1 = (int) (facesArray[0].br().y - facesArray[0].tl().y + ((facesArray[0].br().y - facesArray[0].tl().y) * 0.55));
            if (width0 >= 0 && height0 >= 0 && width1 >= 0 && height1 >= 0) {
                try {

                    Rect faceCut = new Rect(width0, height0, width1, height1);
                    Mat im_crop = new Mat();
                    im_crop = source.submat(faceCut);
                    processCamera.faceImage = Bitmap.createBitmap(im_crop.width(), im_crop.height(), Bitmap.Config.ARGB_8888);
                    Utils.matToBitmap(im_crop, processCamera.faceImage);
                    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                    processCamera.faceImage.compress(Bitmap.CompressFormat.JPEG, 90, bytes);
                    Log.d(TAG, "findFaceInDocument: " + facesArray.length);
                    return processCamera.faceImage;

                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
        }
        return null;
    }

    /**
     * Fixes common OCR confusions by position in the 44-character second line of a passport MRZ:
     * positions 10–12 (nationality) become letters, 13–19 and 21–27 (dates with check digits) and
     * 42–43 become digits, position 20 maps H to M and 7 to F, and for country "TUR" O becomes 0
     * in 28–41. A line shorter than 44 characters makes substring throw, which parseMrz catches.
     */
    public final String correctMrzLine(String mrzLine, String country) {
        if (mrzLine != null) {
            mrzLine = mrzLine.replace(mrzLine.substring(10, 13), digitsToLetters(mrzLine.substring(10, 13)));
            mrzLine = mrzLine.replace(mrzLine.substring(13, 20), lettersToDigits(mrzLine.substring(13, 20)));
            mrzLine = mrzLine.substring(0, 20) + mrzLine.substring(20, 21).replace("H", "M").replace("7", "F") + mrzLine.substring(21);
            mrzLine = mrzLine.replace(mrzLine.substring(21, 28), lettersToDigits(mrzLine.substring(21, 28)));

            if (country != null) {
                if ("TUR".equals(country)) {
                    mrzLine = mrzLine.replace(mrzLine.substring(28, 42), mrzLine.substring(28, 42).replace("O", "0"));
                }
            }
            mrzLine = mrzLine.replace(mrzLine.substring(42, 44), lettersToDigits(mrzLine.substring(42, 44)));
        }
        return mrzLine;
    }


    /**
     * Sets up only when storage and camera permissions are all granted; otherwise it requests them
     * with code 123 and returns, leaving faceDetector null and no OCR data copied.
     */
    public final void initScanner() {
        String[] permissions = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
        if ((getContext().checkSelfPermission(permissions[0]) == PackageManager.PERMISSION_GRANTED) && (getContext().checkSelfPermission(permissions[1]) == PackageManager.PERMISSION_GRANTED)
                && (getContext().checkSelfPermission(permissions[2]) == PackageManager.PERMISSION_GRANTED)) {
            Context context = getContext();
            if (hostActivity != null && !hostActivity.isFinishing()) {
                hostActivity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            }

            //openCV
            OpenCvLoaderCallback loaderCallback = new OpenCvLoaderCallback(context);
            // initDebug tries to load the OpenCV native libraries bundled with the app; if that
            // fails, loading is started asynchronously for version 4.1.0, and otherwise the
            // callback is told about success right away.
            if (!OpenCVLoader.initDebug()) {
                OpenCVLoader.initAsync("4.1.0", context, loaderCallback);
            } else {
                loaderCallback.onManagerConnected(LoaderCallbackInterface.SUCCESS);
            }



            setImageProcessorBusy(false);

            // Tesseract's init takes the parent folder and looks for a tessdata subfolder, so both
            // levels are created.
            String[] pth = {nfcDataDirectory, nfcDataDirectory + "tessdata/"};

            for (String path : pth) {
                File dir = new File(path);
                if (!dir.exists()) {
                    dir.mkdirs();
                }
            }

            // The training data is copied from assets only when the file is not there yet; an
            // existing file is reused as is.
            File file = new File(nfcDataDirectory + "tessdata/OcrB.traineddata");
            if (!file.exists()) {
                try (InputStream inFile = getContext().getAssets().open("tessdata/OcrB.traineddata");
                     OutputStream outFile = new FileOutputStream(nfcDataDirectory + "tessdata/OcrB.traineddata")) {
                    byte[] buffer = new byte[1024];
                    int length;
                    while ((length = inFile.read(buffer)) > 0){
                        outFile.write(buffer, 0, length);
                    }
                    inFile.close();
                    outFile.close();
                } catch (IOException e) {
                    e.printStackTrace();
                    Log.e("SDK", "createFileLocation Was unable to copy OcrB.traineddata" + e.toString());
                }
            }

            try {
                // CascadeClassifier loads from a file path, so the raw cascade resource is written
                // to an app-private file on every call before loading.
                InputStream is = getContext().getResources().openRawResource(tr.gov.saglik.hayatevesigar.R.raw.lbpcascade_frontalface);
                File cascadeDir = getContext().getDir("cascade", Context.MODE_PRIVATE);
                cascadeFile = new File(cascadeDir, "lbpcascade_frontalface.xml");
                FileOutputStream os = new FileOutputStream(cascadeFile);
                byte[] buffer = new byte[4096];
                int bytesRead;
                while ((bytesRead = is.read(buffer)) != -1) {
                    os.write(buffer, 0, bytesRead);
                }
                is.close();
                os.close();

                faceDetector = new CascadeClassifier(cascadeFile.getAbsolutePath());
                // An empty classifier means the file did not load; faceDetector is set to null so
                // the face steps skip detection.
                if (faceDetector.empty()) {
                    Log.e("jdoe", "Failed to load cascade classifier");
                    faceDetector = null;
                } else
                    Log.i("jdoe", "Loaded cascade classifier from " + cascadeFile.getAbsolutePath());

                cascadeDir.delete();

            } catch (Throwable e) {
                e.printStackTrace();
            }
        } else {
            if (hostActivity != null && !hostActivity.isFinishing()) {
                ActivityCompat.requestPermissions(hostActivity, permissions, 123);
            }
        }
    }



    /**
     * Runs OCR on the image with the MRZ alphabet only and page segmentation mode 3 (automatic).
     * Parsing runs only when mean confidence exceeds 30 and the trimmed text has at least 88
     * characters, the length of two 44-character passport lines; finishScan follows only when the
     * parsed document is valid. A null text makes length() throw, which the outer catch handles.
     */
    @WorkerThread
    public final void runOcr(Bitmap bmp) {
        try {
            tesseract = new com.googlecode.tesseract.android.TessBaseAPI();
            tesseract.init(nfcDataDirectory, "OcrB");
            tesseract.setVariable("tessedit_char_whitelist", "ABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789<");
            tesseract.setVariable("tessedit_char_blacklist", "!@#$%^&*()_+=-[]}{;:'\\\"\\\\|~`,./>?");
            tesseract.setPageSegMode(3);
            tesseract.setImage(bmp);
            String rawResult = tesseract.getUTF8Text();
            rawResult = rawResult != null ? rawResult.trim() : null;
            Log.d("OPENCV", "\n rawResult: " + rawResult);
            int meanConfidence = tesseract.meanConfidence();

            if (meanConfidence > 30 && rawResult.length() > 87) {
                try {
                    if (scanResult == null) {
                        String mrzResult = parseMrz(rawResult);
                        if (mrzResult != null) {
                            Log.d("OPENCV", "\n rawResult: " + currentDocument.toString());
                            if (currentDocument.isValid())
                                finishScan();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            tesseract.end();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (tesseract != null) tesseract.end();
        }
    }

    /**
     * Finds MRZ lines in the OCR text and returns them joined by newlines when MrzParser accepts
     * them, otherwise null. Blank lines, carriage returns and spaces are removed first. A header
     * line that is the last line makes lines[i + 1] throw, which the outer catch turns into null.
     */
    public final String parseMrz(String rawResult) {
        String nameLine = "";
        String line1 = "";
        String line2 = "";
        try {
            rawResult = rawResult.replaceAll("(?m)^[ \t]*\r?\n", "").replaceAll("\\r", "").replaceAll(" ", "");
            String[] lines = rawResult.split("\n");


            for (int i = 0; i < lines.length; i++) {
                // By operator precedence this reads: (contains P and "<<") or (contains "P<" and
                // is at least 44 long and there are at least two lines).
                if (lines[i].contains("P") && lines[i].contains("<<") || lines[i].contains("P<") && lines[i].length() >= 44 && lines.length >= 2) {
                    if (lines[i].indexOf("P") + 44 <= lines[i].length()) {
                        // The first line is the 44 characters starting at the first P; the three
                        // characters two places after that P (the issuing code) become the key
                        // searched for in the next line.
                        nameLine = lines[i].substring(lines[i].indexOf("P"), lines[i].indexOf("P") + 44);
                        nameLine = digitsToLetters(nameLine);
                        line1 = nameLine;
                        nameLine = digitsToLetters(lines[i].substring(lines[i].indexOf("P") + 2, lines[i].indexOf("P") + 5));
                    }
                        if (lines[i + 1].contains(nameLine) && lines[i + 1].length() >= 44) {
                            // The key is expected at positions 10–12 of the second line, so the
                            // line is cut from 10 before it to 34 after it, 44 characters in all,
                            // then corrected by position.
                            line2 = correctMrzLine(lines[i + 1].substring(lines[i + 1].indexOf(nameLine) - 10, lines[i + 1].indexOf(nameLine) + 34), nameLine);
                            try {
                                currentDocument = MrzParser.parse(line1 + "\n" + line2);
                                if (currentDocument.isValid()) {
                                    return line1 + "\n" + line2;
                                } else {
                                    // When the first parse fails, O is turned into 0 in the first
                                    // 10 characters (the document number and its check digit) and
                                    // the text is parsed once more.
                                    String ogrenciNoFix = line2.substring(0, 10).replaceAll("O", "0");
                                    String mrzFinal = line2.replace(line2.substring(0, 10), ogrenciNoFix);

                                    currentDocument = MrzParser.parse(line1 + "\n" + mrzFinal);
                                    if (currentDocument.isValid()) {
                                        return line1 + "\n" + mrzFinal;
                                    } else
                                        return null;
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                return null;
                            }
                        } else if (lines[i + 1].length() >= 44) {
                            line2 = lines[i + 1].substring(0, 44);
                            line2 = line2.replace(line2.substring(0, 10), line2.substring(0, 10).replaceAll("O", "0"));
                            line2 = line2.replace(line2.substring(10, 13), digitsToLetters(line2.substring(10, 13)));
                            String mrzFull44 = line1 + "\n" + line2;
                            currentDocument = MrzParser.parse(mrzFull44);
                            if (currentDocument.isValid() && Pattern.matches("[A-Z0-9<]{10}",line2.substring(0,10))) {
                                return mrzFull44;
                            } else {
                                return null;
                            }
                        }


                }


                // Same search for a three-line, 30-character ID card whose first line starts at I;
                // a match continues into the checks below, and an empty line1 or line2 moves on to
                // the next line.
                if (lines[i].contains("I") && lines[i].contains("<<") || lines[i].contains("I<") && lines[i].length() < 44 && lines.length >= 3) {
                    if (lines[i].indexOf("I") + 30 <= lines[i].length()) {
                        line1 = lines[i].substring(lines[i].indexOf("I"), lines[i].indexOf("I") + 30);
                        nameLine = digitsToLetters(lines[i].substring(lines[i].indexOf("I") + 2, lines[i].indexOf("I") + 5));
                    }
                    if (lines[i + 1].contains(nameLine) && lines[i + 1].length() >= 30) {
                        if (lines[i + 1].indexOf(nameLine) + 15 <= lines[i + 1].length()) {
                            // In this layout the key sits at positions 15–17 of the second line,
                            // so the cut runs from 15 before it to 15 after. Example: a key found
                            // at index 20 gives substring(5, 35).
                            line2 = lines[i + 1].substring(lines[i + 1].indexOf(nameLine) - 15, lines[i + 1].indexOf(nameLine) + 15);
                            if (line2 != null) {
                                // Positions 0–6 and 8–14 hold dates with their check digits and
                                // position 29 holds a check digit, so letters there are turned
                                // into digits.
                                String line2Date = lettersToDigits(line2.substring(0, 7));
                                line2 = line2.replace(line2.substring(0, 7), line2Date);
                                String line2DateExp = lettersToDigits(line2.substring(8, 15));
                                line2 = line2.replace(line2.substring(8, 15), line2DateExp);
                                String line2Sex = lettersToDigits(line2.substring(29, 30));
                                line2 = line2.substring(0, 29) + line2Sex;
                            }
                        }
                    } else if (lines[i + 1].length() >= 30) {
                        line2 = lines[i + 1].substring(0, 30);
                        String line2NationOld = line2.substring(15, 18);
                        line2 = line2.replace(line2NationOld, digitsToLetters(line2NationOld));
                    }
                    if (line1.equals("") || line2.equals("")) {
                        continue;
                    } else if (lines[i + 2].length() >= 30) {
                        String line3 = lines[i + 2].substring(0, 30);
                        String mrzFull = line1 + "\n" + line2 + "\n" + line3;
                        currentDocument = MrzParser.parse(mrzFull);
                        if (currentDocument.isValid()) {
                            return mrzFull;
                        } else
                            return null;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Upscales the strip 1.5 times without filtering (972×142 becomes 1458×213), binarizes it with
     * Leptonica's Otsu adaptive threshold on 32×32 tiles, smoothing 2×2 and score fraction 0.1,
     * then runs OCR.
     */
    public void binarizeAndOcr(Bitmap input) {
        Bitmap mrzImage=input;

        Bitmap scaleBitmap = Bitmap.createScaledBitmap(Bitmap.createBitmap(mrzImage), (int) (mrzImage.getWidth() * 1.5), (int) (mrzImage.getHeight() * 1.5), false);



        Pix pix = ReadFile.readBitmap(scaleBitmap);
        Pix bimage = Binarize.otsuAdaptiveThreshold(pix, 32, 32, 2, 2, 0.1F);
        Bitmap bOut = WriteFile.writeBitmap(bimage);
        runOcr(bOut);
    }




    /**
     * Vibrates for 100 ms, then works in one of two ways. With a pending ID-card result it stops
     * the camera and delivers that result. Otherwise it builds scanResult from currentDocument and
     * cardBitmap; passports are delivered at once, and ID cards whose backImage is unset are kept
     * as pendingIdCardResult for the face stage. Exceptions are only logged, and the finally block
     * always clears cardBitmap and scanResult.
     */
    public void finishScan() {
        try {

            Vibrator vibrator = (Vibrator) getContext().getSystemService(Context.VIBRATOR_SERVICE);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // VibrationEffect exists only from API 26; older devices use the plain duration
                // overload.
                vibrator.vibrate(VibrationEffect.createOneShot(100, VibrationEffect.DEFAULT_AMPLITUDE));
            } else {
                vibrator.vibrate(100);
            }

            if (pendingIdCardResult != null) {
                stopCamera();
                // Results are delivered only when NfcReadParser.getInstance() is non-null and has
                // nfcEnabled. If scanResultListener is null, the exception is caught below and the
                // result is not delivered.
                if(NfcReadParser.getInstance()!=null && NfcReadParser.getInstance().nfcEnabled){
                    scanResultListener.onResult(pendingIdCardResult);
                }
                pendingIdCardResult = null;
            } else {
                if (currentDocument != null && cardBitmap != null) {

                    scanResult = new PassportData();
                    if (faceImage != null) {
                        scanResult.frontImage = faceImage;
                    }
                    scanResult.nameLine = currentDocument.nameLine.toString();
                    scanResult.docNumber = currentDocument.docNumber;
                    scanResult.secondaryName = currentDocument.secondaryName;
                    scanResult.personalNumber= currentDocument.personalNumber;
                    // The character class also contains ( and ), so digits, parentheses, '<' and
                    // the punctuation . , ? ! are all removed.
                    scanResult.validityNote = currentDocument.validityNote.replaceAll("[.,?!(0-9)<]", "");
                    scanResult.photoRef = currentDocument.photoRef.replaceAll("[.,?!(0-9)<]", "");
                    scanResult.docBirth = formatDate(currentDocument.birthDate);
                    scanResult.docExpiry = formatDate(currentDocument.expiryDate);
                    scanResult.givenNames = currentDocument.getGivenNames();
                    scanResult.mrzLine = currentDocument.mrzLine.toString();
                    // issuingState is read through the subtype that matches the MRZ format; other
                    // formats leave it unset.
                    if (currentDocument.format == MrzFormat.PASSPORT) {
                        scanResult.issuingState = ((PassportRecord) currentDocument).issuingState;
                    }
                    if (currentDocument.format == MrzFormat.MRTD_TD1) {
                        scanResult.issuingState = ((IdCardData) currentDocument).issuingState;
                    }
                    // The usage report runs on a separate thread so the network call does not
                    // block the preview thread.
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            String lastSavedDate=formatDate(currentDocument.birthDate);

                            // Reports only when given names are present and this birth date is not
                            // already contained in the last one stored; the initial value
                            // "nfcread" contains no date, so the first scan is reported.
                            if(currentDocument.getGivenNames()!=null && !lastScannedDate.contains(lastSavedDate)) {
                                lastScannedDate=lastSavedDate;

                                // Report the scan to the licence client
                                NfcSdkManager licence= NfcSdkManager.getInstance();
                                ScanMode scanMode = ScanMode.OCR_NFC;
                                try {
                                    LicenceClient.getInstance((Context) licence.context).fetchCount("", scanMode);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }

                        }
                    }
                    ).start();
                    // A passport is finished here: the camera is released before the result is
                    // passed on.
                    if (cardType == DocumentType.Passport) {
                        stopCamera();
                        if(NfcReadParser.getInstance()!=null && NfcReadParser.getInstance().nfcEnabled) {
                            scanResultListener.onResult(scanResult);
                        }
                    }
                    if (cardType == DocumentType.IdCard) {
                        if (scanResult.backImage == null) {
                            // Keeping the result turns later frames into face search, and the next
                            // finishScan delivers this object.
                            pendingIdCardResult = scanResult;
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            cardBitmap = null;
            scanResult = null;
        }
    }

    /**
     * Sets the per-type constants, opens the camera and lays out the overlay to match the scan
     * frame. A null type uses the passport MRZ ratio. If no camera can be opened, the views are
     * not built and frames never arrive.
     */
    public void setCardType(DocumentType vizeType) {
        this.cardType = vizeType;
        double cardWidthConstant=472.44094488;
        if (vizeType == null) {
            mrzHeightRatio = 0.235;
        } else {
            try {
                switch (vizeType) {
                    case IdCard:
                        cardWidthConstant=321.25984252;
                        mrzHeightRatio = 0.4;
                        aspectRatio=0.647;

                        break;
                    case Passport:
                    default:
                        mrzHeightRatio = 0.235;
                        break;
                }
            }catch(Exception e){
                e.printStackTrace();
                mrzHeightRatio = 0.235;
            }
        }
        double whRatio = aspectRatio;
        try {
            camera = getCameraInstance();
            if (camera != null) {
                scannerView = (FrameLayout) ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.scanner_view, null);
                cameraHelper = new CameraPreview(context, camera, previewCallback);
                cardGifView = (GifTextView) scannerView.findViewById(R.id.cardGif);

                WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
                DisplayMetrics metrics = new DisplayMetrics();
                wm.getDefaultDisplay().getMetrics(metrics);

                screenHeight = metrics.heightPixels;//get height of screen
                screenWidth = metrics.widthPixels;//get width of screen
                android.hardware.Camera.Size previewSize = cameraHelper.getMaxPreviewResolution();
                Log.d(TAG, "mCamera previewSize height" + previewSize.width + "width" + previewSize.height);

                previewWidth = previewSize.width;
                previewHeight = previewSize.height;
                // The constant cancels out, so the width is 90% of the screen width however the
                // type is set; 1080 pixels gives 972.
                cardWidth = (int) ((screenWidth / cardWidthConstant) * 0.9 * cardWidthConstant);
                // The overlay's middle height scales the frame's screen height by the
                // screen-to-preview size ratio. Example: 972*0.704*2160/1920 ≈ 769.8, so 769.
                middleHeight = (int) ((screenHeight > previewWidth) ? (cardWidth * whRatio * screenHeight / previewWidth) : (cardWidth * whRatio * previewWidth / screenHeight));

                RelativeLayout middleView = (RelativeLayout) scannerView.findViewById(R.id.middle);
                ViewGroup.LayoutParams layoutParams = middleView.getLayoutParams();
                layoutParams.height = middleHeight;
                middleView.setLayoutParams(layoutParams);
                middleView.setVisibility(View.VISIBLE);
                // The top band takes half of what is left of the preview's long side: (1920-769)/2
                // = 575.
                int floatingTextHeight=(previewWidth - middleHeight) / 2;
                RelativeLayout topView = (RelativeLayout) scannerView.findViewById(R.id.top);
                ViewGroup.LayoutParams topViewLayoutParams = topView.getLayoutParams();
                topViewLayoutParams.height = floatingTextHeight;
                topView.setLayoutParams(topViewLayoutParams);

                scannedFieldLayout = (LinearLayout) scannerView.findViewById(R.id.scannedField);
                ViewGroup.LayoutParams surfaceViewLayoutParams = scannedFieldLayout.getLayoutParams();
                surfaceViewLayoutParams.height = middleHeight;

                mrzAreaLayout = (LinearLayout) scannerView.findViewById(R.id.mrzArea);
                ViewGroup.LayoutParams mrzLayoutParams = mrzAreaLayout.getLayoutParams();
                // The MRZ guide takes the same share of the frame as the crop in onPreviewFrame:
                // 769*0.235 gives 180.
                mrzLayoutParams.height = (int) (middleHeight * mrzHeightRatio);
                mrzAreaLayout.setLayoutParams(mrzLayoutParams);

               if (screenWidth < cardWidth) {
                    cardWidth = screenWidth;
                    sidePadding = 0;
                    surfaceViewLayoutParams.width = cardWidth;
                } else {
                   // Padding is measured against the preview's short side: (1080-972)/2 = 54, and
                   // the bottom view receives half of that, 27, on each side.
                   sidePadding = (previewHeight - cardWidth) / 2;
                   surfaceViewLayoutParams.width = cardWidth;
               }

                scannedFieldLayout.setLayoutParams(surfaceViewLayoutParams);

                RelativeLayout bottomView = (RelativeLayout) scannerView.findViewById(R.id.bottom);
                bottomView.setPadding(sidePadding / 2, 0, sidePadding / 2, 0);

                // The preview fills the layout at index 0 and the overlay sits above it at index 1
                // with the same layout params; addViewInLayout adds them without asking for a new
                // layout pass.
                addViewInLayout(cameraHelper, 0, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
                addViewInLayout(scannerView, 1, cameraHelper.getLayoutParams());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reuses the open camera if there is one, else opens the back-facing camera; returns null when
     * opening throws, for example when another app holds the camera.
     */
    private Camera getCameraInstance() {
        Camera c = null;
        try {
            if (camera == null) {
                c = Camera.open(Camera.CameraInfo.CAMERA_FACING_BACK);
            } else {
                c = camera;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return c;
    }

    private void setImageProcessorBusy(boolean p_bool) {
        this.imageProcessorBusy = p_bool;
    }

    /**
     * Replaces digits that look like letters, for fields that must be alphabetic: 0→O, 1 and 7→T,
     * 2→Z, 3→E, 4→A, 5→S, 6→G, 8→B, and 9 is removed. Example: "TU2" becomes "TUZ".
     */
    public final String digitsToLetters(String mrzString) {
        String out = mrzString;
        out = out.replaceAll("0", "O");
        out = out.replaceAll("1", "T");
        out = out.replaceAll("2", "Z");
        out = out.replaceAll("3", "E");
        out = out.replaceAll("4", "A");
        out = out.replaceAll("5", "S");
        out = out.replaceAll("6", "G");
        out = out.replaceAll("7", "T");
        out = out.replaceAll("8", "B");
        out = out.replaceAll("9", "");

        return out;
    }

    /**
     * Parses the year, month and day as yy/MM/dd and returns yyyy-MM-dd; SimpleDateFormat resolves
     * a two-digit year within 80 years before and 20 years after the current time, and its default
     * lenient mode rolls out-of-range values over instead of failing. Unparsable fields fall back
     * to the raw values joined by dashes.
     */
    public final String formatDate(DateFields date) {
        SimpleDateFormat sdf = new SimpleDateFormat("yy/MM/dd");
        Date convertedDate;
        try {
            convertedDate = sdf.parse(date.year + "/" + date.month + "/" + date.day);
            SimpleDateFormat sdfout = new SimpleDateFormat("yyyy-MM-dd");
            return sdfout.format(convertedDate);
        } catch (ParseException e) {
            e.printStackTrace();
            return date.year + "-" + date.month + "-" + date.day;
        }
    }

    /**
     * Reverse of digitsToLetters for numeric fields, using literal replacement: O and D→0, Z→2,
     * T→1, B→8. Example: "T9O5Z" becomes "19052".
     */
    public final String lettersToDigits(String mrzString) {
        String out = mrzString;
        out = out.replace("O", "0");
        out = out.replace("Z", "2");
        out = out.replace("T", "1");
        out = out.replace("B", "8");
        out = out.replace("D", "0");
        return out;
    }

    /**
     * The callback is removed before release so no frame reaches a released camera; setting the
     * field to null lets getCameraInstance open a fresh camera later, and a second call does
     * nothing.
     */
    public void stopCamera() {
        if (camera != null) {
            Log.d(TAG, "cameraStop: ");
            camera.stopPreview();
            camera.setPreviewCallback(null);
            camera.release();
            camera = null;
        }
    }







    /**
     * Finds the MRZ text lines in a high-resolution strip and runs OCR on a binarized crop of
     * them. Horizontal Sobel gradients respond to character strokes, and after Otsu thresholding a
     * closing with a wide 17×5 rectangle merges each text line into one blob. It returns without
     * OCR when no blob passes the size filter.
     */
    public void locateMrzBlock(Bitmap src) {
        org.opencv.core.Mat dest = new org.opencv.core.Mat();
        org.opencv.core.Mat source = new org.opencv.core.Mat();
        org.opencv.core.Mat gradX = new org.opencv.core.Mat();
        org.opencv.core.Mat blackWhiteImage = new org.opencv.core.Mat();
        org.opencv.core.Mat morph = new org.opencv.core.Mat();
        Utils.bitmapToMat(Bitmap.createBitmap(src), dest);
        Utils.bitmapToMat(Bitmap.createBitmap(src), source);

        org.opencv.core.Mat source2 = dest.clone();
        Imgproc.cvtColor(source, source, Imgproc.COLOR_RGBA2GRAY);
        Imgproc.GaussianBlur(source, source, new org.opencv.core.Size(5, 5), 0, 0);
        Imgproc.Sobel(source, gradX, CvType.CV_8U, 1, 0, 3, 1, 0, Core.BORDER_DEFAULT);
        Imgproc.threshold(gradX, blackWhiteImage, 0, 255, Imgproc.THRESH_OTSU);

        org.opencv.core.Mat kernel = Imgproc.getStructuringElement(
                Imgproc.MORPH_RECT, new org.opencv.core.Size(17, 5));
        Imgproc.morphologyEx(blackWhiteImage, morph, Imgproc.MORPH_CLOSE, kernel);

        ArrayList<MatOfPoint> contours = new ArrayList<>();
        Imgproc.findContours(morph, contours, new org.opencv.core.Mat(), Imgproc.RETR_EXTERNAL, Imgproc.CHAIN_APPROX_NONE);
        List<Rect> rectList = new ArrayList<>();
        for (int i = 0; i < contours.size(); i++) {
            org.opencv.core.MatOfPoint2f approx = new org.opencv.core.MatOfPoint2f();
            org.opencv.core.MatOfPoint2f thisMat = new org.opencv.core.MatOfPoint2f();
            contours.get(i).convertTo(thisMat, CvType.CV_32FC2);
            double peri = 2.0;
            // Simplifies each contour with a 2-pixel tolerance and writes the result back into the
            // list before the bounding box is taken.
            Imgproc.approxPolyDP(thisMat, approx, peri, true);
            approx.convertTo(contours.get(i), CvType.CV_32S);
            Rect r = Imgproc.boundingRect(contours.get(i));
            // Keeps blobs wider than 400 px, at least as wide as tall (integer division) and 11–99
            // px tall, which is the shape of a line of text.
            if (r.width > 400 && r.width / r.height >= 1 && r.height < 100 && r.height > 10) {
                rectList.add(r);
            }
        }
        Collections.sort(rectList, new RectTopComparator());
        if (!rectList.isEmpty()) {
            int k = 0;
            // Removes the earlier rectangle of any neighbouring pair whose tops differ by more
            // than 100 px, then compares at the same index again. Example: tops 10, 40, 200 become
            // 10, 200, because 40 is dropped when compared with 200.
            while (k < rectList.size()) {
                int nextK = k + 1;
                if (nextK < rectList.size() && rectList.get(nextK).tl().y - rectList.get(k).tl().y > 100) {
                    rectList.remove(k);
                } else {
                    k = nextK;
                }
            }

            if (!rectList.isEmpty()) {
                documentRect = rectList.get(0);
                bottomRect = rectList.get(rectList.size() - 1);
            } else
                return;
            // Widens the top rectangle 10 px to the left only when it has more than 15 px of
            // margin, and lifts it 5 px when there is room above.
            if (documentRect.x - 15 > 0 && documentRect.width + 25 < source2.width()) {
                documentRect.x -= 10;
                documentRect.width += 10;
            }

            if (documentRect.y - 5 > 0 && (bottomRect.height + 5) < source2.height()) {
                documentRect.y -= 5;
            }
            // The crop runs from the top of the first rectangle to the bottom of the last; for
            // example a top of 15 and a bottom edge at 120 give height 105.
            documentRect.height = ((int) bottomRect.br().y - (int) documentRect.tl().y);
            org.opencv.core.Mat im_crop = dest.submat(documentRect);

            double sigmaX = 1.0;
            double sigmaY = 1.0;
            int blockSize = 13;
            int max_value = 255;
            double c = 21;

            Imgproc.cvtColor(im_crop, im_crop, Imgproc.COLOR_RGBA2GRAY);
            // The Size passed here is the kernel size, so this is a 1×1 Gaussian kernel.
            Imgproc.GaussianBlur(im_crop, im_crop, new org.opencv.core.Size(sigmaX, sigmaY), 0, 0);
            // Gaussian adaptive threshold over 13-pixel blocks with offset 21, then a 2× upscale
            // before OCR.
            Imgproc.adaptiveThreshold(im_crop, im_crop, max_value, Imgproc.ADAPTIVE_THRESH_GAUSSIAN_C, Imgproc.THRESH_BINARY, blockSize, c);
            Bitmap bmp2 = null;
            bmp2 = Bitmap.createBitmap(im_crop.cols(), im_crop.rows(), Bitmap.Config.ARGB_8888);
            Utils.matToBitmap(im_crop, bmp2);
            bmp2 = Bitmap.createScaledBitmap(bmp2, bmp2.getWidth() * 2, bmp2.getHeight() * 2, false);
            runOcr(bmp2);
            return;
        }
        return;
    }


    /**
     * finishScan hands its results to this listener.
     */
    public void setScanResultInterface(ResultCallback passportScannedInterface) {
        this.scanResultListener = passportScannedInterface;
    }
}
