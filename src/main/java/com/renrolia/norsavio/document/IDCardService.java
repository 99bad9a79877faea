/*
 * Fills an IDDocument from a detected identity-document image by picking a list of sections for
 * the document type and side, then running each section's scan against the shared raw data.
 * Classification, detection, rectification and appearance calls are forwarded to the injected
 * detector. scanIDDocument creates the document, prefills it from MEX raw data and asks the lazily
 * built section factory for sections. It then runs them in three groups, Calamari first, then the
 * rest, then third-party OCR, tracking field names so later groups skip fields that are already
 * claimed. Passport types go through scanPassport instead, which keeps list order and stops trying
 * MRZ sections once the MRZ validates. Calamari sections are registered in the shared OCR engine
 * under a scan id derived from the detected image path and removed afterwards; per-type services
 * are injected through setters and read each time getSections runs.
 */
package com.renrolia.norsavio.document;

import com.renrolia.norsavio.api.NorsaVioDocumentFactory;
import com.renrolia.norsavio.api.NorsaVioDocumentSide;
import com.renrolia.norsavio.api.NorsaVioDocumentType;
import com.renrolia.norsavio.api.NorsaVioImage;
import com.renrolia.norsavio.api.NorsaVioImageBuilder;
import com.renrolia.norsavio.api.NorsaVioImageType;
import com.renrolia.norsavio.api.NorsaVioValidationState;
import com.renrolia.norsavio.detector.IDDocumentDetector;
import com.renrolia.norsavio.document.esp.esidcardv2.section.ESIDCardV2FrontIDNumberTesseractSection;
import com.renrolia.norsavio.document.mex.idcardc.section.MEXIDCardCBottomSection;
import com.renrolia.norsavio.document.passport.PassportUtilCommons;
import com.renrolia.norsavio.document.passport.section.PassportMRZSection;
import com.renrolia.norsavio.ocr.OCREngineCalamariService;
import com.renrolia.norsavio.service.IDCardDetectorService;
import com.renrolia.norsavio.service.aut.idcard.AUTIDCardDocumentService;
import com.renrolia.norsavio.service.bgr.idcard.BGRIDCardDocumentService;
import com.renrolia.norsavio.service.che.idcard.CHEIDCardDocumentService;
import com.renrolia.norsavio.service.chl.idcarde.CHLIDCardEDocumentService;
import com.renrolia.norsavio.service.col.idcardext.COLIDCardExtDocumentService;
import com.renrolia.norsavio.service.col.idcardv3.COLIDCardV3DocumentService;
import com.renrolia.norsavio.service.cri.CRIIDCardDocumentService;
import com.renrolia.norsavio.service.cub.idcard.CUBIDCardDocumentService;
import com.renrolia.norsavio.service.deu.idcardaf.DEUIDCardAFDocumentService;
import com.renrolia.norsavio.service.deu.idcardv1.DEUIDCardV1DocumentService;
import com.renrolia.norsavio.service.deu.idcardv2.DEUIDCardV2DocumentService;
import com.renrolia.norsavio.service.esp.drivinglicense.ESPDrivingLicenseDocumentService;
import com.renrolia.norsavio.service.esp.esidcardv2.ESIDCardV2DocumentService;
import com.renrolia.norsavio.service.esp.idcardrp.ESPIDCardRPDocumentService;
import com.renrolia.norsavio.service.esp.idcardtie.ESPIDCardTIEDocumentService;
import com.renrolia.norsavio.service.esp.idcardv1.ESPIDCardV1DocumentService;
import com.renrolia.norsavio.service.esp.idcardv3.ESPIDCardV3DocumentService;
import com.renrolia.norsavio.service.esp.idcardv4.ESPIDCardV4DocumentService;
import com.renrolia.norsavio.service.esp.nie.NIEDocumentService;
import com.renrolia.norsavio.service.eur.drivinglicense.EURDrivingLicenseDocumentService;
import com.renrolia.norsavio.service.gtm.idcard.GTMIDCardDocumentService;
import com.renrolia.norsavio.service.hrv.idcard.HRVIDCardDocumentService;
import com.renrolia.norsavio.service.hun.idcard.HUNIDCardDocumentService;
import com.renrolia.norsavio.service.iddocumentmrz.IDDocumentMRZDocumentService;
import com.renrolia.norsavio.service.idn.idcard.IDNIDCardDocumentService;
import com.renrolia.norsavio.service.isr.drivinglicense.ISRDrivingLicenseDocumentService;
import com.renrolia.norsavio.service.ita.drivinglicense.ITADrivingLicenseDocumentService;
import com.renrolia.norsavio.service.ita.idcard.ITAIDCardDocumentService;
import com.renrolia.norsavio.service.ita.idcard.ITAIDCardV1DocumentService;
import com.renrolia.norsavio.service.mex.idcardc.MEXIDCardCDocumentService;
import com.renrolia.norsavio.service.mex.idcardcLite.MEXIDCardCLiteDocumentService;
import com.renrolia.norsavio.service.mex.idcardde.MEXIDCardDEDocumentService;
import com.renrolia.norsavio.service.mex.idcarddefLite.MEXIDCardDEFLiteDocumentService;
import com.renrolia.norsavio.service.mex.idcardf.MEXIDCardFDocumentService;
import com.renrolia.norsavio.service.mex.idcardgh.MEXIDCardGHDocumentService;
import com.renrolia.norsavio.service.mex.passport.MEXPassportDocumentService;
import com.renrolia.norsavio.service.mys.idcard.MYSIDCardDocumentService;
import com.renrolia.norsavio.service.pan.PANIDCardDocumentService;
import com.renrolia.norsavio.service.passport.PassportDocumentService;
import com.renrolia.norsavio.service.per.PERIDCardV1DocumentService;
import com.renrolia.norsavio.service.per.idcarde.PERIDCardEDocumentService;
import com.renrolia.norsavio.service.pol.idcard.POLIDCardDocumentService;
import com.renrolia.norsavio.service.prt.drivinglicense.PRTDrivingLicenseDocumentService;
import com.renrolia.norsavio.service.prt.idcard.PRTDocumentService;
import com.renrolia.norsavio.service.rou.idcard.ROUIDCardDocumentService;
import com.renrolia.norsavio.service.slv.drivinglicense.SLVDrivingLicenseV1DocumentService;
import com.renrolia.norsavio.service.slv.drivinglicense.SLVDrivingLicenseV2DocumentService;
import com.renrolia.norsavio.service.slv.idcardca4.SLVIDCardCA4DocumentService;
import com.renrolia.norsavio.service.slv.idcardnit.SLVIDCardNITDocumentService;
import com.renrolia.norsavio.service.slv.idcardv1.SLVIDCardV1DocumentService;
import com.renrolia.norsavio.service.slv.idcardv2.SLVIDCardV2DocumentService;
import com.renrolia.norsavio.service.slv.passport.SLVPassportDocumentService;
import com.renrolia.norsavio.service.td1.TD1IDCardDocumentService;
import com.renrolia.norsavio.service.td2.idcard.TD2IDCardDocumentService;
import com.renrolia.norsavio.tools.DocumentRawData;
import com.renrolia.norsavio.tools.Logger;
import com.renrolia.norsavio.tools.LoggerFactory;
import com.renrolia.norsavio.tools.StringUtils;
import com.renrolia.mobbscandetector.DetectionResultBatch;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Service responsible of scan the correspondent sections of a document
 *
 */
public class IDCardService implements IDDocumentService {

    /**
     * Instance logger. scanPassport reports its overall timing at verbose level while
     * scanIDDocument reports at debug, so the two flows appear at different log levels.
     */
    private final Logger LOG = LoggerFactory.getLogger(IDCardService.class);

    /**
     * The factory gives access to the sections
     */
    protected IDDocumentSectionFactory factory;

    /**
     * Several services in this block, this one included, are null-checked in getSections. Leaving
     * one unset makes its document type yield an empty section list rather than an exception, and
     * a scan then returns a document with only the prefilled values.
     */
    protected EURDrivingLicenseDocumentService eurDrivingLicenseDocumentService;

    protected PRTDrivingLicenseDocumentService prtDrivingLicenseDocumentService;

    protected ESPDrivingLicenseDocumentService espDrivingLicenseDocumentService;

    /**
     * A PassportDocumentService used only for NLDPassport. The Passport_TD3 and TD3Passport types
     * read passportDocumentService instead, so the two fields can point at different instances
     * with different section lists.
     */
    protected PassportDocumentService nldPassportDocumentService;

    protected ITADrivingLicenseDocumentService itaDrivingLicenseDocumentService;

    protected ITAIDCardDocumentService itaIDCardDocumentService;

    protected ESPIDCardTIEDocumentService espIDCardTIEDocumentService;

    /**
     * Read only for IDNIDCard and only on the FRONT side. A BACK request for that type returns an
     * empty list even when this service is set.
     */
    protected IDNIDCardDocumentService idnidCardDocumentService;

    protected ITAIDCardV1DocumentService itaIDCardV1DocumentService;

    /**
     * Unlike most services in this block, this one is not null-checked in getSections. Requesting
     * CHLIDCardE while it is unset throws from getSections, which runs outside scanSection's
     * catch, so the whole scan call fails.
     */
    protected CHLIDCardEDocumentService chlIDCardEDocumentService;

    protected ISRDrivingLicenseDocumentService isrDrivingLicenseDocumentService;

    protected MYSIDCardDocumentService mysIDCardDocumentService;

    protected SLVDrivingLicenseV1DocumentService slvDrivingLicenseV1DocumentService;

    /**
     * PANIDCardV1 reads this field and PANIDCardV2 reads the next. Both are the same service type,
     * so swapping the two setters silently swaps the section lists of the two card versions.
     */
    protected PANIDCardDocumentService panIDCardV1DocumentService;

    protected PANIDCardDocumentService panIDCardV2DocumentService;

    protected MEXIDCardGHDocumentService mexIDCardGHDocumentService;

    /**
     * CRIIDCardV1 reads this field and CRIIDCardV2 reads the next one, which has the same type;
     * each is null-checked separately in getSections.
     */
    protected CRIIDCardDocumentService criidCardV1DocumentService;

    protected CRIIDCardDocumentService criidCardV2DocumentService;

    protected SLVPassportDocumentService slvPassportDocumentService;

    protected MEXPassportDocumentService mexPassportDocumentService;

    protected SLVDrivingLicenseV2DocumentService slvDrivingLicenseV2DocumentService;

    /**
     * Read for DEUIDCardV2 without a null check, as is deuIDCardAFDocumentService below, so both
     * must be set before those types are scanned.
     */
    protected DEUIDCardV2DocumentService deuIDCardV2DocumentService;

    protected DEUIDCardAFDocumentService deuIDCardAFDocumentService;

    protected  ESPIDCardV4DocumentService espidCardV4DocumentService;

