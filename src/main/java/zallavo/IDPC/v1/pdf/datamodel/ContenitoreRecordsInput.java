package zallavo.IDPC.v1.pdf.datamodel;

import java.util.List;

/**
 * Record di una posizione letti dalla fornitura: il record S, i record T e l'eventuale record X delle note.
 */
public class ContenitoreRecordsInput {

	private String recordS;
	private List<String> recordsT;
	private String recordX;

	public ContenitoreRecordsInput(String recordS, List<String> recordsT, String recordX) {
		this.recordS = recordS;
		this.recordsT = recordsT;
		this.recordX = recordX;
	}

	public String getRecordS() {
		return recordS;
	}

	public List<String> getRecordsT() {
		return recordsT;
	}

	public String getRecordsX() {
		return recordX;
	}
}
