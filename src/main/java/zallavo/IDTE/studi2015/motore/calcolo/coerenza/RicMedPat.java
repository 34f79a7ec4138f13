package zallavo.IDTE.studi2015.motore.calcolo.coerenza;

import zallavo.IDTE.studi2015.motore.calcolo.adreg.Calcolo;
import zallavo.IDTE.studi2015.motore.calcolo.ventili.Ventilatore;
import zallavo.IDTE.studi2015.motore.common.calcolo.elementicontabili.CV;

import java.lang.reflect.Method;
import java.util.Map;

/**
 * Index KC046: the percentage share of net revenue, divided by the count in D07001.
 */
public class RicMedPat extends Indice{

	public final static String CODICE_INDICE = "KC046";
	public final static String DESCRIZIONE_DEFAULT = "Ricavo medio per patente";

	public RicMedPat(Calcolo calcolo, String formulaCO, String descrizione, Ventilatore ventilatore, Map<String, String> mappaMetaDati) throws Exception {
		super(calcolo, descrizione, ventilatore, mappaMetaDati);
		// invoca la formula presente nel db, relaziva al formatoCO, associata all'indice
		Class c = Class.forName(this.getClass().toString().substring(6));
		Method m = c.getDeclaredMethod(formulaCO);
		m.invoke(this);
	}
	
	
	
	// TC
	// Ricavi
	// Controlli di Qualità su Indice: Numero di iscritte ai pubblici registri
	private void formula2013_1() throws Exception{
		double ricavi = getRicavi(this.calcolo.getPosizione());
		CV formuleCV = new CV(this.calcolo.getPosizione());
		double aggi = getRicaviAggi(this.calcolo.getPosizione()) - Math.max(formuleCV.getCV_AGGI(), 0); // calcolo dell’ammontare 9 dei ricavi chilometrici o “aggi”, riclassificati, al netto degli aggi massimi rilevanti per il congegno normativo
		
		double NumeroIscrittiPatenti = getDoubleValue("D07001");
		
		// D00101 and D00201 are percentages. Unlike most of these indices, the divisor has no
		// month weighting. Example: (30 + 20) / 100 × 80000 / 40 = 1000. A zero D07001 gives
		// Infinity or NaN.
		valoreCalcolato = ((getDoubleValue("D00101")+getDoubleValue("D00201"))/100)*(ricavi+aggi) / NumeroIscrittiPatenti;
		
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
