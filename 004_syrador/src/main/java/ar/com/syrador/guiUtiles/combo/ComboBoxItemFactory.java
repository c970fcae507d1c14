/*
 * Flattens rubros into one combo list. Each rubro becomes a header that cannot be selected,
 * followed by its subrubros as ordinary selectable items, in input order.
 */
package ar.com.syrador.guiUtiles.combo;

import ar.com.syrador.entidades.ArticuloRubro;
import ar.com.syrador.entidades.ArticuloSubrubro;

import java.util.ArrayList;
import java.util.List;

public abstract class ComboBoxItemFactory {
	
	public static List<ComboBoxItem> createFromArticuloRubros(List<ArticuloRubro> rubros) {
		List<ComboBoxItem> itemsSubrubros = new ArrayList<ComboBoxItem>();

		for(ArticuloRubro art : rubros) {
			itemsSubrubros.add(new ComboBoxItem(art.getId(), art.getDescripcion(), true, false));

			for(ArticuloSubrubro subrubro : art.getSubrubros()) {
				itemsSubrubros.add(new ComboBoxItem(subrubro.getId(), subrubro.getDescripcion()));
			}
		}
		
		return itemsSubrubros;
	}
}
