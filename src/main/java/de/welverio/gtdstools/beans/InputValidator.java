/*
 * Accepts every value, because validate reports no error for any input.
 */
package de.welverio.gtdstools.beans;

import org.apache.wicket.validation.IValidatable;
import org.apache.wicket.validation.IValidator;

public class InputValidator implements IValidator<Object> {

	private static final long serialVersionUID = 1L;

	@Override
	public void validate(IValidatable<Object> validatable) {
	}

}
