/*
 * Builds every table cell the same way and appends it to the table. Each cell holds a Helvetica
 * phrase in the style's size and weight, spans the requested columns, and takes alignment, border,
 * background and padding from the style, with a grey border colour.
 */
package zallavo.IDPC.v1.pdf.stampasdsxml.common;

import com.lowagie.text.FontFactory;
import com.lowagie.text.Phrase;
import com.lowagie.text.pdf.PdfPCell;
import com.lowagie.text.pdf.PdfPTable;

/**
 * Aggiunge alle tabelle le celle nell'aspetto della classe di stile indicata.
 */
public class CreatoreCelle {

	public void aggiungiCella(PdfPTable tabella, CLASSI_STILE stile, String testo) {
		aggiungiCella(tabella, stile, testo, "1");
	}

	/**
	 * colspan is a decimal string such as "2", parsed here, and anything else throws
	 * NumberFormatException. A null text prints as an empty cell.
	 */
	public void aggiungiCella(PdfPTable tabella, CLASSI_STILE stile, String testo, String colspan) {
		Phrase frase = new Phrase(testo == null ? "" : testo,
				FontFactory.getFont(FontFactory.HELVETICA, stile.dimensioneCarattere, stile.pesoCarattere));
		PdfPCell cella = new PdfPCell(frase);
		cella.setColspan(Integer.parseInt(colspan));
		cella.setHorizontalAlignment(stile.allineamento);
		cella.setBorder(stile.bordo);
		// The grey is set on every cell but only shows on the sides that the style's border
		// enables.
		cella.setBorderColor(MyColor.GRIGIO);
		cella.setBackgroundColor(stile.sfondo);
		cella.setPadding(3);
		tabella.addCell(cella);
	}
}
