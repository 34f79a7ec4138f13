package zallavo.IDTE.studi2015.motore.calcolo.coerenza;

import zallavo.IDTE.studi2015.motore.calcolo.adreg.Calcolo;
import zallavo.IDTE.studi2015.motore.calcolo.ventili.Ventilatore;
import zallavo.IDTE.studi2015.motore.common.calcolo.elementicontabili.CV;

import java.lang.reflect.Method;
import java.util.Map;

/**
 * Index KC047: revenue from renting buildings, per month-weighted square metre rented.
 */
public class RicMqLocato extends Indice{

	public final static String CODICE_INDICE = "KC047";
	public final static String DESCRIZIONE_DEFAULT = "Ricavi per metro quadro locato";

	public RicMqLocato(Calcolo calcolo, String formulaCO, String descrizione, Ventilatore ventilatore, Map<String, String> mappaMetaDati) throws Exception {
		super(calcolo, descrizione, ventilatore, mappaMetaDati);
		// invoca la formula presente nel db, relaziva al formatoCO, associata all'indice
		Class c = Class.forName(this.getClass().toString().substring(6));
		Method m = c.getDeclaredMethod(formulaCO);
		m.invoke(this);
	}
	
	
		
	// Ricavi riferiti alla locazione di fabbricati per metro quadro locato
	private void formula2013_1() throws Exception{
		CV formuleCV = new CV(this.calcolo.getPosizione());

		double ricavi = getRicavi(this.calcolo.getPosizione());
		double aggi = getRicaviAggi(this.calcolo.getPosizione()) - Math.max(formuleCV.getCV_AGGI(), 0); // calcolo dell’ammontare 9 dei ricavi chilometrici o “aggi”, riclassificati, al netto degli aggi massimi rilevanti per il congegno normativo
		
		
		// These five fields are percentages of revenue and are added together before being
		// applied.
		double percentuale_sui_ricavi_locazione_fabbricati = this.getDoubleValue("D00401")+this.getDoubleValue("D00501")+this.getDoubleValue("D00601")+this.getDoubleValue("D00701")+this.getDoubleValue("D00801");
		// The four surface fields are added together, then scaled by the month weighting.
		double totale_metri_quadri_fabbricati_locati = (this.getDoubleValue("D03401")+this.getDoubleValue("D03402")+this.getDoubleValue("D03403")+this.getDoubleValue("D03404"))*this.calcolo.getPonderazioneMesi();
						
		// Example: 200000 × 30 / 100 = 60000, divided by (100 + 50) × 1 = 150, gives 400. A zero
		// surface gives Infinity or NaN.
		valoreCalcolato = ((ricavi+aggi)*percentuale_sui_ricavi_locazione_fabbricati/100)/totale_metri_quadri_fabbricati_locati;
		
		// Controllo del valore calcolato
		new StimaIndiceCoerenzaSvc().analizza(this, new ControlloCalcoloIndiceCoerenzaDefault(false, true)); 
		
	}
	

	@Override
	public String getCodiceIndice() {
		return CODICE_INDICE;
	}

	/**
	 * @return the descrizioneDefault
	 */
	@Override
	String getDescrizioneDefault() {
		return DESCRIZIONE_DEFAULT;
	}
}
