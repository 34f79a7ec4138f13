/*
 * Base for print value handlers: it wraps a code-to-value map, returns a normalised value per code
 * and leaves combo descriptions to subclasses.
 */
package zallavo.IDPC.v1.pdf.stampasdsxml.model;

import zallavo.IDTE.studi.libreria.xml.modello.v1.ComboboxType;

import java.util.Map;

public abstract class GestoreValoriStampa implements IGestoreValoriStampa {
	protected String defaultValue = "0";
	protected Map<String,String> map;
	
	public GestoreValoriStampa(Map<String,String> myMap) {
		map = myMap;
	}
	@Override
	public String getValue(String codice) {
		// A missing code gives "0"; a present value is trimmed, then an int with a leading zero is
		// reparsed, so " 00013" becomes "13", while "-05" or a value beyond int range is returned
		// unchanged.
		String value = map.containsKey(codice)?map.get(codice).trim() : defaultValue;
		
		//normalizzo in formati del tipo "00013"
		if(isNumeric(value) && value.startsWith("0"))
			value = Integer.toString(Integer.parseInt(value)) ;
		
		return value;
	}

	private boolean isNumeric(String value) {
		try {
			Integer.parseInt(value);
			return true;
		} catch (NumberFormatException e) {
			return false;
		}
	}

	public abstract String getDescrizioneCombo(String codice, ComboboxType combo, String valore, String chiaveRisorsaDescrizione) throws Exception;
}
