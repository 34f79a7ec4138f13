/*
 * Computes index KC048, revenue per presence. The percentage of revenue given by D00101 to D00401
 * is divided by the B01501 presences summed over the local units. The constructor runs the formula
 * named by formulaCO, and the result goes to the default coherence check.
 */
package zallavo.IDTE.studi2015.motore.calcolo.coerenza;

import zallavo.IDTE.studi2015.motore.calcolo.adreg.Calcolo;
import zallavo.IDTE.studi2015.motore.calcolo.ventili.Ventilatore;

import java.lang.reflect.Method;
import java.util.Map;

public class RicPres extends Indice{

	public final static String CODICE_INDICE = "KC048";
	public final static String DESCRIZIONE_DEFAULT = "Ricavi per presenza";

	public RicPres(Calcolo calcolo, String formulaCO, String descrizione, Ventilatore ventilatore, Map<String, String> mappaMetaDati) throws Exception{
		super(calcolo, descrizione, ventilatore, mappaMetaDati);
		// invoca la formula presente nel db, relaziva al formatoCO, associata all'indice
		Class c = Class.forName(this.getClass().toString().substring(6));
		Method m = c.getDeclaredMethod(formulaCO);
		m.invoke(this);
	}
	
	

	// Quota percentuale dei ricavi rapportata al totale delle presenze
	private void formula2014_1() throws Exception{

		double ricavi = getRicavi(this.calcolo.getPosizione());
		double aggi = getRicaviAggi(this.calcolo.getPosizione());
		
		// Multiplication comes before the division by 100. Example: revenue 200000 with
		// percentages 25 + 15 + 0 + 0 gives 200000 * 40 / 100 = 80000.
		double ricPer = (ricavi + aggi) * (getDoubleValue("D00101") + getDoubleValue("D00201") + getDoubleValue("D00301") + getDoubleValue("D00401")) / 100;
		double totPres = this.calcolo.getSommaUnitaLocali("B01501");
		
		// With 4000 presences the example gives 20. Zero presences give Infinity, or NaN if ricPer
		// is also zero, and no exception is thrown.
		valoreCalcolato = ricPer / totPres;
		
		// Controllo del valore calcolato
		new StimaIndiceCoerenzaSvc().analizza(this, new ControlloCalcoloIndiceCoerenzaDefault(false, false));
		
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
