package zallavo.IDPC.v1.pdf.stampasdsxml.model;

import zallavo.IDTE.studi.libreria.xml.modello.v1.TagType;

/**
 * Fornisce alla stampa il valore di un campo del modello.
 */
public interface IGestoreValoriStampa {

	String getValue(String codice);

	String getValue(String codice, TagType tag) throws Exception;

	String getValue(String codice, int incrementoCodicePerMultiplo, TagType tag, String anno) throws Exception;
}
