/*
 * Defines the document type codes as enum constants, each carrying the code string that toString
 * and getValue return. Text from outside is turned back into a constant by one of two lookup
 * methods. Both compare that text with the code strings without regard to case, take the first
 * match, fold many country driving licences into EURDrivingLicense and return null when nothing
 * matches. A static list names the types offered to callers. Static predicates sort a code into
 * families such as passports, country codes or generic types by exact, case-sensitive comparison,
 * and getDescription gives readable text per constant.
 */
package com.renrolia.norsavio.api;

import com.renrolia.norsavio.tools.StringUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Every constant is built from a code string, and the methods here match and print constants
 * through that string rather than through name(). Adding a constant therefore also needs a check
 * in the lookup methods, a case in getDescription and, if it is to be offered, an entry in
 * availableDocuments. None of these is derived from values(), so a new constant left out of them
 * resolves to null, describes itself as an empty string and is not listed.
 */
public enum NorsaVioDocumentType {

    /**
     * Generic Spanish document
     */
    ESP("ESP"),

    /**
     * Generic Portuguese document
     */
    PRT("PRT"),

    /**
     * Generic document code for El Salvador
     */
    SLV("SLV"),

    /**
     * Generic document code for Guatemala
     */
    GTM("GTM"),

    /**
     * Generic document code for Panama
     */
    PAN("PAN"),

    /**
     * Generic document code for Germany
     */
    DEU("DEU"),

    /**
     * Default Spanish national identity card
     */
    ESPIDCard("ESPIDCard"),


    /**
     * Spanish national identity card, version ESP-BO-02002 (Date Issued: 03.12.2001)
     */
    ESPIDCardV1("ESPIDCardV1"),


    /**
     * Spanish national identity card, version ESP-BO-03001 (Date Issued: 16.03.2006)
     */
    ESPIDCardV2("ESPIDCardV2"),

    /**
     * Spanish national identity card, version ESP-BO-05001   (Date Issued: 02.01.2015)
     */
    ESPIDCardV3("ESPIDCardV3"),


    /**
     * Spanish residence permission for any foreign (It has been replaced by ESPResidencePermit)
     */
    @Deprecated
    ESPIDCardRP("ESPIDCardRP"),

    /**
     * Spanish foreigner card (It has been replaced by ESPResidencePermit)
     */
    @Deprecated
    ESPIDCardTIE("ESPIDCardTIE"),


    /**
     * NIE (Número de Identificación de Extranjero), identification number assigned by the Spanish authorities to any foreigner, version ESP-HO-02002 (Date Issued: 10.05.2010) (it has been replaced by ESPResidencePermit)
     */
    @Deprecated
    NIE("NIE"),
    /**
     * NIE (Número de Identificación de Extranjero) community
     */
    @Deprecated
    NIE_community("NIE_community"),

    /**
     * NIE (Número de Identificación de Extranjero) student
     */
    @Deprecated
    NIE_student("NIE_student"),

    /**
     * NIE (Número de Identificación de Extranjero) residence
     */
    @Deprecated
    NIE_residence("NIE_residence"),

    /**
     * Portuguese national identity card
     */
    PRTIDCard("PRTIDCard"),

    /**
     *Portuguese national identity card (foreigners)
     */
    PRTIDCardRT("PRTIDCardRT"),

    /**
     * Passport card with TD3 size. (Replaced by =>  TD3Passport)
     */
    @Deprecated
    Passport_TD3("Passport_TD3"),

    /**
     * Passport card with TD3 size. (Replaced by TD3Passport)
     */
    @Deprecated
    PASSPORT_TD3("Passport_TD3"),


    /**
     * Peruvian national identity card, electronic version (Date Issued: July 2013)
     */
    PERIDCardE("PERIDCardE"),


    /**
     * Peruvian national identity card, version 1 (Date Issued: 1997)
     */
    PERIDCardV1("PERIDCardV1"),

    /**
     * Chilean national identity card, electronic version (Date Issued: 02.09.2013)
     */
    CHLIDCardE("CHLIDCardE"),


    /**
     * ICAO SPEC DOC 9303 compilant ID document
     */
    TD1IDCard("TD1IDCard"),


    /**
     * ICAO SPEC DOC 9303 compilant ID document
     */
    TD2IDCard("TD2IDCard"),

    /**
     * Colombian national identity card, version 3 (Date Issued: 01.05.2000)
     */
    COLIDCardV3("COLIDCardV3"),

    /**
     * El Salvador national identity card, version 1 (Date Issued: 01.11.2001)
     */
    SLVIDCardV1("SLVIDCardV1"),


    /**
     * El Salvador residence permit
     */
    SLVIDCardCA4("SLVIDCardCA4"),

    /**
     * Mexico  default national identity card
     */
    MEXIDCard("MEXIDCard"),

    /**
     * Mexico  default national identity card lite
     */
    MEXIDCardLite("MEXIDCardLite"),

    /**
     * Mexico  national identity card, version C (Date Issued: 09.2008)
     */
    MEXIDCardC("MEXIDCardC"),

    /**
     * Mexico  national identity card, version C lite (Date Issued: 09.2008)
     */
    MEXIDCardCLite("MEXIDCardCLite"),


    /**
     * Mexico  national identity card, version D (Date Issued: 25.11.2013)
     */
    MEXIDCardD("MEXIDCardD"),


    /**
     * Mexico National identity card, version E (Date Issued: 06.2014)
     */
    MEXIDCardE("MEXIDCardE"),


    /**
     * Mexico National identity card, version F
     */
    MEXIDCardF("MEXIDCardF"),

    /**
     * Mexico National identity card, version F lite
     */
    MEXIDCardDEFLite("MEXIDCardDEFLite"),


    /**
     * Deutschland default national identity card
     */
    DEUIDCard("DEUIDCard"),


    /**
     * Deutschland national identity card (Date Issued: 11.2001)
     */
    DEUIDCardV1("DEUIDCardV1"),


    /**
     * Deutschland national identity card (Date Issued: 01.11.2010)
     */
    DEUIDCardV2("DEUIDCardV2"),

    /**
     * Deutschland foreign identity card (Date Issued: 09.2011)
     */
    DEUIDCardAF("DEUIDCardAF"),

    /**
     * Swiss national identity card (date issued: 11.2005).
     */
    CHEIDCard("CHEIDCard"),


    /**
     * Romania national identity card (Date Issued: 01.2017)
     */
    ROUIDCard("ROUIDCard"),

    /**
     * Poland default national identity card (Date Issued:03.2015).
     */
    POLIDCard("POLIDCard"),

    /**
     * Hungary default national identity card (Date Issued:01.2016).
     */
    HUNIDCard("HUNIDCard"),

    /**
     * Bulgaria default national identity card (Date Issued:03.2010).
     */
    BGRIDCard("BGRIDCard"),

    /**
     * Italy national identity card (Date Issued:01.2004).
     */
    ITAIDCard("ITAIDCard"),

    /**
     * Italy national identity card (Date Issued:01.2004).
     */
    ITAIDCardV1("ITAIDCardV1"),

    /**
     * Croatia national identity card (Date Issued:06.2015).
     */
    HRVIDCard("HRVIDCard"),

    /**
     * United Kingdom identity card (Date Issued:).
     */
    GBRIDCard("GBRIDCard"),

    /**
     * AUT national identity card (Date Issued:).
     */
    AUTIDCard("AUTIDCard"),

    /**
     * GTM national identity card (Date Issued:).
     */
    GTMIDCard("GTMIDCard"),

    /**
     * Valid general ICAO MRZ card code detected
     */
    IDDocumentMRZ("IDDocumentMRZ"),

    /**
     * European driving license
     */
    EURDrivingLicense("EURDrivingLicense"),


    /**
     * Dutch Passport Card code
     */
    NLDPassport("NLDPassport"),

    /**
     * Israel driving license
     */
    ISRDrivingLicense("ISRDrivingLicense"),


    /**
     * Cuban identity Card
     */
    CUBIDCard("CUBIDCard"),


    /**
     * Colombian foreigner ID Card
     */
    COLIDCardExt("COLIDCardExt"),


    /**
     * Miscellaneous document type
     */
    OTHIDCard("OTHIDCard"),


    /**
     * Miscellaneous passport document type
     */
    OTHPassport("OTHPassport"),

