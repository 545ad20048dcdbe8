/*
 * Maps a small annotated entity to table T_NOTE with an autoincrement ID and creates it through
 * BaseSQLiteOpenHelper. It saves two notes with Dao and reads the second back by its generated id.
 */
package com.galtaria.eloan.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.galtaria.eloan.annotation.Column;
import com.galtaria.eloan.annotation.Entity;
import com.galtaria.eloan.annotation.Id;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import standin.StandInRunner;

@RunWith(StandInRunner.class)
public class DaoTest {

	@Entity(table = "T_NOTE")
	public static class Note {
		/**
		 * autoincrement leaves id null before save; the assertions below expect save to fill it
		 * in.
		 */
		@Id(name = "ID", autoincrement = true)
		private Integer id;
		@Column(name = "TEXT")
		private String text;

		public Integer getId() {
			return id;
		}

		public void setId(Integer id) {
			this.id = id;
		}

		public String getText() {
			return text;
		}

		public void setText(String text) {
			this.text = text;
		}
	}

	@Test
	public void storesAnEntityAndReadsItBack() {
		Dao dao = Dao.initSQLiteDatabase(new BaseSQLiteOpenHelper(RuntimeEnvironment.getApplication(), "dao.db", null,
				1, Note.class));
		Note first = new Note();
		first.setText("first");
		// The first row means the read below has to find the right row by id, not just the only
		// row.
		dao.save(first);
		Note note = new Note();
		note.setText("second");
		dao.save(note);
		assertNotNull(note.getId());

		// Both text and id must round-trip, which checks the column mapping as well as the key.
		Note read = dao.get(Note.class, note.getId());
		assertEquals("second", read.getText());
		assertEquals(note.getId(), read.getId());
	}
}
