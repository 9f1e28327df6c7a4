// Stand-in for the obfuscated column annotation of the SQLite ORM library.
package com.c.a.a.a;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks an entity field as a table column.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface a_2 {

    /**
     * Column name; empty means the field name.
     */
    String a() default "";

    /**
     * True for the primary key column.
     */
    boolean b() default false;
}
