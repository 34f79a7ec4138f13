/*
 * Computes index KC038 as revenue per riunito. The superclass constructor stores the calculation
 * context, then a formula method chosen by name divides a revenue figure by E00501 weighted by the
 * months factor. Each formula hands its result to StimaIndiceCoerenzaSvc for checking.
 */
package zallavo.IDTE.studi2015.motore.calcolo.coerenza;

import zallavo.IDTE.studi2015.motore.calcolo.adreg.Calcolo;
import zallavo.IDTE.studi2015.motore.calcolo.ventili.Ventilatore;
import zallavo.IDTE.studi2015.motore.common.calcolo.elementicontabiliprof.CalcoliQuadroG;

import java.lang.reflect.Method;
import java.util.Map;

public class ResaRiu extends Indice{

	public final static String CODICE_INDICE = "KC038";
	public final static String DESCRIZIONE_DEFAULT = "Resa del riunito";


	public ResaRiu(Calcolo calcolo, String formulaCO, String descrizione, Ventilatore ventilatore, Map<String, String> mappaMetaDati) throws Exception {
		super(calcolo, descrizione, ventilatore, mappaMetaDati);
		// invoca la formula presente nel db, relaziva al formatoCO, associata all'indice
		Class c = Class.forName(this.getClass().toString().substring(6));
		// formulaCO must be the exact name of a no-argument method declared in this class, such as
		// formula2013_2. Otherwise a NoSuchMethodException stops construction. Exceptions thrown
		// inside the formula arrive wrapped in an InvocationTargetException.
		Method m = c.getDeclaredMethod(formulaCO);
		m.invoke(this);
	}
	
	// TC
	// Ricavi
	// Numero di Riuniti
	private void formula2013_1() throws Exception{

		double ricavi = getRicavi(this.calcolo.getPosizione());
		double aggi = getRicaviAggi(this.calcolo.getPosizione());
		
		// This is double division, so a zero E00501 or a zero months factor yields Infinity or NaN
		// instead of throwing. Example: 60000 of revenue over 2 riuniti with factor 0.5 gives
		// 60000 / 1 = 60000.
		valoreCalcolato = (ricavi + aggi) / (getDoubleValue("E00501") * this.calcolo.getPonderazioneMesi());
		
		// Controllo del valore calcolato
		new StimaIndiceCoerenzaSvc().analizza(this, new ControlloCalcoloIndiceCoerenzaDefaultPondMesi(true, false, this.calcolo.getPonderazioneMesi()));
		
	}
	
	// TRC
	// Ricavi
	// Numero di Riuniti
	private void formula2013_2() throws Exception{

		CalcoliQuadroG formuleG = new CalcoliQuadroG(this.calcolo.getPosizione());
		
		// Uses the G00101 amount in place of ricavi plus aggi; the denominator and the check match
		// formula2013_1.
		double g01 = formuleG.getG00101(this.calcolo.getPosizione());

		valoreCalcolato = g01 / (getDoubleValue("E00501") * this.calcolo.getPonderazioneMesi());

		// Controllo del valore calcolato
		new StimaIndiceCoerenzaSvc().analizza(this, new ControlloCalcoloIndiceCoerenzaDefaultPondMesi(true, false, this.calcolo.getPonderazioneMesi()));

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
