// Stand-in for the obfuscated database switcher of the SQLite ORM library: a subclass registers
// the table infos and opens the database of a name (for example a user token).
package com.c.a.c.b;

import java.util.HashMap;

public abstract class b_2 {

    /**
     * Collects the subclass's table infos through a(HashMap) and registers them with the core.
     */
    public b_2() {
        HashMap<Class<?>, com.c.a.c.a.b_2> map = new HashMap<>();
        a(map);
        a_2.a().a(map);
    }

    /**
     * Creates the database handle of the given name.
     */
    protected abstract com.c.a.c.d.b.a_2 c(String name);

    /**
     * Switches to the database of the given name; true when a switch happened.
     */
    public abstract boolean a(String name);

    /**
     * Reopens the current database.
     */
    public abstract boolean a();

    /**
     * Puts entity class to table info entries into map.
     */
    protected abstract void a(HashMap<Class<?>, com.c.a.c.a.b_2> map);
}
