/*
 * Wraps one Operation record as the main document of an OPERATION bundle; MedDataDocument sorts
 * these bundles by operation date.
 */
package de.welverio.gtdstools.documents;

import de.welverio.gtdstools.enu.DOCTYPES;
import de.welverio.gtdstools.pojo.BasePojo;
import de.welverio.gtdstools.pojo.Operation;

import java.io.Serializable;

public class OperationBundle extends DocumentBundle implements
	Serializable {

    private static final long serialVersionUID = 1L;
    private Operation operation;

    public OperationBundle() {
    }

    public OperationBundle(MedDataDocument medDataDocument) {
	super(medDataDocument);
    }

    @Override
    public String getPK() {
	// Reads the key from the Operation, so one must be set before this is called, or a
	// NullPointerException follows.
	return getOperation().getPK();
    }

    public Operation getOperation() {
	return operation;
    }

    public void setOperation(Operation operation) {
	this.operation = operation;
    }

    @Override
    public DOCTYPES getDocumentType() {
	return DOCTYPES.OPERATION;
    }

    @Override
    public BasePojo<?> getMainDoc() {
	return operation;
    }
}
