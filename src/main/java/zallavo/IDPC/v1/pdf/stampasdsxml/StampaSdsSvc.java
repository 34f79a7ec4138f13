package zallavo.IDPC.v1.pdf.stampasdsxml;

import com.lowagie.text.Document;
import com.lowagie.text.pdf.PdfWriter;

import zallavo.IDPC.v1.pdf.datamodel.ChiavePosizione;
import zallavo.IDPC.v1.pdf.datamodel.ElementoElencoPosizioni;
import zallavo.IDPC.v1.pdf.datamodel.ScatolaCinese;
import zallavo.IDPC.v1.pdf.risorse.xml.GestoreCampiCrisi2012;
import zallavo.IDPC.v1.pdf.risorse.xml.GestoreRuntimeColspanCombox;
import zallavo.IDPC.v1.pdf.risorse.xml.ReaderXML;
import zallavo.IDPC.v1.pdf.stampasdsxml.event.OnEndPageEventHandler;
import zallavo.IDPC.v1.pdf.stampasdsxml.model.Contesto;
import zallavo.IDPC.v1.pdf.stampasdsxml.model.DatiStampa;
import zallavo.IDPC.v1.pdf.stampasdsxml.model.SdsElencoPosizioni;
import zallavo.IDPC.v1.pdf.stampasdsxml.model.SdsLibro;
import zallavo.IDPC.v2.pdf.stampasdsxml.tipologiastampe.IPdfDaStampare;
import zallavo.IDPC.v2.pdf.stampasdsxml.tipologiastampe.impl.PdfFunzionalitaElenco;
import zallavo.IDTE.studi.libreria.xml.modello.v1.ModelloType;

import java.io.OutputStream;
import java.util.List;
import java.util.Map;

public class StampaSdsSvc {

	private Contesto contesto;
	
	
	
	/*
	 * Impostare a true questo flag per ottenere una stampa del bordo del foglio.
	 */
	public static boolean stampaBordo  = false;
	
	/**
	 * Static, so setting it switches timing output on stdout for every instance.
	 */
	public static boolean timestamp				 = false;			//	si stampa il tempo di stampa.
	
	public StampaSdsSvc(Contesto contesto) {
		this.contesto = contesto;
	}
	

	@Deprecated
	public ScatolaCinese stampaStudioCompleto(OutputStream os, ChiavePosizione chiaveStudio_P, Map<String, String> hashcampi_P, IPdfDaStampare tipologiaStampaRichiesta) throws Exception {
		long lt = System.currentTimeMillis();
		
		String codiceStudio = chiaveStudio_P.getCodiceStudio();
		String anno					= chiaveStudio_P.getAnno();
		
		// 1) Prepara il PDF, per scriverci dentro. 
		SdsLibro sdsLibro 	= new SdsLibro();
		PdfWriter writer 		= PdfWriter.getInstance(sdsLibro, os);
		
		// 2) Invoco il costruttore della classe che gestisce gli eventi in uscita da una pagina.
		writer.setPageEvent(new OnEndPageEventHandler(sdsLibro));

		writer.setTagged();
		writer.setLinearPageMode();
		
		writer.createXmpMetadata();

		writer.setUserProperties(true);
		// 3) Recupera il dizionario info del documento.
		writer.getInfo();
		sdsLibro.open();
			
		//	Si procede con la lettura del modello XML.
		ReaderXML readerXML = new ReaderXML();
		ModelloType modelloXml = readerXML.getModelloType(codiceStudio, anno);
		
		// Per il 2012 si usa il modello modificato per i campi crisi.
		if (anno.equalsIgnoreCase("2012")) {
			// For 2012 the model read above is thrown away and replaced as a whole.
			GestoreCampiCrisi2012 gestoreCampiCrisi2012 = new GestoreCampiCrisi2012(codiceStudio);
			modelloXml = gestoreCampiCrisi2012.getModelloTypeModificato();
		}
		
		//	Separo i dati di stampa dal modello XML del MIRA.
		DatiStampa datiDaStampare = new DatiStampa(modelloXml, hashcampi_P, chiaveStudio_P, this.getContesto());
		
		//	4) Prepara il PDF ad avere una bordatura in base all'altezza/spessore dei campi.
		ScatolaCinese  scatolaCinese	= new ScatolaCinese(sdsLibro, writer);

		tipologiaStampaRichiesta.stampa(sdsLibro, datiDaStampare, writer);
		
		if (timestamp)
			System.out.println("Stampa con lettura da xml eseguita in "+((System.currentTimeMillis()-lt)/1000.0)+" secondi");
		
		//	5) Chiude la stampa e il libro. Questa chiamata viene fatta solo se stiamo lavorando in ambiente WEB.
		if (this.getContesto().isAmbienteWeb()) {
			this.close(sdsLibro);
		}
		
		return scatolaCinese;
	}
	
	
	/**
	 * Closing the document finalizes the PDF in the stream; callers outside the web context must
	 * call this themselves.
	 */
	public void close(Document document) {
		document.close();
	}
	
