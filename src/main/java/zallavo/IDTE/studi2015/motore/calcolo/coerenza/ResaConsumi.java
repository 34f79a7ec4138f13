package zallavo.IDTE.studi2015.motore.calcolo.coerenza;

import zallavo.IDTE.studi2015.motore.calcolo.adreg.Calcolo;
import zallavo.IDTE.studi2015.motore.calcolo.ventili.Ventilatore;
import zallavo.IDTE.studi2015.motore.common.CalcoliUtili;
import zallavo.IDTE.studi2015.motore.common.calcolo.discriminante.ProbabilitaAppartenenzaCluster;

import java.lang.reflect.Method;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;

/**
 * Coherence index KC033: revenue plus aggi divided by a quantity that depends on the formula
 * format. The formula is chosen by method name when the object is built.
 */
public class ResaConsumi extends Indice{

	public final static String CODICE_INDICE = "KC033";
	public final static String DESCRIZIONE_DEFAULT = "Resa dei consumi di energia elettrica";


	/**
	 * Runs the formula named by formulaCO inside the constructor, so valoreCalcolato is set and
	 * checked by the time the constructor returns.
	 */
	public ResaConsumi(Calcolo calcolo, String formulaCO, String descrizione, Ventilatore ventilatore, Map<String, String> mappaMetaDati) throws Exception {
		super(calcolo, descrizione, ventilatore, mappaMetaDati);
		// invoca la formula presente nel db, relaziva al formatoCO, associata all'indice
		Class c = Class.forName(this.getClass().toString().substring(6));
		// Class.toString() gives "class " plus the name, so substring(6) leaves the class name.
		// Only a no-argument method declared in this class matches, so renaming a formulaXXXX
		// method makes its stored name fail with NoSuchMethodException. An exception thrown inside
		// the formula comes out wrapped in InvocationTargetException.
		Method m = c.getDeclaredMethod(formulaCO);
		m.invoke(this);
	}
	
	
	// TC
	// Ricavi
	// D04501 Potenza impegnata (kW)
	private void formula2013_1() throws Exception{
		double numeratore = getRicavi(this.calcolo.getPosizione()) + getRicaviAggi(this.calcolo.getPosizione());
		double denominatore = getDoubleValue("D04501");
		
		// This is a double division, so a zero D04501 gives Infinity (NaN if the numerator is also
		// zero) and is passed to the check, not thrown. Example: (100000 + 20000) / 30 kW = 4000.
		this.valoreCalcolato = numeratore / denominatore;
		
		// Controllo del valore calcolato
		new StimaIndiceCoerenzaSvc().analizza(this, new ControlloCalcoloIndiceCoerenzaDefault(false, false));
		
	}
	
	
	// TC
	// Ricavi
	// Numero di Apparecchi Elettrici
	private void formula2014_1() throws Exception{
		double numeratore = getRicavi(this.calcolo.getPosizione()) + getRicaviAggi(this.calcolo.getPosizione());
		double denominatore = this.calcolo.getSommaUnitaLocali("B00401");
		
		this.valoreCalcolato = numeratore / denominatore;
		
		// Controllo del valore calcolato
		new StimaIndiceCoerenzaSvc().analizza(this, new ControlloCalcoloIndiceCoerenzaDefault(false, false));
		
	}
	
	
	// TRC
	// Ricavi
	// Superficie Commerciale
	// Numero di Apparecchi Elettrici
	private void formula2014_02() throws Exception{
		double numeratore = getRicavi(this.calcolo.getPosizione()) + getRicaviAggi(this.calcolo.getPosizione());
		double denominatore = this.calcolo.getSommaCondizionataUnitaLocali("B00401", "B00801"); // condiziono il numero di Apparecchi Elettrici con superficie Commerciale>=1
		
		this.valoreCalcolato = numeratore / denominatore;
		
		// Controllo del valore calcolato
		new StimaIndiceCoerenzaSvc().analizza(this, new ControlloCalcoloIndiceCoerenzaDefault(false, false));
		
	}
	
	
	// Tabella 1
	// Controlli di Qualità su Indice
	// Ricavi
	// Numero di Sale Cinematografiche
	private void formula2015_1() throws Exception{
		double numeratore = getRicavi(this.calcolo.getPosizione()) + getRicaviAggi(this.calcolo.getPosizione());
		double denominatore = this.calcolo.getSommaUnitaLocali("B00301");
		
		this.valoreCalcolato = numeratore / denominatore;
		
		// Probabilità di appartenenza al Cluster 1 (PROB_P1) deve risultare pari a 1
		ProbabilitaAppartenenzaCluster probabilitaAppartenenzaCluster = new ProbabilitaAppartenenzaCluster();
		List<Double> listaProbabilitaCluster = probabilitaAppartenenzaCluster.calcolaProbabilitaAppartenenzaCluster(this.calcolo);
		// Index 0 is cluster 1. The raw probability is compared with 1, without the rounding used
		// in formula2015_2.
		double P1 = listaProbabilitaCluster.get(0);
		ControlloAddizionale ctrlP1 = new ControlloAddizionale(P1,1,ControlloAddizionale.OPERATORE_MATEMATICO.UGUALE, ControlloCalcoloIndiceCoerenzaConControlloAddizionale.LIVELLO_ALGORITMO.NON_CALCOLABILE);

		ControlloCalcoloIndiceCoerenzaConControlloAddizionale controllo =
				new ControlloCalcoloIndiceCoerenzaConControlloAddizionale(false, false, ctrlP1);
		
		// Controllo del valore calcolato
		new StimaIndiceCoerenzaSvc().analizza(this, controllo);
		
	}
	