    /**
     * Serves IDDocumentMRZ without a null check. The field below has the same type, serves
     * IDDocumentMRZAsync and is null-checked, so the two types can be configured independently.
     */
    protected IDDocumentMRZDocumentService iddocumentMRZDocumentService;

    protected IDDocumentMRZDocumentService iddocumentMRZAsyncDocumentService;

    protected SLVIDCardV2DocumentService slvidCardV2DocumentService;

    /**
     * Read for ESPIDCardRP and ESPResidencePermitV2 without a null check.
     * setESPIDCardRPDocumentService is the setter that assigns this field.
     */
    protected ESPIDCardRPDocumentService espidCardRPDocumentService;

    /**
     * Shared OCR engine whose section map and predictions cache are keyed by scan id. This class
     * adds Calamari sections to the map before they are scanned and removes both entries
     * afterwards, so it must be set whenever a Calamari section can be collected.
     */
    protected OCREngineCalamariService ocrEngineCalamariService;

    /**
     * Scans Passport document
     * @return document filled
     */
    private IDDocument scanPassport(DocumentRawData documentRawData,  NorsaVioDocumentType documentType, NorsaVioDocumentSide documentSide,
                                    NorsaVioImageBuilder norsaVioImageBuilder, String jsonDocument) {
        // The measured span also covers document creation, the MEX prefill and the section lookup,
        // not only the section scans.
        long initTime = System.currentTimeMillis();
        // A name is appended for every non-null section, including ones skipped later (PDF417 with
        // JSON, or MRZ sections after validation). The log therefore lists the sections that were
        // offered, not the ones that ran.
        StringBuilder sections = new StringBuilder();
        // Every section scan below receives this same object, so sections later in the list see
        // whatever earlier sections wrote.
        IDDocument document = NorsaVioDocumentFactory.getDocumentHelper(documentType);
        // The return value is ignored because fillDocumentWithRawData mutates the document it is
        // given.
        fillDocumentWithRawData(documentType, documentRawData, document);

        // Passport sections run in exactly the factory's list order; unlike scanIDDocument,
        // nothing here regroups them by OCR engine.
        List<IDDocumentSection> documentSections = getSectionFactory().getSections(documentType, documentSide);

        // If the raw data is not an IDDocumentRawData, no section runs at all, and the returned
        // document holds only what the helper and the MEX prefill put in it.
        if (documentRawData instanceof IDDocumentRawData) {
            IDDocumentRawData idDocumentRawData = (IDDocumentRawData) documentRawData;
            // Both engine flags are read once per scan and govern only PassportMRZSection
            // instances. Other sections run whatever these flags say.
            boolean  googleOCREnabled = idDocumentRawData.isThirdPartyOCREnabled();
            boolean calamariOCREnabled = idDocumentRawData.isCalamariOCREnabled();
            // Becomes true after a third-party or Calamari MRZ scan leaves the document's MRZ
            // validation at VALID. From then on every later PassportMRZSection is skipped, so the
            // list order decides which engine gets the first chance.
            boolean isMrzValid = false;
            for (IDDocumentSection section: documentSections) {
                sections.append(section != null ?section.getClass().getSimpleName()+" " : "");
                // Null entries are dropped. A PDF417Section is dropped whenever
                // StringUtils.isEmpty reports jsonDocument as non-empty; otherwise it runs like
                // any other section.
                if (section!=null && !(section instanceof PDF417Section && !StringUtils.isEmpty(jsonDocument))) {
                    if(section instanceof PassportMRZSection){
                        if(!isMrzValid) {
                            // When third-party OCR is off, this MRZ section is skipped and
                            // isMrzValid keeps its value, so a later Calamari or plain MRZ section
                            // still gets to try.
                            if(section.isGoogleSection()){
                                if(googleOCREnabled) {
                                    scanSection(documentRawData, norsaVioImageBuilder, section, document);
                                    // The check reads the document's overall MRZ validation rather
                                    // than anything this section returns. A VALID state set by any
                                    // earlier section also counts here.
                                    isMrzValid = document.getValidationMRZ().equals(NorsaVioValidationState.VALID);
                                }
                            } else if(section.isCalamariSection()){
                                if(calamariOCREnabled) {
                                    // The scan id is recomputed for each Calamari MRZ section, and
                                    // ocrResultPath on the raw data is rewritten each time. When
                                    // the detected image has no path, each call produces a new
                                    // random id.
                                    String scanId = getScanIdForOCREngineCalamariServiceMap(idDocumentRawData);
                                    // Register, scan, remove: the engine map holds only this
                                    // section under the id while it runs, and the entry is gone
                                    // before the next section is considered.
                                    insertSectionIntoOCREngineCalamariService(section, scanId);
                                    scanSection(documentRawData, norsaVioImageBuilder, section, document);
                                    removeResponseFromOCREngineCalamariService(scanId);
                                    isMrzValid = document.getValidationMRZ().equals(NorsaVioValidationState.VALID);
                                }
                            } else {
                                // An MRZ section carrying neither engine flag runs while the MRZ
                                // is still unvalidated but does not update isMrzValid. Its result
                                // therefore never stops later MRZ sections.
                                scanSection(documentRawData, norsaVioImageBuilder, section, document);
                            }
                        }
                    } else {
                        // Non-MRZ sections run whatever the MRZ state or OCR flags are. A non-MRZ
                        // section flagged for third-party OCR runs here even when that engine is
                        // disabled.
                        scanSection(documentRawData, norsaVioImageBuilder, section, document);
                    }
                }
            }
        }
        // Elapsed milliseconds since initTime.
        long endTime = System.currentTimeMillis() - initTime;
        LOG.verbose("Sections scanning ("+ sections.toString().trim() + ") took " + endTime + " ms.");

        return document;
    }

    /**
     * Fills the document with the data already present in the Mexican raw data before scanning
     */
    private IDDocument fillDocumentWithRawData(NorsaVioDocumentType documentType, DocumentRawData documentRawData, IDDocument document) {
        // Matches nine MEX types by their string form; for example, MEXIDCardGH matches, while
        // MEXPassport and every non-MEX type leave the document untouched.
        if (documentType.toString().equals(NorsaVioDocumentType.MEXIDCard.toString()) ||
            documentType.toString().equals(NorsaVioDocumentType.MEXIDCardC.toString()) ||
            documentType.toString().equals(NorsaVioDocumentType.MEXIDCardD.toString()) ||
            documentType.toString().equals(NorsaVioDocumentType.MEXIDCardE.toString()) ||
            documentType.toString().equals(NorsaVioDocumentType.MEXIDCardF.toString()) ||
            documentType.toString().equals(NorsaVioDocumentType.MEXIDCardLite.toString()) ||
            documentType.toString().equals(NorsaVioDocumentType.MEXIDCardCLite.toString()) ||
            documentType.toString().equals(NorsaVioDocumentType.MEXIDCardDEFLite.toString()) ||
            documentType.toString().equals(NorsaVioDocumentType.MEXIDCardGH.toString())) {
            // The prefill also needs the raw data to be a MEXIDRawData carrying a non-null
            // document. Without either, the method returns the document as it received it.
            if (documentRawData instanceof MEXIDRawData) {
                MEXIDRawData mexIDRawData = (MEXIDRawData) documentRawData;
                if (mexIDRawData.getDocument() != null) {
                    // Nine values are copied before any section runs: name, the three surname
                    // fields, gender, both dates, and the two MRZ check validations for those
                    // dates.
                    document.setName(mexIDRawData.getDocument().getName());
                    document.setSurname(mexIDRawData.getDocument().getSurname());
                    document.setFirstSurname(mexIDRawData.getDocument().getFirstSurname());
                    document.setSecondSurname(mexIDRawData.getDocument().getSecondSurname());
                    document.setGender(mexIDRawData.getDocument().getGender());
                    document.setDateOfExpiry(mexIDRawData.getDocument().getDateOfExpiry());
                    document.setDateOfBirth(mexIDRawData.getDocument().getDateOfBirth());
                    document.setValidationMRZCheckDateOfBirth(mexIDRawData.getDocument().getValidationMRZCheckDateOfBirth());
                    document.setValidationMRZCheckDateOfExpiry(mexIDRawData.getDocument().getValidationMRZCheckDateOfExpiry());
                }
            }
        }
        // Returns the same instance it was given.
        return document;
    }

    /**
     * Scans a single section of a document, logging any error it throws
     */
    private void scanSection(DocumentRawData documentRawData, NorsaVioImageBuilder norsaVioImageBuilder, IDDocumentSection section, IDDocument document) {

        // Per-section timing; it is logged only when the scan completes without an exception.
        long initTime = System.currentTimeMillis();
        // Both scan flows route every section through here, so initSection on the raw data is
        // called before each section, whatever engine group the section belongs to.
        documentRawData.initSection();
        try {
            // The section reads from the raw data and writes into the shared document, using the
            // image builder for any crops it produces.
            section.scan(document, documentRawData, norsaVioImageBuilder);
            long endTime = System.currentTimeMillis() - initTime;
            LOG.verbose("Section " + section.getClass().getSimpleName() + " tooks " + endTime + " ms.");
        }catch(Exception e){
            // Any Exception is logged and swallowed, so a failing section leaves its fields
            // unfilled and the loop moves on to the next section. Java Errors are not caught by
            // this clause and still propagate.
            LOG.error("Unexpected error scanning section " + section.getClass().getSimpleName(), e);
        }
    }

    /**
     * Services in this block are read by getSections, and most are not null-checked there
     * (slvIDCardNITDocumentService is). Each must be set before its type is scanned, or
     * getSections throws.
     */
    protected PERIDCardV1DocumentService perIDCardV1DocumentService;
    protected ESPIDCardV1DocumentService espIDCardV1DocumentService;
    protected NIEDocumentService nieDocumentService;
    protected ESIDCardV2DocumentService esIDCardV2DocumentService;
    protected PRTDocumentService prtDocumentService;
    /**
     * Serves Passport_TD3 and TD3Passport, both the FRONT and BACK lists.
     */
    protected PassportDocumentService passportDocumentService;
    protected PERIDCardEDocumentService perIDCardEDocumentService;
    protected ESPIDCardV3DocumentService espIDCardV3DocumentService;
    /**
     * Serves both MEXIDCard and MEXIDCardC. The next field serves MEXIDCardLite and
     * MEXIDCardCLite, and mexIDCardDEDocumentService serves MEXIDCardD and MEXIDCardE.
     */
    protected MEXIDCardCDocumentService mexIDCardCDocumentService;
    protected MEXIDCardCLiteDocumentService mexIDCardCLiteDocumentService;
    protected MEXIDCardDEDocumentService mexIDCardDEDocumentService;
    protected MEXIDCardDEFLiteDocumentService mexIDCardDEFLiteDocumentService;
    /**
     * The TD1 card back lists an MRZ image section and two MRZ text sections. How they interact in
     * scanIDDocument depends on their engine flags and field names, not on their list position
     * alone.
     */
    protected TD1IDCardDocumentService td1IDCardDocumentService;
    protected TD2IDCardDocumentService td2IDCardDocumentService;
    protected COLIDCardV3DocumentService colIDCardV3DocumentService;
    protected SLVIDCardV1DocumentService slvIDCardV1DocumentService;
    protected SLVIDCardCA4DocumentService slvIDCardCA4DocumentService;
    protected SLVIDCardNITDocumentService slvIDCardNITDocumentService;
    protected MEXIDCardFDocumentService mexIDCardFDocumentService;
    protected DEUIDCardV1DocumentService deuIDCardV1DocumentService;
    protected CHEIDCardDocumentService cheIDCardDocumentService;
    protected ROUIDCardDocumentService rouIDCardDocumentService;
    protected POLIDCardDocumentService polIDCardDocumentService;
    protected HUNIDCardDocumentService hunIDCardDocumentService;
    protected BGRIDCardDocumentService bgrIDCardDocumentService;
    protected HRVIDCardDocumentService hrvIDCardDocumentService;
    protected AUTIDCardDocumentService autIDCardDocumentService;
    protected GTMIDCardDocumentService gtmIDCardDocumentService;
    protected CUBIDCardDocumentService cubIDCardDocumentService;
    protected COLIDCardExtDocumentService colIDCardExtDocumentService;
    /**
     * Distinct from espidCardRPDocumentService, which is the field getSections reads for the RP
     * types and which setESPIDCardRPDocumentService assigns.
     */
    protected ESPIDCardRPDocumentService espIDCardRPDocumentService;

