/*
 * Prints the position list as a title, a table with a header row and one row per position, and a
 * closing count. A null or empty list is refused with StampaStudioCompletoException before
 * anything is written, so the document stays untouched in that case.
 */
package zallavo.IDPC.v1.pdf.stampasdsxml.common;

import com.lowagie.text.Document;
import com.lowagie.text.DocumentException;
import com.lowagie.text.FontFactory;
import com.lowagie.text.Paragraph;
import com.lowagie.text.pdf.PdfPTable;

import zallavo.IDPC.v1.pdf.datamodel.ElementoElencoPosizioni;
import zallavo.IDPC.v1.pdf.exception.StampaStudioCompletoException;

import java.util.List;

/**
 * Crea la stampa dell'elenco delle posizioni.
 */
public class CreatoreStruttureElenco implements DimensioniTabelle {

	public void stampaElenco(Document document, List<ElementoElencoPosizioni> posizioni)
			throws DocumentException, StampaStudioCompletoException {
		if (posizioni == null || posizioni.isEmpty())
			throw new StampaStudioCompletoException("Elenco delle posizioni vuoto: nessuna posizione da stampare");

		CreatoreCelle creatoreCelle = new CreatoreCelle();
		document.add(new Paragraph("Elenco delle posizioni", FontFactory.getFont(FontFactory.HELVETICA_BOLD, 14)));
		document.add(new Paragraph(" "));

		PdfPTable tabella = new PdfPTable(LARGHEZZA_COLONNE_ELENCO);
		tabella.setWidthPercentage(LARGHEZZA_TABELLA);
		// The first row is the header, and iText repeats it on each page the table spans.
		tabella.setHeaderRows(1);
		for (String intestazione : new String[] { "Codice fiscale", "Nominativo", "Codice studio", "Anno", "Progressivo" })
			creatoreCelle.aggiungiCella(tabella, CLASSI_STILE.CLASSE_TITOLO_SEZIONE, intestazione);
		for (ElementoElencoPosizioni posizione : posizioni) {
			// Five values per position, in the header's order, matching the five column widths.
			for (String dato : new String[] { posizione.getCodiceFiscale(), posizione.getNominativo(),
					posizione.getCodiceStudio(), posizione.getAnno(), posizione.getProgressivo() })
				creatoreCelle.aggiungiCella(tabella, CLASSI_STILE.CLASSE_CELLA_DATO_ESITO, dato);
		}
		document.add(tabella);
		// Example: two positions give "Numero di posizioni: 2".
		document.add(new Paragraph("Numero di posizioni: " + posizioni.size(), FontFactory.getFont(FontFactory.HELVETICA, 10)));
	}
}
