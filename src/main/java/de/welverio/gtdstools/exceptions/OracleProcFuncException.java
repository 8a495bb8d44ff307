/*
 * Checked exception whose message always comes from getMessage of an
 * ORACLE_PROC_FUNC_EXCEPTION_MESSAGES constant; it carries no cause.
 */
package de.welverio.gtdstools.exceptions;

import de.welverio.gtdstools.enu.ORACLE_PROC_FUNC_EXCEPTION_MESSAGES;

public class OracleProcFuncException extends Exception {

	private static final long serialVersionUID = 1L;
	
	public OracleProcFuncException(ORACLE_PROC_FUNC_EXCEPTION_MESSAGES exMessage) {
		super(exMessage.getMessage());
	}

}
