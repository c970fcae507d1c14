/*
 * Converts between the text typed or shown in a JavaFX ComboBox and the items of that same combo.
 * toString renders an item through getLabel. fromString searches the combo's current items for the
 * first one whose label equals the text, either exactly or through StringUtils.isInsensitiveEqual
 * when insensitiveSearch is set.
 */
package ar.com.syrador.converters;

import ar.com.syrador.utiles.CollectionUtils;
import ar.com.syrador.utiles.StringUtils;

import javafx.scene.control.ComboBox;
import javafx.util.StringConverter;

/**
 * Convertidor de String para los combos dinamicos con modelo 
 */
public class ModelStringConverter<T> extends StringConverter<T> {
	
	private static final String[] EMPTY_SELECTION = {"Todos", "Todas", "Seleccione"};

	private ComboBox<T> ownerComboBox;
	private boolean insensitiveSearch;
	
	public ModelStringConverter(ComboBox<T> ownerComboBox, boolean insensitiveSearch) {
		this.ownerComboBox = ownerComboBox;
		this.insensitiveSearch = insensitiveSearch;
	}
	
	public ModelStringConverter(ComboBox<T> ownerComboBox) {
		this(ownerComboBox, false);
	}
	
	@Override
	public T fromString(final String data) {
		T modelo = null;
		// Null is also returned when no item's label matches the text.
		if (!StringUtils.isEmpty(data) && isNotEmptySelection(data)) {
			modelo = CollectionUtils.first(ownerComboBox.getItems(), new CollectionUtils.Predicate<T>() {

				@Override
				public boolean apply(T obj) {
					if (insensitiveSearch) {
						return StringUtils.isInsensitiveEqual(getLabel(obj), data);
					} else {
						return getLabel(obj).equals(data);
					}
				}
			});
		}
		return modelo;
	}

	/**
	 * Subclasses override this to change both the shown text and the text that fromString matches
	 * against.
	 */
	public String getLabel(T model) {
		return model.toString();
	}
	
	final protected boolean isNotEmptySelection(final String data) {
		return CollectionUtils.noneMatch(EMPTY_SELECTION, new CollectionUtils.Predicate<String>() {
			
			@Override
			public boolean apply(String obj) {
				return data.toString().contains(obj);
			}
		});
	}

	@Override
	public String toString(T model) {
		if (model != null) {
			return getLabel(model);
		}
		return "";
	}

	final protected ComboBox<T> getOwnerComboBox() {
		return ownerComboBox;
	}

	public boolean isInsensitiveSearch() {
		return insensitiveSearch;
	}
}
