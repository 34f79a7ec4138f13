/*
 * Turns a position's data into iText content in three kinds of blocks: a cover page, a page
 * header, and one table per grid of a quadro. Every cell goes through one shared CreatoreCelle,
 * with table widths from DimensioniTabelle. Labels and tags in the XML grids become styled cells.
 * Tag values come from the GestoreValoriStampa in DatiStampa, and included grids are read through
 * ReaderXML.
 */
package zallavo.IDPC.v1.pdf.stampasdsxml.common;

import com.lowagie.text.Document;
import com.lowagie.text.DocumentException;
import com.lowagie.text.FontFactory;
import com.lowagie.text.Image;
import com.lowagie.text.Paragraph;
import com.lowagie.text.pdf.PdfPTable;
import com.lowagie.text.pdf.PdfWriter;

import zallavo.IDPC.v1.pdf.datamodel.ChiavePosizione;
import zallavo.IDPC.v1.pdf.risorse.xml.ReaderXML;
import zallavo.IDPC.v1.pdf.stampasdsxml.model.DatiStampa;
import zallavo.IDPC.v1.pdf.stampasdsxml.model.GestoreValoriStampa;
import zallavo.IDPC.v2.pdf.stampasdsxml.tipologiastampe.impl.PdfCopertina;
import zallavo.IDTE.studi.libreria.xml.modello.v1.CellType;
import zallavo.IDTE.studi.libreria.xml.modello.v1.CheckboxType;
import zallavo.IDTE.studi.libreria.xml.modello.v1.ComboboxType;
import zallavo.IDTE.studi.libreria.xml.modello.v1.FormType;
import zallavo.IDTE.studi.libreria.xml.modello.v1.GridType;
import zallavo.IDTE.studi.libreria.xml.modello.v1.IncludeType;
import zallavo.IDTE.studi.libreria.xml.modello.v1.LabelType;
import zallavo.IDTE.studi.libreria.xml.modello.v1.RowType;
import zallavo.IDTE.studi.libreria.xml.modello.v1.TagType;

import java.io.IOException;
import java.net.MalformedURLException;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;

import javax.xml.bind.JAXBElement;

/**
 * Crea le strutture della stampa di uno studio: copertina, intestazione con logo e quadri del modello.
 */
public class CreatoreStrutture implements DimensioniTabelle {

	private CreatoreCelle creatoreCelle = new CreatoreCelle();

	/**
	 * Writes a title, a blank paragraph and a two-column table of fixed rows, followed by the
	 * header fields and any part specific to the print type.
	 */
	public void stampaCopertina(DatiStampa datiStampa, Document document, PdfWriter writer, PdfCopertina pdfCopertina)
			throws MalformedURLException, DocumentException, IOException {
		ChiavePosizione chiave = datiStampa.getCampiChiave();
		Map<String, String> valori = datiStampa.getValoriCampi();

		document.add(new Paragraph("Studio di settore " + chiave.getCodiceStudio() + " - modello " + chiave.getAnno(),
				FontFactory.getFont(FontFactory.HELVETICA_BOLD, 16)));
		document.add(new Paragraph(" "));

		PdfPTable tabella = new PdfPTable(LARGHEZZA_COLONNE_COPERTINA);
		tabella.setWidthPercentage(LARGHEZZA_TABELLA);
		aggiungiRigaCopertina(tabella, "Codice fiscale", chiave.getCodiceFiscale());
		aggiungiRigaCopertina(tabella, "Cognome", valori.get("Cognome"));
		aggiungiRigaCopertina(tabella, "Nome", valori.get("Nome"));
		aggiungiRigaCopertina(tabella, "Denominazione", valori.get("Denominazione"));
		aggiungiRigaCopertina(tabella, "Codice studio", chiave.getCodiceStudio());
		aggiungiRigaCopertina(tabella, "Codice attivit\u00e0", chiave.getCodiceAttivita() + " " + chiave.getCodiceAttivitaDescrizione());
		// Model year minus one, so "2013" prints "2012".
		aggiungiRigaCopertina(tabella, "Periodo d'imposta", chiave.getAnnoImposta());
		aggiungiRigaCopertina(tabella, "Progressivo", chiave.getProgressivo());

		//	campi della testata
		if (datiStampa.getModelBeansTesta() != null) {
			// The TreeSet sorts the header ids as strings, so "A2" comes before "B1" and "X10"
			// before "X9".
			for (String id : new TreeSet<String>(datiStampa.getModelBeansTesta().keySet()))
				aggiungiRigaCopertina(tabella, id, datiStampa.getGestoreValoriStampa().getValue(id));
		}

		// The specific part runs before the table is added to the document, so the rows it appends
		// end up in the same table.
		if (pdfCopertina != null)
			pdfCopertina.aggiungiParteSpecifica(datiStampa, tabella);

		document.add(tabella);
		// The page break after the cover makes the following content start on a fresh page.
		document.newPage();
	}

