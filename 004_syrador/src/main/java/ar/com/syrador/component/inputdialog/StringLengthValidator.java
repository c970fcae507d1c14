/*
 * Checks that text input has a length within an inclusive range, for use with the input dialog.
 */
package ar.com.syrador.component.inputdialog;

import ar.com.syrador.component.inputdialog.SimpleInputDialog.FieldValidationException;
import ar.com.syrador.component.inputdialog.SimpleInputDialog.FieldValidator;

public class StringLengthValidator implements FieldValidator<String> {
	private int minLength = 0;
	private int maxLength;

	public StringLengthValidator(int minLength, int maxLength) {
		// Delegates the maximum to the one-argument constructor, then overrides the default
		// minimum of zero.
		this(maxLength);
		this.minLength = minLength;
	}

	public StringLengthValidator(int maxLength) {
		this.maxLength = maxLength;
	}

	@Override
	public void validate(String value) throws FieldValidationException {
		// A null value passes. With 2 and 5, "ab" and "abcde" pass while "a" fails.
		if (value != null) {
			int valueLength = value.length();
			if (valueLength < minLength || valueLength > maxLength) {
				throw new FieldValidationException(String.format("El texto debe tener entre %s y %s caract\u00e9res", minLength, maxLength));
			}
		}
	}

	@Override
	public Class<String> getValidatedClass() {
		return String.class;
	}

}
