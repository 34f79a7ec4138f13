/*
 * Lists the two calling applications, each paired with the display label that getTipoApplicazione
 * returns.
 */
package zallavo.IDPC.v1.pdf.stampasdsxml.model;

public enum TipoApplicazioneChiamante {
	
	GERICO("Gerico"), WEB("Web");
	
	public String tipoApplicazione;

	TipoApplicazioneChiamante(String nome){
		tipoApplicazione = nome;
	}
	
	public String getTipoApplicazione(){
		return tipoApplicazione;
	}
}