	private void aggiungiRigaCopertina(PdfPTable tabella, String descrizione, String valore) {
		creatoreCelle.aggiungiCella(tabella, CLASSI_STILE.CLASSE_CELLA_COPERTINA, descrizione);
		// A null value prints as an empty cell; other values are trimmed, which removes padding
		// such as that of the nominative.
		creatoreCelle.aggiungiCella(tabella, CLASSI_STILE.CLASSE_CELLA_COPERTINA, valore == null ? "" : valore.trim());
	}

	public void stampaIntestazionePaginaConLogoModello(Document document, DatiStampa datiStampa)
			throws DocumentException, MalformedURLException, IOException {
		ChiavePosizione chiave = datiStampa.getCampiChiave();
		Map<String, String> valori = datiStampa.getValoriCampi();

		// The logo must be a resource named logo.png in this class's package.
		Image logo = Image.getInstance(CreatoreStrutture.class.getResource("logo.png"));
		document.add(logo);

		// Denominazione, and for "-" also Cognome and Nome, must be present in the values, since
		// they are trimmed without a null check.
		String nominativo = valori.get("Denominazione").trim();
		if (nominativo.equals("-"))
			nominativo = valori.get("Cognome").trim() + " " + valori.get("Nome").trim();

		// Four columns take label, value, label, value, so the eight cells fill two rows.
		PdfPTable tabella = new PdfPTable(LARGHEZZA_COLONNE_INTESTAZIONE);
		tabella.setWidthPercentage(LARGHEZZA_TABELLA);
		tabella.setSpacingAfter(10);
		creatoreCelle.aggiungiCella(tabella, CLASSI_STILE.CLASSE_TITOLO_COLONNA, "Studio");
		creatoreCelle.aggiungiCella(tabella, CLASSI_STILE.CLASSE_ALLINEAMENTO_SINISTRA, chiave.getCodiceStudio());
		creatoreCelle.aggiungiCella(tabella, CLASSI_STILE.CLASSE_TITOLO_COLONNA, "Periodo d'imposta");
		creatoreCelle.aggiungiCella(tabella, CLASSI_STILE.CLASSE_ALLINEAMENTO_SINISTRA, chiave.getAnnoImposta());
		creatoreCelle.aggiungiCella(tabella, CLASSI_STILE.CLASSE_TITOLO_COLONNA, "Codice fiscale");
		creatoreCelle.aggiungiCella(tabella, CLASSI_STILE.CLASSE_ALLINEAMENTO_SINISTRA, chiave.getCodiceFiscale());
		creatoreCelle.aggiungiCella(tabella, CLASSI_STILE.CLASSE_TITOLO_COLONNA, "Nominativo");
		creatoreCelle.aggiungiCella(tabella, CLASSI_STILE.CLASSE_ALLINEAMENTO_SINISTRA, nominativo);
		document.add(tabella);
	}

