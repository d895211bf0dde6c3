/*
 * Reads an electronic identity document's chip over NFC with JMRTD and fills a PassportData object
 * that a ReaderCallback displays. readTag creates a fresh passportData and extras, builds a BAC
 * key from the last scanned MRZ, and starts ChipReadTask. That task opens the card, performs BAC,
 * reads EF.COM and EF.SOD, and compares each data group with its hash in the SOD. It then reads
 * DG12, DG1, DG11 and DG2 when EF.COM lists them. Progress reaches the callback as message and
 * "0"/"1" pairs, errors come back as returned exception objects, and the filled data is delivered
 * after ImageReadTask decodes the DG2 face image. All state sits in fields of the single instance,
 * so each readTag replaces the results of the previous read.
 */
package app.passport;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.nfc.tech.IsoDep;
import android.os.AsyncTask;
import android.provider.Settings;
import android.util.Log;
import android.widget.Toast;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateEncodingException;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.logging.Level;

import org.jmrtd.BACKeySpec;
import org.jmrtd.BACKey;
import session.StaticVariables;

import org.jmrtd.lds.iso19794.FaceImageInfo;
import org.jmrtd.lds.iso19794.FaceInfo;

import org.jmrtd.lds.icao.DG12File;
import org.jmrtd.lds.icao.DG11File;
import org.jmrtd.lds.icao.COMFile;
import org.jmrtd.lds.icao.DG2File;
import org.jmrtd.lds.icao.MRZInfo;
import org.jmrtd.lds.icao.DG1File;

import net.sf.scuba.tlv.TLVUtil;
import net.sf.scuba.util.Hex;

import org.jmrtd.lds.SignedDataUtil;
import org.jmrtd.lds.ImageInfo;
import org.jmrtd.lds.LDSFileUtil;
import org.jmrtd.lds.SODFile;

import net.sf.scuba.smartcards.CardService;
import net.sf.scuba.smartcards.CardServiceException;

import nfc.PassportData;

import org.bouncycastle.asn1.icao.DataGroupHash;
import org.bouncycastle.asn1.icao.LDSSecurityObject;
import org.jmrtd.BACDeniedException;
import org.jmrtd.PassportService;

import tr.gov.saglik.hayatevesigar.R;

public class NfcPassportReader {

    /**
     * Application context stored by start; handleConnectionFailed uses it to look up its error
     * strings.
     */
    public Context context;
    public Activity activity;
    public DG1File dg1File;
    public DG11File dg11File;
    public DG12File dg12File;
    public COMFile comFile;
    public DG2File dg2File;
    public SODFile sodFile;
    public NfcAdapter nfcAdapter;
    public CardService cardService;
    public PassportService passportService;
    public ReaderCallback callback;
    /**
     * Set only by getInstance; once it is set the constructor refuses further instances.
     */
    public static NfcPassportReader instance;
    /**
     * Data group number to the hash bytes stored in the SOD, kept in ascending order by
     * parseDataGroupHashes.
     */
    public Map<Integer, byte[]> dataGroupHashes;
    /**
     * Digest built from the algorithm the SOD names; verifyDataGroupHashes reuses it for every
     * group, which works because digest(byte[]) resets it after each call.
     */
    public MessageDigest digest;
    public PassportData passportData;
    /**
     * Data group number as a string mapped to "MATCH" or "UNMATCH"; readTag recreates it before
     * each read, and doInBackground rejects the chip if any value is "UNMATCH".
     */
    public Map<String, String> extras;
    /**
     * Indices 0 to 7 are published by ChipReadTask, mostly as a start (state 0) followed by a done
     * (state 1); index 8 is sent only by ImageReadTask once the data has been shown.
     */
    public String[] messages = {"NFC çipine bağlanılıyor.", "NFC çipine bağlanıldı.", "Kimlik bilgileri alınıyor, lütfen bekleyiniz.", "Kimlik bilgiler alındı.", "Kimlik sahibinin bilgileri alınıyor", "Kimlik sahibinin bilgileri alındı.", "Kimlik sahibinin biometrik resmi alınıyor.", "Kimlik sahibinin bilgileri alındı.", "NFC okuması tamamlandı."};

    /**
     * Carries one progress step from the background thread to onProgressUpdate; state 0 becomes
     * the value "0" and state 1 the value "1" in setField.
     */
    public class ProgressMessage {
        public ProgressMessage(int state, String text) {
            this.state = state;
            this.text = text;
        }

