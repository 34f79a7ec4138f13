package zallavo.IDPC.v2.pdf.stampasdsxml.tipologiastampe.impl;

import com.lowagie.text.Document;
import com.lowagie.text.pdf.PdfWriter;

import zallavo.IDPC.v1.pdf.datamodel.ChiavePosizione;
import zallavo.IDPC.v1.pdf.stampasdsxml.common.CreatoreStrutture;
import zallavo.IDPC.v1.pdf.stampasdsxml.model.DatiStampa;
import zallavo.IDPC.v2.pdf.stampasdsxml.tipologiastampe.PdfSdsTemplateAbstract;
import zallavo.IDTE.studi.libreria.xml.modello.v1.FormType;
import zallavo.IDTE.studi.libreria.xml.modello.v1.FormsType;

import java.math.BigInteger;

public class PdfModello extends PdfSdsTemplateAbstract {
	public PdfModello() {
	}

	@Override
	public void stampa(final Document document, final DatiStampa datiStampa, final PdfWriter writer) throws Exception {
		// Stampa dell'intestazione con il logo
		new CreatoreStrutture().stampaIntestazionePaginaConLogoModello(document, datiStampa);
		
		stampaModelloCompilato(document,
				datiStampa,
				writer);
	}

	private void stampaModelloCompilato(final Document document, 
										final DatiStampa datiStampa,
										final PdfWriter writer) throws Exception {
		// Kept as text and compared with each form's number as text, ignoring case.
		String tipoRedditoDaChiave = datiStampa.getCampiChiave().getTipoReddito();
		FormsType myForms = datiStampa.getForms();
		
		//all'interno di ogni form ci sono i quadri
		for (FormType myForm : myForms.getForm()) {
			BigInteger tipoRedditoDaForm = myForm.getTipoReddito();
			
			
			//Guardo se il tipo reddito che figura all'interno della tagChiave(Quella che indica il nome del file pdf)
			//sia equivalente al valore del tag tipoReddito
			if(isFormCongruenteTipoRedditoChiave(tipoRedditoDaChiave, tipoRedditoDaForm)) {
				// Only forms whose tipoReddito matches the key, or that carry none, are printed,
				// each with a new CreatoreStrutture.
				new CreatoreStrutture().stampaQuadro(document,
						myForm,
						datiStampa,
						writer);
			}
		}
		
		// Ends the model on its own page, so whatever is printed next into the same document
		// starts on a new page.
		document.newPage();
	}

	
	/**
	 * @return true:  se il tag Form non contiene nulla, oppure contiene lo stesso numero all'interno del nome del file pdf(tag chiave).
	 * 		   false: altrimenti
	 */
	private boolean isFormCongruenteTipoRedditoChiave(final String tipoRedditoDaChiave, 
													  final BigInteger tipoRedditoDaForm) {
		// A form with no tipoReddito applies to every income type and is always printed.
		if(tipoRedditoDaForm == null) {
			return true;
		}
		
		// Compared as text: key "1" matches form 1, but "01" does not, since BigInteger prints no
		// leading zeros. A null key throws here.
		String tipoRedditoFormStringValue = tipoRedditoDaForm.toString();
		if(tipoRedditoDaChiave.equalsIgnoreCase(tipoRedditoFormStringValue) == true) {
			return true;
		} else return false;
	}

	@Override
	public String getFileName(final ChiavePosizione chiave) {
		// The prefix sets model files apart, e.g. study AB12, type 1, year 2013 gives
		// modello_AB12_tr1_<codice fiscale>_2013.pdf.
		return "modello_".concat(super.creaNomeFile(chiave));
	}
}
