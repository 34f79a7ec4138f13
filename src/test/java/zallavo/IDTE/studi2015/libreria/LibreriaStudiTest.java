/*
 * Checks several library lookups. These cover study-code tables, activity codes allowed only for
 * businesses and the matching error message, index codes read by reflection from a named class,
 * and the mapping of each application name enum to an application.
 */
package zallavo.IDTE.studi2015.libreria;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import zallavo.IDPC.v1.pdf.datamodel.ChiavePosizione;
import zallavo.IDTE.studi2015.libreria.common.Scolpiture;
import zallavo.IDTE.studi2015.libreria.gerico.Applicazioni;
import zallavo.IDTE.studi2015.libreria.gerico.CodiciStudio.CodiciStudioService;
import zallavo.IDTE.studi2015.libreria.gerico.RecuperaCodiceIndiceNE;
import zallavo.IDTE.studi2015.libreria.xml.controlli.NomeType;

import org.junit.jupiter.api.Test;

class LibreriaStudiTest {

	/**
	 * Public static constants read by name through reflection in the index-code test; the class is
	 * addressed by its binary name LibreriaStudiTest$IndiceDiProva.
	 */
	public static class IndiceDiProva {
		public static final String CODICE_INDICE = "KN038";
		public static final String CODICE_INDICE_RICALCOLO = "WN038";
	}

	@Test
	void ricercaDeiCodiciStudio() {
		assertTrue(CodiciStudioService.isLavoroAutonomo("WK01U"));
		assertFalse(CodiciStudioService.isLavoroAutonomo("TG99U"));
		// The study code is given in lower case here, and the income type is still expected to be
		// found.
		assertEquals("2", new ChiavePosizione("wk02u", "", "", "01", "2015", "01", "01").getTipoReddito());
		assertEquals("1", new ChiavePosizione("WG68U", "", "", "01", "2015", "01", "01").getTipoReddito());
		assertTrue(CodiciStudioService.hasDoppioQuadroContabile("UG99U"));
		assertFalse(CodiciStudioService.hasDoppioQuadroContabile("VD01U"));
		// The same study is expected to count as evolved for 2014 but not for 2015.
		assertTrue(CodiciStudioService.isStudioEvolutoAnno("WG44U", 2014));
		assertFalse(CodiciStudioService.isStudioEvolutoAnno("WG44U", 2015));
		assertFalse(CodiciStudioService.isStudioEvolutoAnno("VD01U", 2012));
		assertTrue(CodiciStudioService.isStudioXmlV1("VK10U"));
		assertFalse(CodiciStudioService.isStudioXmlV1("WG68U"));
		assertTrue(CodiciStudioService.isStudioFattoreCorrettivo2010("vg40u"));
		assertTrue(CodiciStudioService.isStudioOldNewTxt("VG77U"));
		assertFalse(CodiciStudioService.isNoNormalita("VK10U", 2));
	}

	@Test
	void codiciAttivitaSoloImpresa() {
		// The same activity code is accepted with one second argument and refused with another.
		assertTrue(Scolpiture.controllaCodiciAttivitaSoloImpresaConModDic("731102", 8));
		assertFalse(Scolpiture.controllaCodiciAttivitaSoloImpresaConModDic("731102", 2));
		assertFalse(Scolpiture.controllaCodiciAttivitaSoloImpresaConModDic("561011", 1));
		assertTrue(Scolpiture.controllaCodiciAttivitaSoloImpresaConTipRedd("731200", 2));
		assertFalse(Scolpiture.controllaCodiciAttivitaSoloImpresaConTipRedd("731200", 1));
		// The accented letters are written as Unicode escapes, so the expected text does not
		// depend on the encoding of the source file.
		assertEquals("Il codice attivit\u00e0 731200 \u00e8 previsto solo per le attivit\u00e0 svolte in forma d'impresa",
				Scolpiture.creaMessaggioPerControlloCodiceAttivitaReddito("731200"));
	}

	@Test
	void codiceIndiceLettoDallaClasse() throws Exception {
		RecuperaCodiceIndiceNE recupera = new RecuperaCodiceIndiceNE();
		String pacchetto = LibreriaStudiTest.class.getPackage().getName();
		assertEquals("KN038", recupera.recuperaCodiceIndiceNE(pacchetto, "LibreriaStudiTest$IndiceDiProva"));
		assertEquals("WN038", recupera.recuperaCodiceIndiceNERicalcolo(pacchetto, "LibreriaStudiTest$IndiceDiProva"));
		// A class with no CODICE_INDICE constant gives NoSuchFieldException, and an unknown class
		// name gives ClassNotFoundException.
		assertThrows(NoSuchFieldException.class, () -> recupera.recuperaCodiceIndiceNE(pacchetto, "LibreriaStudiTest"));
		assertThrows(ClassNotFoundException.class, () -> recupera.recuperaCodiceIndiceNE(pacchetto, "Inesistente"));
	}

	@Test
	void applicazioneDalNome() {
		// Each enum constant must yield an application whose name is that constant's name in lower
		// case.
		for (NomeType nome : NomeType.values())
			assertEquals(nome.name().toLowerCase(), Applicazioni.impostaNome(nome).getNome());
	}
}