	// Tabella 1
	// Controlli di Qualità su Indice
	// Ricavi
	// Numero di Sale da Ballo
	private void formula2015_2() throws Exception{
		Hashtable mappa = this.calcolo.getPosizione();
		double numeratore = getRicavi(mappa) + getRicaviAggi(mappa);
		double denominatore = this.calcolo.getSommaUnitaLocali("B00501");
		
		this.valoreCalcolato = numeratore / denominatore;
		
		// Controllo del valore calcolato
		// Somma delle probabilità di appartenenza ai Cluster 1, 4 e 5 deve risultare pari a 1
		ProbabilitaAppartenenzaCluster probabilitaAppartenenzaCluster = new ProbabilitaAppartenenzaCluster();
		List<Double> listaProbabilitaCluster = probabilitaAppartenenzaCluster.calcolaProbabilitaAppartenenzaCluster(this.calcolo);
		// Indexes 0, 3 and 4 are clusters 1, 4 and 5, so the list needs at least five entries.
		// Each value is passed through roundSas8 with 5 before summing, so the equality with 1 is
		// judged on the rounded values.
		double P1 = CalcoliUtili.roundSas8(listaProbabilitaCluster.get(0), 5);
		double P4 = CalcoliUtili.roundSas8(listaProbabilitaCluster.get(3), 5);
		double P5 = CalcoliUtili.roundSas8(listaProbabilitaCluster.get(4), 5);
		
		double prob_tot = P1+P4+P5;
		
		ControlloAddizionale ctrlProbTot = new ControlloAddizionale(prob_tot,1,ControlloAddizionale.OPERATORE_MATEMATICO.UGUALE, ControlloCalcoloIndiceCoerenzaConControlloAddizionale.LIVELLO_ALGORITMO.NON_CALCOLABILE);
		ControlloCalcoloIndiceCoerenzaConControlloAddizionale controllo =
				new ControlloCalcoloIndiceCoerenzaConControlloAddizionale(true, false, ctrlProbTot);
		
		// Controllo del valore calcolato
		new StimaIndiceCoerenzaSvc().analizza(this, controllo);
		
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
