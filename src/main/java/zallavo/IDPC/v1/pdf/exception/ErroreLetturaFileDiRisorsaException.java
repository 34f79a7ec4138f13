/*
 * Checked exception that carries a message and the cause of a failed resource-file read.
 */
package zallavo.IDPC.v1.pdf.exception;

public class ErroreLetturaFileDiRisorsaException extends Exception {

	private static final long serialVersionUID = 1L;

	public ErroreLetturaFileDiRisorsaException(String messaggio, Throwable causa) {
		super(messaggio, causa);
	}
}