    /**
     * ICAO SPEC DOC 9303 compilant ID document
     */
    TD1("TD1"),

    /**
     * ICAO SPEC DOC 9303 compilant ID document
     */
    TD2("TD2"),

    /**
     * ICAO SPEC DOC 9303 compilant ID document
     */
    TD3("TD3"),

    /**
     * Italian driving license
     */
    ITADrivingLicense("ITADrivingLicense"),

    /**
     * Portuguese driving license
     */
    PRTDrivingLicense("PRTDrivingLicense"),

    /**
     * Maltese driving license
     */
    MLTDrivingLicense("MLTDrivingLicense"),

    /**
     * Denmark driving license
     */
    DNKDrivingLicense("DNKDrivingLicense"),

    /**
     * Spanish driving license
     */
    ESPDrivingLicense("ESPDrivingLicense"),

    /**
     * Dutch driving license
     */
    NLDDrivingLicense("NLDDrivingLicense"),

    /**
     * Irish driving license
     */
    IRLDrivingLicense("IRLDrivingLicense"),

    /**
     * United Kingdom driving licence
     */
    GBRDrivingLicense("GBRDrivingLicense"),

    /**
     * Swiss driving licence
     */
    CHEDrivingLicense("CHEDrivingLicense"),

    /**
     * French driving licence
     */
    FRADrivingLicense("FRADrivingLicense"),

    /**
     * Greek driving licence
     */
    GRCDrivingLicense("GRCDrivingLicense"),

    /**
     * Luxembourg driving licence
     */
    LUXDrivingLicense("LUXDrivingLicense"),

    /**
     * Estonian driving licence
     */
    ESTDrivingLicense("ESTDrivingLicense"),

    /**
     * Norwegian driving licence
     */
    NORDrivingLicense("NORDrivingLicense"),

    /**
     * Slovenian driving licence
     */
    SVNDrivingLicense("SVNDrivingLicense"),

    /**
     * Austrian driving licence
     */
    AUTDrivingLicense("AUTDrivingLicense"),

    /**
     * Icelandic driving licence
     */
    ISLDrivingLicense("ISLDrivingLicense"),

    /**
     * Finnish driving licence
     */
    FINDrivingLicense("FINDrivingLicense"),

    /**
     * Romanian driving licence
     */
    ROUDrivingLicense("ROUDrivingLicense"),

    /**
     * Swedish driving licence
     */
    SWEDrivingLicense("SWEDrivingLicense"),

    /**
     * Croatia driving licence
     */
    HRVDrivingLicense("HRVDrivingLicense"),

    /**
     * Polish driving licence
     */
    POLDrivingLicense("POLDrivingLicense"),

    /**
     * Hungary driving licence
     */
    HUNDrivingLicense("HUNDrivingLicense"),

    /**
     * Latvian driving licence
     */
    LVADrivingLicense("LVADrivingLicense"),

    /**
     * Czech driving licence
     */
    CZEDrivingLicense("CZEDrivingLicense"),

    /**
     * Belgian driving licence
     */
    BELDrivingLicense("BELDrivingLicense"),

    /**
     * Bulgarian driving licence
     */
    BGRDrivingLicense("BGRDrivingLicense"),

    /**
     * Lithuanian driving licence
     */
    LTUDrivingLicense("LTUDrivingLicense"),

    /**
     * Slovak driving licence
     */
    SVKDrivingLicense("SVKDrivingLicense"),

    /**
     * Cypriot driving licence
     */
    CYPDrivingLicense("CYPDrivingLicense"),

    /**
     * El Salvador Driving Licence.
     */
    SLVDrivingLicense("SLVDrivingLicense"),

    /**
     * Malasya ID card.
     */
    MYSIDCard("MYSIDCard"),

    /**
     * Mexico national identity card, G and H versions (Date Issued: 12.2019)
     */
    MEXIDCardGH("MEXIDCardGH"),

    /**
     * Costa Rican identity card. This version is the most used
     */
    CRIIDCardV1("CRIIDCardV1"),

    /**
     * Costa Rican identity card. This version is the latests.
     */
    CRIIDCardV2("CRIIDCardV2"),

    /**
     * El Salvador tax identification card.
     */
    SLVIDCardNIT("SLVIDCardNIT"),

    /**
     * Indonesian identity card.
     */
    IDNIDCard("IDNIDCard"),

    /**
     * Salvadoran specific passport.
     */
    SLVPassport("SLVPassport"),

    /**
     * 1st version of the Panamanian ID Card.
     */
    PANIDCardV1("PANIDCardV1"),

    /**
     * newer version of the Panamanian ID Card
     */
    PANIDCardV2("PANIDCardV2"),

    /**
     * Mexican specific passport.
     */
    MEXPassport("MEXPassport"),

    /**
     * Generic type for Peruvian national identity card
     */
    PERIDCard("PERIDCard"),

    /**
     * Generic type for Chilean national identity card
     */
    CHLIDCard("CHLIDCard"),

    /**
     * Generic type for Colombian national identity card
     */
    COLIDCard("COLIDCard"),

    /**
     * Generic type for Salvatoran national identity card
     */
    SLVIDCard("SLVIDCard"),

    /**
     * Generic type for Costa Rican identity card.
     */
    CRIIDCard("CRIIDCard"),

    /**
     * Generic type for Panamanian identity card.
     */
    PANIDCard("PANIDCard"),


    /**
     * This is the old version (before 2021) of Salvador driving license.
     */
    SLVDrivingLicenseV1("SLVDrivingLicenseV1"),

    /**
     * This is the new version (after 2021) of Salvador driving license.
     */
    SLVDrivingLicenseV2("SLVDrivingLicenseV2"),

    /**
     * Spanish national identity card, fourth version
     */
    ESPIDCardV4("ESPIDCardV4"),

    /**
     * Generic type for IDDocumentMRZ types. This document type will be used in
     * the asynchronous responses
     */
    IDDocumentMRZAsync("IDDocumentMRZAsync"),

    /**
     * Passport card
     */
    TD3Passport("TD3Passport"),

    /**
     * Generic type for Spanish residence permit documents
     */
    ESPResidencePermit("ESPResidencePermit"),

    /**
     * Spanish residence permit version ESP-HO-02002 (Date Issued: 10.05.2010)
     */
    ESPResidencePermitV1("ESPResidencePermitV1"),

    /**
     * Spanish residence permit version ESP-HO-02005 (Date Issued: 01.04.2011)
     */
    ESPResidencePermitV2("ESPResidencePermitV2"),

    /**
     * Spanish residence permit version ESP-HO-03001 (Date Issued: 19.05.2020)
     */
    ESPResidencePermitV3("ESPResidencePermitV3"),


    /**
     * Generic type for German residence permit documents
     */
    DEUResidencePermit("DEUResidencePermit"),

    /**
     * El Salvador national identity card, version 2 (Date Issued: 11.04.2022)
     */
    SLVIDCardV2("SLVIDCardV2"),

    /**
     * Unknown ID type
     */
    UNKNOWN("UNKNOWN")


    ;

