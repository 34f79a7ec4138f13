/*
 * Holds what the online caller hands over for one position, unchanged except for the nominative,
 * which the constructor right-pads with spaces to a fixed width. Only getters follow, so every
 * field keeps its constructor value. The two maps are stored by reference, so later changes by the
 * caller show through the getters.
 */
package zallavo.IDPC.v1.pdf.datamodel;

import java.util.Map;

/**
 * Dati di una posizione consegnati dal chiamante online: chiave, valori dei quadri, note e
 * nominativo (cognome nei primi 30 caratteri e nome nei successivi 29, oppure denominazione).
 */
public class BeanColloquioCICS {

	/**
	 * Feeds the format pattern "%-59s". Padding only lengthens the text, so a longer nominative is
	 * kept whole, not cut.
	 */
	private static final int LUNGHEZZA_DENOMINAZIONE_NOME_COGNOME = 59;

	private String codiceStudio;
	private String codiceFiscale;
	private String codiceAttivita;
	private String progressivoUnita;
	private String anno;
	private String matricolaDichiarazione_modello;
	private String matricolaDichiarazione_progressivo;
	private String denominazioneNomeCognome;
	private String datiAreaNote;
	private Map<String, String> mapDatiQuadroAnagrafico;
	private Map<String, String> mapDatiTuttiQuadri;

	public BeanColloquioCICS(String codiceStudio, String codiceFiscale, String codiceAttivita, String progressivoUnita,
			String anno, String matricolaDichiarazione_modello, String matricolaDichiarazione_progressivo,
			String denominazioneNomeCognome, String datiAreaNote, Map<String, String> mapDatiQuadroAnagrafico,
			Map<String, String> mapDatiTuttiQuadri) {
		this.codiceStudio = codiceStudio;
		this.codiceFiscale = codiceFiscale;
		this.codiceAttivita = codiceAttivita;
		this.progressivoUnita = progressivoUnita;
		this.anno = anno;
		this.matricolaDichiarazione_modello = matricolaDichiarazione_modello;
		this.matricolaDichiarazione_progressivo = matricolaDichiarazione_progressivo;
		//	completato con spazi fino alla lunghezza dell'area
		this.denominazioneNomeCognome = String.format("%-" + LUNGHEZZA_DENOMINAZIONE_NOME_COGNOME + "s", denominazioneNomeCognome);
		this.datiAreaNote = datiAreaNote;
		this.mapDatiQuadroAnagrafico = mapDatiQuadroAnagrafico;
		this.mapDatiTuttiQuadri = mapDatiTuttiQuadri;
	}

	public String getCodiceStudio() {
		return codiceStudio;
	}

	public String getCodiceFiscale() {
		return codiceFiscale;
	}

	public String getCodiceAttivita() {
		return codiceAttivita;
	}

	public String getProgressivoUnita() {
		return progressivoUnita;
	}

	public String getAnno() {
		return anno;
	}

	public String getMatricolaDichiarazione_modello() {
		return matricolaDichiarazione_modello;
	}

	public String getMatricolaDichiarazione_progressivo() {
		return matricolaDichiarazione_progressivo;
	}

	public String getDenominazioneNomeCognome() {
		return denominazioneNomeCognome;
	}

	public String getDatiAreaNote() {
		return datiAreaNote;
	}

	public Map<String, String> getMapDatiQuadroAnagrafico() {
		return mapDatiQuadroAnagrafico;
	}

	public Map<String, String> getMapDatiTuttiQuadri() {
		return mapDatiTuttiQuadri;
	}
}
