/*
 * Holds one index's values and flags for printing. The numeric setters turn incoming hundredths
 * strings into decimal strings, and setEsitoCalcoloIndice folds the code, calcolabile, coerente
 * and indeterminato state into one outcome label. An instance built as dichiarato carries a second
 * instance of type ricalcolatoW, reachable through getStessoIndiceRicalcolato, so declared and
 * recalculated values travel together. The RF values work the other way round: they are stored as
 * given and divided by 100 only when read, and isIndiceConRf reads them to tell whether any RF
 * data was set. The outcome label is stored, not derived on each read, so it must be computed
 * after the code and flags are set.
 */
package zallavo.IDPC.v1.pdf.datamodel;

public class FakeIndiceGerico {

	private String nome = "";
	private String codiceIndice = "";
	private String descrizione = "";
	private boolean calcolabile = true;
	private boolean coerente = true;
	private boolean indeterminato = false;
	/**
	 * Null unless the constructor received dichiarato; there is no setter, so it cannot be
	 * attached later.
	 */
	private FakeIndiceGerico stessoIndiceRicalcolato=null;
	private TIPO_DATO_ANALIZZATO provenienzaDatiContenuti = null;

	/**
	 * Stored already divided by 100 and without its sign; getValoreCalcolato adds segno on read.
	 */
	private String valoreCalcolato = "0";
	private String segno = "";
	
	/**
	 * Package-private, unlike the other fields, so code in the same package can assign these
	 * directly and skip the setters' division by 100.
	 */
	String sogliaMassima = "0";
	String sogliaMinima = "0";
	private String valoreRiferimento = "0";
	private String maggioriRicavi = "0";
	/**
	 * Can be set directly or derived from maggioriRicavi by the no-argument setter; nothing keeps
	 * the two in step automatically.
	 */
	private boolean maggiorRicavoPresente = false;

//rf
	private String valoreCalcolatoRF =  "-";
	/**
	 * RF fields hold the raw input; "-" marks an absent value and is what isIndiceConRf compares
	 * against.
	 */
	private String valoreRiferimentoRF = "-";
	private String calcolabilitaRF =  "-";
	

	private String esitoCalcoloIndice = "";


	/**
	 * The nested instance is built with ricalcolatoW, so it never creates another one and the
	 * recursion stops after one level. A null tipo throws NullPointerException at the equals call,
	 * after the field has already been assigned.
	 */
	public FakeIndiceGerico(TIPO_DATO_ANALIZZATO tipo) {
		this.setProvenienzaDatiContenuti(tipo);
		if(tipo.equals(TIPO_DATO_ANALIZZATO.dichiarato)) {
			this.stessoIndiceRicalcolato=new FakeIndiceGerico(TIPO_DATO_ANALIZZATO.ricalcolatoW);
		}

	}


	public String getValoreRiferimento() {
		
		return valoreRiferimento;
	}


	public void setValoreRiferimento(String valoreRiferimento) {
		
		
		// Only numeric input is accepted: unlike the threshold setters, "-" is not passed through
		// and makes parseDouble throw NumberFormatException. Example: "1250" becomes "12.5".
		double d=Double.parseDouble(valoreRiferimento)/100d;
		this.valoreRiferimento = Double.toString(d);
	}
	
	

	public String getMaggioriRicavi() {
		return maggioriRicavi;
	}


	public void setMaggioriRicavi(String maggioriRicavi) {
		
		// Normalises the text without scaling, e.g. "150" becomes "150.0"; non-numeric input
		// throws NumberFormatException.
		this.maggioriRicavi = Double.toString(Double.parseDouble(maggioriRicavi));
	}


	public boolean isMaggiorRicavoPresente() {
		return maggiorRicavoPresente;
	}


	public void setMaggiorRicavoPresente(boolean maggiorRicavoPresente) {
		this.maggiorRicavoPresente = maggiorRicavoPresente;
	}


	public void setMaggiorRicavoPresente() {
		// Call after setMaggioriRicavi; with the default "0" the flag becomes false, and any
		// nonzero amount, negative included, makes it true.
		this.maggiorRicavoPresente = Double.parseDouble(maggioriRicavi) != 0;
	}


	public String getSogliaMassima() {
		return sogliaMassima;
	}


	public void setSogliaMassima(String sogliaMassima) {
		// "-" marks a missing threshold and is kept verbatim; any other value is scaled, e.g.
		// "350" becomes "3.5".
		if(sogliaMassima.equalsIgnoreCase("-")) {
			this.sogliaMassima = sogliaMassima;
		}else {
			double d=Double.parseDouble(sogliaMassima)/100d;
			this.sogliaMassima = Double.toString(d);
		}
	}


