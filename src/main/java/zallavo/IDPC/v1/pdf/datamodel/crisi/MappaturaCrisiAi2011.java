/*
 * Fills the four crisis code tables for one year with fresh HashMaps on each construction,
 * following the same layout as the other yearly tables.
 */
package zallavo.IDPC.v1.pdf.datamodel.crisi;

import java.util.HashMap;

public class MappaturaCrisiAi2011 extends MappaturaCrisi {

	@Override
	void initMap() {
		// New maps are created before any put, so calling initMap again replaces the tables
		// instead of adding to them.
		this.studiCorr1 = new HashMap<>();
		this.studiNoCorr2 = new HashMap<>();
		this.studiNoCorr3 = new HashMap<>();
		this.studiCorr4 = new HashMap<>();

		// Four codes, each with its correttivo description; VG72A and VG72B share the same text.
		this.studiCorr1.put("VG68U", "Correttivo familiare con funzioni di segreteria, credito d\ufffdimposta per caro petrolio e incremento del costo del carburante e dei lubrificanti");
		this.studiCorr1.put("VG72A", "Correttivo per l'incremento del costo del carburante");
		this.studiCorr1.put("VG72B", "Correttivo per l'incremento del costo del carburante");
		this.studiCorr1.put("VK21U", "Correttivo odontoiatria sociale");

		// 31 codes with empty values, where only key presence matters; VG72A also appears in
		// studiCorr1.
		this.studiNoCorr2.put("TG99U", "");
		this.studiNoCorr2.put("UD30U", "");
		this.studiNoCorr2.put("UG40U", "");
		this.studiNoCorr2.put("UG54U", "");
		this.studiNoCorr2.put("UG57U", "");
		this.studiNoCorr2.put("UG95U", "");
		this.studiNoCorr2.put("UK10U", "");
		this.studiNoCorr2.put("UK26U", "");
		this.studiNoCorr2.put("UK27U", "");
		this.studiNoCorr2.put("UM13U", "");
		this.studiNoCorr2.put("UM80U", "");
		this.studiNoCorr2.put("VD27U", "");
		this.studiNoCorr2.put("VD34U", "");
		this.studiNoCorr2.put("VG31U", "");
		this.studiNoCorr2.put("VG33U", "");
		this.studiNoCorr2.put("VG34U", "");
		this.studiNoCorr2.put("VG36U", "");
		this.studiNoCorr2.put("VG37U", "");
		this.studiNoCorr2.put("VG44U", "");
		this.studiNoCorr2.put("VG50U", "");
		this.studiNoCorr2.put("VG55U", "");
		this.studiNoCorr2.put("VG58U", "");
		this.studiNoCorr2.put("VG60U", "");
		this.studiNoCorr2.put("VG61F", "");
		this.studiNoCorr2.put("VG67U", "");
		this.studiNoCorr2.put("VG70U", "");
		this.studiNoCorr2.put("VG72A", "");
		this.studiNoCorr2.put("VM03A", "");
		this.studiNoCorr2.put("VM03B", "");
		this.studiNoCorr2.put("VM03C", "");
		this.studiNoCorr2.put("VM03D", "");

		// studiNoCorr3 holds 12 codes with empty values, used only as a membership set.
		this.studiNoCorr3.put("UK23U", "");
		this.studiNoCorr3.put("UK24U", "");
		this.studiNoCorr3.put("UK25U", "");
		this.studiNoCorr3.put("UK29U", "");
		this.studiNoCorr3.put("VK01U", "");
		this.studiNoCorr3.put("VK02U", "");
		this.studiNoCorr3.put("VK03U", "");
		this.studiNoCorr3.put("VK04U", "");
		this.studiNoCorr3.put("VK05U", "");
		this.studiNoCorr3.put("VK06U", "");
		this.studiNoCorr3.put("VK17U", "");
		this.studiNoCorr3.put("VK18U", "");

		// Same 12 keys as studiNoCorr3, each mapped to the shared descrCorr4 text.
		this.studiCorr4.put("UK23U", this.descrCorr4);
		this.studiCorr4.put("UK24U", this.descrCorr4);
		this.studiCorr4.put("UK25U", this.descrCorr4);
		this.studiCorr4.put("UK29U", this.descrCorr4);
		this.studiCorr4.put("VK01U", this.descrCorr4);
		this.studiCorr4.put("VK02U", this.descrCorr4);
		this.studiCorr4.put("VK03U", this.descrCorr4);
		this.studiCorr4.put("VK04U", this.descrCorr4);
		this.studiCorr4.put("VK05U", this.descrCorr4);
		this.studiCorr4.put("VK06U", this.descrCorr4);
		this.studiCorr4.put("VK17U", this.descrCorr4);
		this.studiCorr4.put("VK18U", this.descrCorr4);
	}
}