        public int state;
        public String text;
    }

    /**
     * A direct new fails only after getInstance has created the instance; a direct new before that
     * succeeds without being registered as instance.
     */
    public NfcPassportReader() {
        if (instance != null) {
            throw new RuntimeException("Use getInstance() method");
        }
    }

    /**
     * Synchronized so that two threads calling it at the same moment cannot both create an
     * instance.
     */
    public static synchronized NfcPassportReader getInstance() {
        if (instance == null) {
            instance = new NfcPassportReader();
        }
        return instance;
    }

    /**
     * The result is null on success and otherwise the exception that stopped the read, which
     * onPostExecute hands to handleConnectionFailed.
     */
    public class ChipReadTask extends AsyncTask<Void, ProgressMessage, Object> {
        public IsoDep isoDep;
        public BACKeySpec accessKey;

        public ChipReadTask(IsoDep isoDep, BACKeySpec accessKey) {
            this.isoDep = isoDep;
            this.accessKey = accessKey;
        }

        @Override
        public Object doInBackground(final Void... params) {
            try {
                // NFC bağlantısını aç
                Log.d("NFCREAD","isoDep = "+isoDep);
                // When the tag does not support IsoDep, cardService keeps its earlier value; if it
                // is still null, open() throws a NullPointerException that the general catch
                // returns.
                if (isoDep != null)
                    cardService = CardService.getInstance(isoDep);

                Log.d("NFCREAD","cardService = "+cardService);
                cardService.open();

                passportService = new PassportService(cardService, 256, 224, false, false);

                try {
                    // All chip reading depends on this check, and start sets callback to null, so
                    // a callback has to be assigned after start and before readTag or the task
                    // ends with no reads.
                    if (callback != null) {
                        publishProgress(new ProgressMessage(0, messages[0]));

                        // The applet must be selected and BAC must succeed before any file can be
                        // read, because BAC sets up the session keys used for every later read.
                        passportService.sendSelectApplet(false);
                        passportService.doBAC(accessKey);

                        publishProgress(new ProgressMessage(1, messages[1]));

                        publishProgress(new ProgressMessage(0, messages[2]));

                        // EF.COM is read first because its tag list decides which data groups
                        // follow; EF.SOD must be in place before hashes can be parsed.
                        readCom(NfcPassportReader.this);
                        readSod(NfcPassportReader.this);
                        parseDataGroupHashes();
                        // Example: if DG2's recomputed hash differs from the SOD's, extras holds
                        // "2" -> "UNMATCH" and this exception is returned; its text contains
                        // "authentication failed", so handleConnectionFailed shows the
                        // nfc_auth_failed message.
                        if (extras.containsValue("UNMATCH"))
                            return new SecurityException("Passive authentication failed: a data group does not match its hash in the SOD");
                        buildDocumentInfo(NfcPassportReader.this);
                        readDocumentSigner();

                        // 0x6C: DG12
                        if (containsTag(comFile.getTagList(), 108)){
                            // DG12 is read before DG11, so when both are present DG11's other
                            // names replace the names of other persons that DG12 stored in
                            // optionalData.
                            readDg12(NfcPassportReader.this);
                        }

                        // Kimlik okuması(COM ve SOD) başarılı bilgilendirme
                        publishProgress(new ProgressMessage(1, messages[3]));

                        // Kimlik sahibinin bilgilerini alma işlemi başlıyor
                        publishProgress(new ProgressMessage(0, messages[4]));

                        // 0x61: DG1
                        if (containsTag(comFile.getTagList(), 97)){
                            // DG1 is read before DG11, so DG11's personal number overwrites the
                            // one taken from the MRZ whenever both groups exist.
                            readDg1(NfcPassportReader.this);
                        }
                        // 0x6B: DG11
                        if (containsTag(comFile.getTagList(), 107)){
                            readDg11(NfcPassportReader.this);
                        }

                        // Kimlik sahibinin bilgileri alındığı bilgilendirme
                        publishProgress(new ProgressMessage(1, messages[5]));

                        publishProgress(new ProgressMessage(0, messages[6]));

                        // 0x75: DG2
                        if (containsTag(comFile.getTagList(), 117)){
                            // Only starts ImageReadTask; showData and the final message are sent
                            // from that task, so they follow only when DG2 holds at least one face
                            // image.
                            readDg2(NfcPassportReader.this);
                        }

                        publishProgress(new ProgressMessage(1, messages[7]));
                    }

                } catch (BACDeniedException bac) {
                    // Caught inside the inner try so that a refused BAC is returned as itself
                    // rather than reaching the general handlers below.
                    Log.d("NFCREAD", "DEBUG: BACDeniedException: "+bac.getMessage());

                    // BAC başarısız olduğu için kullanıcı şifre bilgilerini yanlış girmiş olabilir
                    return bac;
                }

            } catch (CardServiceException ce) {
                Log.d("NFCREAD", "DEBUG: CardServiceException: "+ce.getMessage());
                return ce;
            }catch (Exception e) {
                Log.d("NFCREAD", "DEBUG: "+e.getClass().getCanonicalName()+": "+e.getMessage());
                Log.d("NFCREAD", "DEBUG-CAUSE: "+e.getCause());
                return e;
            } finally {
                // Runs on every path, including early returns of an exception, so the card
                // connection is closed once the task ends.
                if (cardService != null) {
                    cardService.close();
                }
            }

            // Reached on success or when callback was null; onPostExecute does nothing with null.
            return null;
        }

