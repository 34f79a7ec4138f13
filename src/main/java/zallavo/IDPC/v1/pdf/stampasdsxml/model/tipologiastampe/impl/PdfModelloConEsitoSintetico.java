/*
 * Prints one study model to a PDF: a cover page, then each form whose income type fits the
 * position key, then an outcome section unless the field values carry the KFCALC key. Each print
 * step builds a fresh helper from the common package, and all helpers write into the same Document
 * and PdfWriter in the order stampa calls them. The file name is "Modello_" followed by the name
 * the parent template builds from the key.
 */
package zallavo.IDPC.v1.pdf.stampasdsxml.model.tipologiastampe.impl;

import com.lowagie.text.Document;
import com.lowagie.text.DocumentException;
import com.lowagie.text.pdf.PdfWriter;

import zallavo.IDPC.v1.pdf.datamodel.ChiavePosizione;
import zallavo.IDPC.v1.pdf.datamodel.ElementoElencoPosizioni;
import zallavo.IDPC.v1.pdf.exception.StampaStudioCompletoException;
import zallavo.IDPC.v1.pdf.stampasdsxml.common.CreatoreStrutture;
import zallavo.IDPC.v1.pdf.stampasdsxml.common.CreatoreStruttureElenco;
import zallavo.IDPC.v1.pdf.stampasdsxml.common.CreatoreStruttureEsito;
import zallavo.IDPC.v1.pdf.stampasdsxml.model.DatiStampa;
import zallavo.IDPC.v2.pdf.stampasdsxml.tipologiastampe.PdfSdsTemplateAbstract;
import zallavo.IDTE.studi.libreria.xml.modello.v1.FormType;
import zallavo.IDTE.studi.libreria.xml.modello.v1.FormsType;

import java.io.IOException;
import java.math.BigInteger;
import java.net.MalformedURLException;
import java.util.List;

@Deprecated
public class PdfModelloConEsitoSintetico extends PdfSdsTemplateAbstract{

	/**
	 * Four relative column widths that add up to 100.
	 */
	public static final float[] LARGHEZZA_COLONNE_QUADRO_1_COLONNA={5,75,10,10};
	@Override
	public void stampa(Document document,DatiStampa datiStampa,PdfWriter writer) throws Exception{
		// The order sets the page order: cover first, then the filled-in forms, then the outcome.
		stampaCopertina(document,datiStampa,writer);
		stampaModelloCompilato(document, datiStampa,writer);
		// Only the presence of the key counts, so a KFCALC entry with any value, even empty,
		// suppresses the outcome section.
		boolean calcolabile=!datiStampa.getValoriCampi().containsKey("KFCALC");
		if(calcolabile)
			stampaEsito(document,datiStampa,writer);
	}
	
	private void stampaModelloCompilato(Document document, DatiStampa datiStampa,PdfWriter writer) throws Exception{	
		stampaIntestazioneConLogoModello(document,datiStampa);
		String tipoRedditoDaChiave=datiStampa.getCampiChiave().getTipoReddito();
		
		FormsType myForms=datiStampa.getForms();	
		// Forms keep the order in which getForm returns them, and any form that fails the
		// income-type check is skipped.
		for(FormType myForm:myForms.getForm()){
			BigInteger tipoRedditoDaForm=myForm.getTipoReddito();
			
			if(isFormCongruenteTipoRedditoChiave(tipoRedditoDaChiave,tipoRedditoDaForm)) {
				stampaForm(document, myForm, datiStampa,writer);
				
			}
		}
		// Starts a new page after the last form, so the outcome section never shares a page with
		// the forms.
		document.newPage();							

	}
	private boolean isFormCongruenteTipoRedditoChiave(String tipoRedditoDaChiave,BigInteger tipoRedditoDaForm) {
		
		// A form with no income type is printed for every key.
		if(tipoRedditoDaForm==null) {
			//modello senza quadri associati a reddito
			return true;
		}
		String tipoRedditoFormStringValue=tipoRedditoDaForm.toString();
		// The comparison is on the decimal text of the BigInteger, so a form value of 1 matches
		// the key "1" but not "01".
		if (tipoRedditoDaChiave.equalsIgnoreCase(tipoRedditoFormStringValue))
			return true;
		return false;
	}
	private void stampaCopertina(Document document,DatiStampa campiEValori,PdfWriter writer) throws MalformedURLException, DocumentException, IOException{
		new CreatoreStrutture().stampaCopertina(campiEValori,document,writer,null);
	}
	private void stampaIntestazioneConLogoModello(Document document,DatiStampa campiEValori) throws DocumentException, MalformedURLException, IOException{

		new CreatoreStrutture().stampaIntestazionePaginaConLogoModello(document,campiEValori);
		
	}
	private void stampaForm(Document document, FormType quadro, DatiStampa datiStampa,PdfWriter writer) throws Exception{
		new CreatoreStrutture().stampaQuadro(document, quadro, datiStampa, writer);
		
	}
	private void stampaEsito(Document document, DatiStampa datiStampa,PdfWriter writer) throws MalformedURLException, DocumentException, IOException{
		new CreatoreStruttureEsito().stampaEsito(document, datiStampa,writer);
		
	}
	public void stampaElenco(Document document,List<ElementoElencoPosizioni> vPosizioni) throws MalformedURLException, DocumentException, IOException, StampaStudioCompletoException{
		new CreatoreStruttureElenco().stampaElenco(document,vPosizioni);
	}
	
	@Override
	public String getFileName(ChiavePosizione chiave) {
		// For example, if creaNomeFile returns "X", the result is "Modello_X".
		StringBuilder sb=new StringBuilder("Modello_");
		sb.append(creaNomeFile(chiave));
		return sb.toString();
	}

}