    /**
     * Lazily creates the factory that returns the sections to be scanned for each document type and side
     * @return sections of a specific document
     */
    public IDDocumentSectionFactory getSectionFactory() {
        // Built on the first call and reused afterwards. A factory supplied earlier through
        // setFactory short-circuits this, and the anonymous factory is then never created.
        if (factory==null) {
            // As an anonymous inner class, the factory reads the outer service fields on each
            // getSections call rather than capturing them now. Setters called after the factory
            // exists therefore still take effect.
            factory = new IDDocumentSectionFactory() {
                @Override
                public List<IDDocumentSection> getSections(NorsaVioDocumentType documentType, NorsaVioDocumentSide documentSide) {
                    // A fresh list per call. A type matching no branch, or a side other than FRONT
                    // or BACK, returns it empty; the scan loops then do nothing and the document
                    // comes back with only prefilled values.
                    List<IDDocumentSection> sections = new ArrayList<>();
                    // ESPIDCardV1 builds its lists section by section. The order added is the run
                    // order in scanPassport and the order within each engine group in
                    // scanIDDocument.
                    if (documentType == NorsaVioDocumentType.ESPIDCardV1) {
                        if (documentSide == NorsaVioDocumentSide.BACK) {
                            sections.add(espIDCardV1DocumentService.getEspIDCardV1MRZImageSection());
                            sections.add(espIDCardV1DocumentService.getEspIDCardV1MRZSection());
                            sections.add(espIDCardV1DocumentService.getEspIDCardV1ADSecondFourthLevelSection());
                        } else if (documentSide == NorsaVioDocumentSide.FRONT) {
                            sections.add(espIDCardV1DocumentService.getEspIDCardV1FaceImageSection());
                            sections.add(espIDCardV1DocumentService.getEspIDCardV1PersonalNumberSection());
                            sections.add(espIDCardV1DocumentService.getEspIDCardV1FrontNameSection());
                            sections.add(espIDCardV1DocumentService.getEspIDCardV1DateOfExpirySection());
                            sections.add(espIDCardV1DocumentService.getEspIDCardV1SignatureImageSection());
                        }
                    } else if (documentType == NorsaVioDocumentType.ESPIDCardV2) {
                        // The ESPIDCardV2 back lists a region section next to a region section
                        // from another getter. In scanIDDocument, one flagged for third-party OCR
                        // is skipped if an earlier group already claimed its field name.
                        if(documentSide == NorsaVioDocumentSide.BACK){
                            sections.add(esIDCardV2DocumentService.getEsIDCardV2MRZImageSection());
                            sections.add(esIDCardV2DocumentService.getEsIDCardV2MRZSection());
                            sections.add(esIDCardV2DocumentService.getEsIDCardV2RegionSection());
                            sections.add(esIDCardV2DocumentService.getEsIDCardV2RegionGoogleSection());
                            sections.add(esIDCardV2DocumentService.getEsIDCardV2BackSection());
                            sections.add(esIDCardV2DocumentService.getEsIDCardV2MRZCalamariSection());
                        }
                        else if(documentSide == NorsaVioDocumentSide.FRONT){
                            // Front lists an ID number section and
                            // ESIDCardV2FrontIDNumberTesseractSection. The latter type is named in
                            // sectionMustBeProcessed, so it runs even after its field is claimed.
                            sections.add(esIDCardV2DocumentService.getEsIDCardV2FrontSection());
                            sections.add(esIDCardV2DocumentService.getEsIDCardV2FrontNameSection());
                            sections.add(esIDCardV2DocumentService.getEsIDCardV2FrontIDNumberSection());
                            sections.add(esIDCardV2DocumentService.getEsIDCardV2FrontIDNumberTesseractSection());
                            sections.add(esIDCardV2DocumentService.getEsIDCardV2GenderTesseractSection());
                            sections.add(esIDCardV2DocumentService.getEsIDCardV2PhotoImageSection());
                            sections.add(esIDCardV2DocumentService.getEsIDCardV2SignatureImageSection());
                            sections.add(esIDCardV2DocumentService.getEsidCardV2LaserMarkSection());
                        }
                    } else if (documentType == NorsaVioDocumentType.NIE ||
                            documentType == NorsaVioDocumentType.ESPResidencePermitV1) {
                        if (documentSide == NorsaVioDocumentSide.BACK) {
                            sections.add(nieDocumentService.getNieCardMRZImageSection());
                            sections.add(nieDocumentService.getNieCardMRZSection());
                            sections.add(nieDocumentService.getNieCardFingerprintImageSection());
                            sections.add(nieDocumentService.getNieCardMRZDNNSection());
                        } else if (documentSide == NorsaVioDocumentSide.FRONT) {
                            sections.add(nieDocumentService.getNieCardFrontGenderSection());
                            sections.add(nieDocumentService.getNieCardFrontNameSection());
                            sections.add(nieDocumentService.getNieCardFrontMiddleSection());
                            sections.add(nieDocumentService.getNieCardFrontBottomSection());
                            sections.add(nieDocumentService.getNieCardFrontIDNumberSection());
                            sections.add(nieDocumentService.getNieCardPersonalNumberSection());
                            sections.add(nieDocumentService.getNieCardDocumentNumberSection());
                            sections.add(nieDocumentService.getNieCardPhotoImageSection());
                            sections.add(nieDocumentService.getNieCardSignatureImageSection());
                        }
                    } else if(documentType == NorsaVioDocumentType.ESPIDCardRP ||
                    documentType == NorsaVioDocumentType.ESPResidencePermitV2){
                        if(documentSide == NorsaVioDocumentSide.BACK) {
                                sections.addAll(espidCardRPDocumentService.getBackSections());
                        } else if(documentSide == NorsaVioDocumentSide.FRONT){
                                sections.addAll(espidCardRPDocumentService.getFrontSections());
                        }
                    } else if (documentType == NorsaVioDocumentType.PRTIDCard) {
                        // PRTIDCard back offers an MRZ image section followed by two MRZ text
                        // sections fetched from separate getters; the front offers only photo and
                        // signature crops.
                        if (documentSide == NorsaVioDocumentSide.BACK) {
                            sections.add(prtDocumentService.getPrtIDCardMRZImageSection());
                            sections.add(prtDocumentService.getPrtIDCardMRZSectionCalamari());
                            sections.add(prtDocumentService.getPrtIDCardMRZSectionTesseract());
                        } else if (documentSide == NorsaVioDocumentSide.FRONT) {
                            sections.add(prtDocumentService.getPrtIDCardPhotoImageSection());
                            sections.add(prtDocumentService.getPrtIDCardSignatureImageSection());
                        }
                    } else if (documentType == NorsaVioDocumentType.Passport_TD3 ||
                            documentType == NorsaVioDocumentType.TD3Passport) {
                        if (documentSide == NorsaVioDocumentSide.FRONT) {
                            sections.addAll(passportDocumentService.getFrontSections());
                        } else if (documentSide == NorsaVioDocumentSide.BACK) {
                            sections.addAll(passportDocumentService.getBackSections());
                        }
                    } else if (documentType == NorsaVioDocumentType.PERIDCardV1) {
                        if (documentSide == NorsaVioDocumentSide.FRONT) {
                            sections.add(perIDCardV1DocumentService.getPerIDCardV1MRZImageSection());
                            sections.add(perIDCardV1DocumentService.getPerIDCardV1MRZSection());
                            sections.add(perIDCardV1DocumentService.getPerIDCardV1SecondSurnameSection());
                            sections.add(perIDCardV1DocumentService.getPerIDCardV1PhotoImageSection());
                            sections.add(perIDCardV1DocumentService.getPerIDCardV1SignatureImageSection());
                        } else if (documentSide == NorsaVioDocumentSide.BACK) {
                            sections.add(perIDCardV1DocumentService.getPerIDCardV1DepartmentSection());
                            sections.add(perIDCardV1DocumentService.getPerIDCardV1ProvinceSection());
                            sections.add(perIDCardV1DocumentService.getPerIDCardV1DistrictSection());
                            sections.add(perIDCardV1DocumentService.getPerIDCardV1AddressSection());
                            sections.add(perIDCardV1DocumentService.getPerIDCardV1PDF417Section());
                        }
                    } else if (documentType == NorsaVioDocumentType.PERIDCardE) {
                        // PERIDCardE takes the service's whole front list, but on the back it
                        // takes only the two sections named below.
                        if(documentSide == NorsaVioDocumentSide.FRONT){
                            sections.addAll(perIDCardEDocumentService.getFrontSections());
                        }
                        else if(documentSide == NorsaVioDocumentSide.BACK){
                            sections.add(perIDCardEDocumentService.getPerIDCardEMRZSection());
                            sections.add(perIDCardEDocumentService.getPerIDCardEAddressSection());
                        }
                    } else if (documentType == NorsaVioDocumentType.CHLIDCardE) {
                        // CHLIDCardE back starts with an MRZ section from a separate getter before
                        // the regular MRZ section. In scanPassport-style list order that would
                        // matter, but here grouping and field names decide what runs.
                        if (documentSide == NorsaVioDocumentSide.BACK) {
                            sections.add(chlIDCardEDocumentService.getChlIDCardEMRZSectionDNN());
                            sections.add(chlIDCardEDocumentService.getChlIDCardEMRZSection());
                            sections.add(chlIDCardEDocumentService.getChlIDCardEQRCodeImageSection());
                            sections.add(chlIDCardEDocumentService.getChlIDCardEPlaceOfBirthSection());
                            sections.add(chlIDCardEDocumentService.getChlIDCardEProfessionsSection());
                        } else if (documentSide == NorsaVioDocumentSide.FRONT) {
                            sections.add(chlIDCardEDocumentService.getChlIDCardEGenderSection());
                            sections.add(chlIDCardEDocumentService.getChlIDCardENationalitySection());
                            sections.add(chlIDCardEDocumentService.getChlIDCardENameSurnameSection());
                            sections.add(chlIDCardEDocumentService.getChlidCardEDateOfBirthSection());
                            sections.add(chlIDCardEDocumentService.getChlidCardEDateOfExpirySection());
                            sections.add(chlIDCardEDocumentService.getChlidCardEDateOfIssuingSection());
                            sections.add(chlIDCardEDocumentService.getChlIDCardEPhotoImageSection());
                            sections.add(chlIDCardEDocumentService.getChlIDCardESignatureImageSection());
                        }
                    } else if (documentType == NorsaVioDocumentType.ESPIDCardV3){
                        if(documentSide == NorsaVioDocumentSide.BACK) {
                            sections.add(espIDCardV3DocumentService.getEspIDCardV3MRZImageSection());
                            sections.add(espIDCardV3DocumentService.getEspIDCardV3MRZCalamariSection());
                            sections.add(espIDCardV3DocumentService.getEspIDCardV3MRZSection());
                            sections.add(espIDCardV3DocumentService.getEspIDCardV3ParentsSection());
                            sections.add(espIDCardV3DocumentService.getEspIDCardV3AddressSection());
                            sections.add(espIDCardV3DocumentService.getEspIDCardV3PlaceOfBirthSection());
                            sections.add(espIDCardV3DocumentService.getEspIDCardV3FullAddressSection());
                        }
                        else if(documentSide == NorsaVioDocumentSide.FRONT){
                            sections.add(espIDCardV3DocumentService.getEspIDCardV3FaceImageSection());
                            sections.add(espIDCardV3DocumentService.getEspIDCardV3SignatureImageSection());
                            sections.add(espIDCardV3DocumentService.getEspIDCardV3PersonalNumberSection());
                            sections.add(espIDCardV3DocumentService.getEspIDCardV3GenderNationalitySection());
                            sections.add(espIDCardV3DocumentService.getEspIDCardV3NameSurnameSection());
                            sections.add(espIDCardV3DocumentService.getEspIDCardV3DateOfBirthSection());
                            sections.add(espIDCardV3DocumentService.getEspIDCardV3DocumentNumberSection());
                            sections.add(espIDCardV3DocumentService.getEspIDCardV3DateOfExpirySection());
                            sections.add(espIDCardV3DocumentService.getEspIDCardV3DocumentNumberDOESection());
                        }

                    } else if (documentType == NorsaVioDocumentType.TD1IDCard) {
                        // TD1 cards follow the same back-side pattern as PRTIDCard: image crop,
                        // then two MRZ readers.
                        if (documentSide == NorsaVioDocumentSide.BACK) {
                            sections.add(td1IDCardDocumentService.getTd1IDCardMRZImageSection());
                            sections.add(td1IDCardDocumentService.getTd1IDCardMRZSectionCalamari());
                            sections.add(td1IDCardDocumentService.getTd1IDCardMRZSectionTesseract());
                        } else if (documentSide == NorsaVioDocumentSide.FRONT) {
                            sections.add(td1IDCardDocumentService.getTd1IDCardFaceImageSection());
                        }
                    } else if (documentType == NorsaVioDocumentType.TD2IDCard) {
                        if (documentSide == NorsaVioDocumentSide.FRONT) {
                            sections.addAll(td2IDCardDocumentService.getFrontSections());
                        } else if (documentSide == NorsaVioDocumentSide.BACK) {
                            sections.addAll(td2IDCardDocumentService.getBackSections());
                        }
                    } else if (documentType == NorsaVioDocumentType.COLIDCardV3) {
                        if (documentSide == NorsaVioDocumentSide.FRONT) {
                            sections.addAll(colIDCardV3DocumentService.getFrontSections());
                        } else if (documentSide == NorsaVioDocumentSide.BACK) {
                            sections.addAll(colIDCardV3DocumentService.getBackSections());
                        }
                    } else if (documentType == NorsaVioDocumentType.SLVIDCardV1) {
                        if (documentSide == NorsaVioDocumentSide.FRONT) {
                            sections.addAll(slvIDCardV1DocumentService.getFrontSections());
                        } else if (documentSide == NorsaVioDocumentSide.BACK) {
                            sections.addAll(slvIDCardV1DocumentService.getBackSections());
                        }
                    } else if (documentType == NorsaVioDocumentType.SLVIDCardCA4) {
                        if (documentSide == NorsaVioDocumentSide.FRONT) {
                            sections.addAll(slvIDCardCA4DocumentService.getFrontSections());
                        } else if (documentSide == NorsaVioDocumentSide.BACK) {
                            sections.addAll(slvIDCardCA4DocumentService.getBackSections());
                        }
                    } else if (documentType == NorsaVioDocumentType.MEXIDCard ||
                        documentType == NorsaVioDocumentType.MEXIDCardC) {
                        if (documentSide == NorsaVioDocumentSide.FRONT) {
                            sections.addAll(mexIDCardCDocumentService.getFrontSections());
                        } else if (documentSide == NorsaVioDocumentSide.BACK) {
                            sections.addAll(mexIDCardCDocumentService.getBackSections());
                        }
                    } else if (documentType == NorsaVioDocumentType.MEXIDCardLite ||
                        documentType == NorsaVioDocumentType.MEXIDCardCLite) {
                        if (documentSide == NorsaVioDocumentSide.FRONT) {
                            sections.addAll(mexIDCardCLiteDocumentService.getFrontSections());
                        } else if (documentSide == NorsaVioDocumentSide.BACK) {
                            sections.addAll(mexIDCardCLiteDocumentService.getBackSections());
                        }
                    } else if (documentType == NorsaVioDocumentType.MEXIDCardD ||
                        documentType == NorsaVioDocumentType.MEXIDCardE) {
                        if (documentSide == NorsaVioDocumentSide.FRONT) {
                            sections.addAll(mexIDCardDEDocumentService.getFrontSections());
                        } else if (documentSide == NorsaVioDocumentSide.BACK) {
                            sections.addAll(mexIDCardDEDocumentService.getBackSections());
                        }
                    } else if (documentType == NorsaVioDocumentType.MEXIDCardF){
                        if (documentSide == NorsaVioDocumentSide.FRONT) {
                            sections.addAll(mexIDCardFDocumentService.getFrontSections());
                        } else if (documentSide == NorsaVioDocumentSide.BACK) {
                            sections.addAll(mexIDCardFDocumentService.getBackSections());
                        }
                    } else if (documentType == NorsaVioDocumentType.MEXIDCardDEFLite) {
                        if (documentSide == NorsaVioDocumentSide.FRONT) {
                            sections.addAll(mexIDCardDEFLiteDocumentService.getFrontSections());
                        } else if (documentSide == NorsaVioDocumentSide.BACK) {
                            sections.addAll(mexIDCardDEFLiteDocumentService.getBackSections());
                        }
                    } else if (documentType == NorsaVioDocumentType.DEUIDCardV1) {
                        if (documentSide == NorsaVioDocumentSide.FRONT) {
                            sections.addAll(deuIDCardV1DocumentService.getFrontSections());
                        } else if (documentSide == NorsaVioDocumentSide.BACK) {
                            sections.addAll(deuIDCardV1DocumentService.getBackSections());
                        }
                    } else if (documentType == NorsaVioDocumentType.DEUIDCardV2) {
                        if (documentSide == NorsaVioDocumentSide.FRONT) {
                            sections.addAll(deuIDCardV2DocumentService.getFrontSections());
                        } else if (documentSide == NorsaVioDocumentSide.BACK) {
                            sections.addAll(deuIDCardV2DocumentService.getBackSections());
                        }
                    } else if (documentType == NorsaVioDocumentType.DEUIDCardAF) {
                        if (documentSide == NorsaVioDocumentSide.FRONT) {
                            sections.addAll(deuIDCardAFDocumentService.getFrontSections());
                        } else if (documentSide == NorsaVioDocumentSide.BACK) {
                            sections.addAll(deuIDCardAFDocumentService.getBackSections());
                        }
                    } else if (documentType == NorsaVioDocumentType.CHEIDCard) {
                        if (documentSide == NorsaVioDocumentSide.FRONT) {
                            sections.addAll(cheIDCardDocumentService.getFrontSections());
                        } else if (documentSide == NorsaVioDocumentSide.BACK) {
                            sections.addAll(cheIDCardDocumentService.getBackSections());
                        }
                    } else if (documentType == NorsaVioDocumentType.ROUIDCard) {
                        if (documentSide == NorsaVioDocumentSide.FRONT) {
                            sections.addAll(rouIDCardDocumentService.getFrontSections());
                        } else if (documentSide == NorsaVioDocumentSide.BACK) {
                            sections.addAll(rouIDCardDocumentService.getBackSections());
                        }
                    } else if (documentType == NorsaVioDocumentType.POLIDCard) {
                        if (documentSide == NorsaVioDocumentSide.FRONT) {
                            sections.addAll(polIDCardDocumentService.getFrontSections());
                        } else if (documentSide == NorsaVioDocumentSide.BACK) {
                            sections.addAll(polIDCardDocumentService.getBackSections());
                        }
                    } else if (documentType == NorsaVioDocumentType.HUNIDCard) {
                        if (documentSide == NorsaVioDocumentSide.FRONT) {
                            sections.addAll(hunIDCardDocumentService.getFrontSections());
                        } else if (documentSide == NorsaVioDocumentSide.BACK) {
                            sections.addAll(hunIDCardDocumentService.getBackSections());
                        }
                    } else if (documentType == NorsaVioDocumentType.BGRIDCard) {
                        if (documentSide == NorsaVioDocumentSide.FRONT) {
                            sections.addAll(bgrIDCardDocumentService.getFrontSections());
                        } else if (documentSide == NorsaVioDocumentSide.BACK) {
                            sections.addAll(bgrIDCardDocumentService.getBackSections());
                        }
                    } else if (documentType == NorsaVioDocumentType.ITAIDCard) {
                        if (documentSide == NorsaVioDocumentSide.FRONT) {
                            sections.addAll(itaIDCardDocumentService.getFrontSections());
                        } else if (documentSide == NorsaVioDocumentSide.BACK) {
                            sections.addAll(itaIDCardDocumentService.getBackSections());
                        }
                    } else if (documentType == NorsaVioDocumentType.HRVIDCard) {
                        if (documentSide == NorsaVioDocumentSide.FRONT) {
                            sections.addAll(hrvIDCardDocumentService.getFrontSections());
                        } else if (documentSide == NorsaVioDocumentSide.BACK) {
                            sections.addAll(hrvIDCardDocumentService.getBackSections());
                        }
                    } else if (documentType == NorsaVioDocumentType.AUTIDCard) {
                        if (documentSide == NorsaVioDocumentSide.FRONT) {
                            sections.addAll(autIDCardDocumentService.getFrontSections());
                        } else if (documentSide == NorsaVioDocumentSide.BACK) {
                            sections.addAll(autIDCardDocumentService.getBackSections());
                        }
                    } else if (documentType == NorsaVioDocumentType.GTMIDCard) {
                        if (documentSide == NorsaVioDocumentSide.FRONT) {
                            sections.addAll(gtmIDCardDocumentService.getFrontSections());
                        } else if (documentSide == NorsaVioDocumentSide.BACK) {
                            sections.addAll(gtmIDCardDocumentService.getBackSections());
                        }
                    } else if (documentType == NorsaVioDocumentType.CUBIDCard) {
                        if (documentSide == NorsaVioDocumentSide.FRONT) {
                            sections.addAll(cubIDCardDocumentService.getFrontSections());
                        } else if (documentSide == NorsaVioDocumentSide.BACK) {
                            sections.addAll(cubIDCardDocumentService.getBackSections());
                        }
                    } else if (documentType == NorsaVioDocumentType.COLIDCardExt) {
                        if (documentSide == NorsaVioDocumentSide.FRONT) {
                            sections.addAll(colIDCardExtDocumentService.getFrontSections());
                        } else if (documentSide == NorsaVioDocumentSide.BACK) {
                            sections.addAll(colIDCardExtDocumentService.getBackSections());
                        }
                    }else if (documentType == NorsaVioDocumentType.IDDocumentMRZ) {
                        if (documentSide == NorsaVioDocumentSide.FRONT) {
                            sections.addAll(iddocumentMRZDocumentService.getFrontSections());
                        } else if (documentSide == NorsaVioDocumentSide.BACK) {
                            sections.addAll(iddocumentMRZDocumentService.getBackSections());
                        }
                    } else if (documentType == NorsaVioDocumentType.EURDrivingLicense) {
                        // From here the branches check their service for null, so an unconfigured
                        // type produces an empty list instead of failing.
                        if (eurDrivingLicenseDocumentService != null) {
                            if (documentSide == NorsaVioDocumentSide.FRONT) {
                                sections.addAll(eurDrivingLicenseDocumentService.getFrontSections());
                            } else if (documentSide == NorsaVioDocumentSide.BACK) {
                                sections.addAll(eurDrivingLicenseDocumentService.getBackSections());
                            }
                        }
                    } else if (documentType == NorsaVioDocumentType.ITADrivingLicense) {
                        if (itaDrivingLicenseDocumentService != null) {
                            if (documentSide == NorsaVioDocumentSide.FRONT) {
                                sections.addAll(itaDrivingLicenseDocumentService.getFrontSections());
                            } else if (documentSide == NorsaVioDocumentSide.BACK) {
                                sections.addAll(itaDrivingLicenseDocumentService.getBackSections());
                            }
                        }
                    } else if (documentType == NorsaVioDocumentType.PRTDrivingLicense) {
                        if (prtDrivingLicenseDocumentService != null) {
                            if (documentSide == NorsaVioDocumentSide.FRONT) {
                                sections.addAll(prtDrivingLicenseDocumentService.getFrontSections());
                            } else if (documentSide == NorsaVioDocumentSide.BACK) {
                                sections.addAll(prtDrivingLicenseDocumentService.getBackSections());
                            }
                        }
                    } else if (documentType == NorsaVioDocumentType.ESPDrivingLicense) {
                        if (espDrivingLicenseDocumentService != null) {
                            if (documentSide == NorsaVioDocumentSide.FRONT) {
                                sections.addAll(espDrivingLicenseDocumentService.getFrontSections());
                            } else if (documentSide == NorsaVioDocumentSide.BACK) {
                                sections.addAll(espDrivingLicenseDocumentService.getBackSections());
                            }
                        }
                    } else if (documentType == NorsaVioDocumentType.NLDPassport) {
                        if (nldPassportDocumentService != null) {
                            if (documentSide == NorsaVioDocumentSide.FRONT) {
                                sections.addAll(nldPassportDocumentService.getFrontSections());
                            } else if (documentSide == NorsaVioDocumentSide.BACK) {
                                sections.addAll(nldPassportDocumentService.getBackSections());
                            }
                        }
                    } else if (documentType == NorsaVioDocumentType.ISRDrivingLicense) {
                        if (isrDrivingLicenseDocumentService != null) {
                            if (documentSide == NorsaVioDocumentSide.FRONT) {
                                sections.addAll(isrDrivingLicenseDocumentService.getFrontSections());
                            } else if (documentSide == NorsaVioDocumentSide.BACK) {
                                sections.addAll(isrDrivingLicenseDocumentService.getBackSections());
                            }
                        }
                    } else if (documentType == NorsaVioDocumentType.ESPIDCardTIE ||
                            documentType == NorsaVioDocumentType.ESPResidencePermitV3) {
                        if (espIDCardTIEDocumentService != null) {
                            if (documentSide == NorsaVioDocumentSide.FRONT) {
                                sections.addAll(espIDCardTIEDocumentService.getFrontSections());
                            } else if (documentSide == NorsaVioDocumentSide.BACK) {
                                sections.addAll(espIDCardTIEDocumentService.getBackSections());
                            }
                        }
                    } else if (documentType == NorsaVioDocumentType.ITAIDCardV1) {
                        if (itaIDCardV1DocumentService != null) {
                            if (documentSide == NorsaVioDocumentSide.FRONT) {
                                sections.addAll(itaIDCardV1DocumentService.getFrontSections());
                            } else if (documentSide == NorsaVioDocumentSide.BACK) {
                                sections.addAll(itaIDCardV1DocumentService.getBackSections());
                            }
                        }
                    } else if (documentType == NorsaVioDocumentType.SLVDrivingLicenseV1) {
                        // Uses two independent if statements instead of else-if. Because a side
                        // equals at most one constant, the result is the same as the other
                        // branches.
                        if (slvDrivingLicenseV1DocumentService != null) {
                            if (documentSide == NorsaVioDocumentSide.FRONT) {
                                sections.addAll(slvDrivingLicenseV1DocumentService.getFrontSections());
                            }
                            if (documentSide == NorsaVioDocumentSide.BACK) {
                                sections.addAll(slvDrivingLicenseV1DocumentService.getBackSections());
                            }
                        }
                    } else if (documentType == NorsaVioDocumentType.MYSIDCard) {
                        if (mysIDCardDocumentService != null) {
                            if (documentSide == NorsaVioDocumentSide.FRONT) {
                                sections.addAll(mysIDCardDocumentService.getFrontSections());
                            } else if (documentSide == NorsaVioDocumentSide.BACK) {
                                sections.addAll(mysIDCardDocumentService.getBackSections());
                            }
                        }
                    } else if (documentType == NorsaVioDocumentType.MEXIDCardGH) {
                        if (mexIDCardGHDocumentService != null) {
                            if (documentSide == NorsaVioDocumentSide.FRONT) {
                                sections.addAll(mexIDCardGHDocumentService.getFrontSections());
                            } else if (documentSide == NorsaVioDocumentSide.BACK) {
                                sections.addAll(mexIDCardGHDocumentService.getBackSections());
                            }
                        }
                    } else if (documentType == NorsaVioDocumentType.CRIIDCardV1) {
                        if (criidCardV1DocumentService != null) {
                            if (documentSide == NorsaVioDocumentSide.FRONT) {
                                sections.addAll(criidCardV1DocumentService.getFrontSections());
                            } else if (documentSide == NorsaVioDocumentSide.BACK) {
                                sections.addAll(criidCardV1DocumentService.getBackSections());
                            }
                        }
                    } else if (documentType == NorsaVioDocumentType.CRIIDCardV2) {
                        if (criidCardV2DocumentService != null) {
                            if (documentSide == NorsaVioDocumentSide.FRONT) {
                                sections.addAll(criidCardV2DocumentService.getFrontSections());
                            } else if (documentSide == NorsaVioDocumentSide.BACK) {
                                sections.addAll(criidCardV2DocumentService.getBackSections());
                            }
                        }
                    } else if (documentType == NorsaVioDocumentType.IDNIDCard) {
                        // IDNIDCard adds sections only for FRONT; its BACK list stays empty.
                        if (idnidCardDocumentService != null) {
                            if (documentSide == NorsaVioDocumentSide.FRONT) {
                                sections.addAll(idnidCardDocumentService.getFrontSections());
                            }
                        }
                    } else if (documentType == NorsaVioDocumentType.SLVIDCardNIT) {
                        if (slvIDCardNITDocumentService != null) {
                            if (documentSide == NorsaVioDocumentSide.FRONT) {
                                sections.addAll(slvIDCardNITDocumentService.getFrontSections());
                            } else if (documentSide == NorsaVioDocumentSide.BACK) {
                                sections.addAll(slvIDCardNITDocumentService.getBackSections());
                            }
                        }
                    } else if (documentType == NorsaVioDocumentType.SLVPassport) {
                        // SLVPassport adds sections only for BACK, as does MEXPassport below;
                        // FRONT requests for both return empty lists.
                        if (slvPassportDocumentService != null) {
                            if (documentSide == NorsaVioDocumentSide.BACK) {
                                sections.addAll(slvPassportDocumentService.getBackSections());
                            }
                        }
                    } else if (documentType == NorsaVioDocumentType.PANIDCardV1) {
                        if (panIDCardV1DocumentService != null) {
                            if (documentSide == NorsaVioDocumentSide.FRONT) {
                                sections.addAll(panIDCardV1DocumentService.getFrontSections());
                            } else if (documentSide == NorsaVioDocumentSide.BACK) {
                                sections.addAll(panIDCardV1DocumentService.getBackSections());
                            }
                        }
                    } else if (documentType == NorsaVioDocumentType.PANIDCardV2) {
                        if (panIDCardV2DocumentService != null) {
                            if (documentSide == NorsaVioDocumentSide.FRONT) {
                                sections.addAll(panIDCardV2DocumentService.getFrontSections());
                            } else if (documentSide == NorsaVioDocumentSide.BACK) {
                                sections.addAll(panIDCardV2DocumentService.getBackSections());
                            }
                        }
                    } else if (documentType == NorsaVioDocumentType.MEXPassport) {
                        if (mexPassportDocumentService != null) {
                           if (documentSide == NorsaVioDocumentSide.BACK) {
                                sections.addAll(mexPassportDocumentService.getBackSections());
                            }
                        }
                    } else if (documentType == NorsaVioDocumentType.SLVDrivingLicenseV2) {
                        if (slvDrivingLicenseV2DocumentService != null) {
                            if (documentSide == NorsaVioDocumentSide.FRONT) {
                                sections.addAll(slvDrivingLicenseV2DocumentService.getFrontSections());
                            }
                            if (documentSide == NorsaVioDocumentSide.BACK) {
                                sections.addAll(slvDrivingLicenseV2DocumentService.getBackSections());
                            }
                        }
                    }  else if (documentType == NorsaVioDocumentType.ESPIDCardV4){
                        if(espidCardV4DocumentService != null){
                            if (documentSide == NorsaVioDocumentSide.FRONT) {
                                sections.addAll(espidCardV4DocumentService.getFrontSections());
                            }
                            if (documentSide == NorsaVioDocumentSide.BACK) {
                                sections.addAll(espidCardV4DocumentService.getBackSections());
                            }
                        }
                    } else if (documentType == NorsaVioDocumentType.IDDocumentMRZAsync) {
                        if (iddocumentMRZAsyncDocumentService != null) {
                            if (documentSide == NorsaVioDocumentSide.FRONT) {
                                sections.addAll(iddocumentMRZAsyncDocumentService.getFrontSections());
                            }
                            if (documentSide == NorsaVioDocumentSide.BACK) {
                                sections.addAll(iddocumentMRZAsyncDocumentService.getBackSections());
                            }
                        }
                    }else if (documentType == NorsaVioDocumentType.SLVIDCardV2) {
                        if (slvidCardV2DocumentService != null) {
                            if (documentSide == NorsaVioDocumentSide.FRONT) {
                                sections.addAll(slvidCardV2DocumentService.getFrontSections());
                            }
                            if (documentSide == NorsaVioDocumentSide.BACK) {
                                sections.addAll(slvidCardV2DocumentService.getBackSections());
                            }
                        }
                    }

                    // Callers iterate this list directly; it may contain null entries if a getter
                    // returns null, and both scan flows skip those.
                    return sections;
                }
            };
        }
        // Returns the cached factory, whether built here or supplied through setFactory.
        return factory;
    }

