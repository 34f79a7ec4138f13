package zallavo.IDTE.studi2015.libreria.gerico;

import java.io.IOException;
import java.util.HashMap;
import java.util.Hashtable;

/**
 * 
 * Classe che gestisce la mappatura tra il codice Studio ed il codice
 * identificativo della regione.
 * 
 * Il codice della regione viene scritto con codice di due cifre.
 * 
 */
public class CodiciRegionali {
	
	// E' vuota la mappatura e si ricorre alla generazione del codice regionale da programma
	private static HashMap<String, String> htMappaturaCampiRegionePerStudio = null;

	// E' vuota la mappatura
	private static HashMap<String, String> htMappaturaCampiRegioneConCodiceGericoModel = null;

	/**
	 * Creates both maps together, so checking either one for null is enough. Calling it again
	 * would replace both maps with new empty ones.
	 */
	private static void inizializzaMappaturaCampiRegionePerStudio() {
		htMappaturaCampiRegionePerStudio = new HashMap<String, String>();

		htMappaturaCampiRegioneConCodiceGericoModel = new HashMap<String, String>();
	}

	/**
	 * Restituisce il campo che contiene il codice identificativo della regione.
	 * 
	 * @param codiceStudio
	 * @return se non trova il codice restituisce null.
	 */
	public static String getCodiceCampoRegione(String codiceStudio) {
		if (htMappaturaCampiRegionePerStudio == null) {
			inizializzaMappaturaCampiRegionePerStudio();
		}

		if (htMappaturaCampiRegionePerStudio.containsKey(codiceStudio)) {
			return htMappaturaCampiRegionePerStudio.get(codiceStudio);
		} else {
			return null;
		}
	}

	/**
	 * Restituisce il campo che contiene il codice identificativo della regione.
	 * 
	 * @param codiceStudio
	 * @return se non trova il codice restituisce null.
	 */
	public static String getCodiceCampoRegioneDaModello(String codiceStudio) {
		if (htMappaturaCampiRegioneConCodiceGericoModel == null) {
			inizializzaMappaturaCampiRegionePerStudio();
		}

		if (htMappaturaCampiRegioneConCodiceGericoModel.containsKey(codiceStudio)) {
			return htMappaturaCampiRegioneConCodiceGericoModel.get(codiceStudio);
		} else {
			return null;
		}
	}

	
	/**
	 * Restituisce il codice regionale a due cifre letto dal campo mappato,
	 * oppure (se inesistente) il codice regionale generato da programma.
	 * 
	 * @param codiceStudio
	 * @param ht può essere chiamato passando la classe hashtable
	 * @return il codice regionale come stringa
	 * @throws IOException
	 */
	public static String getValoreCodiceRegione(String codiceStudio, Hashtable<String, String> ht) 
			throws IOException {
		
		// Falls back to the generator whenever no field is mapped for the study or ht lacks that
		// field.
		if(!(getCodiceCampoRegione(codiceStudio) == null)){
			if(ht.containsKey(getCodiceCampoRegione(codiceStudio))){
				int i = Integer.parseInt(ht.get(getCodiceCampoRegione(codiceStudio)));
				// Pads to two digits: a stored "7" becomes "07" and "12" stays "12". A non-numeric
				// value throws NumberFormatException.
				String codice = i<10? "0".concat(Integer.toString(i)) : Integer.toString(i);
				return  codice;
			}else{
				return CodiciRegioneGenerator.generaCodiciRegione(codiceStudio, ht);
			}
		}else{				
			return CodiciRegioneGenerator.generaCodiciRegione(codiceStudio, ht);
			}
	}
	
	/**
	 * Restituisce il codice della regione letto dal campo mappato.
	 * @param codiceStudio
	 * @param ht può essere chiamato passando la classe hashtable
	 * @return un int con il valore dell'indice, 0 se non presente
	 */	
		public static int getValoreCodiceRegione1Byte(String codiceStudio, Hashtable<String, String > ht){
			
			// Unlike the method above, there is no generator fallback. A missing field or key
			// yields 0, and the number is returned without padding.
			if(getCodiceCampoRegione(codiceStudio) != null && ht.containsKey(getCodiceCampoRegione(codiceStudio))){
				int i = Integer.parseInt(ht.get(getCodiceCampoRegione(codiceStudio)));
				return i;
			}else{				
				return 0;
			}
	}

}
