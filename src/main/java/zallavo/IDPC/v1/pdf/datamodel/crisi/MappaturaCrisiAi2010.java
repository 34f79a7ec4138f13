/*
 * Fills the four crisis code tables for one year with fresh HashMaps on each construction.
 */
package zallavo.IDPC.v1.pdf.datamodel.crisi;

import java.util.HashMap;

public class MappaturaCrisiAi2010 extends MappaturaCrisi {

	@Override
	void initMap() {
		// New maps are created before any put, so a repeated initMap call replaces the tables
		// instead of adding to them.
		this.studiCorr1 = new HashMap<>();
		this.studiNoCorr2 = new HashMap<>();
		this.studiNoCorr3 = new HashMap<>();
		this.studiCorr4 = new HashMap<>();

		// studiCorr1 maps each code to the description of its correttivo; this year has two codes.
		this.studiCorr1.put("UG68U", "Correttivo collaboratore familiare con funzioni di segreteria e credito d'imposta sui carburanti");
		this.studiCorr1.put("VK21U", "Correttivo odontoiatria sociale");

		// Every value in studiNoCorr2 is empty, so only the presence of a key carries information;
		// here it holds 36 codes.
		this.studiNoCorr2.put("TG57U", "");
		this.studiNoCorr2.put("TG99U", "");
		this.studiNoCorr2.put("TK29U", "");
		this.studiNoCorr2.put("UD30U", "");
		this.studiNoCorr2.put("UD43U", "");
		this.studiNoCorr2.put("UD46U", "");
		this.studiNoCorr2.put("UG33U", "");
		this.studiNoCorr2.put("UG34U", "");
		this.studiNoCorr2.put("UG38U", "");
		this.studiNoCorr2.put("UG40U", "");
		this.studiNoCorr2.put("UG48U", "");
		this.studiNoCorr2.put("UG54U", "");
		this.studiNoCorr2.put("UG55U", "");
		this.studiNoCorr2.put("UG58U", "");
		this.studiNoCorr2.put("UG60U", "");
		this.studiNoCorr2.put("UG70U", "");
		this.studiNoCorr2.put("UG72A", "");
		this.studiNoCorr2.put("UG95U", "");
		this.studiNoCorr2.put("UK10U", "");
		this.studiNoCorr2.put("UK20U", "");
		this.studiNoCorr2.put("UK22U", "");
		this.studiNoCorr2.put("UK26U", "");
		this.studiNoCorr2.put("UK27U", "");
		this.studiNoCorr2.put("UK28U", "");
		this.studiNoCorr2.put("UK56U", "");
		this.studiNoCorr2.put("UM13U", "");
		this.studiNoCorr2.put("UM80U", "");
		this.studiNoCorr2.put("UM83U", "");
		this.studiNoCorr2.put("VD01U", "");
		this.studiNoCorr2.put("VG44U", "");
		this.studiNoCorr2.put("VG67U", "");
		this.studiNoCorr2.put("VM03A", "");
		this.studiNoCorr2.put("VM03B", "");
		this.studiNoCorr2.put("VM03C", "");
		this.studiNoCorr2.put("VM03D", "");
		this.studiNoCorr2.put("VM04U", "");

		// studiNoCorr3 holds 12 codes with empty values; TK29U is also in studiNoCorr2, so the two
		// sets overlap.
		this.studiNoCorr3.put("TK29U", "");
		this.studiNoCorr3.put("UK01U", "");
		this.studiNoCorr3.put("UK23U", "");
		this.studiNoCorr3.put("UK24U", "");
		this.studiNoCorr3.put("UK25U", "");
		this.studiNoCorr3.put("VK02U", "");
		this.studiNoCorr3.put("VK03U", "");
		this.studiNoCorr3.put("VK04U", "");
		this.studiNoCorr3.put("VK05U", "");
		this.studiNoCorr3.put("VK06U", "");
		this.studiNoCorr3.put("VK17U", "");
		this.studiNoCorr3.put("VK18U", "");

		
		// studiCorr4 lists exactly the 12 codes of studiNoCorr3, each mapped to the shared
		// descrCorr4 text.
		this.studiCorr4.put("TK29U", this.descrCorr4);
		this.studiCorr4.put("UK01U", this.descrCorr4);
		this.studiCorr4.put("UK23U", this.descrCorr4);
		this.studiCorr4.put("UK24U", this.descrCorr4);
		this.studiCorr4.put("UK25U", this.descrCorr4);
		this.studiCorr4.put("VK02U", this.descrCorr4);
		this.studiCorr4.put("VK03U", this.descrCorr4);
		this.studiCorr4.put("VK04U", this.descrCorr4);
		this.studiCorr4.put("VK05U", this.descrCorr4);
		this.studiCorr4.put("VK06U", this.descrCorr4);
		this.studiCorr4.put("VK17U", this.descrCorr4);
		this.studiCorr4.put("VK18U", this.descrCorr4);
	}
}
