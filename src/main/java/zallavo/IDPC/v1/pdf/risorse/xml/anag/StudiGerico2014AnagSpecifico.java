package zallavo.IDPC.v1.pdf.risorse.xml.anag;

import java.util.HashMap;

/**
 * Year-specific map of junk fields for each record; popola replaces the map.
 */
public class StudiGerico2014AnagSpecifico extends AnagSpecifico {

  /*
   * Inizializza la struttura dati contenente le mappe di spazzatura specifiche
   * per ogni studio.
   * 
   * @see
   * zallavo.IDPC.v1.pdf.risorse.xml.anag.AnagSpecifico#popola()
   */
  @Override
  protected void popola() {
    // Mappa specifica per i campi spazzatura di ogni record.
    specifica = new HashMap<String, String>();

    // The map is rebuilt on every call, so earlier entries are dropped.
    specifica.put("", "");

  }
}