    /**
     * Built once when the enum class initialises, after every constant exists, so every reference
     * in this literal is non-null. The order follows this literal, not declaration order. It
     * leaves out the NIE_ variants, PASSPORT_TD3, GBRIDCard, the OTH codes, TD1, TD2, TD3,
     * IDDocumentMRZAsync and UNKNOWN. It also leaves out every country driving licence except the
     * ESP, ITA, PRT, ISR and SLV ones. It keeps several constants marked deprecated, such as NIE
     * and Passport_TD3. Copying into an ArrayList makes the list resizable, which the fixed-size
     * Arrays.asList view alone is not.
     */
    private static final List<NorsaVioDocumentType> availableDocuments = new ArrayList<>(Arrays.asList(ESP,
            PRT,
            SLV,
            GTM,
            PAN,
            DEU,
            ESPIDCard,
            ESPIDCardV1,
            ESPIDCardV2,
            ESPIDCardV3,
            ESPIDCardRP /* deprecated */,
            NIE/* deprecated */,
            PRTIDCard,
            PRTIDCardRT,
            Passport_TD3 /* deprecated */,
            PERIDCardV1,
            PERIDCardE,
            CHLIDCardE,
            TD1IDCard,
            TD2IDCard,
            COLIDCardV3,
            SLVIDCardV1,
            SLVIDCardCA4,
            MEXIDCard,
            MEXIDCardLite,
            MEXIDCardC,
            MEXIDCardCLite,
            MEXIDCardD,
            MEXIDCardE,
            MEXIDCardF,
            MEXIDCardDEFLite,
            DEUIDCardV1,
            DEUIDCardV2,
            DEUIDCardAF,
            CHEIDCard,
            ROUIDCard,
            POLIDCard,
            HUNIDCard,
            BGRIDCard,
            ITAIDCard,
            HRVIDCard,
            AUTIDCard,
            GTMIDCard,
            CUBIDCard,
            COLIDCardExt,
            EURDrivingLicense,
            NLDPassport,
            ISRDrivingLicense,
            ITADrivingLicense,
            PRTDrivingLicense,
            ITAIDCardV1,
            ESPDrivingLicense,
            SLVDrivingLicense,
            MYSIDCard,
            MEXIDCardGH,
            CRIIDCardV1,
            CRIIDCardV2,
            SLVIDCardNIT,
            IDNIDCard,
            SLVPassport,
            PERIDCard,
            CHLIDCard,
            COLIDCard,
            SLVIDCard,
            CRIIDCard,
            DEUIDCard,
            PANIDCardV1,
            PANIDCardV2,
            MEXPassport,
            PANIDCard,
            ESPIDCardTIE, /* deprecated */
            SLVDrivingLicenseV1,
            SLVDrivingLicenseV2,
            ESPIDCardV4,
            IDDocumentMRZ,
            ESPResidencePermit,
            ESPResidencePermitV1,
            ESPResidencePermitV2,
            ESPResidencePermitV3,
            DEUResidencePermit,
            SLVIDCardV2,
            TD3Passport
    ));

    /**
     * Code string for the constant, set by the constructor from the literal in the constant list.
     * toString and getValue both return it, so those two always agree. Two constants with the same
     * value cannot be told apart by the string-based lookups and predicates.
     */
    private final String value;

    /**
     * Enum constructors are implicitly private, so the constants declared above are the only
     * instances. The argument is stored as given, with no trimming or case change, so the literal
     * is exactly what the equals checks compare against.
     */
    NorsaVioDocumentType(String value) {
        this.value = value;
    }

    /**
     * Returns the shared static list itself, not a copy. An add or remove made through the result
     * changes what every later caller sees for as long as the class stays loaded.
     */
    public static List<NorsaVioDocumentType> getAvailableDocuments() {
        return availableDocuments;
    }

    /**
     * Returns the code string that the lookups accept. Passing it to getNorsaVioDocumentType gives
     * back the same constant for most constants. A folded driving licence is an exception:
     * FRADrivingLicense comes back as EURDrivingLicense. NIE_community comes back as null.
     */
    public String getValue() {
        return value;
    }

