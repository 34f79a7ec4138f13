/*
 * Reports, for a study code and a year, which of four economic-crisis correctives apply and how
 * they are described. The constructor loads four per-year lookup tables from mapping objects, one
 * set for each year from 2010 to 2014. Correctives 1 and 4 apply when the study is listed in their
 * table. Correctives 2 and 3 apply when the study is absent from their table.
 */
package zallavo.IDPC.v1.pdf.svc;

import zallavo.IDPC.v1.pdf.datamodel.InfoCrisiBean;
import zallavo.IDPC.v1.pdf.datamodel.crisi.MappaturaCrisi;
import zallavo.IDPC.v1.pdf.datamodel.crisi.MappaturaCrisiAi2010;
import zallavo.IDPC.v1.pdf.datamodel.crisi.MappaturaCrisiAi2011;
import zallavo.IDPC.v1.pdf.datamodel.crisi.MappaturaCrisiAi2012;
import zallavo.IDPC.v1.pdf.datamodel.crisi.MappaturaCrisiAi2013;

import java.util.HashMap;
import java.util.Map;

public class CrisiSvc {
	/**
	 * Each of the four maps is keyed by year and holds a map from study code to description.
	 */
	Map<Integer,Map<String,String>> mStudiCorr1;
	Map<Integer,Map<String,String>> mStudiNoCorr2;
	Map<Integer,Map<String,String>> mStudiNoCorr3;
	Map<Integer,Map<String,String>> mStudiCorr4;
	
	
	public CrisiSvc() {
		initMap();
	}
	public InfoCrisiBean getListCorrettivi(String codiceStudio, int anno) {
		// Only years 2010 to 2014 are loaded, so for any other year these lookups return null.
		Map<String,String> studiCorr1=mStudiCorr1.get(anno);
		Map<String,String> studiNoCorr2=mStudiNoCorr2.get(anno);
		Map<String,String> studiNoCorr3=mStudiNoCorr3.get(anno);
		Map<String,String> studiCorr4=mStudiCorr4.get(anno);
		
		InfoCrisiBean crisiBean=new InfoCrisiBean();
		// The description for corrective 1 comes straight from the year's table entry.
		if(studiCorr1.containsKey(codiceStudio)){
			crisiBean.setCorr1Presente(true);
			crisiBean.setCorr1Descr(studiCorr1.get(codiceStudio));			
		}
		
		// This table lists studies excluded from corrective 2, so absence means it applies, with a
		// fixed description.
		if(!studiNoCorr2.containsKey(codiceStudio)){
			crisiBean.setCorr2Presente(true);
			crisiBean.setCorr2Descr("Correttivo congiunturale di settore");		
		}
		
		
		if(!studiNoCorr3.containsKey(codiceStudio)){
			crisiBean.setCorr3Presente(true);
			String d;
			// Study codes are compared without regard to case, and a matching code gets the
			// territorial-coefficient wording.
			if(		codiceStudio.equalsIgnoreCase("UD07A") || 
					codiceStudio.equalsIgnoreCase("UD07B") ||
					codiceStudio.equalsIgnoreCase("UD08U") ||
					codiceStudio.equalsIgnoreCase("UD13U") ||
					codiceStudio.equalsIgnoreCase("UD14U") ||
					codiceStudio.equalsIgnoreCase("UD18U") ||
					codiceStudio.equalsIgnoreCase("UM05U") 
					)
			d="Correttivo congiunturale individuale (applicazione del coefficiente congiunturale territoriale)";
			else
			d="Correttivo congiunturale individuale";
			crisiBean.setCorr3Descr(d);		
		}
		if(studiCorr4.containsKey(codiceStudio)){
			crisiBean.setCorr4Presente(true);
			crisiBean.setCorr4Descr(studiCorr4.get(codiceStudio));					
		}
		// Called after all four flags are set, so the bean can derive its overall crisis state
		// from them.
		crisiBean.setStudioConCrisi();
		return crisiBean;
	}
	
	private void initMap() {
		mStudiCorr1=new HashMap<Integer,Map<String,String>>();
		mStudiNoCorr2=new HashMap<Integer,Map<String,String>>();
		mStudiNoCorr3=new HashMap<Integer,Map<String,String>>();
		mStudiCorr4=new HashMap<Integer,Map<String,String>>();		
		
		caricaMapsRiepilogoConAnnualitaDaGestire(2010,new MappaturaCrisiAi2010());
		caricaMapsRiepilogoConAnnualitaDaGestire(2011,new MappaturaCrisiAi2011());
		caricaMapsRiepilogoConAnnualitaDaGestire(2012,new MappaturaCrisiAi2012());
		caricaMapsRiepilogoConAnnualitaDaGestire(2013,new MappaturaCrisiAi2013());
		// Year 2014 reuses the 2013 mapping, so both years share the same tables.
		caricaMapsRiepilogoConAnnualitaDaGestire(2014,new MappaturaCrisiAi2013());
		
	}
	private void caricaMapsRiepilogoConAnnualitaDaGestire(int anno,MappaturaCrisi mappatura) {
		
		mStudiCorr1.put(anno,mappatura.getStudiCorr1());
		mStudiNoCorr2.put(anno,mappatura.getStudiNoCorr2());
		mStudiNoCorr3.put(anno,mappatura.getStudiNoCorr3());
		mStudiCorr4.put(anno,mappatura.getStudiCorr4());
		
	}

}
