/*
 * Prints a cover page by handing the document and data to CreatoreStrutture. This base version
 * adds no extra rows to the key-data table, and subclasses override that hook to add their own.
 */
package zallavo.IDPC.v2.pdf.stampasdsxml.tipologiastampe.impl;

import com.lowagie.text.Document;
import com.lowagie.text.pdf.PdfPTable;
import com.lowagie.text.pdf.PdfWriter;

import zallavo.IDPC.v1.pdf.datamodel.ChiavePosizione;
import zallavo.IDPC.v1.pdf.stampasdsxml.common.CreatoreStrutture;
import zallavo.IDPC.v1.pdf.stampasdsxml.model.DatiStampa;
import zallavo.IDPC.v2.pdf.stampasdsxml.tipologiastampe.PdfSdsTemplateAbstract;

public class PdfCopertina extends PdfSdsTemplateAbstract {
	public PdfCopertina() {
	}

	@Override
	public void stampa(final Document document, final DatiStampa datiStampa, final PdfWriter writer) throws Exception {
		
		// Passes itself as the last argument, so the builder receives this instance together with
		// any subclass override of aggiungiParteSpecifica.
		new CreatoreStrutture().stampaCopertina(datiStampa, document, writer, this);
	}

	/**
	 * Hook for extra rows in the cover's key table; here nothing is added.
	 */
	public void aggiungiParteSpecifica(final DatiStampa datiStampa, final PdfPTable tabellaDatiChiave) {
		
	}

	@Override
	public String getFileName(final ChiavePosizione chiave) {
		return null;
	}
}
