package zallavo.IDPC.v1.pdf.datamodel;

/**
 * Provenienza dei dati dell'esito: dichiarati o ricalcolati (campi "W").
 */
public enum TIPO_DATO_ANALIZZATO {
	dichiarato, ricalcolatoW
}
