package zallavo.IDPC.v2.pdf.stampasdsxml.tipologiastampe.impl;

import com.lowagie.text.Document;
import com.lowagie.text.pdf.PdfWriter;

import zallavo.IDPC.v1.pdf.datamodel.ChiavePosizione;
import zallavo.IDPC.v1.pdf.stampasdsxml.model.DatiStampa;
import zallavo.IDPC.v2.pdf.stampasdsxml.tipologiastampe.PdfSdsTemplateAbstract;

/**
 * Stampa del modello e del gerico.
 * E' composta da:
 * 	- gerico
 * 	- modello
 *
 */
public class PdfGericoModello extends PdfSdsTemplateAbstract {
	/**
	 * Both parts share one document and writer, so the Gerico cover pages always come before the
	 * model pages.
	 */
	@Override
	public void stampa(final Document document, final DatiStampa datiStampa, final PdfWriter writer) throws Exception {
		// 0) Stampa del form di gerico
		new PdfCopertinaGerico().stampa(document, datiStampa, writer);
		
		// 1) Stampa del form di modello
		new PdfModello().stampa(document, datiStampa, writer);
	}

	@Override
	public String getFileName(final ChiavePosizione chiave) {
		return null;
	}
}
