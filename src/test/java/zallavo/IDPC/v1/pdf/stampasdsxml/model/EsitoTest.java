/*
 * Unit tests for outcome data. They check the verdict text of a single index, the declared and
 * recalculated ("W") indices and clusters built from raw values, the adjustment with a storno, and
 * the correctives CrisiSvc returns per study and tax year.
 */
package zallavo.IDPC.v1.pdf.stampasdsxml.model;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import zallavo.IDPC.v1.pdf.datamodel.ChiavePosizione;
import zallavo.IDPC.v1.pdf.datamodel.FakeIndiceGerico;
import zallavo.IDPC.v1.pdf.datamodel.InfoCrisiBean;
import zallavo.IDPC.v1.pdf.datamodel.TIPO_DATO_ANALIZZATO;
import zallavo.IDPC.v1.pdf.risorse.xml.ReaderXML;
import zallavo.IDPC.v1.pdf.stampasdsxml.model.InformazioniDaEsito.ValoriAdeguamentoBean;
import zallavo.IDPC.v1.pdf.svc.CrisiSvc;

import java.util.HashMap;
import java.util.Map;

import org.junit.jupiter.api.Test;

class EsitoTest {

	@Test
	void esitoDegliIndiciDiCoerenzaAnomaliaENormalita() {
		//	codice, calcolabile, indeterminato, coerente, esito atteso
		Object[][] casi = {
				{ "KC001", true, false, true, "Coerente" },
				{ "KC001", true, false, false, "Non coerente" },
				{ "WC001", false, true, true, "Coerente / indeterminato" },
				{ "KC001", false, true, false, "Non coerente / indeterminato" },
				{ "KC001", false, false, false, "Non coerente / non calcolabile" },
				{ "KE001", false, false, false, "Non coerente" },
				{ "KN001", true, false, true, "Normale" },
				{ "KN001", false, true, false, "Non normale / indeterminato" },
				{ "WN001", false, false, true, "Normale / non calcolabile" } };
		for (Object[] caso : casi) {
			// A new index per case, so flags from an earlier case cannot carry over.
			FakeIndiceGerico indice = new FakeIndiceGerico(TIPO_DATO_ANALIZZATO.dichiarato);
			indice.setCodiceIndice((String) caso[0]);
			indice.setCalcolabile((Boolean) caso[1]);
			indice.setIndeterminato((Boolean) caso[2]);
			indice.setCoerente((Boolean) caso[3]);
			indice.setEsitoCalcoloIndice();
			assertEquals(caso[4], indice.getEsitoCalcoloIndice());
		}
	}

	@Test
	void indiciRicalcolatiEClusterDaiCampiW() throws Exception {
		// KC001C "+" with KC001D "1250" yields "+12.5"; WC001D "2250" yields the recalculated
		// "22.5" and WC001T "3000" yields RF "30.0".
		Map<String, String> valori = new HashMap<String, String>();
		valori.put("KC001C", "+");
		valori.put("KC001D", "1250");
		valori.put("KC001L", "00000000000");
		valori.put("WC001A", "1");
		valori.put("WC001D", "2250");
		valori.put("WC001T", "3000");
		valori.put("KN001A", "2");
		valori.put("KN001B", "1");
		valori.put("KP0001", "00000040000");
		valori.put("KP0002", "000000");
		valori.put("WP0002", "00000100000");
		InformazioniDaEsito esito = new InformazioniDaEsito(new ReaderXML().getModelloType("TG99U", "2012"), valori,
				new ChiavePosizione("TG99U", "RSSMRA70A01F205X", "561011", "01", "2012", "01", "01"));

		FakeIndiceGerico coerenza = esito.getIndicatoriCoerenzaList().get(0);
		assertEquals("+12.5", coerenza.getValoreCalcolato());
		// Setting the flag on the declared coherence index still leaves it false for these values.
		coerenza.setMaggiorRicavoPresente();
		assertFalse(coerenza.isMaggiorRicavoPresente());
		assertFalse(coerenza.isIndiceConRf());
		FakeIndiceGerico ricalcolato = coerenza.getStessoIndiceRicalcolato();
		assertEquals("WC001", ricalcolato.getCodiceIndice());
		assertEquals("22.5", ricalcolato.getValoreCalcolato());
		assertEquals("Coerente / non calcolabile", ricalcolato.getEsitoCalcoloIndice());
		assertEquals("30.0", ricalcolato.getValoreCalcolatoRF());
		// Only the recalculated index has RF data, so only its row would get the extra RF row in
		// the printout.
		assertTrue(ricalcolato.isIndiceConRf());
		assertTrue(esito.isCoerente());
		assertFalse(esito.isNormale());
		assertEquals("Non normale / indeterminato", esito.getIndicatoriNormalitaList().get(0).getEsitoCalcoloIndice());

		//	probabilita': si scartano i primi 5 caratteri e si inserisce il punto dopo la prima cifra; zero non si elenca
		assertEquals(1, esito.getElencoProbabilitaAppartenenzaCluster().size());
		// Worked case: KP0001 "00000040000" drops "00000" to leave "040000", and the dot after the
		// first digit gives "0.40000". KP0002 is zero, so the list has one entry.
		assertEquals("0.40000", esito.getElencoProbabilitaAppartenenzaCluster().get(0).getValore());
		assertEquals("Bar con servizio ai tavoli", esito.getElencoProbabilitaAppartenenzaClusterW().get(0).getDescrizione());
	}

