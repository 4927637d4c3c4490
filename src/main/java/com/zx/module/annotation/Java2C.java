package com.zx.module.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks code whose body is carried in the library's native part instead of Java.
 */
public @interface Java2C {

    /** A method declared native here, its body in the native part. */
    @Retention(RetentionPolicy.CLASS)
    @Target(ElementType.METHOD)
    @interface Method2C {
    }
}
