package zallavo.IDPC.v1.pdf.datamodel;

import com.lowagie.text.Document;
import com.lowagie.text.pdf.PdfWriter;

/**
 * Contiene il documento e il writer della stampa: nel contesto GERICO il documento resta aperto
 * perche' il chiamante possa aggiungervi altro e chiuderlo (StampaSdsSvc.close).
 */
public class ScatolaCinese {

	private Document document;
	private PdfWriter writer;

	public ScatolaCinese(Document document, PdfWriter writer) {
		this.document = document;
		this.writer = writer;
	}

	public Document getDocument() {
		return document;
	}
}