        @Override
        public void onPostExecute(Object error) {
            if (error != null) {
                handleConnectionFailed(error);
            }
        }

        @Override
        public void onProgressUpdate(final ProgressMessage... progress) {
            // publishProgress is always called here with one message, so only the first element
            // needs reading.
            ProgressMessage value = progress[0];

            try{
                // States other than 0 and 1 are ignored; any exception thrown by the callback goes
                // to the outer catch and is reported through onError.
                switch(value.state){
                    case 0:
                        try{
                            callback.setField(value.text,String.valueOf(0));
                            Log.d("NFCREAD", value.text+" "+String.valueOf(0));
                        }catch (NumberFormatException nfe) {
                            Log.d("NFCREAD", value.text+" "+nfe.getMessage());
                            callback.onError(nfe,value.text);
                        }
                        break;
                    case 1:
                        callback.setField(value.text,String.valueOf(1));
                        break;

                }
            }catch (Exception e){
                callback.onError(e,e.getMessage());
                Log.d("NFCREAD", "onProgressUpdate: "+e.getMessage());
            }

        }
    }

    /**
     * Takes one FaceImageInfo and returns it after a read pass, or null on failure; onPostExecute
     * decodes it and delivers the collected data.
     */
    public class ImageReadTask extends AsyncTask<ImageInfo, Integer, ImageInfo> {
        @Override
        public ImageInfo doInBackground(ImageInfo... files) {
            ImageInfo file = null;
            try {
                file = files[0];
                int fileLength = file.getImageLength();
                InputStream inputStream = file.getImageInputStream();
                DataInputStream dataIn = new DataInputStream(inputStream);
                byte[] buffer = new byte[fileLength];
                int lastOffset = 0;
                // Reads the image in steps of 7 percent; read errors are ignored
                for (int i = 10; i <= 100; i += 7) {
                    int offset = (i * fileLength / 100);
                    final int length = offset - lastOffset;
                    try{
                        dataIn.readFully(buffer, lastOffset, length);
                        InputStream partialImage = new ByteArrayInputStream(buffer, 0, offset);
                        lastOffset = offset;
                    }catch (Throwable t){
                        System.out.println("DEBUG: ignoring exception" + t.getMessage());
                    }
                }
            } catch (Exception e) {
                // A null result makes file.getImageLength() in onPostExecute throw, which sends
                // that method to its catch, where the data is shown without an image.
                file = null;
                System.err.println("DEBUG: EXCEPTION: " + e.getMessage());
                e.printStackTrace();
            }
            return file;
        }

        /**
         * Decodes the face image and passes the data to the callback
         */
        @Override
        public void onPostExecute(ImageInfo file) {
            try {
                // Reads the whole image again from a new stream instead of using the buffer filled
                // in doInBackground.
                int fileLength = file.getImageLength();
                String mimeType = file.getMimeType();
                InputStream inputStream = file.getImageInputStream();
                DataInputStream dataIn = new DataInputStream(inputStream);
                byte[] buffer = new byte[fileLength];
                dataIn.readFully(buffer);

                InputStream decodedImage = new ByteArrayInputStream(buffer);

                Bitmap image = FaceImageDecoder.decode(decodedImage, fileLength, mimeType);

                // With a non-empty image the bitmap is attached before showing; with length 0 the
                // data is shown without one; in both cases messages[8] marks the read as complete.
                if (passportData != null && fileLength > 0) {
                    passportData.frontImage=image;
                    callback.showData(passportData);
                    callback.setField(messages[8],String.valueOf(1));
                }else{
                    if (passportData != null && fileLength < 1) {
                        callback.showData(passportData);
                        callback.setField(messages[8],String.valueOf(1));
                    }
                }

            } catch (Exception e) {
                e.printStackTrace();
                System.err.println("DEBUG: EXCEPTION: " + e.getMessage());
                // Even when decoding fails, the text fields already read are shown and completion
                // is still signalled.
                if (passportData != null) {
                    callback.showData(passportData);
                    callback.setField(messages[8],String.valueOf(1));
                }
            }
        }
    }

