// Stand-in for the identity-document SDK's scan server (its REST paths scan.json, getImages.json and
// validateFace.json). The real server reads the uploaded images by OCR and matches faces; here the text an image
// carries (an MRZ written in its EXIF description by the caller) stands for what OCR would read, and the SDK's own
// MRZ parsers read it; a face image that is a picture stands for a face that matches.
package stubs.server;

import com.google.gson.JsonObject;
import com.renrolia.norsavio.api.NorsaVioDocumentFactory;
import com.renrolia.norsavio.api.NorsaVioDocumentType;
import com.renrolia.norsavio.document.IDDocumentHelper;
import com.renrolia.norsavio.document.iddocumentmrz.parser.MRZParserTD1;
import com.renrolia.norsavio.document.iddocumentmrz.parser.MRZParserTD2;
import com.renrolia.norsavio.document.iddocumentmrz.parser.MRZParserTD3;

import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class ScanHandlers {

    private static final Pattern MRZ_RUN = Pattern.compile("(?<![A-Z0-9<])([A-Z0-9<]{30}|[A-Z0-9<]{36}|[A-Z0-9<]{44})(?![A-Z0-9<])");

    private ScanHandlers() {
    }

    static void register(BankServer server) {
        Store store = server.store;
        // Both sides of a document: the MRZ found on the back (else the front) is parsed; the document read is kept
        // by scan id (store.scans) and returned as the scan's "document".
        server.route("POST", "scan.json", false, r -> {
            r.need("licenseId");
            String scanId = r.need("scanId");
            String mrz = mrzOf(r.str("back"));
            if (mrz == null) mrz = mrzOf(r.str("front"));
            if (mrz == null) throw new BankServer.ApiError(400, "DOCUMENT_NOT_VALID", "No MRZ found on the document");
            IDDocumentHelper doc = parse(mrz);
            JsonObject document = new JsonObject();
            document.addProperty("documentType", r.str("documentType"));
            document.addProperty("name", doc.getName());
            document.addProperty("surname", doc.getSurname());
            document.addProperty("documentNumber", doc.getDocumentNumber());
            document.addProperty("personalNumber", doc.getPersonalNumber());
            document.addProperty("dateOfBirth", doc.getDateOfBirth());
            document.addProperty("dateOfExpiry", doc.getDateOfExpiry());
            document.addProperty("gender", doc.getGender());
            document.addProperty("nationality", doc.getNationality());
            document.addProperty("mrz", mrz);
            document.addProperty("validationMRZ", String.valueOf(doc.getValidationMRZ()));
            document.addProperty("validationMRZCheckDocumentNumber", String.valueOf(doc.getValidationMRZCheckDocumentNumber()));
            document.addProperty("validationMRZCheckDateOfBirth", String.valueOf(doc.getValidationMRZCheckDateOfBirth()));
            document.addProperty("validationMRZCheckDateOfExpiry", String.valueOf(doc.getValidationMRZCheckDateOfExpiry()));
            document.addProperty("validationMRZCheckComposite", String.valueOf(doc.getValidationMRZCheckComposite()));
            store.scans.put(scanId, document);
            JsonObject reply = new JsonObject();
            reply.addProperty("code", "OK");
            reply.addProperty("scanId", scanId);
            reply.add("document", document);
            return reply;
        });
        // The images of a scan: the stand-in keeps none, so the answer lists none.
        server.route("POST", "getImages.json", false, r -> {
            if (!store.scans.containsKey(r.need("scanId"))) {
                throw new BankServer.ApiError(400, "ERROR_SCAN_PROCESS_IS_NOT_VALID", "Unknown scan");
            }
            JsonObject reply = new JsonObject();
            reply.addProperty("code", "OK");
            reply.add("description", new JsonObject());
            return reply;
        });
        // The face of a kept scan (the face images sent as face0, face1, ...): having no face matcher, it takes each
        // image that is a picture for the holder's face; the face is VALID when one is, the score is their share.
        server.route("POST", "validateFace.json", false, r -> {
            r.need("licenseId");
            String scanId = r.need("scanId");
            if (!store.scans.containsKey(scanId)) {
                throw new BankServer.ApiError(400, "ERROR_SCAN_PROCESS_IS_NOT_VALID", "Unknown scan");
            }
            int sent = 0;
            int pictures = 0;
            for (String face; (face = r.str("face" + sent)) != null; sent++) {
                if (isPicture(face)) pictures++;
            }
            JsonObject reply = new JsonObject();
            reply.addProperty("code", "OK");
            reply.addProperty("scanId", scanId);
            reply.addProperty("validationFace", pictures > 0 ? "VALID" : "NOT_VALID");
            reply.addProperty("score", sent == 0 ? 0 : (double) pictures / sent);
            return reply;
        });
    }

    /** Whether a file's text is a picture: a JPEG (JFIF or Exif header) or a PNG, by its first bytes. */
    private static boolean isPicture(String file) {
        String head = file.substring(0, Math.min(12, file.length()));
        return head.contains("JFIF") || head.contains("Exif") || head.contains("PNG");
    }

    /** The MRZ lines (runs of 30, 36 or 44 MRZ characters, not all one character) in a file's text, joined, if they make a TD1, TD2 or TD3. */
    private static String mrzOf(String file) {
        if (file == null) return null;
        StringBuilder mrz = new StringBuilder();
        Matcher m = MRZ_RUN.matcher(file);
        while (m.find()) {
            if (!m.group().matches("(.)\\1*")) mrz.append(m.group());
        }
        int length = mrz.length();
        return length == 90 || length == 72 || length == 88 ? mrz.toString() : null;
    }

    private static IDDocumentHelper parse(String mrz) {
        IDDocumentHelper doc = (IDDocumentHelper) NorsaVioDocumentFactory.getDocumentHelper(NorsaVioDocumentType.IDDocumentMRZ);
        int width = mrz.length() == 90 ? 30 : mrz.length() / 2;
        List<String> lines = Arrays.asList(mrz.split("(?<=\\G.{" + width + "})"));
        try {
            if (width == 30) MRZParserTD1.parseMRZTD1(doc, lines);
            else if (width == 36) MRZParserTD2.parseMRZTD2(doc, lines);
            else MRZParserTD3.parseMRZTD3(doc, lines);
        } catch (Exception e) {
            throw new BankServer.ApiError(400, "DOCUMENT_NOT_VALID", "The MRZ could not be read");
        }
        return doc;
    }
}
