/*
 * Builds the scanning service by reflection. create makes one holder object per "holder.<name>"
 * setting and hands it to the service through set<name>. It then turns every "<name>.<Property>"
 * setting into sections passed to that holder's set<Property>. Each parser and section is filled
 * through its one-argument setters with objects found by wired. wired looks first in the shared
 * list, then in a per-factory cache, and otherwise builds and caches an instance. The constructor
 * preloads the name, administrative-division and nationality correctors and appends them after the
 * caller's objects, so a caller object of the same type is found first.
 */
package com.renrolia.norsavio.service;

import com.renrolia.norsavio.corrector.AdministrativeDivisionCorrector;
import com.renrolia.norsavio.corrector.MEXIDDocumentCorrector;
import com.renrolia.norsavio.dao.AdministrativeDivisionDAOImpl;
import com.renrolia.norsavio.dao.DocumentCorrectionsDAO;
import com.renrolia.norsavio.dao.DocumentCorrectionsDAOImpl;
import com.renrolia.norsavio.dao.NameSurnameDAO;
import com.renrolia.norsavio.dao.NameSurnameDAOImpl;
import com.renrolia.norsavio.document.IDCardService;
import com.renrolia.norsavio.document.IDCardsCorrections;
import com.renrolia.norsavio.document.IDDocumentCorrections;
import com.renrolia.norsavio.document.IDDocumentSection;
import com.renrolia.norsavio.document.IDDocumentTextSection;
import com.renrolia.norsavio.parser.Parser;
import com.renrolia.norsavio.preprocessor.Preprocessor;
import com.renrolia.norsavio.preprocessor.PreprocessorNoActionService;
import com.renrolia.norsavio.service.documentCorrections.MEXIDDocumentCorrectionsService;
import com.renrolia.norsavio.service.documentCorrections.NationalityDocumentCorrectorService;
import com.renrolia.norsavio.service.esp.ESPCorrectionsService;
import com.renrolia.norsavio.service.esp.ESPPersonalNumberValidationService;
import com.renrolia.norsavio.tools.OpenCVUtils;
import com.renrolia.norsavio.tools.documents.ESPIDCardUtils;
import com.renrolia.norsavio.tools.documents.SLVIDCardUtils;
import com.renrolia.norsavio.utils.OpenCVUtilsImpl;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

/**
 * Builds the IDCardService of the document scan path from its settings file (idcard-service.properties,
 * next to this class). The settings name each section holder and, per holder property, its sections
 * as "SectionClass:ParserClass[:OCREngineClass]" (classes under com.renrolia.norsavio.document, engines
 * under com.renrolia.norsavio.service; an empty section class takes the property's own type).
 * Sections, parsers and the correctors they take are then given, by type, the shared objects passed
 * in (OCR engine, preprocessor, image utilities, detector, data providers); a corrector or service
 * that none of them is gets one instance of its own class, shared by every parser that takes it.
 */
public class IDCardServiceFactory {

    public static final String SETTINGS = "idcard-service.properties";
    /**
     * Keys starting with this text name holders, and the rest of the key is the service property
     * the holder goes to; for example "holder.Foo" is passed to the service's setFoo.
     */
    private static final String HOLDER = "holder.";
    /**
     * Settings values are class names relative to these two packages, so "x.Y" under
     * SERVICE_PACKAGE loads com.renrolia.norsavio.service.x.Y.
     */
    private static final String DOCUMENT_PACKAGE = "com.renrolia.norsavio.document.";
    private static final String SERVICE_PACKAGE = "com.renrolia.norsavio.service.";
    /** Countries ("#"-joined) whose names and surnames the name/surname corrector loads. */
    private static final String NAME_SURNAME_COUNTRIES = "nameSurname.countryCode";
    /** Countries ("#"-joined) whose administrative divisions the administrative division corrector loads. */
    private static final String ADMINISTRATIVE_DIVISION_COUNTRIES = "administrativeDivision.countryCode";
    /** Size of the detected document image: text sections with no region of their own read all of it. */
    public static final int DOCUMENT_WIDTH = 1001;
    public static final int DOCUMENT_HEIGHT = 637;
    /**
     * Class-name endings of the parameter types that wire fills; see isWired.
     */
    private static final List<String> WIRED_SUFFIXES = Arrays.asList(
            "Corrector", "Corrections", "Service", "Decoder", "DAO", "Utils", "Interface", "Preprocessor",
            "Engine", "Crop", "Builder");

