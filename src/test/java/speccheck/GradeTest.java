/*
 * Checks SpecCheck.grade on two nested fixture classes. Ordered covers sort order, ties,
 * unannotated tests and the pass count. Invalid holds a test JUnit cannot run, so its failure
 * falls back to the method name.
 */
package speccheck;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import org.junit.Test;

public class GradeTest {

	public static class Ordered {
		@SpecCheckTest(order = 2, msg = "second")
		@Test
		public void a() {
			fail("a failed");
		}

		@SpecCheckTest(order = 1, msg = "first, by name")
		@Test
		public void z() {
			fail("z failed");
		}

		@SpecCheckTest(order = 1, msg = "first")
		@Test
		public void y() {
			fail("y failed");
		}

		@SpecCheckTest(order = 0, msg = "passes")
		@Test
		public void b() {
		}

		@Test
		public void c() {
			fail("c failed");
		}
	}

	public static class Invalid {
		@Test
		public void needsArgument(int argument) {
		}
	}

	@Test
	public void failuresFollowOrderThenNameUnorderedLastAndPassesAreCounted() {
		// Ascending order runs b (0, passes), then y and z (1, tied, so by name), then a (2), then
		// c (no annotation, so MAX_VALUE); four fail, 1 of 5 passes.
		assertEquals("first: y failed\nfirst, by name: z failed\nsecond: a failed\nc: c failed\n1 out of 5 tests pass.", SpecCheck.grade(Ordered.class));
	}

	@Test
	public void aClassThatCannotBeSetUpIsReportedByMethodName() {
		String report = SpecCheck.grade(Invalid.class);
		assertTrue(report, report.startsWith("initializationError: ") && report.contains("Method needsArgument should have no parameters"));
		assertTrue(report, report.endsWith("\n0 out of 1 tests pass."));
	}
}
