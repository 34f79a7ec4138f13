/*
 * Tests the reading of a records file and the building of print fields. A file of fixed-width S, T
 * and X records is turned into one field map per position. Values from all three record kinds are
 * merged into that map. A separate test checks how the print-preparation service splits a name
 * into surname and first name, or keeps it whole as a company name, depending on the shape of the
 * fiscal code.
 */
package zallavo.IDPC.v1.pdf.svc;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTimeoutPreemptively;

import zallavo.IDPC.v1.pdf.datamodel.BeanColloquioCICS;
import zallavo.IDPC.v1.pdf.datamodel.StudioDaStampare;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class GestoreFornituraRecordsSvcTest {

	/**
	 * JUnit creates this directory for each test and removes it afterwards, so written files never
	 * leak between tests.
	 */
	@TempDir
	File cartella;

	@Test
	void valoriDaiRecordSTeX() throws Exception {
		// The path is relative to the working directory, so the test must run from the project
		// root; the sample file holds four positions.
		List<StudioDaStampare> studi = new GestoreFornituraRecordsSvc("esempi/fornitura.txt").getListaDatiRicavatiDaFornitura();
		assertEquals(4, studi.size());

		Map<String, String> posizione = studi.get(0).getPosizione();
		assertEquals("RSSMRA70A01F205X", posizione.get("CodiceFiscale"));
		assertEquals("TG99U", posizione.get("Y03801"));
		assertEquals("00000150000", posizione.get("Y02201"));
		assertEquals("-", posizione.get("Y00301"));
		//	record T: coppie codice/valore, anche dal secondo record
		assertEquals("00000045000", posizione.get("A00201"));
		assertEquals("F205", posizione.get("Y03501"));
		assertEquals("00000100000", posizione.get("KP0001"));
		//	anagrafica specifica 2012 di TG99U: byte 225-228 e 229
		assertEquals("0002", posizione.get("Y00601"));
		assertEquals("1", posizione.get("Y00701"));
		//	record X: le note
		assertEquals("Attivita avviata a marzo nel centro storico", posizione.get("H00101"));

		//	posizione senza record X
		assertFalse(studi.get(3).getPosizione().containsKey("H00101"));
		assertEquals("WG68U", studi.get(3).getPosizione().get("Y03801"));
	}

	@Test
	void anagraficaSpecifica2013() throws Exception {
		// The format pads the record with spaces to 1900 characters, so every replace below writes
		// at a fixed 0-based offset without changing the length.
		StringBuilder recordS = new StringBuilder(String.format("%-1900s", "S" + "VRDLGU75B12D612K"));
		// These 14 characters overwrite indices 89 to 102.
		recordS.replace(89, 103, "4711102013" + "0101");
		recordS.replace(224, 225, "3");
		// The study code goes at indices 1763 to 1767.
		recordS.replace(1763, 1768, "VG34U");
		File fornitura = new File(cartella, "fornitura.txt");
		//	il record di coda si salta
		Files.write(fornitura.toPath(), Arrays.asList(recordS.toString(), "Z"));

		// The constructor runs in a separate thread, and the test fails if reading the file takes
		// more than ten seconds rather than blocking the whole run.
		Map<String, String> posizione = assertTimeoutPreemptively(Duration.ofSeconds(10),
				() -> new GestoreFornituraRecordsSvc(fornitura.getPath())).getListaDatiRicavatiDaFornitura().get(0).getPosizione();
		assertEquals("3", posizione.get("Y00601"));
		// The name area is left as spaces, and the expected result is the placeholder dash.
		assertEquals("-", posizione.get("Denominazione"));
	}

	@Test
	void nominativoTagliatoSecondoIlCodiceFiscale() {
		Map<String, String> anagrafico = new HashMap<String, String>();
		anagrafico.put("Y03501", "H501");
		Map<String, String> quadri = new HashMap<String, String>();
		quadri.put("Y03501", "F205");
		PreparazioneDatiStampaSvc preparazione = new PreparazioneDatiStampaSvc();

		// The surname fills the first 30 characters and the first name follows, which is the split
		// expected for a 16-character fiscal code.
		BeanColloquioCICS persona = new BeanColloquioCICS("TG99U", "VRDLGU75B12D612K", "561011", "01", "2012", "01", "01",
				String.format("%-30s%s", "VERDI", "LUIGI"), "Note", anagrafico, quadri);
		Map<String, String> valori = preparazione.creaHashCampiDaBeanColloquioCics(persona);
		assertEquals("VERDI", valori.get("Cognome"));
		assertEquals("LUIGI", valori.get("Nome"));
		assertEquals("-", valori.get("Denominazione"));
		assertEquals("Note", valori.get("H00101"));
		//	i quadri prevalgono sull'anagrafico
		assertEquals("F205", valori.get("Y03501"));

		// With an 11-digit fiscal code, the whole string is expected as Denominazione and both
		// person fields become a dash.
		BeanColloquioCICS societa = new BeanColloquioCICS("VD01U", "05566778899", "471110", "01", "2013", "01", "01",
				"GAMMA MARKET SRL", "", anagrafico, quadri);
		valori = preparazione.creaHashCampiDaBeanColloquioCics(societa);
		assertEquals("GAMMA MARKET SRL", valori.get("Denominazione"));
		assertEquals("-", valori.get("Cognome"));
		assertEquals("-", valori.get("Nome"));
	}
}
