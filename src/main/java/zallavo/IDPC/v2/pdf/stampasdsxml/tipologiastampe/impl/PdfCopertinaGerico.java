/*
 * Builds a cover page that adds the Gerico version row to the key-data table, taking the value
 * from the print data's key fields.
 */
package zallavo.IDPC.v2.pdf.stampasdsxml.tipologiastampe.impl;

import com.lowagie.text.pdf.PdfPTable;

import zallavo.IDPC.v1.pdf.stampasdsxml.common.CLASSI_STILE;
import zallavo.IDPC.v1.pdf.stampasdsxml.common.CreatoreCelle;
import zallavo.IDPC.v1.pdf.stampasdsxml.model.DatiStampa;

public class PdfCopertinaGerico extends PdfCopertina {

	@Override
	public void aggiungiParteSpecifica(final DatiStampa datiStampa, final PdfPTable tabellaDatiChiave) {
		CreatoreCelle creatoreCelle = new CreatoreCelle();
		String versioneGerico = datiStampa.getCampiChiave().getVersioneGerico();
		// The label is added before the value, so the two fill consecutive cells of the table in
		// that order.
		creatoreCelle.aggiungiCella(tabellaDatiChiave,
								  	CLASSI_STILE.CLASSE_CELLA_COPERTINA,
								  	"Versione Gerico" );
		creatoreCelle.aggiungiCella(tabellaDatiChiave,
								  	CLASSI_STILE.CLASSE_CELLA_COPERTINA,
								  	versioneGerico);
	}
}
