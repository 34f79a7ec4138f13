/*
 * Computes index KC043 from the share of revenue given by D01101, D01201 and D01301, divided by
 * the month-weighted total of fields E00201 to E01101. The constructor picks the formula by name
 * through reflection. The formula first checks that the revenue share is positive. When the
 * quotient is infinite, it runs a second check on E00101.
 */
package zallavo.IDTE.studi2015.motore.calcolo.coerenza;

import zallavo.IDTE.studi2015.motore.calcolo.adreg.Calcolo;
import zallavo.IDTE.studi2015.motore.calcolo.ventili.Ventilatore;

import java.lang.reflect.Method;
import java.util.Map;

public class RicMedApp extends Indice{

	public final static String CODICE_INDICE = "KC043";
	public final static String DESCRIZIONE_DEFAULT = "Ricavo medio per apparecchio senza vincita in denaro";


	public RicMedApp(Calcolo calcolo, String formulaCO, String descrizione, Ventilatore ventilatore, Map<String, String> mappaMetaDati) throws Exception {
		super(calcolo, descrizione, ventilatore, mappaMetaDati);
		// invoca la formula presente nel db, relaziva al formatoCO, associata all'indice
		Class c = Class.forName(this.getClass().toString().substring(6));
		Method m = c.getDeclaredMethod(formulaCO);
		m.invoke(this);
	}
	
	
	
	// RC740U
	// ControlliNonCalcolabili
	private void formula2013_2_740() throws Exception{
	
		double pond = this.calcolo.getPonderazioneMesi();
		// The ten fields are summed into one appliance count; if it is zero, the division below
		// cannot give a finite value.
		double numApparecchiSenzaVincitaDenaro = this.calcolo.sommaCampi("E00201", "E00301", "E00401", "E00501", "E00601", "E00701", "E00801", "E00901", "E01001", "E01101");
		
		
		double ricaviVincita = getRicavi(this.calcolo.getPosizione());
		double ricaviAggi = getRicaviAggi(this.calcolo.getPosizione());
		
		// Example: revenue 100000, aggi 0 and percentages 20 + 10 + 0 give ric = 100000 * 30 / 100
		// = 30000. With 10 appliances and factor 0.5 the index is 30000 / 5 = 6000.
		double ric = (ricaviVincita + ricaviAggi)*((this.getDoubleValue("D01101")+this.getDoubleValue("D01201")+this.getDoubleValue("D01301"))/100);
		valoreCalcolato = ric / (numApparecchiSenzaVincitaDenaro * pond);
		
		// The flag is taken from the raw quotient before any check runs. Because 0 / 0 gives NaN,
		// which is not infinite, a zero ric never sets it.
		boolean isInfinity = Double.isInfinite(valoreCalcolato);
		
		// Controllo del valore calcolato
		ControlloAddizionale ctrl_ric = new ControlloAddizionale(ric,0,ControlloAddizionale.OPERATORE_MATEMATICO.MAGGIORE, ControlloCalcoloIndiceCoerenzaConControlloAddizionale.LIVELLO_ALGORITMO.NON_CALCOLABILE);
		new StimaIndiceCoerenzaSvc().analizza(this,
				new ControlloCalcoloIndiceCoerenzaConControlloAddizionalePondMesi(false, false, pond, ctrl_ric));
		
		// This branch needs an infinite quotient together with ric at or below zero. That means a
		// negative ric over a zero denominator.
		if(isInfinity && ric<=0) {
			ControlloAddizionale ctrl_E00101 = new ControlloAddizionale(this.getDoubleValue("E00101"),0,ControlloAddizionale.OPERATORE_MATEMATICO.MAGGIORE, ControlloCalcoloIndiceCoerenzaConControlloAddizionale.LIVELLO_ALGORITMO.NON_CALCOLABILE);
			new StimaIndiceCoerenzaSvc().analizza(this,
					new ControlloCalcoloIndiceCoerenzaConControlloAddizionalePondMesi(false, false, pond, ctrl_E00101));
		}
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
