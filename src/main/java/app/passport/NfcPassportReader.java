package app.passport;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.nfc.NfcAdapter;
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

import access.AccessKey;

import biometrics.FaceImageData;
import biometrics.FaceInfoRecord;

import datagroups.AdditionalDocumentDetailsFile;
import datagroups.AdditionalPersonalDetailsFile;
import datagroups.ComDataFile;
import datagroups.FaceDataFile;
import datagroups.MrzData;
import datagroups.MrzDataFile;

import encoding.HexEncoder;

import lds.DigestAlgorithms;
import lds.EncodedImageInfo;
import lds.LdsFileReader;
import lds.SecurityObjectFile;

import net.sf.scuba.smartcards.CardService;
import net.sf.scuba.smartcards.CardServiceException;

import nfc.PassportData;

import org.bouncycastle.asn1.icao.DataGroupHash;
import org.bouncycastle.asn1.icao.LDSSecurityObject;
import org.jmrtd.BACDeniedException;
import org.jmrtd.PassportService;

import tr.gov.saglik.hayatevesigar.R;

public class NfcPassportReader {

    public Context context;
    public Activity activity;
    public MrzDataFile dg1File;
    public AdditionalPersonalDetailsFile dg11File;
    public AdditionalDocumentDetailsFile dg12File;
    public ComDataFile comFile;
    public FaceDataFile dg2File;
    public SecurityObjectFile sodFile;
    public NfcAdapter nfcAdapter;
    public CardService cardService;
    public PassportService passportService;
    public ReaderCallback callback;
    public static NfcPassportReader instance;
    public Map<Integer, byte[]> dataGroupHashes;
    public MessageDigest digest;
    public PassportData passportData;
    public Map<String, String> extras;
    public String[] messages = {"NFC çipine bağlanılıyor.", "NFC çipine bağlanıldı.", "Kimlik bilgileri alınıyor, lütfen bekleyiniz.", "Kimlik bilgiler alındı.", "Kimlik sahibinin bilgileri alınıyor", "Kimlik sahibinin bilgileri alındı.", "Kimlik sahibinin biometrik resmi alınıyor.", "Kimlik sahibinin bilgileri alındı.", "NFC okuması tamamlandı."};

    public class ProgressMessage {
        public ProgressMessage(int state, String text) {
            this.state = state;
            this.text = text;
        }

        public int state;
        public String text;
    }

    public NfcPassportReader() {
        if (instance != null) {
            throw new RuntimeException("Use getInstance() method");
        }
    }

    public static synchronized NfcPassportReader getInstance() {
        if (instance == null) {
            instance = new NfcPassportReader();
        }
        return instance;
    }

    public class ChipReadTask extends AsyncTask<Void, ProgressMessage, Object> {
        public IsoDep isoDep;
        public AccessKey accessKey;

        public ChipReadTask(IsoDep isoDep, AccessKey accessKey) {
            this.isoDep = isoDep;
            this.accessKey = accessKey;
        }

