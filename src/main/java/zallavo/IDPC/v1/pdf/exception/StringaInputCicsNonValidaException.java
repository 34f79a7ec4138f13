/*
 * Signals an invalid input string with a caller-supplied message; MSG_ERRORE_LUNGHEZZA is a ready
 * message for a record of unexpected length.
 */
package zallavo.IDPC.v1.pdf.exception;

public class StringaInputCicsNonValidaException extends StampaStudioCompletoException {

	private static final long serialVersionUID = 8012117370767838447L;

	public static String MSG_ERRORE_LUNGHEZZA = "Il record in input non rispetta la lunghezza prevista.";

	public StringaInputCicsNonValidaException(String messaggio) {
		super(messaggio);
	}
}
