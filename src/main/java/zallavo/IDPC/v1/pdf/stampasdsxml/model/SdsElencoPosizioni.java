package zallavo.IDPC.v1.pdf.stampasdsxml.model;

import com.lowagie.text.Document;
import com.lowagie.text.PageSize;

/**
 * Il documento della stampa dell'elenco delle posizioni: A4 verticale.
 */
public class SdsElencoPosizioni extends Document {

	public SdsElencoPosizioni() {
		super(PageSize.A4, 30, 30, 30, 40);
	}
}