	@Test
	void adeguamentoConStorno() {
		Map<String, String> valori = new HashMap<String, String>();
		valori.put("KARIST", "160000");
		valori.put("W02401", "150000");
		valori.put("KNMACV", "4000");
		valori.put("WNRIST", "140000");
		// The inner bean is built from an empty InformazioniDaEsito, using only the map passed in.
		InformazioniDaEsito esito = new InformazioniDaEsito();
		ValoriAdeguamentoBean dichiarato = esito.new ValoriAdeguamentoBean(valori, TIPO_DATO_ANALIZZATO.dichiarato);
		// With declared revenue 150000, the asserted adjustment is 6000.0, and the storno value
		// equals KNMACV, 4000.0.
		assertEquals("6000.0", dichiarato.getValore());
		assertEquals("4000.0", dichiarato.getValoreStorno());
		assertEquals("Maggior ricavo ai fini delle Imposte Dirette e dell'IRAP", dichiarato.getDescrizioneStorno());
		//	ricavo puntuale inferiore al dichiarato: nessun adeguamento
		ValoriAdeguamentoBean ricalcolato = esito.new ValoriAdeguamentoBean(valori, TIPO_DATO_ANALIZZATO.ricalcolatoW);
		// WNRIST 140000 is below the 150000 declared, so the value is 0.0 and the storno
		// description is empty. CreatoreStruttureEsito then prints only one row.
		assertEquals("0.0", ricalcolato.getValore());
		assertEquals("", ricalcolato.getDescrizioneStorno());
	}

	@Test
	void correttiviCongiunturaliPerPeriodoDImposta() {
		// Each call gives the correctives for one study code and tax year; the four slots are
		// filled independently.
		CrisiSvc crisiSvc = new CrisiSvc();
		InfoCrisiBean crisi = crisiSvc.getListCorrettivi("VK21U", 2010);
		assertEquals("Correttivo odontoiatria sociale", crisi.getCorr1Descr());
		assertTrue(crisi.isCorr2Presente() && crisi.isCorr3Presente() && !crisi.isCorr4Presente());

		crisi = crisiSvc.getListCorrettivi("TG99U", 2011);
		assertFalse(crisi.isCorr1Presente() || crisi.isCorr2Presente());
		assertEquals("Correttivo congiunturale individuale", crisi.getCorr3Descr());

		crisi = crisiSvc.getListCorrettivi("UK29U", 2012);
		assertFalse(crisi.isCorr3Presente());
		assertEquals("Correttivo prestazioni in acconto dei professionisti", crisi.getCorr4Descr());

		crisi = crisiSvc.getListCorrettivi("UD07A", 2013);
		assertTrue(crisi.getCorr3Descr().endsWith("(applicazione del coefficiente congiunturale territoriale)"));

		crisi = crisiSvc.getListCorrettivi("VG68U", 2014);
		assertEquals("Correttivo incremento del costo del carburante e dei lubrificanti", crisi.getCorr1Descr());
		assertTrue(crisi.isStudioConCrisi());
	}
}
