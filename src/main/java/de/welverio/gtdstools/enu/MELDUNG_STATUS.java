/*
 * Lists report processing states with numeric ids and finds a state either by id or by constant
 * name.
 */
package de.welverio.gtdstools.enu;

public enum MELDUNG_STATUS {

	neu (1),
	bearbeitung (3),
	abgeschlossen (4),
	;
	
	private Integer statusId;
	
	private MELDUNG_STATUS(Integer statusId){
		this.statusId=statusId;
	}

	public Integer getStatusId() {
		return statusId;
	}

	/**
	 * The ids are 1, 3 and 4; 2 or any other id returns null.
	 */
	public static MELDUNG_STATUS valueOfStatusId(int statusId) {
		for (MELDUNG_STATUS ms : MELDUNG_STATUS.values()){
			if (ms.getStatusId().intValue() == statusId){
				return ms;
			}
		}
		return null;
	}
	
	/**
	 * Compares with name(), case-sensitive: "neu" matches, while "Neu" or null gives null.
	 */
	public static MELDUNG_STATUS valueOfStatusText(String status){
		for (MELDUNG_STATUS ms : MELDUNG_STATUS.values()){
			if (ms.name().equals(status)){
				return ms;
			}
		}
		return null;
		
	}
	
}