	/**
	 * Stampa le griglie del quadro, nell'ordine: quelle incluse vengono lette dal file indicato.
	 */
	public void stampaQuadro(Document document, FormType quadro, DatiStampa datiStampa, PdfWriter writer) throws Exception {
		String anno = datiStampa.getCampiChiave().getAnno();
		for (Object obj : quadro.getIncludeOrGrid()) {
			// An include is read from its file on every call, resolved against the model folder of
			// the key's year; any other entry is already a grid.
			GridType grid = (obj instanceof IncludeType)
					? new ReaderXML().getGridFromInclude(((IncludeType) obj).getUrl(), anno)
					: (GridType) obj;
			document.add(creaTabellaGriglia(grid, datiStampa));
		}
	}

	/*
	 * La tabella e' larga quanto la riga piu' larga; le righe piu' corte sono completate con celle vuote.
	 */
	private PdfPTable creaTabellaGriglia(GridType grid, DatiStampa datiStampa) throws Exception {
		// First pass: each row's width is the sum of its colspans, and the table gets the widest.
		// Rows with colspans 1+2 and 1 give 3 columns, and cells with colspan 0 add nothing.
		// Starting from 1 keeps at least one column for a grid with no cells, since PdfPTable
		// needs one.
		List<RowType> righe = grid.getChildren().getRow();
		int colonne = 1;
		for (RowType riga : righe) {
			int larghezzaRiga = 0;
			for (JAXBElement<? extends CellType> cella : riga.getCell())
				larghezzaRiga += getColspan(cella.getValue());
			colonne = Math.max(colonne, larghezzaRiga);
		}

		PdfPTable tabella = new PdfPTable(colonne);
		tabella.setWidthPercentage(LARGHEZZA_TABELLA);
		tabella.setSpacingAfter(8);
		for (RowType riga : righe) {
			for (JAXBElement<? extends CellType> cella : riga.getCell())
				aggiungiCellaGriglia(tabella, cella.getValue(), datiStampa);
			// Fills the rest of a shorter row with default cells so the next row starts at column
			// one; in the example, the second row gets two filler cells.
			tabella.completeRow();
		}
		return tabella;
	}

	/*
	 * Colspan assente: 1. Colspan 0: la cella e' stata accorpata alla combobox successiva e non si stampa.
	 */
	private int getColspan(CellType cella) {
		return cella.getColSpan() == null ? 1 : cella.getColSpan().intValue();
	}

	private void aggiungiCellaGriglia(PdfPTable tabella, CellType cella, DatiStampa datiStampa) throws Exception {
		if (getColspan(cella) == 0)
			return;
		// Passed as a string because CreatoreCelle takes the colspan as text.
		String colspan = Integer.toString(getColspan(cella));

		// A label prints its fixed content in the style named by its style class, and every other
		// cell is treated as a tag bound to a value.
		if (cella instanceof LabelType) {
			LabelType label = (LabelType) cella;
			creatoreCelle.aggiungiCella(tabella, InterpreteStile.getClasseStileDaStyleClass(label.getStyleClass()),
					label.getContent(), colspan);
			return;
		}

		TagType tag = (TagType) cella;
		GestoreValoriStampa gestore = datiStampa.getGestoreValoriStampa();
		String anno = datiStampa.getCampiChiave().getAnno();
		// The value is looked up by the tag's code with index 0 and the model year.
		String valore = gestore.getValue(tag.getCodice(), 0, tag, anno);
		if (tag instanceof ComboboxType)
			valore = valore + " " + gestore.getDescrizioneCombo(valore, (ComboboxType) tag, anno, datiStampa.getCodiceStudio());
		else if (tag instanceof CheckboxType)
			valore = valore.equals("1") ? "X" : "";
		creatoreCelle.aggiungiCella(tabella, InterpreteStile.getClasseStileDaType(tag), valore, colspan);
	}
}
