/*
 * Base for per-year code tables: the constructor calls initMap, which each subclass overrides to
 * fill the four public maps, so the maps exist once construction ends.
 */
package zallavo.IDPC.v1.pdf.datamodel.crisi;

import java.util.Map;

public abstract class MappaturaCrisi {

	public Map<String, String> studiCorr1;
	public Map<String, String> studiNoCorr2;
	public Map<String, String> studiNoCorr3;
	public Map<String, String> studiCorr4;

	public final String descrCorr4 = "Correttivo prestazioni in acconto dei professionisti";

	/**
	 * Package-private, so overriding classes must live in this package; it runs before any
	 * subclass field initialiser.
	 */
	abstract void initMap();
	
	public MappaturaCrisi() {
		this.initMap();
	}
	
	public Map<String, String> getStudiCorr1() {
		return studiCorr1;
	}

	public Map<String, String> getStudiNoCorr2() {
		return studiNoCorr2;
	}

	public Map<String, String> getStudiNoCorr3() {
		return studiNoCorr3;
	}

	public Map<String, String> getStudiCorr4() {
		return studiCorr4;
	}
	
}