    private final Properties settings;
    /**
     * Holds the objects given to the constructor, followed by the correctors it loads itself.
     * wired returns the first one that is an instance of the requested type.
     */
    private final List<Object> shared = new ArrayList<>();
    /**
     * Instances built by wired, keyed by concrete class. A class whose construction failed is kept
     * with a null value so it is not tried again.
     */
    private final Map<Class<?>, Object> created = new HashMap<>();
    /** The implementation made for an abstract type that no shared object is. */
    private static final Map<Class<?>, Class<?>> DEFAULTS = new HashMap<>();

    static {
        DEFAULTS.put(Preprocessor.class, PreprocessorNoActionService.class);
        DEFAULTS.put(OpenCVUtils.class, OpenCVUtilsImpl.class);
        // Both correction types map to the same class, and wired caches by that class, so a
        // section asking for either type gets one and the same instance.
        DEFAULTS.put(IDDocumentCorrections.class, ESPCorrectionsService.class);
        DEFAULTS.put(IDCardsCorrections.class, ESPCorrectionsService.class);
        DEFAULTS.put(NameSurnameDAO.class, NameSurnameDAOImpl.class);
        DEFAULTS.put(DocumentCorrectionsDAO.class, DocumentCorrectionsDAOImpl.class);
        DEFAULTS.put(MEXIDDocumentCorrector.class, MEXIDDocumentCorrectionsService.class);
        DEFAULTS.put(PersonalNumberValidationService.class, ESPPersonalNumberValidationService.class);
    }

    public IDCardServiceFactory(Properties settings, Object... sharedObjects) {
        this.settings = settings;
        this.shared.addAll(Arrays.asList(sharedObjects));
        NameSurnameService nameSurnameService = new NameSurnameService();
        nameSurnameService.setNameSurnameDAO((NameSurnameDAO) wired(NameSurnameDAO.class));
        nameSurnameService.setCountryCode(settings.getProperty(NAME_SURNAME_COUNTRIES, "ESP"));
        nameSurnameService.loadData();
        this.shared.add(nameSurnameService);
        AdministrativeDivisionCorrector administrativeDivisionCorrector = new AdministrativeDivisionCorrector();
        // This DAO is created directly rather than through wired, so a shared object of its type
        // is not used here.
        administrativeDivisionCorrector.setAdministrativeDivisionDAO(new AdministrativeDivisionDAOImpl());
        administrativeDivisionCorrector.setCountryCode(settings.getProperty(ADMINISTRATIVE_DIVISION_COUNTRIES, "ESP"));
        administrativeDivisionCorrector.loadData();
        this.shared.add(administrativeDivisionCorrector);
        NationalityDocumentCorrectorService nationalityCorrector = new NationalityDocumentCorrectorService();
        nationalityCorrector.setDocumentCorrectionsDAO((DocumentCorrectionsDAO) wired(DocumentCorrectionsDAO.class));
        nationalityCorrector.setTypeCorrection(NationalityDocumentCorrectorService.ISO_COUNTRY_CODES_ESP_KEY);
        nationalityCorrector.loadData();
        this.shared.add(nationalityCorrector);
        // The address checks of the Spanish and Salvadoran parsers are static and read the keywords given here.
        AddressKeyWordsService addressKeyWords = new AddressKeyWordsServiceImpl();
        addressKeyWords.loadData();
        new ESPIDCardUtils().setAddressKeyWordsService(addressKeyWords);
        new SLVIDCardUtils().setAddressKeyWordsService(addressKeyWords);
    }

    /**
     * Builds the service from the settings shipped with this class.
     */
    public static IDCardService fromSettings(Object... sharedObjects) {
        Properties settings = new Properties();
        // The settings file sits in this class's package; a missing file gives
        // IllegalStateException before any object is built.
        try (InputStream in = IDCardServiceFactory.class.getResourceAsStream(SETTINGS)) {
            if (in == null) {
                throw new IllegalStateException(SETTINGS + " not found");
            }
            settings.load(in);
        } catch (IOException e) {
            throw new IllegalStateException("Can't read " + SETTINGS, e);
        }
        return new IDCardServiceFactory(settings, sharedObjects).create();
    }

