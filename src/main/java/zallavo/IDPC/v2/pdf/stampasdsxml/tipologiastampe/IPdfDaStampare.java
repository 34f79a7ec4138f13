/*
 * Defines the contract for a printable PDF section: write content into an open iText document
 * through its writer, and name the output file.
 */
package zallavo.IDPC.v2.pdf.stampasdsxml.tipologiastampe;

import com.lowagie.text.Document;
import com.lowagie.text.pdf.PdfWriter;

import zallavo.IDPC.v1.pdf.datamodel.ChiavePosizione;
import zallavo.IDPC.v1.pdf.stampasdsxml.model.DatiStampa;

public interface IPdfDaStampare {
	public void stampa(final Document document, final DatiStampa datiStampa, final PdfWriter writer) throws Exception;
	
	public String getFileName(ChiavePosizione chiave);
}
