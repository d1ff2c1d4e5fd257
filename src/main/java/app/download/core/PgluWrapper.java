/*
 * Holds a pgla builder as a pblu and gives the builder a name setter that writes j. Either of two
 * fixed names puts an entry into o and stores null, an empty name changes nothing, and any other
 * name puts an entry into o and is stored as given.
 */
package app.download.core;

import ms.bz.bd.c.Pgl.pblu;
import ms.bz.bd.c.Pgl.pgla;

public final class PgluWrapper extends pblu {
    public final pblu base;

    /**
     * The int argument is not used.
     */
    public PgluWrapper(pgla pgla, int i) {
        this.base = pgla;
    }

    public static class PgluBuilder extends pgla<PgluBuilder> {
        public PgluWrapper.PgluBuilder setName(String name) {
            // A null name throws NullPointerException at the first equals.
            if (name.equals(StringHelper.getString("")) || name.equals(StringHelper.getString(""))) {
                this.o.put(StringHelper.getString(""), StringHelper.getString(""));
                name = null;
            } else if (name.isEmpty()) {
                return this;
            } else {
                this.o.put(StringHelper.getString(""), StringHelper.getString(""));
            }
            this.j = name;
            return this;
        }

        public PgluBuilder(String first, String second, String third, int number) {
            super(first, second, third, number);
        }
    }


}
