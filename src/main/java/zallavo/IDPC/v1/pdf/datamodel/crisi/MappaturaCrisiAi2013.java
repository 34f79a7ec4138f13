/*
 * Fills the four crisis code tables for one year with fresh HashMaps on each construction.
 */
package zallavo.IDPC.v1.pdf.datamodel.crisi;

import java.util.HashMap;

public class MappaturaCrisiAi2013 extends MappaturaCrisi {

	@Override
	void initMap() {
		this.studiCorr1 = new HashMap<>();
		// studiNoCorr2 is created but never filled, so its getter returns an empty map rather than
		// null.
		this.studiNoCorr2 = new HashMap<>();
		this.studiNoCorr3 = new HashMap<>();
		this.studiCorr4 = new HashMap<>();

		this.studiCorr1.put("VG68U", "Correttivo incremento del costo del carburante e dei lubrificanti");
		this.studiCorr1.put("VG72A", "Correttivo per l'incremento del costo del carburante");
		this.studiCorr1.put("VG72B", "Correttivo per l'incremento del costo del carburante");

		// studiNoCorr3 holds 12 codes with empty values, used only as a membership set.
		this.studiNoCorr3.put("UK29U", "");
		this.studiNoCorr3.put("VK01U", "");
		this.studiNoCorr3.put("VK23U", "");
		this.studiNoCorr3.put("VK24U", "");
		this.studiNoCorr3.put("VK25U", "");
		this.studiNoCorr3.put("WK02U", "");
		this.studiNoCorr3.put("WK03U", "");
		this.studiNoCorr3.put("WK04U", "");
		this.studiNoCorr3.put("WK05U", "");
		this.studiNoCorr3.put("WK06U", "");
		this.studiNoCorr3.put("WK17U", "");
		this.studiNoCorr3.put("WK18U", "");

		// Same 12 keys as studiNoCorr3, each mapped to the shared descrCorr4 text.
		this.studiCorr4.put("UK29U", this.descrCorr4);
		this.studiCorr4.put("VK01U", this.descrCorr4);
		this.studiCorr4.put("VK23U", this.descrCorr4);
		this.studiCorr4.put("VK24U", this.descrCorr4);
		this.studiCorr4.put("VK25U", this.descrCorr4);
		this.studiCorr4.put("WK02U", this.descrCorr4);
		this.studiCorr4.put("WK03U", this.descrCorr4);
		this.studiCorr4.put("WK04U", this.descrCorr4);
		this.studiCorr4.put("WK05U", this.descrCorr4);
		this.studiCorr4.put("WK06U", this.descrCorr4);
		this.studiCorr4.put("WK17U", this.descrCorr4);
		this.studiCorr4.put("WK18U", this.descrCorr4);
	}
}
