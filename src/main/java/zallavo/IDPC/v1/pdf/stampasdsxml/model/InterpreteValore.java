/*
 * Turns raw values from a field-code map into printable text for a form's cells and combo boxes.
 * Plain values come from the inherited getValue(String). Cells whose model format is "Provincia"
 * get a province looked up from a municipality's cadastral code in the year's "gentr.txt"
 * resource. Combo text comes from the model's listed elements, from a resource file keyed by
 * cadastral code, or from a file opened by a year-specific reader loaded by reflection.
 */
package zallavo.IDPC.v1.pdf.stampasdsxml.model;

import zallavo.IDPC.v1.pdf.exception.ErroreLetturaFileDiRisorsaException;
import zallavo.IDPC.v1.pdf.risorse.ILettoreRes;
import zallavo.IDPC.v1.pdf.risorse.RigaFile4ColonneBeans;
import zallavo.IDPC.v1.pdf.stampasdsxml.common.Utility;
import zallavo.IDPC.v1.pdf.svc.LettoreRisorseGericoSvc;
import zallavo.IDTE.studi.libreria.xml.modello.v1.ComboboxType;
import zallavo.IDTE.studi.libreria.xml.modello.v1.ElementoType;
import zallavo.IDTE.studi.libreria.xml.modello.v1.ModelCellType;
import zallavo.IDTE.studi.libreria.xml.modello.v1.TagType;

