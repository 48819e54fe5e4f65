/*
 * Checks by reflection that hw3.LinesGame and hw3.Util exist and expose exactly the public shape
 * the tests require: class modifiers, field access, the named constructors and methods with their
 * parameter types, return types and modifiers, and no extra public members. main prints the result
 * of SpecCheck.grade when given any argument. With no arguments, it hands the test class to
 * SpecCheck.testAndZip on the Swing event thread. Each test loads its class by name with
 * Class.forName, asserts each required member in turn and stops at the first failed assertion.
 * getModifierDiff and getTypesList only build text for failure messages.
 */
package hw3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import api.GridCell;
import api.Line;
import api.Location;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;

import javax.swing.SwingUtilities;

import org.junit.Assert;
import org.junit.Test;

import speccheck.SpecCheck;
import speccheck.SpecCheckTest;

public class SpecChecker {

	public static void main(String[] args) {
		// Any command-line argument, whatever its value, selects the text-only path; an empty args
		// array selects the submission path instead.
		boolean testOnly = args.length > 0;
		
		if (testOnly) {
			// grade receives this class object, and the String it returns is printed as is.
			String result = SpecCheck.grade(SpecChecker.class);
			System.out.println(result);
		} else {
			// invokeLater queues testAndZip to run on the Swing event dispatch thread rather than
			// the main thread; main returns right after queuing it.
			SwingUtilities.invokeLater(new Runnable() {
				public void run() {
					// The arguments are this test class, two name strings and two source paths
					// relative to the working directory.
					SpecCheck.testAndZip(SpecChecker.class, "SUBMIT_THIS_hw3", "hw3", "src/hw3/LinesGame.java", "src/hw3/Util.java");
				}
			});
		}
	}	
	
	public void initializationError() {
		System.out.println("foo");
	}
	
	/**
	 * Builds one sentence for each visibility or flag bit that differs between two modifier sets,
	 * worded from the actual value. Example: expected Modifier.PUBLIC with actual PUBLIC|STATIC
	 * gives "It should not be static. ". Expected PUBLIC with actual 0 (package access) gives "It
	 * should be public. ". ABSTRACT and other flags are never compared, so a difference only in
	 * those yields an empty string, while the caller's own equality test still fails.
	 */
	public static String getModifierDiff(int expected, int actual) {
		String msg = "";
		
		// A branch runs only when the flag differs, so if actual has the flag, expected lacks it,
		// hence the "not".
		if (Modifier.isStatic(expected) != Modifier.isStatic(actual)) {
			msg += "It should " + (Modifier.isStatic(actual) ? "not " : "") + "be static. ";
		}
		
		if (Modifier.isPublic(expected) != Modifier.isPublic(actual)) {
			msg += "It should " + (Modifier.isPublic(actual) ? "not " : "") + "be public. ";
		}
		
		if (Modifier.isProtected(expected) != Modifier.isProtected(actual)) {
			msg += "It should " + (Modifier.isProtected(actual) ? "not " : "") + "be protected. ";
		}
		
		if (Modifier.isPrivate(expected) != Modifier.isPrivate(actual)) {
			msg += "It should " + (Modifier.isPrivate(actual) ? "not " : "") + "be private. ";
		}
		
		if (Modifier.isFinal(expected) != Modifier.isFinal(actual)) {
			msg += "It should " + (Modifier.isFinal(actual) ? "not " : "") + "be final. ";
		}
		
		if (Modifier.isInterface(expected) != Modifier.isInterface(actual)) {
			msg += "It should " + (Modifier.isInterface(actual) ? "not " : "") + "be interface. ";
		}
		
		return msg;
	}
	
	/**
	 * Joins the canonical names of the types with ", ", each followed by ".class", in array order;
	 * an empty array gives "". Example: {int.class, String.class} gives "int.class,
	 * java.lang.String.class". Callers strip ".class" to print a parameter list.
	 */
	private static String getTypesList(Class<?>[] types) {
		String list = "";
		
		if (types.length > 0) {
			// The first name is written without a separator so the loop can prefix every later
			// name with ", ".
			list += types[0].getCanonicalName() + ".class";
			
			for (int i = 1; i < types.length; i++) {
				list += ", " + types[i].getCanonicalName() + ".class";
			}
			
			return list;
		} else {
			return list;
		}
	}
	
	
	/**
	 * Carries order 0, below the order 10 of the two shape tests, and checks only that both
	 * classes load by their package-qualified names.
	 */
	@SpecCheckTest(order = 0, msg = "MISSING CLASS")
	@Test
	public void testForClasses() throws Exception {
		try {
			// Class.forName also initializes the class, so an exception thrown by a static
			// initializer surfaces as an error other than ClassNotFoundException and bypasses this
			// message.
			Class.forName("hw3.LinesGame");
		} catch (ClassNotFoundException e) {
			// fail throws an AssertionError, so when LinesGame is missing the test ends before
			// Util is looked up.
			fail("A class by the name of hw3.LinesGame could not be found. Check case, spelling, and that you created your class in the right package.");
		}
		
		try {
			Class.forName("hw3.Util");
		} catch (ClassNotFoundException e) {
			fail("A class by the name of hw3.Util could not be found. Check case, spelling, and that you created your class in the right package.");
		}
	}