    /**
     * Classifies the document type of the given raw image
     */
    @Override
    public NorsaVioDocumentType classifyDocument(DocumentRawData documentRawData, int documentSide, String documentType,
                                                 int fileSource, NorsaVioImageBuilder norsaVioImageBuilder) {
        // Pure delegation. getDetector returns the injected IDCardDetectorService, so
        // classification works only once setDetector has been called.
        return getDetector().classifyDocument(documentRawData, documentSide, documentType, fileSource, norsaVioImageBuilder);
    }

    /**
     * Detects and crops the document and, if requested, rectifies its orientation.
     * @return whether the document was detected
     */
    @Override
    public boolean detectIDACDocumentFromWeb(DocumentRawData documentRawData, DocumentRawData documentFullRawData,
                                             int documentSide, int scale, String documentType, int fileSource,
                                             boolean forceFaceDetection, NorsaVioImageBuilder norsaVioImageBuilder, boolean rectifyImage) {
        // documentFullRawData is passed only here; the other detection entry points take a single
        // raw-data argument.
        boolean rectified = getDetector().detectAndCropFromWeb(documentRawData, documentFullRawData,
                documentSide, scale, documentType, fileSource, forceFaceDetection, norsaVioImageBuilder);
        // Rectification needs three things: a successful detection, the caller asking for it, and
        // raw data that is an IDDocumentRawData (which exposes the detected image and resources
        // path).
        if(rectified && rectifyImage && documentRawData instanceof IDDocumentRawData) {
            IDDocumentRawData idDocumentRawImage = (IDDocumentRawData) documentRawData;
            // Skips rectification when the detected image file is absent, even though detection
            // reported success.
            if(idDocumentRawImage.getDetectedDocumentImage().exists()) {
                LOG.debug("Document has been detected successfully (detectIDACDocumentFromWeb) and the rectification process is going to be performed to return the image in the correct orientation");
                // The string type and the int side are converted to enums for the detector, which
                // also receives fileSource and the raw data's resources path.
                int result = getDetector().rectifyImage(idDocumentRawImage.getDetectedDocumentImage(), NorsaVioDocumentType.getNorsaVioDocumentType(documentType), NorsaVioDocumentSide.parseDocumentSide(documentSide), fileSource, idDocumentRawImage.getResourcesPath());
                // The face crop is rotated only when rectifyImage returns 0 and the side is FRONT;
                // for any other result or side, the face image is left as detection produced it.
                if (result == 0 && NorsaVioDocumentSide.FRONT.toInteger() == documentSide) {
                    // The builder supplies the image registered under the FACE_DOCUMENT name; the
                    // existence check keeps rotateImage from running when no face crop was
                    // produced.
                    NorsaVioImage documentFace = norsaVioImageBuilder.createNorsaVioImage(NorsaVioImageType.FACE_DOCUMENT.toString());
                    if (documentFace.exists()) {
                        getDetector().rotateImage(documentFace, 180);
                    }
                }
                LOG.debug("The rectification process (detectIDACDocumentFromWeb) has finished successfully");
            }
        }
        // Returns the detection result; whether rectification ran or what it returned does not
        // change this value.
        return rectified;
    }