    /**
     * Resolves text to a constant by running a fixed chain of checks in source order. Each check
     * compares the whole input with one code string using equalsIgnoreCase. So "esp" and "ESP"
     * both give ESP, while " ESP" or "ESPX" give null. The first check that matches returns at
     * once. No match and a null input both give null, never UNKNOWN.
     */
    public static NorsaVioDocumentType getNorsaVioDocumentType(String value) {


        // A null argument skips the whole chain and goes to the else branch, so equalsIgnoreCase
        // is never called on null.
        if (null != value) {
            // ESPIDCard is tested before ESP. Every check is a whole-string equality, so the order
            // among distinct codes does not change the result. Order matters only where two checks
            // accept the same text, as with the driving licence groups further down.
            if (value.equalsIgnoreCase(ESPIDCard.toString()))
                return ESPIDCard;
            if (value.equalsIgnoreCase(ESP.toString()))
                return ESP;
            if (value.equalsIgnoreCase(PRT.toString()))
                return PRT;
            if (value.equalsIgnoreCase(ESPIDCardV1.toString()))
                return ESPIDCardV1;
            if (value.equalsIgnoreCase(ESPIDCardV2.toString()))
                return ESPIDCardV2;
            // "NIE" resolves to NIE here, although getNorsaVioDocumentTypeDNN returns null for the
            // same text.
            if (value.equalsIgnoreCase(NIE.toString()))
                return NorsaVioDocumentType.NIE;
            if (value.equalsIgnoreCase(PRTIDCard.toString()))
                return PRTIDCard;
            if (value.equalsIgnoreCase(PRTIDCardRT.toString()))
                return PRTIDCardRT;
            // The all-caps input "PASSPORT_TD3" also matches this check, because case is ignored,
            // and so it returns Passport_TD3 as well.
            if (value.equalsIgnoreCase(Passport_TD3.toString()))
                return Passport_TD3;
            if (value.equalsIgnoreCase(PERIDCardV1.toString()))
                return PERIDCardV1;
            if (value.equalsIgnoreCase(PERIDCardE.toString()))
                return PERIDCardE;
            if (value.equalsIgnoreCase(CHLIDCardE.toString()))
                return CHLIDCardE;
            if (value.equalsIgnoreCase(ESPIDCardV3.toString()))
                return ESPIDCardV3;
            // TD1IDCard and TD2IDCard return themselves here. The plain TD1, TD2 and TD3 codes are
            // separate constants checked further down, so "TD1" does not resolve to TD1IDCard.
            if (value.equalsIgnoreCase(TD1IDCard.toString()))
                return TD1IDCard;
            if (value.equalsIgnoreCase(TD2IDCard.toString()))
                return TD2IDCard;
            if (value.equalsIgnoreCase(COLIDCardV3.toString()))
                return COLIDCardV3;
            if (value.equalsIgnoreCase(SLVIDCardV1.toString()))
                return SLVIDCardV1;
            if (value.equalsIgnoreCase(SLVIDCardCA4.toString()))
                return SLVIDCardCA4;
            // Each Mexican card variant resolves to its own constant here, including the Lite
            // forms and MEXIDCardE and MEXIDCardF. getNorsaVioDocumentTypeDNN gives null for all
            // of these.
            if (value.equalsIgnoreCase(MEXIDCard.toString()))
                return MEXIDCard;
            if (value.equalsIgnoreCase(MEXIDCardLite.toString()))
                return MEXIDCardLite;
            if (value.equalsIgnoreCase(MEXIDCardC.toString()))
                return MEXIDCardC;
            if (value.equalsIgnoreCase(MEXIDCardCLite.toString()))
                return MEXIDCardCLite;
            if (value.equalsIgnoreCase(MEXIDCardD.toString()))
                return MEXIDCardD;
            if (value.equalsIgnoreCase(MEXIDCardE.toString()))
                return MEXIDCardE;
            if (value.equalsIgnoreCase(MEXIDCardF.toString()))
                return MEXIDCardF;
            if (value.equalsIgnoreCase(MEXIDCardDEFLite.toString()))
                return MEXIDCardDEFLite;
            if (value.equalsIgnoreCase(DEUIDCardV1.toString()))
                return DEUIDCardV1;
            if (value.equalsIgnoreCase(DEUIDCardV2.toString()))
                return DEUIDCardV2;
            if (value.equalsIgnoreCase(DEUIDCardAF.toString()))
                return DEUIDCardAF;
            if (value.equalsIgnoreCase(CHEIDCard.toString()))
                return CHEIDCard;
            if (value.equalsIgnoreCase(ROUIDCard.toString()))
                return ROUIDCard;
            if (value.equalsIgnoreCase(POLIDCard.toString()))
                return POLIDCard;
            if (value.equalsIgnoreCase(HUNIDCard.toString()))
                return HUNIDCard;
            if (value.equalsIgnoreCase(BGRIDCard.toString()))
                return BGRIDCard;
            if (value.equalsIgnoreCase(ITAIDCard.toString()))
                return ITAIDCard;
            if (value.equalsIgnoreCase(ITAIDCardV1.toString()))
                return ITAIDCardV1;
            if (value.equalsIgnoreCase(HRVIDCard.toString()))
                return HRVIDCard;
            // GBRIDCard resolves here, although it is absent from availableDocuments and
            // getNorsaVioDocumentTypeDNN returns null for it.
            if (value.equalsIgnoreCase(GBRIDCard.toString()))
                return GBRIDCard;
            if (value.equalsIgnoreCase(AUTIDCard.toString()))
                return AUTIDCard;
            if (value.equalsIgnoreCase(GTMIDCard.toString()))
                return GTMIDCard;
            if (value.equalsIgnoreCase(CUBIDCard.toString()))
                return CUBIDCard;
            if (value.equalsIgnoreCase(COLIDCardExt.toString()))
                return COLIDCardExt;
            // An explicit "UNKNOWN" text is the only way to get UNKNOWN back. An unrecognised code
            // falls through to null, so callers have to treat null and UNKNOWN as two different
            // outcomes.
            if (value.equalsIgnoreCase(UNKNOWN.toString()))
                return UNKNOWN;
            // The two OTH codes resolve to themselves here. They do not appear in
            // availableDocuments.
            if (value.equalsIgnoreCase(OTHIDCard.toString()))
                return OTHIDCard;
            if (value.equalsIgnoreCase(OTHPassport.toString()))
                return OTHPassport;
            // Returns the synchronous IDDocumentMRZ. The Async text has its own check further
            // down, and isIDDocumentMRZType treats the two as one family.
            if (value.equalsIgnoreCase(IDDocumentMRZ.toString()))
                return IDDocumentMRZ;
            // TD1, TD2 and TD3 each resolve to their own constant. isGenericDocumentType accepts
            // all three, while isTD2Document accepts TD2 but neither TD1 nor TD3.
            if (value.equalsIgnoreCase(TD1.toString()))
                return TD1;
            if (value.equalsIgnoreCase(TD2.toString()))
                return TD2;
            if (value.equalsIgnoreCase(TD3.toString()))
                return TD3;
            // The literal EURDrivingLicense code maps to itself. The country licence codes in the
            // groups below map onto this same constant.
            if (value.equalsIgnoreCase(EURDrivingLicense.toString()))
                return EURDrivingLicense;
            if (value.equalsIgnoreCase(NLDPassport.toString()))
                return NLDPassport;
            if (value.equalsIgnoreCase(ISRDrivingLicense.toString()))
                return ISRDrivingLicense;
            // The deprecated ESPIDCardRP and ESPIDCardTIE still resolve to themselves, and
            // isNIEDocument counts both codes as NIE documents.
            if (value.equalsIgnoreCase(ESPIDCardRP.toString()))
                return ESPIDCardRP;
            if (value.equalsIgnoreCase(ESPIDCardTIE.toString()))
                return ESPIDCardTIE;
            if (value.equalsIgnoreCase(ITADrivingLicense.toString()))
                return ITADrivingLicense;
            if (value.equalsIgnoreCase(PRTDrivingLicense.toString()))
                return PRTDrivingLicense;
            // Malta and Denmark licence texts name constants of their own, but the method answers
            // with EURDrivingLicense. getDescription on the result therefore gives the European
            // licence text. Example: "dnkdrivinglicense" equals the DNKDrivingLicense code when
            // case is ignored, so it returns EURDrivingLicense.
            if (value.equalsIgnoreCase(MLTDrivingLicense.toString()) ||
                    value.equalsIgnoreCase(DNKDrivingLicense.toString())
            )
                return EURDrivingLicense; // same as eu
            // Because the first match wins, the text "ESPDrivingLicense" returns EURDrivingLicense
            // at this point, not ESPDrivingLicense. The licence codes for AUT, ROU, HRV, POL and
            // HUN fold the same way, even though those countries also have identity-card constants
            // that resolve to themselves.
            if (value.equalsIgnoreCase(ESPDrivingLicense.toString()) ||
                    value.equalsIgnoreCase(NLDDrivingLicense.toString()) ||
                    value.equalsIgnoreCase(IRLDrivingLicense.toString()) ||
                    value.equalsIgnoreCase(GBRDrivingLicense.toString()) ||
                    value.equalsIgnoreCase(CHEDrivingLicense.toString()) ||
                    value.equalsIgnoreCase(FRADrivingLicense.toString()) ||
                    value.equalsIgnoreCase(GRCDrivingLicense.toString()) ||
                    value.equalsIgnoreCase(ESTDrivingLicense.toString()) ||
                    value.equalsIgnoreCase(LUXDrivingLicense.toString()) ||
                    value.equalsIgnoreCase(NORDrivingLicense.toString()) ||
                    value.equalsIgnoreCase(SVNDrivingLicense.toString()) ||
                    value.equalsIgnoreCase(AUTDrivingLicense.toString()) ||
                    value.equalsIgnoreCase(ISLDrivingLicense.toString()) ||
                    value.equalsIgnoreCase(FINDrivingLicense.toString()) ||
                    value.equalsIgnoreCase(ROUDrivingLicense.toString()) ||
                    value.equalsIgnoreCase(SWEDrivingLicense.toString()) ||
                    value.equalsIgnoreCase(HRVDrivingLicense.toString()) ||
                    value.equalsIgnoreCase(POLDrivingLicense.toString()) ||
                    value.equalsIgnoreCase(HUNDrivingLicense.toString()) ||
                    value.equalsIgnoreCase(LVADrivingLicense.toString())
            )
                return EURDrivingLicense; // same as eu
            if (value.equalsIgnoreCase(ITADrivingLicense.toString()))
                return ITADrivingLicense;
            // Czech, Belgian and Bulgarian licence codes collapse into EURDrivingLicense too.
            // BGRDrivingLicense is unrelated to BGRIDCard, which resolved earlier to itself.
            if (value.equalsIgnoreCase(CZEDrivingLicense.toString()) ||
                    value.equalsIgnoreCase(BELDrivingLicense.toString()) ||
                    value.equalsIgnoreCase(BGRDrivingLicense.toString())
            )
                return EURDrivingLicense; // same as eu
            if (value.equalsIgnoreCase(PRTDrivingLicense.toString()))
                return PRTDrivingLicense;
            // With this group, the four grouped checks fold 28 country licence codes into
            // EURDrivingLicense. The ITA, PRT, ISR and SLV licences are not among them and keep
            // their own constants.
            if (value.equalsIgnoreCase(LTUDrivingLicense.toString()) ||
                    value.equalsIgnoreCase(SVKDrivingLicense.toString()) ||
                    value.equalsIgnoreCase(CYPDrivingLicense.toString())
            )
                return EURDrivingLicense; // same as eu
            if (value.equalsIgnoreCase(ESPDrivingLicense.toString()))
                return ESPDrivingLicense;
            // The Salvadoran licences stay separate. SLVDrivingLicense, SLVDrivingLicenseV1 and
            // SLVDrivingLicenseV2 each return their own constant, unlike the European ones above.
            if (value.equalsIgnoreCase(SLVDrivingLicense.toString()))
                return SLVDrivingLicense;
            if (value.equalsIgnoreCase(MYSIDCard.toString()))
                return MYSIDCard;
            if (value.equalsIgnoreCase(MEXIDCardGH.toString()))
                return MEXIDCardGH;
            if (value.equalsIgnoreCase(CRIIDCardV1.toString()))
                return CRIIDCardV1;
            if (value.equalsIgnoreCase(CRIIDCardV2.toString()))
                return CRIIDCardV2;
            if (value.equalsIgnoreCase(IDNIDCard.toString()))
                return IDNIDCard;
            if (value.equalsIgnoreCase(SLVIDCardNIT.toString()))
                return SLVIDCardNIT;
            if (value.equalsIgnoreCase(SLVPassport.toString()))
                return SLVPassport;
            if (value.equalsIgnoreCase(PANIDCardV1.toString()))
                return PANIDCardV1;
            if (value.equalsIgnoreCase(PANIDCardV2.toString()))
                return PANIDCardV2;
            if (value.equalsIgnoreCase(MEXPassport.toString()))
                return MEXPassport;
            // The generic per-country types, such as PERIDCard beside PERIDCardV1 and PERIDCardE,
            // each map to themselves. No check maps a versioned card onto its generic type.
            if (value.equalsIgnoreCase(PERIDCard.toString()))
                return PERIDCard;
            if (value.equalsIgnoreCase(CHLIDCard.toString()))
                return CHLIDCard;
            if (value.equalsIgnoreCase(COLIDCard.toString()))
                return COLIDCard;
            if (value.equalsIgnoreCase(SLVIDCard.toString()))
                return SLVIDCard;
            if (value.equalsIgnoreCase(CRIIDCard.toString()))
                return CRIIDCard;
            if (value.equalsIgnoreCase(DEUIDCard.toString()))
                return DEUIDCard;
            if (value.equalsIgnoreCase(PANIDCard.toString()))
                return PANIDCard;
            if (value.equalsIgnoreCase(SLVDrivingLicenseV1.toString()))
                return SLVDrivingLicenseV1;
            if (value.equalsIgnoreCase(SLVDrivingLicenseV2.toString()))
                return SLVDrivingLicenseV2;
            // The country codes are spread out: ESP and PRT are tested near the top, SLV here, and
            // GTM, PAN and DEU near the end. Their position does not affect the result, because no
            // other check accepts the same text.
            if (value.equalsIgnoreCase(SLV.toString()))
                return SLV;
            if (value.equalsIgnoreCase(ESPIDCardV4.toString()))
                return ESPIDCardV4;
            if (value.equalsIgnoreCase(IDDocumentMRZ.toString()))
                return IDDocumentMRZ;
            if (value.equalsIgnoreCase(IDDocumentMRZAsync.toString()))
                return IDDocumentMRZAsync;
            // TD3Passport resolves to itself and stays distinct from Passport_TD3.
            // isPassportDocument and isGenericDocumentType accept both codes.
            if (value.equalsIgnoreCase(TD3Passport.toString()))
                return TD3Passport;
            // The generic ESPResidencePermit and its three versions each resolve to themselves.
            // getNorsaVioDocumentTypeDNN accepts only the three versions.
            if (value.equalsIgnoreCase(ESPResidencePermit.toString()))
                return ESPResidencePermit;
            if (value.equalsIgnoreCase(ESPResidencePermitV1.toString()))
                return ESPResidencePermitV1;
            if (value.equalsIgnoreCase(ESPResidencePermitV2.toString()))
                return ESPResidencePermitV2;
            if (value.equalsIgnoreCase(ESPResidencePermitV3.toString()))
                return ESPResidencePermitV3;
            if (value.equalsIgnoreCase(GTM.toString()))
                return GTM;
            if (value.equalsIgnoreCase(PAN.toString()))
                return PAN;
            if (value.equalsIgnoreCase(DEU.toString()))
                return DEU;
            // DEUResidencePermit resolves to itself. Unlike the Spanish permit, it has no
            // versioned constants.
            if (value.equalsIgnoreCase(DEUResidencePermit.toString()))
                return DEUResidencePermit;
            if (value.equalsIgnoreCase(SLVIDCardV2.toString()))
                return SLVIDCardV2;
            // Reached when no check matched. Of the constants' own codes, only NIE_community,
            // NIE_student and NIE_residence end here, because no check in this method names them.
            return null;
        } else {
            // Null input gives the same null as an unmatched code, so the caller cannot tell the
            // two apart from the result.
            return null;
        }
    }

