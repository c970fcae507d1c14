/*
 * Checks that an integer input falls within an inclusive range, for use with the input dialog's
 * validator hook.
 */
package ar.com.syrador.component.inputdialog;

import ar.com.syrador.component.inputdialog.SimpleInputDialog.FieldValidationException;
import ar.com.syrador.component.inputdialog.SimpleInputDialog.FieldValidator;

public class IntegerRangeValidator implements FieldValidator<Integer> {
	private Integer min;
	private Integer max;

	public IntegerRangeValidator() {
	}

	public IntegerRangeValidator(int min, int max) {
		this.min = min;
		this.max = max;
	}

	@Override
	public void validate(Integer value) throws FieldValidationException {
		// The no-argument constructor leaves min null, so every value passes. With 1 and 10, both
		// ends pass and 0 or 11 fail.
		if (min != null) {
			if (value < min || value > max) {
				throw new FieldValidationException(String.format(
						"El valor debe encontrarse entre %s y %s ", min, max));
			}
		}

	}

	@Override
	public Class<Integer> getValidatedClass() {
		return Integer.class;
	}

}