    public void start(Activity act) {

        // The application context is kept for resources and toasts, and the activity for launching
        // the settings screen.
        context = act.getApplicationContext();
        activity = act;

        // On large and extra-large screens the NFC checks are skipped entirely, so nfcAdapter
        // stays unchanged.
        if (!isTablet(context)) {
            nfcAdapter = NfcAdapter.getDefaultAdapter(context);

            if (nfcAdapter == null) {
                Log.d("NFCREAD", context.getResources().getString(R.string.nfc_not_supported_error));
                Toast.makeText(context,R.string.nfc_not_supported_error,Toast.LENGTH_LONG).show();
            } else if (!nfcAdapter.isEnabled()) {
                // When NFC is turned off the user is sent to the system NFC settings; the two
                // messages are only logged.
                Intent intent = new Intent(Settings.ACTION_NFC_SETTINGS);
                activity.startActivity(intent);

                Log.d("NFCREAD", context.getResources().getString(R.string.nfc_disabled_error_snackbar));
                Log.d("NFCREAD", context.getResources().getString(R.string.nfc_disabled_snackbar_action));

            }
        }

        // Clears any callback from an earlier session; the caller has to assign a new one
        // afterwards.
        callback = null;

    }

    /**
     * The BAC key that opens the chip, from the scanned MRZ: document number, birth and expiry
     * dates (the scan gives them as yyyy-MM-dd; the key takes yyMMdd).
     */
    public static BACKeySpec bacKey(PassportData mrz) {
        return new BACKey(mrz.docNumber, mrz.formatDate(mrz.docBirth, "yyMMdd"), mrz.formatDate(mrz.docExpiry, "yyMMdd"));
    }

    /**
     * A chip held to the phone: read with the key of the last scanned document into a new
     * passportData.
     */
    public void readTag(Tag tag) {
        passportData = new PassportData();
        extras = new HashMap<String, String>();
        // IsoDep.get returns null for a tag without IsoDep support, which doInBackground then
        // handles as described there; the key comes from the MRZ data held in StaticVariables.
        new ChipReadTask(IsoDep.get(tag), bacKey(StaticVariables.getInstance().passportData)).execute();
    }

