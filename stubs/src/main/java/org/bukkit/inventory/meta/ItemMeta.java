// Stand-in for the Bukkit API (not the real one): an item's lore.
package org.bukkit.inventory.meta;

import java.util.ArrayList;
import java.util.List;

public class ItemMeta {
	private List<String> lore = new ArrayList<>();

	public void setLore (List<String> lore) {
		this.lore = lore;
	}

	@Override
	public String toString () {
		return lore.toString();
	}
}