    /**
     * Lookup variant that also accepts labels with no constant of their own and sends several
     * values to a different constant than getNorsaVioDocumentType would. It does not accept every
     * value. "NIE", "ESPIDCardRP", "TD1IDCard", "TD2IDCard", "TD1", "TD2", "TD3", "TD3Passport",
     * "Passport_TD3", "MEXIDCard", "MEXIDCardD", "POLIDCard", "HRVIDCard", "ESPResidencePermit",
     * "UNKNOWN" and the OTH codes all return null, as does a null argument. Matching ignores case
     * and the first matching check wins.
     */
    public static NorsaVioDocumentType getNorsaVioDocumentTypeDNN(String value) {

        if (null != value) {
            if (value.equalsIgnoreCase(ESPIDCard.toString()))
                return ESPIDCard;
            if (value.equalsIgnoreCase(ESP.toString()))
                return ESP;
            if (value.equalsIgnoreCase(PRT.toString()))
                return PRT;
            if (value.equalsIgnoreCase(ESPIDCardV1.toString()))
                return ESPIDCardV1;
            if (value.equalsIgnoreCase(ESPIDCardV2.toString()))
                return ESPIDCardV2;
            if (value.equalsIgnoreCase(ESPIDCardV3.toString()))
                return ESPIDCardV3;
            // The NIE_community and NIE_student labels both collapse to NIE, while NIE_residence
            // goes to ESPIDCardRP. So NIE is reachable here only through those two labels.
            if (value.equalsIgnoreCase(NIE_community.toString()))
                return NorsaVioDocumentType.NIE;
            if (value.equalsIgnoreCase(NIE_student.toString()))
                return NorsaVioDocumentType.NIE;
            if (value.equalsIgnoreCase(NIE_residence.toString()))
                return NorsaVioDocumentType.ESPIDCardRP;
            // EURDrivingLicense is checked early here, before the country groups. Its own text
            // returns itself either way.
            if (value.equalsIgnoreCase(EURDrivingLicense.toString()))
                return EURDrivingLicense;
            if (value.equalsIgnoreCase(MEXIDCardC.toString()))
                return MEXIDCardC;
            // MEXIDCardDEF has no constant. This literal is the only text for which this method
            // returns MEXIDCardD. MEXIDCardE, MEXIDCardF and MEXIDCardDEFLite are not checked and
            // give null.
            if (value.equalsIgnoreCase("MEXIDCardDEF"))
                return MEXIDCardD;
            if (value.equalsIgnoreCase(DEUIDCardV1.toString()))
                return DEUIDCardV1;
            if (value.equalsIgnoreCase(DEUIDCardV2.toString()))
                return DEUIDCardV2;
            if (value.equalsIgnoreCase(DEUIDCardAF.toString()))
                return DEUIDCardAF;
            if (value.equalsIgnoreCase(ROUIDCard.toString()))
                return ROUIDCard;
            if (value.equalsIgnoreCase(SLVIDCardV1.toString()))
                return SLVIDCardV1;
            if (value.equalsIgnoreCase(SLVIDCardCA4.toString()))
                return SLVIDCardCA4;
            if (value.equalsIgnoreCase(PRTIDCard.toString()))
                return PRTIDCard;
            // This method reports PRTIDCardRT as TD1IDCard, whereas getNorsaVioDocumentType
            // returns PRTIDCardRT for the same text.
            if (value.equalsIgnoreCase(PRTIDCardRT.toString()))
                return TD1IDCard;
            // POLIDCardV1 and POLIDCardV2 exist only as text, and both fold into POLIDCard.
            // Example: "polidcardv2" gives POLIDCard, while the text "POLIDCard" itself gives
            // null.
            if (value.equalsIgnoreCase("POLIDCardV1") || value.equalsIgnoreCase("POLIDCardV2"))
                return POLIDCard;

            if (value.equalsIgnoreCase(ITAIDCard.toString()))
                return ITAIDCard;
            if (value.equalsIgnoreCase(ITAIDCardV1.toString()))
                return ITAIDCardV1;
            if (value.equalsIgnoreCase(HUNIDCard.toString()))
                return HUNIDCard;
            // HRVIDCardV1 and HRVIDCardV2 fold into HRVIDCard in the same way. The plain
            // "HRVIDCard" text returns null.
            if (value.equalsIgnoreCase("HRVIDCardV1") || value.equalsIgnoreCase("HRVIDCardV2"))
                return HRVIDCard;
            // FRAIDCard has no constant, and this method answers it with TD2IDCard. isTD2Document
            // is therefore true for the result.
            if (value.equalsIgnoreCase("FRAIDCard"))
                return TD2IDCard;
            // CHLIDCardV1 has no constant either and resolves to the electronic card CHLIDCardE.
            // The generic CHLIDCard is matched separately further down.
            if (value.equalsIgnoreCase(CHLIDCardE.toString()) || value.equalsIgnoreCase("CHLIDCardV1"))
                return CHLIDCardE;
            if (value.equalsIgnoreCase(CHEIDCard.toString()))
                return CHEIDCard;
            if (value.equalsIgnoreCase(BGRIDCard.toString()))
                return BGRIDCard;
            if (value.equalsIgnoreCase(AUTIDCard.toString()))
                return AUTIDCard;
            if (value.equalsIgnoreCase(GTMIDCard.toString()))
                return GTMIDCard;
            if (value.equalsIgnoreCase(PERIDCardE.toString()))
                return PERIDCardE;
            if (value.equalsIgnoreCase(PERIDCardV1.toString()))
                return PERIDCardV1;
            if (value.equalsIgnoreCase(COLIDCardV3.toString()))
                return COLIDCardV3;
            if (value.equalsIgnoreCase(CUBIDCard.toString()))
                return CUBIDCard;
            if (value.equalsIgnoreCase(COLIDCardExt.toString()))
                return COLIDCardExt;
            // ITADrivingLicense and PRTDrivingLicense are tested ahead of the EU groups, so these
            // two licences keep their own constants in both lookup methods.
            if (value.equalsIgnoreCase(ITADrivingLicense.toString()))
                return ITADrivingLicense;
            if (value.equalsIgnoreCase(PRTDrivingLicense.toString()))
                return PRTDrivingLicense;
            // As in getNorsaVioDocumentType, country licences fold into EURDrivingLicense. LTU,
            // SVK and CYP get separate checks further down with the same result.
            if (value.equalsIgnoreCase(MLTDrivingLicense.toString()) ||
                    value.equalsIgnoreCase(DNKDrivingLicense.toString())
            )
                return EURDrivingLicense; // same as eu
            // As in getNorsaVioDocumentType, "ESPDrivingLicense" is caught by this group first and
            // returns EURDrivingLicense.
            if (value.equalsIgnoreCase(ESPDrivingLicense.toString()) ||
                    value.equalsIgnoreCase(NLDDrivingLicense.toString()) ||
                    value.equalsIgnoreCase(IRLDrivingLicense.toString()) ||
                    value.equalsIgnoreCase(GBRDrivingLicense.toString()) ||
                    value.equalsIgnoreCase(CHEDrivingLicense.toString()) ||
                    value.equalsIgnoreCase(FRADrivingLicense.toString()) ||
                    value.equalsIgnoreCase(GRCDrivingLicense.toString()) ||
                    value.equalsIgnoreCase(ESTDrivingLicense.toString()) ||
                    value.equalsIgnoreCase(LUXDrivingLicense.toString()) ||
                    value.equalsIgnoreCase(NORDrivingLicense.toString()) ||
                    value.equalsIgnoreCase(SVNDrivingLicense.toString()) ||
                    value.equalsIgnoreCase(AUTDrivingLicense.toString()) ||
                    value.equalsIgnoreCase(ISLDrivingLicense.toString()) ||
                    value.equalsIgnoreCase(FINDrivingLicense.toString()) ||
                    value.equalsIgnoreCase(ROUDrivingLicense.toString()) ||
                    value.equalsIgnoreCase(SWEDrivingLicense.toString()) ||
                    value.equalsIgnoreCase(HRVDrivingLicense.toString()) ||
                    value.equalsIgnoreCase(POLDrivingLicense.toString()) ||
                    value.equalsIgnoreCase(HUNDrivingLicense.toString()) ||
                    value.equalsIgnoreCase(LVADrivingLicense.toString())
            )
                return EURDrivingLicense; // same as eu
            if (value.equalsIgnoreCase(ITADrivingLicense.toString()))
                return ITADrivingLicense;
            if (value.equalsIgnoreCase(CZEDrivingLicense.toString()) ||
                    value.equalsIgnoreCase(BELDrivingLicense.toString()) ||
                    value.equalsIgnoreCase(BGRDrivingLicense.toString())
            )
                return EURDrivingLicense; // same as eu
            if (value.equalsIgnoreCase(PRTDrivingLicense.toString()))
                return PRTDrivingLicense;
            // Each of these three single checks returns EURDrivingLicense, matching the grouped
            // check used for them in getNorsaVioDocumentType.
            if (value.equalsIgnoreCase(LTUDrivingLicense.toString()))
                return EURDrivingLicense;
            if (value.equalsIgnoreCase(SVKDrivingLicense.toString()))
                return EURDrivingLicense;
            if (value.equalsIgnoreCase(CYPDrivingLicense.toString()))
                return EURDrivingLicense;
            if (value.equalsIgnoreCase(ESPDrivingLicense.toString()))
                return ESPDrivingLicense;
            // The three Salvadoran licence codes stay separate here as well, each returning its
            // own constant.
            if (value.equalsIgnoreCase(SLVDrivingLicense.toString()))
                return SLVDrivingLicense;
            if (value.equalsIgnoreCase(MYSIDCard.toString()))
                return MYSIDCard;
            if (value.equalsIgnoreCase(MEXIDCardGH.toString()))
                return MEXIDCardGH;
            if (value.equalsIgnoreCase(CRIIDCardV1.toString()))
                return CRIIDCardV1;
            if (value.equalsIgnoreCase(CRIIDCardV2.toString()))
                return CRIIDCardV2;
            if (value.equalsIgnoreCase(IDNIDCard.toString()))
                return IDNIDCard;
            if (value.equalsIgnoreCase(SLVIDCardNIT.toString()))
                return SLVIDCardNIT;
            if (value.equalsIgnoreCase(SLVPassport.toString()))
                return SLVPassport;
            if (value.equalsIgnoreCase(PANIDCardV1.toString()))
                return PANIDCardV1;
            if (value.equalsIgnoreCase(PANIDCardV2.toString()))
                return PANIDCardV2;
            if (value.equalsIgnoreCase(MEXPassport.toString()))
                return MEXPassport;
            if (value.equalsIgnoreCase(PERIDCard.toString()))
                return PERIDCard;
            if (value.equalsIgnoreCase(CHLIDCard.toString()))
                return CHLIDCard;
            if (value.equalsIgnoreCase(COLIDCard.toString()))
                return COLIDCard;
            if (value.equalsIgnoreCase(SLVIDCard.toString()))
                return SLVIDCard;
            if (value.equalsIgnoreCase(CRIIDCard.toString()))
                return CRIIDCard;
            // DEUIDCard is accepted here, and so are DEUIDCardV1, DEUIDCardV2 and DEUIDCardAF
            // above. None of them is folded into another German constant.
            if (value.equalsIgnoreCase(DEUIDCard.toString()))
                return DEUIDCard;
            if (value.equalsIgnoreCase(PANIDCard.toString()))
                return PANIDCard;
            // The deprecated ESPIDCardTIE maps to itself, while ESPIDCardRP is reached only
            // through the NIE_residence label.
            if (value.equalsIgnoreCase(ESPIDCardTIE.toString()))
                return ESPIDCardTIE;
            if (value.equalsIgnoreCase(SLVDrivingLicenseV1.toString()))
                return SLVDrivingLicenseV1;
            if (value.equalsIgnoreCase(SLVDrivingLicenseV2.toString()))
                return SLVDrivingLicenseV2;
            // All six country codes are accepted: ESP and PRT at the top, SLV here, and GTM, PAN
            // and DEU below.
            if (value.equalsIgnoreCase(SLV.toString()))
                return SLV;
            if (value.equalsIgnoreCase(ESPIDCardV4.toString()))
                return ESPIDCardV4;
            // IDDocumentMRZ and IDDocumentMRZAsync both resolve to themselves, so
            // isIDDocumentMRZType is true for either result.
            if (value.equalsIgnoreCase(IDDocumentMRZ.toString()))
                return IDDocumentMRZ;
            if (value.equalsIgnoreCase(IDDocumentMRZAsync.toString()))
                return IDDocumentMRZAsync;
            // Only the three versioned Spanish residence permits are accepted. The generic
            // ESPResidencePermit text falls through to null.
            if (value.equalsIgnoreCase(ESPResidencePermitV1.toString()))
                return ESPResidencePermitV1;
            if (value.equalsIgnoreCase(ESPResidencePermitV2.toString()))
                return ESPResidencePermitV2;
            if (value.equalsIgnoreCase(ESPResidencePermitV3.toString()))
                return ESPResidencePermitV3;
            if (value.equalsIgnoreCase(GTM.toString()))
                return GTM;
            if (value.equalsIgnoreCase(PAN.toString()))
                return PAN;
            if (value.equalsIgnoreCase(DEU.toString()))
                return DEU;
            if (value.equalsIgnoreCase(DEUResidencePermit.toString()))
                return DEUResidencePermit;
            if (value.equalsIgnoreCase(SLVIDCardV2.toString()))
                return SLVIDCardV2;
            // Besides the codes listed in this method's doc, MEXIDCardLite, MEXIDCardCLite,
            // MEXIDCardE, MEXIDCardF, MEXIDCardDEFLite, GBRIDCard, NLDPassport and
            // ISRDrivingLicense also end here with null.
            return null;
        } else {
            // As in the other lookup, a null argument gives the same null as an unmatched code.
            return null;
        }
    }