        @Override
        public Object doInBackground(final Void... params) {
            try {
                // NFC bağlantısını aç
                Log.d("NFCREAD","isoDep = "+isoDep);
                if (isoDep != null)
                    cardService = CardService.getInstance(isoDep);

                Log.d("NFCREAD","cardService = "+cardService);
                cardService.open();

                passportService = new PassportService(cardService, 256, 224, false, false);

                try {
                    if (callback != null) {
                        publishProgress(new ProgressMessage(0, messages[0]));

                        passportService.c(false);
                        passportService.a(accessKey);

                        publishProgress(new ProgressMessage(1, messages[1]));

                        publishProgress(new ProgressMessage(0, messages[2]));

                        readCom(NfcPassportReader.this);
                        readSod(NfcPassportReader.this);
                        parseDataGroupHashes();
                        buildDocumentInfo(NfcPassportReader.this);
                        readDocumentSigner();

                        // 0x6C: DG12
                        if (containsTag(comFile.getTagList(), 108)){
                            readDg12(NfcPassportReader.this);
                        }

                        // Kimlik okuması(COM ve SOD) başarılı bilgilendirme
                        publishProgress(new ProgressMessage(1, messages[3]));

                        // Kimlik sahibinin bilgilerini alma işlemi başlıyor
                        publishProgress(new ProgressMessage(0, messages[4]));

                        // 0x61: DG1
                        if (containsTag(comFile.getTagList(), 97)){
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
                            readDg2(NfcPassportReader.this);
                        }

                        publishProgress(new ProgressMessage(1, messages[7]));
                    }

                } catch (BACDeniedException bac) {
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
            }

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
            ProgressMessage value = progress[0];

            try{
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

    public class ImageReadTask extends AsyncTask<EncodedImageInfo, Integer, EncodedImageInfo> {
        @Override
        public EncodedImageInfo doInBackground(EncodedImageInfo... files) {
            EncodedImageInfo file = null;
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
        public void onPostExecute(EncodedImageInfo file) {
            try {
                int fileLength = file.getImageLength();
                String mimeType = file.mimeType;
                InputStream inputStream = file.getImageInputStream();
                DataInputStream dataIn = new DataInputStream(inputStream);
                byte[] buffer = new byte[fileLength];
                dataIn.readFully(buffer);

                InputStream decodedImage = new ByteArrayInputStream(buffer);

                Bitmap image = FaceImageDecoder.decode(decodedImage, fileLength, mimeType);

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
            }
        }
    }

    public void start(Activity act) {

        context = act.getApplicationContext();
        activity = act;

        if (!isTablet(context)) {
            nfcAdapter = NfcAdapter.getDefaultAdapter(context);

            if (nfcAdapter == null) {
                Log.d("NFCREAD", context.getResources().getString(R.string.nfc_not_supported_error));
                Toast.makeText(context,R.string.nfc_not_supported_error,Toast.LENGTH_LONG).show();
            } else if (!nfcAdapter.isEnabled()) {
                Intent intent = new Intent(Settings.ACTION_NFC_SETTINGS);
                activity.startActivity(intent);

                Log.d("NFCREAD", context.getResources().getString(R.string.nfc_disabled_error_snackbar));
                Log.d("NFCREAD", context.getResources().getString(R.string.nfc_disabled_snackbar_action));

            }
        }

        callback = null;

    }

    public static boolean isTablet(Context context) {
        boolean xlarge = ((context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == 4);
        boolean large = ((context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_LARGE);
        return (xlarge || large);
    }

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

    public void readDocumentSigner(){
        if(sodFile != null){
            try {
                Map<String, String> docSigning = new HashMap<>();
                String certThumbprint = this.certificateThumbprint(sodFile.getSigningCertificate());
                docSigning.put("validTo",sodFile.getSigningCertificate().getNotAfter().toString());
                docSigning.put("validFrom",sodFile.getSigningCertificate().getNotBefore().toString());
                docSigning.put("subject",sodFile.getSigningCertificate().getSubjectDN().getName());
                docSigning.put("issuer",sodFile.getSigningCertificate().getIssuerX500Principal().getName());
                docSigning.put("certificateThumbprint",(certThumbprint != null ? certThumbprint.toUpperCase() : ""));
                docSigning.put("signingAlgorithm",sodFile.getSigningCertificate().getSigAlgName());
                docSigning.put("publicKeyAlgorithm",sodFile.getSigningCertificate().getPublicKey().getAlgorithm());
                docSigning.put("serialNumber",String.valueOf(sodFile.getSigningCertificate().getSerialNumber()));
            } catch (Exception e) {
                e.printStackTrace();
                Log.d("NFCREAD", "getDocSigning: "+e.getMessage());
            }
        }
    }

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
            sb.append(hexDigits[(digest[i] & 0xf0) >> 4]);
            sb.append(hexDigits[digest[i] & 0x0f]);
        }

        return sb.toString();
    }

    public static void readSod(NfcPassportReader reader) throws Exception {

        InputStream in = null;

        try {
            // EF.SOD
            in = reader.passportService.getInputStream((short) 285);
            reader.sodFile = new SecurityObjectFile(in);

            reader.parseDataGroupHashes();

        } catch (Exception e) {
            e.printStackTrace();
            throw new Exception("sodFile : " + e.getMessage());
        } finally {
            if (in != null)
                in.close();
        }
    }

    public static void readCom(NfcPassportReader reader) throws Exception {
        InputStream in = null;

        try {
            // EF.COM
            in = reader.passportService.getInputStream((short) 286);
            reader.comFile = new ComDataFile(in);
            reader.passportData.ldsVersion = reader.comFile.getLdsVersion().isEmpty() ? "-" : reader.comFile.getLdsVersion();

            Log.d("NFCREAD", "DEBUG: : "+reader.comFile.toString());

        } catch (Exception e) {
            e.printStackTrace();
            throw new Exception("COMFILE : " + e.getMessage());
        } finally {
            if (in != null)
                in.close();
        }
    }

    public static void readDg1(NfcPassportReader reader) throws Exception {

        InputStream in = null;

        try {

            // EF.DG1
            in = reader.passportService.getInputStream((short) 257);
            reader.dg1File = new MrzDataFile(in);
            MrzData mrzInformation = reader.dg1File.mrzData;

            String firstName = mrzInformation.secondaryIdentifier.replace("<"," ");
            String lastName = mrzInformation.primaryIdentifier.replace("<"," ");
            String mrz = mrzInformation.toString().replaceAll("\n","").trim();

            //MRZ
            reader.passportData.mrz = mrz;
            reader.passportData.documentCode = mrzInformation.documentCode;
            reader.passportData.issuingState = mrzInformation.issuingState;
            reader.passportData.primaryIdentifier = mrzInformation.primaryIdentifier;
            reader.passportData.secondaryIdentifier = mrzInformation.secondaryIdentifier;
            reader.passportData.documentNumber = mrzInformation.documentNumber;
            reader.passportData.nationality = mrzInformation.nationality;
            reader.passportData.dateOfExpiry = reader.passportData.formatDate(mrzInformation.dateOfExpiry,"yyyy-MM-dd");
            reader.passportData.dateOfBirth = reader.passportData.formatDate(mrzInformation.dateOfBirth,"yyyy-MM-dd");
            reader.passportData.gender = mrzInformation.gender.toString();
            reader.passportData.personalNumber = mrzInformation.getPersonalNumber();
            reader.passportData.optionalData1 = mrzInformation.optionalData1;
            reader.passportData.optionalData2 = mrzInformation.optionalData2;
            reader.passportData.firstName = firstName.trim();
            reader.passportData.lastName = lastName.trim();

            Log.d("NFCREAD", "DEBUG: : DG1 read");
        } catch (Exception e) {
            e.printStackTrace();
            throw new Exception("DG1FILE : " + e.getMessage());
        } finally {
            if (in != null)
                in.close();
        }
    }

    public static void readDg11(NfcPassportReader reader) throws Exception {
        InputStream in = null;
        try {

            // EF.DG11
            in = reader.passportService.getInputStream((short) 267);
            reader.dg11File = (AdditionalPersonalDetailsFile) LdsFileReader.readFile((short) 267, in);

            //FULL NAME
            reader.passportData.holderName = reader.dg11File.nameOfHolder;
            //Other names
            reader.passportData.otherNames = (reader.dg11File.otherNames != null) ? new ArrayList<String>(reader.dg11File.otherNames) : new ArrayList<String>();
            //Personal Number
            reader.passportData.personalNumber = reader.dg11File.personalNumber;
            reader.passportData.placeOfBirth = reader.dg11File.placeOfBirth;
            reader.passportData.permanentAddress = reader.dg11File.permanentAddress;
            reader.passportData.telephone = reader.dg11File.telephone;
            reader.passportData.profession = reader.dg11File.profession;

        } catch (Exception e) {
            e.printStackTrace();
            throw new Exception("DG11FILE : " + e.getMessage());
        } finally {
            if (in != null)
                in.close();
        }
    }

    public static void readDg12(NfcPassportReader reader) throws Exception {
        InputStream in = null;
        try {

            // EF.DG12
            in = reader.passportService.getInputStream((short) 268);
            reader.dg12File = (AdditionalDocumentDetailsFile) LdsFileReader.readFile((short) 268, in);

            //Issuing Authority
            reader.passportData.issuingAuthority = (reader.dg12File.issuingAuthority == null) ? "" : reader.dg12File.issuingAuthority;
            //Date of issuance
            reader.passportData.dateOfIssue = (reader.dg12File.dateOfIssue != null) ? reader.passportData.formatDate(reader.dg12File.dateOfIssue,"yyyy-MM-dd") : "-";
            reader.passportData.otherNames = (reader.dg12File.namesOfOtherPersons != null) ? reader.dg12File.namesOfOtherPersons : new ArrayList<String>();

            Log.d("NFCREAD", "DEBUG: : "+reader.dg12File.toString());


        } catch (Exception e) {
            throw new Exception("DG12FILE : " + e.getMessage());
        } finally {
            if (in != null)
                in.close();
        }
    }

    public static void readDg2(NfcPassportReader reader) throws IOException {

        InputStream in = null;

        try {

            // EF.DG2
            in = reader.passportService.getInputStream((short) 258);
            reader.dg2File = new FaceDataFile(in);

            List <FaceImageData> allFaceImageInfos = new ArrayList<FaceImageData>();
            List<FaceInfoRecord> faceInfos = reader.dg2File.getFaceInfos();
            for (FaceInfoRecord faceInfo : faceInfos) {
                allFaceImageInfos.addAll(faceInfo.getFaceImageInfos());
            }
            if (!allFaceImageInfos.isEmpty()) {
                FaceImageData faceImageInfo = allFaceImageInfos.get(0);
                reader.new ImageReadTask().execute(faceImageInfo);
            }

        } catch (Exception e) {
            e.printStackTrace();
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
        if (reader.comFile != null) {
            int[] tagList = reader.comFile.getTagList();
            if (tagList.length > 0) {
                StringBuilder featureBuilder = new StringBuilder();
                featureBuilder.append("BAC") .append(",");
                // 0x6E: DG14, 0x6F: DG15
                if(Boolean.valueOf(reader.containsTag(tagList, 110))) featureBuilder.append("EAC").append(",");
                if(Boolean.valueOf(reader.containsTag(tagList, 111))) featureBuilder.append("AA").append(",");
                featureBuilder.deleteCharAt(featureBuilder.length() - 1);
                features.put("features", featureBuilder.toString());
                features.put("ldsVersion", reader.comFile.getLdsVersion());
            }
        }
    }

    /**
     * Reads the data group hashes from the SOD and verifies them
     */
    public final void parseDataGroupHashes() {

        try {
            if (sodFile != null) {
                Map<Integer, byte[]> dataGroupHashes = new TreeMap<Integer, byte[]>();
                // read the contents of the SOD and get the hashes
                LDSSecurityObject ldsSecObj = SecurityObjectFile.getSecurityObject(sodFile.signedData);
                DataGroupHash [] datagroupHash = ldsSecObj.getDatagroupHash();
                for (DataGroupHash element : datagroupHash) {
                    int dgNumber = element.getDataGroupNumber();
                    byte[] sodDGHash = element.getDataGroupHashValue().getOctets();
                    dataGroupHashes.put(dgNumber, sodDGHash);
                }

                this.dataGroupHashes = dataGroupHashes;
                LDSSecurityObject ldsSecObj2 = SecurityObjectFile.getSecurityObject(sodFile.signedData);
                String digestAlgorithm = null;
                try {
                    digestAlgorithm = DigestAlgorithms.nameForOid(ldsSecObj2.getDigestAlgorithmIdentifier().getAlgorithm().getId());
                } catch (NoSuchAlgorithmException nsae) {
                    SecurityObjectFile.LOGGER.log(Level.WARNING, "Exception", nsae);
                }

                try {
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

    public final void verifyDataGroupHashes() {
        Map<String, Map<String, String>> hash = new HashMap<String, Map<String, String>>();
        InputStream in = null;
        try {
            if (digest == null || dataGroupHashes == null){
                return;
            }

            for (Map.Entry<Integer,byte[]> entry : dataGroupHashes.entrySet()) {
                Map<String, String> result = new HashMap<String, String>();
                try {
                    String stored = HexEncoder.toHex(dataGroupHashes.get(entry.getKey()));
                    result.put("stored",stored);
                    in = passportService.getInputStream(LdsFileReader.fileIdForDataGroup(entry.getKey()));
                    ByteArrayOutputStream baos = new ByteArrayOutputStream();
                    byte[] buf = new byte[1024];
                    for (int i = 0; (i = in.read(buf)) >= 0; ) {
                        baos.write(buf, 0, i);
                    }
                    byte[] digestBytes = digest.digest(baos.toByteArray());
                    String computed = HexEncoder.toHex(digestBytes);
                    result.put("computed",computed);
                    result.put("result",(stored.equalsIgnoreCase(computed)) ? "MATCH" : "UNMATCH");
                    hash.put(String.valueOf(entry.getKey()),result);
                } catch (Exception e) {
                    result.put("computed","NOT AVAILABLE");
                    result.put("result","NOT COMPUTED");
                    hash.put(String.valueOf(entry.getKey()),result);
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