	public String getSogliaMinima() {
		return sogliaMinima;
	}


	public void setSogliaMinima(String sogliaMinima) {
		// Same rule as setSogliaMassima: "-" is kept, and other values are divided by 100.
		if(sogliaMinima.equalsIgnoreCase("-")) {
			this.sogliaMinima = sogliaMinima;
		}else {
			double d=Double.parseDouble(sogliaMinima)/100d;
			this.sogliaMinima = Double.toString(d);
		}
	}


	public String getNome() {
		return nome;
	}

	public void setNome(String nome) {
		this.nome = nome;
	}

	public String getCodiceIndice() {
		return codiceIndice;
	}

	public void setCodiceIndice(String codiceIndice) {
		this.codiceIndice = codiceIndice;
	}

	public boolean isCalcolabile() {
		return calcolabile;
	}

	public void setCalcolabile(boolean calcolabile) {
		this.calcolabile = calcolabile;
	}

	public String getDescrizione() {
		return descrizione;
	}

	public void setDescrizione(String descrizione) {
		this.descrizione = descrizione;
	}

	public String getValoreCalcolato() {
		// Prefixes the stored sign, e.g. segno "-" and stored "3.5" give "-3.5"; with the "-"
		// placeholder and an empty sign the result is just "-".
		StringBuilder valoreCalcolatoConSegno = new StringBuilder();
		
		valoreCalcolatoConSegno.append(this.getSegno());
		valoreCalcolatoConSegno.append(valoreCalcolato);
		
		return valoreCalcolatoConSegno.toString();
	}
	


	public void setValoreCalcolato(String valoreCalcolato) {
		
		// "-" passes through unscaled; any other value is divided by 100, e.g. "275" becomes
		// "2.75".
		if(valoreCalcolato.equalsIgnoreCase("-")) {
			this.valoreCalcolato = valoreCalcolato;
		}else {
		double d=Double.parseDouble(valoreCalcolato)/100;
		this.valoreCalcolato = Double.toString(d);
		}
	}

	public String getSegno() {
		return segno;
	}

	public void setSegno(String segno) {
		this.segno = segno;
	}

	public boolean isCoerente() {
		return coerente;
	}

	public void setCoerente(boolean coerente) {
		this.coerente = coerente;
	}

	/**
	 * Returns "" until setEsitoCalcoloIndice has run, and later flag changes do not update it.
	 */
	public String getEsitoCalcoloIndice() {
		return esitoCalcoloIndice;
	}

	public boolean isIndeterminato() {
		return indeterminato;
	}

	public void setIndeterminato(boolean indeterminato) {
		this.indeterminato = indeterminato;
	}