    /**
     * Compares code strings rather than constants. IDDocumentMRZ and IDDocumentMRZAsync have codes
     * that no other constant shares, so the result equals an identity check against those two. A
     * null argument gives false before toString is called.
     */
    public static boolean isIDDocumentMRZType(NorsaVioDocumentType norsavioDocumentType){
        return norsavioDocumentType!=null &&
                (norsavioDocumentType.toString().equals(NorsaVioDocumentType.IDDocumentMRZ.toString()) ||
                        norsavioDocumentType.toString().equals(NorsaVioDocumentType.IDDocumentMRZAsync.toString()));
    }


    /**
     * An exact, case-sensitive test on the raw code, unlike the lookups, so "nie" gives false. The
     * argument must not be null, because equals is called on it directly. True for NIE,
     * ESPIDCardRP, ESPIDCardTIE and all four ESPResidencePermit codes. The NIE_community,
     * NIE_student and NIE_residence labels give false.
     */
    public static boolean isNIEDocument(String documentType){
        return documentType.equals(NorsaVioDocumentType.NIE.toString()) ||
                documentType.equals(NorsaVioDocumentType.ESPIDCardRP.toString()) ||
                documentType.equals(NorsaVioDocumentType.ESPIDCardTIE.toString()) ||
                documentType.equals(NorsaVioDocumentType.ESPResidencePermit.toString()) ||
                documentType.equals(NorsaVioDocumentType.ESPResidencePermitV1.toString()) ||
                documentType.equals(NorsaVioDocumentType.ESPResidencePermitV2.toString()) ||
                documentType.equals(NorsaVioDocumentType.ESPResidencePermitV3.toString());
    }

