package zallavo.IDTE.studi2015.motore.calcolo.coerenza;

import zallavo.IDTE.studi2015.motore.calcolo.adreg.Calcolo;
import zallavo.IDTE.studi2015.motore.calcolo.ventili.Ventilatore;
import zallavo.IDTE.studi2015.motore.common.calcolo.elementicontabili.CV;

import java.lang.reflect.Method;
import java.util.Map;

/**
 * Index KC057: revenue per unit of commercial surface, weighted by months.
 */
public class ResaSupCom extends Indice{

	public final static String CODICE_INDICE = "KC057";
	public final static String DESCRIZIONE_DEFAULT = "Resa delle superfici commerciali";


	public ResaSupCom(Calcolo calcolo, String formulaCO, String descrizione, Ventilatore ventilatore, Map<String, String> mappaMetaDati) throws Exception {
		super(calcolo, descrizione, ventilatore, mappaMetaDati);
		// invoca la formula presente nel db, relaziva al formatoCO, associata all'indice
		Class c = Class.forName(this.getClass().toString().substring(6));
		Method m = c.getDeclaredMethod(formulaCO);
		m.invoke(this);
	}
	
	
	// SP3A, SP3B
	// Ricavi dichiarati per macrosettore
	// Superficie commerciale
	private void formula2014_01() throws Exception{
		CV formuleCV = new CV(this.calcolo.getPosizione());
		
		// max(..., 0) means a negative CV_AGGI never increases aggi. Examples: 5000 - max(3000, 0)
		// = 2000, and 5000 - max(-100, 0) = 5000.
		double aggi = getRicaviAggi(this.calcolo.getPosizione()) - Math.max(formuleCV.getCV_AGGI(), 0); // calcolo dell’ammontare 9 dei ricavi chilometrici o “aggi”, riclassificati, al netto degli aggi massimi rilevanti per il congegno normativo
		double numeratore = getRicavi(this.calcolo.getPosizione()) + aggi;
		// B00401 is summed over all local units, then weighted. Example: 200 × 0.5 = 100, so
		// 120000 of revenue gives 1200.
		double denominatore = this.calcolo.getSommaUnitaLocali("B00401") * this.calcolo.getPonderazioneMesi();
		
		valoreCalcolato = numeratore / denominatore;
		
		// Controllo del valore calcolato
		new StimaIndiceCoerenzaSvc().analizza(this, new ControlloCalcoloIndiceCoerenzaDefaultPondMesi(false, false, this.calcolo.getPonderazioneMesi()));
		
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
