package speccheck;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a spec checker test: tests run by ascending order, and msg heads the line of a failing test.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface SpecCheckTest {
	/**
	 * Lower values run first; tests without this annotation run after all.
	 */
	int order();

	String msg();
}
