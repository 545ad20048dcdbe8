/* Stand-in for xUtils 2's com.lidroid.xutils.db.sqlite.Selector (see DbUtils): which entity to read, with an optional where. */
package com.lidroid.xutils.db.sqlite;

public class Selector {
	final Class<?> entityType;
	WhereBuilder where;

	private Selector(Class<?> entityType) {
		this.entityType = entityType;
	}

	public static Selector from(Class<?> entityType) {
		return new Selector(entityType);
	}

	public Selector where(WhereBuilder where) {
		this.where = where;
		return this;
	}

	public Class<?> getEntityType() {
		return entityType;
	}

	public WhereBuilder getWhere() {
		return where;
	}
}