    /**
     * Accepts the six country codes through isISOCountryCode, then a fixed set of generic,
     * MRZ-size and default codes, all compared exactly and with case. Versioned cards do not
     * count: ESPIDCard is true but ESPIDCardV3 is false. UNKNOWN counts as generic.
     */
    public static boolean isGenericDocumentType(String documentType){
        // Input that StringUtils.isEmpty rejects returns false before any equals call is made on
        // it.
        if (StringUtils.isEmpty(documentType)) {
        return false;
        }
        // Example: "DEU" is true through isISOCountryCode, "DEUIDCard" through its own check, and
        // "DEUIDCardV2" is false. "td3" is false too, because case matters here.
        return NorsaVioDocumentType.isISOCountryCode(documentType )||
                documentType.equals(NorsaVioDocumentType.ESPIDCard.toString()) ||
                documentType.equals(NorsaVioDocumentType.NIE.toString()) ||
                documentType.equals(NorsaVioDocumentType.PRTIDCard.toString()) ||
                documentType.equals(NorsaVioDocumentType.TD1IDCard.toString()) ||
                documentType.equals(NorsaVioDocumentType.TD1.toString()) ||
                documentType.equals(NorsaVioDocumentType.TD2IDCard.toString()) ||
                documentType.equals(NorsaVioDocumentType.TD2.toString()) ||
                documentType.equals(NorsaVioDocumentType.MEXIDCard.toString()) ||
                documentType.equals(NorsaVioDocumentType.MEXIDCardLite.toString()) ||
                documentType.equals(NorsaVioDocumentType.DEUIDCard.toString()) ||
                documentType.equals(NorsaVioDocumentType.ITAIDCard.toString()) ||
                documentType.equals(NorsaVioDocumentType.EURDrivingLicense.toString()) ||
                documentType.equals(NorsaVioDocumentType.SLVDrivingLicense.toString()) ||
                documentType.equals(NorsaVioDocumentType.PERIDCard.toString()) ||
                documentType.equals(NorsaVioDocumentType.CHLIDCard.toString()) ||
                documentType.equals(NorsaVioDocumentType.COLIDCard.toString()) ||
                documentType.equals(NorsaVioDocumentType.SLVIDCard.toString()) ||
                documentType.equals(NorsaVioDocumentType.CRIIDCard.toString()) ||
                documentType.equals(NorsaVioDocumentType.PANIDCard.toString()) ||
                documentType.equals(NorsaVioDocumentType.ESPResidencePermit.toString()) ||
                documentType.equals(NorsaVioDocumentType.PASSPORT_TD3.toString()) ||
                documentType.equals(NorsaVioDocumentType.Passport_TD3.toString()) ||
                documentType.equals(NorsaVioDocumentType.TD3.toString()) ||
                documentType.equals(NorsaVioDocumentType.TD3Passport.toString()) ||
                documentType.equals(NorsaVioDocumentType.DEUResidencePermit.toString()) ||
                documentType.equals(UNKNOWN.toString());

    }

    /**
     * True for exactly six codes: ESP, PRT, GTM, PAN, DEU and SLV. Case matters, so "esp" is false
     * even though getNorsaVioDocumentType("esp") returns ESP.
     */
    public static boolean isISOCountryCode(String documentType){
        if (StringUtils.isEmpty(documentType)) {
            return false;
        }
        return documentType.equals(NorsaVioDocumentType.ESP.toString()) ||
                documentType.equals(NorsaVioDocumentType.PRT.toString()) ||
                documentType.equals(NorsaVioDocumentType.GTM.toString()) ||
                documentType.equals(NorsaVioDocumentType.PAN.toString()) ||
                documentType.equals(DEU.toString()) ||
                documentType.equals(NorsaVioDocumentType.SLV.toString());
    }

    /**
     * True only for the Passport_TD3, TD3Passport, NLDPassport, SLVPassport and MEXPassport codes.
     * TD3 and OTHPassport are not counted. PASSPORT_TD3.toString() gives true because its code is
     * "Passport_TD3", but the text "PASSPORT_TD3" gives false.
     */
    public static boolean isPassportDocument(String documentType){
        if (StringUtils.isEmpty(documentType)) {
            return false;
        }
        return documentType.equals(NorsaVioDocumentType.Passport_TD3.toString()) ||
                documentType.equals(NorsaVioDocumentType.TD3Passport.toString()) ||
                documentType.equals(NorsaVioDocumentType.NLDPassport.toString()) ||
                documentType.equals(NorsaVioDocumentType.SLVPassport.toString()) ||
                documentType.equals(NorsaVioDocumentType.MEXPassport.toString());
    }

    /**
     * Unlike the string predicates, this compares constants directly, and null gives false.
     * ROUIDCard and DEUIDCardV1 count as TD2 alongside TD2IDCard and TD2. Example: the FRAIDCard
     * text, resolved by getNorsaVioDocumentTypeDNN to TD2IDCard, tests true.
     */
    public static boolean isTD2Document (NorsaVioDocumentType norsaVioDocumentType) {
        return norsaVioDocumentType != null && (
                norsaVioDocumentType.equals(NorsaVioDocumentType.TD2IDCard) ||
                norsaVioDocumentType.equals(NorsaVioDocumentType.TD2) ||
                norsaVioDocumentType.equals(NorsaVioDocumentType.ROUIDCard) ||
                norsaVioDocumentType.equals(NorsaVioDocumentType.DEUIDCardV1));
    }


