/*
 * Exercises StampaSdsSvc end to end on the sample supply file and on a CICS bean. Each printed PDF
 * is converted to text with TestoPdf, and the test looks for expected phrases. It covers the
 * outcome section, its omission for a position that cannot be computed, and the list of positions
 * with its empty-list error. It also covers the GERICO flow, where the document stays open for the
 * caller to extend and close, and the deprecated stampaStudioCompleto.
 */
package zallavo.IDPC.v1.pdf.stampasdsxml;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.lowagie.text.Paragraph;

import zallavo.IDPC.v1.pdf.TestoPdf;
import zallavo.IDPC.v1.pdf.datamodel.BeanColloquioCICS;
import zallavo.IDPC.v1.pdf.datamodel.ChiavePosizione;
import zallavo.IDPC.v1.pdf.datamodel.ElementoElencoPosizioni;
import zallavo.IDPC.v1.pdf.datamodel.ScatolaCinese;
import zallavo.IDPC.v1.pdf.datamodel.StudioDaStampare;
import zallavo.IDPC.v1.pdf.exception.StampaStudioCompletoException;
import zallavo.IDPC.v1.pdf.stampasdsxml.model.Contesto;
import zallavo.IDPC.v1.pdf.stampasdsxml.model.NomeClasseEstrattore;
import zallavo.IDPC.v1.pdf.stampasdsxml.model.TipoApplicazioneChiamante;
import zallavo.IDPC.v1.pdf.stampasdsxml.model.tipologiastampe.impl.PdfModelloConEsitoSintetico;
import zallavo.IDPC.v1.pdf.svc.GestoreFornituraRecordsSvc;
import zallavo.IDPC.v1.pdf.svc.PreparazioneDatiStampaSvc;
import zallavo.IDPC.v2.pdf.stampasdsxml.tipologiastampe.impl.PdfGericoModello;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.junit.jupiter.api.Test;

class StampaSdsSvcTest {

	/**
	 * The context combines the caller's application type with the name of the value-extractor
	 * class, here InterpreteValore.
	 */
	private StampaSdsSvc servizio(TipoApplicazioneChiamante tipo) {
		return new StampaSdsSvc(new Contesto(tipo.getTipoApplicazione(), NomeClasseEstrattore.INTERPRETE_VALORE.getClassName()));
	}

	/*
	 * Stampa una posizione della fornitura di esempio con i valori aggiunti: con getPdf e l'esito,
	 * oppure con la stampaStudioCompleto deprecata.
	 */
	@SuppressWarnings("deprecation")
	private String stampa(int indice, Map<String, String> valoriAggiunti, boolean deprecata) throws Exception {
		// The index selects a position in the order the supply file lists them: 0 is TG99U 2012
		// and 1 is VD01U 2013.
		StudioDaStampare studio = new GestoreFornituraRecordsSvc("esempi/fornitura.txt").getListaDatiRicavatiDaFornitura().get(indice);
		ChiavePosizione chiave = new PreparazioneDatiStampaSvc().creaChiavePosizione(studio.getContenitoreRecordsInput());
		// The added values are merged into the position after the key is built, so they can
		// replace supply values such as KFCALC.
		studio.getPosizione().putAll(valoriAggiunti);
		ByteArrayOutputStream os = new ByteArrayOutputStream();
		// Both paths write into the same in-memory stream; the two paths differ only in the
		// service method and the print type.
		if (deprecata)
			servizio(TipoApplicazioneChiamante.WEB).stampaStudioCompleto(os, chiave, studio.getPosizione(), new PdfGericoModello());
		else
			servizio(TipoApplicazioneChiamante.WEB).getPdf(os, chiave, studio.getPosizione(), new PdfModelloConEsitoSintetico());
		return TestoPdf.estrai(os.toByteArray());
	}

	@Test
	void esitoConIValoriDellaPosizione() throws Exception {
		String testo = stampa(0, new HashMap<String, String>(), false);
		// The adjustment row appears twice, once for declared data and once for recalculated data.
		assertTrue(testo.contains("Maggior ricavo ai fini dell'adeguamento 10000.0"));
		assertTrue(testo.contains("Maggior ricavo ai fini dell'adeguamento 5000.0"));
		assertTrue(testo.contains("Durata delle scorte dichiarati 12.5 10.0 20.0 Coerente"));
		assertTrue(testo.contains("ricalcolati 22.5 10.0 20.0 Non coerente"));
		assertTrue(testo.contains("Esito coerenza: Coerente"));
		// Declared normality prints zeros and "Non normale / non calcolabile", while the
		// recalculated row beneath it is "Normale".
		assertTrue(testo.contains("dichiarati 0 0 0 5.0 1200.0 Non normale / non calcolabile"));
		assertTrue(testo.contains("ricalcolati 3.0 0.0 4.0 5.0 0 Normale"));
		assertTrue(testo.contains("KP0001 Bar con servizio al banco 1.00000"));
		assertTrue(testo.contains("WP0002 Bar con servizio ai tavoli 1.00000"));
		assertTrue(testo.contains("Correttivo congiunturale individuale"));
		assertFalse(testo.contains("Correttivo congiunturale di settore"));
	}

