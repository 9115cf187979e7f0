// Stand-in for Cloth Config's shadowed Jankson @Nullable annotation.
package me.shedaniel.cloth.clothconfig.shadowed.blue.endless.jankson.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.CLASS)
public @interface Nullable {
}