    public IDCardService create() {
        IDCardService service = new IDCardService();
        Map<String, Object> holders = new HashMap<>();
        // Holders are created in a first pass because the second pass skips any key whose prefix
        // is not yet a holder name, and stringPropertyNames gives no particular order.
        for (String key : settings.stringPropertyNames()) {
            if (key.startsWith(HOLDER)) {
                String name = key.substring(HOLDER.length());
                // Holders are built with their no-argument constructor and are not wired. For
                // example, the value "esp.drivinglicense.ESPDrivingLicenseDocumentService" loads
                // that class from the service package.
                Object holder = newInstance(load(SERVICE_PACKAGE + settings.getProperty(key).trim()));
                holders.put(name, holder);
                invoke(service, setter(service.getClass(), name), holder);
            }
        }
        for (String key : settings.stringPropertyNames()) {
            int dot = key.indexOf('.');
            // Keys with no dot, or whose text before the first dot names no holder, are ignored.
            // For example "nameSurname.countryCode" is skipped unless some holder is named
            // nameSurname.
            if (key.startsWith(HOLDER) || dot < 0 || !holders.containsKey(key.substring(0, dot))) {
                continue;
            }
            Object holder = holders.get(key.substring(0, dot));
            Method setter = setter(holder.getClass(), key.substring(dot + 1));
            // The setter's parameter type decides how the value is read. A List type takes a comma
            // list of specs; any other type takes a single spec, whose empty section class falls
            // back to that parameter type.
            Class<?> type = setter.getParameterTypes()[0];
            String value = settings.getProperty(key).trim();
            if (List.class.isAssignableFrom(type)) {
                List<IDDocumentSection> sections = new ArrayList<>();
                // For example "A:P, ,B:Q" gives two sections, with the blank entry skipped. Inside
                // a list, an empty section class falls back to IDDocumentSection itself.
                for (String spec : value.split(",")) {
                    if (!spec.trim().isEmpty()) {
                        sections.add(section(spec.trim(), IDDocumentSection.class));
                    }
                }
                invoke(holder, setter, sections);
            } else {
                invoke(holder, setter, section(value, type));
            }
        }
        return service;
    }

    private IDDocumentSection section(String spec, Class<?> defaultType) {
        // The limit -1 keeps trailing empty fields, so "A:" becomes ["A", ""] and ":P" becomes
        // ["", "P"]. Part 0 is the section class, part 1 the parser and part 2 the OCR engine, and
        // each is left out when empty.
        String[] parts = spec.split(":", -1);
        Class<?> type = parts[0].trim().isEmpty() ? defaultType : load(DOCUMENT_PACKAGE + parts[0].trim());
        IDDocumentSection section = (IDDocumentSection) newInstance(type);
        Parser parser = null;
        if (parts.length > 1 && !parts[1].trim().isEmpty()) {
            // The parser is built and wired before the section, so it gets the same shared
            // objects. newWiredInstance also handles parsers that have no no-argument constructor.
            parser = (Parser) newWiredInstance(load(DOCUMENT_PACKAGE + parts[1].trim()));
            wire(parser);
        }
        // wire(section) can already set an OCR engine, because the OCREngine type ends in
        // "Engine". The explicit engine from part 2 is set afterwards, so it replaces that one.
        wire(section);
        if (parser != null) {
            section.setParser(parser);
        }
        if (parts.length > 2 && !parts[2].trim().isEmpty()) {
            // Goes through wired, so sections naming the same engine class share one instance, and
            // a shared object that is an instance of that class is used in its place.
            section.setOCREngine((com.renrolia.norsavio.ocr.OCREngine) wired(load(SERVICE_PACKAGE + parts[2].trim())));
        }
        if (section instanceof IDDocumentTextSection) {
            IDDocumentTextSection textSection = (IDDocumentTextSection) section;
            // A width of 0 marks a section with no region of its own; it is given the whole 1001 x
            // 637 detected document, starting at 0,0.
            if (textSection.getWidth() == 0) {
                textSection.setLeft(0);
                textSection.setTop(0);
                textSection.setWidth(DOCUMENT_WIDTH);
                textSection.setHeight(DOCUMENT_HEIGHT);
            }
            // IDCardService scans one text section a field name: each section is named after its parser.
            if (textSection.getFieldName() == null) {
                // For example, parser NameParser gives the field name "Name" (every "Parser" in
                // the name is removed). With no parser, the section class's simple name is used.
                textSection.setFieldName(parser != null
                        ? parser.getClass().getSimpleName().replace("Parser", "") : type.getSimpleName());
            }
        }
        return section;
    }

