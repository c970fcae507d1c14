/*
 * Holds one combo-box entry: an id, the text shown (toString returns it), a header flag and
 * whether it may be picked. clearEmptyHeaders drops headers with nothing under them.
 */
package ar.com.syrador.guiUtiles.combo;

import java.util.ArrayList;
import java.util.List;

public class ComboBoxItem {
	
	private Integer id;
	
	private String label;
	
	private boolean header;
	
	private boolean selectable;
	
	public ComboBoxItem(Integer id, String label) {
		this(id, label, false, true);
	}
	
	public ComboBoxItem(Integer id, String label, boolean header, boolean selectable) {
		this.id = id;
		this.label = label;
		this.header = header;
		this.selectable = selectable;
	}

	/**
	 * @return the id
	 */
	public Integer getId() {
		return id;
	}

	/**
	 * @return the label
	 */
	public String getLabel() {
		return label;
	}

	/**
	 * @return the header
	 */
	public boolean isHeader() {
		return header;
	}
	
	public boolean isSelectable() {
		return selectable;
	}

	public String toString() {
		return label;
	}

	/**
	 * A header goes when the next item is also a header or when it is last, so [H1, H2, a, H3]
	 * keeps only H2 and a. removeAll matches by Object identity, since equals is not overridden.
	 */
	public static void clearEmptyHeaders(List<ComboBoxItem> items) {
		List<ComboBoxItem> headerToDelete = new ArrayList<ComboBoxItem>();
		ComboBoxItem prevItem = null;
		for(ComboBoxItem item : items) {
			if(item.isHeader() && prevItem != null) {
				if(prevItem.isHeader()) {
					headerToDelete.add(prevItem);
				}
			}
			prevItem = item;
		}
		
		if(prevItem != null && prevItem.isHeader()) {
			headerToDelete.add(prevItem);
		}
		
		items.removeAll(headerToDelete);
	}
}