	/**
	 * Unlike getPdf, this always closes the document, whatever the context.
	 */
	public void stampaElenco(OutputStream os, List<ElementoElencoPosizioni> listPosizioni) throws Exception {
		long lt = System.currentTimeMillis();
		
		//	Crea il bean responsabile della stampa.
		SdsElencoPosizioni dsElenco 	= new SdsElencoPosizioni();
		PdfWriter writer 							= PdfWriter.getInstance(dsElenco, os);
		writer.setPageEvent(new OnEndPageEventHandler(dsElenco));
		
		dsElenco.open();
		
		PdfFunzionalitaElenco elencoPdf = new PdfFunzionalitaElenco();
		elencoPdf.stampaElenco(dsElenco, listPosizioni);
		
		//	Chiude la stampa e il libro.
		dsElenco.close();
		
		if (timestamp)
			System.out.println("Stampa elenco eseguita in "+((System.currentTimeMillis()-lt)/1000.0)+" secondi");
	}	

	public ScatolaCinese getPdf(OutputStream os, ChiavePosizione chiaveStudio_P, Map<String, String> hashcampi_P, IPdfDaStampare pdfSdsTemplate) throws Exception {
		return creaPdfDelTipoRichiesto(os, chiaveStudio_P, hashcampi_P, pdfSdsTemplate);
	}

	private ScatolaCinese creaPdfDelTipoRichiesto(OutputStream os, ChiavePosizione chiaveStudio_P, Map<String, String> hashcampi_P, IPdfDaStampare pdfSdsTemplate) throws Exception {
		long lt = System.currentTimeMillis();
		
		String codiceStudio = chiaveStudio_P.getCodiceStudio();
		String anno					= chiaveStudio_P.getAnno();
		
		// The year must be numeric; a bad value throws here, before the writer is attached to the
		// stream.
		int chiaveAnno = Integer.parseInt(anno);
		
		// 1) Prepara il PDF, per scriverci dentro. 
		SdsLibro sdsLibro 	= new SdsLibro();
		PdfWriter writer 		= PdfWriter.getInstance(sdsLibro, os);
		
		// 2) Invoco il costruttore della classe che gestisce gli eventi in uscita da una pagina.
		writer.setPageEvent(new OnEndPageEventHandler(sdsLibro));

		// Tagging, page mode and XMP metadata are set before open, which iText requires for these
		// settings.
		writer.setTagged();
		writer.setLinearPageMode();
		
		writer.createXmpMetadata();

		writer.setUserProperties(true);
		// 3) Recupera il dizionario info del documento.
		writer.getInfo();
		sdsLibro.open();
			
		//	Si procede con la lettura del modello XML.
		ReaderXML readerXML = new ReaderXML();
		ModelloType modelloXml = readerXML.getModelloType(codiceStudio, anno);
		
		// Per il 2012 si usa il modello modificato per i campi crisi.
		if (anno.equalsIgnoreCase("2012")) {
			GestoreCampiCrisi2012 gestoreCampiCrisi2012 = new GestoreCampiCrisi2012(codiceStudio);
			modelloXml = gestoreCampiCrisi2012.getModelloTypeModificato();
		}
		
		// Dal 2014 il modello viene adattato a runtime per colspan e combobox.
		if (chiaveAnno >= 2014) {
		  GestoreRuntimeColspanCombox gestoreModificaColspan = new GestoreRuntimeColspanCombox(modelloXml);
		  modelloXml = gestoreModificaColspan.getModelloXmlModificato();
		}
		
		//	Separo i dati di stampa dal modello XML del MIRA.
		DatiStampa datiDaStampare = new DatiStampa(modelloXml, hashcampi_P, chiaveStudio_P, this.getContesto());
		
		//	4) Prepara il PDF ad avere una bordatura in base all'altezza/spessore dei campi.
		ScatolaCinese  scatolaCinese	= new ScatolaCinese(sdsLibro, writer);
		
		
		pdfSdsTemplate.stampa(sdsLibro, datiDaStampare, writer);
		
		if (timestamp)
			System.out.println("Stampa con lettura da xml eseguita in "+((System.currentTimeMillis()-lt)/1000.0)+" secondi");
		
		//	5) Chiude la stampa e il libro. Questa chiamata viene fatta solo se stiamo lavorando in ambiente WEB.
		if (this.getContesto().isAmbienteWeb()) {
			this.close(sdsLibro);
		}
		
		return scatolaCinese;
	}
	
	private Contesto getContesto() {
		return this.contesto;
	}


}
