/* Stand-in for SQLCipher's net.sqlcipher.database.SQLiteException (see SQLiteDatabase). */
package net.sqlcipher.database;

public class SQLiteException extends RuntimeException {

	public SQLiteException(String message) {
		super(message);
	}
}
