package com.renrolia.norsavio.document.gtm.idcard.parser;

import com.renrolia.norsavio.api.NorsaVioValidationState;
import com.renrolia.norsavio.corrector.NameSurnameCorrector;
import com.renrolia.norsavio.document.IDDocument;
import com.renrolia.norsavio.document.IDDocumentHelper;
import com.renrolia.norsavio.document.gtm.idcard.GTMIDCard;
import com.renrolia.norsavio.parser.Parser;
import com.renrolia.norsavio.tools.DocumentRawData;
import com.renrolia.norsavio.tools.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Finds the name and surname lines of a GTMIDCard by their labels in OCR text, corrects them, and
 * compares the result with the values kept from the first iteration.
 */
public class GTMIDCardNameParser extends Parser {

    private NameSurnameCorrector nameSurnameCorrector;

    /**
     * Leaves nameSurnameCorrector unset. It must be set before parse, which always calls
     * mergeSurnames.
     */
    public GTMIDCardNameParser() {
    }

    /**
     * Only non-null helper values are copied, so fields already on the document are not cleared.
     * The surname is copied when either part exists.
     */
    private void fillNameSectionFields(IDDocumentHelper helper){
        GTMIDCard document = (GTMIDCard) helper.getDocument();

        if (helper.getFirstSurname() != null) {
            document.setFirstSurname(helper.getFirstSurname());
        }
        if (helper.getSecondSurname() != null) {
            document.setSecondSurname(helper.getSecondSurname());
        }
        if(helper.getFirstSurname() != null || helper.getSecondSurname() != null){
            document.setSurname(helper.getSurname());
        }
        if (helper.getName() != null) {
            document.setName(helper.getName());
        }

        if (helper.getNationality() != null) {
            document.setNationality(helper.getNationality());
        }

    }

    /**
     * Example: "JUAN A PEREZ" becomes "JUAN PEREZ". Null stays null, and input made only of
     * one-character words gives "".
     */
    private String removeShortWords(String nombre){
        //Recibe un nombre completo y me elimina las palabras de 1 caracter
        if (nombre != null) {
            String nombreSeparado[] = nombre.split(" ");
            nombre = "";
            for (int i = 0; i < nombreSeparado.length; i++) {
                if(nombreSeparado[i].length() > 1){
                    nombre += nombreSeparado[i] + " ";
                }
            }
            nombre = nombre.trim();
        }
        return nombre;
    }

    private void validateNameSurname(IDDocumentHelper helper){
        String name = helper.getName();
        if(name != null){
            name = name.replace("Ñ", "N");
        }

        String firstSurname = helper.getFirstSurname();
        if(firstSurname != null){
            firstSurname = firstSurname.replace("Ñ", "N");
        }

        String secondSurname = helper.getSecondSurname();
        if(secondSurname != null){
            secondSurname = secondSurname.replace("Ñ", "N");
        }
        // Front values have Ñ replaced by N before comparing; the back values are compared as
        // stored. A mismatch yields NOT_CHECKED, never NOT_VALID.
        if(name == null || firstSurname == null || secondSurname == null ){
            helper.setValidationNameSurname(NorsaVioValidationState.NOT_CHECKED);
        } else if (name.equals(helper.getBackName()) && firstSurname.equals(helper.getBackFirstSurname()) && secondSurname.equals(helper.getBackSecondSurname())) {
            helper.setValidationNameSurname(NorsaVioValidationState.VALID);
        } else {
            helper.setValidationNameSurname(NorsaVioValidationState.NOT_CHECKED);
        }
    }

    @Override
    public List<String> getLines(DocumentRawData documentRawData) {
        List<String> listProcesada = new ArrayList<String>();
        for (String linea : super.getRawLines(documentRawData)) {
            // Runs of two or more spaces or tabs, but not line breaks, become one space. Lines
            // still under 3 characters are dropped.
            linea = linea.replaceAll("[^\\S\\r\\n]{2,}", " ");
            if(linea.length() >= 3){
                listProcesada.add(linea);
            }
        }

        return listProcesada;
    }
    public NameSurnameCorrector getNameSurnameCorrector() {
        return nameSurnameCorrector;
    }

