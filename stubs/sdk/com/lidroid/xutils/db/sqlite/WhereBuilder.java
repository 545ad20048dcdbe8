/* Stand-in for xUtils 2's com.lidroid.xutils.db.sqlite.WhereBuilder (see DbUtils): a where clause with bound values. */
package com.lidroid.xutils.db.sqlite;

import java.util.ArrayList;
import java.util.List;

public class WhereBuilder {
	private final StringBuilder clause = new StringBuilder();
	private final List<Object> args = new ArrayList<Object>();

	public static WhereBuilder b(String columnName, String op, Object value) {
		return new WhereBuilder().and(columnName, op, value);
	}

	public WhereBuilder and(String columnName, String op, Object value) {
		if (clause.length() > 0) {
			clause.append(" AND ");
		}
		// The value is bound as a ? argument here, whereas xUtils writes it into the clause text.
		clause.append('"').append(columnName).append("\" ").append(op).append(" ?");
		args.add(value);
		return this;
	}

	public String getClause() {
		return clause.toString();
	}

	public Object[] getArgs() {
		return args.toArray();
	}
}