    /**
     * @param documentRawData        Any raw image.
     * @param norsaVioImageBuilder   NorsaVioImageBuilder responsible for generating cropped images.
     * @return the result code of the detector
     */
    @Override
    public int detectIDDocument(DocumentRawData documentRawData, NorsaVioImageBuilder norsaVioImageBuilder) {
        // Delegates to the detector; the crops it produces go through the given builder.
        return getDetector().detect(documentRawData, norsaVioImageBuilder);
    }

    /**
     * @param documentRawData        Any raw image.
     * @param norsaVioImageBuilder   NorsaVioImageBuilder responsible for generating cropped images.
     * @return the batch detection result
     */
    @Override
    public DetectionResultBatch detectIDDocumentFromBatchProcess(DocumentRawData documentRawData, NorsaVioImageBuilder norsaVioImageBuilder) {
        // Delegates to the detector's batch path, returning its DetectionResultBatch as-is.
        return getDetector().detectFromBatch(documentRawData, norsaVioImageBuilder);
    }

    /**
     * Detects the document and, if requested, rectifies its orientation.
     * @return the result code of the detector, 0 on success
     */
    @Override
    public int detectIDDocumentFromWeb(DocumentRawData documentRawData, int documentSide, String documentType, int fileSource,
                                       boolean forceFaceDetection, NorsaVioImageBuilder norsaVioImageBuilder,
                                       boolean rectifyImage) {
        // Same flow as detectIDACDocumentFromWeb, but detection reports an int code instead of a
        // boolean and no full-image raw data is involved.
        int errorCode = getDetector().detectFromWeb(documentRawData, documentSide, documentType, fileSource, forceFaceDetection,
                norsaVioImageBuilder);
        // Rectification is attempted only for code 0, with rectifyImage set and IDDocumentRawData
        // input.
        if(errorCode == 0 && rectifyImage && documentRawData instanceof IDDocumentRawData) {
            IDDocumentRawData idDocumentRawImage = (IDDocumentRawData) documentRawData;
            if(idDocumentRawImage.getDetectedDocumentImage().exists()) {
                LOG.debug("Document has been detected successfully (detectIDDocumentFromWeb) and the rectification process is going to be performed to return the image in the correct orientation");
                int result = getDetector().rectifyImage(idDocumentRawImage.getDetectedDocumentImage(), NorsaVioDocumentType.getNorsaVioDocumentType(documentType), NorsaVioDocumentSide.parseDocumentSide(documentSide), fileSource, idDocumentRawImage.getResourcesPath());
                if (result == 0 && NorsaVioDocumentSide.FRONT.toInteger() == documentSide) {
                    NorsaVioImage documentFace = norsaVioImageBuilder.createNorsaVioImage(NorsaVioImageType.FACE_DOCUMENT.toString());
                    if (documentFace.exists()) {
                        getDetector().rotateImage(documentFace, 180);
                    }
                }
                LOG.debug("The rectification process (detectIDDocumentFromWeb) has finished successfully");
            }
        }
        // The detection code is returned unchanged, independent of the rectification outcome.
        return errorCode;
    }

