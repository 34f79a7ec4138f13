/*
 * Loads the 2012 model for a study code and rewrites its QuadroX form so that crisis sections
 * pulled in by include get consecutive X field codes. getModelloTypeModificato walks that form's
 * entries in order, and ultimoCampoPresente carries the latest code seen; an X01 include or the
 * last X-labelled row of a grid raises it. Each crisis include is replaced by its grid, whose code
 * rows take the next codes and whose field cells are numbered under them. Codes therefore depend
 * on the entries that come before each include.
 */
package zallavo.IDPC.v1.pdf.risorse.xml;

import zallavo.IDTE.studi.libreria.xml.modello.v1.CellType;
import zallavo.IDTE.studi.libreria.xml.modello.v1.FieldCellType;
import zallavo.IDTE.studi.libreria.xml.modello.v1.FormType;
import zallavo.IDTE.studi.libreria.xml.modello.v1.GridType;
import zallavo.IDTE.studi.libreria.xml.modello.v1.IncludeType;
import zallavo.IDTE.studi.libreria.xml.modello.v1.LabelType;
import zallavo.IDTE.studi.libreria.xml.modello.v1.ModelloType;
import zallavo.IDTE.studi.libreria.xml.modello.v1.RowType;

import java.io.IOException;
import java.util.List;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.JAXBException;

public class GestoreCampiCrisi2012 {

	ModelloType modelloXml;
	FormType quadroX;
	String codiceStudio;
	/**
	 * Starts at X00 so that, with no earlier code found, the first generated code is X01.
	 */
	String ultimoCampoPresente = "X00";

	public GestoreCampiCrisi2012(final String codiceStudio) throws JAXBException, IOException {
		init(codiceStudio);
	}

	private void init(final String codiceStudio) throws JAXBException, IOException {
		this.codiceStudio = codiceStudio;
		modelloXml = (new ReaderXML()).getModelloType(codiceStudio, "2012");
		List<FormType> myFormList = (modelloXml.getForms()).getForm();
		for (FormType quadro : myFormList) {
			// If several forms have this id the last one wins; with none, quadroX stays null.
			if (quadro.getId().equals("QuadroX")) {
				quadroX = quadro;
			}
		}
	}

	public ModelloType getModelloTypeModificato() {
		elaboraQuadroCrisi();
		return modelloXml;
	}

	private void elaboraQuadroCrisi() {
		List<Object> includeOrGridList = quadroX.getIncludeOrGrid();
		IncludeType includeType = null;
		GridType gridType = null;
		GridType gridTypeCrisiModificata = null;
		int index = 0;
		if (includeOrGridList != null) {
			for (Object obj : includeOrGridList) {
				if (obj instanceof IncludeType) {
					includeType = (IncludeType) obj;
					String url = includeType.getUrl();
					// An X01 include counts as occupying codes up to X02, so the next generated
					// code is X03.
					if (url.equalsIgnoreCase("../include/X01.xml")) {
						ultimoCampoPresente = "X02";
					} else if (url.lastIndexOf("../crisi/include/X") != -1) {
						gridTypeCrisiModificata = modificaQuadroCrisi(obj);
						// Replaces the include at its own position, keeping form order; index
						// advances for every entry so it matches the list position.
						includeOrGridList.set(index, gridTypeCrisiModificata);
					}
				} else if (obj instanceof GridType) {
					boolean devoLeggereAncora = true;
					gridType = (GridType) obj;
					List<RowType> rows = (gridType.getChildren()).getRow();
					int rigaDaLeggere = rows.size() - 1;
					// Reads rows from the last upward and stops at the first whose first label
					// starts with X, or once the index falls to 0; with 5 rows it checks indices
					// 4, 3, 2, 1.
					while (devoLeggereAncora) {
						RowType row = rows.get(rigaDaLeggere);
						JAXBElement<? extends CellType> primaCellaDellaRiga = row.getCell().get(0);
						String valorePrimaCellaUltimaRiga = ((LabelType) primaCellaDellaRiga.getValue()).getContent();
						if (!(valorePrimaCellaUltimaRiga.equals("")) && valorePrimaCellaUltimaRiga.startsWith("X")) {
							ultimoCampoPresente = valorePrimaCellaUltimaRiga;
							devoLeggereAncora = false;
						}
						if (--rigaDaLeggere <= 0)
							devoLeggereAncora = false;
					}
				}
				index++;
			}
			return;
		}
	}

