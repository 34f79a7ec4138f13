/*
 * Either loads the model for a study code and year or takes one already built, then mutates it in
 * place during construction. The grids held directly by each form are walked row by row. A
 * combobox lacking a colspan that directly follows a label takes that label's colspan, and the
 * label's colspan is set to zero.
 */
package zallavo.IDPC.v1.pdf.risorse.xml;

import zallavo.IDTE.studi.libreria.xml.modello.v1.CellType;
import zallavo.IDTE.studi.libreria.xml.modello.v1.ComboboxType;
import zallavo.IDTE.studi.libreria.xml.modello.v1.FormType;
import zallavo.IDTE.studi.libreria.xml.modello.v1.GridType;
import zallavo.IDTE.studi.libreria.xml.modello.v1.LabelType;
import zallavo.IDTE.studi.libreria.xml.modello.v1.ModelloType;
import zallavo.IDTE.studi.libreria.xml.modello.v1.RowType;

import java.io.IOException;
import java.math.BigInteger;
import java.util.List;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.JAXBException;

/**
 * Sposta sulle combobox senza colspan il colspan della label che le precede.
 */
public class GestoreRuntimeColspanCombox {

	ModelloType modelloXmlModificato;

	public GestoreRuntimeColspanCombox(final String codiceStudio, final String anno) throws JAXBException,
			IOException {
		// The rewrite runs once, during construction; the getter returns the already changed
		// model.
		leggi(codiceStudio, anno);
		elabora(modelloXmlModificato);
	}

	/**
	 * The given model object itself is changed.
	 */
	public GestoreRuntimeColspanCombox(final ModelloType modelloType) {
		modelloXmlModificato = modelloType;
		elabora(modelloXmlModificato);
	}

	private void leggi(final String codiceStudio, final String anno) throws JAXBException, IOException {
		modelloXmlModificato = (new ReaderXML()).getModelloType(codiceStudio, anno);
	}

	private void elabora(ModelloType modelloXmlModificato) {
		List<FormType> myFormsList = (modelloXmlModificato.getForms()).getForm();
		for (FormType formType : myFormsList) {
			List<Object> contenutoForm = formType.getIncludeOrGrid();
			// Only grids placed directly in a form are visited; include entries are passed over.
			for (Object obj : contenutoForm) {
				if (obj instanceof GridType) {
					List<RowType> rows = ((GridType) obj).getChildren().getRow();
					for (RowType row : rows) {
						List<JAXBElement<? extends CellType>> elementiRows = row.getCell();
						int indiceElement = 0;
						for (JAXBElement<? extends CellType> element : elementiRows) {
							if (element.getValue() instanceof ComboboxType) {

								BigInteger colspanAttuale = element.getValue().getColSpan();

								// A null or zero colspan counts as absent; a combo with colspan 2
								// is left alone.
								boolean colspanGiaPresenteSuCombo = !((colspanAttuale == null) || (colspanAttuale
										.equals(BigInteger.ZERO)));

								// The first cell has no predecessor, so index 0 is skipped.
								if (!colspanGiaPresenteSuCombo && indiceElement > 0) {
									JAXBElement<? extends CellType> elementPrecedente = elementiRows.get(indiceElement - 1);
									if (elementPrecedente.getValue() instanceof LabelType) {
										BigInteger colSpan = elementPrecedente.getValue().getColSpan();
										// The label's colspan moves even when null; label 3 with
										// combo null becomes label 0 with combo 3.
										element.getValue().setColSpan(colSpan);
										elementPrecedente.getValue().setColSpan(BigInteger.ZERO);
									}
								}
							}
							// Incremented for every cell so it equals the element's position in
							// the row.
							indiceElement++;
						}
					}
				}
			}
		}
	}

	/**
	 * Demonstration run for a fixed study code and year.
	 */
	public static void main(String[] args) {
		try {
			GestoreRuntimeColspanCombox g = new GestoreRuntimeColspanCombox("VD01U", "2013");
			g.getModelloXmlModificato();
			System.err.println();
		} catch (JAXBException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public ModelloType getModelloXmlModificato() {
		return modelloXmlModificato;
	}

}