    /**
     * Delegates rotated-face detection to the detector.
     */
    @Override
    public boolean detectRotatedFace(DocumentRawData documentRawData, NorsaVioImageBuilder norsaVioImageBuilder) {
        return getDetector().detectRotatedFace(documentRawData, norsaVioImageBuilder);
    }

    /**
     * Delegates photocopy-appearance scoring to the detector and returns its int unchanged.
     */
    @Override
    public int photocopyAppearance(NorsaVioImage image) {
        return getDetector().photocopyAppearance(image);
    }


    /**
     * Delegates document-appearance scoring to the detector, passing side, type, source and path
     * straight through.
     */
    @Override
    public float documentAppearance(NorsaVioImage image, int documentSide, String documentType, int fileSource, String path) {
        return getDetector().documentAppearance(image, documentSide, documentType, fileSource, path);
    }

    /**
     * Main method of the class. It is responsible of the logic.
     * It visits each section of the document to obtain the values.
     *
     */
    @Override
    public IDDocument scanIDDocument(DocumentRawData documentRawData, NorsaVioDocumentType documentType,
                                     NorsaVioDocumentSide documentSide, NorsaVioImageBuilder norsaVioImageBuilder, String jsonDocument) {
        // Passports are recognised from the type's string form; scanPassport then handles them
        // with its own MRZ-first logic, and none of the grouping below applies.
        if (PassportUtilCommons.checkDocumentIsPassport(documentType.toString())){
            return scanPassport(documentRawData, documentType, documentSide, norsaVioImageBuilder, jsonDocument);
        }else {
            // Measures the whole non-passport scan, including partitioning and engine cleanup.
            long initTime = System.currentTimeMillis();
            StringBuilder sections = new StringBuilder();
            // Defaults for raw data that is not an IDDocumentRawData: Calamari off, third-party
            // OCR on, no scan id. Calamari-flagged sections then fall into the rest group.
            boolean calamariOCREnabled = false;
            boolean googleOCREnabled = true;
            String scanId = null;
            if(documentRawData instanceof IDDocumentRawData) {
                IDDocumentRawData idDocumentRawData = (IDDocumentRawData) documentRawData;
                calamariOCREnabled = idDocumentRawData.isCalamariOCREnabled();
                googleOCREnabled = idDocumentRawData.isThirdPartyOCREnabled();
                // The scan id is computed whenever the raw data is an IDDocumentRawData, even with
                // Calamari disabled, and this call also writes ocrResultPath on the raw data.
                scanId = getScanIdForOCREngineCalamariServiceMap(idDocumentRawData);
            }

            IDDocument document = NorsaVioDocumentFactory.getDocumentHelper(documentType);
            // MEX prefill happens before any section runs, so sections in every group see those
            // values already set.
            fillDocumentWithRawData(documentType, documentRawData, document);
            // Field names claimed by the Calamari group and the rest group. The third-party group
            // only reads this list and never adds to it.
            List<String> scannedFields = new ArrayList<>();
            List<IDDocumentSection> documentSections = getSectionFactory().getSections(documentType, documentSide);
            List<IDDocumentSection> sectionsWithCalamari = new ArrayList<>();
            List<IDDocumentSection> sectionsWithGoogleOCR = new ArrayList<>();
            List<IDDocumentSection> rest = new ArrayList<>();
            // Each non-null section lands in one of three groups. A section flagged for
            // third-party OCR goes there even if it is also flagged for Calamari, because that
            // test comes first.
            for (IDDocumentSection section: documentSections) {
                sections.append(section != null ?section.getClass().getSimpleName()+" " : "");
                if (section!=null && !(section instanceof PDF417Section && !StringUtils.isEmpty(jsonDocument))) {
                    if(section.isGoogleSection()){
                        sectionsWithGoogleOCR.add(section);
                    } else if(section.isCalamariSection() && scanId != null){
                        sectionsWithCalamari.add(section);
                        // Registration happens during partitioning, so the engine map holds every
                        // Calamari section of this scan before the first one runs. It happens even
                        // when Calamari is disabled, in which case the entries are registered but
                        // never scanned here.
                        insertSectionIntoOCREngineCalamariService(section, scanId);
                    } else {
                        rest.add(section);
                    }
                }
            }

            // When Calamari is disabled this group is skipped, nothing is claimed, and rest and
            // third-party sections are free to fill those fields.
            if(calamariOCREnabled) {
                for (IDDocumentSection section : sectionsWithCalamari) {
                    if(section instanceof IDDocumentTextSection) {
                        // The field name is recorded before scanning, so a Calamari section that
                        // throws still claims its field and blocks later sections for it.
                        scannedFields.add(((IDDocumentTextSection)section).getFieldName());
                    }
                    scanSection(documentRawData, norsaVioImageBuilder, section, document);
                }
            }

            for(IDDocumentSection section : rest) {
                if(section instanceof IDDocumentTextSection) {
                    IDDocumentTextSection sectionToCheck = (IDDocumentTextSection) section;
                    // Example: Calamari section A claims field X; a rest text section for X is
                    // then skipped unless sectionMustBeProcessed accepts it. With X unclaimed, the
                    // first rest section for X runs and claims it for any later rest or
                    // third-party section.
                    if (!scannedFields.contains(sectionToCheck.getFieldName()) || sectionMustBeProcessed(section)) {
                        scannedFields.add(sectionToCheck.getFieldName());
                        scanSection(documentRawData, norsaVioImageBuilder, section, document);
                    }
                }else {
                    // Sections that are not IDDocumentTextSection have no field name to check, so
                    // they run every time they reach this loop.
                    scanSection(documentRawData, norsaVioImageBuilder, section, document);
                }
            }

            // Google sections run last and only fill fields no earlier section claimed. They are
            // skipped when third-party OCR is disabled on the raw data.
            if(googleOCREnabled) {
                for (IDDocumentSection section : sectionsWithGoogleOCR) {
                    if(section instanceof IDDocumentTextSection) {
                        IDDocumentTextSection sectionToCheck = (IDDocumentTextSection) section;
                        // Because this loop does not add names, two third-party sections for the
                        // same unclaimed field both run, in list order.
                        if(scannedFields.contains(sectionToCheck.getFieldName())) {
                            continue;
                        }
                    }
                    scanSection(documentRawData, norsaVioImageBuilder, section, document);
                }
            }

            // The engine entries for this scan id are cleared once, after every group has run.
            // This happens whenever at least one Calamari section was collected, whether or not
            // Calamari was enabled.
            if(scanId != null && sectionsWithCalamari.size() > 0) {
                removeResponseFromOCREngineCalamariService(scanId);
            }

            long endTime = System.currentTimeMillis() - initTime;
            // Debug-level summary of every non-null section offered, whether or not it ran.
            LOG.debug("Sections scanning ("+ sections.toString().trim() + ") took " + endTime + " ms.");

            return document;
        }
    }