	@Test
	void senzaEsitoSeLaPosizioneNonECalcolabile() throws Exception {
		// With KFCALC set to "1", the model pages still print but the whole outcome section is
		// left out.
		String testo = stampa(0, Collections.singletonMap("KFCALC", "1"), false);
		assertTrue(testo.contains("X03 Ricavi e compensi del periodo d'imposta precedente 180000 150000"));
		assertFalse(testo.contains("Esito dell'applicazione"));
	}

	@Test
	void elencoDellePosizioni() throws Exception {
		ByteArrayOutputStream os = new ByteArrayOutputStream();
		servizio(TipoApplicazioneChiamante.WEB).stampaElenco(os, Arrays.asList(
				new ElementoElencoPosizioni("RSSMRA70A01F205X", "ROSSI MARIO", "TG99U", "2012", "01"),
				new ElementoElencoPosizioni("01234567890", "ALFA SUPERMERCATI SRL", "VD01U", "2013", "01"),
				new ElementoElencoPosizioni("09876543210", "BETA TRASPORTI SPA", "WG68U", "2015", "02")));
		String testo = TestoPdf.estrai(os.toByteArray());
		assertTrue(testo.contains("Elenco delle posizioni"));
		assertTrue(testo.contains("Codice fiscale Nominativo Codice studio Anno Progressivo"));
		assertTrue(testo.contains("01234567890 ALFA SUPERMERCATI SRL VD01U 2013 01"));
		assertTrue(testo.contains("09876543210 BETA TRASPORTI SPA WG68U 2015 02"));
		// The list ends with the number of positions and a page footer.
		assertTrue(testo.contains("Numero di posizioni: 3"));
		assertTrue(testo.contains("Pagina 1"));
	}

	@Test
	void elencoVuoto() {
		// An empty list is refused with an exception whose message mentions "nessuna posizione".
		StampaStudioCompletoException e = assertThrows(StampaStudioCompletoException.class,
				() -> servizio(TipoApplicazioneChiamante.WEB).stampaElenco(new ByteArrayOutputStream(), new ArrayList<ElementoElencoPosizioni>()));
		assertTrue(e.getMessage().contains("nessuna posizione"));
	}

	@Test
	void chiamanteGericoCompletaEChiudeIlDocumento() throws Exception {
		Map<String, String> anagrafico = new HashMap<String, String>();
		anagrafico.put("Y03501", "H501");
		Map<String, String> quadri = new HashMap<String, String>();
		quadri.put("A00201", "38000");
		quadri.put("KC001D", "1480");
		// Surname and first name are packed into one string, with the surname left-justified in 30
		// characters. The printout must show them on separate Cognome and Nome lines.
		BeanColloquioCICS bean = new BeanColloquioCICS("TG99U", "VRDLGU75B12D612K", "561011", "01", "2012", "01", "01",
				String.format("%-30s%s", "VERDI", "LUIGI"), "Apertura ad aprile", anagrafico, quadri);
		PreparazioneDatiStampaSvc preparazione = new PreparazioneDatiStampaSvc();
		StampaSdsSvc servizio = servizio(TipoApplicazioneChiamante.GERICO);

		ByteArrayOutputStream os = new ByteArrayOutputStream();
		// With the GERICO context getPdf returns a ScatolaCinese whose document is still open.
		ScatolaCinese scatola = servizio.getPdf(os, preparazione.creaChiavePosizione(bean, "PROT01"),
				preparazione.creaHashCampiDaBeanColloquioCics(bean), new PdfModelloConEsitoSintetico());
		assertTrue(scatola.getDocument().isOpen());
		// The caller adds its own content before closing. The text is read only after close, so
		// the added paragraph must appear in the PDF.
		scatola.getDocument().add(new Paragraph("Aggiunto dal chiamante"));
		servizio.close(scatola.getDocument());

		String testo = TestoPdf.estrai(os.toByteArray());
		assertTrue(testo.contains("Cognome VERDI\nNome LUIGI"));
		assertTrue(testo.contains("Apertura ad aprile"));
		// The Y03501 municipality code H501 is printed with its name, ROMA.
		assertTrue(testo.contains("H501 ROMA"));
		// KC001D "1480" prints as 14.8, as 1250 prints as 12.5 in EsitoTest.
		assertTrue(testo.contains("Durata delle scorte dichiarati 14.8"));
		assertTrue(testo.contains("Aggiunto dal chiamante"));
	}

	@Test
	void stampaStudioCompletoDeprecata() throws Exception {
		// The deprecated entry point with PdfGericoModello prints position 1 with its study title
		// and combobox description.
		String testo = stampa(1, new HashMap<String, String>(), true);
		assertTrue(testo.contains("Studio di settore VD01U - modello 2013"));
		assertTrue(testo.contains("1 Grande distribuzione"));
	}
}