    /**
     * Calls every one-argument setter of bean whose parameter is a corrector, service, data provider
     * or image/OCR helper type, with the shared object of that type or the one instance made for it.
     */
    private void wire(Object bean) {
        // getMethods lists only public methods, inherited ones included, so a setter must be
        // public to be filled.
        for (Method method : bean.getClass().getMethods()) {
            if (!method.getName().startsWith("set") || method.getParameterTypes().length != 1) {
                continue;
            }
            Class<?> type = method.getParameterTypes()[0];
            if (!isWired(type)) {
                continue;
            }
            Object value = wired(type);
            // A null comes from an abstract type with no DEFAULTS entry, or from a class that
            // could not be built. The setter is then left uncalled and the bean keeps its own
            // value.
            if (value != null) {
                invoke(bean, method, value);
            }
        }
    }

    private static boolean isWired(Class<?> type) {
        String name = type.getName();
        // For example com.renrolia.norsavio.dao.NameSurnameDAO ends in "DAO" and is wired, while
        // String and any enum are not. Types ending in "DocumentService", such as the holders, are
        // never filled by wire.
        if (!name.startsWith("com.renrolia.") || type.isEnum() || name.endsWith("DocumentService")) {
            return false;
        }
        // Every type in the xml package is wired, whatever its name.
        if (name.startsWith("com.renrolia.norsavio.xml.")) {
            return true;
        }
        for (String suffix : WIRED_SUFFIXES) {
            if (name.endsWith(suffix)) {
                return true;
            }
        }
        return false;
    }

    private Object wired(Class<?> type) {
        // Shared objects win over the cache and the defaults, and the first match in list order is
        // used. A shared object that is an instance of several requested types serves all of them.
        for (Object object : shared) {
            if (type.isInstance(object)) {
                return object;
            }
        }
        if (created.containsKey(type)) {
            return created.get(type);
        }
        if (type.isInterface() || Modifier.isAbstract(type.getModifiers())) {
            // An abstract type resolves through its default class, so the cache key is that
            // concrete class.
            return DEFAULTS.containsKey(type) ? wired(DEFAULTS.get(type)) : null;
        }
        Object object;
        try {
            // Only a public no-argument constructor counts. Any failure, including an exception
            // thrown inside the constructor, gives null.
            object = type.getConstructor().newInstance();
        } catch (ReflectiveOperationException | RuntimeException | LinkageError e) {
            created.put(type, null);
            return null;
        }
        // The instance is cached before it is wired, so a class that needs itself, directly or
        // through other classes, gets this same instance instead of recursing without end.
        created.put(type, object);
        wire(object);
        return object;
    }

    private static Class<?> load(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new IllegalArgumentException("Unknown class in " + SETTINGS + ": " + className, e);
        }
    }

    private static Object newInstance(Class<?> type) {
        try {
            return type.getConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Can't create " + type.getName(), e);
        }
    }

    /**
     * A parser made with its no-argument constructor, or else with the one that takes a single
     * corrector.
     */
    private Object newWiredInstance(Class<?> type) {
        try {
            return type.getConstructor().newInstance();
        } catch (NoSuchMethodException e) {
            // Falls back to the first public constructor, in getConstructors order, that has one
            // parameter of a wired type, and passes it what wired yields for that type. If there
            // is none, the original NoSuchMethodException becomes the cause.
            for (java.lang.reflect.Constructor<?> constructor : type.getConstructors()) {
                Class<?>[] parameters = constructor.getParameterTypes();
                if (parameters.length == 1 && isWired(parameters[0])) {
                    try {
                        return constructor.newInstance(wired(parameters[0]));
                    } catch (ReflectiveOperationException e2) {
                        throw new IllegalArgumentException("Can't create " + type.getName(), e2);
                    }
                }
            }
            throw new IllegalArgumentException("Can't create " + type.getName(), e);
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Can't create " + type.getName(), e);
        }
    }

    private static Method setter(Class<?> type, String property) {
        String name = "set" + property;
        // Takes the first public one-argument method named "set" plus the property; overloads with
        // that name are not told apart.
        for (Method method : type.getMethods()) {
            if (method.getName().equals(name) && method.getParameterTypes().length == 1) {
                return method;
            }
        }
        throw new IllegalArgumentException("No setter " + name + " in " + type.getName());
    }

    private static void invoke(Object bean, Method method, Object value) {
        try {
            // An exception thrown inside the setter arrives as an InvocationTargetException, which
            // is a ReflectiveOperationException, and is rethrown as IllegalStateException.
            method.invoke(bean, value);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Can't call " + method, e);
        }
    }
}
