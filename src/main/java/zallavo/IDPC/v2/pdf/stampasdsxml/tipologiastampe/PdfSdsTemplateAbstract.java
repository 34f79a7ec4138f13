/*
 * Serves as the base for the PDF sections, combining the table-size and colour constants with the
 * printing contract, and supplying a shared file-name builder.
 */
package zallavo.IDPC.v2.pdf.stampasdsxml.tipologiastampe;

import com.lowagie.text.Document;
import com.lowagie.text.pdf.PdfWriter;

import zallavo.IDPC.v1.pdf.datamodel.ChiavePosizione;
import zallavo.IDPC.v1.pdf.stampasdsxml.common.DimensioniTabelle;
import zallavo.IDPC.v1.pdf.stampasdsxml.common.MyColor;
import zallavo.IDPC.v1.pdf.stampasdsxml.model.DatiStampa;

public abstract class PdfSdsTemplateAbstract implements DimensioniTabelle, MyColor, IPdfDaStampare {
	
	@Override
	public abstract void stampa(Document document, DatiStampa datiStampa, PdfWriter writer) throws Exception;
	
	/**
	 * Joins the key fields; only the fiscal code is trimmed. For example, study S, income type 3,
	 * fiscal code " C ", year A gives "S_tr3_C_A.pdf".
	 */
	public String creaNomeFile(ChiavePosizione chiave) {
		StringBuilder nome = new StringBuilder();
		nome.append(chiave.getCodiceStudio());
		nome.append("_tr");
		nome.append(chiave.getTipoReddito());
		nome.append("_");
		nome.append(chiave.getCodiceFiscale().trim());
		nome.append("_");
		nome.append(chiave.getAnno());
		nome.append(".pdf");
		return nome.toString();
	}
}
