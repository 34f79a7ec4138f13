/*
 * Tests InterpreteValore and the helpers it relies on against the 2012 anagrafica include and the
 * TG99U model. The tests cover combobox descriptions from inline options, from the study file and
 * from municipality codes, the province derived from the municipality, leading-zero normalization
 * and the resource-file errors. The helper cella finds a field cell by code, and interprete builds
 * an interpreter from code/value pairs.
 */
package zallavo.IDPC.v1.pdf.stampasdsxml.model;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import zallavo.IDPC.v1.pdf.exception.ErroreLetturaFileDiRisorsaException;
import zallavo.IDPC.v1.pdf.risorse.xml.ReaderXML;
import zallavo.IDPC.v1.pdf.stampasdsxml.common.Utility;
import zallavo.IDPC.v1.pdf.svc.LettoreRisorseGericoSvc;
import zallavo.IDTE.studi.libreria.xml.modello.v1.CellType;
import zallavo.IDTE.studi.libreria.xml.modello.v1.ComboboxType;
import zallavo.IDTE.studi.libreria.xml.modello.v1.FieldCellType;
import zallavo.IDTE.studi.libreria.xml.modello.v1.FormType;
import zallavo.IDTE.studi.libreria.xml.modello.v1.GridType;
import zallavo.IDTE.studi.libreria.xml.modello.v1.RowType;
import zallavo.IDTE.studi.libreria.xml.modello.v1.TagType;

import java.util.HashMap;
import java.util.Map;

import javax.xml.bind.JAXBElement;

import org.junit.jupiter.api.Test;

class InterpreteValoreTest {

	/**
	 * Scans every row of the grid; an unknown code raises IllegalArgumentException carrying the
	 * code, so a bad test setup fails clearly.
	 */
	private static TagType cella(GridType grid, String codice) {
		for (RowType riga : grid.getChildren().getRow())
			for (JAXBElement<? extends CellType> cella : riga.getCell())
				if (cella.getValue() instanceof FieldCellType && codice.equals(((FieldCellType) cella.getValue()).getCodice()))
					return (TagType) cella.getValue();
		throw new IllegalArgumentException(codice);
	}

	/**
	 * Loaded once per test instance from the 2012 include, and shared by the tests that look up
	 * Y01901, Y03501 and Y03601.
	 */
	private final GridType anagrafica = new ReaderXML().getGridFromInclude("../include/anagrafica.xml", "2012");

	/**
	 * Arguments alternate code, value, code, value; an odd count fails on the last index.
	 */
	private InterpreteValore interprete(String... codiciValori) {
		Map<String, String> valori = new HashMap<String, String>();
		for (int i = 0; i < codiciValori.length; i += 2)
			valori.put(codiciValori[i], codiciValori[i + 1]);
		return new InterpreteValore(valori);
	}

	@Test
	void descrizioniDelleCombobox() throws Exception {
		InterpreteValore interprete = interprete();
		ComboboxType inLinea = (ComboboxType) cella(anagrafica, "Y01901");
		assertEquals("Cessazione attivit\u00e0", interprete.getDescrizioneCombo("2", inLinea, "2012", "TG99U"));
		// An option missing from the combobox gives an empty description.
		assertEquals("", interprete.getDescrizioneCombo("9", inLinea, "2012", "TG99U"));

		FormType quadroA = new ReaderXML().getModelloType("TG99U", "2012").getForms().getForm().get(1);
		ComboboxType daFileStudio = (ComboboxType) cella((GridType) quadroA.getIncludeOrGrid().get(0), "Y00601");
		assertEquals("Esercizio in franchising", interprete.getDescrizioneCombo("3", daFileStudio, "2012", "TG99U"));

		ComboboxType comune = (ComboboxType) cella(anagrafica, "Y03501");
		// A municipality code gives its name, and an unknown code gives "---".
		assertEquals("NAPOLI", interprete.getDescrizioneCombo("F839", comune, "2012", "TG99U"));
		assertEquals("---", interprete.getDescrizioneCombo("Z999", comune, "2012", "TG99U"));
		//	un valore che non e' un codice catastale si stampa com'e'
		assertEquals("ESTERO", interprete.getDescrizioneCombo("ESTERO", comune, "2012", "TG99U"));
	}

	@Test
	void provinciaDalComune() throws Exception {
		TagType provincia = cella(anagrafica, "Y03601");
		// When Y03601 is empty the province comes from the Y03501 municipality code, or "---" when
		// there is none. A province already given wins over the derived one.
		assertEquals("TO", interprete("Y03501", "L219").getValue("Y03601", 0, provincia, "2012"));
		assertEquals("---", interprete().getValue("Y03601", 0, provincia, "2012"));
		//	provincia gia' indicata
		assertEquals("PV", interprete("Y03601", "PV", "Y03501", "L219").getValue("Y03601", 0, provincia, "2012"));
		// The last two digits are added to and re-padded to two: "01"+2 gives "03", and "01"+10
		// gives "11".
		assertEquals("Y03503", Utility.incrementaCodiceCampoPerMultiplo("Y03501", 2));
		assertEquals("Y03511", Utility.incrementaCodiceCampoPerMultiplo("Y03501", 10));
	}

	@Test
	void normalizzazioneDegliZeriIniziali() {
		// Leading zeros are stripped ("00013" to "13"), while a decimal like "0,50" and a lone
		// zero survive, and spaces are trimmed (" 0 " to "0"). A missing code reads as "0".
		InterpreteValore interprete = interprete("A", "00013", "B", "0,50", "C", " 0 ");
		assertEquals("13", interprete.getValue("A"));
		assertEquals("0,50", interprete.getValue("B"));
		assertEquals("0", interprete.getValue("C"));
		assertEquals("0", interprete.getValue("assente"));
	}

	@Test
	void fileDiRisorsaMancante() {
		// A missing file and a year without a LettoreRes class both surface as
		// ErroreLetturaFileDiRisorsaException.
		assertThrows(ErroreLetturaFileDiRisorsaException.class, () -> new LettoreRisorseGericoSvc().getFile("mancante.txt", "2012", 4));
		assertThrows(ErroreLetturaFileDiRisorsaException.class, () -> new LettoreRisorseGericoSvc().getFile("gentr.txt", "1999", 4));
	}
}
