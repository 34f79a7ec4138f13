/*
 * Holds the execution environment and extractor class name given at construction; isAmbienteWeb
 * compares the environment, ignoring case, with the WEB value of TipoApplicazioneChiamante.
 */
package zallavo.IDPC.v1.pdf.stampasdsxml.model;

public class Contesto {
String nomeClasseEstrattore, ambiente;
	
	public Contesto(String ambienteEsecuzione, String classNameEstrattore){
		this.nomeClasseEstrattore = classNameEstrattore;
		this.ambiente = ambienteEsecuzione;
	}
	
	public String getNomeClasseEstrattore() {
		return nomeClasseEstrattore;
	}
	public String getAmbiente() {
		return ambiente;
	}
	public boolean isAmbienteWeb(){
		return ambiente.equalsIgnoreCase(TipoApplicazioneChiamante.WEB.getTipoApplicazione());
	}
}
