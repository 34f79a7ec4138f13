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
		boolean esito = ambiente.equalsIgnoreCase(TipoApplicazioneChiamante.WEB.getTipoApplicazione()) ? true : false;
		return esito;
	}
}
