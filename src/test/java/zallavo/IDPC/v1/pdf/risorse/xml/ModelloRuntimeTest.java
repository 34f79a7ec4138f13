/*
 * Checks how study models are rewritten at runtime: crisis fields are renumbered in the last grid
 * of quadro X, a combobox without a colspan takes its label's colspan, and a missing model or
 * include fails.
 */
package zallavo.IDPC.v1.pdf.risorse.xml;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import zallavo.IDTE.studi.libreria.xml.modello.v1.CellType;
import zallavo.IDTE.studi.libreria.xml.modello.v1.FieldCellType;
import zallavo.IDTE.studi.libreria.xml.modello.v1.FormType;
import zallavo.IDTE.studi.libreria.xml.modello.v1.GridType;
import zallavo.IDTE.studi.libreria.xml.modello.v1.LabelType;
import zallavo.IDTE.studi.libreria.xml.modello.v1.RowType;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.JAXBElement;

import org.junit.jupiter.api.Test;

class ModelloRuntimeTest {

	/*
	 * Le celle della riga come testo: "etichetta/colspan" oppure "codice/colspan".
	 */
	private List<String> riga(RowType riga) {
		// Each cell becomes "text/colspan". Labels show their content, field cells show their
		// code, and an unset colspan prints as "null".
		List<String> celle = new ArrayList<String>();
		for (JAXBElement<? extends CellType> elemento : riga.getCell()) {
			CellType cella = elemento.getValue();
			String testo = cella instanceof LabelType ? ((LabelType) cella).getContent() : ((FieldCellType) cella).getCodice();
			celle.add(testo + "/" + cella.getColSpan());
		}
		return celle;
	}

	@Test
	void campiCrisi2012RinumeratiDopoIlQuadroX() throws Exception {
		GestoreCampiCrisi2012 gestore = new GestoreCampiCrisi2012("TG99U");
		// Form index 2 is quadro X; the crisis rows sit in the last grid of its content list.
		List<Object> quadroX = gestore.getModelloTypeModificato().getForms().getForm().get(2).getIncludeOrGrid();
		List<RowType> righe = ((GridType) quadroX.get(quadroX.size() - 1)).getChildren().getRow();
		// Row 1 of that grid must hold X03 with two value fields, and row 2 X04 with a single
		// field spanning 2; X04 is also reported as the last field present.
		assertEquals("[X03/null, Ricavi e compensi del periodo d'imposta precedente/3, X00301/1, X00302/1]", riga(righe.get(1)).toString());
		assertEquals("[X04/null, Riduzione dei ricavi (percentuale)/3, X00401/2]", riga(righe.get(2)).toString());
		assertEquals("X04", gestore.getUltimoCampoPresente());
	}

	@Test
	void colspanDellaLabelSpostatoSullaCombobox() throws Exception {
		// Form index 1 of WG44U 2014, first grid; rows 5 and 3 give the two combobox cases.
		FormType quadroD = new GestoreRuntimeColspanCombox("WG44U", "2014").getModelloXmlModificato().getForms().getForm().get(1);
		List<RowType> righe = ((GridType) quadroD.getIncludeOrGrid().get(0)).getChildren().getRow();
		//	combobox senza colspan: prende quello della label che la precede
		assertEquals("[/0, D00401/6]", riga(righe.get(5)).toString());
		//	combobox con colspan: invariata
		assertEquals("[D03/null, Marchio rappresentato/3, D00301/2]", riga(righe.get(3)).toString());
	}

	@Test
	void modelloMancante() {
		// A model missing for a study code raises IOException naming the code; a missing include
		// file raises a RuntimeException instead.
		IOException e = assertThrows(IOException.class, () -> new ReaderXML().getModelloType("ZZ99U", "2012"));
		assertTrue(e.getMessage().contains("ZZ99U"));
		assertThrows(RuntimeException.class, () -> new ReaderXML().getGridFromInclude("../include/mancante.xml", "2012"));
	}
}
