package zallavo.IDPC.v1.pdf.risorse.xml.anag;

import java.util.List;
import java.util.Map;
import java.util.StringTokenizer;
import java.util.Vector;

/**
 * AnagSpecifico è una classe che viene estesa per
 * gli studi con campi di anagrafica specifici. L'elemento
 * chiave è il Map<String, String> specifica che verrà valorizzato
 * come segue:
 * chiave = codice dello studio
 * valore = compendio delle informazioni sui campi
 * 
 * Singolo campo = "byteIniziale"*"byteFinale"*"codiceCampo"
 * 
 * Lista di campi = elencati separati da un carattere del tipo "@"
 * 
 * Esempio:
 * 
 * chiave = VD01U
 * valore =
 * 225*228*Y00601@229*229*Y00701@230*230*Y00801@231*231*Y00901@232*232*Y01001@
 * 
 */

public class AnagSpecifico {

	/**
	 * Filled by subclasses in popola; this base class never assigns it.
	 */
	Map<String, String> specifica;

	/**
	 * popola runs from this constructor, before any subclass field initializers.
	 */
	public AnagSpecifico() {
		popola();
	}

	/**
	 * Popolo la map con una chiave codiceStudio e i campi di anagrafica specifici
	 * chiave = codice dello studio
	 * valore = compendio delle informazioni sui campi
	 * 
	 * Singolo campo = "byteIniziale"*"byteFinale"*"codiceCampo"
	 * 
	 * Lista di campi = elencati separati da un carattere del tipo "@"
	 */
	protected void popola() {
	}

	public List<CampoDettaglioAnag> getListaCampiDettaglio(final String codiceStudio) {
		// Null, not an empty list, when the study code has no entry.
		List<CampoDettaglioAnag> output = null;
		if (this.specifica.containsKey(codiceStudio)) {
			output = valorizzaLista(codiceStudio);
		}
		return output;
	}

	private List<CampoDettaglioAnag> valorizzaLista(String codiceStudio) {
		List<CampoDettaglioAnag> out = new Vector<CampoDettaglioAnag>();
		String dettaglioCampiStudio = this.specifica.get(codiceStudio);
		CampoDettaglioAnag campo = null;
		// StringTokenizer skips empty tokens, so a trailing @ adds no field; the class example
		// yields five fields.
		StringTokenizer st = new StringTokenizer(dettaglioCampiStudio, "@");
		while (st.hasMoreElements()) {
			String specificaCampo = (String) st.nextElement();
			campo = new CampoDettaglioAnag(specificaCampo);
			out.add(campo);
		}
		return out;
	}

}
