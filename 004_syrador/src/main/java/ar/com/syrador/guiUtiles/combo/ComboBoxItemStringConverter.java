/*
 * Turns text typed in the owner ComboBox back into one of its ComboBoxItem entries. It uses the
 * owner box and the case setting kept by ModelStringConverter.
 */
package ar.com.syrador.guiUtiles.combo;

import ar.com.syrador.converters.ModelStringConverter;
import ar.com.syrador.utiles.CollectionUtils;
import ar.com.syrador.utiles.StringUtils;

import javafx.scene.control.ComboBox;

public class ComboBoxItemStringConverter extends ModelStringConverter<ComboBoxItem> {
	
	/**
	 * Solo son seleccionables los elementos <code>{@link ComboBoxItem#isSelectable()}</code>.
	 * @param ownerComboBox
	 * @param insensitiveSearch
	 */
	public ComboBoxItemStringConverter(ComboBox<ComboBoxItem> ownerComboBox, boolean insensitiveSearch) {
		super(ownerComboBox, insensitiveSearch);
	}

	/**
	 * Solo son seleccionables los elementos <code>{@link ComboBoxItem#isSelectable()}</code>.
	 * @param ownerComboBox
	 */
	public ComboBoxItemStringConverter(ComboBox<ComboBoxItem> ownerComboBox) {
		super(ownerComboBox);
	}

	@Override
	public ComboBoxItem fromString(final String data) {
		ComboBoxItem modelo = null;
		// Returns null for empty text, for text that isNotEmptySelection rejects, and when no item
		// matches.
		if(!StringUtils.isEmpty(data) && isNotEmptySelection(data)) {
			// Searches the owner's current items. Non-selectable entries are never accepted, so
			// typing a header's label gives null. getLabel is compared either case-insensitively
			// or exactly.
			modelo = CollectionUtils.first(getOwnerComboBox().getItems(), new CollectionUtils.Predicate<ComboBoxItem>() {
				
				@Override
				public boolean apply(ComboBoxItem obj) {
					if(!obj.isSelectable()) { 
						return false; 
					}
					
					if(isInsensitiveSearch()) {
						return StringUtils.isInsensitiveEqual(getLabel(obj), data);
					} else {
						return getLabel(obj).equals(data);
					}
				}
			});
		}
		
		return modelo;
	}
}