    /**
     * Picks a fixed English text for each constant through the switch. Constants without a case
     * label take the default empty string, never null. These include the NIE_ variants,
     * PASSPORT_TD3, UNKNOWN, the OTH codes and the country driving licences folded into
     * EURDrivingLicense.
     */
    public String getDescription() {
        // ITAIDCard and ITAIDCardV1 keep this initial value
        String ret = "Italy national identity card (Date Issued:01.2004).";
        // switch (this) never sees null and selects by constant, not by code string. So
        // PASSPORT_TD3 goes to default even though its code equals that of Passport_TD3, whose
        // case supplies text.
        switch (this)
        {
            case ESPIDCard:                     ret = "Default Spanish national identity card";break;
            case ESP:                           ret = "Generic Spanish document"; break;
            case PRT:                           ret = "Generic Portuguese document";break;
            case ESPIDCardV1:                   ret = "Spanish national identity card, version ESP-BO-02002 (Date Issued: 03.12.2001)";break;
            case ESPIDCardV2:                   ret = "Spanish national identity card, version ESP-BO-03001 (Date Issued: 16.03.2006)";break;
            case ESPIDCardV3:                   ret = "Spanish national identity card, version ESP-BO-05001 (Date Issued: 02.01.2015)";break;
            case ESPIDCardRP:                   ret = "Spanish residence permission for any foreign [This type is deprecated and it will be deleted in next versions. See ESPResidencePermit]";break;
            case NIE:                           ret = "NIE (Número de Identificación de Extranjero), identification number assigned by the Spanish authorities to any foreigner, version ESP-HO-02002 (Date Issued: 10.05.2010) [This type is deprecated and it will be deleted in next versions. See ESPResidencePermit]";break;
            case PRTIDCard:                     ret = "Portuguese national identity card";break;
            case PRTIDCardRT:                   ret = "Portuguese national identity card (foreigners)";break;
            case Passport_TD3:                  ret = "Passport card with TD3 size. [This document type has been deprecated and it will be deleted. See TD3Passport]";break;
            case TD3Passport:                   ret = "Passport card";break;
            case PERIDCardV1:                   ret = "Peruvian national identity card, version 1 (Date Issued: 1997)";break;
            case PERIDCardE:                    ret = "Peruvian national identity card, electronic version (Date Issued: July 2013)";break;
            case CHLIDCardE:                    ret = "Chilean national identity card, electronic version (Date Issued: 02.09.2013)";break;
            case TD1IDCard:                     ret = "TD1 sized ID card with MRZ-only recognition. (ICAO Doc 9303. First revision: 1996)";break;
            case TD2IDCard:                     ret = "TD2 sized ID card with MRZ-only recognition. (ICAO Doc 9303. First revision: 1996).";break;
            case COLIDCardV3:                   ret = "Colombian national identity card, version 3 (Date Issued: 01.05.2000)";break;
            case SLVIDCardV1:                   ret = "El Salvador national identity card, version 1 (Date Issued: 01.11.2001)";break;
            case SLVIDCardCA4:                  ret = "El Salvador residence permit";break;
            case MEXIDCard:                     ret = "Mexico default national identity card";break;
            case MEXIDCardLite:                 ret = "Mexico default national identity card (lite)";break;
            case MEXIDCardC:                    ret = "Mexico national identity card, version C (Date Issued: 09.2008)";break;
            case MEXIDCardCLite:                ret = "Mexico national identity card, version C (lite)(Date Issued: 09.2008)";break;
            case MEXIDCardD:                    ret = "Mexico national identity card, version D (Date Issued: 25.11.2013)";break;
            case MEXIDCardE:                    ret = "Mexico national identity card, version E (Date Issued: 06.2014)";break;
            case MEXIDCardF:                    ret = "Mexico national identity card, version F";break;
            case MEXIDCardDEFLite:              ret = "Mexico national identity card, version F (lite)";break;
            case DEUIDCard:                     ret = "Deutschland default national identity card";break;
            case DEUIDCardV1:                   ret = "Deutschland national identity card, version 2 (Date Issued: 11.2001)";break;
            case DEUIDCardV2:                   ret = "Deutschland national identity card, last version released (Date Issued: 01.11.2010)";break;
            case DEUIDCardAF:                   ret = "Deutschland foreign identity card,  (Date Issued: 09.2011)";break;
            case CHEIDCard:                     ret = "Switzerland national identity card (Date Issued: 11.2005)";break;
            case ROUIDCard:                     ret = "Romania national identity card (Date Issued: 01.2017)";break;
            case POLIDCard:                     ret = "Poland national identity card (Date Issued:03.2015).";break;
            case HUNIDCard:                     ret = "Hungary national identity card (Date Issued:01.2016).";break;
            case BGRIDCard:                     ret = "Bulgaria national identity card (Date Issued:03.2010).";break;
            case ITAIDCard:
            case ITAIDCardV1:                   break;
            case HRVIDCard:                     ret = "Croatia national identity card (Date Issued:06.2015).";break;
            case GBRIDCard:                     ret = "UK identity card (Date Issued:).";break;
            case AUTIDCard:                     ret = "AUT national identity card (Date Issued:).";break;
            case GTMIDCard:                     ret = "GTM national identity card (Date Issued:).";break;
            case CUBIDCard:                     ret = "Cuba national identity card (Date Issued:).";break;
            case COLIDCardExt:                  ret = "Colombia foreign identity card (Date Issued:).";break;
            // IDDocumentMRZAsync falls through into the IDDocumentMRZ case, so both return the
            // same text.
            case IDDocumentMRZAsync:
            case IDDocumentMRZ:                 ret = "Documents with a valid MRZ";break;
            case TD1:                           ret = "ICAO standard TD1";break;
            case TD2:                           ret = "ICAO standard TD2";break;
            case TD3:                           ret = "ICAO standard TD3";break;
            case EURDrivingLicense:             ret = "European drving license";break;
            case NLDPassport:                   ret = "Dutch passport card";break;
            case ISRDrivingLicense:             ret = "Israel drving license";break;
            case ESPIDCardTIE:                  ret = "Spanish foreigner card [This type is deprecated and it will be deleted in next versions. See ESPResidencePermit]";break;
            case ITADrivingLicense:             ret = "Italian driving license";break;
            case PRTDrivingLicense:             ret = "Portuguese driving license";break;
            case ESPDrivingLicense:             ret = "Spanish driving license";break;
            case SLVDrivingLicense:             ret = "This is the generic document type of Salvador driving license.";break;
            case MYSIDCard:                     ret = "Malasya ID card";break;
            case MEXIDCardGH:                   ret = "Mexico national identity card, G and H versions (Date Issued: 12.2019)";break;
            case CRIIDCardV1:                   ret = "Costa Rican identity card. This version is the most used version.";break;
            case CRIIDCardV2:                   ret = "Costa Rican identity card. This version is the lastest version of the document.";break;
            case IDNIDCard:                     ret = "Indonesian identity card.";break;
            case SLVIDCardNIT:                  ret = "El Salvador tax identification card.";break;
            case SLVPassport:                   ret = "Salvadoran specific passport.";break;
            case PANIDCardV1:                   ret = "Panamanian identity card (older version).";break;
            case PANIDCardV2:                   ret = "Panamanian identity card (newer version).";break;
            case MEXPassport:                   ret = "Mexican specific passport.";break;
            case PERIDCard:                     ret = "Generic type for Peruvian national identity card";break;
            case CHLIDCard:                     ret = "Generic type for Chilean national identity card";break;
            case COLIDCard:                     ret = "Generic type for Colombian national identity card";break;
            case SLVIDCard:                     ret = "Generic type for Salvatoran national identity card";break;
            case CRIIDCard:                     ret = "Generic type for Costa Rican national identity card";break;
            case PANIDCard:                     ret = "Generic type for Panamanian identity card.";break;
            case SLVDrivingLicenseV1:           ret = "This is the old version (before 2021) of Salvador driving license.";break;
            case SLVDrivingLicenseV2:           ret = "This is the new version (after 2021) of Salvador driving license.";break;
            case SLV:                           ret = "Generic document code for El Salvador";break;
            case ESPResidencePermit:            ret = "Generic type for Spanish residence permit documents";break;
            case ESPResidencePermitV1:          ret = "Spanish residence permit version ESP-HO-02002 (Date Issued: 10.05.2010)";break;
            case ESPResidencePermitV2:          ret = "Spanish residence permit version ESP-HO-02005 (Date Issued: 01.04.2011)";break;
            case ESPResidencePermitV3:          ret = "Spanish residence permit version ESP-HO-03001 (Date Issued: 19.05.2020)";break;
            case GTM:                           ret = "Generic document code for Guatemala";break;
            case PAN:                           ret = "Generic document code for Panama";break;
            case DEU:                           ret = "Generic document code for Germany";break;
            case DEUResidencePermit:            ret = "Generic type for German residence permit documents";break;
            case SLVIDCardV2:                   ret = "El Salvador national identity card, version 2 (Date Issued: 11.04.2022)";break;
            // Reached by every constant without a case label. Without this assignment, those
            // constants would return the Italian text that ret starts with.
            default: ret = "";
        }
        return ret;
    }

    /**
     * toString returns the stored value, not name(). Every lookup and comparison here goes through
     * it, so the value string is what identifies a constant. For every constant except
     * PASSPORT_TD3 the value equals the name. PASSPORT_TD3 yields "Passport_TD3", so
     * getNorsaVioDocumentType resolves that text to Passport_TD3 and never to PASSPORT_TD3.
     */
    @Override
    public String toString() {
        return value;
    }

}
