/*
 * Callback interface that receives an Exception for the implementer to handle.
 */
package zallavo.IDTE.studi2015.libreria.gerico;

public interface ExceptionReceiver {
	
	public void onExceptionReceived(Exception e);
	
}