	private GridType modificaQuadroCrisi(final Object obj) {
		boolean isPrimaModifica = true;
		String codiceCampoDaInserire = "";
		IncludeType includeType = (IncludeType) obj;
		ReaderXML reader = new ReaderXML();
		GridType grid = reader.getGridFromInclude(includeType.getUrl(), "2012");
		List<RowType> righe = (grid.getChildren()).getRow();
		// First pass: each row opened by a codice-styled label gets the next code, e.g. X03 after
		// X02.
		for (RowType rigaType : righe) {
			JAXBElement<? extends CellType> primaCella = rigaType.getCell().get(0);
			if (primaCella.getValue() instanceof LabelType
					&& ((LabelType) primaCella.getValue()).getStyleClass().equals("codice")) {
				codiceCampoDaInserire = getCodiceCampoSuccessivo();
				((LabelType) primaCella.getValue()).setContent(codiceCampoDaInserire);
			}
		}
		StringBuilder sb = null;
		// Second pass: field cells of those rows get the row prefix plus a two-digit counter, so
		// row X03 yields X00301, X00302.
		for (RowType rigaType : righe) {
			boolean modificareLaRiga = false;
			int nElementiScrittiFinOra = 0;
			JAXBElement<? extends CellType> primaCella = rigaType.getCell().get(0);
			String codiceRiga = "";
			if (primaCella.getValue() instanceof LabelType
					&& ((LabelType) primaCella.getValue()).getStyleClass().equals("codice")) {
				codiceRiga = ((LabelType) primaCella.getValue()).getContent();
				modificareLaRiga = true;
			}
			if (modificareLaRiga)
				for (JAXBElement<? extends CellType> elemento : rigaType.getCell()) {
					if (elemento.getValue() instanceof FieldCellType) {
						nElementiScrittiFinOra++;
						sb = new StringBuilder(ricavaPrimaParteCodiceCampo(codiceRiga));
						if (nElementiScrittiFinOra <= 9) {
							sb.append("0");
							sb.append(Integer.toString(nElementiScrittiFinOra));
						} else {
							sb.append(Integer.toString(nElementiScrittiFinOra));
						}
						((FieldCellType) elemento.getValue()).setCodice(sb.toString());
					}
				}
		}
		return grid;
	}

	/**
	 * Demonstration run for one fixed study code; the result is discarded and exceptions are only
	 * printed.
	 */
	public static void main(String[] args) {
		try {
			GestoreCampiCrisi2012 g = new GestoreCampiCrisi2012("TG99U");
			g.getModelloTypeModificato();
		} catch (JAXBException e) {
			e.printStackTrace();
		} catch (IOException e) {

			e.printStackTrace();
		}
	}

	/**
	 * Advances and stores the counter: X02 gives X03, X09 gives X10; each call consumes one code.
	 */
	public String getCodiceCampoSuccessivo() {
		int i = Integer.parseInt(ultimoCampoPresente.substring(1));
		String parteNumerica = (i < 9) ? ("0".concat(Integer.toString(i + 1))) : Integer.toString(i + 1);

		ultimoCampoPresente = "X".concat(parteNumerica);

		return ultimoCampoPresente;
	}

	/**
	 * Inserts a 0 after the first character, so X03 becomes X003.
	 */
	public String ricavaPrimaParteCodiceCampo(String codiceCampo) {
		StringBuilder sb = new StringBuilder("X0");
		sb.append(codiceCampo.substring(1));
		return sb.toString();
	}

	public String getUltimoCampoPresente() {
		return ultimoCampoPresente;
	}

	public FormType getQuadroX() {
		return quadroX;
	}
}