	public void setEsitoCalcoloIndice() {

		// Drops the first character so the branch depends on the second one, e.g. "AC01" yields
		// "C01" and takes the coherence branch. An empty codiceIndice, which is the default,
		// throws StringIndexOutOfBoundsException here.
		final String tipoDaCodiceIndice = this.getCodiceIndice().substring(1);

		final String PREFISSO_COERENZA = "C";
		final String PREFISSO_IND_ANOMALIA = "E";
		final String PREFISSO_NORMALITA = "N";

		String INE_NORMALE = "Normale";
		String INE_NON_NORMALE = "Non normale";
		String INE_NORMALE_NON_CALCOLABILE = "Normale / non calcolabile";
		String INE_NON_NORMALE_NON_CALCOLABILE = "Non normale / non calcolabile";
		String INE_NORMALE_INDETERMINATO = "Normale / indeterminato";
		String INE_NON_NORMALE_INDETERMINATO = "Non normale / indeterminato";

		String CO_COERENTE = "Coerente";
		String CO_NON_COERENTE = "Non coerente";
		String CO_COERENTE_NON_CALCOLABILE = "Coerente / non calcolabile";
		String CO_NON_COERENTE_NON_CALCOLABILE = "Non coerente / non calcolabile";
		String CO_COERENTE_INDETERMINATO = "Coerente / indeterminato";
		String CO_NON_COERENTE_INDETERMINATO = "Non coerente / indeterminato";

		// In the coherence branch, calcolabile selects the plain labels. Otherwise indeterminato
		// chooses between the indeterminato and non calcolabile variants, and in every leaf
		// coerente picks the positive or negative wording.
		if (tipoDaCodiceIndice.startsWith(PREFISSO_COERENZA)) {
			// C2
			if (this.isCalcolabile()) {
				// Caso CALCOLABILE
				if (this.isCoerente()) {
					// A
					this.esitoCalcoloIndice = CO_COERENTE;
				} else {
					// B
					this.esitoCalcoloIndice = CO_NON_COERENTE;

				}

			} else {
				// Caso INDETERMINATO - NON CALCOLABILE
				if (this.isIndeterminato()) {
					if (this.isCoerente()) {
						// G
						this.esitoCalcoloIndice = CO_COERENTE_INDETERMINATO;
					} else {
						// H
						this.esitoCalcoloIndice = CO_NON_COERENTE_INDETERMINATO;
					}
				} else {
					if (this.isCoerente()) {
						// I
						this.esitoCalcoloIndice = CO_COERENTE_NON_CALCOLABILE;
					} else {
						// L
						this.esitoCalcoloIndice = CO_NON_COERENTE_NON_CALCOLABILE;

					}
				}
			}

		} else {
			// The E branch ignores calcolabile and indeterminato and reuses the coherence labels,
			// so only coerente decides the result.
			if (tipoDaCodiceIndice.startsWith(PREFISSO_IND_ANOMALIA)) {
				// E2
				if (this.isCoerente()) {
					// A
					this.esitoCalcoloIndice = CO_COERENTE;
				} else {
					// B
					this.esitoCalcoloIndice = CO_NON_COERENTE;
				}
			} else {
				// N2
				if (this.isCalcolabile()) {
					// In the normality branch, reached by any second character other than C or E,
					// coerente maps to Normale or Non normale.
					if (this.isCoerente()) {
						// A
						this.esitoCalcoloIndice = INE_NORMALE;
					} else {
						// B
						this.esitoCalcoloIndice = INE_NON_NORMALE;
					}

				} else {
					// Caso INDETERMINATO - NON CALCOLABILE
					if (this.isIndeterminato()) {
						if (this.isCoerente()) {
							// C
							this.esitoCalcoloIndice = INE_NORMALE_INDETERMINATO;
						} else {
							// D
							this.esitoCalcoloIndice = INE_NON_NORMALE_INDETERMINATO;
						}
					} else {
						if (this.isCoerente()) {
							// F
							this.esitoCalcoloIndice = INE_NORMALE_NON_CALCOLABILE;
						} else {
							// E
							this.esitoCalcoloIndice = INE_NON_NORMALE_NON_CALCOLABILE;
						}
					}

				}
			}
		}

	}

	public String getValoreCalcolatoRF() {

		// Scales on read rather than on write: stored "1250" is returned as "12.5", and the "-"
		// default comes back unchanged. Any other non-numeric text throws NumberFormatException
		// here.
		return !"-".equals(valoreCalcolatoRF)?Double.toString(Double.parseDouble(valoreCalcolatoRF)/100):"-";
	}


	public void setValoreCalcolatoRF(String valoreCalcolatoRF) {
		// Stores the raw value; the getter performs the division by 100, so pass unscaled input.
		this.valoreCalcolatoRF = valoreCalcolatoRF;
	}


	public String getValoreRiferimentoRF() {

		// Same read-time scaling as getValoreCalcolatoRF: "-" is returned as is, and any other
		// value is divided by 100.
		return !"-".equals(valoreRiferimentoRF)?Double.toString(Double.parseDouble(valoreRiferimentoRF)/100):"-";
	}

	public void setValoreRiferimentoRF(String valoreRiferimentoRF) {
		
		this.valoreRiferimentoRF = valoreRiferimentoRF;
	}
	
	


	
	public String getCalcolabilitaRF() {
		// Returned as stored, with no scaling; "-" is the unset default.
		return calcolabilitaRF;
	}
	
	public void setCalcolabilitaRF(String calcolabilitaRF) {
		this.calcolabilitaRF = calcolabilitaRF;
	}
	
	

	/**
	 * Null for any instance not built as dichiarato, including the nested instance itself.
	 */
	public FakeIndiceGerico getStessoIndiceRicalcolato() {
		return stessoIndiceRicalcolato;
	}


	public TIPO_DATO_ANALIZZATO getProvenienzaDatiContenuti() {
		return provenienzaDatiContenuti;
	}


	/**
	 * Changing the type after construction does not create or remove the nested recalculated
	 * instance.
	 */
	public void setProvenienzaDatiContenuti(TIPO_DATO_ANALIZZATO provenienzaDatiContenuti) {
		this.provenienzaDatiContenuti = provenienzaDatiContenuti;
	}

	
	public boolean isIndiceConRf() {
		
		String defaultValue="-";
		
		// True as soon as any one RF field differs from "-". Because it goes through the scaling
		// getters, an RF value that is non-numeric and not "-" throws instead of returning.
		return
				!this.getValoreCalcolatoRF().equals(defaultValue)||
				!this.getCalcolabilitaRF().equals(defaultValue)||
				!this.getValoreRiferimentoRF().equals(defaultValue);
	}


}
