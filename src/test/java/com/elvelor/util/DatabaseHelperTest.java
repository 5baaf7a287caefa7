/*
 * Checks that a favourite pick-up survives a round trip through DatabaseHelper under Robolectric:
 * the table is created, one address is inserted with a label, a description and a flag, the list
 * is read back as SelectionItems, and deleting by the read item's key leaves the list empty. Every
 * step builds a new DatabaseHelper on the same application, so the data must live in the database
 * and not in a helper instance.
 */
package com.elvelor.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.elvelor.entity.Address2;
import com.elvelor.entity.SelectionItem;
import java.util.ArrayList;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DatabaseHelperTest {

	@Test
	public void favouritePickUpIsStoredReadBackAndDeleted() {
		new DatabaseHelper(RuntimeEnvironment.getApplication()).createFavouritePickUpTable();
		Address2 address = new Address2();
		address.setCity("12");
		address.setPostalCode("Orchard Road");
		address.setUnit("Ion");
		address.setRoom("238801");
		address.setSuite("Lobby B");
		// The test expects the 1 passed here to read back as isSelected() true.
		new DatabaseHelper(RuntimeEnvironment.getApplication()).insertFavouritePickUp(address, "Home", 1, "Airport");

		ArrayList saved = new DatabaseHelper(RuntimeEnvironment.getApplication()).getFavouritePickUps();
		assertEquals(1, saved.size());
		SelectionItem item = (SelectionItem) saved.get(0);
		assertEquals("Home", item.getLabel());
		assertEquals("Airport", item.getDescription());
		assertTrue(item.isSelected());
		assertEquals("12", item.getLocation().getCity());
		assertEquals("Orchard Road", item.getLocation().getPostalCode());
		assertEquals("238801", item.getLocation().getRoom());
		assertEquals("Lobby B", item.getLocation().getSuite());

		// The row is deleted by the value getQuantity() returns, so that value must identify the
		// stored row for the list to come back empty.
		new DatabaseHelper(RuntimeEnvironment.getApplication()).deleteFavouritePickUp(item.getQuantity());
		assertEquals(0, new DatabaseHelper(RuntimeEnvironment.getApplication()).getFavouritePickUps().size());
	}
}
