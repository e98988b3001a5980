/*
 * Checks RecordStore's static open and delete calls: deleting one named store keeps another's
 * records, and copying a missing record returns 0 and writes nothing. A MainActivity is created
 * before any store opens.
 */
package com.game.kungfucombat;

import static org.junit.Assert.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RecordStoreTest {

	@Test
	public void deletingAStoreKeepsTheOthersApartAndAMissingRecordCopiesNothing() throws Exception {
		Robolectric.buildActivity(MainActivity.class).create();
		RecordStore.openRecordStore("first", true).addRecord(new byte[] { 1 }, 0, 1);
		RecordStore.openRecordStore("second", true).addRecord(new byte[] { 2 }, 0, 1);
		RecordStore.deleteRecordStore("first");
		assertArrayEquals(new byte[] { 2 }, RecordStore.openRecordStore("second", true).getRecord(1));
		RecordStore third = RecordStore.openRecordStore("third", true);
		assertEquals(0, third.getNumRecords());
		byte[] data = { 9 };
		// A fresh store has no record 1, so the copy returns 0 and data[0] keeps 9.
		assertEquals(0, third.getRecord(1, data, 0));
		assertEquals(9, data[0]);
	}
}
