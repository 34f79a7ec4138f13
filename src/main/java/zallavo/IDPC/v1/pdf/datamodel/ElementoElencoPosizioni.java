/*
 * Carries one row of the position list as five strings, fixed at construction and never checked.
 * CreatoreStruttureElenco prints them in the order codice fiscale, nominativo, codice studio,
 * anno, progressivo, and null values come out as empty cells.
 */
package zallavo.IDPC.v1.pdf.datamodel;

/**
 * Una riga dell'elenco delle posizioni.
 */
public class ElementoElencoPosizioni {

	private String codiceFiscale;
	private String nominativo;
	private String codiceStudio;
	private String anno;
	private String progressivo;

	public ElementoElencoPosizioni(String codiceFiscale, String nominativo, String codiceStudio, String anno,
			String progressivo) {
		this.codiceFiscale = codiceFiscale;
		this.nominativo = nominativo;
		this.codiceStudio = codiceStudio;
		this.anno = anno;
		this.progressivo = progressivo;
	}

	public String getCodiceFiscale() {
		return codiceFiscale;
	}

	public String getNominativo() {
		return nominativo;
	}

	public String getCodiceStudio() {
		return codiceStudio;
	}

	public String getAnno() {
		return anno;
	}

	public String getProgressivo() {
		return progressivo;
	}
}
