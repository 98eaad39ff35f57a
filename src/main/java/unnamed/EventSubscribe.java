/*
 * Declares the method annotation with runtime retention, which EventBus needs because it reads the
 * annotation by reflection while registering.
 */
package unnamed;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** Marks a method that {@link EventBus} calls for each event sent under its tag. */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface EventSubscribe {
    String eventTag();
}
