package zallavo.IDTE.studi2015.libreria.gerico;

import java.lang.reflect.Field;

public class RecuperaCodiceIndiceNE {

	private static final String FIELD_NAME_CODICE_INDICE 			= "CODICE_INDICE";
	private static final String FIELD_NAME_CODICE_INDICE_RICALCOLO 	= "CODICE_INDICE_RICALCOLO";

	/**
	 * Reperisce tramite reflection il valore del campo statico CODICE_INDICE della classe indicata
	 * 
	 * @param packageValue da cui recuperare la classe con tutti i codici
	 * @param nomeClasseIndice dove reperire l'indice
	 * @return il valore del campo
	 * @throws ClassNotFoundException
	 * @throws NoSuchFieldException
	 * @throws SecurityException
	 * @throws IllegalArgumentException
	 * @throws IllegalAccessException
	 */
	public String recuperaCodiceIndiceNE(String packageValue, String nomeClasseIndice)
			throws ClassNotFoundException, NoSuchFieldException, SecurityException, IllegalArgumentException, IllegalAccessException
	{
		return recuperaDaFieldPassato(packageValue, nomeClasseIndice, FIELD_NAME_CODICE_INDICE);
	}
	
	public String recuperaCodiceIndiceNERicalcolo(String packageValue, String nomeClasseIndice)
			throws ClassNotFoundException, NoSuchFieldException, SecurityException, IllegalArgumentException, IllegalAccessException
	{
		return recuperaDaFieldPassato(packageValue, nomeClasseIndice, FIELD_NAME_CODICE_INDICE_RICALCOLO);
	}
	
	private String recuperaDaFieldPassato(String packageValue, String nomeClasseIndice, String field)
			throws ClassNotFoundException, NoSuchFieldException, SecurityException, IllegalArgumentException, IllegalAccessException
	{
		// Builds the fully qualified name; for example, package "a.b" and class "X" give "a.b.X".
		// Class.forName also initialises that class.
		String classeIndice = packageValue + "." + nomeClasseIndice;
		Class<?> classe = Class.forName(classeIndice);
		// getField finds only public fields, including inherited ones.
		Field fieldCodice = classe.getField(field);
		
		// The null target works only for a static field. The cast throws ClassCastException if the
		// field holds a value that is not a String.
		String codice = (String) fieldCodice.get(null);
		
		return codice;
	}
	
}
