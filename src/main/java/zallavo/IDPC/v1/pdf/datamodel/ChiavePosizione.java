/*
 * Identifies one position for the print and derives from it the tax year, the income type and the
 * version. The seven constructor fields are fixed. Only the activity description can be set later,
 * and the optional eighth constructor argument adds a declaration protocol.
 */
package zallavo.IDPC.v1.pdf.datamodel;

import zallavo.IDTE.studi2015.libreria.gerico.CodiciStudio;

/**
 * Chiave di una posizione da stampare: studio, contribuente, attivita', unita' e anno del modello.
 * Il modello dell'anno N serve il periodo d'imposta N-1.
 */
public class ChiavePosizione {

	private String codiceStudio;
	private String codiceFiscale;
	private String codiceAttivita;
	/**
	 * Empty until set; the cover then shows the activity code alone, because its value is trimmed
	 * there.
	 */
	private String codiceAttivitaDescrizione = "";
	private String progressivoUnita;
	private String anno;
	private String matricolaModello;
	private String matricolaProgressivo;
	private String protocolloDichiarazione;

	public ChiavePosizione(String codiceStudio, String codiceFiscale, String codiceAttivita, String progressivoUnita,
			String anno, String matricolaModello, String matricolaProgressivo) {
		this.codiceStudio = codiceStudio;
		this.codiceFiscale = codiceFiscale;
		this.codiceAttivita = codiceAttivita;
		this.progressivoUnita = progressivoUnita;
		this.anno = anno;
		this.matricolaModello = matricolaModello;
		this.matricolaProgressivo = matricolaProgressivo;
	}

	public ChiavePosizione(String codiceStudio, String codiceFiscale, String codiceAttivita, String progressivoUnita,
			String anno, String matricolaModello, String matricolaProgressivo, String protocolloDichiarazione) {
		this(codiceStudio, codiceFiscale, codiceAttivita, progressivoUnita, anno, matricolaModello, matricolaProgressivo);
		this.protocolloDichiarazione = protocolloDichiarazione;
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

	public String getCodiceAttivitaDescrizione() {
		return codiceAttivitaDescrizione;
	}

	public void setCodiceAttivitaDescrizione(String codiceAttivitaDescrizione) {
		this.codiceAttivitaDescrizione = codiceAttivitaDescrizione;
	}

	/**
	 * Returns the unit progressive under a shorter name.
	 */
	public String getProgressivo() {
		return progressivoUnita;
	}

	public String getAnno() {
		return anno;
	}

	/*
	 * Il periodo d'imposta e' l'anno precedente a quello del modello.
	 */
	public String getAnnoImposta() {
		// anno must be a decimal integer, or parseInt throws NumberFormatException; "2012" gives
		// "2011".
		return Integer.toString(Integer.parseInt(anno) - 1);
	}

	/*
	 * "2" per gli studi del lavoro autonomo, "1" per quelli d'impresa.
	 */
	public String getTipoReddito() {
		return CodiciStudio.CodiciStudioService.isLavoroAutonomo(codiceStudio) ? "2" : "1";
	}

	/**
	 * The version is the model year itself: anno "2013" gives "2013".
	 */
	public String getVersioneGerico() {
		return anno;
	}
}