    /**
     * Builds the key that ties this scan's Calamari sections to the engine's maps and records it
     * on the raw data as ocrResultPath. Example: a path ending in parent directory scan42 and an
     * image named DOC yields scan42-DOC.
     */
    private String getScanIdForOCREngineCalamariServiceMap(IDDocumentRawData idDocumentRawData) {
        String scanId;
        NorsaVioImage detectedDocumentImage = idDocumentRawData.getDetectedDocumentImage();
        // A path gives a repeatable id, so scans whose detected images share a parent directory
        // name and image name share one engine entry.
        if(detectedDocumentImage.getPath() != null) {
            File detectedDocumentFile = new File(detectedDocumentImage.getPath());
            // The substring after the last separator of the parent path is the parent directory's
            // own name, joined to the image name with a hyphen.
            scanId = detectedDocumentFile.getParent().substring(detectedDocumentFile.getParent().lastIndexOf(File.separator) + 1) + "-" + detectedDocumentImage.getName();
        } else {
            // Without a path, a random UUID makes the id unique per call, so two calls for the
            // same image produce different keys.
            scanId = "generic-scan-id-" + UUID.randomUUID().toString() + "-" + detectedDocumentImage.getName();
        }
        // Stored on the raw data as a side effect, so whatever reads ocrResultPath later sees the
        // most recent id computed for it.
        idDocumentRawData.setOcrResultPath(scanId);
        return scanId;
    }

    /**
     * Adds a section to the engine's list for the scan id, creating the list when needed; the
     * engine's map is mutated directly through getSections.
     */
    private void insertSectionIntoOCREngineCalamariService(IDDocumentSection section, String scanId) {
        Map<String, List<IDDocumentSection>> calamariServiceSections = ocrEngineCalamariService.getSections();
        // A missing key and a key mapped to null are treated alike: both get a new one-element
        // list.
        if(!calamariServiceSections.containsKey(scanId) || calamariServiceSections.get(scanId) == null) {
            List<IDDocumentSection> sections = new ArrayList<>();
            sections.add(section);
            ocrEngineCalamariService.getSections().put(scanId, sections);
        } else {
            // Appends without checking for duplicates, so inserting the same section twice lists
            // it twice.
            ocrEngineCalamariService.getSections().get(scanId).add(section);
        }
    }

    /**
     * Drops the scan id's entries from both engine maps; an id with no entry in either map is a
     * no-op.
     */
    private void removeResponseFromOCREngineCalamariService(String scanId) {
        if(ocrEngineCalamariService.getSections().containsKey(scanId)) {
            // The list is cleared before removal, so any other holder of the same list reference
            // sees it emptied too.
            ocrEngineCalamariService.getSections().get(scanId).clear();
            ocrEngineCalamariService.getSections().remove(scanId);
        }
        // The predictions cache entry is cleared and removed the same way, independent of whether
        // a section list existed.
        if(ocrEngineCalamariService.getPredictionsCache().containsKey(scanId)) {
            ocrEngineCalamariService.getPredictionsCache().get(scanId).clear();
            ocrEngineCalamariService.getPredictionsCache().remove(scanId);
        }
    }

    /**
     * Sections of these three types bypass the claimed-field check in the rest group and run even
     * after an earlier section filled their field. The check is only reached for sections that are
     * IDDocumentTextSection.
     */
    private boolean sectionMustBeProcessed(IDDocumentSection section) {
        return section instanceof IDDocumentMRZSection ||
                section instanceof ESIDCardV2FrontIDNumberTesseractSection ||
                section instanceof MEXIDCardCBottomSection;
    }

    /**
     * Returns the detector.
     */
    public IDDocumentDetector getDetector() {
        // Returns the field set by setDetector; an IDCardDetectorService is returned through the
        // IDDocumentDetector type, so every detection method above depends on it being set.
        return detector;
    }

    /**
     * Plain accessor for the ESP driving licence service; returns null when it was never set.
     */
    public ESPDrivingLicenseDocumentService getEspDrivingLicenseDocumentService() {
        return espDrivingLicenseDocumentService;
    }

    /**
     * Plain accessor; null when unset, and getSections then adds nothing for IDNIDCard.
     */
    public IDNIDCardDocumentService getIdnidCardDocumentService() {
        return idnidCardDocumentService;
    }

    /**
     * Accessors for the two PAN services, which share a type but back PANIDCardV1 and PANIDCardV2
     * respectively.
     */
    public PANIDCardDocumentService getPanIDCardV1DocumentService() {
        return panIDCardV1DocumentService;
    }

    public PANIDCardDocumentService getPanIDCardV2DocumentService() {
        return panIDCardV2DocumentService;
    }

    /** The detector **/
    protected IDCardDetectorService detector;

    /*****************************************************************************************/
    /******************************* Setters                         *************************/
    /*****************************************************************************************/

    public void setEURDrivingLicenseDocumentService(EURDrivingLicenseDocumentService eurDrivingLicenseDocumentService) {
        // Stored for EURDrivingLicense; getSections checks it for null before use.
        this.eurDrivingLicenseDocumentService = eurDrivingLicenseDocumentService;
    }

    public void setEspDrivingLicenseDocumentService(ESPDrivingLicenseDocumentService espDrivingLicenseDocumentService) {
        this.espDrivingLicenseDocumentService = espDrivingLicenseDocumentService;
    }

    public void setPrtDrivingLicenseDocumentService(PRTDrivingLicenseDocumentService prtDrivingLicenseDocumentService) {
        this.prtDrivingLicenseDocumentService = prtDrivingLicenseDocumentService;
    }

    public void setItaDrivingLicenseDocumentService(ITADrivingLicenseDocumentService itaDrivingLicenseDocumentService) {
        this.itaDrivingLicenseDocumentService = itaDrivingLicenseDocumentService;
    }

    public void setIsrDrivingLicenseDocumentService(ISRDrivingLicenseDocumentService isrDrivingLicenseDocumentService) {
        this.isrDrivingLicenseDocumentService = isrDrivingLicenseDocumentService;
    }

    public void setItaIDCardV1DocumentService(ITAIDCardV1DocumentService itaIDCardV1DocumentService) {
        this.itaIDCardV1DocumentService = itaIDCardV1DocumentService;
    }

    /**
     * Sets the instance used only for NLDPassport, separate from setPassportDocumentService.
     */
    public void setNLDPassportDocumentService(PassportDocumentService nldPassportDocumentService) {
        this.nldPassportDocumentService = nldPassportDocumentService;
    }

    /**
     * Replaces the section factory. Set before the first getSectionFactory call, it stops the
     * built-in type switch from being created; set afterwards, it overrides it from then on.
     */
    public void setFactory(IDDocumentSectionFactory factory) {
        this.factory = factory;
    }

    /**
     * Target of every classification, detection, rectification and appearance call in this class.
     */
    public void setDetector(IDCardDetectorService detector) {
        this.detector = detector;
    }

    public void setEspIDCardV1DocumentService(ESPIDCardV1DocumentService espIDCardV1DocumentService) {
        this.espIDCardV1DocumentService = espIDCardV1DocumentService;
    }

