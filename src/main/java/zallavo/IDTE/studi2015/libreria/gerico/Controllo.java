package zallavo.IDTE.studi2015.libreria.gerico;

import java.util.List;

/**
 * Contract for a single check. It exposes the error code, the fields it checks, the fields that
 * failed (each entry a String array), the check type, the severity, the record type and the
 * section name.
 */
public interface Controllo {
	
	/**
	 * restituisce il codice del controllo
	 * @return
	 */
	public String getCodiceErrore();
	
	/**
	 * restituisce la lista di campi controllati dal controllo 
	 * @return
	 */
	public List<String> getCampiControllati();
	
	/**
	 * restituisce la lista di campi che hanno riportato un errore
	 * @return
	 */
	public List<String[]> getCampiErrati();
	
	/**
	 * Restituisce la tipologia di controllo a cui appartiene il controllo.
	 * @return
	 */
	public TipologieControlli getTipologiaControllo();
	
	/**
	 * restituisce il grado di gravita'
	 * @return
	 */
	public TipologieGravita getGravitaErrore();
	
	/**
	 * Restituisce la tipologia di record a cui appartiene il controllo.
	 * @return
	 */
	public TipologieRecord getTipoRecord();
	
	/**
	 * Restituisce il nome del quadro da controllare.
	 * @return
	 */
	public String getNomeQuadro();
	

}