import java.io.BufferedReader;
import java.lang.reflect.Constructor;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.StringTokenizer;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class InterpreteValore extends GestoreValoriStampa {

	 public  InterpreteValore (Map<String, String> map) {
	   super(map);
	 }

	/**
	 * The tag is ignored; the result is the plain lookup.
	 */
	@Override
	public String getValue(String codice, TagType tag) throws Exception{
		return getValue(codice);
	}

	private String getValueProvinciaModel(String codice, int incrementoCodicePerMultiplo, TagType tag, String anno) throws Exception{
		String value = getValue(codice);

		//Ricavare il codice comune per recuperare detta provincia

		String codiceCampoProvinciaAnagrafico = "Y00901";
		String codiceComune = "";
		String codiceCatastale = "";

		// Y00901 returns its own value. Any other code is resolved through the municipality only
		// when its value is "0", and otherwise keeps that value.
		if(codice.equalsIgnoreCase(codiceCampoProvinciaAnagrafico)){
			value = getValue(codiceCampoProvinciaAnagrafico);
		}
		else if(value.equals("0")){
			//estraggo il codice comune
			codiceComune = ((ModelCellType) tag).getModel().getLegame().getParametro().get(0).getValore(); //Y035 (codice campo)

			// The model's first link parameter names the municipality field; it is shifted by
			// incrementoCodicePerMultiplo so a repeated row reads its own field.
			codiceComune = Utility.incrementaCodiceCampoPerMultiplo(codiceComune, incrementoCodicePerMultiplo);
			codiceCatastale = getValue(codiceComune).trim();  // X060 (valore)

			LettoreRisorseGericoSvc readerRisorse = new LettoreRisorseGericoSvc();

			int colonnaEstrazione = 4;

			Map<String, RigaFile4ColonneBeans> myMap = readerRisorse.getFile("gentr.txt", anno, colonnaEstrazione);

			RigaFile4ColonneBeans rigaGentr = myMap.containsKey(codiceCatastale) ? myMap.get(codiceCatastale) : null;

			// Column 2 of the row matching the trimmed cadastral code is returned; an unknown code
			// yields "---".
			value = rigaGentr != null? rigaGentr.getColonna2():"---";
		}

		return value;

	}


	@Override
	public String getValue(String codice, int incrementoCodicePerMultiplo, TagType tag, String anno) throws Exception{
		String value = getValue(codice);

		// Only ModelCellType tags with format "Provincia" (case-insensitive here) are resolved;
		// every other tag gets the plain value.
		if(tag instanceof ModelCellType){
			 if(((ModelCellType)tag).getModel().getFormato().equalsIgnoreCase("Provincia")){
				 value = getValueProvinciaModel(codice, incrementoCodicePerMultiplo, tag, anno);
			 }
		}
	return value;
	}

	@Override
	public String getDescrizioneCombo(String valore, ComboboxType tag,  String anno, String codiceStudio) throws Exception{

		String testoOutputCombo = "";
		String comune = "---";
		// Province combos return the raw value unchanged; this check is case-sensitive, unlike the
		// cell check above.
		if(tag.getModel().getFormato().equals("Provincia")){
			return valore;}

		List<ElementoType> elementiCombo = tag.getModel().getValori().getElemento();
		boolean isComune = tag.getModel().getFormato().equalsIgnoreCase("CodiceCatastale");

		 // For file elements the file is read and its result overwrites testoOutputCombo, so the
		 // last file element wins. Inline elements are compared by valore and the loop stops at
		 // the first match. With no match the result is "".
		 for ( ElementoType elementoType : elementiCombo ){
			 if ( elementoType.getFile()!=null ) {

				if (isComune) {

					// Values that are not a letter followed by three digits are returned
					// unchanged, without reading the file.
					if(!(new ControlloCodiceCatastale().isCodiceCatastale(valore.trim()))){
						return valore;
					}

					try {

						LettoreRisorseGericoSvc readerRisorse = new LettoreRisorseGericoSvc();

						int colonnaEstrazione = 4;

						Map<String, RigaFile4ColonneBeans> myMap = readerRisorse.getFile(elementoType.getFile(), anno, colonnaEstrazione);

					if (myMap.containsKey(valore.trim())) {

						RigaFile4ColonneBeans beansRigaLettaDaFile = myMap.get(valore.trim());

						comune = beansRigaLettaDaFile.getColonna1();

					}
						// If the code is not in the file, comune stays "---".
						testoOutputCombo = comune;
					}

					catch (ErroreLetturaFileDiRisorsaException e) {

						e.printStackTrace();
						// The trace is printed and the exception is still propagated to the
						// caller.
						throw e;
					}
				}
				else {

					// Other file-based combos use the reader class selected by the year.
					ILettoreRes iLettoreRes = new SelettoreLettoreRes().getLettoreRes(anno);

					BufferedReader br = iLettoreRes.getFile(elementoType.getFile(), anno, codiceStudio);

					String riga = "";
					String k = "";
					String v = "";

					Map<String, String> myMap = new HashMap<String, String>();

					while ((riga = br.readLine()) != null) {

						// Each line is split on "*": the first token, trimmed, is the key and the
						// second, untrimmed, is the text. A line with fewer than two tokens throws
						// NoSuchElementException.
						StringTokenizer st = new StringTokenizer(riga, "*");
						k = st.nextToken().trim();
						v = st.nextToken();

						myMap.put(k, v);
					}// while
					br.close();

					// Here valore is looked up untrimmed, unlike the cadastral branch.
					if (myMap.containsKey(valore)) {
						testoOutputCombo = myMap.get(valore);
					}
				}//else isComune
			}
			 else
			 {
					if(valore.equals(elementoType.getValore())) {
						testoOutputCombo = elementoType.getContent();
						break;
					}
			 }
		}// ciclo for

   return testoOutputCombo;
 }

	class ControlloCodiceCatastale {

		public boolean isCodiceCatastale(String s) {

			// matches() needs the whole string to fit, e.g. "H501" passes while "H50" and "H5011"
			// do not.
			Pattern p = Pattern.compile("[a-zA-Z]\\d\\d\\d");

			Matcher m = p.matcher(s);

			return m.matches();
		}
	}



	/*
	 * Restituisce, tramite reflection, il lettore risorse relativo all'anno indicato.
	 */
	class SelettoreLettoreRes {

		public ILettoreRes getLettoreRes(String anno) throws Exception
		{

			// For anno "X" the class name is "zallavo.IDTE.studiX.risorse.dati.LettoreRes". The
			// class must exist, have a public no-arg constructor and implement ILettoreRes, or the
			// reflection call or the cast throws.
			StringBuilder sbBuilder = new StringBuilder("zallavo.IDTE.studi");
			sbBuilder.append(anno);
			sbBuilder.append(".risorse.dati.LettoreRes");

			Class c = Class.forName(sbBuilder.toString());
			Constructor co = c.getConstructor();
			return (ILettoreRes) co.newInstance();
		}
	}
}