    @Override
    public void parse(List<String> lines, IDDocument document) {
        IDDocumentHelper helper = ((IDDocumentHelper) document);

        // Counts parse calls on this helper; the first-iteration moves below depend on it.
        int iterationNumber = helper.getIterationNumber() + 1;
        helper.setIterationNumber(iterationNumber);

        // On the first iteration only, values already on the helper are moved to the back fields
        // and cleared, so this pass fills them anew and validateNameSurname can compare both. Back
        // fields that are already set are never overwritten.
        if (helper.getName() != null && helper.getBackName() == null && iterationNumber == 1){
            helper.setBackName(helper.getName());
            helper.setName(null);
        }

        if (helper.getSurname() != null && helper.getBackSurname() == null && iterationNumber == 1){
            helper.setBackSurname(helper.getSurname());
            helper.setSurname(null);
        }

        if (helper.getFirstSurname() != null && helper.getBackFirstSurname() == null && iterationNumber == 1){
            helper.setBackFirstSurname(helper.getFirstSurname());
            helper.setFirstSurname(null);
        }
        if (helper.getSecondSurname() != null && helper.getBackSecondSurname() == null && iterationNumber == 1){
            helper.setBackSecondSurname(helper.getSecondSurname());
            helper.setSecondSurname(null);
        }

        String surnames = null;
        String names = null;
        String lastSurnames = null;
        String firstSurnames = null;

        int positionApellido = -1;
        int positionNombre = -1;
        if(lines.size() > 0){
            // The last line is never searched, since a label needs a value line after it. A word
            // matching the surname label ends the scan of that line, so one line marks at most one
            // label. Later matches overwrite earlier ones until both are found.
            for (int i = 0; i < lines.size()-1; i++) {
                String palabraSeparada[] = lines.get(i).split(" ");
                for (int j = 0; j < palabraSeparada.length; j++) {
                    //Primero buscamos el apellido
                    if (StringUtils.getLevenshteinDistance("APELLIDO", palabraSeparada[j].toUpperCase()) <= 4) {
                        positionApellido = i;
                        break;
                    }

                    //Si no encontramos apellido buscamos nombre
                    if (StringUtils.getLevenshteinDistance("NOMBRE", palabraSeparada[j].toUpperCase()) <= 4) {
                        positionNombre = i;
                        break;
                    }
                }
                if(positionNombre != -1 && positionApellido != -1) break;
            }
            //El metodo encontrara apellidos y nombre dependiendo de la distancia de las lineas, máximo 3
            //El nombre podrá estar en 1 linea o 2, según la distancia de apellidos a nombre
            //Lo mismo para el caso de los apellidos

            //Solo cuando existan las dos referencias asignamos valores
            if (positionNombre != -1 && positionApellido != -1) {
                // The name label is expected above the surname label. A gap of 3 gives two name
                // lines, 2 gives one, and any other gap leaves names null. Example: name label at
                // 1 and surname label at 4 give lines 2 and 3.
                int distanciaNombreAApellido = positionApellido - positionNombre;
                //si la distancia es de 3, el nombre se compone de 2 lineas
                if (distanciaNombreAApellido == 3) {
                    names = lines.get(positionNombre + 1) + " " + lines.get(positionNombre + 2);
                } else if (distanciaNombreAApellido == 2) {//el nombre se compone de 1 linea
                    names = lines.get(positionNombre + 1);
                }

                // Surnames are counted back from the end of the list. With 6 lines and the label
                // at 3, lines 4 and 5 are first and second surname; a gap of 2 gives only a first
                // surname.
                int distanciaApellidaDelFinal = lines.size() - positionApellido;
                //Si la distancia de los apellidos al final es de 3 los apellidos se componen de 2
                if (distanciaApellidaDelFinal == 3) {
                    firstSurnames = lines.get(positionApellido + 1);
                    lastSurnames = lines.get(positionApellido + 2);
                } else if (distanciaApellidaDelFinal == 2) {//los apellidos se componen de 1
                    firstSurnames = lines.get(positionApellido + 1);
                }
            }
        }
        // Corrections run with nationality ESP. The previous value is put back before the document
        // is filled, and the helper value is cleared to null at the end.
        String previousNationality = helper.getNationality();
        helper.setNationality("ESP");
        if(helper.getDistances().getFirstSurnameDistance()!= 0 && firstSurnames != null){//realizar correccion del primer apellido, fisrtSurnames
            String firstSurnamesAux = firstSurnames;
            // Minimum similarity is 30% of the length rounded down, e.g. 7 characters give 2.
            int minimunSimilarity = (int) Math.floor(firstSurnamesAux.length() * 0.3);
            nameSurnameCorrector.firstNameCorrections(helper, firstSurnamesAux, minimunSimilarity);
        }
        if(helper.getDistances().getSecondSurnameDistance()!= 0 && lastSurnames != null){//realizar correccion del segundo apellido, lastSurnames
            String secondSurnamesAux = lastSurnames;
            int minimunSimilarity = (int) Math.floor(secondSurnamesAux.length() * 0.3);
            nameSurnameCorrector.secondNameCorrectionsWithRanking(helper, secondSurnamesAux, minimunSimilarity);
        }
        // Construct the full names from firstName & secondName
        nameSurnameCorrector.mergeSurnames(helper);

        if(helper.getDistances().getNameDistance() != 0 ){// realizar la correccion del nombre, names
            //Antes de realizar correccion de los nombres compruebo si contiene alguna palabra muy pequeña, de 1 caracter
            String namesAux = removeShortWords(names);
            if(!StringUtils.isEmpty(namesAux)){
                int minimunSimilarity = (int) Math.floor(namesAux.length() * 0.3);
                nameSurnameCorrector.nameCorrectionWithRanking(helper, namesAux, minimunSimilarity, false, false);
            }
        }

        //
        // fillNameSectionFields fills the name section fields of the document.
        //
        helper.setNationality(previousNationality);
        fillNameSectionFields(helper);
        validateNameSurname(helper);
        helper.setNationality(null);
    }

    public void setNameSurnameCorrector(NameSurnameCorrector nameSurnameCorrector) {
        this.nameSurnameCorrector = nameSurnameCorrector;
    }

    public GTMIDCardNameParser(NameSurnameCorrector nameSurnameCorrector) {
        this.nameSurnameCorrector = nameSurnameCorrector;
    }
}
