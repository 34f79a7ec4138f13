/*
 * Prints the list of positions by passing the document and list to CreatoreStruttureElenco. The
 * interface print method writes nothing, so this output comes only from stampaElenco, and no file
 * name is produced.
 */
package zallavo.IDPC.v2.pdf.stampasdsxml.tipologiastampe.impl;

import com.lowagie.text.Document;
import com.lowagie.text.DocumentException;
import com.lowagie.text.pdf.PdfWriter;

import zallavo.IDPC.v1.pdf.datamodel.ChiavePosizione;
import zallavo.IDPC.v1.pdf.datamodel.ElementoElencoPosizioni;
import zallavo.IDPC.v1.pdf.exception.StampaStudioCompletoException;
import zallavo.IDPC.v1.pdf.stampasdsxml.common.CreatoreStruttureElenco;
import zallavo.IDPC.v1.pdf.stampasdsxml.model.DatiStampa;
import zallavo.IDPC.v2.pdf.stampasdsxml.tipologiastampe.PdfSdsTemplateAbstract;

import java.io.IOException;
import java.net.MalformedURLException;
import java.util.List;

public class PdfFunzionalitaElenco extends PdfSdsTemplateAbstract {
	public PdfFunzionalitaElenco() {
		super();
	}

	@Override
	public String getFileName(final ChiavePosizione chiave) {
		return null;
	}

	/**
	 * Each entry of vPosizioni goes to the list builder as given. Any failure from the URL, the
	 * document, I/O or the full-study print reaches the caller unchanged.
	 */
	public void stampaElenco(final Document document, final List<ElementoElencoPosizioni> vPosizioni)
			throws MalformedURLException, DocumentException, IOException, StampaStudioCompletoException {
		new CreatoreStruttureElenco().stampaElenco(document, vPosizioni);
	}

	/**
	 * Adds nothing to the document, so printing this section through the interface method leaves
	 * the document unchanged.
	 */
	@Override
	public void stampa(final Document document, final DatiStampa datiStampa, final PdfWriter writer) throws Exception {
		
	}
}