    public static boolean isTablet(Context context) {
        // Masks the size bits of screenLayout; 4 is the value of the extra-large size constant,
        // and the second test checks for large.
        boolean xlarge = ((context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == 4);
        boolean large = ((context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_LARGE);
        return (xlarge || large);
    }

    /**
     * Matches on the lowercased toString, which includes the class name and message; for example
     * "java.lang.SecurityException: Passive authentication failed: ..." selects nfc_auth_failed,
     * and any other text gets the general error.
     */
    private void handleConnectionFailed(Object error) {
        if (error instanceof Exception) {
            final Exception passportException = (Exception) error;

            if (passportException.toString().toLowerCase().contains("authentication failed")) {
                callback.onError((Exception) error,context.getResources().getString(R.string.nfc_auth_failed));
                Log.d("NFCREAD", "handleConnectionFailed: authentication failed");
            } else if (passportException.toString().toLowerCase().contains("tag was lost")) {
                callback.onError((Exception) error,context.getResources().getString(R.string.nfc_tag_lost));
                Log.d("NFCREAD", "handleConnectionFailed: tag was lost");
            } else {
                callback.onError((Exception) error,context.getResources().getString(R.string.nfc_general_error));
                Log.d("NFCREAD", "handleConnectionFailed: general_error");
            }
        }

    }

    /**
     * Linear scan that returns false for an empty array; the tags are the data group tags from
     * EF.COM.
     */
    public boolean containsTag(int[] tags, int tag) {
        boolean contains = false;
        for (int t : tags) {
            if (t == tag) {
                contains = true;
                break;
            }
        }

        return contains;
    }

    /**
     * Collects the document signing certificate's validity dates, names, thumbprint, algorithms
     * and serial number; any exception, such as a missing certificate, is logged and the read
     * continues.
     */
    public void readDocumentSigner(){
        if(sodFile != null){
            try {
                Map<String, String> docSigning = new HashMap<>();
                String certThumbprint = this.certificateThumbprint(sodFile.getDocSigningCertificate());
                docSigning.put("validTo",sodFile.getDocSigningCertificate().getNotAfter().toString());
                docSigning.put("validFrom",sodFile.getDocSigningCertificate().getNotBefore().toString());
                docSigning.put("subject",sodFile.getDocSigningCertificate().getSubjectDN().getName());
                docSigning.put("issuer",sodFile.getDocSigningCertificate().getIssuerX500Principal().getName());
                // An empty string is stored when no thumbprint could be computed; otherwise the
                // lowercase hex from certificateThumbprint is uppercased.
                docSigning.put("certificateThumbprint",(certThumbprint != null ? certThumbprint.toUpperCase() : ""));
                docSigning.put("signingAlgorithm",sodFile.getDocSigningCertificate().getSigAlgName());
                docSigning.put("publicKeyAlgorithm",sodFile.getDocSigningCertificate().getPublicKey().getAlgorithm());
                docSigning.put("serialNumber",String.valueOf(sodFile.getDocSigningCertificate().getSerialNumber()));
            } catch (Exception e) {
                e.printStackTrace();
                Log.d("NFCREAD", "getDocSigning: "+e.getMessage());
            }
        }
    }

    /**
     * SHA-1 over the whole DER encoding of the certificate, not only its key; the 20-byte digest
     * becomes 40 lowercase hex characters.
     */
    public String certificateThumbprint(X509Certificate cert) throws
            NoSuchAlgorithmException, CertificateEncodingException
    {
        // Thumbprint algorithm
        MessageDigest md = MessageDigest.getInstance("SHA-1");
        // Get the byte array of the certificate's encoding
        byte[] publicKey = cert.getEncoded();
        md.update(publicKey);
        byte[] digest = md.digest();

        // Convert digest to Hex
        final char[] hexDigits = {'0', '1', '2', '3', '4', '5', '6', '7', '8',
                '9', 'a', 'b', 'c', 'd', 'e', 'f'};
        StringBuffer sb = new StringBuffer(digest.length * 2);
        for (int i = 0; i < digest.length; i++) {
            // The mask is needed because Java bytes are signed; for 0xA7 (-89) the high nibble
            // (0xA7 & 0xF0) >> 4 = 10 gives 'a' and the low nibble 7 gives '7', making "a7".
            sb.append(hexDigits[(digest[i] & 0xf0) >> 4]);
            sb.append(hexDigits[digest[i] & 0x0f]);
        }

        return sb.toString();
    }

    /**
     * Reads EF.SOD (file id 285 = 0x011D) into sodFile and parses its hashes at once, which also
     * compares every group on the chip with its hash.
     */
    public static void readSod(NfcPassportReader reader) throws Exception {

        InputStream in = null;

        try {
            // EF.SOD
            in = reader.passportService.getInputStream((short) 285);
            reader.sodFile = new SODFile(in);

            reader.parseDataGroupHashes();

        } catch (Exception e) {
            e.printStackTrace();
            // Any failure is rethrown as a plain Exception with a "sodFile : " prefix, so callers
            // see only the message and not the original exception type.
            throw new Exception("sodFile : " + e.getMessage());
        } finally {
            if (in != null)
                in.close();
        }
    }

    /**
     * Reads EF.COM (file id 286 = 0x011E), whose tag list controls which data groups
     * doInBackground reads later.
     */
    public static void readCom(NfcPassportReader reader) throws Exception {
        InputStream in = null;

        try {
            // EF.COM
            in = reader.passportService.getInputStream((short) 286);
            reader.comFile = new COMFile(in);
            // An empty LDS version is stored as "-" so that the field always has something to
            // display.
            reader.passportData.ldsVersion = reader.comFile.getLDSVersion().isEmpty() ? "-" : reader.comFile.getLDSVersion();

            Log.d("NFCREAD", "DEBUG: : "+reader.comFile.toString());

        } catch (Exception e) {
            e.printStackTrace();
            throw new Exception("COMFILE : " + e.getMessage());
        } finally {
            if (in != null)
                in.close();
        }
    }

    /**
     * Reads DG1 (file id 257 = 0x0101) and copies the MRZ fields into passportData.
     */
    public static void readDg1(NfcPassportReader reader) throws Exception {

        InputStream in = null;

        try {

            // EF.DG1
            in = reader.passportService.getInputStream((short) 257);
            reader.dg1File = new DG1File(in);
            MRZInfo mrzInformation = reader.dg1File.getMRZInfo();

            // MRZ names use '<' as filler; for example "ANNA<MARIA" becomes "ANNA MARIA" once
            // trimmed, with the secondary identifier taken as given names and the primary as
            // surname.
            String firstName = mrzInformation.getSecondaryIdentifier().replace("<"," ");
            String lastName = mrzInformation.getPrimaryIdentifier().replace("<"," ");
            // MRZInfo.toString() prints the MRZ lines separated by newlines; removing them gives
            // one continuous string.
            String mrz = mrzInformation.toString().replaceAll("\n","").trim();

            //MRZ
            reader.passportData.mrzLine = mrz;
            reader.passportData.docType = mrzInformation.getDocumentCode();
            reader.passportData.issuingState = mrzInformation.getIssuingState();
            reader.passportData.primaryIdentifier = mrzInformation.getPrimaryIdentifier();
            reader.passportData.secondaryIdentifier = mrzInformation.getSecondaryIdentifier();
            reader.passportData.docNumber = mrzInformation.getDocumentNumber();
            reader.passportData.nationality = mrzInformation.getNationality();
            // Dates are stored as yyyy-MM-dd, the format bacKey expects when it converts them back
            // to yyMMdd.
            reader.passportData.docExpiry = reader.passportData.formatDate(mrzInformation.getDateOfExpiry(),"yyyy-MM-dd");
            reader.passportData.docBirth = reader.passportData.formatDate(mrzInformation.getDateOfBirth(),"yyyy-MM-dd");
            reader.passportData.sex = mrzInformation.getGender().toString();
            reader.passportData.personalNumber = mrzInformation.getPersonalNumber();
            reader.passportData.optionalData1 = mrzInformation.getOptionalData1();
            reader.passportData.optionalData2 = mrzInformation.getOptionalData2();
            reader.passportData.givenNames = firstName.trim();
            reader.passportData.surname = lastName.trim();

            Log.d("NFCREAD", "DEBUG: : DG1 read");
        } catch (Exception e) {
            e.printStackTrace();
            throw new Exception("DG1FILE : " + e.getMessage());
        } finally {
            if (in != null)
                in.close();
        }
    }

    /**
     * Reads the optional DG11 (file id 267 = 0x010B) with holder details and overwrites fields
     * that earlier reads may have set.
     */
    public static void readDg11(NfcPassportReader reader) throws Exception {
        InputStream in = null;
        try {

            // EF.DG11
            in = reader.passportService.getInputStream((short) 267);
            // LDSFileUtil chooses the parser from the file id, so the cast matches the id passed
            // in.
            reader.dg11File = (DG11File) LDSFileUtil.getLDSFile((short) 267, in);

            //FULL NAME
            reader.passportData.nameLine = reader.dg11File.getNameOfHolder();
            //Other names
            reader.passportData.optionalData = (reader.dg11File.getOtherNames() != null) ? new ArrayList<String>(reader.dg11File.getOtherNames()) : new ArrayList<String>();
            //Personal Number
            reader.passportData.personalNumber = reader.dg11File.getPersonalNumber();
            // The place of birth parts are joined with single spaces, and null is stored when DG11
            // has none.
            reader.passportData.placeOfBirth = (reader.dg11File.getPlaceOfBirth() != null) ? String.join(" ", reader.dg11File.getPlaceOfBirth()) : null;
            reader.passportData.addressLines = reader.dg11File.getPermanentAddress();
            reader.passportData.telephone = reader.dg11File.getTelephone();
            reader.passportData.profession = reader.dg11File.getProfession();

        } catch (Exception e) {
            e.printStackTrace();
            throw new Exception("DG11FILE : " + e.getMessage());
        } finally {
            if (in != null)
                in.close();
        }
    }

    /**
     * Reads the optional DG12 (file id 268 = 0x010C); a missing issuing authority becomes "" and a
     * missing issue date becomes "-".
     */
    public static void readDg12(NfcPassportReader reader) throws Exception {
        InputStream in = null;
        try {

            // EF.DG12
            in = reader.passportService.getInputStream((short) 268);
            reader.dg12File = (DG12File) LDSFileUtil.getLDSFile((short) 268, in);

            //Issuing Authority
            reader.passportData.issuer = (reader.dg12File.getIssuingAuthority() == null) ? "" : reader.dg12File.getIssuingAuthority();
            //Date of issuance
            reader.passportData.dateOfIssue = (reader.dg12File.getDateOfIssue() != null) ? reader.passportData.formatDate(reader.dg12File.getDateOfIssue(),"yyyy-MM-dd") : "-";
            // An empty list is stored when there are no names, so optionalData is never null after
            // this line.
            reader.passportData.optionalData = (reader.dg12File.getNamesOfOtherPersons() != null) ? reader.dg12File.getNamesOfOtherPersons() : new ArrayList<String>();

            Log.d("NFCREAD", "DEBUG: : "+reader.dg12File.toString());


        } catch (Exception e) {
            throw new Exception("DG12FILE : " + e.getMessage());
        } finally {
            if (in != null)
                in.close();
        }
    }

    /**
     * Reads DG2 (file id 258 = 0x0102) and hands only the first face image found to ImageReadTask.
     */
    public static void readDg2(NfcPassportReader reader) throws IOException {

        InputStream in = null;

        try {

            // EF.DG2
            in = reader.passportService.getInputStream((short) 258);
            reader.dg2File = new DG2File(in);

            List <FaceImageInfo> allFaceImageInfos = new ArrayList<FaceImageInfo>();
            List<FaceInfo> faceInfos = reader.dg2File.getFaceInfos();
            // Face images from all FaceInfo entries are gathered into one list, so the first image
            // of the first entry that has any is chosen.
            for (FaceInfo faceInfo : faceInfos) {
                allFaceImageInfos.addAll(faceInfo.getFaceImageInfos());
            }
            // With no face image, no task starts and shown code never calls showData.
            if (!allFaceImageInfos.isEmpty()) {
                FaceImageInfo faceImageInfo = allFaceImageInfos.get(0);
                reader.new ImageReadTask().execute(faceImageInfo);
            }

        } catch (Exception e) {
            e.printStackTrace();
            throw new IOException("DG2FILE : " + e.getMessage());
        } finally {
            if (in != null)
                in.close();
        }
    }

    /**
     * Construct some useful bits of information
     */
    public static void buildDocumentInfo(NfcPassportReader reader) {
        // build features
        Map<String, String> features = new HashMap<String, String>();
        // Example: tags containing 0x6F but not 0x6E produce "BAC,AA"; with neither, the result is
        // "BAC".
        if (reader.comFile != null) {
            int[] tagList = reader.comFile.getTagList();
            if (tagList.length > 0) {
                StringBuilder featureBuilder = new StringBuilder();
                // BAC is always listed because reading the chip here depends on it.
                featureBuilder.append("BAC") .append(",");
                // 0x6E: DG14, 0x6F: DG15
                if(Boolean.valueOf(reader.containsTag(tagList, 110))) featureBuilder.append("EAC").append(",");
                if(Boolean.valueOf(reader.containsTag(tagList, 111))) featureBuilder.append("AA").append(",");
                // Removes the trailing comma; at least "BAC," is always present, so the builder is
                // never empty.
                featureBuilder.deleteCharAt(featureBuilder.length() - 1);
                features.put("features", featureBuilder.toString());
                features.put("ldsVersion", reader.comFile.getLDSVersion());
            }
        }
    }

    /**
     * Reads the data group hashes from the SOD and verifies them
     */
    public final void parseDataGroupHashes() {

        try {
            // Without an SOD nothing happens, and every failure below is logged and swallowed, so
            // dataGroupHashes, digest and extras keep their earlier values.
            if (sodFile != null) {
                // A TreeMap keeps data groups in ascending order, so verifyDataGroupHashes checks
                // DG1 before DG2 and so on.
                Map<Integer, byte[]> dataGroupHashes = new TreeMap<Integer, byte[]>();
                // read the contents of the SOD and get the hashes
                LDSSecurityObject ldsSecObj = LDSSecurityObject.getInstance(SignedDataUtil.getContent(SignedDataUtil.readSignedData(new ByteArrayInputStream(TLVUtil.unwrapDO(0x77, sodFile.getEncoded())))));
                // The SOD content is reached by removing the outer 0x77 tag, reading the CMS
                // SignedData and parsing its content as the LDS security object.
                DataGroupHash [] datagroupHash = ldsSecObj.getDatagroupHash();
                for (DataGroupHash element : datagroupHash) {
                    int dgNumber = element.getDataGroupNumber();
                    byte[] sodDGHash = element.getDataGroupHashValue().getOctets();
                    dataGroupHashes.put(dgNumber, sodDGHash);
                }

                // Stored in the field only after every entry has been read, so a parse failure
                // leaves the previous map in place.
                this.dataGroupHashes = dataGroupHashes;
                LDSSecurityObject ldsSecObj2 = ldsSecObj;
                String digestAlgorithm = null;
                try {
                    // Converts the SOD's digest algorithm OID to a name that MessageDigest
                    // understands; if the lookup fails, digestAlgorithm stays null and the next
                    // getInstance call fails.
                    digestAlgorithm = SignedDataUtil.lookupMnemonicByOID(ldsSecObj2.getDigestAlgorithmIdentifier().getAlgorithm().getId());
                } catch (NoSuchAlgorithmException nsae) {
                    java.util.logging.Logger.getLogger("org.jmrtd").log(Level.WARNING, "Exception", nsae);
                }

                try {
                    // Hashes are verified only when the SOD listed at least one group.
                    digest = MessageDigest.getInstance(digestAlgorithm);
                    if(!dataGroupHashes.isEmpty()){
                        verifyDataGroupHashes();
                    }
                } catch (NoSuchAlgorithmException e) {
                    Log.d("NFCREAD", "getSODfile: "+e.getMessage());
                }
            }
        } catch (Exception e) {

            Log.d("NFCREAD", "getDataGroupHashes: "+e.getMessage());
        }
    }

    /**
     * For each group hash in the SOD, reads the whole group from the chip, hashes it with digest
     * and records the outcome.
     */
    public final void verifyDataGroupHashes() {
        Map<String, Map<String, String>> hash = new HashMap<String, Map<String, String>>();
        InputStream in = null;
        try {
            // Both values come from parseDataGroupHashes; without them nothing is verified and
            // extras stays unchanged.
            if (digest == null || dataGroupHashes == null){
                return;
            }

            // Each group reuses the same in variable, which the inner finally closes and resets so
            // that the outer finally does not close it again.
            for (Map.Entry<Integer,byte[]> entry : dataGroupHashes.entrySet()) {
                Map<String, String> result = new HashMap<String, String>();
                try {
                    String stored = Hex.bytesToHexString(dataGroupHashes.get(entry.getKey()));
                    result.put("stored",stored);
                    in = passportService.getInputStream(LDSFileUtil.lookupFIDByDataGroupNumber(entry.getKey()));
                    ByteArrayOutputStream baos = new ByteArrayOutputStream();
                    byte[] buf = new byte[1024];
                    // Copies the stream in chunks of up to 1024 bytes until read returns -1, so
                    // the whole file is hashed.
                    for (int i = 0; (i = in.read(buf)) >= 0; ) {
                        baos.write(buf, 0, i);
                    }
                    byte[] digestBytes = digest.digest(baos.toByteArray());
                    String computed = Hex.bytesToHexString(digestBytes);
                    result.put("computed",computed);
                    // The comparison ignores case, so hex strings that differ only in letter case
                    // still count as a match.
                    result.put("result",(stored.equalsIgnoreCase(computed)) ? "MATCH" : "UNMATCH");
                    hash.put(String.valueOf(entry.getKey()),result);
                    // Only computed outcomes reach extras; a group that could not be read stays
                    // out of it.
                    extras.put(String.valueOf(entry.getKey()),result.get("result"));
                } catch (Exception e) {
                    // Read or hash failures are recorded as "NOT COMPUTED" in the local map only
                    // and do not stop the remaining groups.
                    result.put("computed","NOT AVAILABLE");
                    result.put("result","NOT COMPUTED");
                    hash.put(String.valueOf(entry.getKey()),result);
                } finally {
                    if (in != null) {
                        try {
                            in.close();
                        } catch (IOException e) {
                            Log.d("NFCREAD", "hashMatch: "+e.getMessage());
                        }
                        in = null;
                    }
                }
            }

        }catch (Exception e) {
            Log.d("NFCREAD", "hashMatch: "+e.getMessage());
        }finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    Log.d("NFCREAD", "hashMatch: "+e.getMessage());
                }
            }
        }
    }
}
