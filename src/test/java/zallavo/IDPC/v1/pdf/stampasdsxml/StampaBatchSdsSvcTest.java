/*
 * Runs the batch entry point on the sample supply file and reads back the PDFs it writes in the
 * "output" folder, one per position. Each file is named fiscal code_study_number_year.pdf. The
 * test checks personal data, combobox descriptions, municipality and province, notes and crisis
 * fields.
 */
package zallavo.IDPC.v1.pdf.stampasdsxml;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import zallavo.IDPC.v1.pdf.TestoPdf;

import java.io.File;
import java.nio.file.Files;

import org.junit.jupiter.api.Test;

class StampaBatchSdsSvcTest {

	/**
	 * Relies on the main call in the test having already written the file.
	 */
	private String testo(String nomeFile) throws Exception {
		return TestoPdf.estrai(Files.readAllBytes(new File("output", nomeFile).toPath()));
	}

	@Test
	void stampaInOutputUnPdfPerPosizioneDellaFornitura() throws Exception {
		StampaBatchSdsSvc.main(new String[] { "esempi/fornitura.txt" });

		String testo = testo("RSSMRA70A01F205X_TG99U_01_2012.pdf");
		assertTrue(testo.contains("Cognome ROSSI"));
		assertTrue(testo.contains("Y03801 TG99U"));
		assertTrue(testo.contains("Versione Gerico 2012"));
		assertTrue(testo.contains("Y022 Ricavi dichiarati 150000"));
		// A combobox value prints as its code followed by its description.
		assertTrue(testo.contains("Y019 Inizio o cessazione dell'attivit\u00e0 nel periodo d'imposta 1 Inizio attivit\u00e0"));
		assertTrue(testo.contains("2 Esercizio ambulante"));
		assertTrue(testo.contains("F205 MILANO"));
		assertTrue(testo.contains("Provincia MI"));
		assertTrue(testo.contains("Attivit\u00e0 stagionale X"));
		assertTrue(testo.contains("Attivita avviata a marzo nel centro storico"));
		assertTrue(testo.contains("X03 Ricavi e compensi del periodo d'imposta precedente 180000 150000"));
		assertTrue(testo.contains("X04 Riduzione dei ricavi (percentuale) 16,67"));

		//	quadri del solo tipo reddito della posizione
		testo = testo("01234567890_VD01U_01_2013.pdf");
		assertTrue(testo.contains("Denominazione ALFA SUPERMERCATI SRL"));
		assertTrue(testo.contains("2 Catena"));
		// The VD01U position must not print quadro G, because only the quadri for the position's
		// income type are printed.
		assertFalse(testo.contains("QUADRO G"));

		assertTrue(testo("BNCNNA80A41L219Y_WG44U_01_2014.pdf").contains("1 Privati"));
		assertTrue(testo("09876543210_WG68U_01_2015.pdf").contains("3 Enti pubblici"));
	}
}