	/**
	 * Checks hw3.LinesGame in a fixed order: class modifiers, field access, the two required
	 * constructors, no other public constructor with parameters, fourteen required methods, then
	 * no other method that is neither private nor protected. The first failing assertion throws,
	 * so later checks go unreported in that run.
	 */
	@SpecCheckTest(order = 10, msg = "Class does not conform to specification")
	@Test
	public void testHw3LinesGame() throws Exception {
		try {
			Class<?> cls = Class.forName("hw3.LinesGame");
			// The comparison is exact, so a public class that is also final or abstract fails, and
			// the message names the differing flag, e.g. "It should not be final. ".
			final int expectedClassModifiers = Modifier.PUBLIC;
			assertTrue("The modifiers for class hw3.LinesGame are not correct. " + getModifierDiff(expectedClassModifiers, cls.getModifiers()),
					expectedClassModifiers == cls.getModifiers());
		} catch (ClassNotFoundException e) {
			fail("A class by the name of hw3.LinesGame could not be found. Check case, spelling, and that you created your class in the right package.");
		}

		List<Field> fields = null;
		
		fields = new LinkedList<Field>();
	    // getDeclaredFields returns fields declared in LinesGame itself, including private ones,
	    // but none inherited from a superclass.
	    for (Field actual : Class.forName("hw3.LinesGame").getDeclaredFields()) fields.add(actual);
	    
	    // A static field passes if it is private or protected. An instance field passes only if it
	    // is private. A public or package-private field of either kind fails at the first one
	    // found.
	    for (Field actual : fields) {
	        if (Modifier.isStatic(actual.getModifiers())) {
	            assertTrue(String.format("Field hw3.LinesGame.%1$s is not in the specification. Any static fields you add should be private.", actual.getName()), Modifier.isPrivate(actual.getModifiers()) || Modifier.isProtected(actual.getModifiers()));
	            continue;
	        } else {
	        	// A static final constant counts as static here, so a private one passes and a
	        	// public one fails.
	        	assertTrue("Instance variables must be private. hw3.LinesGame." + actual.getName() + " is not. ",
	        			Modifier.isPrivate(actual.getModifiers()));
	        }
	    }

		// These locals are reused for every constructor and method checked below, and each is
		// overwritten before its next use.
		List<Class<?>> exceptions = null;
		List<Class<?>> outlawedExceptions = null;
		Constructor<?> ctor = null;
		Method method = null;

		try {
			// getDeclaredConstructor matches erased parameter types, so a parameter of
			// ArrayList<Line> or any other element type matches ArrayList.class, while a List
			// parameter does not.
			ctor = Class.forName("hw3.LinesGame").getDeclaredConstructor(GridCell[][].class, ArrayList.class);
		} catch (NoSuchMethodException e) {
			// Assert.fail throws, so ctor is never null at the modifier check that follows.
			Assert.fail("You need a constructor in class hw3.LinesGame taking 2 arguments, having types api.GridCell[][], java.util.ArrayList.");
		}

		final int expectedGridConstructorModifiers = Modifier.PUBLIC;
		// Only exactly PUBLIC passes; for a protected or package-private constructor, the message
		// states the access it should have.
		assertTrue("The modifiers for constructor hw3.LinesGame(api.GridCell[][], java.util.ArrayList) are not correct. " + getModifierDiff(expectedGridConstructorModifiers, ctor.getModifiers()),
				expectedGridConstructorModifiers == ctor.getModifiers());

		exceptions = Arrays.asList(ctor.getExceptionTypes());
		// With an empty outlawed list, contains is false for every declared exception, so this
		// loop passes whatever the throws clause lists; each later exception loop works the same
		// way.
		outlawedExceptions = Arrays.asList();
		for (Class<?> exception : exceptions) assertFalse("The specification requires constructor hw3.LinesGame(api.GridCell[][], java.util.ArrayList) to handle and not throw " + exception.getName() + ".", outlawedExceptions.contains(exception));
		try {
			// The first constructor's checks are finished, so ctor can be reused for the
			// String-array constructor.
			ctor = Class.forName("hw3.LinesGame").getDeclaredConstructor(String[].class);
		} catch (NoSuchMethodException e) {
			Assert.fail("You need a constructor in class hw3.LinesGame taking 1 argument, having type java.lang.String[].");
		}

		final int expectedStringArrayConstructorModifiers = Modifier.PUBLIC;
		assertTrue("The modifiers for constructor hw3.LinesGame(java.lang.String[]) are not correct. " + getModifierDiff(expectedStringArrayConstructorModifiers, ctor.getModifiers()),
				expectedStringArrayConstructorModifiers == ctor.getModifiers());

		exceptions = Arrays.asList(ctor.getExceptionTypes());
		outlawedExceptions = Arrays.asList();
		for (Class<?> exception : exceptions) assertFalse("The specification requires constructor hw3.LinesGame(java.lang.String[]) to handle and not throw " + exception.getName() + ".", outlawedExceptions.contains(exception));
		// Every declared constructor, whatever its access, is collected so the two required ones
		// can be removed and the rest screened.
		List<Constructor<?>> ctors = null;
		ctors = new LinkedList<Constructor<?>>();
	    for (Constructor<?> actual : Class.forName("hw3.LinesGame").getDeclaredConstructors()) ctors.add(actual);

		try {
			ctor = Class.forName("hw3.LinesGame").getDeclaredConstructor(GridCell[][].class, ArrayList.class);
			// Removal goes through Constructor.equals, which compares the declaring class and
			// parameter types rather than object identity, so the separately looked-up object
			// removes the matching entry.
			ctors.remove(ctor);
		} catch (NoSuchMethodException e) {
			// If we reach this point, then the constructor hw3.LinesGame(api.GridCell[][], java.util.ArrayList) wasn't tested properly.
		}
		try {
			ctor = Class.forName("hw3.LinesGame").getDeclaredConstructor(String[].class);
			ctors.remove(ctor);
		} catch (NoSuchMethodException e) {
			// If we reach this point, then the constructor hw3.LinesGame(java.lang.String[]) wasn't tested properly.
		}

		// A leftover constructor fails only if it is public and takes parameters; a public
		// no-argument constructor and every non-public one pass. Example: public LinesGame(int)
		// fails with "Constructor hw3.LinesGame(int) is not in the specification."
		for (Constructor<?> actual : ctors) {
			if (Modifier.isPublic(actual.getModifiers()) && actual.getParameterTypes().length != 0) {
	            // getTypesList output with ".class" removed becomes the printed parameter list,
	            // e.g. "int, java.lang.String".
	            fail(String.format("Constructor %1$s(%2$s) is not in the specification. Any constructors you add should be private (or possibly protected).", actual.getName(), getTypesList(actual.getParameterTypes()).replaceAll(".class", "")));
	        }
		}

		// Each required method goes through the same four steps: a lookup by name and exact
		// parameter types among methods declared in LinesGame, a return-type comparison, a
		// modifier check, and a scan of its throws clause.
		try {
			method = Class.forName("hw3.LinesGame").getDeclaredMethod("getCurrentLocation");
		} catch (NoSuchMethodException e) {
			Assert.fail("You need a getCurrentLocation method in class hw3.LinesGame taking 0 arguments.");
		}

		// assertEquals compares the Class objects exactly, so a return type that is a subtype or
		// supertype of Location fails.
		assertEquals("Your method getCurrentLocation() in class hw3.LinesGame has the wrong return type.", Location.class, method.getReturnType());
		final int expectedGetCurrentLocationModifiers = Modifier.PUBLIC;
		// Two modifier sets pass: PUBLIC (1) alone, or PUBLIC plus ABSTRACT (1 + 1024 = 1025). The
		// flags are distinct bits, so + acts as a bitwise OR, and any extra flag such as STATIC
		// (8) or FINAL (16) changes the sum and fails. The message is built against the abstract
		// variant, which getModifierDiff never compares, so it names only the other flags.
		assertTrue("The modifiers for method getCurrentLocation() in class hw3.LinesGame are not correct. " + getModifierDiff(expectedGetCurrentLocationModifiers + Modifier.ABSTRACT, method.getModifiers()),
				expectedGetCurrentLocationModifiers + Modifier.ABSTRACT == method.getModifiers() || expectedGetCurrentLocationModifiers == method.getModifiers());
		exceptions = Arrays.asList(method.getExceptionTypes());
		outlawedExceptions = Arrays.asList();
		for (Class<?> exception : exceptions) assertFalse("The specification requires method getCurrentLocation() in class hw3.LinesGame to handle and not throw " + exception.getName() + ".", outlawedExceptions.contains(exception));
		try {
			method = Class.forName("hw3.LinesGame").getDeclaredMethod("getCurrentId");
		} catch (NoSuchMethodException e) {
			Assert.fail("You need a getCurrentId method in class hw3.LinesGame taking 0 arguments.");
		}

		// Compared against the primitive int.class, so a method returning Integer fails.
		assertEquals("Your method getCurrentId() in class hw3.LinesGame has the wrong return type.", int.class, method.getReturnType());
		final int expectedGetCurrentIdModifiers = Modifier.PUBLIC;
		assertTrue("The modifiers for method getCurrentId() in class hw3.LinesGame are not correct. " + getModifierDiff(expectedGetCurrentIdModifiers + Modifier.ABSTRACT, method.getModifiers()),
				expectedGetCurrentIdModifiers + Modifier.ABSTRACT == method.getModifiers() || expectedGetCurrentIdModifiers == method.getModifiers());
		exceptions = Arrays.asList(method.getExceptionTypes());
		outlawedExceptions = Arrays.asList();
		for (Class<?> exception : exceptions) assertFalse("The specification requires method getCurrentId() in class hw3.LinesGame to handle and not throw " + exception.getName() + ".", outlawedExceptions.contains(exception));
		try {
			method = Class.forName("hw3.LinesGame").getDeclaredMethod("getCurrentLine");
		} catch (NoSuchMethodException e) {
			Assert.fail("You need a getCurrentLine method in class hw3.LinesGame taking 0 arguments.");
		}

		// Line.class is api.Line from the imports, matched exactly.
		assertEquals("Your method getCurrentLine() in class hw3.LinesGame has the wrong return type.", Line.class, method.getReturnType());
		final int expectedGetCurrentLineModifiers = Modifier.PUBLIC;
		assertTrue("The modifiers for method getCurrentLine() in class hw3.LinesGame are not correct. " + getModifierDiff(expectedGetCurrentLineModifiers + Modifier.ABSTRACT, method.getModifiers()),
				expectedGetCurrentLineModifiers + Modifier.ABSTRACT == method.getModifiers() || expectedGetCurrentLineModifiers == method.getModifiers());
		exceptions = Arrays.asList(method.getExceptionTypes());
		outlawedExceptions = Arrays.asList();
		for (Class<?> exception : exceptions) assertFalse("The specification requires method getCurrentLine() in class hw3.LinesGame to handle and not throw " + exception.getName() + ".", outlawedExceptions.contains(exception));
		try {
			method = Class.forName("hw3.LinesGame").getDeclaredMethod("getAllLines");
		} catch (NoSuchMethodException e) {
			Assert.fail("You need a getAllLines method in class hw3.LinesGame taking 0 arguments.");
		}

		// The return type must be exactly ArrayList; generic arguments are erased, so any element
		// type passes, while a List or Collection return type fails.
		assertEquals("Your method getAllLines() in class hw3.LinesGame has the wrong return type.", ArrayList.class, method.getReturnType());
		final int expectedGetAllLinesModifiers = Modifier.PUBLIC;
		assertTrue("The modifiers for method getAllLines() in class hw3.LinesGame are not correct. " + getModifierDiff(expectedGetAllLinesModifiers + Modifier.ABSTRACT, method.getModifiers()),
				expectedGetAllLinesModifiers + Modifier.ABSTRACT == method.getModifiers() || expectedGetAllLinesModifiers == method.getModifiers());
		exceptions = Arrays.asList(method.getExceptionTypes());
		outlawedExceptions = Arrays.asList();
		for (Class<?> exception : exceptions) assertFalse("The specification requires method getAllLines() in class hw3.LinesGame to handle and not throw " + exception.getName() + ".", outlawedExceptions.contains(exception));
		try {
			method = Class.forName("hw3.LinesGame").getDeclaredMethod("getMoveCount");
		} catch (NoSuchMethodException e) {
			Assert.fail("You need a getMoveCount method in class hw3.LinesGame taking 0 arguments.");
		}

		// Same primitive-int return rule as getCurrentId.
		assertEquals("Your method getMoveCount() in class hw3.LinesGame has the wrong return type.", int.class, method.getReturnType());
		final int expectedGetMoveCountModifiers = Modifier.PUBLIC;
		assertTrue("The modifiers for method getMoveCount() in class hw3.LinesGame are not correct. " + getModifierDiff(expectedGetMoveCountModifiers + Modifier.ABSTRACT, method.getModifiers()),
				expectedGetMoveCountModifiers + Modifier.ABSTRACT == method.getModifiers() || expectedGetMoveCountModifiers == method.getModifiers());
		exceptions = Arrays.asList(method.getExceptionTypes());
		outlawedExceptions = Arrays.asList();
		for (Class<?> exception : exceptions) assertFalse("The specification requires method getMoveCount() in class hw3.LinesGame to handle and not throw " + exception.getName() + ".", outlawedExceptions.contains(exception));
		try {
			method = Class.forName("hw3.LinesGame").getDeclaredMethod("getWidth");
		} catch (NoSuchMethodException e) {
			Assert.fail("You need a getWidth method in class hw3.LinesGame taking 0 arguments.");
		}

		// getWidth and the getHeight check after it follow the same int-returning pattern as
		// getMoveCount.
		assertEquals("Your method getWidth() in class hw3.LinesGame has the wrong return type.", int.class, method.getReturnType());
		final int expectedGetWidthModifiers = Modifier.PUBLIC;
		assertTrue("The modifiers for method getWidth() in class hw3.LinesGame are not correct. " + getModifierDiff(expectedGetWidthModifiers + Modifier.ABSTRACT, method.getModifiers()),
				expectedGetWidthModifiers + Modifier.ABSTRACT == method.getModifiers() || expectedGetWidthModifiers == method.getModifiers());
		exceptions = Arrays.asList(method.getExceptionTypes());
		outlawedExceptions = Arrays.asList();
		for (Class<?> exception : exceptions) assertFalse("The specification requires method getWidth() in class hw3.LinesGame to handle and not throw " + exception.getName() + ".", outlawedExceptions.contains(exception));
		try {
			method = Class.forName("hw3.LinesGame").getDeclaredMethod("getHeight");
		} catch (NoSuchMethodException e) {
			Assert.fail("You need a getHeight method in class hw3.LinesGame taking 0 arguments.");
		}

		assertEquals("Your method getHeight() in class hw3.LinesGame has the wrong return type.", int.class, method.getReturnType());
		final int expectedGetHeightModifiers = Modifier.PUBLIC;
		assertTrue("The modifiers for method getHeight() in class hw3.LinesGame are not correct. " + getModifierDiff(expectedGetHeightModifiers + Modifier.ABSTRACT, method.getModifiers()),
				expectedGetHeightModifiers + Modifier.ABSTRACT == method.getModifiers() || expectedGetHeightModifiers == method.getModifiers());
		exceptions = Arrays.asList(method.getExceptionTypes());
		outlawedExceptions = Arrays.asList();
		for (Class<?> exception : exceptions) assertFalse("The specification requires method getHeight() in class hw3.LinesGame to handle and not throw " + exception.getName() + ".", outlawedExceptions.contains(exception));
		try {
			method = Class.forName("hw3.LinesGame").getDeclaredMethod("getGrid");
		} catch (NoSuchMethodException e) {
			Assert.fail("You need a getGrid method in class hw3.LinesGame taking 0 arguments.");
		}

		// The return type must be exactly a two-dimensional GridCell array; an array with any
		// other number of dimensions is a different Class and fails.
		assertEquals("Your method getGrid() in class hw3.LinesGame has the wrong return type.", GridCell[][].class, method.getReturnType());
		final int expectedGetGridModifiers = Modifier.PUBLIC;
		assertTrue("The modifiers for method getGrid() in class hw3.LinesGame are not correct. " + getModifierDiff(expectedGetGridModifiers + Modifier.ABSTRACT, method.getModifiers()),
				expectedGetGridModifiers + Modifier.ABSTRACT == method.getModifiers() || expectedGetGridModifiers == method.getModifiers());
		exceptions = Arrays.asList(method.getExceptionTypes());
		outlawedExceptions = Arrays.asList();
		for (Class<?> exception : exceptions) assertFalse("The specification requires method getGrid() in class hw3.LinesGame to handle and not throw " + exception.getName() + ".", outlawedExceptions.contains(exception));
		try {
			// Both parameters must be primitive int; a method taking Integer arguments has a
			// different signature and is not found.
			method = Class.forName("hw3.LinesGame").getDeclaredMethod("getCell", int.class, int.class);
		} catch (NoSuchMethodException e) {
			Assert.fail("You need a getCell method in class hw3.LinesGame taking 2 arguments, having types int, int.");
		}

		assertEquals("Your method getCell(int, int) in class hw3.LinesGame has the wrong return type.", GridCell.class, method.getReturnType());
		final int expectedGetCellModifiers = Modifier.PUBLIC;
		assertTrue("The modifiers for method getCell(int, int) in class hw3.LinesGame are not correct. " + getModifierDiff(expectedGetCellModifiers + Modifier.ABSTRACT, method.getModifiers()),
				expectedGetCellModifiers + Modifier.ABSTRACT == method.getModifiers() || expectedGetCellModifiers == method.getModifiers());
		exceptions = Arrays.asList(method.getExceptionTypes());
		outlawedExceptions = Arrays.asList();
		for (Class<?> exception : exceptions) assertFalse("The specification requires method getCell(int, int) in class hw3.LinesGame to handle and not throw " + exception.getName() + ".", outlawedExceptions.contains(exception));
		try {
			method = Class.forName("hw3.LinesGame").getDeclaredMethod("isComplete");
		} catch (NoSuchMethodException e) {
			Assert.fail("You need a isComplete method in class hw3.LinesGame taking 0 arguments.");
		}

		// Compared against boolean.class, so a method returning Boolean fails.
		assertEquals("Your method isComplete() in class hw3.LinesGame has the wrong return type.", boolean.class, method.getReturnType());
		final int expectedIsCompleteModifiers = Modifier.PUBLIC;
		assertTrue("The modifiers for method isComplete() in class hw3.LinesGame are not correct. " + getModifierDiff(expectedIsCompleteModifiers + Modifier.ABSTRACT, method.getModifiers()),
				expectedIsCompleteModifiers + Modifier.ABSTRACT == method.getModifiers() || expectedIsCompleteModifiers == method.getModifiers());
		exceptions = Arrays.asList(method.getExceptionTypes());
		outlawedExceptions = Arrays.asList();
		for (Class<?> exception : exceptions) assertFalse("The specification requires method isComplete() in class hw3.LinesGame to handle and not throw " + exception.getName() + ".", outlawedExceptions.contains(exception));
		try {
			method = Class.forName("hw3.LinesGame").getDeclaredMethod("startLine", int.class, int.class);
		} catch (NoSuchMethodException e) {
			Assert.fail("You need a startLine method in class hw3.LinesGame taking 2 arguments, having types int, int.");
		}

		// Methods declared void report void.class as their return type, so a startLine that
		// returns a value fails.
		assertEquals("Your method startLine(int, int) in class hw3.LinesGame has the wrong return type.", void.class, method.getReturnType());
		final int expectedStartLineModifiers = Modifier.PUBLIC;
		assertTrue("The modifiers for method startLine(int, int) in class hw3.LinesGame are not correct. " + getModifierDiff(expectedStartLineModifiers + Modifier.ABSTRACT, method.getModifiers()),
				expectedStartLineModifiers + Modifier.ABSTRACT == method.getModifiers() || expectedStartLineModifiers == method.getModifiers());
		exceptions = Arrays.asList(method.getExceptionTypes());
		outlawedExceptions = Arrays.asList();
		for (Class<?> exception : exceptions) assertFalse("The specification requires method startLine(int, int) in class hw3.LinesGame to handle and not throw " + exception.getName() + ".", outlawedExceptions.contains(exception));
		try {
			// endLine takes no arguments, unlike startLine and addCell.
			method = Class.forName("hw3.LinesGame").getDeclaredMethod("endLine");
		} catch (NoSuchMethodException e) {
			Assert.fail("You need a endLine method in class hw3.LinesGame taking 0 arguments.");
		}

		assertEquals("Your method endLine() in class hw3.LinesGame has the wrong return type.", void.class, method.getReturnType());
		final int expectedEndLineModifiers = Modifier.PUBLIC;
		assertTrue("The modifiers for method endLine() in class hw3.LinesGame are not correct. " + getModifierDiff(expectedEndLineModifiers + Modifier.ABSTRACT, method.getModifiers()),
				expectedEndLineModifiers + Modifier.ABSTRACT == method.getModifiers() || expectedEndLineModifiers == method.getModifiers());
		exceptions = Arrays.asList(method.getExceptionTypes());
		outlawedExceptions = Arrays.asList();
		for (Class<?> exception : exceptions) assertFalse("The specification requires method endLine() in class hw3.LinesGame to handle and not throw " + exception.getName() + ".", outlawedExceptions.contains(exception));
		try {
			method = Class.forName("hw3.LinesGame").getDeclaredMethod("addCell", int.class, int.class);
		} catch (NoSuchMethodException e) {
			Assert.fail("You need a addCell method in class hw3.LinesGame taking 2 arguments, having types int, int.");
		}

		assertEquals("Your method addCell(int, int) in class hw3.LinesGame has the wrong return type.", void.class, method.getReturnType());
		final int expectedAddCellModifiers = Modifier.PUBLIC;
		assertTrue("The modifiers for method addCell(int, int) in class hw3.LinesGame are not correct. " + getModifierDiff(expectedAddCellModifiers + Modifier.ABSTRACT, method.getModifiers()),
				expectedAddCellModifiers + Modifier.ABSTRACT == method.getModifiers() || expectedAddCellModifiers == method.getModifiers());
		exceptions = Arrays.asList(method.getExceptionTypes());
		outlawedExceptions = Arrays.asList();
		for (Class<?> exception : exceptions) assertFalse("The specification requires method addCell(int, int) in class hw3.LinesGame to handle and not throw " + exception.getName() + ".", outlawedExceptions.contains(exception));
		try {
			// getDeclaredMethod sees only methods declared in LinesGame, so the toString inherited
			// from Object does not count and LinesGame has to declare its own.
			method = Class.forName("hw3.LinesGame").getDeclaredMethod("toString");
		} catch (NoSuchMethodException e) {
			Assert.fail("You need a toString method in class hw3.LinesGame taking 0 arguments.");
		}

		assertEquals("Your method toString() in class hw3.LinesGame has the wrong return type.", String.class, method.getReturnType());
		final int expectedToStringModifiers = Modifier.PUBLIC;
		assertTrue("The modifiers for method toString() in class hw3.LinesGame are not correct. " + getModifierDiff(expectedToStringModifiers + Modifier.ABSTRACT, method.getModifiers()),
				expectedToStringModifiers + Modifier.ABSTRACT == method.getModifiers() || expectedToStringModifiers == method.getModifiers());
		exceptions = Arrays.asList(method.getExceptionTypes());
		outlawedExceptions = Arrays.asList();
		for (Class<?> exception : exceptions) assertFalse("The specification requires method toString() in class hw3.LinesGame to handle and not throw " + exception.getName() + ".", outlawedExceptions.contains(exception));
		// All declared methods are gathered so the fourteen required ones can be removed and the
		// rest screened for access.
		List<Method> methods = null;
		methods = new LinkedList<Method>();
	    for (Method actual : Class.forName("hw3.LinesGame").getDeclaredMethods()) methods.add(actual);

		// Each method looked up here was already found above, or the earlier fail would have ended
		// the test, so these lookups succeed.
		try {
			method = Class.forName("hw3.LinesGame").getDeclaredMethod("getCurrentLocation");
			// Removal goes through Method.equals, which compares declaring class, name, parameter
			// types and return type, so the separately looked-up Method removes the matching
			// entry.
			methods.remove(method);
		} catch (NoSuchMethodException e) {
			// If we reach this point, then the method getCurrentLocation() wasn't tested properly.
		}

		try {
			method = Class.forName("hw3.LinesGame").getDeclaredMethod("getCurrentId");
			methods.remove(method);
		} catch (NoSuchMethodException e) {
			// If we reach this point, then the method getCurrentId() wasn't tested properly.
		}

		try {
			method = Class.forName("hw3.LinesGame").getDeclaredMethod("getCurrentLine");
			methods.remove(method);
		} catch (NoSuchMethodException e) {
			// If we reach this point, then the method getCurrentLine() wasn't tested properly.
		}

		try {
			method = Class.forName("hw3.LinesGame").getDeclaredMethod("getAllLines");
			methods.remove(method);
		} catch (NoSuchMethodException e) {
			// If we reach this point, then the method getAllLines() wasn't tested properly.
		}

		try {
			method = Class.forName("hw3.LinesGame").getDeclaredMethod("getMoveCount");
			methods.remove(method);
		} catch (NoSuchMethodException e) {
			// If we reach this point, then the method getMoveCount() wasn't tested properly.
		}

		try {
			method = Class.forName("hw3.LinesGame").getDeclaredMethod("getWidth");
			methods.remove(method);
		} catch (NoSuchMethodException e) {
			// If we reach this point, then the method getWidth() wasn't tested properly.
		}

		try {
			method = Class.forName("hw3.LinesGame").getDeclaredMethod("getHeight");
			methods.remove(method);
		} catch (NoSuchMethodException e) {
			// If we reach this point, then the method getHeight() wasn't tested properly.
		}

		try {
			method = Class.forName("hw3.LinesGame").getDeclaredMethod("getGrid");
			methods.remove(method);
		} catch (NoSuchMethodException e) {
			// If we reach this point, then the method getGrid() wasn't tested properly.
		}

		try {
			method = Class.forName("hw3.LinesGame").getDeclaredMethod("getCell", int.class, int.class);
			methods.remove(method);
		} catch (NoSuchMethodException e) {
			// If we reach this point, then the method getCell(int, int) wasn't tested properly.
		}

		try {
			method = Class.forName("hw3.LinesGame").getDeclaredMethod("isComplete");
			methods.remove(method);
		} catch (NoSuchMethodException e) {
			// If we reach this point, then the method isComplete() wasn't tested properly.
		}

		try {
			method = Class.forName("hw3.LinesGame").getDeclaredMethod("startLine", int.class, int.class);
			methods.remove(method);
		} catch (NoSuchMethodException e) {
			// If we reach this point, then the method startLine(int, int) wasn't tested properly.
		}

		try {
			method = Class.forName("hw3.LinesGame").getDeclaredMethod("endLine");
			methods.remove(method);
		} catch (NoSuchMethodException e) {
			// If we reach this point, then the method endLine() wasn't tested properly.
		}

		try {
			method = Class.forName("hw3.LinesGame").getDeclaredMethod("addCell", int.class, int.class);
			methods.remove(method);
		} catch (NoSuchMethodException e) {
			// If we reach this point, then the method addCell(int, int) wasn't tested properly.
		}

		try {
			method = Class.forName("hw3.LinesGame").getDeclaredMethod("toString");
			methods.remove(method);
		} catch (NoSuchMethodException e) {
			// If we reach this point, then the method toString() wasn't tested properly.
		}

		// A leftover method fails when it is neither bridge nor synthetic, is neither private nor
		// protected, and is not named main. Package-private access fails because it is neither
		// private nor protected. Example: public void reset() fails with "Method
		// hw3.LinesGame.reset() is not in the specification.", while a private helper passes.
		for (Method actual : methods) {
			// Bridge and synthetic methods do not appear in source, so they are skipped; a method
			// named main passes whatever its access or parameters.
			if (!actual.isBridge() && !actual.isSynthetic() && (!Modifier.isPrivate(actual.getModifiers()) && !Modifier.isProtected(actual.getModifiers())) && !actual.getName().equals("main")) {
	            fail(String.format("Method hw3.LinesGame.%1$s(%2$s) is not in the specification. Any methods you add should be private (or possibly protected).", actual.getName(), getTypesList(actual.getParameterTypes()).replaceAll(".class", "")));
	        }
		}
	}

