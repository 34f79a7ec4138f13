/*
 * Checked exception with a message only; CreatoreStruttureElenco throws it for a null or empty
 * position list.
 */
package zallavo.IDPC.v1.pdf.exception;

public class StampaStudioCompletoException extends Exception {

	private static final long serialVersionUID = 1L;

	public StampaStudioCompletoException(String messaggio) {
		super(messaggio);
	}
}