    public void setPerIDCardV1DocumentService(PERIDCardV1DocumentService perIDCardV1DocumentService) {
        this.perIDCardV1DocumentService = perIDCardV1DocumentService;
    }

    /**
     * Serves both NIE and ESPResidencePermitV1.
     */
    public void setNieDocumentService(NIEDocumentService nieDocumentService){this.nieDocumentService=nieDocumentService;}

    public void setEsIDCardV2DocumentService(ESIDCardV2DocumentService esIDCardV2DocumentService){this.esIDCardV2DocumentService = esIDCardV2DocumentService;}

    public void setPrtDocumentService(PRTDocumentService prtDocumentService){this.prtDocumentService = prtDocumentService;}

    /**
     * Serves Passport_TD3 and TD3Passport; it is not null-checked in getSections.
     */
    public void setPassportDocumentService(PassportDocumentService passportDocumentService){
        this.passportDocumentService = passportDocumentService;
    }

    public void setPerIDCardEDocumentService(PERIDCardEDocumentService perIDCardEDocumentService){
        this.perIDCardEDocumentService = perIDCardEDocumentService;
    }

    /**
     * Assigns espidCardRPDocumentService, the field getSections reads for ESPIDCardRP and
     * ESPResidencePermitV2.
     */
    public void setESPIDCardRPDocumentService(ESPIDCardRPDocumentService espIDCardRPDocumentService) {
        this.espidCardRPDocumentService = espIDCardRPDocumentService;
    }

    /**
     * Serves ESPIDCardTIE and ESPResidencePermitV3.
     */
    public void setESPIDCardTIEDocumentService(ESPIDCardTIEDocumentService espIDCardTIEDocumentService) {
        this.espIDCardTIEDocumentService = espIDCardTIEDocumentService;
    }

    public void setIDDocumentMRZDocumentService(IDDocumentMRZDocumentService iddocumentMRZDocumentService){
        this.iddocumentMRZDocumentService = iddocumentMRZDocumentService;
    }

    /**
     * Sets the service for IDDocumentMRZAsync, kept apart from the one used for IDDocumentMRZ.
     */
    public void setIddocumentMRZAsyncDocumentService(IDDocumentMRZDocumentService iddocumentMRZAsyncDocumentService) {
        this.iddocumentMRZAsyncDocumentService = iddocumentMRZAsyncDocumentService;
    }

    public void setIdnidCardDocumentService(IDNIDCardDocumentService idnidCardDocumentService) {
        this.idnidCardDocumentService = idnidCardDocumentService;
    }

    public void setEspIDCardV3DocumentService(ESPIDCardV3DocumentService espIDCardV3DocumentService) {
        this.espIDCardV3DocumentService = espIDCardV3DocumentService;
    }

    public void setMysIDCardDocumentService(MYSIDCardDocumentService mysIDCardDocumentService){
        this.mysIDCardDocumentService = mysIDCardDocumentService;
    }

    public void setCriidCardV1DocumentService(CRIIDCardDocumentService criidCardV1DocumentService) {
        this.criidCardV1DocumentService = criidCardV1DocumentService;
    }

    public void setCriidCardV2DocumentService(CRIIDCardDocumentService criidCardV2DocumentService) {
        this.criidCardV2DocumentService = criidCardV2DocumentService;
    }

    public void setSlvDrivingLicenseV1DocumentService(SLVDrivingLicenseV1DocumentService slvDrivingLicenseV1DocumentService) {
        this.slvDrivingLicenseV1DocumentService = slvDrivingLicenseV1DocumentService;
    }

    /**
     * Serves MEXIDCard and MEXIDCardC; not null-checked in getSections.
     */
    public void setMexIDCardCDocumentService(MEXIDCardCDocumentService mexIDCardCDocumentService) {
        this.mexIDCardCDocumentService = mexIDCardCDocumentService;
    }

    public void setMexIDCardCLiteDocumentService(MEXIDCardCLiteDocumentService mexIDCardCLiteDocumentService) {
        this.mexIDCardCLiteDocumentService = mexIDCardCLiteDocumentService;
    }
    public void setMexIDCardDEDocumentService(MEXIDCardDEDocumentService mexIDCardDEDocumentService) {
        this.mexIDCardDEDocumentService = mexIDCardDEDocumentService;
    }

    public void setMexIDCardDEFLiteDocumentService(MEXIDCardDEFLiteDocumentService mexIDCardDEFLiteDocumentService) {
        this.mexIDCardDEFLiteDocumentService = mexIDCardDEFLiteDocumentService;
    }

    /**
     * Serves TD1IDCard; it must be set before a TD1 card is scanned, since its branch has no null
     * check.
     */
    public void setTd1IDCardDocumentService(TD1IDCardDocumentService td1idCardDocumentService) {
        this.td1IDCardDocumentService = td1idCardDocumentService;
    }

    public void setTd2IDCardDocumentService(TD2IDCardDocumentService td2idCardDocumentService) {
        this.td2IDCardDocumentService = td2idCardDocumentService;
    }

    public void setColIDCardV3DocumentService(COLIDCardV3DocumentService colIDCardV3DocumentService) {
        this.colIDCardV3DocumentService = colIDCardV3DocumentService;
    }

    public void setSlvIDCardV1DocumentService(SLVIDCardV1DocumentService slvIDCardV1DocumentService) {
        this.slvIDCardV1DocumentService = slvIDCardV1DocumentService;
    }

    public void setSlvIDCardCA4DocumentService(SLVIDCardCA4DocumentService slvIDCardCA4DocumentService) {
        this.slvIDCardCA4DocumentService = slvIDCardCA4DocumentService;
    }

    public void setMexIDCardFDocumentService(MEXIDCardFDocumentService mexIDCardFDocumentService) {
        this.mexIDCardFDocumentService = mexIDCardFDocumentService;
    }

    public void setDeuIDCardV1DocumentService(DEUIDCardV1DocumentService deuIDCardV1DocumentService) {
        this.deuIDCardV1DocumentService = deuIDCardV1DocumentService;
    }

    public void setCheIDCardDocumentService(CHEIDCardDocumentService cheIDCardDocumentService) {
        this.cheIDCardDocumentService = cheIDCardDocumentService;
    }

    public void setRouIDCardDocumentService(ROUIDCardDocumentService rouIDCardDocumentService) {
        this.rouIDCardDocumentService = rouIDCardDocumentService;
    }

    public void setPolIDCardDocumentService(POLIDCardDocumentService polIDCardDocumentService) {
        this.polIDCardDocumentService = polIDCardDocumentService;
    }

    public void setHunIDCardDocumentService(HUNIDCardDocumentService hunIDCardDocumentService) {
        this.hunIDCardDocumentService = hunIDCardDocumentService;
    }

    public void setBgrIDCardDocumentService(BGRIDCardDocumentService bgrIDCardDocumentService) {
        this.bgrIDCardDocumentService = bgrIDCardDocumentService;
    }

    public void setItaIDCardDocumentService(ITAIDCardDocumentService itaIDCardDocumentService) {
        this.itaIDCardDocumentService = itaIDCardDocumentService;
    }

    public void setHrvIDCardDocumentService(HRVIDCardDocumentService hrvIDCardDocumentService) {
        this.hrvIDCardDocumentService = hrvIDCardDocumentService;
    }

    public void setAutIDCardDocumentService(AUTIDCardDocumentService autIDCardDocumentService) {
        this.autIDCardDocumentService = autIDCardDocumentService;
    }

    public void setGtmIDCardDocumentService(GTMIDCardDocumentService gtmIDCardDocumentService) {
        this.gtmIDCardDocumentService = gtmIDCardDocumentService;
    }

    /**
     * Both PAN setters take the same type, so the call chosen decides which card version the
     * service backs.
     */
    public void setPanIDCardV1DocumentService(PANIDCardDocumentService panIDCardV1DocumentService) {
        this.panIDCardV1DocumentService = panIDCardV1DocumentService;
    }

    public void setPanIDCardV2DocumentService(PANIDCardDocumentService panIDCardV2DocumentService) {
        this.panIDCardV2DocumentService = panIDCardV2DocumentService;
    }

    public void setSlvDrivingLicenseV2DocumentService(SLVDrivingLicenseV2DocumentService slvDrivingLicenseV2DocumentService){
        this.slvDrivingLicenseV2DocumentService = slvDrivingLicenseV2DocumentService;
    }

    public void setSlvPassportDocumentService(SLVPassportDocumentService slvPassportDocumentService) {
        this.slvPassportDocumentService = slvPassportDocumentService;
    }

    public void setSlvIDCardNITDocumentService(SLVIDCardNITDocumentService slvIDCardNITDocumentService) {
        this.slvIDCardNITDocumentService = slvIDCardNITDocumentService;
    }

    /**
     * Serves MEXIDCardGH, which is also among the types prefilled from MEXIDRawData.
     */
    public void setMEXIDCardGHDocumentService(MEXIDCardGHDocumentService mexIDCardGHDocumentService){
        this.mexIDCardGHDocumentService = mexIDCardGHDocumentService;
    }

    public void setMexPassportDocumentService(MEXPassportDocumentService mexPassportDocumentService) {
        this.mexPassportDocumentService = mexPassportDocumentService;
    }

    public void setDeuIDCardV2DocumentService(DEUIDCardV2DocumentService deuIDCardV2DocumentService) {
        this.deuIDCardV2DocumentService = deuIDCardV2DocumentService;
    }

    public void setDeuIDCardAFDocumentService(DEUIDCardAFDocumentService deuIDCardAFDocumentService) {
        this.deuIDCardAFDocumentService = deuIDCardAFDocumentService;
    }

    public void setCubIDCardDocumentService(CUBIDCardDocumentService cubIDCardDocumentService) {
        this.cubIDCardDocumentService = cubIDCardDocumentService;
    }

    /**
     * Serves ESPIDCardV4; its getSections branch checks for null.
     */
    public void setEspidCardV4DocumentService(ESPIDCardV4DocumentService espidCardV4DocumentService){
        this.espidCardV4DocumentService = espidCardV4DocumentService;
    }

    /**
     * Serves SLVIDCardV2; its getSections branch checks for null.
     */
    public void setSlvidCardV2DocumentService(SLVIDCardV2DocumentService slvidCardV2DocumentService) {
        this.slvidCardV2DocumentService = slvidCardV2DocumentService;
    }

    /**
     * Must be set before CHLIDCardE is scanned, since that branch has no null check.
     */
    public void setChlIDCardEDocumentService(CHLIDCardEDocumentService chlIDCardEDocumentService) {
        this.chlIDCardEDocumentService = chlIDCardEDocumentService;
    }

    /**
     * Serves COLIDCardExt; must be set before that type is scanned.
     */
    public void setColIDCardExtDocumentService(COLIDCardExtDocumentService colIDCardExtDocumentService) {
        this.colIDCardExtDocumentService = colIDCardExtDocumentService;
    }
}
