/*
 * Records which of four crisis corrections apply and their descriptions, plus a summary flag.
 * Every field starts false or empty. The corr setters do not update the flag, which is computed
 * only by setStudioConCrisi(), so that call must follow the corr setters.
 */
package zallavo.IDPC.v1.pdf.datamodel;

/**
 * Correttivi congiunturali (crisi) applicabili allo studio nel periodo d'imposta.
 */
public class InfoCrisiBean {

	private boolean corr1Presente = false;
	private boolean corr2Presente = false;
	private boolean corr3Presente = false;
	private boolean corr4Presente = false;
	private String corr1Descr = "";
	private String corr2Descr = "";
	private String corr3Descr = "";
	private String corr4Descr = "";
	/**
	 * Holds the result of the last setStudioConCrisi call, and is false before any call.
	 */
	private boolean studioConCrisi = false;

	public boolean isCorr1Presente() {
		return corr1Presente;
	}

	public void setCorr1Presente(boolean corr1Presente) {
		this.corr1Presente = corr1Presente;
	}

	public boolean isCorr2Presente() {
		return corr2Presente;
	}

	public void setCorr2Presente(boolean corr2Presente) {
		this.corr2Presente = corr2Presente;
	}

	public boolean isCorr3Presente() {
		return corr3Presente;
	}

	public void setCorr3Presente(boolean corr3Presente) {
		this.corr3Presente = corr3Presente;
	}

	public boolean isCorr4Presente() {
		return corr4Presente;
	}

	public void setCorr4Presente(boolean corr4Presente) {
		this.corr4Presente = corr4Presente;
	}

	public String getCorr1Descr() {
		return corr1Descr;
	}

	public void setCorr1Descr(String corr1Descr) {
		this.corr1Descr = corr1Descr;
	}

	public String getCorr2Descr() {
		return corr2Descr;
	}

	public void setCorr2Descr(String corr2Descr) {
		this.corr2Descr = corr2Descr;
	}

	public String getCorr3Descr() {
		return corr3Descr;
	}

	public void setCorr3Descr(String corr3Descr) {
		this.corr3Descr = corr3Descr;
	}

	public String getCorr4Descr() {
		return corr4Descr;
	}

	public void setCorr4Descr(String corr4Descr) {
		this.corr4Descr = corr4Descr;
	}

	public boolean isStudioConCrisi() {
		return studioConCrisi;
	}

	/*
	 * Lo studio e' in crisi se almeno un correttivo e' presente.
	 */
	public void setStudioConCrisi() {
		// Example: with only corr3 set to true, this call gives true. If corr3 is reset to false
		// afterwards, the flag stays true until this method runs again.
		this.studioConCrisi = corr1Presente || corr2Presente || corr3Presente || corr4Presente;
	}
}
