/*
 * Batch entry point that turns the supply file named by its only argument into one PDF per study
 * and saves each under an "output" directory in the working directory. avviaStampa builds a single
 * StampaSdsSvc and reuses it for every study. For each study it derives a position key, renders
 * the PDF in memory, then passes the bytes to scriviFileSuDisco under a name that
 * GeneratoreNomeFile builds from the key. An exception while reading or rendering ends the whole
 * run and is only printed, while write failures are handled per file.
 */
package zallavo.IDPC.v1.pdf.stampasdsxml;

import zallavo.IDPC.v1.pdf.datamodel.ChiavePosizione;
import zallavo.IDPC.v1.pdf.datamodel.StudioDaStampare;
import zallavo.IDPC.v1.pdf.stampasdsxml.model.Contesto;
import zallavo.IDPC.v1.pdf.stampasdsxml.model.NomeClasseEstrattore;
import zallavo.IDPC.v1.pdf.stampasdsxml.model.TipoApplicazioneChiamante;
import zallavo.IDPC.v1.pdf.svc.GestoreFornituraRecordsSvc;
import zallavo.IDPC.v1.pdf.svc.PreparazioneDatiStampaSvc;
import zallavo.IDPC.v2.pdf.stampasdsxml.tipologiastampe.impl.PdfGericoModello;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.List;
import java.util.Map;

public class StampaBatchSdsSvc {

  public static void main(String args[]) {
    // controllo parametri
    if (args.length != 1) {
      System.err.println("Attenzione");
      System.err.println("E' richiesto solo il path del file");
      System.exit(0);
    }

    // recupero path dal comando
    String path = args[0];

    new StampaBatchSdsSvc().avviaStampa(path);
  }

  private void avviaStampa(String path) {
    Contesto contesto =
        new Contesto(TipoApplicazioneChiamante.WEB.getTipoApplicazione(), NomeClasseEstrattore.INTERPRETE_VALORE.getClassName());
    StampaSdsSvc stampaSdsSvc = new StampaSdsSvc(contesto);

    try {
      // new File("") resolves to the working directory; the trailing separator lets file names be
      // appended directly, and mkdir creates only this last level.
      String DEFAULT_PATH_STAMPA = new File("").getAbsolutePath() + File.separator + "output" + File.separator;
      if (!new File(DEFAULT_PATH_STAMPA).exists()) {
        File dirOut = new File(DEFAULT_PATH_STAMPA);
        dirOut.mkdir();
      }


      GestoreFornituraRecordsSvc gestoreFornituraRecordsSvc = new GestoreFornituraRecordsSvc(path);

      List<StudioDaStampare> fornituraStudi = gestoreFornituraRecordsSvc.getListaDatiRicavatiDaFornitura();

      for (StudioDaStampare studio : fornituraStudi) {
        // Takes the five characters at offsets 1763 to 1767 of record S, used only in the
        // completion message; a shorter record throws and ends the run.
        String codiceStudio = studio.getContenitoreRecordsInput().getRecordS().substring(1763, 1768);

        Map<String, String> hashcampi = studio.getPosizione();

        ChiavePosizione chiave = new PreparazioneDatiStampaSvc().creaChiavePosizione(studio.getContenitoreRecordsInput());
        
        ByteArrayOutputStream os = new ByteArrayOutputStream();
        stampaSdsSvc.getPdf(os, chiave, hashcampi, new PdfGericoModello());
        
        // Converto in ByteArray
        byte[] output = os.toByteArray();

        String pathOut = DEFAULT_PATH_STAMPA + new GeneratoreNomeFile().getNome(chiave);
        // The completion message appears only when the write returned true.
        if (scriviFileSuDisco(pathOut, output))
          System.out.println("Fine stampa: " + codiceStudio + " testBatch");
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Returns true once the bytes are flushed and closed; any exception is printed and yields false,
   * so the loop skips the message and moves to the next study. An existing file at the path is
   * overwritten.
   */
  public boolean scriviFileSuDisco(String path, byte[] myByteArray) {
    File myFile = new File(path);
    
    try {
      FileOutputStream myFos = new FileOutputStream(myFile);
        BufferedOutputStream myBos = new BufferedOutputStream(myFos);
        
        myBos.write(myByteArray);
        myBos.flush();
        
        myBos.close();
        myFos.close();
        return true;
    } catch (Exception e) {
      e.printStackTrace();
      return false;
    }
  }

  private class GeneratoreNomeFile {

    private final String undersc = "_";


    /**
     * Joins the four key fields with underscores and adds ".pdf", for example "CF_CS_P_A.pdf";
     * studies with equal key fields get the same name, so the later file replaces the earlier.
     */
    public String getNome(ChiavePosizione chiavePosizione) {
      String cf = chiavePosizione.getCodiceFiscale();
      String cs = chiavePosizione.getCodiceStudio();
      String progressivo = chiavePosizione.getProgressivo();
      String anno = chiavePosizione.getAnno();

      StringBuilder sb = new StringBuilder();
      sb.append(cf);
      sb.append(undersc);
      sb.append(cs);
      sb.append(undersc);
      sb.append(progressivo);
      sb.append(undersc);
      sb.append(anno);
      sb.append(".pdf");
      return sb.toString();

    }
    
  }

}
