package zallavo.IDPC.v1.pdf.stampasdsxml.model;

import com.lowagie.text.Document;
import com.lowagie.text.PageSize;

/**
 * Il documento della stampa di uno studio: A4 verticale.
 */
public class SdsLibro extends Document {

	public SdsLibro() {
		super(PageSize.A4, 30, 30, 30, 40);
	}
}