	/**
	 * Same outline as the LinesGame check, applied to hw3.Util: class modifiers, field access, no
	 * public constructor with parameters, four required static methods, and no other method that
	 * is neither private nor protected. No constructor is required, so the implicit public
	 * no-argument constructor passes.
	 */
	@SpecCheckTest(order = 10, msg = "Class does not conform to specification")
	@Test
	public void testHw3Util() throws Exception {
		try {
			Class<?> cls = Class.forName("hw3.Util");
			final int expectedClassModifiers = Modifier.PUBLIC;
			assertTrue("The modifiers for class hw3.Util are not correct. " + getModifierDiff(expectedClassModifiers, cls.getModifiers()),
					expectedClassModifiers == cls.getModifiers());
		} catch (ClassNotFoundException e) {
			fail("A class by the name of hw3.Util could not be found. Check case, spelling, and that you created your class in the right package.");
		}

		List<Field> fields = null;
		
		fields = new LinkedList<Field>();
	    for (Field actual : Class.forName("hw3.Util").getDeclaredFields()) fields.add(actual);
	    
	    // Same field rule as for LinesGame: static fields must be private or protected, and
	    // instance fields private.
	    for (Field actual : fields) {
	        if (Modifier.isStatic(actual.getModifiers())) {
	            assertTrue(String.format("Field hw3.Util.%1$s is not in the specification. Any static fields you add should be private.", actual.getName()), Modifier.isPrivate(actual.getModifiers()) || Modifier.isProtected(actual.getModifiers()));
	            continue;
	        } else {
	        	assertTrue("Instance variables must be private. hw3.Util." + actual.getName() + " is not. ",
	        			Modifier.isPrivate(actual.getModifiers()));
	        }
	    }

		List<Class<?>> exceptions = null;
		List<Class<?>> outlawedExceptions = null;
		Method method = null;
		// Util has no required constructors, so nothing is removed before screening; a private
		// constructor or a public no-argument one passes.
		List<Constructor<?>> ctors = null;
		ctors = new LinkedList<Constructor<?>>();
	    for (Constructor<?> actual : Class.forName("hw3.Util").getDeclaredConstructors()) ctors.add(actual);

		for (Constructor<?> actual : ctors) {
			if (Modifier.isPublic(actual.getModifiers()) && actual.getParameterTypes().length != 0) {
	            fail(String.format("Constructor %1$s(%2$s) is not in the specification. Any constructors you add should be private (or possibly protected).", actual.getName(), getTypesList(actual.getParameterTypes()).replaceAll(".class", "")));
	        }
		}

		try {
			// The single parameter must be exactly a two-dimensional GridCell array.
			method = Class.forName("hw3.Util").getDeclaredMethod("createLinesFromGrid", GridCell[][].class);
		} catch (NoSuchMethodException e) {
			Assert.fail("You need a createLinesFromGrid method in class hw3.Util taking 1 argument, having type api.GridCell[][].");
		}

		assertEquals("Your method createLinesFromGrid(api.GridCell[][]) in class hw3.Util has the wrong return type.", ArrayList.class, method.getReturnType());
		final int expectedCreateLinesFromGridModifiers = Modifier.PUBLIC;
		// The accepted sets are PUBLIC plus STATIC (1 + 8 = 9), or that plus ABSTRACT (1033). An
		// instance method with modifiers 1 fails, and getModifierDiff(1033, 1) yields "It should
		// be static. ".
		assertTrue("The modifiers for method createLinesFromGrid(api.GridCell[][]) in class hw3.Util are not correct. " + getModifierDiff(expectedCreateLinesFromGridModifiers + Modifier.STATIC + Modifier.ABSTRACT, method.getModifiers()),
				expectedCreateLinesFromGridModifiers + Modifier.STATIC + Modifier.ABSTRACT == method.getModifiers() || expectedCreateLinesFromGridModifiers + Modifier.STATIC == method.getModifiers());
		exceptions = Arrays.asList(method.getExceptionTypes());
		outlawedExceptions = Arrays.asList();
		for (Class<?> exception : exceptions) assertFalse("The specification requires method createLinesFromGrid(api.GridCell[][]) in class hw3.Util to handle and not throw " + exception.getName() + ".", outlawedExceptions.contains(exception));
		try {
			// Parameter order matters: an ArrayList first, then two api.Location values.
			method = Class.forName("hw3.Util").getDeclaredMethod("checkForPotentialCrossing", ArrayList.class, Location.class, Location.class);
		} catch (NoSuchMethodException e) {
			Assert.fail("You need a checkForPotentialCrossing method in class hw3.Util taking 3 arguments, having types java.util.ArrayList, api.Location, api.Location.");
		}

		assertEquals("Your method checkForPotentialCrossing(java.util.ArrayList, api.Location, api.Location) in class hw3.Util has the wrong return type.", boolean.class, method.getReturnType());
		final int expectedCheckForPotentialCrossingModifiers = Modifier.PUBLIC;
		assertTrue("The modifiers for method checkForPotentialCrossing(java.util.ArrayList, api.Location, api.Location) in class hw3.Util are not correct. " + getModifierDiff(expectedCheckForPotentialCrossingModifiers + Modifier.STATIC + Modifier.ABSTRACT, method.getModifiers()),
				expectedCheckForPotentialCrossingModifiers + Modifier.STATIC + Modifier.ABSTRACT == method.getModifiers() || expectedCheckForPotentialCrossingModifiers + Modifier.STATIC == method.getModifiers());
		exceptions = Arrays.asList(method.getExceptionTypes());
		outlawedExceptions = Arrays.asList();
		for (Class<?> exception : exceptions) assertFalse("The specification requires method checkForPotentialCrossing(java.util.ArrayList, api.Location, api.Location) in class hw3.Util to handle and not throw " + exception.getName() + ".", outlawedExceptions.contains(exception));
		try {
			method = Class.forName("hw3.Util").getDeclaredMethod("checkForLineSegment", ArrayList.class, Location.class, Location.class);
		} catch (NoSuchMethodException e) {
			Assert.fail("You need a checkForLineSegment method in class hw3.Util taking 3 arguments, having types java.util.ArrayList, api.Location, api.Location.");
		}

		assertEquals("Your method checkForLineSegment(java.util.ArrayList, api.Location, api.Location) in class hw3.Util has the wrong return type.", boolean.class, method.getReturnType());
		final int expectedCheckForLineSegmentModifiers = Modifier.PUBLIC;
		assertTrue("The modifiers for method checkForLineSegment(java.util.ArrayList, api.Location, api.Location) in class hw3.Util are not correct. " + getModifierDiff(expectedCheckForLineSegmentModifiers + Modifier.STATIC + Modifier.ABSTRACT, method.getModifiers()),
				expectedCheckForLineSegmentModifiers + Modifier.STATIC + Modifier.ABSTRACT == method.getModifiers() || expectedCheckForLineSegmentModifiers + Modifier.STATIC == method.getModifiers());
		exceptions = Arrays.asList(method.getExceptionTypes());
		outlawedExceptions = Arrays.asList();
		for (Class<?> exception : exceptions) assertFalse("The specification requires method checkForLineSegment(java.util.ArrayList, api.Location, api.Location) in class hw3.Util to handle and not throw " + exception.getName() + ".", outlawedExceptions.contains(exception));
		try {
			// Takes one String and must return exactly ArrayList, with the same public static
			// modifier rule as the other Util methods.
			method = Class.forName("hw3.Util").getDeclaredMethod("readFile", String.class);
		} catch (NoSuchMethodException e) {
			Assert.fail("You need a readFile method in class hw3.Util taking 1 argument, having type java.lang.String.");
		}

		assertEquals("Your method readFile(java.lang.String) in class hw3.Util has the wrong return type.", ArrayList.class, method.getReturnType());
		final int expectedReadFileModifiers = Modifier.PUBLIC;
		assertTrue("The modifiers for method readFile(java.lang.String) in class hw3.Util are not correct. " + getModifierDiff(expectedReadFileModifiers + Modifier.STATIC + Modifier.ABSTRACT, method.getModifiers()),
				expectedReadFileModifiers + Modifier.STATIC + Modifier.ABSTRACT == method.getModifiers() || expectedReadFileModifiers + Modifier.STATIC == method.getModifiers());
		exceptions = Arrays.asList(method.getExceptionTypes());
		outlawedExceptions = Arrays.asList();
		for (Class<?> exception : exceptions) assertFalse("The specification requires method readFile(java.lang.String) in class hw3.Util to handle and not throw " + exception.getName() + ".", outlawedExceptions.contains(exception));
		List<Method> methods = null;
		methods = new LinkedList<Method>();
	    // getDeclaredMethods includes private and static helpers declared in Util; the loop below
	    // lets them through as long as they are private or protected.
	    for (Method actual : Class.forName("hw3.Util").getDeclaredMethods()) methods.add(actual);

		try {
			method = Class.forName("hw3.Util").getDeclaredMethod("createLinesFromGrid", GridCell[][].class);
			methods.remove(method);
		} catch (NoSuchMethodException e) {
			// If we reach this point, then the method createLinesFromGrid(api.GridCell[][]) wasn't tested properly.
		}

		try {
			method = Class.forName("hw3.Util").getDeclaredMethod("checkForPotentialCrossing", ArrayList.class, Location.class, Location.class);
			methods.remove(method);
		} catch (NoSuchMethodException e) {
			// If we reach this point, then the method checkForPotentialCrossing(java.util.ArrayList, api.Location, api.Location) wasn't tested properly.
		}

		try {
			method = Class.forName("hw3.Util").getDeclaredMethod("checkForLineSegment", ArrayList.class, Location.class, Location.class);
			methods.remove(method);
		} catch (NoSuchMethodException e) {
			// If we reach this point, then the method checkForLineSegment(java.util.ArrayList, api.Location, api.Location) wasn't tested properly.
		}

		try {
			method = Class.forName("hw3.Util").getDeclaredMethod("readFile", String.class);
			methods.remove(method);
		} catch (NoSuchMethodException e) {
			// If we reach this point, then the method readFile(java.lang.String) wasn't tested properly.
		}

		// Same leftover rule as for LinesGame. Example: a public static helper parseLine(String)
		// fails, while a private static one passes.
		for (Method actual : methods) {
			if (!actual.isBridge() && !actual.isSynthetic() && (!Modifier.isPrivate(actual.getModifiers()) && !Modifier.isProtected(actual.getModifiers())) && !actual.getName().equals("main")) {
	            fail(String.format("Method hw3.Util.%1$s(%2$s) is not in the specification. Any methods you add should be private (or possibly protected).", actual.getName(), getTypesList(actual.getParameterTypes()).replaceAll(".class", "")));
	        }
		}
	}
	
}
