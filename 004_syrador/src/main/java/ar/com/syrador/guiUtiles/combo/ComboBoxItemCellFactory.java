/*
 * Builds list cells for combo items; a cell is reused across items, so updateItem resets its style
 * and disabled state before applying the new item's.
 */
package ar.com.syrador.guiUtiles.combo;

import javafx.scene.control.ListCell;
import javafx.scene.control.ListView;
import javafx.util.Callback;

/**
 * Cells show the item label; headers get their own style class and non-selectable items are
 * disabled.
 */
public class ComboBoxItemCellFactory implements Callback<ListView<ComboBoxItem>, ListCell<ComboBoxItem>> {

	private static final String CSS_HEADER = "combo-header";

	@Override
	public ListCell<ComboBoxItem> call(ListView<ComboBoxItem> listView) {
		return new ListCell<ComboBoxItem>() {
			@Override
			protected void updateItem(ComboBoxItem item, boolean empty) {
				super.updateItem(item, empty);
				// Removed first because the cell may have shown a header before; the add below
				// runs only for headers.
				getStyleClass().remove(CSS_HEADER);
				if (empty || item == null) {
					setText(null);
					// Re-enables an emptied cell that last held a non-selectable item.
					setDisable(false);
				} else {
					setText(item.getLabel());
					setDisable(!item.isSelectable());
					if (item.isHeader()) {
						getStyleClass().add(CSS_HEADER);
					}
				}
			}
		};
	}
}
